/*
 * Sends a JSON payload as a POST request and reports the outcome to a listener, and also supplies
 * a helper that turns encoded input into strings. ApiCaller.send creates a proxy for the post
 * method and enqueues the call. On reply it either signals success or passes the Response or
 * Throwable through the static dispatch method, which picks a converter by a key equal to code
 * plus mask. StringDecoder is reached through newDecoder and is used to create ApiCaller
 * instances; it keeps all its state in static fields set once by initKeys. Its decode method maps
 * each input unit, read from the end, through a character table rewritten by one reflectively
 * resolved method, subtracts an offset from another, and caches every Method in ReflectionCache.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Single-endpoint interface; the nested ApiCaller builds its proxy from ApiService10.class.
 */
public interface ApiService10 {

    /**
     * Each call supplies the URL, the header map and the JSON body through the parameter
     * annotations, and the reply comes back as an unparsed ResponseBody.
     */
    @PostRequest
    Call<ResponseBody> post(@RequestUrl String url, @RequestHeaders Map<String, String> headers, @RequestPayload JSONObject body);

    /**
     * Sends one request per send call and reports the result to a ResultListener3, turning errors
     * into Failure values with toFailure and handleResult on this instance.
     */
    class ApiCaller extends BaseRequest {

        private static int cancelState = 0;
        private static int removeState = 1;

        /**
         * arr must hold the ApiCaller first and the argument second, to match the casts in the
         * chosen case. For example, 274491259 + (-274491257) = 2 selects the Response branch,
         * 880271991 + (-880271990) = 1 selects the Throwable branch, and -1458938081 + 1458938081
         * = 0 falls to default.
         */
        public static Object dispatch(Object[] arr, int code, int mask, int seed) {
            // Traced bit by bit, the weighted terms add up to the code bit plus the mask bit, so
            // key always equals code + mask and seed drops out. With bits (code, mask, seed) =
            // (1,0,1) the terms give -55 + 56 = 1, and with (0,0,1) they give -56 + 56 = 0.
            // Passing the current time as seed therefore never changes the branch.
            int key = code * -55 + mask * -55 + (~(code | seed) | mask) * 56 + ~(code | mask) * -56 + (code | ~(mask | ~seed)) * 56;
            Object v0;
            switch (key) {
                // Key 1, used by onFailure: converts a transport Throwable into the listener's
                // Failure via toFailure.
                case 1: {
                    ApiCaller self = (ApiCaller) arr[0];
                    Throwable throwable = (Throwable) arr[1];
                    int remove_state = removeState;
                    int next = ((remove_state ^ 0x65 | remove_state & 0x65) << 1)
                            - ~-(~remove_state & 0x65 | remove_state & ~0x65) - 1;
                    cancelState = next % 128;
                    v0 = self.toFailure(throwable);
                    int state2 = removeState;
                    int next2 = -2 - ~((state2 ^ 0x66) + ((state2 & 0x66) << 1));
                    cancelState = next2 % 128;
                    return v0;
                }
                // Key 2, used by onResponse for non-2xx replies: converts the Response via
                // handleResult.
                case 2: {
                    ApiCaller caller = (ApiCaller) arr[0];
                    Response response = (Response) arr[1];
                    int next = cancelState + 101;
                    removeState = next % 128;
                    v0 = caller.handleResult(response);
                    int next2 = removeState + 53;
                    cancelState = next2 % 128;
                    return v0;
                }
                // Any key other than 1 or 2 returns a new StringDecoder, so callers that cast the
                // result to Failure must pass a code and mask summing to 1 or 2.
                default: {
                    v0 = new StringDecoder();
                    int next = removeState + 71;
                    cancelState = next % 128;
                    return v0;
                }
            }
        }

        /**
         * Package-private; other code obtains instances through StringDecoder.createHandler.
         */
        ApiCaller() {
        }

