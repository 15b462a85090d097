/*
 * Sends a JSON request to a runtime-chosen endpoint through Retrofit and reports the outcome to a
 * callback, with a nested helper that turns an encoded string into text. RequestHandler.execute
 * stores the root URL and request info in its base class, builds the call, and first asks the
 * inherited request step for a ready result. The HTTP call is enqueued only when that step returns
 * null, and the response or transport error is turned into a JSONObject or a Failure.
 * StringDecoder keeps its counters and key bytes in static fields, so every instance and thread
 * shares them.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.telephony.cdma.CdmaCellLocation;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiService18 {
    @POST
    Call<ResponseBody> request(@Url String path,
                               @HeaderMap Map<String, String> headers,
                               @Body RequestBody body
    );




    /**
     * Has no fields of its own; prefix handling, header building and response conversion come from
     * BaseRequest.
     */
    class RequestHandler extends BaseRequest {
        RequestHandler() {
        }


        public static class StringDecoder {
            /**
             * stateA and stateB are rewritten from each other on every decode step, and the parity
             * of stateA picks which of two combine rules decode applies to a character.
             */
            private static int stateA = 0;
            private static int stateB = 1;
            private static int cursor = 0;
            private static int phase = 1;
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            /**
             * Mixed with a second constant into every value produced by the transform method, by
             * OR or by XOR depending on the branch.
             */
            private static long seedValue = 1555539863142119237L;

            static {
                // Runs once when the class loads, so keyBytes is assigned before decodeChunk can
                // read it.
                initKeys();
            }

            StringDecoder() {
            }

            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 149;
            }

            @Override
            public String toString() {
                // With phase still at its start value of 1, step is 82, so cursor becomes 82 and
                // the even branch runs.
                int step = phase + 81;
                cursor = step % 128;
                // A quarter-second count of 0 converts to 0.0 degrees, so the odd branch shifts by
                // -1, which Java masks to 31, and the even branch subtracts 0 and passes 38431
                // unchanged.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] out = new Object[1];
                if (step % 2 != 0) {
                    decode(38431 >>> (degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1), "", out);
                } else {
                    decode(38431 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", out);
                }
                // intern returns the pooled instance, so equal decoded results share one String
                // object.
                String str = ((String) out[0]).intern();
                cursor = (phase + 49) % 128;
                return str;
            }

            /**
             * Returns a new handler on each call rather than a shared one.
             */
            public RequestHandler newHost() {
                RequestHandler requestHandler = new RequestHandler();
                cursor = (phase + 117) % 128;
                return requestHandler;
            }

            // Each character is transformed and the position advanced by methods looked up reflectively and cached by id
            private static void decode(int key, String text, Object[] out) {
                // Decodes in two passes: the first fills one long per input character, the second
                // narrows each long to a char.
                char[] chars = text != null ? text.toCharArray() : null;
                DecodeState state = new DecodeState();
                state.key = key;
                long[] values = new long[chars.length];
                state.index = 0;
                stateB = (stateA + 13) % 128;
                try {
                    // The loop body never increments state.index itself; the reflectively found
                    // advance method must move it, or the loop would not end.
                    while (state.index < chars.length) {
                        stateA = (stateB + 125) % 128;
                        int index = state.index;
                        char current = chars[state.index];
                        if (stateA % 2 != 0) {
                            // On a cache miss the owner class is loaded, the method name is built
                            // by decodeChunk, and the Method is stored under this id so later
                            // characters skip the reflective lookup.
                            Object transform = MethodCache.methods.get(Integer.valueOf(1763821671));
                            if (transform == null) {
                                Class owner = (Class) MethodCache.loadClass((char) 28633, 992, 10);
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeChunk(first, second, (byte) (second - 1), name);
                                transform = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(Integer.valueOf(1763821671), transform);
                            }
                            // The transform receives the character code plus the shared state
                            // twice and returns a boxed Long that is unboxed here.
                            long value = (Long) ((Method) transform).invoke(null, new Object[]{Integer.valueOf(current), state, state});
                            values[index] = value | (seedValue + -9210431077671400994L);
                        } else {
                            Object transform = MethodCache.methods.get(Integer.valueOf(1763821671));
                            if (transform == null) {
                                Class owner = (Class) MethodCache.loadClass((char) 28633, 992, 10);
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeChunk(first, second, (byte) (second - 1), name);
                                transform = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(Integer.valueOf(1763821671), transform);
                            }
                            long value = (Long) ((Method) transform).invoke(null, new Object[]{Integer.valueOf(current), state, state});
                            values[index] = value ^ (seedValue ^ -9210431077671400994L);
                        }
                        Object advance = MethodCache.methods.get(Integer.valueOf(1716898901));
                        if (advance == null) {
                            Class owner = (Class) MethodCache.loadClass((char) 0, 1497, 10);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeChunk(first, second, second, name);
                            advance = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(Integer.valueOf(1716898901), advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }

                    // Resets the index to 0 because the first pass left it at the end of the
                    // input.
                    char[] decoded = new char[chars.length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        stateB = (stateA + 51) % 128;
                        // Casting through int to char keeps only the low 16 bits of each value.
                        decoded[state.index] = (char) ((int) values[state.index]);
                        Object advance = MethodCache.methods.get(Integer.valueOf(1716898901));
                        if (advance == null) {
                            Class owner = (Class) MethodCache.loadClass((char) 0, 1497, 10);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeChunk(first, second, second, name);
                            advance = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(Integer.valueOf(1716898901), advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }
                    out[0] = new String(decoded);
                } catch (Throwable thrown) {
                    // Reflective calls wrap a thrown exception in InvocationTargetException, so
                    // the cause is unwrapped to rethrow the original error.
                    Throwable cause = thrown.getCause();
                    throw sneakyThrow(cause != null ? cause : thrown);
                }
            }

            /**
             * Builds length2 * 2 + 1 bytes: the first is 122 - b * 5, and each later one adds
             * keyBytes at the next index, counting from n + 5. With length2 of 0, as in both calls
             * from decode, only the first byte is written and keyBytes is not read.
             */
            private static void decodeChunk(int n, byte b, int length2, Object[] out) {
                int lenCounter = length2 * 2;
                int keyIndex = n + 4;
                int key = 122 - (b * 5);
                byte[] src = keyBytes;
                byte[] chunk = new byte[lenCounter + 1];
                int i = 0;
                if (src == null) {
                    key += lenCounter;
                }
                while (true) {
                    chunk[i] = (byte) key;
                    keyIndex++;
                    if (i == lenCounter) {
                        // This String constructor sets the high byte of each char to 0, so each
                        // byte maps to one char.
                        out[0] = new String(chunk, 0);
                        return;
                    }
                    key += src[keyIndex];
                    i++;
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

        /**
         * Returns a new decoder on each call; all instances share the static state.
         */
        public static StringDecoder getDecoder() {
            return new StringDecoder();
        }


        public void execute(String rootUrl, RequestInfo info, ResultCallback callback, JSONObject body) {
            // Must come before the call is built so that the base class holds the root URL and
            // request info.
            super.setPrefixAndSource(rootUrl, info);

            try {
                // The Retrofit implementation comes from the service locator, the path from
                // setBody, the headers from buildHeaders(body) and the body from loadCached(body).
                Call<ResponseBody> call = ServiceLocator.getAccountPool().getDeviceProfile(ApiService18.class).request(
                        setBody(ApiPaths.REQUEST_PATH),
                        buildHeaders(body),
                        loadCached(body));


                // A non-null result is delivered directly and the service is not called
                Object o = request(
                        body.toString(),
                        call.ʽ().ᐝ().toString()
                );

                // A Failure goes to onFailure; any other non-null value must be a String of JSON,
                // and return skips the network call.
                if (o != null) {
                    if (o instanceof Failure) {
                        Failure data = ((Failure) o);
                        callback.onFailure(data);
                    } else {
                        JSONObject data = new JSONObject(((String) o));
                        callback.onSuccess(data);
                    }
                    return;
                }

                // enqueue runs the request asynchronously, and Retrofit invokes these callbacks on
                // its callback executor.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // isSuccessful is true only for 2xx codes; other codes go to
                            // handleResult to build a Failure.
                            if (response.isSuccessful()) {
                                JSONObject data = RequestHandler.this.readResponse(response);
                                callback.onSuccess(data);
                            } else {
                                Failure data = RequestHandler.this.handleResult(response);
                                callback.onFailure(data);
                            }
                        } catch (RequestException exception) {
                            // readResponse or handleResult can throw RequestException, and the
                            // Failure it carries is delivered as is.
                            callback.onFailure(exception.getFailure());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Covers transport errors, such as no connection, where no HTTP response
                        // exists.
                        Failure data = RequestHandler.this.toFailure(throwable);
                        callback.onFailure(data);
                    }
                });
            } catch (ApiException exception) {
                // ApiException thrown while building the call reaches the callback as a Failure,
                // not as an exception to the caller.
                callback.onFailure(toFailure(exception));
            } catch (JSONException jex) {
                // JSONException, for example from parsing a direct String result, is wrapped
                // unchecked and propagates to the caller of execute.
                throw new RuntimeException(jex);
            }
        }

    }
}
