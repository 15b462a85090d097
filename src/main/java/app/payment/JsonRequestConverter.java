/*
 * Serializes a value to JSON with a Gson type adapter and wraps the UTF-8 bytes as a JSON request
 * body.
 */
package app.payment;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

final class JsonRequestConverter<T> implements Converter2<T, RequestBody> {
    private static final ByteStringHelper MEDIA_TYPE = ByteStringHelper.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer2 buffer = new Buffer2();
        // A UTF-8 writer over the in-memory buffer, so the body bytes match the declared charset.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading before this could miss output
        // still held in the writers.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