        /**
         * Posts payload to the path resolved by typeKey, with headers built from the same payload,
         * and returns at once. enqueue delivers the outcome later to one of the Callback methods.
         */
        public void send(ResultListener3 listener, JSONObject payload) {
            try {
                ServiceLocator.getAccountPool().create(ApiService10.class)
                        .post(typeKey(ApiPaths.ENDPOINT), buildHeaders(payload), payload)
                        .enqueue(new Callback<ResponseBody>() {

                    private static int callbackState = 1;
                    private static int callbackRemoveState = 0;

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int remove_state = callbackRemoveState;
                        int low = remove_state & 0x47;
                        int high = remove_state | 0x47;
                        int next = (low ^ high) + ((high & low) << 1);
                        callbackState = next % 128;
                        // isSuccessful holds for HTTP 2xx codes; only then does onSuccess run, and
                        // the body is not read.
                        if (response.isSuccessful()) {
                            int next2 = -2 - ~(callbackRemoveState + 46);
                            callbackState = next2 % 128;
                            listener.onSuccess();
                            int state = callbackState;
                            int shared = state & 0x45;
                            int next3 = ((state ^ 0x45 | shared) << 1) - ((state | 0x45) & ~shared);
                            callbackRemoveState = next3 % 128;
                        } else {
                            // Non-2xx replies go through dispatch key 2 to handleResult, and its
                            // result is cast to Failure before reaching onError.
                            listener.onError((Failure) dispatch(new Object[]{ApiCaller.this, response}, 274491259, -274491257, (int) System.currentTimeMillis()));
                            int state = callbackState;
                            int shared = state & 0x2d;
                            int doubled = (state ^ 0x2d | shared) << 1;
                            int negated = -((state | 0x2d) & ~shared);
                            int next3 = ((doubled | negated) << 1) - (negated ^ doubled);
                            callbackRemoveState = next3 % 128;
                        }
                        int state = callbackState;
                        int next4 = (state ^ 0x11) + ((state & 0x11) << 1);
                        callbackRemoveState = next4 % 128;
                        if (next4 % 2 != 0) {
                            int trap = 12 / 0;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        int state = callbackState;
                        int doubled = (state ^ 0x15 | state & 0x15) << 1;
                        int negated = -(~state & 0x15 | state & ~0x15);
                        int next = (doubled & negated) + (negated | doubled);
                        callbackRemoveState = next % 128;
                        if (next % 2 != 0) {
                            listener.onError((Failure) dispatch(new Object[]{ApiCaller.this, throwable}, 880271991, -880271990, (int) System.currentTimeMillis()));
                            Object obj = null;
                            obj.hashCode();
                            throw null;
                        }
                        // Reports the converted throwable through dispatch key 1 (880271991 +
                        // -880271990), which reaches toFailure.
                        listener.onError((Failure) dispatch(new Object[]{ApiCaller.this, throwable}, 880271991, -880271990, (int) System.currentTimeMillis()));
                        int remove_state = callbackRemoveState;
                        int next2 = ((remove_state | 0x1f) << 1) - (remove_state ^ 0x1f);
                        callbackState = next2 % 128;
                        if (next2 % 2 == 0) {
                            Object obj = null;
                            obj.hashCode();
                            throw null;
                        }
                    }
                });
                int next = cancelState + 123;
                removeState = next % 128;
            } catch (ServiceException e) {
                listener.onError(toFailure(e));
            }

            int last = -2 - ~(cancelState + 44);
            removeState = last % 128;
            if (last % 2 == 0) {
                int trap = 87 / 0;
            }
        }

        /**
         * code and mask sum to 0, so dispatch takes its default branch and this always returns a
         * new StringDecoder. The first such call also triggers the static initialiser that runs
         * initKeys.
         */
        public static StringDecoder newDecoder() {
            return (StringDecoder) dispatch(new Object[0], -1458938081, 1458938081, (int) System.currentTimeMillis());
        }

        /**
         * Every field is static, so all instances share one set of key bytes, character table,
         * seed and branch flags.
         */
        public static class StringDecoder {
            /**
             * Read from index 3 onward by decode and buildString to build reflective method names;
             * initKeys replaces the whole array.
             */
            private static byte[] keyBytes = null;
            private static int keyBase = 0;

            private static int counterA = 0;
            private static int counterB = 1;

            private static int decodeIndex = 0;
            private static int decodeStep = 1;

            /**
             * decode never writes this field; each call builds a transformed copy into a local
             * array instead.
             */
            private static char[] alphabet = {};
            /**
             * Selects decoding from keyString characters, and is consulted only when useReverse is
             * false.
             */
            private static boolean useForward = true;

            /**
             * Passed to the reflective offset method; the int it returns is subtracted from every
             * decoded char.
             */
            private static int seedValue = 1512733228;

            /**
             * Both flags start true and are not reassigned in this class, so decode takes the
             * ISO-8859-1 byte branch and returns from it.
             */
            private static boolean useReverse = true;

            static {
                // Runs once, when the class is first initialised, so keyBytes is set before any
                // decode or buildString reads it.
                initKeys();
            }

            StringDecoder() {
            }

