/*
 * Declares a POST call whose URL, headers and JSON body are all given per call, plus the executor
 * that sends it and reports the outcome to a ResultCallback. RequestExecutor.execute gets the
 * service through ServiceLocator2 and enqueues the call; a thrown error is turned into a Failure
 * through the static dispatch selector. dispatch also backs createHolder, which yields a
 * LabelProvider. LabelProvider.toString builds its text at run time from static tables, using
 * helper methods that are looked up by reflection and cached in ReflectionCache.
 */
package app.payment;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Body;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService5 {
    @POST
    ApiCall<JSONObject> postRequest(@RequestUrl String url, @RequestHeaders Map<String, String> headers, @Body JSONObject body);

    public static class RequestExecutor extends ResponseHandler2 {

        // Depending on the selector values, either converts args[1] into a failure using args[0] or creates a label provider.
        public static Object dispatch(Object[] args, int first, int second, int noise) {
            // The bitwise terms in the test below always sum to first + second, and wrapping int
            // overflow keeps that true. So noise never changes the branch, and the failure path is
            // taken unless first + second equals 1.
            int notFirst = ~first;
            int mixed = notFirst | second;
            int notNoise = ~noise;
            Object result;
            // For example, onFailure passes -2110030269 and 2110030269, which sum to 0, so its
            // Throwable is converted. createHolder passes 657719831 and -657719830, which sum to
            // 1, so it gets a new LabelProvider.
            if (first * 755 + second * -753 + (~mixed | ~(notFirst | noise) | ~(second | noise)) * -754
                    + (~(first | notNoise | second) | ~(mixed | noise)) * -754 + (notFirst | notNoise) * 754 != 1) {
                // Only this branch reads args: args[0] must be a RequestExecutor and args[1] a
                // Throwable, or the casts fail. The other branch ignores args, which is why
                // createHolder can pass an empty array.
                RequestExecutor executor = (RequestExecutor) args[0];
                Throwable error = (Throwable) args[1];
                result = executor.toFailure(error);
            } else {
                result = new LabelProvider();
            }
            return result;
        }

        /**
         * Package-private constructor; inside this file instances come from
         * LabelProvider.createExecutor.
         */
        RequestExecutor() {}

        public void execute(ResultCallback callback, JSONObject params) {
            try {
                // The call is rebuilt on each execution: setBody turns the endpoint constant into
                // the URL, and buildHeaders takes the same params that are also sent as the body.
                ApiCall<JSONObject> call = ServiceLocator2.getAccountPool().service(ApiService5.class)
                        .postRequest(setBody(ApiPaths.ENDPOINT), buildHeaders(params), params);
                call.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(ApiCall<JSONObject> call, Response<JSONObject> response) {
                        // finish is called only when the response reports success.
                        if (response.isSuccessful()) {
                            callback.finish();
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<JSONObject> call, Throwable t) {
                        // The selectors sum to 0, so dispatch runs toFailure on this executor. The
                        // current time passed as the fourth argument has no effect on the outcome.
                        callback.fail((Failure) dispatch(new Object[]{RequestExecutor.this, t}, -2110030269,
                                2110030269, (int) System.currentTimeMillis()));
                    }
                });
            } catch (DecodeException e) {
                // A DecodeException thrown while the call is being built is converted directly
                // with toFailure, without going through dispatch, and reported on the same
                // callback.
                callback.fail(toFailure(e));
            }
        }

        public static LabelProvider createHolder() {
            // The selectors sum to 1, so dispatch returns a new LabelProvider and the cast holds.
            return (LabelProvider) dispatch(new Object[0], 657719831, -657719830, (int) System.currentTimeMillis());
        }

        public static class LabelProvider {
            /**
             * Read only when encodedData is null; it then supplies both the length and each
             * character.
             */
            private static short[] encodedShorts;
            private static byte[] encodedData;
            private static byte[] encodedBytes;
            private static int encodedOffset;

            private static final int keyA;
            private static final int keyB;
            private static final int seedC;
            /**
             * Counters kept modulo 128 by the decoding steps. The parity of countA plus a constant
             * picks between paired branches in decodeLabel.
             */
            private static int countA = 0;
            private static int countB = 1;

            static {
                // initEncoded runs before the remaining assignments, setting encodedBytes, which
                // buildName reads, and encodedOffset.
                initEncoded();
                keyA = -1521749196;
                keyB = -1536608235;
                encodedData = new byte[]{};
                seedC = -1232852450;
            }

            LabelProvider() {}

            @Override
            public String toString() {
                // Each decodeLabel argument is derived at run time from platform values such as
                // shifted ViewConfiguration settings. intern returns the canonical copy, so equal
                // labels share one String instance.
                int lookupIndex = (ViewConfiguration.getLongPressTimeout() >> 16) - 30;
                short delta = (short) (android.os.Process.getGidForName("") - 117);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int start = -19057467 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int chunkKey = -317526482 - TextUtils.indexOf("", '0', 0, 0);
                byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                return decodeLabel(lookupIndex, delta, start, chunkKey, mask).intern();
            }

            /**
             * Lets a label holder create executors, whose constructor is package-private.
             */
            public RequestExecutor createExecutor() {
                return new RequestExecutor();
            }

            // Decodes the label text from the encoded tables, resolving helper methods by reflection.
            private static String decodeLabel(int lookupIndex, short delta, int start, int chunkKey, byte mask) {
                try {
                    // Holds the read index, the current and previous characters, and the character
                    // count. It is shared between this method and the four-argument reflected
                    // helper.
                    DecodeState direction = new DecodeState();
                    StringBuilder sb = new StringBuilder();
                    int lengthKey = keyB;
                    Throwable failure;
                    // The labeled block lets any reflective failure skip the return below and
                    // reach the rethrow code, with the Throwable kept in failure.
                    decode: {
                        int length;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthKey;
                            args[0] = lookupIndex;
                            // Methods are cached under fixed int keys, so findClass and getMethod
                            // run only when a key is absent. The result is then stored for later
                            // calls. The tableIndex lookup further down uses this same key and so
                            // shares this Method.
                            Object method = ReflectionCache.cache.get(1759339016);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                        >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 379,
                                        Color.alpha(0) + 37);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                // buildName writes the method name into name[0]. The third
                                // argument is 0 here, as it is at every call site.
                                buildName(first, second, (byte) (second - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(1759339016, method);
                            }
                            // The reflected static helper maps lookupIndex and keyB to the label
                            // length. A result of -1 sends decoding into the table path below,
                            // which replaces length.
                            length = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int fromTable;
                        if (length == -1) {
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            // When encodedData exists, its bytes are passed one by one through the
                            // one-argument reflected helper into a new array of the same size,
                            // which then replaces data.
                            byte[] data = encodedData;
                            if (data != null) {
                                int step = countA + 85;
                                countB = step % 128;
                                int size;
                                byte[] decoded;
                                if (step % 2 == 0) {
                                    size = data.length;
                                    decoded = new byte[size];
                                } else {
                                    size = data.length;
                                    decoded = new byte[size];
                                }
                                int i = 0;
                                while (i < size) {
                                    int pick = countA + 43;
                                    countB = pick % 128;
                                    if (pick % 2 == 0) {
                                        byte raw = data[i];
                                        byte value;
                                        try {
                                            Object[] args = {(int) raw};
                                            Object method = ReflectionCache.cache.get(695859367);
                                            if (method == null) {
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                Class<?> cls = (Class<?>) ReflectionCache.findClass((char) (36098
                                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                        1517 - View.resolveSizeAndState(0, 0, 0),
                                                        (android.os.Process.myTid() >> 22) + 10);
                                                byte first = (byte) 0;
                                                byte second = first;
                                                Object[] name = new Object[1];
                                                buildName(first, second, second, name);
                                                method = cls.getMethod((String) name[0], int.class);
                                                ReflectionCache.cache.put(695859367, method);
                                            }
                                            value = (Byte) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decode;
                                        }
                                        decoded[i] = value;
                                    } else {
                                        byte raw = data[i];
                                        byte value;
                                        try {
                                            Object[] args = {(int) raw};
                                            Object method = ReflectionCache.cache.get(695859367);
                                            if (method == null) {
                                                Class<?> cls = (Class<?>) ReflectionCache.findClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                                        >> 16) + 36097),
                                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1517,
                                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                                                byte first = (byte) 0;
                                                byte second = first;
                                                Object[] name = new Object[1];
                                                buildName(first, second, second, name);
                                                method = cls.getMethod((String) name[0], int.class);
                                                ReflectionCache.cache.put(695859367, method);
                                            }
                                            value = (Byte) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decode;
                                        }
                                        decoded[i] = value;
                                        i++;
                                    }
                                    int after = countA + 65;
                                    countB = after % 128;
                                }
                                data = decoded;
                            }
                            // With a byte table, the length is the byte at an index that a second
                            // call of the two-argument helper derives from start and keyA. Without
                            // one, the length is a short read from encodedShorts.
                            if (data != null) {
                                byte[] table = encodedData;
                                int tableKey = keyA;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = tableKey;
                                    args[0] = start;
                                    Object method = ReflectionCache.cache.get(1759339016);
                                    if (method == null) {
                                        char id = (char) (android.os.Process.myTid() >> 22);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class<?> cls = (Class<?>) ReflectionCache.findClass(id,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 380, 37 - View.resolveSizeAndState(0, 0, 0));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        buildName(first, second, (byte) (second - 1), name);
                                        method = cls.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.cache.put(1759339016, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                length = (byte) ((byte) (int) (table[tableIndex] ^ 0x53aa7586a4693808L)
                                        + (int) (keyB ^ 0x53aa7586a4693808L));
                            } else {
                                length = (short) ((short) (int) (encodedShorts[start
                                        + (int) (keyA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                        + (int) (keyB ^ 0x53aa7586a4693808L));
                            }
                        }
                        // A length of zero or less skips all character work and returns an empty
                        // string.
                        if (length > 0) {
                            // The read position starts at start + length - 2, plus a key term and
                            // fromTable. The reads below then move it with index-- or, in one
                            // branch, with index >>> 1.
                            direction.index = start + length - 2
                                    + (int) (keyA ^ 0x53aa7586a4693808L) + fromTable;
                            int seed = seedC;
                            Object appended;
                            try {
                                // The four-argument helper receives the state, chunkKey, seedC and
                                // the builder. Its result, cast to StringBuilder, receives
                                // direction.current as the first character, which is why count
                                // starts at 1.
                                Object[] args = new Object[4];
                                args[3] = sb;
                                args[2] = seed;
                                args[1] = chunkKey;
                                args[0] = direction;
                                Object method = ReflectionCache.cache.get(-842670551);
                                if (method == null) {
                                    char id = (char) (TextUtils.indexOf("", '0', 0) + 226);
                                    int offset = 1093 - TextUtils.indexOf("", '0', 0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(id, offset,
                                            10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) (second - 2), name);
                                    method = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-842670551, method);
                                }
                                appended = ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            ((StringBuilder) appended).append(direction.current);
                            direction.prev = direction.current;
                            byte[] data = encodedData;
                            if (data != null) {
                                int size = data.length;
                                byte[] normalized = new byte[size];
                                for (int i = 0; i < size; i++) {
                                    normalized[i] = (byte) (int) (data[i] ^ 0x53aa7586a4693808L);
                                }
                                data = normalized;
                            }
                            // byteMode chooses the byte table when encodedData is non-null and the
                            // short table otherwise.
                            int byteMode = data != null ? 1 : 0;
                            direction.count = 1;
                            int step = countB + 23;
                            countA = step % 128;
                            // Each pass combines the previous character with a table value
                            // adjusted by delta and mask. It appends the result, makes it the new
                            // previous character and advances count, stopping once length
                            // characters have been produced.
                            while (direction.count < length) {
                                if (byteMode != 0) {
                                    int pick = countA + 75;
                                    countB = pick % 128;
                                    int next;
                                    if (pick % 2 == 0) {
                                        byte[] table = encodedData;
                                        int position = direction.index;
                                        direction.index = position >>> 1;
                                        byte value = (byte) (int) (table[position] | 0x53aa7586a4693808L);
                                        next = direction.prev / ((byte) (value >> delta) ^ mask);
                                    } else {
                                        byte value = (byte) (int) (encodedData[direction.index--]
                                                ^ 0x53aa7586a4693808L);
                                        next = direction.prev + ((byte) (value + delta) ^ mask);
                                    }
                                    direction.current = (char) next;
                                } else {
                                    short value = (short) (int) (encodedShorts[direction.index--]
                                            ^ 0x53aa7586a4693808L);
                                    direction.current = (char) (direction.prev + ((short) (value + delta) ^ mask));
                                }
                                sb.append(direction.current);
                                direction.prev = direction.current;
                                direction.count++;
                            }
                        }
                        return sb.toString();
                    }
                    // Reached only through break decode. A wrapped cause, such as the target of an
                    // InvocationTargetException from Method.invoke, is thrown instead of its
                    // wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    // rethrow never returns; the throw here only marks that this path ends.
                    throw rethrow(thrown);
                }
            }

            /**
             * Starts from the code 104 - shift, then adds running deltas from encodedBytes
             * beginning at offset * 2 + 4. The array holds 1 - 3 * length bytes. Every call passes
             * 0 for length, so the array has one byte and the loop returns on its first pass
             * without reading the table. A null table adds position to the first code.
             */
            private static void buildName(short offset, short shift, int length, Object[] result) {
                int value = 104 - shift;
                int position = offset * 2 + 4;
                byte[] table = encodedBytes;
                int span = length * 3;
                byte[] arr = new byte[1 - span];
                int last = 0 - span;
                int i;
                if (table == null) {
                    i = 0;
                    int next = position;
                    next++;
                    value = position + value;
                    position = next;
                } else {
                    i = 0;
                }
                while (true) {
                    arr[i] = (byte) value;
                    if (i == last) {
                        // The String(byte[], int) constructor uses 0 as the high byte, so each
                        // byte becomes the char with its unsigned value.
                        result[0] = new String(arr, 0);
                        return;
                    }
                    i++;
                    byte step = table[position];
                    position++;
                    value += step;
                }
            }

            /**
             * Run from the static initializer so encodedBytes is assigned before any buildName
             * call.
             */
            static void initEncoded() {
                encodedBytes = new byte[]{};
                encodedOffset = 129;
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }
}
