/*
 * Reads one JSON value from a response body with a Gson type adapter and closes the body whether
 * reading succeeds or fails.
 */
package app.payment;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import java.io.IOException;

final class JsonResponseConverter<T> implements Converter2<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  JsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      // Trailing content after the value, such as a second object, is rejected rather than
      // ignored.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