            /**
             * Interns the decoded text, so repeated calls yield the same String instance for equal
             * content.
             */
            @Override
            public String toString() {
                int next = decodeStep + 45;
                decodeIndex = next % 128;
                int outerIndex = 127 - TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                // decode returns nothing; out is a one-slot holder whose element 0 receives the
                // result.
                decode(outerIndex, null, "", null, out);
                String result = ((String) out[0]).intern();
                int next2 = decodeStep + 99;
                decodeIndex = next2 % 128;
                return result;
            }

            public ApiCaller createHandler() {
                ApiCaller caller = new ApiCaller();
                int next = decodeStep + 83;
                decodeIndex = next % 128;
                return caller;
            }

            // Maps each encoded unit through the (reflectively transformed) alphabet, shifted by a reflectively computed offset.
            private static void decode(int decodeKey, String keyString, String encodedString, int[] encodedInts, Object[] out) {
                try {
                    int next = counterA + 73;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    // ISO-8859-1 maps each char from 0 to 255 to one byte, so bytes has the same
                    // length as encodedString. Java bytes are signed, so values above 127 arrive
                    // negative before decodeKey is added.
                    byte[] bytes = encodedString != null ? encodedString.getBytes("ISO-8859-1") : null;
                    char[] onChars;
                    // Only the branch chosen by the flags reads its input, so non-null input is
                    // needed just for that branch: encodedString for useReverse, keyString for
                    // useForward, and encodedInts otherwise.
                    if (keyString != null) {
                        int next2 = counterB + 31;
                        counterA = next2 % 128;
                        if (next2 % 2 != 0) {
                            keyString.toCharArray();
                            throw null;
                        }
                        onChars = keyString.toCharArray();
                    } else {
                        onChars = null;
                    }

                    Method method;
                    String output;

                    // Shared cursor holding position and length. In the first two branches the
                    // reflective helper moves position forward; only the last branch increments it
                    // itself.
                    DecodeCursor interp = new DecodeCursor();
                    char[] table = alphabet;

                    // Each table char is passed as an int to a static method cached under key
                    // 1253805066, and the returned Character fills the new array.
                    if (table != null) {
                        int len = table.length;
                        char[] newAlph = new char[len];
                        for (int i = 0; i < len; ++i) {
                            char ch = table[i];
                            Object[] param1 = new Object[1];
                            param1[0] = (int) ch;
                            // ReflectionCache.cache maps fixed int keys to Method objects. On a
                            // miss, the class is loaded and the method name is built by
                            // buildString from keyBytes, then stored so later iterations and calls
                            // skip the lookup.
                            method = (Method) ReflectionCache.cache.get(1253805066);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6965), 878 - Color.argb(0, 0, 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 10);
                                byte first = (byte) (keyBytes[3] + 1);
                                byte second = first;
                                Object[] name = new Object[1];
                                buildString(first, second, second, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(1253805066, method);
                            }
                            // A null receiver means the resolved method must be static; the cast
                            // to Character unboxes its result.
                            newAlph[i] = (Character) method.invoke(null, param1);
                        }
                        int next3 = counterB + 107;
                        counterA = next3 % 128;
                        table = newAlph;
                    }

                    // The offset is computed once per decode call from seedValue and applied to
                    // every output char.
                    Object[] param3 = new Object[1];
                    param3[0] = seedValue;
                    method = (Method) ReflectionCache.cache.get(2064782890);
                    if (method == null) {
                        char firstArg = (char) TextUtils.getTrimmedLength("");
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionCache.loadClass(firstArg,
                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 314,
                                29 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                        byte base = keyBytes[3];
                        byte first = (byte) (base + 1);
                        Object[] name = new Object[1];
                        // The third argument is the negated key byte, while the table lookup
                        // passes the incremented byte twice, so the two calls build different
                        // names from the same keyBytes.
                        buildString(first, first, (byte) -base, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(2064782890, method);
                    }
                    int offset = (Integer) method.invoke(null, param3);

                    // Input is read from the end: for a three-byte input, position 0 takes
                    // bytes[2] and position 2 takes bytes[0], so the output is reversed. Each byte
                    // plus decodeKey must be a valid table index; for example, byte 5 with key 127
                    // reads table[132], and that char minus offset is stored.
                    if (useReverse) {
                        interp.length = bytes.length;
                        char[] decodedChars = new char[interp.length];
                        interp.position = 0;

                        // The reflectively invoked helper advances the cursor.
                        while (interp.position < interp.length) {
                            int index = bytes[interp.length - 1 - interp.position] + decodeKey;
                            char originalChar = table[index];
                            decodedChars[interp.position] = (char) (originalChar - offset);

                            Object[] param2 = new Object[2];
                            // The cursor is passed as both arguments. The loop ends only because
                            // the helper advances interp.position; this loop never changes it.
                            param2[1] = interp;
                            param2[0] = interp;

                            // Uses the same cache key as the forward branch, so whichever branch
                            // resolves the method first serves both.
                            method = (Method) ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", '0', 0) + 1213, 10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte[] keys = keyBytes;
                                byte first = (byte) (keys[3] + 1);
                                byte count = (byte) keys.length;
                                Object[] name = new Object[1];
                                buildString(first, first, count, name);
                                // Resolved with two Object parameters to match the two-slot
                                // argument array.
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }
                            method.invoke(null, param2);
                        }
                        output = new String(decodedChars);
                        out[0] = output;
                        return;
                    }

                    // Same reversal as the byte branch, but decodeKey is subtracted from each
                    // keyString char. For example, char code 200 with key 127 reads table[73].
                    if (useForward) {
                        int next3 = counterA + 41;
                        counterB = next3 % 128;
                        interp.length = onChars.length;
                        char[] decodedChars = new char[interp.length];
                        interp.position = 0;

                        while (interp.position < interp.length) {
                            int index = onChars[interp.length - 1 - interp.position] - decodeKey;
                            char originalChar = table[index];
                            decodedChars[interp.position] = (char) (originalChar - offset);

                            Object[] param2 = new Object[2];
                            param2[1] = interp;
                            param2[0] = interp;

                            method = (Method) ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("", 0), 1212 - View.MeasureSpec.getSize(0), View.getDefaultSize(0, 0) + 10);
                                byte[] keys = keyBytes;
                                byte first = (byte) (keys[3] + 1);
                                byte count = (byte) keys.length;
                                Object[] name = new Object[1];
                                buildString(first, first, count, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }

                            method.invoke(null, param2);
                        }
                        output = new String(decodedChars);
                        out[0] = output;
                        return;
                    }

                    // Reads encodedInts in reverse, subtracting decodeKey; each result must be a
                    // valid table index.
                    interp.length = encodedInts.length;
                    char[] decodedChars = new char[interp.length];
                    interp.position = 0;
                    int next3 = counterB + 115;
                    counterA = next3 % 128;

                    while (interp.position < interp.length) {
                        int index = encodedInts[interp.length - 1 - interp.position] - decodeKey;
                        char originalChar = table[index];
                        decodedChars[interp.position] = (char) (originalChar - offset);

                        interp.position++;
                    }

                    output = new String(decodedChars);
                    int next4 = counterA + 1;
                    counterB = next4 % 128;
                    out[0] = output;
                    return;
                } catch (Throwable caught) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the underlying
                    // error. Any other throwable that carries a cause is unwrapped in the same
                    // way.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(caught);
                }
            }

