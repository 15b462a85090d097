/*
 * Declares a Retrofit POST endpoint that takes its full URL, headers and JSON body per call, plus
 * a nested task that builds such a call and reports the outcome to a ResponseCallback. execute
 * takes the service and URL from ServiceLocator, builds headers and asks validateBody for an early
 * result. When validateBody returns null, the call is enqueued and the asynchronous response or
 * throwable is turned into a JSONObject or a Failure. Those conversions go through dispatch, which
 * picks a helper from the sum of two integer keys. A nested decoder class builds strings through
 * reflected helper methods, and static counters are rewritten by most of these methods.
 */
package app.payment;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Url;


import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrofit builds the implementation of this interface at runtime; the task below only calls
 * sendRequest on the instance that the account pool hands out.
 */
public interface RequestService {
    @POST
    Call<ResponseBody> sendRequest(@Url String path, @HeaderMap Map<String, String> headers, @Body JSONObject requestBody);

    /**
     * Sends one request built from a JSON body and routes the result to a ResponseCallback
     * together with the caller's Section; it relies on buildHeaders, validateBody, readResponse,
     * handleResult and toFailure.
     */
    class RequestTask extends BaseRequest {
        RequestTask() {
        }

        /**
         * Key sum 63867298 + (-63867296) = 2, so dispatch runs createDecoder; the timestamp passed
         * as the third key has no effect on the choice.
         */
        public static ConstantDecoder getDecoder() {
            return (ConstantDecoder) dispatch(new Object[0], 63867298, -63867296,
                    (int) System.currentTimeMillis());
        }

        /**
         * Produces strings by running stored character data through a table-driven pair
         * substitution, with the per-character helpers found by reflection and kept in
         * ReflectionCache.methods.
         */
        public static class ConstantDecoder {
            /**
             * indexA, indexB, countA and countB are counters kept modulo 128 that the decoder
             * methods rewrite on each call; their parity picks between branches in several places.
             */
            private static int indexA = 0;
            /**
             * Set to an empty array by initKeys; decodeBytes reads from it when it has more than
             * one byte to produce.
             */
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int indexB = 1;
            private static int countA = 0;
            private static int countB = 1;
            /**
             * Passed through the same reflected character helper as the table entries; the result
             * becomes the grid width used to turn a row and column into a table index.
             */
            private static char seedChar = '\ud9c0';
            /**
             * Substitution table read in row-major order with the width derived from seedChar;
             * decodeString maps every entry through the reflected helper before using it.
             */
            private static char[] cipherTable = (char[]) (new char[]{});

            static {
                // Runs when the class is initialised, so keyBytes and keyOffset are set before any
                // decode call can reach decodeBytes.
                initKeys();
            }

            ConstantDecoder() {
            }

