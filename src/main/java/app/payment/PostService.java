/*
 * Declares a Retrofit POST endpoint whose URL, headers and body are given per call, and a
 * RequestHandler that uses it to send a payment request and report the outcome to a
 * ResultListener. execute configures the inherited request state, builds the path, headers and
 * body, and enqueues the call. The callback sends successful responses, error responses and
 * transport errors through dispatch, which turns them into a JSONObject or a Failure for the
 * listener. Static counters, shared by every handler, callback and decoder, are updated modulo 128
 * at most steps. StringDecoder builds strings by passing characters through static methods found
 * by reflection and cached.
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
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PostService {
    @POST
    Call<ResponseBody> postRequest(@Url String endpoint, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Sends one request per execute call and converts replies and errors into listener results,
     * using helpers inherited from BaseRequest.
     */
    class RequestHandler extends BaseRequest {
        /**
         * These counters are static, so every handler on every thread reads and writes the same
         * two values.
         */
        private static int callCounter = 1;
        private static int stateMarker;

        // selects the routine encoded by the three key arguments
        public static Object dispatch(Object[] values, int transform, int mode, int seed) {
            int none = ~seed;
            int masked = ~transform | none;
            // choice mixes the three arguments with bitwise terms; every caller in this document
            // passes a fixed transform and mode pair with the current time as seed.
            int choice = transform * 370 + mode * 370 + (transform | mode | none) * -369 + (~masked | mode) * -369
                    + (~(transform | seed) | ~(~mode | transform) | ~(mode | masked)) * 369;
            // Only 1, 2 and 3 have their own routine; any other value falls through to
            // handleResponse.
            switch (choice) {
                case 3:
                    return createDecoder(values);
                case 2:
                    // values must hold the handler first and the Throwable second, or these casts
                    // throw ClassCastException.
                    RequestHandler handler = (RequestHandler) values[0];
                    Throwable err = (Throwable) values[1];
                    int guard = 2 % 2;
                    int tempGuard = stateMarker;
                    int term1 = ((tempGuard ^ 63) | (tempGuard & 63)) << 1;
                    int term2 = -((~tempGuard & 63) | (tempGuard & (~63)));
                    int temp = (term1 & term2) + (term1 | term2);
                    callCounter = temp % 128;
                    int reminder = temp % 2;
                    // The Throwable becomes a Failure through the handler's inherited toFailure,
                    // the same conversion execute uses for an ApiException.
                    Object result = handler.toFailure(err);
                    int newState = stateMarker + 53;
                    callCounter = newState % 128;
                    int check = newState % 2;
                    return result;
                case 1:
                    return parseResponse(values);
                default:
                    return handleResponse(values);
            }
        }

        RequestHandler() {}

        /**
         * Needs no entries in values, so getDecoder passes an empty array.
         */
        private static Object createDecoder(Object[] values) {
            int tick = 2 % 2;
            StringDecoder instance = new StringDecoder();
            int st = stateMarker + 47;
            callCounter = st % 128;
            if (st % 2 == 0) {
                throw null;
            }
            return instance;
        }

        private static Object parseResponse(Object[] values) {
            try {
                // Expects the handler at index 0 and a Retrofit Response at index 1.
                RequestHandler handler = (RequestHandler) values[0];
                Response response = (Response) values[1];
                int v = 2 % 2;
                int state = ((stateMarker ^ 105) | (stateMarker & 105)) << 1;
                int shift = -((~stateMarker & 105) | (stateMarker & ~105));
                int sum = (state & shift) + (state | shift);
                callCounter = sum % 128;
                if (sum % 2 == 0) {
                    handler.readResponse(response);
                    throw null;
                }
                // readResponse builds the JSONObject from the response; its result is what this
                // routine returns.
                JSONObject obj = handler.readResponse(response);
                int st2 = stateMarker + 39;
                callCounter = st2 % 128;
                int check2 = st2 % 2;
                return obj;
            } catch (Throwable thrown) {
                // Any Throwable, checked or not, leaves unchanged through rethrow instead of being
                // wrapped.
                throw rethrow(thrown);
            }
        }

        /**
         * Converts a Response through the handler's handleResult and returns its result as a plain
         * Object, leaving the cast to the caller.
         */
        private static Object handleResponse(Object[] values) {
            RequestHandler handler = (RequestHandler) values[0];
            Response respData = (Response) values[1];
            int l = 2 % 2;
            int base = stateMarker;
            int lhs = ((base | 26) << 1) - (base ^ 26) - 1;
            callCounter = lhs % 128;
            if (lhs % 2 == 0) {
                handler.handleResult(respData);
                ((Object) null).hashCode();
                throw null;
            }
            return handler.handleResult(respData);
        }

        /**
         * Configures the inherited request state from host, key and requestInfo, then builds and
         * enqueues a POST to the payment path, returning before any reply arrives. Results reach
         * listener later from the Retrofit callback: onSuccess with typeKey and a parsed
         * JSONObject, or onFailure with a Failure built from an error response, a transport
         * Throwable or a RequestException. An ApiException raised while the call is being built is
         * reported to listener.onFailure at once instead, from this thread.
         */
        public void execute(String host, String key, RequestInfo requestInfo,
                            ResultListener listener, JSONObject payload) {
            int quotient = 2 % 2;
            // Configuration runs first and outside the try, so an ApiException thrown by it is not
            // caught by the handler below.
            super.configure(host, key, requestInfo);

            try {
                // Retrofit's create returns an implementation of the PostService interface backed
                // by the shared Retrofit instance.
                PostService svc = ServiceLocator.getAccountPool()
                        .create(PostService.class);
                String path = urlFor(ApiPaths.PAYMENT);
                Map<String, String> headers = buildHeaders(payload);
                // The body comes from loadCached with the same payload that buildHeaders used.
                RequestBody body = loadCached(payload);
                Call<ResponseBody> call = svc.postRequest(path, headers, body);

                // enqueue sends the call in the background; under Retrofit's contract exactly one
                // of onResponse or onFailure then runs for it.
                call.enqueue(new Callback<ResponseBody>() {
                    // Static to this anonymous class, these counters are separate from the
                    // handler's but shared by the callbacks of every request.
                    private static int dispatchCounter;
                    private static int callbackCounter = 1;

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int q = 2 % 2;
                        int aa = dispatchCounter;
                        int ab = (aa & ~0x5f | ~aa & 0x5f) + ((aa & 0x5f) << 1);
                        callbackCounter = ab % 128;
                        int ac = ab % 2;
                        try {
                            // dispatch rethrows RequestException without declaring it
                            if (false) {
                                throw (BaseRequest.RequestException) null;
                            }
                            // isSuccessful is true for status codes 200 to 299; any other code,
                            // such as 404, takes the failure branch with the raw response.
                            if (response.isSuccessful()) {
                                int b1 = callbackCounter;
                                int b2 = b1 & ~0x35 | ~b1 & 0x35;
                                int b3 = -(-((b1 & 0x35) << 1));
                                int b4 = (b2 & b3) + (b3 | b2);
                                dispatchCounter = b4 % 128;
                                int b5 = b4 % 2;
                                if (b5 == 0) {
                                    // Both arms deliver the same result; the cast requires
                                    // dispatch with this key pair to return the JSONObject parsed
                                    // from the response.
                                    listener.onSuccess(RequestHandler.this.typeKey(),
                                            (JSONObject) RequestHandler.dispatch(new Object[]{RequestHandler.this, response},
                                                    849113670, -849113669, (int) System.currentTimeMillis()));
                                } else {
                                    listener.onSuccess(RequestHandler.this.typeKey(),
                                            (JSONObject) RequestHandler.dispatch(new Object[]{RequestHandler.this, response},
                                                    849113670, -849113669, (int) System.currentTimeMillis()));
                                    int k = 99 / 0;
                                }
                                int c1 = callbackCounter;
                                int c2 = ((c1 | 5) << 1) - ~-(c1 ^ 5) - 1;
                                dispatchCounter = c2 % 128;
                                int c3 = c2 % 2;
                            } else {
                                // The error response goes through dispatch and must come back as a
                                // Failure; a ClassCastException here is not caught by the catch
                                // below.
                                listener.onFailure((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, response},
                                        -2103157189, 2103157189, (int) System.currentTimeMillis()));
                                int u = callbackCounter + 81;
                                dispatchCounter = u % 128;
                                int v = u % 2;
                            }
                            int d1 = dispatchCounter;
                            int d2 = (d1 ^ 0x59 | d1 & 0x59) << 1;
                            int d3 = -(~d1 & 0x59 | d1 & ~0x59);
                            int d4 = (d2 ^ d3) + ((d3 & d2) << 1);
                            callbackCounter = d4 % 128;
                            int d5 = d4 % 2;
                        } catch (BaseRequest.RequestException e) {
                            // A RequestException thrown by either dispatch call carries its own
                            // Failure, which is reported in place of a result.
                            listener.onFailure(e.getFailure());
                        }
                        int f1 = dispatchCounter;
                        int f2 = f1 | 0x67;
                        int f3 = (f2 << 1) - (~(f1 & 0x67) & f2);
                        callbackCounter = f3 % 128;
                        int f4 = f3 % 2;
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        int e1 = 2 % 2;
                        int e2 = callbackCounter;
                        int e3 = (e2 | 69) + (e2 & 69);
                        dispatchCounter = e3 % 128;
                        int e4 = e3 % 2;
                        listener.onFailure((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, t},
                                777874390, -777874388, (int) System.currentTimeMillis()));
                        int e5 = callbackCounter;
                        int e6 = (e5 | 92) << 1;
                        int e7 = (e5 ^ 92);
                        int e8 = (e6 - e7) + (-1);
                        dispatchCounter = e8 % 128;
                        if (e8 % 2 != 0) {
                            int e9 = 47 / 0;
                        }
                    }
                });
                int g1 = callCounter;
                int g2 = g1 & 0x31;
                int g3 = -(-(g1 | 0x31));
                int g4 = (g2 & g3) + (g3 | g2);
                stateMarker = g4 % 128;
                int g5 = g4 % 2;
            } catch (ApiException e) {
                // Errors raised while building the call are turned into a Failure with the
                // inherited toFailure and reported before execute returns.
                listener.onFailure(toFailure(e));
            }
            int z = stateMarker;
            int z2 = z & 0x21;
            int z3 = (z | 0x21) & ~z2;
            int z4 = z2 << 1;
            int z6 = ((z3 | z4) << 1) - (z3 ^ z4);
            callCounter = z6 % 128;
            if (z6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * The key pair routes through dispatch, and the cast fails unless the chosen routine
         * returns a StringDecoder.
         */
        public static StringDecoder getDecoder() {
            return (StringDecoder) dispatch(new Object[0], 307405786, -307405783, (int) System.currentTimeMillis());
        }

        /**
         * Casting to the inferred type parameter lets checked exceptions escape without a throws
         * clause; the RuntimeException return type lets callers write throw rethrow(x) so the
         * compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builds strings by running a character payload through two static methods found by
         * reflection; its counters and key bytes are static and shared by every instance.
         */
        public static class StringDecoder {
            private static byte[] keyBytes = null;
            private static int keyOffset = 101;
            private static int index = 0;
            private static int step = 1;
            private static int phaseA = 0;
            private static int phaseB = 1;
            /**
             * Used both to prepare the payload and as the third argument of every per-character
             * call.
             */
            private static long seedKey = 9040220690565343748L;

            static {
                // Key state is set when the class initializes, before any decode call can run.
                initKeys();
            }

            StringDecoder() {
            }

            /**
             * Decodes a fixed payload and returns it interned, so equal results share one String
             * instance.
             */
            @Override
            public String toString() {
                int mode = 2 % 2;
                int counter = phaseB + 107;
                phaseA = counter % 128;
                int check = counter % 2;
                // Color.green(0) is 0, so code is 1.
                int code = 1 - Color.green(0);
                Object[] out = new Object[1];
                String key = "";
                decode(code, key, out);
                String value = ((String) out[0]).intern();
                int next = phaseA + 95;
                phaseB = next % 128;
                int endCheck = next % 2;
                return value;
            }

            /**
             * Public route to RequestHandler's package-private constructor.
             */
            public RequestHandler createHandler() {
                int tick = 2 % 2;
                RequestHandler handler = new RequestHandler();
                int state = phaseB + 29;
                phaseA = state % 128;
                int flag = state % 2;
                return handler;
            }

            /**
             * Returns its result through output[0]. prepare builds the working array from text and
             * key; its first four characters serve only as a mask and are dropped from the result.
             */
            private static void decode(int key, String text, Object[] output) {
                try {
                    int mod = 2 % 2;
                    // A null text is passed on as a null array, leaving prepare to handle it.
                    char[] chars = text != null ? text.toCharArray() : null;
                    CharDecoder decoder = new CharDecoder();
                    char[] payload = CharDecoder.prepare(seedKey ^ 0x7506d8232cb58a1fL, chars, key);
                    decoder.position = 4;
                    int delta = step + 25;
                    index = delta % 128;
                    int checkVal = delta % 2;
                    // Nothing else in the loop changes decoder.position, so the reflective step
                    // call at the end of each pass must move it forward for the loop to end.
                    while (decoder.position < payload.length) {
                        int shift = step + 5;
                        index = shift % 128;
                        int flag = shift % 2;
                        decoder.offset = decoder.position - 4;
                        int pos1 = decoder.position;
                        // Each character is XORed with one of the first four, chosen by position
                        // modulo 4; position 6, for example, pairs with index 2.
                        long mixed = payload[decoder.position] ^ payload[decoder.position % 4];
                        long offset = decoder.offset;
                        long seed = seedKey;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = offset;
                            args[0] = mixed;
                            // Each method is cached under a fixed key, so its reflective lookup
                            // normally happens only on the first pass through the loop.
                            Object method = ReflectionCache.cache.get(-810723239);
                            if (method == null) {
                                char classKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 61485);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 641,
                                        42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                Object[] name = new Object[1];
                                decryptSegment(low, high, high, name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionCache.cache.put(-810723239, method);
                            }
                            // invoke with a null target requires a static method; the char it
                            // returns replaces the character at pos1.
                            char decoded1 = (Character) ((Method) method).invoke(null, args);
                            payload[pos1] = decoded1;

                            Object[] stepArgs = new Object[2];
                            // The same decoder object fills both arguments of the step call.
                            stepArgs[1] = decoder;
                            stepArgs[0] = decoder;
                            Object stepMethod = ReflectionCache.cache.get(1714602318);
                            if (stepMethod == null) {
                                char classKey = (char) (28962 - Color.green(0));
                                int classIndex = TextUtils.indexOf("", '0') + 589;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classIndex,
                                        54 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                                byte low = (byte) -1;
                                byte high = (byte) -low;
                                Object[] name = new Object[1];
                                decryptSegment(low, high, (byte) (high - 1), name);
                                stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1714602318, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable failure) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException, so the cause is thrown when present to
                            // surface the original error.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    // Characters from index 4 to the end form the result.
                    output[0] = new String(payload, 4, payload.length - 4);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Builds start*3+1 bytes as a running sum: the first is size*2+118, plus flag+4 when
             * keyBytes is null, and each later byte adds keyBytes at an index that starts one past
             * flag+4 and rises by one per byte. With start 2, for example, seven bytes are written
             * and keyBytes is read six times.
             */
            private static void decryptSegment(int flag, short size, byte start, Object[] result) {
                byte[] keys = keyBytes;
                int last = start * 3;
                int value = size * 2 + 118;
                int cursor = flag + 4;
                byte[] outBuf = new byte[last + 1];
                int pos;
                if (keys == null) {
                    pos = 0;
                    value = cursor + value;
                } else {
                    pos = 0;
                }
                while (true) {
                    outBuf[pos] = (byte) value;
                    cursor++;
                    int next = pos + 1;
                    if (pos == last) {
                        // The high-byte constructor with 0 maps each byte to the char of its
                        // unsigned value, with no charset involved.
                        result[0] = new String(outBuf, 0);
                        return;
                    }
                    byte keyVal = keys[cursor];
                    pos = next;
                    value += keyVal;
                }
            }

            /**
             * Sets keyBytes and keyOffset; the static initializer calls it once when the class
             * loads.
             */
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 101;
            }

            /**
             * Lets decode throw checked exceptions from reflection without declaring them.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
