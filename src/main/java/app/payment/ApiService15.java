/*
 * Declares a Retrofit endpoint that POSTs a raw body to a caller-supplied URL, and a request
 * handler that sends payment requests through it and reports the outcome to an OperationCallback.
 * handleResponse builds the Call and first asks the inherited resolveLocally for an answer: a
 * non-null answer is reported at once, otherwise the call is enqueued and the Retrofit callbacks
 * report success or a Failure. Failures are built through dispatch, which maps an argument array
 * and three ints to a helper that converts a Response or a Throwable, or to a new HandlerHolder.
 * HandlerHolder builds its toString text by running packed int data through a sixteen-round block
 * routine whose round and key helpers are looked up by reflection and cached. Static counters in
 * each class are rewritten by these methods and shared by every instance.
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
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService15 {
    @POST
    Call<ResponseBody> request(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);


    /**
     * Relies on the inherited configure, typeKey, buildHeaders, loadCached, resolveLocally,
     * getBody, toFailure and handleResult. The constructor is package-private, and
     * HandlerHolder.createHandler returns new instances.
     */
    class ApiRequestHandler extends BaseRequest {
        /**
         * Static state shared by every ApiRequestHandler: flag and counter are overwritten by the
         * arithmetic in the methods below and read back by the next call, so their values depend
         * on the order of calls across all instances and threads.
         */
        private static int flag = 1;
        private static int counter;

        // Routes to one of the helpers below; the target is picked by the selector arithmetic.
        public static Object dispatch(Object[] args, int selector, int a, int b) {

            // The complements feed the bitwise terms of the selector formula. Callers pass the
            // selector and a as fixed pairs, with b taken from the current time.
            int n1 = ~a;
            int n2 = ~b;

            int code = a * -97 +
                    selector * 50 +
                    (~(n1 | n2) | ~(n1 | selector)) * 98 +
                    (~(n2 | ~selector) | n1 | ~(selector | b)) * -49 +
                    (~(selector | a) | ~(b | n1)) * 49;

            // Code 1 expects args to hold the handler and then a Response. Code 2 ignores args and
            // returns a new HandlerHolder. Any other code treats args as the handler and then a
            // Throwable. If args does not match, the casts in the helpers throw
            // ClassCastException.
            switch (code) {
                case 1: return resultFailure(args);
                case 2: {
                    int x = 2 % 2;
                    Object holder = new HandlerHolder();
                    int flag1 = flag;
                    // Only updates counter: with flag at 1, (1 | 79) << 1 is 158 and 1 ^ 79 is 78,
                    // so counter becomes 80.
                    int mixed = ((flag1 | 0x4f) << 1) - (flag1 ^ 0x4f);
                    counter = mixed % 128;
                    int parity = mixed % 2;
                    return holder;
                }
                default: return throwableFailure(args);
            }
        }

        /**
         * Converts a Throwable into a Failure through the handler's inherited toFailure. args[0]
         * must be the ApiRequestHandler and args[1] the Throwable.
         */
        private static Object throwableFailure(Object[] args) {
            ApiRequestHandler handler = (ApiRequestHandler) args[0];
            Throwable t = (Throwable) args[1];
            int x = 2 % 2;
            int flag1 = flag;
            int x1 = flag1 & 0x47;
            int x2 = flag1 ^ 0x47 | x1;
            // Only changes counter: with flag at 1, x1 is 1, x2 is 70 | 1 = 71, and x3 is 70 + 2 =
            // 72, so counter becomes 72.
            int x3 = ((x1 ^ x2) + ((x2 & x1) << 1));
            counter = (x3) % 128;
            int f = x3 % 2;
            Failure failure = handler.toFailure(t);
            if (f != 0) {
                int trap = 73 / 0;
            }
            return failure;
        }

        /**
         * Converts an unsuccessful Response into a Failure through the inherited handleResult,
         * with args laid out as the handler and then the Response. Unlike the Throwable path, it
         * also sets flag to counter plus 31, modulo 128, so the next call on any handler sees a
         * changed flag. For example, with flag at 1, x2 is 1 + 47 = 48, counter becomes 48 and
         * flag becomes 79.
         */
        private static Object resultFailure(Object[] args) {
            ApiRequestHandler handler = (ApiRequestHandler) args[0];
            Response res = (Response) args[1];
            int x = 2 % 2;
            int flag1 = flag;
            int x1 = flag1 & 0x2f;
            int x2 = x1 + (flag1 ^ 0x2f | x1);
            counter = x2 % 128;
            int f = x2 % 2;
            Failure failure = handler.handleResult(res);
            int next = counter + 31;
            flag = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * Carries the packed data and the round-key words that toString uses, and is the object
         * dispatch returns for code 2. Its createHandler method returns a new ApiRequestHandler.
         */
        public static class HandlerHolder {
            /**
             * Byte table that decryptChunk reads as running increments. The static block calls
             * initPool during class initialisation, so these values are set before any member
             * runs.
             */
            private static byte[] pool = null;
            private static int dataKey = 0;
            static void initPool() {
                pool = new byte[]{};
                dataKey = 132;
            }

            static {
                initPool();
            }


            /**
             * Inside HandlerHolder the name counter refers to this field and not to the outer
             * class's counter. createHandler and toString rewrite counter and phase, and
             * decryptString drives stepCounter and stepSeed.
             */
            private static int stepCounter = 0, stepSeed = 1, phase = 0, counter = 1;
            /**
             * Source words for the round keys. decryptString passes each one through a reflected
             * int-to-int method before using it.
             */
            private static int[] dataWords = new int[] {};

            HandlerHolder() {
            }

            /**
             * Returns a fresh handler on each call. The phase arithmetic only updates counter:
             * with phase at 0, next is 125 and counter becomes 125.
             */
            public ApiRequestHandler createHandler() {
                int x = 2 % 2;
                ApiRequestHandler handler = new ApiRequestHandler();
                int next = phase + 125;
                counter = next % 128;
                int parity = next % 2;
                return handler;
            }

            @Override
            public String toString() {
                int x = 2 % 2;
                int next = counter + 25;
                phase = next % 128;
                Object o;
                if (next % 2 != 0) {
                    int length = 86 / Drawable.resolveOpacity(1, 1);
                    int[] data = {};
                    Object[] result = new Object[1];
                    decryptString(length, data, result);
                    o = result[0];
                } else {
                    int length = 90 - Drawable.resolveOpacity(0, 0);
                    int[] data = {};
                    Object[] result = new Object[1];
                    decryptString(length, data, result);
                    o = result[0];
                }
                String s = ((String) o).intern();
                int after = phase + 73;
                counter = after % 128;
                if (after % 2 == 0) {
                    int trap = 88 / 0;
                }
                return s;
            }

            // Decodes a string from block-cipher data; the key words and round helpers are resolved reflectively.
            private static void decryptString(int textLength, int[] data, Object[] result) {
                // Every Throwable reaches the catch at the end, including the one stored in error
                // and rethrown after the labelled block. There it passes to rethrow, which lets
                // checked exceptions leave this method without a throws clause.
                try {
                    int x = 2 % 2;
                    CipherState state = new CipherState();
                    // key holds one 64-bit block as four 16-bit chars. buffer gets two chars per
                    // int in data, so each pair of input ints yields four output chars.
                    char[] key = new char[4];
                    char[] buffer = new char[data.length * 2];
                    int[] words = dataWords;
                    Throwable error;
                    // Breaking out of decode or blocks skips the normal return and lands at the
                    // cause-unwrapping code after the block, with error set. The only normal exit
                    // is the return once every block is processed.
                    decode: {
                        if (words != null) {
                            int length = words.length;
                            int[] converted = new int[length];
                            for (int i = 0; i < length; i++) {
                                int word = words[i];
                                int value;
                                try {
                                    Object[] args = {word};
                                    // Reflected Method objects are cached in
                                    // ReflectionCache.methodCache under fixed int keys. The class
                                    // lookup and name decoding run only while the cache lacks the
                                    // key.
                                    Object method = ReflectionCache.methodCache.get(1629655756);
                                    if (method == null) {
                                        Class clazz = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                                >> 16), 1507 - Color.argb(0, 0, 0, 0),
                                                10 - TextUtils.getCapsMode("", 0, 0));
                                        byte one = (byte) 1;
                                        byte zero = (byte) (one - 1);
                                        Object[] name = new Object[1];
                                        decryptChunk(one, zero, (byte) zero, name);
                                        method = clazz.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(1629655756, method);
                                    }
                                    // Invoking with a null receiver requires a static method. An
                                    // exception thrown by that method arrives wrapped in
                                    // InvocationTargetException, which the code after the decode
                                    // block unwraps through getCause.
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                converted[i] = value;
                            }
                            // Only the length of this converted copy is used afterwards. It sets
                            // the size of mixedKeys, while the contents come from the second
                            // conversion of dataWords below.
                            words = converted;
                        }
                        int length = words.length;
                        int[] mixedKeys = new int[length];
                        int[] source = dataWords;
                        if (source != null) {
                            int next = stepSeed + 43;
                            stepCounter = next % 128;
                            int parity = next % 2;
                            int sourceLength = source.length;
                            int[] converted = new int[sourceLength];
                            for (int i = 0; i < sourceLength; i++) {
                                int step = stepSeed + 29;
                                stepCounter = step % 128;
                                // Both branches convert source[i] in the same way and store the
                                // result at converted[i]. They differ only in how the loadClass
                                // arguments are computed when the cache is empty.
                                if (step % 2 != 0) {
                                    int word = source[i];
                                    int value;
                                    try {
                                        Object[] args = {word};
                                        Object method = ReflectionCache.methodCache.get(1629655756);
                                        if (method == null) {
                                            char c = (char) KeyEvent.keyCodeFromString("");
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            Class clazz = (Class) ReflectionCache.loadClass(c,
                                                    (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 1506,
                                                    10 - TextUtils.getOffsetAfter("", 0));
                                            byte one = (byte) 1;
                                            byte zero = (byte) (one - 1);
                                            Object[] name = new Object[1];
                                            decryptChunk(one, zero, (byte) zero, name);
                                            method = clazz.getMethod((String) name[0], int.class);
                                            ReflectionCache.methodCache.put(1629655756, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    converted[i] = value;
                                } else {
                                    int word = source[i];
                                    int value;
                                    try {
                                        Object[] args = {word};
                                        Object method = ReflectionCache.methodCache.get(1629655756);
                                        if (method == null) {
                                            Class clazz = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                                    >> 8), android.text.AndroidCharacter.getMirror('0') + 1459,
                                                    9 - TextUtils.indexOf("", '0', 0, 0));
                                            byte one = (byte) 1;
                                            byte zero = (byte) (one - 1);
                                            Object[] name = new Object[1];
                                            decryptChunk(one, zero, (byte) zero, name);
                                            method = clazz.getMethod((String) name[0], int.class);
                                            ReflectionCache.methodCache.put(1629655756, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    converted[i] = value;
                                }
                            }
                            source = converted;
                        }
                        // mixedKeys receives every converted source word. The rounds index it up
                        // to 17, so at least 18 words are needed whenever data is non-empty; with
                        // empty data the block loop returns before reading mixedKeys.
                        System.arraycopy(source, 0, mixedKeys, 0, length);
                        state.index = 0;
                        blocks: while (true) {
                            // state.index counts the ints consumed from data, and the reflected
                            // helper advances it after each block. data must have an even length,
                            // since each block reads index and index + 1.
                            if (state.index >= data.length) {
                                // The result takes the first textLength chars of buffer. new
                                // String throws StringIndexOutOfBoundsException if textLength
                                // exceeds buffer's length.
                                result[0] = new String(buffer, 0, textLength);
                                return;
                            }
                            // Each int is split into its high and low 16 bits, which are then
                            // rejoined into the halves. For an int 0x00010002, key[0] is 1, key[1]
                            // is 2, and state.left becomes (1 << 16) + 2 = 65538.
                            key[0] = (char) (data[state.index] >> 16);
                            key[1] = (char) data[state.index];
                            key[2] = (char) (data[state.index + 1] >> 16);
                            key[3] = (char) data[state.index + 1];
                            state.left = (key[0] << 16) + key[1];
                            state.right = (key[2] << 16) + key[3];
                            CipherState.expandKey(mixedKeys);
                            int round = 0;
                            // Each round XORs left with that round's key word, passes it through
                            // mix and the reflected helper, and swaps the halves, so the helper's
                            // result becomes the new right half.
                            while (round < 16) {
                                int step = stepCounter + 45;
                                stepSeed = step % 128;
                                // The even branch adds 75 to round, so that round is the last one
                                // run for this block. The other branch advances round by one.
                                if (step % 2 == 0) {
                                    state.left ^= mixedKeys[round];
                                    int f = CipherState.mix(state.left);
                                    int temp;
                                    try {
                                        // The helper receives state in three slots plus the mixed
                                        // value f. Its int result replaces the right half after
                                        // left takes the old right.
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = f;
                                        args[0] = state;
                                        Object method = ReflectionCache.methodCache.get(-1216112817);
                                        if (method == null) {
                                            char c = (char) (23951 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 155;
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            method = ((Class) ReflectionCache.loadClass(c, offset,
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                    + 22))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1216112817, method);
                                        }
                                        temp = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break blocks;
                                    }
                                    state.left = state.right;
                                    state.right = temp;
                                    round += 75;
                                    continue;
                                }
                                state.left ^= mixedKeys[round];
                                int f = CipherState.mix(state.left);
                                int temp;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = f;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                                >> 16) + 23951), TextUtils.getTrimmedLength("") + 155,
                                                23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, method);
                                    }
                                    temp = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = temp;
                                round++;
                            }

                            // After the rounds, the halves are swapped back and XORed with key
                            // words 16 and 17. leftTmp and rightTmp keep copies of the final
                            // halves.
                            int tmp = state.left;
                            state.left = state.right;
                            state.right = tmp;
                            state.right ^= mixedKeys[16];
                            state.left ^= mixedKeys[17];

                            int leftTmp = state.left;
                            int rightTmp = state.right;

                            // The unsigned shift takes the top 16 bits without sign extension, and
                            // the char cast keeps only the low 16 bits of each value.
                            key[0] = (char) (state.left >>> 16);
                            key[1] = (char) state.left;
                            key[2] = (char) (state.right >>> 16);
                            key[3] = (char) state.right;
                            CipherState.expandKey(mixedKeys);

                            // Output is written at index * 2, so two input ints fill four chars
                            // and the next block starts four chars further on.
                            buffer[state.index * 2] = key[0];
                            buffer[state.index * 2 + 1] = key[1];
                            buffer[state.index * 2 + 2] = key[2];
                            buffer[state.index * 2 + 3] = key[3];
                            // The reflective helper advances state.index to the next block.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1602895181);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                                            + 37546), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 263,
                                            KeyEvent.normalizeMetaState(0) + 10);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decryptChunk(zero, same, (byte) same, name);
                                    method = clazz.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1602895181, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            int step = stepSeed + 123;
                            stepCounter = step % 128;
                            int parity = step % 2;
                        }
                    }
                    // Throwing the cause when one exists surfaces the invoked method's own
                    // exception in place of the reflection wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable failure) {
                    throw rethrow(failure);
                }
            }


            /**
             * Builds len bytes: the first byte is start and each later byte adds the next pool
             * entry to the running total. new String(byte[], int) uses the given high byte, 0
             * here, for every char. In every call in this class c is 0, so len is 1 and the loop
             * returns before reading pool.
             */
            private static void decryptChunk(short a, byte b, int c, Object[] out) {
                byte[] data = pool;
                int start = 113 - a;
                int len = (c * 3) + 1;
                int idx = 4 + (b * 2);

                byte[] local = new byte[len];
                int i;
                if (data == null) {
                    start += len;
                    idx++;
                    i = 0;
                } else {
                    i = 0;
                }
                while (true) {
                    int next = i + 1;
                    local[i] = (byte) start;
                    if (next == len) {
                        out[0] = new String(local, 0);
                        return;
                    }
                    start += data[idx];
                    idx++;
                    i = next;
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Passes an empty array and casts the result, so it relies on this selector pair producing
         * code 2. Any other code would look for a handler in the empty array. The current time is
         * truncated to an int for the last argument.
         */
        public static HandlerHolder obtain() {
            return (HandlerHolder) dispatch(new Object[0], -169888553, 169888555, (int) System.currentTimeMillis());
        }

        ApiRequestHandler() {
        }
        /**
         * Sends one payment request and reports its outcome to callback. The outcome comes at once
         * from resolveLocally when that yields an object, or later from Retrofit. payload supplies
         * the headers and the cached body, and its string form goes to resolveLocally together
         * with the request URL.
         */
        public void handleResponse(String responseJson, String securedBody, final RequestInfo requestInfo, final OperationCallback callback, final JSONObject payload) {
            int x = 2 % 2;
            int entry = flag + 51;
            counter = entry % 128;
            int entryParity = entry % 2;

            super.configure(responseJson, securedBody, requestInfo);


            try {
                // The service comes from ServiceLocator's account pool. A ServiceException raised
                // anywhere in this try is caught at the end and reported with getBody().
                ApiService15 apiService = ServiceLocator.getAccountPool().getService(ApiService15.class);
                final Call<ResponseBody> call = apiService.request(typeKey(ApiPaths.PAYMENT), buildHeaders(payload), loadCached(payload));

                // call.request() builds the okhttp Request without sending it, so resolveLocally
                // can see the final URL. A non-null result means the call is never enqueued.
                Object o = resolveLocally(payload.toString(), call.request().url().toString());


                if (o != null) {
                    int current = counter;
                    // Equals counter + 87, because x ^ y plus (x & y) << 1 is x + y. For example,
                    // a counter of 80 gives 167, so flag becomes 39.
                    int mixed = (current ^ 0x57) + ((current & 0x57) << 1);
                    int flagValue = mixed % 128;
                    flag = flagValue;
                    int parity = mixed % 2;
                    int outcome;
                    // A Failure goes to onError, and any other non-null object counts as success.
                    // Both paths report securedBody rather than getBody().
                    if (o instanceof Failure) {
                        int low = flagValue ^ 0x19;
                        int high = ((flagValue & 0x19) | low) << 1;
                        int negated = -low;
                        int sum = ((high & negated) + (high | negated));
                        counter = sum % 128;
                        int sumParity = sum % 2;
                        callback.onError((Failure) o, securedBody);
                        int latest = counter;
                        int masked = latest & 0x6d;
                        outcome = masked - ~(latest ^ 0x6d | masked) - 1;
                        flag = outcome % 128;
                    } else {
                        callback.onSuccess(securedBody);
                        int latest = flag;
                        outcome = (latest & 0x2f) + (latest | 0x2f);
                        counter = outcome % 128;
                    }
                    int outcomeParity = outcome % 2;
                    int latest = flag;
                    int masked = latest & 0x25;
                    int rest = (latest | 0x25) & ~masked;
                    int shifted = masked << 1;
                    // rest is flag ^ 37 and shifted is (flag & 37) << 1, so total is flag + 37. A
                    // flag of 39 gives counter 76.
                    int total = (rest ^ shifted) + ((rest & shifted) << 1);
                    counter = total % 128;
                    int totalParity = total % 2;
                    return;
                } else {
                    // enqueue sends asynchronously and returns at once, so handleResponse finishes
                    // before either callback runs. Inside the callback, its own static phase and
                    // counter shadow the outer counter.
                    call.enqueue(new Callback<ResponseBody>() {
                        private static int phase = 1;
                        private static int counter;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int x = 2 % 2;
                            int current = phase;
                            int val = current & 0x5b;
                            int mixed = -(-(current ^ 0x5b | val));
                            // sum is (phase & 91) + (phase | 91), which equals phase + 91. With
                            // phase at 1, counter becomes 92.
                            int sum = (val & mixed) + (mixed | val);
                            counter = sum % 128;
                            int parity = sum % 2;
                            // isSuccessful means a status from 200 to 299, and success is reported
                            // with getBody(). Otherwise the Response goes through dispatch with
                            // the handler first, using the selector pair for resultFailure.
                            if (response.isSuccessful()) {
                                int latest = phase;
                                // The first term is latest ^ 7, so step equals phase + 7.
                                int step = (latest & ~7 | ~latest & 7) + ((latest & 7) << 1);
                                counter = step % 128;
                                if (step % 2 != 0) {
                                    callback.onSuccess(ApiRequestHandler.this.getBody());
                                    throw null;
                                }
                                callback.onSuccess(ApiRequestHandler.this.getBody());
                            } else {
                                callback.onError((Failure) ApiRequestHandler.dispatch(new Object[]{ApiRequestHandler.this, response}, -888247905, 888247906, (int) System.currentTimeMillis()), ApiRequestHandler.this.getBody());
                                int latest = counter;
                                int low = latest ^ 0x21;
                                int high = (latest & 0x21) << 1;
                                int total = (low ^ high) + ((high & low) << 1);
                                phase = total % 128;
                                int totalParity = total % 2;
                            }

                            int latest = counter;
                            int low = latest & 0x61;
                            int high = latest | 0x61;
                            int total = (low ^ high) + ((high & low) << 1);
                            phase = total % 128;
                            if (total % 2 == 0) {
                                throw null;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            int x = 2 % 2;
                            int current = counter;
                            int val = current & 0x49;
                            int mixed = (current | 0x49) & ~val;
                            int shifted = -(-(val << 1));
                            int sum = (mixed ^ shifted) + ((mixed & shifted) << 1);
                            phase = sum % 128;
                            if (sum % 2 == 0) {
                                callback.onError((Failure) ApiRequestHandler.dispatch(new Object[]{ApiRequestHandler.this, t}, 45916961, -45916961, (int) System.currentTimeMillis()), ApiRequestHandler.this.getBody());
                                int trap = 61 / 0;
                            } else {
                                callback.onError((Failure) ApiRequestHandler.dispatch(new Object[]{ApiRequestHandler.this, t}, 45916961, -45916961, (int) System.currentTimeMillis()), ApiRequestHandler.this.getBody());
                            }

                            int latest = counter;
                            int low = latest & 0x1d;
                            int high = latest | 0x1d;
                            int total = (low ^ high) + ((high & low) << 1);
                            phase = total % 128;
                            if (total % 2 == 0) {
                                throw null;
                            }
                        }
                    });
                    int latest = flag;
                    int low = latest & 0x51;
                    int high = -(-(latest | 0x51));
                    int total = (low & high) + (high | low);
                    counter = total % 128;
                    int totalParity = total % 2;
                }
            } catch (ServiceException e) {
                // Failures raised before the call is enqueued are reported here, on the calling
                // thread, after conversion by the inherited toFailure.
                callback.onError(toFailure(e), getBody());
            }

            int latest = flag;
            // Only updates counter. With flag at 0 the inner sum is 26, ~26 is -27, and -2 - (-27)
            // gives 25.
            int exit = -2 - ~((latest ^ 0x1a) + ((latest & 0x1a) << 1));
            counter = exit % 128;
            int exitParity = exit % 2;
        }
    }
}
