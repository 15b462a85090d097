/*
 * Sends payment requests as POST calls through a Retrofit interface and reports each outcome to a
 * listener. ApiRequest.execute stores the prefix and request info on its base class, gets the
 * service from the account pool, builds the URL, headers and body from the payload, and enqueues
 * the call. A successful HTTP status goes to listener.onSuccess. An unsuccessful status or a
 * transport error is turned into a Failure through dispatch and passed to listener.onFailure.
 * StringTable makes new ApiRequest instances and decodes text with a block routine whose per-block
 * steps are reflectively loaded methods, cached under int keys. Static counters, each kept below
 * 128, are rewritten on most calls and their parity picks branches.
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface ApiService7 {

    /**
     * Returns an unstarted Call whose raw ResponseBody is left to the callback to read or ignore;
     * the header map and body are sent exactly as given.
     */
    @POST
    Call<ResponseBody> send(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Relies on BaseRequest for setPrefixAndSource, buildUrl, buildHeaders, loadCached,
     * handleResult and toFailure; the private static helpers below are called only from dispatch.
     */
    class ApiRequest extends BaseRequest {

        /**
         * With mixSeed, a pair of static counters shared by all instances; every update sets one
         * of them to the other plus a constant, mod 128, and in createTable and
         * failureFromThrowable the parity of that sum picks the branch.
         */
        private static int mixCounter;
        private static int mixSeed = 1;

        // Routes to createTable, handleResult or failureFromThrowable depending on the selector derived from the arguments.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            int notSecond = ~second;
            // Checking all eight bit combinations shows this expression equals first + second, so
            // third never changes the route. For example getHolder passes 876971975 and
            // -876971974, which gives 1 (createTable); the response path gives 140271725 -
            // 140271723 = 2 (handleResult); the failure path gives -963124206 + 963124206 = 0.
            int selector = first * -167 + second * -167 + (~(~first | notSecond) | ~(notSecond | third)) * 336
                    + (~(second | first) | ~(first | third)) * -168 + (~(first | ~third) | notSecond) * 168;
            Object result;
            if (selector != 1) {
                if (selector != 2) {
                    // Every selector other than 1 or 2 arrives here, so args must then hold an
                    // ApiRequest followed by a Throwable, or the casts fail.
                    result = failureFromThrowable(args);
                } else {
                    // For selector 2 the arguments are the request and the unsuccessful Response,
                    // and the returned object is whatever handleResult builds from it.
                    ApiRequest request = (ApiRequest) args[0];
                    Response response = (Response) args[1];
                    int zero = 2 % 2;
                    // The counter steps around the call never change result; here mixCounter
                    // becomes (mixSeed + 119) mod 128.
                    int next = ApiRequest.mixSeed + 119;
                    mixCounter = next % 128;
                    int parity = next % 2;
                    result = request.handleResult(response);
                    int seed = ApiRequest.mixSeed;
                    int shared = seed & 0x29;
                    // (seed & 0x29) + ((seed ^ 0x29) | (seed & 0x29)) equals (seed & 0x29) + (seed
                    // | 0x29), which is seed + 41; from mixSeed 1 this gives 42.
                    int mixed = shared + (seed ^ 0x29 | shared);
                    mixCounter = mixed % 128;
                    int mixedParity = mixed % 2;
                }
            } else {
                result = createTable(args);
            }
            return result;
        }

        ApiRequest() {
        }

        /**
         * Builds the StringTable that getHolder returns and ignores args. mixSeed becomes
         * (mixCounter + 71) mod 128, for example 71 when mixCounter is 0.
         */
        private static Object createTable(Object[] args) {
            int zero = 2 % 2;
            StringTable table = new StringTable();
            int next = mixCounter + 71;
            mixSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return table;
        }

        private static Object failureFromThrowable(Object[] args) {
            ApiRequest request = (ApiRequest) args[0];
            Throwable error = (Throwable) args[1];
            int zero = 2 % 2;
            int seed = ApiRequest.mixSeed;
            // Reduces to (seed ^ 0x7d) + 2 * (seed & 0x7d), which is seed + 125. Starting from
            // mixSeed 1 it yields 126, which is even, so the method reaches the return below.
            int next = (seed & ~0x7d | ~seed & 0x7d) - ~-(-((seed & 0x7d) << 1)) - 1;
            mixCounter = next % 128;
            if (next % 2 != 0) {
                request.toFailure(error);
                ((Object) null).hashCode();
                throw null;
            }
            return request.toFailure(error);
        }

        /**
         * Builds and enqueues one POST. Its outcome reaches the listener later through the
         * Callback, except for a RequestException raised while preparing the call, which is
         * reported before this method returns.
         */
        public void execute(String prefix, RequestInfo requestInfo, final Listener listener, JSONObject payload) {
            int zero = 2 % 2;
            // Runs before the try, so the prefix and request info are already set when buildUrl,
            // buildHeaders, loadCached or toFailure run.
            super.setPrefixAndSource(prefix, requestInfo);
            try {
                // The same payload feeds both the header map and the body, through loadCached,
                // while ApiPaths.PATH becomes the full address via buildUrl.
                ServiceLocator.getAccountPool().getService(ApiService7.class)
                        .send(buildUrl(ApiPaths.PATH), buildHeaders(payload), loadCached(payload))
                        .enqueue(new Callback<ResponseBody>() {
                    // Static counters of the callback class, separate from ApiRequest's; they are
                    // updated on each callback with the same pattern of adding a constant mod 128.
                    private static int responseSeed = 1;
                    private static int responseCounter;

                    // Retrofit reports any HTTP status here. isSuccessful sends 2xx codes to
                    // listener.onSuccess without reading the body. Other codes become a Failure
                    // through dispatch and handleResult.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        int zero = 2 % 2;
                        int seed = responseSeed;
                        // (seed & 0x45) + (seed | 0x45) is seed + 69; from the initial
                        // responseSeed of 1 this gives 70.
                        int next = (seed & 0x45) + (seed | 0x45);
                        responseCounter = next % 128;
                        int parity = next % 2;
                        if (response.isSuccessful()) {
                            int counter = responseCounter;
                            int shared = counter & 0x73;
                            // The expression is (counter ^ 0x73) + 2 * (counter & 0x73), which
                            // equals counter + 115.
                            int mixed = ((counter | 0x73) & ~shared) - ~-(-(shared << 1)) - 1;
                            responseSeed = mixed % 128;
                            int mixedParity = mixed % 2;
                            listener.onSuccess();
                            int counterAfter = responseCounter;
                            int sharedAfter = counterAfter & 0x1b;
                            int combined = counterAfter ^ 0x1b | sharedAfter;
                            // Reduces to (counterAfter & 0x1b) + (counterAfter | 0x1b), that is
                            // counterAfter + 27.
                            int mixedAfter = (sharedAfter & combined) + (combined | sharedAfter);
                            responseSeed = mixedAfter % 128;
                            int parityAfter = mixedAfter % 2;
                        } else {
                            // The selector 140271725 + (-140271723) is 2, so handleResult builds
                            // the Failure from this request and response; the cast needs
                            // handleResult to return a Failure.
                            listener.onFailure((Failure) ApiRequest.dispatch(new Object[]{ApiRequest.this, response},
                                    140271725, -140271723, (int) System.currentTimeMillis()));
                            int seedAfter = responseSeed;
                            // 2 * (seedAfter | 0x67) - (seedAfter ^ 0x67) equals seedAfter + 103.
                            int mixedAfter = ((seedAfter | 0x67) << 1) - (seedAfter ^ 0x67);
                            responseCounter = mixedAfter % 128;
                            int parityAfter = mixedAfter % 2;
                        }
                        int finalSeed = responseSeed;
                        int shared = finalSeed & 0x73;
                        int doubled = (finalSeed ^ 0x73 | shared) << 1;
                        int negated = -((finalSeed | 0x73) & ~shared);
                        // Since 2 * (s | k) - (s ^ k) equals s + k, total is finalSeed + 115.
                        int total = (doubled & negated) + (negated | doubled);
                        responseCounter = total % 128;
                        if (total % 2 != 0) {
                            int crash = 17 / 0;
                        }
                    }

                    // Retrofit calls this when no HTTP response was obtained, for example on a
                    // network exception. The error goes through dispatch with selector 0, reaching
                    // failureFromThrowable and toFailure.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable error) {
                        int zero = 2 % 2;
                        int counter = responseCounter;
                        // (counter ^ 2) + ((counter & 2) << 1) - 1 is counter + 1. With
                        // responseCounter still 0, next is 1, which is odd, so the single call
                        // further below runs.
                        int next = (counter ^ 2) + ((counter & 2) << 1) - 1;
                        responseSeed = next % 128;
                        if (next % 2 == 0) {
                            listener.onFailure((Failure) ApiRequest.dispatch(new Object[]{ApiRequest.this, error},
                                    -963124206, 963124206, (int) System.currentTimeMillis()));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        listener.onFailure((Failure) ApiRequest.dispatch(new Object[]{ApiRequest.this, error},
                                -963124206, 963124206, (int) System.currentTimeMillis()));
                        int counterAfter = responseCounter;
                        int doubled = (counterAfter ^ 0x29 | counterAfter & 0x29) << 1;
                        int negated = -(~counterAfter & 0x29 | counterAfter & ~0x29);
                        // Like the onResponse steps, this reduces to counterAfter + 41.
                        int total = (doubled & negated) + (negated | doubled);
                        responseSeed = total % 128;
                        if (total % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }
                });
                // Runs only when enqueue returned without throwing; it changes nothing the caller
                // or listener sees.
                int next = mixCounter + 71;
                mixSeed = next % 128;
                int parity = next % 2;
            } catch (RequestException exception) {
                // Converts the exception with the base-class toFailure and reports it
                // synchronously, instead of through the Callback.
                listener.onFailure(toFailure(exception));
            }
            int seed = mixSeed;
            int shared = seed & 0x25;
            int combined = seed ^ 0x25 | shared;
            // combined is seed | 0x25, so total reduces to seed + 37.
            int total = (shared & combined) + (combined | shared);
            mixCounter = total % 128;
            int parity = total % 2;
        }

        /**
         * The selector is 876971975 + (-876971974) = 1, which routes to createTable, so each call
         * returns a new StringTable.
         */
        public static StringTable getHolder() {
            return (StringTable) dispatch(new Object[0], 876971975, -876971974, (int) System.currentTimeMillis());
        }

        /**
         * Holds static decoding state. toString decodes an encoded block into an interned String,
         * and create hands out ApiRequest instances; the JVM runs the static initializer before
         * either is first used.
         */
        public static class StringTable {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int loopCounter;
            private static int loopSeed;
            private static int tableCounter;
            private static int tableSeed;
            /**
             * Key material that passes through a reflectively loaded int-to-int method before use;
             * the block loop reads roundKeys up to index 17.
             */
            private static int[] keySchedule;

            static {
                // Runs first in the static block, so decodeBytes is non-null before decodeName can
                // read it.
                initDecodeTable();
                loopCounter = 0;
                loopSeed = 1;
                tableCounter = 0;
                tableSeed = 1;
                keySchedule = new int[]{};
            }

            StringTable() {
            }

            @Override
            public String toString() {
                int zero = 2 % 2;
                int next = tableSeed + 45;
                tableCounter = next % 128;
                Object decoded;
                // The parity of tableSeed + 45 picks the branch; with the initial tableSeed of 1
                // the sum is 46, even, so the else branch runs.
                if (next % 2 != 0) {
                    // View.MeasureSpec.getSize masks off the two mode bits, so getSize(1) is 1 and
                    // length is 105 here. getSize(0) is 0, so the other branch uses 120.
                    int length = 105 / View.MeasureSpec.getSize(1);
                    int[] encoded = {};
                    Object[] result = new Object[1];
                    decode(length, encoded, result);
                    decoded = result[0];
                } else {
                    int length = 120 - View.MeasureSpec.getSize(0);
                    int[] encoded = {};
                    Object[] result = new Object[1];
                    decode(length, encoded, result);
                    decoded = result[0];
                }
                // Interning makes equal decoded text come back as the same String instance.
                String text = ((String) decoded).intern();
                int after = tableCounter + 117;
                tableSeed = after % 128;
                if (after % 2 == 0) {
                    int crash = 64 / 0;
                }
                return text;
            }

            /**
             * The counter step has no effect on the returned request, which is built with the
             * package-private constructor.
             */
            public ApiRequest create() {
                int zero = 2 % 2;
                ApiRequest request = new ApiRequest();
                int next = tableSeed + 1;
                tableCounter = next % 128;
                int parity = next % 2;
                return request;
            }

            // Block-decodes the packed input with the key schedule and stores the first length chars in result[0].
            private static void decode(int length, int[] input, Object[] result) {
                try {
                    int zero = 2 % 2;
                    // CipherState carries the two 32-bit halves and the block position, and the
                    // reflectively invoked helpers receive the state object itself.
                    CipherState state = new CipherState();
                    char[] block = new char[4];
                    // Each pair of input ints becomes four chars, so output holds twice as many
                    // chars as there are input ints; result keeps only the first length of them.
                    char[] output = new char[input.length * 2];
                    int[] keys = StringTable.keySchedule;
                    Throwable error;
                    decoding: {
                        // First pass: each key goes through the cached reflective method, but
                        // later code reads only the length of the transformed array, as keyCount.
                        if (keys != null) {
                            int next = loopCounter + 107;
                            loopSeed = next % 128;
                            int keyCount;
                            int[] transformed;
                            int index;
                            // On an even counter the loop starts at index 1 and leaves
                            // transformed[0] at 0; because only the length is read afterwards, the
                            // keys reaching the rounds are the same.
                            if (next % 2 == 0) {
                                keyCount = keys.length;
                                transformed = new int[keyCount];
                                index = 1;
                            } else {
                                keyCount = keys.length;
                                transformed = new int[keyCount];
                                index = 0;
                            }
                            for (; index < keyCount; index++) {
                                int key = keys[index];
                                int value;
                                try {
                                    Object[] callArgs = {key};
                                    // Methods are cached in ReflectionCache.methods under an int
                                    // key, so the class load and getMethod lookup run only on a
                                    // miss; the second pass uses the same key.
                                    Object method = ReflectionCache.methods.get(1629655756);
                                    if (method == null) {
                                        char loaderChar = (char) (Color.rgb(0, 0, 0) + 16777216);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        long nanos = SystemClock.elapsedRealtimeNanos();
                                        // The loader arguments come from platform calls, not
                                        // literals. decodeName then produces the method name,
                                        // which is looked up with a single int parameter.
                                        Class loaded = (Class) ReflectionCache.loadClass(loaderChar,
                                                1507 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                                (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 9);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 1), name);
                                        method = loaded.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, method);
                                    }
                                    // The method is invoked as static, so the receiver is null. An
                                    // exception thrown inside it arrives wrapped and is unwrapped
                                    // by the getCause check at the end.
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    // Leaving the labelled block jumps straight to the rethrow
                                    // code below and abandons the whole decode.
                                    break decoding;
                                }
                                transformed[index] = value;
                            }
                            keys = transformed;
                        }
                        // Second pass: it converts the original keySchedule again, and keyCount
                        // entries of the result are copied into roundKeys, so both passes need to
                        // yield arrays of the same length.
                        int keyCount = keys.length;
                        int[] roundKeys = new int[keyCount];
                        int[] sourceKeys = StringTable.keySchedule;
                        if (sourceKeys != null) {
                            int sourceCount = sourceKeys.length;
                            int[] converted = new int[sourceCount];
                            for (int index = 0; index < sourceCount; index++) {
                                int key = sourceKeys[index];
                                int value;
                                try {
                                    Object[] callArgs = {key};
                                    Object method = ReflectionCache.methods.get(1629655756);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass((char) Color.blue(0),
                                                1506 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                TextUtils.indexOf("", '0') + 11);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 1), name);
                                        method = loaded.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decoding;
                                }
                                converted[index] = value;
                            }
                            sourceKeys = converted;
                        }
                        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                        state.index = 0;
                        // Each iteration handles one 64-bit block built from input[state.index]
                        // and input[state.index + 1], so input needs an even length.
                        rounds: while (true) {
                            if (state.index < input.length) {
                                int next = loopSeed + 115;
                                loopCounter = next % 128;
                                int parity = next % 2;
                                // Each int gives its high and low 16 bits as two chars, which are
                                // recombined into the left and right 32-bit halves.
                                block[0] = (char) (input[state.index] >> 16);
                                block[1] = (char) input[state.index];
                                block[2] = (char) (input[state.index + 1] >> 16);
                                block[3] = (char) input[state.index + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // reorderKeys runs before and again after every block, so the
                                // order of the round keys depends on calls being made in pairs.
                                CipherState.reorderKeys(roundKeys);
                                // Sixteen rounds of a Feistel step: the left half is XORed with
                                // the round key and passed through roundFunction. The reflective
                                // helper then computes the new right half from that value and the
                                // state, and the old right half moves to the left.
                                for (int round = 0; round < 16; round++) {
                                    int step = loopCounter + 1;
                                    loopSeed = step % 128;
                                    int stepParity = step % 2;
                                    state.left ^= roundKeys[round];
                                    int mixedLeft = CipherState.roundFunction(state.left);
                                    int value;
                                    try {
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = state;
                                        callArgs[2] = state;
                                        callArgs[1] = mixedLeft;
                                        callArgs[0] = state;
                                        Object method = ReflectionCache.methods.get(-1216112817);
                                        if (method == null) {
                                            char loaderChar = (char) (TextUtils.getOffsetAfter("", 0) + 23951);
                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                            method = ((Class) ReflectionCache.loadClass(loaderChar,
                                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 156,
                                                    22 - (byte) KeyEvent.getModifierMetaStateMask()))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methods.put(-1216112817, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break rounds;
                                    }
                                    state.left = state.right;
                                    state.right = value;
                                }
                                // Swapping the halves undoes the last round's move. Keys 16 and 17
                                // are then XORed in, so roundKeys must have at least 18 entries.
                                int swapped = state.left;
                                state.left = state.right;
                                state.right = swapped;
                                state.right ^= roundKeys[16];
                                state.left ^= roundKeys[17];
                                int leftCopy = state.left;
                                int rightCopy = state.right;
                                // Unsigned shifts split each half back into two chars, written to
                                // output starting at twice the block index.
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                CipherState.reorderKeys(roundKeys);
                                output[state.index * 2] = block[0];
                                output[state.index * 2 + 1] = block[1];
                                output[state.index * 2 + 2] = block[2];
                                output[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    // This helper receives only the state. Nothing else in the
                                    // loop changes state.index, so moving to the next block
                                    // depends on it; on success the loop continues, and on any
                                    // error it breaks to the rethrow.
                                    Object method = ReflectionCache.methods.get(1602895181);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass(
                                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 37546),
                                                263 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1602895181, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                    continue;
                                } catch (Throwable caught) {
                                    error = caught;
                                    break;
                                }
                            }
                            // Reached once state.index is no longer below input.length.
                            result[0] = new String(output, 0, length);
                            return;
                        }
                    }
                    // Unwraps the reflective wrapper, so callers see the exception thrown inside
                    // the invoked method.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    // sneakyThrow lets a checked exception escape decode, which declares none,
                    // without wrapping it.
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Builds count * 4 + 1 bytes. The first byte is 113 - base, and each next byte adds
             * table[offset + 5 + i] to a running sum truncated to a byte. With count 0, as in
             * every call here, the loop stops after one byte without reading table.
             */
            private static void decodeName(byte offset, int count, byte base, Object[] result) {
                byte[] table = decodeBytes;
                int last = count * 4;
                int current = 113 - base;
                int position = offset + 4;
                byte[] chars = new byte[last + 1];
                int index;
                if (table == null) {
                    index = 0;
                    current += last;
                } else {
                    index = 0;
                }
                while (true) {
                    chars[index] = (byte) current;
                    if (index == last) {
                        // The String constructor with a high byte of 0 maps each byte to a char
                        // whose top 8 bits are zero.
                        result[0] = new String(chars, 0);
                        return;
                    }
                    position++;
                    index++;
                    current += table[position];
                }
            }

            /**
             * Called from the static initializer to set the byte table used by decodeName.
             */
            static void initDecodeTable() {
                decodeBytes = new byte[]{};
                decodeSeed = 32;
            }

            /**
             * The unchecked cast to the inferred T lets a checked Throwable leave a method that
             * declares nothing. The RuntimeException return type lets callers write throw
             * sneakyThrow(...), so the compiler sees that path end.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
