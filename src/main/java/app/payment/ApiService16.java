/*
 * Sends payment transaction requests through a Retrofit POST endpoint and reports each outcome to
 * a ResultCallback as a JSONObject or a Failure. RequestHandler.send builds the URL, headers and
 * body with base-class helpers, then checks a cache keyed on the parameters and the final URL. On
 * a hit it replays the cached Failure or JSON string at once; on a miss it enqueues the call and
 * turns the response or error into a result through static helpers. Those helpers all go through
 * dispatch, which picks a branch from an integer selector. The nested StringDecoder is built
 * through newDecoder, hands out new handlers, and rebuilds strings from a static character table
 * using methods looked up by reflection and cached. Both classes keep static int counters that are
 * updated modulo 128 around these calls.
 */
package app.payment;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Url;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;


import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiService16 {
    @POST
    Call<ResponseBody> request(@Url String url,
                     @HeaderMap Map<String, String> headers,
                     @Body RequestBody body);

    /**
     * send must be given a non-null params object, since it calls params.toString() to form the
     * cache key.
     */
    class RequestHandler extends BaseRequest {
        /**
         * These counters are static, so every handler instance and thread shares them, and each
         * write takes a value modulo 128, which keeps them within 0 to 127 while they start from
         * small non-negative values.
         */
        private static int phase = 1;
        private static int savedPhase;

        // Routes to the helper selected by the three keys.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            int notFirst = ~first;
            // The selector always equals first + second with int wraparound, and third has no
            // effect on it. Checking all eight one-bit cases of first, second and third gives
            // exactly first + second, and a linear mix of bitwise terms that matches on one bit
            // matches on every width. For example, failureForError passes 330093006 and
            // -330093006, so the selector is 0.
            int selector = first * 236 + second * 471 + (~(~third | notFirst) | second) * -235
                    + (~(notFirst | third) | second) * -470
                    + (~(first | ~second) | ~(second | notFirst | third)) * 235;
            Object result;
            // Selector 1 makes a new StringDecoder, 2 builds a Failure from a response, 3 parses a
            // response body, and any other value converts a Throwable.
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        // In the default branch, args must hold the handler first and the
                        // Throwable second; any other order fails with a ClassCastException.
                        RequestHandler handler = (RequestHandler) args[0];
                        Throwable error = (Throwable) args[1];
                        int i = 2 % 2;
                        int step = savedPhase + 1;
                        phase = step % 128;
                        int parity = step % 2;
                        // The Throwable is turned into a Failure by the base class, which is how
                        // network errors reach ResultCallback.onFailure.
                        result = handler.errorToFailure(error);
                        int nextStep = phase + 81;
                        savedPhase = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        result = parseResponseBody(args);
                    }
                } else {
                    result = buildResponseFailure(args);
                }
            } else {
                int i = 2 % 2;
                result = new StringDecoder();
                int step = savedPhase + 37;
                phase = step % 128;
                int parity = step % 2;
            }
            return result;
        }

        RequestHandler() {
        }

        /**
         * Expects args to be {handler, response}, as jsonForResponse supplies them.
         */
        private static Object parseResponseBody(Object[] args) {
            try {
                RequestHandler handler = (RequestHandler) args[0];
                Response response = (Response) args[1];
                int i = 2 % 2;
                int step = phase + 81;
                savedPhase = step % 128;
                int parity = step % 2;
                // parseBody may throw BaseRequest.RequestException. The catch below passes it on
                // unwrapped, so the catch in onResponse still sees its real type.
                JSONObject json = handler.parseBody(response);
                if (parity != 0) {
                    int unused = 9 / 0;
                }
                return json;
            } catch (Throwable th) {
                // rethrow lets a checked exception leave this method without a throws clause and
                // without being wrapped.
                throw rethrow(th);
            }
        }

        private static Object buildResponseFailure(Object[] args) {
            RequestHandler handler = (RequestHandler) args[0];
            Response response = (Response) args[1];
            int i = 2 % 2;
            int step = phase + 83;
            savedPhase = step % 128;
            if (step % 2 != 0) {
                handler.responseToFailure(response);
                ((Object) null).hashCode();
                throw null;
            }
            // Expects args to be {handler, response}, and returns the Failure that the base class
            // derives from the unsuccessful response.
            return handler.responseToFailure(response);
        }

        public void send(String baseUrl, RequestInfo requestInfo, final ResultCallback resultCallback, JSONObject params) {
            int i = 2 % 2;
            int step = phase + 69;
            savedPhase = step % 128;
            int parity = step % 2;
            // Stores the base URL and request info on the base class before any of the builders
            // below is called.
            super.setPrefixAndSource(baseUrl, requestInfo);
            try {
                // A ServiceException raised while getting the service or building the call is
                // handled by the catch further down, not by the callback.
                Call<ResponseBody> call = ServiceLocator.getAccountPool()
                        .getService(ApiService16.class)
                        .request(buildUrl(ApiPaths.TRANSACTION_PATH),
                                buildHeaders(params),
                                loadCached(params));
                // The cache key pairs the parameters' JSON text with the full URL of the request
                // that was just built. Call.request() only builds the OkHttp request and does not
                // execute it, so nothing is sent before this lookup.
                Object cached = lookupCached(params.toString(), call.request().url().toString());

                // A null result means no cached entry, so the request goes over the network; any
                // other value is replayed and the method returns before anything is enqueued.
                if (cached == null) {
                    // enqueue runs the call asynchronously. On Android, Retrofit's default
                    // executor delivers these callbacks on the main thread.
                    call.enqueue(new Callback<ResponseBody>() {
                        private static int phase = 1;
                        private static int savedPhase;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int i = 2 % 2;
                            int step = phase + 47;
                            savedPhase = step % 128;
                            int parity = step % 2;
                            try {
                                int next;
                                // isSuccessful() covers HTTP 2xx codes; any other status is
                                // reported as a Failure built from the response rather than
                                // parsed.
                                if (response.isSuccessful()) {
                                    int successStep = phase + 107;
                                    savedPhase = successStep % 128;
                                    int successParity = successStep % 2;
                                    if (successParity == 0) {
                                        // jsonForResponse may throw RequestException when the body
                                        // cannot be parsed, and the catch below turns that into
                                        // onFailure with the exception's own Failure.
                                        JSONObject json = jsonForResponse(RequestHandler.this, response);
                                        resultCallback.onSuccess(json);
                                    } else {
                                        JSONObject json = jsonForResponse(RequestHandler.this, response);
                                        resultCallback.onSuccess(json);
                                        throw null;
                                    }
                                    next = savedPhase + 27;
                                } else {
                                    // failureForResponse goes through dispatch with selector 2,
                                    // which calls responseToFailure on the base class.
                                    resultCallback.onFailure(failureForResponse(RequestHandler.this, response));
                                    next = savedPhase + 121;
                                }
                                phase = next % 128;
                                int nextParity = next % 2;
                                int closeStep = savedPhase + 109;
                                phase = closeStep % 128;
                                if (closeStep % 2 == 0) {
                                    int unused = 4 % 4;
                                }
                            } catch (BaseRequest.RequestException re) {
                                // Parse failures surface as a Failure just like HTTP errors, so
                                // the callback sees one kind of error object either way.
                                resultCallback.onFailure(re.getFailure());
                            }
                            int endStep = phase + 79;
                            savedPhase = endStep % 128;
                            if (endStep % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            int i = 2 % 2;
                            int step = phase + 59;
                            savedPhase = step % 128;
                            int parity = step % 2;
                            // dispatch falls to its default branch here, because first + second is
                            // 0.
                            resultCallback.onFailure(failureForError(RequestHandler.this, t));
                            int endStep = phase + 65;
                            savedPhase = endStep % 128;
                            if (endStep % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }
                    });
                    int queuedStep = savedPhase + 82 - 1;
                    phase = queuedStep % 128;
                    if (queuedStep % 2 == 0) {
                        int unused = 4 / 5;
                    }
                } else {
                    int previous = savedPhase;
                    int cachedStep = previous + 45;
                    phase = cachedStep % 128;
                    int cachedParity = cachedStep % 2;
                    int next;
                    if (cachedParity != 0) {
                        // A cached Failure is delivered at once on the calling thread instead of
                        // through the network callback's executor.
                        if (cached instanceof Failure) {
                            int failureStep = previous + 73;
                            phase = failureStep % 128;
                            int failureParity = failureStep % 2;
                            if (failureParity != 0) {
                                resultCallback.onFailure((Failure) cached);
                            } else {
                                resultCallback.onFailure((Failure) cached);
                                int unused = 11 / 0;
                            }
                            next = savedPhase + 17;
                        } else {
                            // Any cached value that is not a Failure must be a String holding
                            // JSON. Another type throws ClassCastException, and malformed text
                            // throws a JSONException that the catch below wraps.
                            resultCallback.onSuccess(new JSONObject((String) cached));
                            next = savedPhase + 113;
                        }
                    } else {
                        boolean isFailure = cached instanceof Failure;
                        throw null;
                    }
                    phase = next % 128;
                    int nextParity = next % 2;
                    int doneStep = savedPhase + 91;
                    phase = doneStep % 128;
                    if (doneStep % 2 == 0) {
                        throw null;
                    }
                    return;
                }
            } catch (ServiceException serviceException) {
                // A ServiceException is still reported through the callback as a Failure, so the
                // caller does not need its own try block around send.
                resultCallback.onFailure(toFailure(serviceException));
            } catch (JSONException jsonException) {
                // The JSONException is rethrown unchecked, because send declares no checked
                // exceptions.
                throw new RuntimeException(jsonException);
            }
            int endStep = phase + 107;
            savedPhase = endStep % 128;
            if (endStep % 2 != 0) {
                int unused = 38 / 0;
            }
        }

        /**
         * Keys sum to 0, so dispatch takes its default branch. The time-based third key has no
         * effect on that choice.
         */
        static Failure failureForError(RequestHandler handler, Throwable error) {
            return (Failure) dispatch(new Object[]{handler, error}, 330093006, -330093006,
                    (int) System.currentTimeMillis());
        }

        /**
         * Keys sum to 2 (-1124753239 + 1124753241), which selects buildResponseFailure.
         */
        static Failure failureForResponse(RequestHandler handler, Response response) {
            return (Failure) dispatch(new Object[]{handler, response}, -1124753239, 1124753241,
                    (int) System.currentTimeMillis());
        }

        /**
         * Keys sum to 3 (48197510 - 48197507), which selects parseResponseBody, and that lets
         * RequestException through unchanged.
         */
        static JSONObject jsonForResponse(RequestHandler handler, Response response) throws BaseRequest.RequestException {
            return (JSONObject) dispatch(new Object[]{handler, response}, 48197510, -48197507,
                    (int) System.currentTimeMillis());
        }

        /**
         * Keys sum to 1 (1062206601 - 1062206600), so dispatch returns a new StringDecoder.
         */
        public static StringDecoder newDecoder() {
            return (StringDecoder) dispatch(new Object[0], 1062206601, -1062206600, (int) System.currentTimeMillis());
        }

        /**
         * The generic T is inferred as an unchecked type at the call site, so the compiler does
         * not require a catch for the cast throw. The RuntimeException return type exists only so
         * callers can write "throw rethrow(th)"; the method itself never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable toBeThrown) throws T {
            throw (T) toBeThrown;
        }

        /**
         * decode writes its output into a one-element Object array instead of returning it, and
         * toString reads the string back from that array.
         */
        public static class StringDecoder {
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int counterA;
            private static int counterB;
            private static int savedPhase;
            private static int phase;
            /**
             * decode copies this reference into a local before mapping it. The mapped array
             * replaces only the local, so the static table stays as it is and every call maps it
             * again.
             */
            private static char[] encodedChars;

            static {
                // initEncodedBytes runs first, so encodedBytes is already set when the remaining
                // static fields get their values.
                initEncodedBytes();
                counterA = 0;
                counterB = 1;
                savedPhase = 0;
                phase = 1;
                encodedChars = new char[]{};
            }

            StringDecoder() {
            }

            @Override
            public String toString() {
                int i = 2 % 2;
                int a = savedPhase + 81;
                phase = a % 128;
                int b = a % 2;
                int[] startArray = {};
                Object[] o = new Object[1];
                decode(startArray, true,
                        "",
                        o);
                // intern() makes equal decoded strings share a single pooled instance.
                String s = ((String) o[0]).intern();
                int a2 = savedPhase + 115;
                phase = a2 % 128;
                if (a2 % 2 == 0) {
                    int unused = 91 / 0;
                }
                return s;
            }

            /**
             * Returns a new handler on every call, so no handler is shared between callers,
             * although the static counters still are.
             */
            public RequestHandler createCall() {
                int i = 2 % 2;
                RequestHandler requestHandler = new RequestHandler();
                int i2 = savedPhase + 119;
                phase = i2 % 128;
                int i3 = i2 % 2;
                return requestHandler;
            }

            /**
             * startArray is read as {start index, length, shift amount, rotation}. The steps
             * always run in the same order: map the table, cut out the slice, mix in the text
             * bytes, rotate, reverse, and subtract the shift.
             */
            private static void decode(int[] startArray, boolean div2, String text, Object[] o) {
                try {
                    int i = 2 % 2;
                    // ISO-8859-1 gives exactly one byte per character, so bytes[k] lines up with
                    // position k of the slice. The text therefore needs at least length
                    // characters.
                    byte[] bytes = text != null ? text.getBytes("ISO-8859-1") : null;
                    IndexHolder index = new IndexHolder();
                    int startIndex = startArray[0];
                    int length = startArray[1];
                    int mul = startArray[2];
                    int div = startArray[3];
                    char[] encodedChars = StringDecoder.encodedChars;

                    // Each table character goes through a one-argument int method found by
                    // reflection, and the char it returns replaces it in the new array.
                    if (encodedChars != null) {
                        int a = counterB + 67;
                        counterA = a % 128;
                        int b = a % 2;
                        int count = encodedChars.length;
                        char[] decoded = new char[count];
                        for (int k = 0; k < count; k++) {
                            char c = encodedChars[k];
                            try {
                                Object[] args = {(int) c};
                                // Decoder methods are resolved reflectively once and cached.
                                Object method = MethodCache.cache.get(1358085262);
                                // On a cache miss the class and method are resolved once and
                                // stored under a fixed int key. Later lookups skip the reflection.
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) MethodCache.loadClass((char) (degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            32 - TextUtils.indexOf("", "", 0), KeyEvent.getDeadChar(0, 0) + 16))
                                            .getMethod("", int.class);
                                    MethodCache.cache.put(1358085262, method);
                                }
                                decoded[k] = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Method.invoke wraps any exception from the target in
                                // InvocationTargetException. Throwing getCause() passes on the
                                // target's own exception.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        encodedChars = decoded;
                    }

                    // The slice runs from startIndex to startIndex + length. It throws if that
                    // range goes past the end of the table.
                    char[] dest = new char[length];
                    System.arraycopy(encodedChars, startIndex, dest, 0, length);
                    char[] chars = dest;

                    // Without text the slice is left as it is. With text, each position's byte
                    // picks one of two two-argument methods: one when the byte is 1, and the other
                    // for any other value.
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        index.index = 0;
                        char last = '\0';
                        // The reflective call at the end of each pass advances index.index.
                        while (index.index < length) {
                            if (bytes[index.index] == 1) {
                                int i5 = counterB + 89;
                                counterA = i5 % 128;
                                int i6 = i5 % 2;
                                int position = index.index;
                                char current = chars[index.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) last;
                                    args[0] = (int) current;
                                    Object method = MethodCache.cache.get(103665002);
                                    if (method == null) {
                                        char first = (char) View.MeasureSpec.getSize(0);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class clazz = (Class) MethodCache.loadClass(first,
                                                1324 - (elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 8);
                                        byte start = (byte) 0;
                                        byte end = (byte) (start + 2);
                                        Object[] name = new Object[1];
                                        decodeString(start, end, (byte) (end - 2), name);
                                        method = clazz.getMethod((String) name[0], int.class, int.class);
                                        MethodCache.cache.put(103665002, method);
                                    }
                                    // Each output character depends on both the current slice
                                    // character and the character produced just before it.
                                    mixed[position] = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th2) {
                                    Throwable cause = th2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th2;
                                }
                            } else {
                                int position = index.index;
                                char current = chars[index.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) last;
                                    args[0] = (int) current;
                                    Object method = MethodCache.cache.get(-1972867000);
                                    if (method == null) {
                                        Class clazz = (Class) MethodCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                                >> 8), (android.os.Process.myPid() >> 22) + 1021, Color.red(0) + 20);
                                        byte start = (byte) 0;
                                        byte end = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        decodeString(start, end, (byte) (end - 1), name);
                                        method = clazz.getMethod((String) name[0], int.class, int.class);
                                        MethodCache.cache.put(-1972867000, method);
                                    }
                                    mixed[position] = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th2) {
                                    Throwable cause = th2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th2;
                                }
                            }
                            // The value just produced becomes "last" for the next position, which
                            // chains the outputs together. The first position uses '\0'.
                            last = mixed[index.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = index;
                                args[0] = index;
                                // A third reflective method gets the IndexHolder in both arguments
                                // and moves it on to the next position.
                                Object method = MethodCache.cache.get(-246198189);
                                if (method == null) {
                                    char first = (char) View.MeasureSpec.getMode(0);
                                    int second = AndroidCharacter.getMirror('0') + 964;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class clazz = (Class) MethodCache.loadClass(first, second,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8);
                                    byte start = (byte) 0;
                                    byte end = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeString(start, end, (byte) end, name);
                                    method = clazz.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(-246198189, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th3) {
                                Throwable cause2 = th3.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw th3;
                            }
                        }
                        int i20 = counterB + 5;
                        counterA = i20 % 128;
                        if (i20 % 2 != 0) {
                            int unused = 5 % 3;
                        }
                        chars = mixed;
                    }
                    // This rotates left by div. For example, with length 5 and div 2, "abcde"
                    // becomes "cdeab": temp[0..2) moves to the end and temp[2..5) moves to the
                    // front. div must not be larger than length.
                    if (div > 0) {
                        char[] temp = new char[length];
                        System.arraycopy(chars, 0, temp, 0, length);
                        int endOfArrayLength = length - div;
                        System.arraycopy(temp, 0, chars, endOfArrayLength, div);
                        System.arraycopy(temp, div, chars, 0, endOfArrayLength);
                    }
                    // Reversal fills position i from chars[length - 1 - i], so for length 4,
                    // position 0 takes chars[3] and position 3 takes chars[0].
                    if (div2) {
                        char[] reversed;
                        int b2;
                        int b3 = counterB + 123;
                        counterA = b3 % 128;
                        if (b3 % 2 != 0) {
                            reversed = new char[length];
                            b2 = 0;
                        } else {
                            b2 = 0;
                            reversed = new char[length];
                        }
                        while (true) {
                            index.index = b2;
                            if (index.index >= length) {
                                break;
                            }
                            int b4 = counterB + 101;
                            counterA = b4 % 128;
                            if (b4 % 2 != 0) {
                                reversed[index.index] = chars[length >> index.index >> 1];
                                b2 = index.index;
                            } else {
                                reversed[index.index] = chars[(length - index.index) - 1];
                                b2 = index.index + 1;
                            }
                        }
                        chars = reversed;
                    }
                    // The shift amount is subtracted from every character. For example, with mul
                    // 3, 'd' (100) becomes 'a' (97).
                    if (mul > 0) {
                        int b5 = counterB + 87;
                        counterA = b5 % 128;
                        int br3 = b5 % 2;
                        for (index.index = 0; index.index < length; index.index++) {
                            int b7 = counterA + 109;
                            counterB = b7 % 128;
                            int br4 = b7 % 2;
                            chars[index.index] = (char) (chars[index.index] - startArray[2]);
                        }
                    }
                    // The result is handed back through o[0] because the method returns void.
                    o[0] = new String(chars);
                } catch (Throwable th6) {
                    throw rethrow(th6);
                }
            }

            /**
             * Builds size * 2 + 1 bytes. The first byte is seed + 97, and each later byte is the
             * previous one minus the next entry of encodedBytes, read from index offset * 2 + 4
             * onward. For example, size 1 gives 3 bytes: seed + 97, then that value minus
             * source[4], then minus source[5].
             */
            private static void decodeString(int offset, int seed, int size, Object[] out) {
                int value = seed + 97;
                int pos = offset * 2 + 4;
                byte[] source = encodedBytes;
                int length = size * 2 + 1;
                byte[] result = new byte[length];
                int step;
                int written;
                // With no source table, each step subtracts the full output length instead of a
                // table entry.
                if (source == null) {
                    step = length;
                    written = 0;
                } else {
                    written = 1;
                    result[0] = (byte) value;
                    // When size is 0 the output is only the seed byte, so the method returns
                    // before it reads the table.
                    if (written == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    step = source[pos];
                }
                while (true) {
                    value += -step;
                    pos++;
                    int at = written;
                    written = at + 1;
                    result[at] = (byte) value;
                    if (written == length) {
                        break;
                    }
                    step = source[pos];
                }
                // With a high byte of 0, this String constructor maps each byte b to the char (b &
                // 0xff), so every character falls in the range 0 to 255.
                out[0] = new String(result, 0);
            }

            /**
             * Sets the static table that decodeString reads, together with encodedOffset.
             */
            static void initEncodedBytes() {
                encodedBytes = new byte[]{};
                encodedOffset = 153;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable toBeThrown) throws T {
                throw (T) toBeThrown;
            }
        }
    }
}