            /**
             * Builds its result with decodeString, whose shift and length arguments come from View
             * and ViewConfiguration calls; both return paths give back the same interned string.
             */
            @Override
            public String toString() {
                int position = 2 % 2;
                int token = countA + 57;
                countB = (token) % 128;
                int check = 0 % 2;
                Object[] result = new Object[1];
                if (check == token % 2) {
                    decodeString((String) "",
                            (byte) (View.resolveSizeAndState(0, 1, 1) * 41),
                            (int) ((37) >>> ViewConfiguration.getFadingEdgeLength() %
                                    79),
                            result);
                } else {
                    decodeString((String) "",
                            (byte) (79 - View.resolveSizeAndState(0, 0, 0)),
                            (int) (105 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                            result);
                }
                int out = countA + 55;
                countB = out % 128;
                if (out % 2 == 0) {
                    return ((String) result[0]).intern();
                } else return ((String) result[0]).intern();
            }

            /**
             * Returns a fresh RequestTask while moving countA to (countB + 83) % 128.
             */
            public RequestTask createTask() {
                int position1 = 2 % 2;
                RequestTask task = new RequestTask();
                int token1 = countB + 83;
                countA = token1 % 128;
                if (token1 % 2 != 0) {
                    int trap = 59 / 0;
                }
                return task;
            }

            // Decodes an obfuscated constant; the helper methods it needs are looked up by reflection and cached.
            private static void decodeString(String input, byte shift, int length, Object[] output) {
                // Every throwable, checked ones included, leaves through rethrow at the end, so
                // callers get the original exception without a throws clause.
                try {
                    int position = 2 % 2;
                    Object chars;
                    // A null input skips toCharArray and leaves source null, so later reads of
                    // source would fail for a positive length.
                    if (input != null) {
                        int token = indexA + 97;
                        indexB = token % 128;
                        if (token % 2 == 0) {
                            input.toCharArray();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars = input.toCharArray();
                    } else {
                        chars = input;
                    }
                    char[] source = (char[]) chars;
                    // Holds the current pair position, the two characters and their row and column
                    // values, which the reflected helpers read and update.
                    DecodeState state = new DecodeState();
                    char[] table = cipherTable;
                    Throwable failure;
                    decode:
                    {
                        // Builds a mapped copy of the table instead of changing cipherTable, so
                        // the stored static table stays as it is between calls.
                        if (table != null) {
                            int token = indexB + 125;
                            indexA = token % 128;
                            int check = token % 2;
                            int size = table.length;
                            char[] mapped = new char[size];
                            int index = 0;
                            while (index < size) {
                                int token1 = indexA + 15;
                                indexB = token1 % 128;
                                if (token1 % 2 == 0) {
                                    char c = table[index];
                                    char value;
                                    try {
                                        Object[] args = {(int) c};
                                        // All character mappings share the cache key -1835725629;
                                        // only the first call per process loads the class and
                                        // looks up the method, and later calls reuse the stored
                                        // Method.
                                        Object method = ReflectionCache.methods.get(-1835725629);
                                        if (method == null) {
                                            char classKey = (char) (10693 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            float complex = TypedValue.complexToFloat(0);
                                            Class type = (Class) ReflectionCache.loadClass(classKey,
                                                    237 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1),
                                                    27 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            Object[] name = new Object[1];
                                            decodeBytes(zero, one, (byte) -one, name);
                                            // The looked-up method takes one int and returns a
                                            // Character; it is invoked as static, hence the null
                                            // receiver.
                                            method = type.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(-1835725629, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    mapped[index] = value;
                                    index >>>= 1;
                                    continue;
                                }
                                // Main mapping path: each table entry is widened to int, passed to
                                // the cached helper and written to the same index of mapped.
                                char c = table[index];
                                char value;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = ReflectionCache.methods.get(-1835725629);
                                    if (method == null) {
                                        char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10693);
                                        int nameKey = 236 - (ViewConfiguration.getTapTimeout() >> 16);
                                        float friction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) ReflectionCache.loadClass(classKey, nameKey,
                                                28 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(zero, one, (byte) -one, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-1835725629, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                mapped[index] = value;
                                index++;
                            }
                            // From here on table refers to the mapped copy, so every index
                            // computed below reads mapped values.
                            table = mapped;
                        }
                        // The width comes from seedChar through the same cached helper; a zero
                        // width would make the % width steps below throw ArithmeticException.
                        char seed = seedChar;
                        char width;
                        try {
                            Object[] args = {(int) seed};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                float friction = ViewConfiguration.getScrollFriction();
                                char classKey = (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 10692);
                                int nameKey = 236 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(classKey, nameKey,
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 26);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, one, (byte) -one, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // An odd length leaves the last character outside the pairs; for length 7,
                        // evenLength is 6 and resultBuilder[6] = source[6] - shift, while pairs
                        // cover indexes 0 to 5.
                        char[] resultBuilder = new char[length];
                        int evenLength;
                        if (length % 2 != 0) {
                            evenLength = length - 1;
                            resultBuilder[evenLength] = (char) (source[evenLength] - shift);
                        } else {
                            evenLength = length;
                        }
                        // Reads source two characters at a time; state.pos always moves by 2, so
                        // with an even evenLength the pair never goes past it.
                        if (evenLength > 1) {
                            state.pos = 0;
                            int token = indexB + 43;
                            indexA = token % 128;
                            int check = token % 2;
                            while (state.pos < evenLength) {
                                state.first = source[state.pos];
                                state.second = source[state.pos + 1];
                                // A pair of equal characters is not looked up in the table; both
                                // are just reduced by shift.
                                if (state.first == state.second) {
                                    int token1 = indexB + 85;
                                    indexA = token1 % 128;
                                    int check1 = token1 % 2;
                                    resultBuilder[state.pos] = (char) (state.first - shift);
                                    resultBuilder[state.pos + 1] = (char) (state.second - shift);
                                } else {
                                    int located;
                                    try {
                                        // The cached method under key 1876206984 takes the state
                                        // object and width in a fixed 13-argument order and
                                        // returns an int compared with state.secondColumn below.
                                        Object[] args = {state, state, (int) width, state, state, (int) width,
                                                state, state, (int) width, state, state, (int) width, state};
                                        Object method = ReflectionCache.methods.get(1876206984);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass((char) (36303
                                                    - Gravity.getAbsoluteGravity(0, 0)),
                                                    898 - TextUtils.indexOf("", "", 0),
                                                    10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                            byte zero = (byte) 0;
                                            byte same = (byte) zero;
                                            Object[] name = new Object[1];
                                            decodeBytes(zero, same, (byte) (same - 1), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.methods.put(1876206984, method);
                                        }
                                        located = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    // When the returned value matches secondColumn, another
                                    // reflected call (key 2014380263) gives the index of the first
                                    // output character and the second comes straight from the
                                    // second position.
                                    if (located == state.secondColumn) {
                                        int token1 = indexB + 49;
                                        indexA = token1 % 128;
                                        int check1 = token1 % 2;
                                        int sourceIndex;
                                        try {
                                            Object[] args = {state, state, (int) width, (int) width, state, state,
                                                    (int) width, (int) width, state, (int) width, state};
                                            Object method = ReflectionCache.methods.get(2014380263);
                                            if (method == null) {
                                                char classKey = (char) (-16753265 - Color.rgb(0, 0, 0));
                                                int nameKey = (KeyEvent.getMaxKeyCode() >> 16) + 155;
                                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                method = ((Class) ReflectionCache.loadClass(classKey, nameKey,
                                                        24 - (actionTimeout < 0L ? -1
                                                        : actionTimeout == 0L ? 0 : 1)))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                        int.class, Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionCache.methods.put(2014380263, method);
                                            }
                                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break decode;
                                        }
                                        // Row-major index: with width 5, row 2 and column 3 give 2
                                        // * 5 + 3 = 13.
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        resultBuilder[state.pos] = table[sourceIndex];
                                        resultBuilder[state.pos + 1] = table[secondIndex];
                                    } else if (state.firstRow == state.secondRow) {
                                        // Adding width - 1 before % keeps the value non-negative:
                                        // with width 5, column 0 becomes (0 + 4) % 5 = 4 and
                                        // column 3 becomes 2.
                                        state.firstColumn = (state.firstColumn + width - 1) % width;
                                        state.secondColumn = (state.secondColumn + width - 1) % width;
                                        int firstIndex = state.firstRow * width + state.firstColumn;
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        resultBuilder[state.pos] = table[firstIndex];
                                        resultBuilder[state.pos + 1] = table[secondIndex];
                                    } else {
                                        int firstIndex = state.firstRow * width + state.secondColumn;
                                        int secondIndex = state.secondRow * width + state.firstColumn;
                                        resultBuilder[state.pos] = table[firstIndex];
                                        resultBuilder[state.pos + 1] = table[secondIndex];
                                    }
                                }
                                state.pos += 2;
                            }
                        }
                        // Every output character, the odd trailing one included, is XORed with the
                        // same 16-bit constant after the pair step.
                        int n = 0;
                        while (n < length) {
                            resultBuilder[n] ^= 0x359a;
                            n++;
                            int base = indexB + 7;
                            indexA = base % 128;
                            int b1 = base % 2;
                        }
                        // The string goes back through output[0] because the method returns void;
                        // callers read result[0] after the call.
                        output[0] = new String(resultBuilder);
                        return;
                    }
                    // Reflection wraps helper exceptions, so the cause is thrown when present;
                    // otherwise the caught throwable itself is thrown.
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
             * Builds a string of length * 2 + 1 bytes, starting at 105 - scale * 4 and adding one
             * keyBytes entry before each later byte, from index offset + 5 onward.
             */
            private static void decodeBytes(int length, short scale, byte offset, Object[] output) {
                int index = offset + 4;
                // With length 0 the array holds one byte and the loop returns before reading key,
                // so an empty keyBytes is never indexed in that case.
                int size = length * 2 + 1;
                int value = 105 - scale * 4;
                byte[] key = keyBytes;
                byte[] tempArray = new byte[size];
                int count = 0;
                // Without a key the starting value becomes index + size instead; a size above 1
                // would then fail at key[index].
                if (key == null) {
                    value = index + size;
                }
                while (true) {
                    int next = count + 1;
                    index++;
                    tempArray[count] = (byte) value;
                    if (next == size) {
                        // This String constructor takes a high byte, here 0, so each byte becomes
                        // one char in the range 0 to 255.
                        output[0] = new String(tempArray, 0);
                        return;
                    }
                    value += key[index];
                    count = next;
                }
            }

            /**
             * Called once from the static initializer; calling it again resets keyBytes and
             * keyOffset to the same values.
             */
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 50;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Generic type erasure turns the cast into a no-op, so the original throwable
                // propagates unchanged, and the RuntimeException return type lets callers write
                // throw rethrow(...).
                throw (T) thrown;
            }
        }

        // Selects the operation to run from the three keys.
        private static Object dispatch(Object[] params, int start, int end, int step) {
            // dispatch takes params unchanged and hands them to the selected helper, which casts
            // the entries to the types it expects.
            int notEnd = ~end;
            int mixed = ~step | notEnd;
            int notStart = ~start;
            // Bit by bit the expression reduces to start + end, and step cancels out: keys
            // 1127510630 and -1127510627 give 3 (readBody), 41022620 and -41022619 give 1
            // (exceptionFailure), equal and opposite keys give 0 (the default, responseFailure).
            int sel = start * -112 + end * -112 + (~mixed | start) * 226
                    + (~(start | mixed) | (~(end | notStart) | ~(notStart | step))) * -113
                    + ~(notEnd | step) * 113;
            switch (sel) {
                case 1:
                    return exceptionFailure(params);
                case 2:
                    return createDecoder(params);
                case 3:
                    return readBody(params);
                default:
                    return responseFailure(params);
            }
        }

        /**
         * Keys sum to 3, so dispatch runs readBody, which calls readResponse and rethrows its
         * ResponseException unchanged for onResponse to catch.
         */
        private static JSONObject readJson(RequestTask task, Response<ResponseBody> response) throws BaseRequest.ResponseException {
            return (JSONObject) dispatch(new Object[]{task, response}, 1127510630, -1127510627,
                    (int) System.currentTimeMillis());
        }

        /**
         * Expects params[0] to be the task and params[1] a Retrofit Response; reached for
         * responses that are not successful.
         */
        private static Object responseFailure(Object[] params) {
            RequestTask self = (RequestTask) params[0];
            Response r = (Response) params[1];
            int position4 = 2 % 2;
            // The bitwise steps compute sequence + 11: with sequence 1, lastState becomes 12.
            int token = sequence;
            int token4 = token ^ 11;
            int token5 = (token & 11) << 1;
            int token6 = ((token4 | token5) << 1) - (token5 ^ token4);
            lastState = token6 % 128;
            int position5 = token6 % 2;
            // handleResult turns the response into a Failure, and that object is handed back
            // through dispatch to the callback.
            Failure failure = self.handleResult(r);
            if (position5 != 0) {
                int trap = 31 / 0;
            }
            int token7 = sequence;
            int token8 = ((token7 | 51) << 1) - (token7 ^ 51);
            lastState = token8 % 128;
            if (token8 % 2 != 0) {
                int trap = 36 / 0;
            }
            return failure;
        }

        /**
         * Expects the task and a successful Response in params; the body is parsed by
         * readResponse.
         */
        private static Object readBody(Object[] params) {
            try {
                RequestTask self = (RequestTask) params[0];
                Response r = (Response) params[1];
                int position2 = 2 % 2;
                int token2 = lastState;
                // Because ~-x equals x - 1, this works out to lastState + 93, so lastState 0 gives
                // sequence 93.
                int token3 = ((token2 | 93) << 1) - ~-(token2 ^ 93) - 1;
                sequence = (token3) % 128;
                int check = token3 % 2;
                JSONObject result = self.readResponse(r);
                int token = lastState;
                int masked = token & 31;
                int token1 = (token ^ 31 | masked) << 1;
                int token4 = -((token | 31) & ~masked);
                int token5 = (token1 ^ token4) + ((token4 & token1) << 1);
                sequence = token5 % 128;
                if (token5 % 2 == 0) {
                    throw null;
                }
                return result;
            } catch (Throwable thrown) {
                // rethrow keeps the checked ResponseException from readResponse intact, so
                // readJson's throws clause matches what can really escape.
                throw rethrow(thrown);
            }
        }

        /**
         * Expects the task and the Throwable from Retrofit's onFailure, and turns it into a
         * Failure through toFailure.
         */
        private static Object exceptionFailure(Object[] params) {
            RequestTask self = (RequestTask) params[0];
            Throwable t = (Throwable) params[1];
            int position = 2 % 2;
            int token = lastState;
            int masked = token & 41;
            int token1 = ((token ^ 41 | masked) << 1) - ((token | 41) & ~masked);
            sequence = (token1) % 128;
            int check = token1 % 2;
            Failure failure = self.toFailure(t);
            if (check == 0) {
                int trap = 71 / 0;
            }
            return failure;
        }

        /**
         * Ignores params and returns a new ConstantDecoder; getDecoder reaches it with key sum 2.
         */
        private static Object createDecoder(Object[] params) {
            int position3 = 2 % 2;
            ConstantDecoder result = new ConstantDecoder();
            int token3 = lastState;
            // token4 is 2 * (lastState | 7) and token5 is -(lastState ^ 7); their sum is lastState
            // + 7, so 0 gives sequence 7.
            int token4 = (token3 ^ 7 | token3 & 7) << 1;
            int token5 = -(~token3 & 7 | token3 & ~7);
            int token6 = (token4 ^ token5) + ((token5 & token4) << 1);
            sequence = token6 % 128;
            if (token6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }

        /**
         * Either reports the outcome at once or later on Retrofit's callback thread, never both;
         * section is passed through to onSuccess unchanged.
         */
        public void execute(ResponseCallback callback, JSONObject body, Section section) {
            int position = 2 % 2;
            int token = sequence;
            // Uses a + b = (a ^ b) + 2 * (a & b): with sequence 1, lastState becomes 76.
            int token1 = (token ^ 75) + ((token & 75) << 1);
            lastState = token1 % 128;
            int check = token1 % 2;
            try {
                // The service comes from the account pool and the URL from the feature factory
                // using ApiPaths.SEND_PATH, so both must be set up before execute runs.
                RequestService service = ServiceLocator.getAccountPool().getService(RequestService.class);
                String path = ServiceLocator.getFeatureFactory().buildUrl(ApiPaths.SEND_PATH);
                // Headers are derived from the same body that is sent, so it is read here before
                // the call is built.
                Map<String, String> headers = buildHeaders(body);
                Call<ResponseBody> call = service.sendRequest(path, headers, body);
                // validateBody sees the serialized body and the final URL of the built request; a
                // null result means the request must go out, while anything else is the result to
                // report without sending.
                Object responseData = validateBody(body.toString(), call.request().url().toString());
                // Only this branch sends anything; enqueue returns at once and the outcome arrives
                // later through the anonymous callback.
                if (responseData == null) {
                    call.enqueue(new Callback<ResponseBody>() {
                        // pending and phase are counters belonging to this callback class alone,
                        // rewritten on each callback, separate from sequence and lastState.
                        private static int pending;
                        private static int phase = 1;

                        // Splits on response.isSuccessful(): success bodies go through readJson to
                        // onSuccess, everything else through responseFailure to onFailure.
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int position1 = 2 % 2;
                            // token3 is token2 - 1 since ~x + 2x = x - 1, so pending becomes
                            // (phase + 83) % 128; with phase 1 that is 84.
                            int token1 = phase;
                            int token2 = (token1 ^ 84) + ((token1 & 84) << 1);
                            int token3 = ~token2 + (token2 << 1);
                            pending = (token3) % 128;
                            int position2 = token3 % 2;
                            try {
                                if (position2 != 0) {
                                    response.isSuccessful();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                if (response.isSuccessful()) {
                                    int token4 = pending + 123;
                                    phase = token4 % 128;
                                    int check1 = token4 % 2;
                                    // readJson can throw ResponseException when the body can't be
                                    // read; it is caught below, so onSuccess is skipped and
                                    // onFailure gets the carried Failure.
                                    JSONObject json = readJson(RequestTask.this, response);
                                    callback.onSuccess(json, section);
                                    int token5 = phase;
                                    int token6 = ((token5 | 82) << 1) - (token5 ^ 82) - 1;
                                    pending = token6 % 128;
                                    int check2 = token6 % 2;
                                } else {
                                    // Equal and opposite keys sum to 0, which selects the default
                                    // branch, responseFailure, and its handleResult output.
                                    callback.onFailure((Failure) dispatch(
                                            new Object[]{RequestTask.this, response},
                                            1414724211, -1414724211, (int) System.currentTimeMillis()
                                    ));
                                    int token5 = phase;
                                    int masked = token5 & 35;
                                    int token6 = masked - ~(token5 ^ 35 | masked) - 1;
                                    pending = token6 % 128;
                                    int check2 = token6 % 2;
                                }
                                int token7 = pending;
                                int token8 = token7 ^ 35;
                                int token9 = (token7 & 35 | token8) << 1;
                                int token10 = -token8;
                                int token11 = (token9 ^ token10) + ((token9 & token10) << 1);
                                phase = token11 % 128;
                                int check3 = token11 % 2;
                            } catch (BaseRequest.ResponseException responseException) {
                                // The exception carries a ready Failure, so no conversion through
                                // dispatch is needed here.
                                callback.onFailure(responseException.getFailure());
                            }
                            int token12 = pending;
                            int token13 = ((token12 | 69) << 1) - (token12 ^ 69);
                            phase = token13 % 128;
                            int check4 = token13 % 2;
                        }

                        // Retrofit calls this for transport errors or when request building fails,
                        // so no Response exists and the throwable is converted instead.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            int position4 = 2 % 2;
                            int token7 = pending + 79;
                            phase = token7 % 128;
                            int position5 = token7 % 2;
                            // Keys sum to 41022620 - 41022619 = 1, so dispatch runs
                            // exceptionFailure, which calls toFailure on the throwable.
                            callback.onFailure((Failure) dispatch(new Object[]{RequestTask.this, throwable}, 41022620, -41022619, (int) System.currentTimeMillis()));
                            int token8 = pending + 65;
                            phase = token8 % 128;
                            if (token8 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                        }
                    });
                    int token2 = sequence;
                    // (a & b) + (a | b) equals a + b, so lastState becomes sequence + 105.
                    int token3 = (token2 & 106) + (token2 | 106) - 1;
                    lastState = token3 % 128;
                    int check1 = token3 % 2;
                } else {
                    // validateBody gave a result, so nothing is enqueued and the callback is
                    // called on the current thread before execute returns.
                    int token2 = sequence;
                    int token3 = token2 & 81;
                    int token4 = ((token2 ^ 81 | token3) << 1) - ((token2 | 81) & ~token3);
                    int token5 = token4 % 128;
                    lastState = token5;
                    int check1 = token4 % 2;
                    // A Failure result goes to onFailure; any other result is cast to String and
                    // parsed as the success JSON.
                    if (!(responseData instanceof Failure)) {
                        // A string that is not valid JSON throws JSONException here, which the
                        // catch below wraps in a RuntimeException.
                        callback.onSuccess(new JSONObject((String) responseData), section);
                        int token6 = lastState;
                        int token7 = token6 & 11;
                        int token8 = (token6 | 11) & ~token7;
                        int token9 = token7 << 1;
                        int token10 = ((token8 | token9) << 1) - (token8 ^ token9);
                        sequence = token10 % 128;
                        int check2 = token10 % 2;
                    } else {
                        token5 += 41;
                        sequence = token5 % 128;
                        int check2 = token5 % 2;
                        // The Failure from validateBody is passed on unchanged.
                        callback.onFailure((Failure) responseData);
                        if (check2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int token6 = sequence;
                        int token7 = token6 & 53;
                        int token8 = ((token6 | 53) & ~token7) + (token7 << 1);
                        lastState = token8 % 128;
                        int check3 = token8 % 2;
                    }
                    int token11 = lastState;
                    int token12 = (token11 & ~91 | ~token11 & 91) - ~((token11 & 91) << 1) - 1;
                    sequence = token12 % 128;
                    int check4 = token12 % 2;
                    return;
                }
            } catch (NetworkException ex) {
                // Only NetworkException thrown from the synchronous steps above ends up here;
                // errors during the async call arrive through the callback's onFailure.
                callback.onFailure(toFailure(ex));
            } catch (JSONException ex) {
                // JSONException can only come from parsing validateBody's string result, and it
                // leaves execute unchecked after wrapping.
                throw new RuntimeException(ex);
            }
            // The usual enqueue branch falls through to here, while the branch that reports
            // validateBody's result returns earlier.
            int token35 = lastState;
            int token36 = token35 & 67;
            int token37 = (token35 | 67) & ~token36;
            int token38 = -(-(token36 << 1));
            int token39 = (token37 & token38) + (token37 | token38);
            sequence = token39 % 128;
            if (token39 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same erasure trick as in ConstantDecoder: any throwable is rethrown as it is, and
            // the return type allows throw rethrow(...) in expressions.
            throw (T) thrown;
        }

        /**
         * sequence and lastState are rewritten by execute and by the dispatch helpers; in the
         * updates traced above each new value is a non-negative sum taken modulo 128, so it stays
         * within 0 to 127.
         */
        private static int sequence = 1;
        private static int lastState = 0;
    }
}
