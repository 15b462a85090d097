/*
 * Declares a JSON handler typed by TypeKey. read produces a JsonValue from a key and a value, and
 * put takes a JsonValue, a key and a value. getReader and getWriter expose a JsonCursor and a
 * JsonEmitter, and beginObject returns a JsonWriterApi.
 */
package app.payment;

import trace.TypeKey;

public interface JsonHandler {

    <C> JsonValue read(TypeKey<C> key, C value);

    <C> void put(JsonValue value, TypeKey<C> key, C valueC);

    JsonCursor getReader();

    JsonEmitter getWriter();

    JsonWriterApi beginObject(String mark);

    /**
     * Most methods return JsonWriterApi, so calls can be chained; beginArray and endArray return a
     * JsonCursor instead, and nullValue returns a JsonValueScope.
     */
    interface JsonWriterApi {

        JsonCursor beginArray();

        @Deprecated
        JsonCursor endArray();

        JsonWriterApi value(JsonCursor reader);

        JsonWriterApi value(JsonValue node);

        JsonWriterApi value(long number);

        JsonWriterApi entry(String key, JsonValue node);

        JsonWriterApi entry(String key, String value);

        JsonWriterApi entry(String key, Number value);

        JsonWriterApi entry(String key, boolean value);

        JsonWriterApi endObject();

        JsonValueScope nullValue(boolean flag);

    }
}
