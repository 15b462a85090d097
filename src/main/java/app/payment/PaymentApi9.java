/*
 * Sends a payment request as one HTTP POST and reports the outcome to a FinishCallback: a
 * JSONObject for a successful status, a Failure for an error status, a transport error or a
 * request that cannot be built. PaymentTask first prepares itself through BaseRequest, then builds
 * the URL, headers and body and enqueues the call, so the result arrives later on the callback.
 * The result is converted through the static dispatcher adaptor, which picks response handling,
 * body reading, failure conversion or TaskFactory construction from the sum of two int arguments.
 * Static counters in PaymentTask and in the anonymous callback are advanced by a constant on most
 * calls, and their parity chooses between branches. TaskFactory builds tasks and produces its text
 * by running a keyed 16-round block transform over an int array, resolving helper methods by
 * reflection and caching them.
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
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Retrofit service contract whose single endpoint carries no fixed path, so each caller supplies
 * the full target.
 */
public interface PaymentApi9 {

    @POST
    Call<ResponseBody> request(@Url String url, @HeaderMap Map<String, String> headers,
                                       @Body RequestBody body);

    /**
     * Request that uses BaseRequest's prepare step and routes every outcome of its single call to
     * a FinishCallback.
     */
    class PaymentTask extends BaseRequest {

        /**
         * Factory for PaymentTask whose text form is produced by decipher from the static key and
         * data tables below.
         */
        public static class TaskFactory {
            /**
             * Byte table that decodeName walks to rebuild names of methods resolved by reflection.
             */
            private static byte[] nameTable = null;
            /**
             * Ends at 3 after class initialisation, so each nameOffset - 3 in decipher is 0.
             */
            private static int nameOffset;
            /**
             * cipherCounter and cipherCounterAlt are advanced against each other inside decipher,
             * and their parity picks where key decoding starts.
             */
            private static int cipherCounter;
            private static int cipherCounterAlt;
            private static int counter;
            private static int counterAlt;
            /**
             * Encoded key material; decipher decodes it twice, once as the key and once as the
             * subkey source.
             */
            private static int[] counts;

            static {
                nameOffset = 0;
                // initTables runs before the counters are set and overwrites nameOffset, so the 0
                // assigned just above does not survive initialisation.
                initTables();
                cipherCounter = 0;
                cipherCounterAlt = 1;
                counter = 0;
                counterAlt = 1;
                // Starts empty, so both decoded arrays in decipher have length 0.
                counts = new int[]{};
            }

            /**
             * Package-private, so code outside the package obtains a factory through
             * PaymentTask.getFactory.
             */
            TaskFactory() {}

            /**
             * Returns a fresh task and moves counter on from counterAlt; with counterAlt at 1 this
             * gives 122 % 128 = 122.
             */
            public PaymentTask create() {
                int z = 2 % 2;

                PaymentTask task = new PaymentTask();
                int i = counterAlt + 121;
                counter = i % 128;
                int parity = i % 2;
                return task;
            }

            @Override
            public String toString() {
                int z = 2 % 2;
                int i = counterAlt + 61;
                counter = i % 128;
                int parity = i % 2;
                long j = SystemClock.uptimeMillis();
                // The sign of the uptime is subtracted from 91, so length is 90 while uptime is
                // positive and 91 when it is exactly 0.
                int length = 91 - (j < 0L ? -1 : j == 0L ? 0 : 1);
                int[] data = {};
                Object[] objects = new Object[1];
                // decipher returns its string through the one-element array instead of a return
                // value.
                decipher(length, data, objects);
                // intern returns the pooled copy, so equal texts from repeated calls are the same
                // String instance.
                String sb = ((String) objects[0]).intern();
                int i2 = counterAlt + 87;
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    int crash = 87 / 0;
                }
                return sb;
            }