            /**
             * Sets both key fields; it is called from the static initialiser, and calling it again
             * resets them.
             */
            static void initKeys() {
                byte[] initKeyArray = {};

                keyBytes = initKeyArray;
                keyBase = 203;
            }

            /**
             * Produces 1 - 2*intParam1 chars. The first byte is 111 - shParam1, and each later
             * byte adds keyBytes[startIndex] to a running total, starting at index 2*intParam2 +
             * 4. For example, intParam1 = -2 gives five bytes, and intParam2 = -2 starts reading
             * at index 0. intParam1 must be 0 or less so that at least one byte is written, and
             * each stored byte keeps only the low 8 bits.
             */
            private static void buildString(int intParam1, int intParam2, short shParam1, Object[] out) {
                byte[] baseArray = keyBytes;
                int totalLength = 1 - intParam1 * 2;
                int startIndex = intParam2 * 2 + 4;
                int accumulator = 111 - shParam1;
                byte[] tempArray = new byte[totalLength];
                int outIndex;
                if (baseArray == null) {
                    accumulator = startIndex + totalLength;
                    startIndex++;
                    outIndex = 0;
                } else {
                    outIndex = 0;
                }

                while (true) {
                    int nextIndex = outIndex + 1;
                    tempArray[outIndex] = (byte) accumulator;
                    // Stops right after writing the last byte, so keyBytes is read totalLength - 1
                    // times.
                    if (nextIndex == totalLength) {
                        // With high byte 0, this constructor makes each char equal the unsigned
                        // value of its byte.
                        out[0] = new String(tempArray, 0);
                        return;
                    }
                    accumulator += baseArray[startIndex];
                    startIndex++;
                    outIndex = nextIndex;
                }
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to the type variable is unchecked and erased, so checked exceptions
                // pass through undeclared. Callers write throw rethrow(...) so the compiler treats
                // the call site as never completing.
                throw (T) thrown;
            }
        }

    }

}
