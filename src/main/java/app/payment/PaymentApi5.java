/*
 * Declares a Retrofit endpoint that POSTs a body with a header map to a URL the caller supplies,
 * and a nested handler that runs a payment request through it. performRequest configures the base
 * request, builds the call, runs it once synchronously and passes the request text and response
 * text to lookupResult. A non-null result is reported to the listener right away as a success or a
 * failure; otherwise the call is enqueued and its callback reports later. Failures become Failure
 * objects through dispatch, which picks a helper from the sum of two selectors. Many methods also
 * step shared static counters modulo 128, and the nested StringDecoder builds strings with helper
 * methods it looks up by reflection and caches.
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
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PaymentApi5 {

    /**
     * Retrofit treats the url argument as the full request target instead of a relative path, adds
     * each map entry as a request header, and sends requestBody2 as the POST body; the returned
     * Call has not run yet.
     */
    @POST
    Call<ResponseBody> send(@Url String url, @HeaderMap Map<String, String> authorization,
                             @Body RequestBody requestBody2);

    class PaymentRequestHandler extends BaseRequest {

        /**
         * These are shared by every static helper and by performRequest. Each update adds a
         * positive constant to one counter and stores the result modulo 128 in the other, so
         * starting from 0 and 1 both stay within 0..127.
         */
        private static int counterA = 0;
        private static int counterB = 1;

        /**
         * Routes to one of the helpers below, chosen by the value computed from the three selectors.
         */
        public static Object dispatch(Object[] args, int mode, int xorMask, int seedOrUnused) {
            int either = mode | xorMask;
            int notMode = ~mode;
            int notModeOrSeed = notMode | ~seedOrUnused;
            int neither = ~(seedOrUnused | either);
            // Bit by bit this expression reduces to mode + xorMask, and seedOrUnused cancels out.
            // The callers' selectors sum to 1 (1654925034 and -1654925033), to 2 (1013161417 and
            // -1013161415) or to 0 (-100375285 and 100375285), so the time value they pass changes
            // nothing.
            int token = mode * 503 + xorMask * 503 + either * -502
                    + (~(~xorMask | notMode) | ~notModeOrSeed | neither) * -502
                    + (~(notModeOrSeed | xorMask) | neither) * 502;
            // A token of 1 ignores args entirely.
            if (token == 1) return newStringDecoder(args);
            // Token 2 expects args to be {handler, Response}, and any other token expects
            // {handler, Throwable}; an args array of the wrong shape fails with a
            // ClassCastException or an ArrayIndexOutOfBoundsException.
            return (token == 2) ? buildResultFailure(args) : buildFailure(args);
        }

        /**
         * Package-private, so outside callers get instances from StringDecoder.createHost.
         */
        PaymentRequestHandler() {}

        private static Object newStringDecoder(Object[] args) {
            int dbgGuard = 2 % 2;
            StringDecoder result = new StringDecoder();
            // With counterA at its starting 0, next is 121, which is odd, so the new decoder is
            // returned and counterB becomes 121; an even next throws a NullPointerException
            // instead.
            int next = counterA + 121;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return result;
        }

        /**
         * Expects args[0] to be the handler and args[1] the Throwable, and converts the Throwable
         * with the handler's toFailure.
         */
        private static Object buildFailure(Object[] args) {
            PaymentRequestHandler self = (PaymentRequestHandler) args[0];
            Throwable t = (Throwable) args[1];
            int dbgGuard = 2 % 2;
            int a = counterA;
            int low = a & 0x2f;
            int high = -(-(a | 0x2f));
            // (a & 47) + (a | 47) equals a + 47, so with counterA at 0, next is 47 and counterB
            // becomes 47.
            int next = (low & high) + (high | low);
            counterB = next % 128;
            int parity = next % 2;
            Failure r = self.toFailure(t);
            int b = counterB;
            int both = b & 0x3d;
            int shifted = (b ^ 0x3d | both) << 1;
            int rest = -((b | 0x3d) & ~both);
            // shifted is 2*(b|61) and rest is -(b^61), so the combination collapses to b + 61.
            // With counterB at 47 this gives 108, which is even, so r is returned.
            int after = ((shifted | rest) << 1) - (rest ^ shifted);
            counterA = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return r;
        }

        /**
         * Expects args[0] to be the handler and args[1] the HTTP Response, and maps the response
         * to a Failure with handleResult.
         */
        private static Object buildResultFailure(Object[] args) {
            PaymentRequestHandler self = (PaymentRequestHandler) args[0];
            Response resp = (Response) args[1];
            int dbgGuard = 2 % 2;
            int b = counterB;
            int both = b & 0x59;
            int either = (b | 0x59) & ~both;
            int doubled = both << 1;
            // either is b^89 and doubled is 2*(b&89), so next is b + 89. With counterB at 1, next
            // is 90, which is even, so handleResult runs once, at the call below.
            int next = (either ^ doubled) + ((either & doubled) << 1);
            counterA = next % 128;
            if (next % 2 != 0) {
                self.handleResult(resp);
                ((Object) null).hashCode();
                throw null;
            }
            Failure r = self.handleResult(resp);
            // With counterA at 90 from the step above, after is 103, which is odd, so r is
            // returned.
            int after = counterA + 13;
            counterB = after % 128;
            if (after % 2 == 0) {
                int crash = 12 / 0;
            }
            return r;
        }

        /**
         * In both cases the listener is told through onSuccess or onFailure and is always given
         * this handler's getBody(), never the parsed value. A PaymentException from the try is
         * reported through toFailure.
         */
        public void performRequest(String baseUrl, String path, RequestInfo info, Listener2 listener, JSONObject body) {
            int dbgGuard = 2 % 2;
            int n = counterB;
            int flipped = n & ~0x3b | ~n & 0x3b;
            int doubled = -(-((n & 0x3b) << 1));
            // flipped is n^59 and doubled is 2*(n&59), so step works out to n + 59.
            int step = ((flipped | doubled) << 1) - (doubled ^ flipped);
            counterA = step % 128;
            int stepParity = step % 2;

            super.configure(baseUrl, path, info);

            // The labelled blocks encode the exits. break failed goes to the PaymentException
            // report at the bottom, break resolved goes on to report the synchronous result, and
            // break done skips both once the call has been enqueued.
            done:
            {
                PaymentException exception;
                failed:
                {
                    Object parsed;
                    resolved:
                    {
                        try {
                            PaymentApi5 api = ServiceLocator.getAccountPool().create(PaymentApi5.class);

                            String url = typeKey(com.cysafen.cbp.generic.common.model.ApiPaths.PAYMENT);
                            // The target comes from typeKey on the payment path constant, while
                            // the headers and the request body are both derived from the same JSON
                            // body.
                            Call<ResponseBody> call = api.send(url, buildHeaders(body), loadCached(body));

                            String raw = body.toString();
                            // execute blocks the calling thread until the response arrives, so
                            // this must not run on the Android main thread, which rejects network
                            // access.
                            String responseBody = call.execute().body().toString();
                            // A null result sends control on to the enqueue path. A Failure
                            // instance is reported as a failure, and any other non-null value
                            // counts as success.
                            parsed = lookupResult(raw, responseBody);
                            if (parsed != null) {
                                break resolved;
                            }

                            call.enqueue(new Callback<ResponseBody>() {
                                // The anonymous callback keeps its own counter pair, which hides
                                // the outer handler's fields of the same names.
                                private static int counterA = 0;
                                private static int counterB = 1;

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    int dbgGuard = 2 % 2;
                                    int b = counterB;
                                    // (b ^ 41) + 2*(b & 41) is b + 41.
                                    int next = (b ^ 0x29) + ((b & 0x29) << 1);
                                    counterA = next % 128;
                                    int parity = next % 2;
                                    // isSuccessful is true only for HTTP status codes 200 through
                                    // 299.
                                    if (response.isSuccessful()) {
                                        int a = counterA;
                                        int ok = (a ^ 3) + ((a & 3) << 1);
                                        counterB = ok % 128;
                                        int okParity = ok % 2;
                                        listener.onSuccess(PaymentRequestHandler.this.getBody());
                                        int a2 = counterA;
                                        int both = a2 & 0x55;
                                        int either = (a2 | 0x55) & ~both;
                                        int twice = -(-(both << 1));
                                        // This is a2 + 85, written as the xor-plus-carry form of
                                        // addition.
                                        int after = (either ^ twice) + ((either & twice) << 1);
                                        counterB = after % 128;
                                        int afterParity = after % 2;
                                    } else {
                                        // These selectors sum to 2, so dispatch calls
                                        // buildResultFailure, which turns the unsuccessful
                                        // response into a Failure through handleResult.
                                        listener.onFailure((Failure) PaymentRequestHandler.dispatch(
                                                new Object[]{PaymentRequestHandler.this, response},
                                                1013161417, -1013161415, (int) System.currentTimeMillis()),
                                                PaymentRequestHandler.this.getBody());
                                        int a = counterA;
                                        // Here ~-y equals y - 1, so failed is 2*(a|43) - (a^43),
                                        // which is a + 43; for example, a = 0 gives 43.
                                        int failed = ((a | 0x2b) << 1) - ~-(~a & 0x2b | a & ~0x2b) - 1;
                                        counterB = failed % 128;
                                        int failedParity = failed % 2;
                                    }
                                    int b2 = counterB;
                                    // By the same identity, last is b2 + 101.
                                    int last = ((b2 ^ 0x65 | b2 & 0x65) << 1) - ~-(~b2 & 0x65 | b2 & ~0x65) - 1;
                                    counterA = last % 128;
                                    int lastParity = last % 2;
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    int dbgGuard = 2 % 2;
                                    int next = counterB + 57;
                                    counterA = next % 128;
                                    int parity = next % 2;
                                    // These selectors sum to 0, so dispatch calls buildFailure,
                                    // which maps the transport error t through toFailure.
                                    listener.onFailure((Failure) PaymentRequestHandler.dispatch(
                                            new Object[]{PaymentRequestHandler.this, t},
                                            -100375285, 100375285, (int) System.currentTimeMillis()),
                                            PaymentRequestHandler.this.getBody());
                                    int b = counterB;
                                    int both = b & 7;
                                    // (b^7) - ~(2*(b&7)) - 1 simplifies to b + 7.
                                    int after = ((b | 7) & ~both) - ~(both << 1) - 1;
                                    counterA = after % 128;
                                    int afterParity = after % 2;
                                }
                            });
                        } catch (PaymentException caught) {
                            // Only PaymentException is captured. It is kept in exception and
                            // reported through toFailure after leaving the failed block.
                            exception = caught;
                            break failed;
                        }
                        int a = counterA;
                        int next = (a ^ 0x3f) + ((a & 0x3f) << 1);
                        counterB = next % 128;
                        int nextParity = next % 2;
                        // On the enqueue path nothing is reported here; the callback reports when
                        // the call completes.
                        break done;
                    }
                    int a = counterA;
                    int both = a & 0x5d;
                    // (a & 93) + (a | 93) is a + 93.
                    int sum = both + (a ^ 0x5d | both);
                    int reduced = sum % 128;
                    counterB = reduced;
                    int sumParity = sum % 2;
                    int tail;
                    reported:
                    {
                        isFailure:
                        {
                            try {
                                // The throw never runs, but it lets the compiler accept the catch
                                // clause below even when nothing else in the try can throw
                                // PaymentException.
                                if (false) {
                                    throw (PaymentException) null;
                                }
                                if (parsed instanceof Failure) {
                                    break isFailure;
                                }
                                // A non-Failure result counts as success.
                                listener.onSuccess(getBody());
                            } catch (PaymentException caught) {
                                exception = caught;
                                break failed;
                            }
                            // tail is counterA + 87.
                            tail = counterA + 87;
                            counterB = tail % 128;
                            break reported;
                        }
                        reduced += 88;
                        // -2 - ~x equals x - 1, so shifted is the reduced sum plus 87.
                        int shifted = -2 - ~reduced;
                        counterA = shifted % 128;
                        int shiftedParity = shifted % 2;
                        try {
                            if (false) {
                                throw (PaymentException) null;
                            }
                            // The cast holds because only Failure instances reach this branch,
                            // through the instanceof test above.
                            listener.onFailure((Failure) parsed, getBody());
                        } catch (PaymentException caught) {
                            exception = caught;
                            break failed;
                        }
                        // -2 - ~x is x - 1, so tail is counterB + 21.
                        tail = -2 - ~(counterB + 22);
                        counterA = tail % 128;
                    }
                    int tailParity = tail % 2;
                    int last = counterA;
                    // lastStep is last + 57.
                    int lastStep = (last ^ 0x39) + ((last & 0x39) << 1);
                    counterB = lastStep % 128;
                    int lastParity = lastStep % 2;
                    // Returning here skips the closing counter step, which only the enqueue path
                    // and the exception path reach.
                    return;
                }
                listener.onFailure(toFailure(exception), getBody());
            }
            int a = counterA;
            // end is a + 57.
            int end = (a ^ 0x39) + ((a & 0x39) << 1);
            counterB = end % 128;
            int endParity = end % 2;
        }

        /**
         * The selectors sum to 1, so each call returns a new StringDecoder from newStringDecoder.
         */
        public static StringDecoder getHelper() {
            return (StringDecoder) dispatch(new Object[0], 1654925034, -1654925033, (int) System.currentTimeMillis());
        }

        public static class StringDecoder {

            /**
             * decodeMethodName reads this as a table of successive differences; init sets it when
             * the class loads.
             */
            private static byte[] nameBytes = null;
            private static int KEY = 0;
            private static int decodeBase = 0;
            private static int decodeCounter = 1;
            private static int counterA = 0;
            private static int counterB = 1;
            /**
             * Passed as the second int argument to the reflectively found per-character mapping
             * method.
             */
            private static int counterC = (-386611702);

            static {
                // Runs once at class initialization, before any static member is used.
                init();
            }

            StringDecoder() {}

            /**
             * Picks one of two argument sets by the parity of counterB + 47; with counterB at its
             * initial 1 the sum is 48, so the second set is used. The nested comparisons reduce
             * each device reading (CPU time, minimum volume, a degree conversion) to -1, 0 or 1.
             * The result is interned so that equal texts share one instance.
             */
            @Override
            public String toString() {
                int m = 2 % 2;
                int next = counterB + 47;
                counterA = next % 128;
                int parity = next % 2;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object decoded;
                if (parity != 0) {
                    float minVolume = AudioTrack.getMinVolume();
                    // Java uses only the low five bits of an int shift count, so a count of -1
                    // acts as 31.
                    int length = 98 >>> (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(1);
                    int shift = 50 % (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(5532 << (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1), length,
                            "",
                            true, shift, out);
                    decoded = out[0];
                } else {
                    float minVolume = AudioTrack.getMinVolume();
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 60;
                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int shift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 26;
                    Object[] out = new Object[1];
                    decodeString(182 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), length,
                            "",
                            false, shift, out);
                    decoded = out[0];
                }
                String s = ((String) decoded).intern();
                int after = counterA + 21;
                counterB = after % 128;
                // counterA was set to 48 above, so after is 69, which is odd, and s is returned.
                if (after % 2 == 0) {
                    throw null;
                }
                return s;
            }

            /**
             * With counterB at 1, next is 126, which is even, so the new handler is returned.
             */
            public PaymentRequestHandler createHost() {
                int m = 2 % 2;
                PaymentRequestHandler host = new PaymentRequestHandler();
                int next = counterB + 125;
                counterA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return host;
            }

            /**
             * Shifts each char, maps it through a reflectively resolved helper, then optionally
             * rotates and reverses the result; the decoded string is stored in out[0].
             */
            private static void decodeString(int charSeed, int byteSeed, String raw, boolean decrypt, int shift, Object[] out) {
                // Every Throwable, including checked ones from reflection, leaves through rethrow
                // without being declared.
                try {
                    int limit = 2 % 2;
                    char[] src = (char[]) (raw != null ? raw.toCharArray() : raw);
                    // The cursor carries index, current char and offset. The reflective step
                    // method receives it and must advance index, or the loops below never end.
                    ByteCursor cur = new ByteCursor();
                    char[] result = new char[byteSeed];
                    cur.index = 0;
                    Throwable failure;
                    decoding:
                    while (true) {
                        if (cur.index >= byteSeed) {
                            if (shift > 0) {
                                int next = decodeBase + 75;
                                decodeCounter = next % 128;
                                int parity = next % 2;
                                cur.offset = shift;
                                char[] tmp = new char[byteSeed];
                                System.arraycopy(result, 0, tmp, 0, byteSeed);
                                // These two copies rotate left by offset; for example, "abcde"
                                // with shift 2 becomes "cdeab". A shift larger than byteSeed makes
                                // arraycopy throw IndexOutOfBoundsException.
                                System.arraycopy(tmp, 0, result, byteSeed - cur.offset, cur.offset);
                                System.arraycopy(tmp, cur.offset, result, 0, byteSeed - cur.offset);
                            }
                            // Reverses the text, so "cdeab" becomes "baedc", and moves the cursor
                            // forward through the same reflective step each time.
                            if (decrypt) {
                                char[] tmp = new char[byteSeed];
                                cur.index = 0;
                                while (cur.index < byteSeed) {
                                    int next = decodeBase + 77;
                                    decodeCounter = next % 128;
                                    int parity = next % 2;
                                    tmp[cur.index] = result[byteSeed - cur.index - 1];
                                    try {
                                        Object[] cursorArgs = new Object[2];
                                        cursorArgs[1] = cur;
                                        cursorArgs[0] = cur;
                                        // Resolved methods are cached under int keys, so each is
                                        // looked up only once. Both loops share the cursor-step
                                        // entry.
                                        Object method = ReflectionCache.cache.get(1835640038);
                                        if (method == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                                    TextUtils.indexOf("", '0') + 1538,
                                                    10 - (ViewConfiguration.getEdgeSlop() >> 16));
                                            byte low = (byte) -1;
                                            byte high = (byte) -low;
                                            Object[] name = new Object[1];
                                            decodeMethodName(low, high, (byte) (high - 1), name);
                                            // getMethod finds only public methods, including
                                            // inherited ones.
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.cache.put(1835640038, method);
                                        }
                                        ((Method) method).invoke(null, cursorArgs);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break decoding;
                                    }
                                }
                                result = tmp;
                            }
                            out[0] = new String(result);
                            return;
                        }
                        cur.current = src[cur.index];
                        // The char cast keeps the low 16 bits of the sum; for example, 'A' (65)
                        // with charSeed 3 gives 68.
                        result[cur.index] = (char) (charSeed + cur.current);
                        int position = cur.index;
                        char c = result[position];
                        int key = counterC;
                        char charValue;
                        try {
                            Object[] charArgs = new Object[2];
                            charArgs[1] = key;
                            charArgs[0] = (int) c;
                            Object method = ReflectionCache.cache.get(-1774965366);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (10693
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        (android.os.Process.myTid() >> 22) + 236,
                                        27 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(low, high, (byte) high, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(-1774965366, method);
                            }
                            // The boxed result must be a Character; any other type throws
                            // ClassCastException, which ends decoding through the catch.
                            charValue = (Character) ((Method) method).invoke(null, charArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        result[position] = charValue;
                        try {
                            Object[] cursorArgs = new Object[2];
                            cursorArgs[1] = cur;
                            cursorArgs[0] = cur;
                            Object method = ReflectionCache.cache.get(1835640038);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass((char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        1537 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        10 - Color.argb(0, 0, 0, 0));
                                byte low = (byte) -1;
                                byte high = (byte) -low;
                                Object[] name = new Object[1];
                                decodeMethodName(low, high, (byte) (high - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1835640038, method);
                            }
                            ((Method) method).invoke(null, cursorArgs);
                            // The loop moves to the next character only after the cursor step
                            // succeeds.
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Unwrapping it means callers see the original
                    // exception, and other failures are thrown as they are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Builds a method name from the byte table; the result is stored in out[0].
             */
            private static void decodeMethodName(short start, int offset, byte length, Object[] out) {
                // The output holds count + 1 bytes, where count is four times length.
                int count = length * 4;
                int index = start + 4;
                // The first byte is 109 - offset, lowered by count when no table is loaded. Each
                // later byte subtracts the next table entry, with reading starting at index start
                // + 5.
                int value = 109 - offset;
                byte[] table = nameBytes;
                byte[] bytes = new byte[count + 1];
                int position = -1;
                if (table == null) {
                    value += -count;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == count) {
                        // This String constructor builds each char from the high byte 0 and the
                        // byte's unsigned value, so every char falls in the range 0..255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value += -table[index];
                }
            }

            /**
             * Called only from the static initializer; it sets the difference table and KEY.
             */
            static void init() {
                nameBytes = new byte[]{};
                KEY = 105;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // At the call site T is inferred as RuntimeException, so checked throwables pass
                // unchecked. The RuntimeException return type lets callers write throw
                // rethrow(...) so the compiler sees that the code path ends.
                throw (T) thrown;
            }
        }
    }

}