            /**
             * Treats data as pairs of ints, turns each pair into four chars through 16 Feistel
             * rounds keyed by the decoded counts array, and writes the first length chars as a
             * String into out[0]. Any failure inside the labelled block leaves it through break
             * failed and is rethrown after unwrapping.
             */
            private static void decipher(int length, int[] data, Object[] out) {
                try {
                    int z = 2 % 2;
                    CipherState state = new CipherState();
                    char[] chars = new char[4];
                    // Each input int yields two chars, so the output holds twice as many chars as
                    // data has ints.
                    char[] output = new char[data.length * 2];
                    int[] key = counts;
                    Throwable failure;
                    failed: {
                        if (key != null) {
                            int i4 = cipherCounterAlt + 27;
                            cipherCounter = i4 % 128;
                            int count;
                            int[] decodedKey;
                            int i;
                            // The counter's parity chooses whether decoding starts at element 1 or
                            // 0. With cipherCounterAlt at 1, i4 is 28, which is even, so the loop
                            // starts at 0.
                            if (i4 % 2 != 0) {
                                count = key.length;
                                decodedKey = new int[count];
                                i = 1;
                            } else {
                                count = key.length;
                                decodedKey = new int[count];
                                i = 0;
                            }
                            for (; i < count; i++) {
                                int value = key[i];
                                int intValue;
                                try {
                                    Object[] args = {value};
                                    // The static int-to-int decoder is cached in ReflectCache
                                    // under a fixed id. On a miss it is resolved once through
                                    // findClass and a decoded name, then stored, and later lookups
                                    // skip reflection. The second loop uses the same id, so both
                                    // loops share one resolved method.
                                    Object method = ReflectCache.cache.get(1629655756);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectCache.findClass((char) KeyEvent.getDeadChar(0, 0),
                                                1506 - TextUtils.lastIndexOf("", '0'),
                                                9 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                        // With nameOffset at 3, b3 is 0, and that single byte
                                        // serves as shift, start and size for decodeName.
                                        byte b3 = (byte) (nameOffset - 3);
                                        byte b4 = (byte) b3;
                                        Object[] name = new Object[1];
                                        decodeName(b3, b4, (byte) b4, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectCache.cache.put(1629655756, method);
                                    }
                                    // invoke with a null receiver calls a static method, and its
                                    // boxed result is unboxed into the decoded slot.
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    // Leaves the labelled block at once, skipping the rest of the
                                    // transform, so the code after it throws the captured failure.
                                    break failed;
                                }
                                decodedKey[i] = intValue;
                            }
                            key = decodedKey;
                        }
                        // Length is taken after decoding; subkeys gets the same size and is filled
                        // from the separately decoded copy of counts below.
                        int keyLength = key.length;
                        int[] subkeys = new int[keyLength];
                        // Reads counts again instead of reusing key, so this copy is decoded
                        // independently and then copied into subkeys.
                        int[] source = counts;
                        if (source != null) {
                            int i5 = cipherCounterAlt + 41;
                            cipherCounter = i5 % 128;
                            int parity = i5 % 2;
                            int count = source.length;
                            int[] decodedSource = new int[count];
                            for (int i6 = 0; i6 < count; i6++) {
                                int value = source[i6];
                                int intValue;
                                try {
                                    Object[] args = {value};
                                    Object method = ReflectCache.cache.get(1629655756);
                                    if (method == null) {
                                        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class targetClass = (Class) ReflectCache.findClass(c,
                                                1508 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                                10 - ExpandableListView.getPackedPositionType(0L));
                                        byte b5 = (byte) (nameOffset - 3);
                                        byte b6 = (byte) b5;
                                        Object[] name = new Object[1];
                                        decodeName(b5, b6, (byte) b6, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        ReflectCache.cache.put(1629655756, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                decodedSource[i6] = intValue;
                            }
                            source = decodedSource;
                        }
                        // Copies keyLength entries; both arrays come from counts, so their lengths
                        // match.
                        System.arraycopy(source, 0, subkeys, 0, keyLength);
                        state.index = 0;
                        // state.index is advanced by the reflected call at the end of each pass
                        while (state.index < data.length) {
                            // Each pass splits data[index] and data[index + 1] into high and low
                            // 16-bit chars.
                            chars[0] = (char) (data[state.index] >> 16);
                            chars[1] = (char) data[state.index];
                            chars[2] = (char) (data[state.index + 1] >> 16);
                            chars[3] = (char) data[state.index + 1];
                            // The chars are unsigned, so shifting the high one by 16 and adding
                            // the low one rebuilds the original 32 bits. For example, 0x00010002
                            // splits into 1 and 2 and recombines to 0x00010002.
                            state.left = (chars[0] << 16) + chars[1];
                            state.right = (chars[2] << 16) + chars[3];
                            // expandKey is applied to the subkeys before the rounds of each block
                            // and again after the block's chars are produced.
                            CipherState.expandKey(subkeys);
                            // The rounds read subkeys[0..15], and the output step reads
                            // subkeys[16] and [17], so a block needs at least 18 subkeys. With
                            // empty data the loop body never runs.
                            for (int i = 0; i < 16; i++) {
                                int i9 = cipherCounter + 85;
                                cipherCounterAlt = i9 % 128;
                                int parity = i9 % 2;
                                // The left half is whitened with the round subkey, and its mixed
                                // form is handed, together with the state, to a cached reflective
                                // round function whose int result becomes the new right half.
                                state.left ^= subkeys[i];
                                int mix = CipherState.mix(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mix;
                                    args[0] = state;
                                    Object method = ReflectCache.cache.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.findClass(
                                                (char) (Color.argb(0, 0, 0, 0) + 23951),
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 155,
                                                23 - Color.blue(0)))
                                                .getMethod("", Object.class, int.class,
                                                        Object.class, Object.class);
                                        ReflectCache.cache.put(-1216112817, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                // Standard Feistel swap: the previous right half moves left, and
                                // the round output becomes the new right half.
                                state.left = state.right;
                                state.right = intValue;
                            }
                            // Swaps back once after the rounds so that the final round is not
                            // followed by a swap, then whitens with the last two subkeys.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= subkeys[16];
                            state.left ^= subkeys[17];
                            int finalLeft = state.left;
                            int finalRight = state.right;
                            // The unsigned shift splits each half into high and low chars without
                            // sign extension.
                            chars[0] = (char) (state.left >>> 16);
                            chars[1] = (char) state.left;
                            chars[2] = (char) (state.right >>> 16);
                            chars[3] = (char) state.right;
                            CipherState.expandKey(subkeys);
                            // Output position is twice the block's int index, keeping four chars
                            // per two input ints.
                            output[state.index * 2] = chars[0];
                            output[(state.index * 2) + 1] = chars[1];
                            output[(state.index * 2) + 2] = chars[2];
                            output[(state.index * 2) + 3] = chars[3];
                            // Reflective call that moves state.index on. Its method is cached
                            // under its own id, so it is looked up by name only once.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectCache.cache.get(1602895181);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectCache.findClass(
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 37546),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 264,
                                            -16777206 - Color.rgb(0, 0, 0));
                                    byte b7 = (byte) (nameOffset - 3);
                                    byte b8 = (byte) nameTable[0];
                                    Object[] name = new Object[1];
                                    decodeName(b7, b8, (byte) (b8 - 1), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectCache.cache.put(1602895181, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break failed;
                            }
                        }
                        // Only the first length chars of the output become the string.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                    // Method.invoke wraps exceptions from the called method, so the cause is
                    // thrown when present and the original throwable otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable th) {
                    // rethrow lets checked throwables leave this method without a throws clause.
                    throw rethrow(th);
                }
            }

            /**
             * Builds a byte string of size * 4 + 1 bytes. The first byte is start + 112, and each
             * later byte is the previous one minus the next nameTable entry, read from position 4
             * - shift * 3. With size 0 the length is 1, so the loop stores one byte and returns
             * without reading the table.
             */
            private static void decodeName(int shift, byte start, short size, Object[] out) {
                byte[] table = nameTable;
                int value = start + 112;
                int length = size * 4 + 1;
                int position = 4 - shift * 3;
                byte[] bytes = new byte[length];
                int count;
                // When there is no table, the start position moves by one and the first value is
                // negated and offset by the length.
                if (table == null) {
                    position++;
                    value = -value + length;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    bytes[count] = (byte) value;
                    if (++count == length) {
                        // The deprecated hibyte constructor with hibyte 0 maps each byte to the
                        // char with that unsigned value.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte next = table[position];
                    position++;
                    value = -next + value;
                }
            }

            /**
             * Installs the name table and the offset that decipher subtracts 3 from.
             */
            static void initTables() {
                nameTable = new byte[]{};
                nameOffset = 3;
            }

            /**
             * The generic throw lets checked throwables escape unchecked, and the RuntimeException
             * return type lets callers write throw rethrow(th).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        }

        /**
         * Shared counters for all tasks; the dispatch helpers and start each add a constant to one
         * and store the result mod 128 in the other.
         */
        private static int lastlastVal = 1;
        private static int lastVal = 0;

        // Dispatches to the operation selected by the three arguments
        public static Object adaptor(Object[] objArr, int type, int i2, int i3) {
            // The expression is a rewritten form of type + i2, and i3 has no effect on the result;
            // checking all eight bit combinations of type, i2 and i3 gives type + i2 each time.
            // The sum chooses the operation: 1 handles the response, 2 converts a failure, 3
            // builds a TaskFactory, and anything else, such as 0, reads the body.
            int oppoType = ~type;
            int oppoI2 = ~i2;
            int selector = type * -317 + i2 * 319 + (~(i2 | (~i3 | type)) | ~(oppoType | oppoI2 | i3)) * -318
                    + (~(type | i3) | ~(oppoI2 | type)) * -318 + (~(oppoType | i3) | oppoI2) * 318;
            Object ob;
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        ob = readOp(objArr);
                    } else {
                        int z = 2 % 2;
                        ob = new TaskFactory();
                        int point = lastVal;
                        // i4 + i5 reduces to lastVal + 47, so with lastVal at 0 lastlastVal
                        // becomes 47.
                        int i4 = (point | 0x2f) << 1;
                        int i5 = -(~point & 0x2f | point & ~0x2f);
                        int currentVal = ((i4 | i5) << 1) - (i5 ^ i4);
                        lastlastVal = currentVal % 128;
                        int parity = currentVal % 2;
                    }
                } else {
                    ob = toFailureOp(objArr);
                }
            } else {
                ob = handleResponse(objArr);
            }
            return ob;
        }

        /**
         * Package-private; outside the package tasks come from TaskFactory.create.
         */
        PaymentTask() {}

        /**
         * Expects objArr to hold the task and a Response, and returns the task's handleResult
         * value, which start's callback casts to Failure.
         */
        private static Object handleResponse(Object[] objArr) {
            PaymentTask task = (PaymentTask) objArr[0];
            Response response = (Response) objArr[1];
            int z = 2 % 2;
            int point = lastVal;
            // These steps compute lastVal + 91; with lastVal at 0 this is 91, which is odd, so the
            // method takes the return path.
            int i2 = point & ~0x5b | ~point & 0x5b;
            int i3 = -(-((point & 0x5b) << 1));
            int currentVal = ((i2 | i3) << 1) - (i3 ^ i2);
            lastlastVal = currentVal % 128;
            if (currentVal % 2 == 0) {
                task.handleResult(response);
                throw null;
            }
            return task.handleResult(response);
        }

        /**
         * Expects the task and a successful Response, and returns readResponse's value, which the
         * callback casts to JSONObject. Throwables from reading are rethrown unchecked.
         */
        private static Object readOp(Object[] objArr) {
            try {
                PaymentTask task = (PaymentTask) objArr[0];
                Response successed = (Response) objArr[1];
                int z = 2 % 2;
                int point = lastlastVal;
                // Reduces to lastlastVal + 25; with lastlastVal at 1 this is 26, which is even, so
                // readResponse's result is returned.
                int i2 = (point ^ 0x19 | point & 0x19) << 1;
                int i3 = -(~point & 0x19 | point & ~0x19);
                int currentVal = (i2 & i3) + (i2 | i3);
                lastVal = currentVal % 128;
                if (currentVal % 2 != 0) {
                    task.readResponse(successed);
                    throw null;
                }
                return task.readResponse(successed);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Expects the task and a Throwable, and converts the Throwable through the task's
         * toFailure.
         */
        private static Object toFailureOp(Object[] objArr) {
            PaymentTask task = (PaymentTask) objArr[0];
            Throwable t = (Throwable) objArr[1];
            int z = 2 % 2;
            int point = lastlastVal;
            int i1 = point | 0x63;
            // Reduces to lastlastVal + 99; from 1 this gives 100, which is even, so the normal
            // path runs.
            int currentVal = (i1 << 1) - ~-(~(point & 0x63) & i1) - 1;
            lastVal = currentVal % 128;
            if (currentVal % 2 != 0) {
                task.toFailure(t);
                ((Object) null).hashCode();
                throw null;
            }
            Failure failure = task.toFailure(t);
            int point2 = lastlastVal;
            // Reduces to lastlastVal + 39, stored mod 128 in lastVal.
            int currentVal2 = ((point2 | 0x28) << 1) - (point2 ^ 0x28) - 1;
            lastVal = currentVal2 % 128;
            int parity = currentVal2 % 2;
            return failure;
        }

        /**
         * prepare must run before the URL, headers and body are built, because it receives the
         * prefix and record those builders run after. The call is enqueued, so the method returns
         * before any result and the callback delivers it later.
         */
        public void start(String prefix, RequestInfo record, FinishCallback finishCallback, JSONObject animatedPaymentData) {
            int z = 2 % 2;
            super.prepare(prefix, record);
            sent: {
                try {
                    // The service instance comes from the account pool, and its body and headers
                    // are built from animatedPaymentData. A PaymentException raised while building
                    // is reported synchronously through onFailure.
                    ServiceLocator.getAccountPool().getService(PaymentApi9.class)
                            .request(buildUrl(ApiPaths.PATH), buildHeaders(animatedPaymentData),
                                    loadCached(animatedPaymentData))
                            .enqueue(new Callback<ResponseBody>() {
                                // These counters belong to the anonymous callback and hide
                                // PaymentTask's fields of the same names inside it.
                                private static int lastlastVal = 1;
                                private static int lastVal;

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    int z = 2 % 2;
                                    int point = lastlastVal;
                                    // Reduces to lastlastVal + 1; from 1 this gives 2, so i3 is 0
                                    // and the normal path runs.
                                    int currentVal = (point ^ 1) + ((point & 1) << 1);
                                    lastVal = currentVal % 128;
                                    int i3 = currentVal % 2;
                                    handled: {
                                        try {
                                            // readResponse may rethrow a ResponseException undeclared through adaptor
                                            if (false) {
                                                throw (BaseRequest.ResponseException) null;
                                            }
                                            if (i3 != 0) {
                                                response.isSuccessful();
                                                throw null;
                                            }
                                            // An unsuccessful status is sent to adaptor with
                                            // 217760643 + -217760642 = 1, so handleResponse turns
                                            // it into a Failure. A successful status uses
                                            // -1847825091 + 1847825091 = 0, so readOp parses the
                                            // body into a JSONObject.
                                            if (!response.isSuccessful()) {
                                                finishCallback.onFailure((Failure) adaptor(new Object[]{PaymentTask.this,
                                                        response}, 217760643, -217760642,
                                                        (int) System.currentTimeMillis()));
                                                int point2 = lastVal;
                                                // Reduces to lastVal + 65.
                                                int currentVal2 = ((point2 | 0x41) << 1)
                                                        - (~point2 & 0x41 | point2 & ~0x41);
                                                lastlastVal = currentVal2 % 128;
                                                int parity = currentVal2 % 2;
                                            } else {
                                                finishCallback.onSuccess((JSONObject) adaptor(new Object[]{PaymentTask.this,
                                                        response}, -1847825091, 1847825091,
                                                        (int) System.currentTimeMillis()));
                                                int currentVal2 = lastVal + 117;
                                                lastlastVal = currentVal2 % 128;
                                                int parity = currentVal2 % 2;
                                            }
                                        } catch (BaseRequest.ResponseException e) {
                                            // A ResponseException from either branch reaches the
                                            // caller as the Failure it carries, and breaking out
                                            // skips the counter step that follows the try.
                                            finishCallback.onFailure(e.getFailure());
                                            break handled;
                                        }
                                        // high and twice sum to lastlastVal + 35.
                                        int point3 = lastlastVal;
                                        int low = point3 & 0x23;
                                        int high = (point3 | 0x23) & ~low;
                                        int twice = low << 1;
                                        int currentVal3 = ((high | twice) << 1) - (high ^ twice);
                                        lastVal = currentVal3 % 128;
                                        int parity = currentVal3 % 2;
                                    }
                                    // low plus mixed equals (p & 27) + (p | 27), that is lastVal +
                                    // 27; this step runs whether or not a ResponseException
                                    // occurred.
                                    int point4 = lastVal;
                                    int low = point4 & 0x1b;
                                    int mixed = -(-(point4 ^ 0x1b | low));
                                    int currentVal4 = (low & mixed) + (mixed | low);
                                    lastlastVal = currentVal4 % 128;
                                    int parity = currentVal4 % 2;
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    int z = 2 % 2;
                                    // From lastVal at 0 this is 29, which is odd, so the second
                                    // call handles the failure.
                                    int currentVal = lastVal + 29;
                                    lastlastVal = currentVal % 128;
                                    if (currentVal % 2 == 0) {
                                        finishCallback.onFailure((Failure) adaptor(new Object[]{PaymentTask.this, t},
                                                659227437, -659227435, (int) System.currentTimeMillis()));
                                        throw null;
                                    }
                                    // The arguments sum to 2, so adaptor routes the Throwable
                                    // through toFailureOp to the task's toFailure.
                                    finishCallback.onFailure((Failure) adaptor(new Object[]{PaymentTask.this, t},
                                            659227437, -659227435, (int) System.currentTimeMillis()));
                                    int currentVal2 = lastlastVal + 53;
                                    lastVal = currentVal2 % 128;
                                    if (currentVal2 % 2 != 0) {
                                        throw null;
                                    }
                                }
                            });
                } catch (PaymentException e) {
                    // Errors from building the request never reach Retrofit; they are converted
                    // and reported here, and breaking out skips the counter step below.
                    finishCallback.onFailure(toFailure(e));
                    break sent;
                }
                int point = lastVal;
                int i1 = point & 0x6f;
                // Reduces to lastVal + 111, stored mod 128 in lastlastVal.
                int i2 = ((point | 0x6f) & ~i1) + (i1 << 1);
                lastlastVal = i2 % 128;
                int parity = i2 % 2;
            }
            int point = lastlastVal;
            int i1 = point & 0x7d;
            // Reduces to lastlastVal + 125, stored mod 128 in lastVal.
            int i2 = ((point | 0x7d) & ~i1) + (i1 << 1);
            lastVal = i2 % 128;
            if (i2 % 2 != 0) {
                int crash = 73 / 0;
            }
        }

        public static TaskFactory getFactory() {
            // The arguments sum to 3, so adaptor constructs a TaskFactory whatever the time value
            // in the third argument.
            return (TaskFactory) adaptor(new Object[0], -801528850, 801528853, (int) System.currentTimeMillis());
        }

        /**
         * Same unchecked rethrow helper as in TaskFactory, used by readOp.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

    }

}
