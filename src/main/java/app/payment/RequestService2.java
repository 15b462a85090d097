/*
 * Declares a Retrofit endpoint that POSTs a body with caller-supplied headers to a URL given on
 * each call, plus a handler that builds and sends that request. RequestHandler.execute stores the
 * prefix and request info on its base class, asks a base-class check for a ready result, and
 * either reports that result at once or enqueues the call and reports through ResultListener2 from
 * the Retrofit callbacks. Failed responses and transport errors become Failure objects through
 * dispatch, whose selector works out to key plus mask. A nested StringDecryptor turns packed int
 * arrays into strings through a 16-round block transform whose helpers are looked up by reflection
 * and cached in ReflectionCache. Static counters are advanced on most calls, and their parity
 * chooses between branches.
 */
package app.payment;

import retrofit2.http.HeaderMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface RequestService2 {

    @POST
    Call<ResponseBody> request(@Url String path, @HeaderMap Map<String, String> header, @Body RequestBody requestBody);

    /**
     * The static counters below are shared by every handler, so concurrent executes all read and
     * write the same values.
     */
    class RequestHandler extends BaseRequest {

        /**
         * Both counters are stored as remainders mod 128, and only their low bit steers branches.
         */
        private static int callCounter = 1;
        private static int resultCounter;

        // Picks the helper to run from the mixed key arithmetic.
        public static Object dispatch(Object[] args, int key, int mask, int seed) {
            int notMask = ~mask;
            int notSeed = ~seed;
            // The seed cancels out. The two or-terms swap bits of mask and ~key per bit of seed,
            // so together they add up to mask + ~key. Expanding everything leaves target = key +
            // mask. For example, 942705349 + -942705347 gives 2.
            int target = key * 960 + mask * -1917 + (~(notMask | notSeed) | ~(key | seed)) * 959 + notMask * -959
                    + (~(key | notSeed) | ~(notMask | seed)) * 959;
            Object result;
            // A target of 1 converts a Throwable, 2 converts a Response, and any other value
            // builds a StringDecryptor. args must match the chosen case: the handler first, then
            // the Throwable or Response.
            if (target != 1) {
                result = target != 2 ? createStringDecryptor(args) : failureFromResponse(args);
            } else {
                // A wrong element type here throws ClassCastException before toFailure is reached.
                RequestHandler handler = (RequestHandler) args[0];
                Throwable error = (Throwable) args[1];
                int zero = 2 % 2;
                // The counter steps here are bookkeeping only. Neither parity value is read, and
                // the result is handler.toFailure(error) either way.
                int step = resultCounter + 45;
                callCounter = step % 128;
                int parity = step % 2;
                result = handler.toFailure(error);
                int current = callCounter;
                int doubled = (current | 0x57) << 1;
                int negated = -(~current & 0x57 | current & ~0x57);
                int sum = (doubled & negated) + (doubled | negated);
                resultCounter = sum % 128;
                int sumParity = sum % 2;
            }
            return result;
        }

        RequestHandler() {}

        /**
         * args is never read, which is why newDecryptor can pass an empty array.
         */
        private static Object createStringDecryptor(Object[] args) {
            int zero = 2 % 2;
            StringDecryptor decryptor = new StringDecryptor();
            int current = callCounter;
            // (a|b)*2 - (a^b) equals a + b, so step is callCounter + 117.
            int step = ((current | 0x75) << 1) - (current ^ 0x75);
            resultCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return decryptor;
        }

        /**
         * Reads the handler and the Retrofit Response from args and builds the Failure from the
         * response through the handler's toFailure.
         */
        private static Object failureFromResponse(Object[] args) {
            RequestHandler handler = (RequestHandler) args[0];
            Response response = (Response) args[1];
            int zero = 2 % 2;
            int current = resultCounter;
            int toggled = current & ~0x59 | ~current & 0x59;
            int carry = (current & 0x59) << 1;
            // toggled is the xor and carry the doubled and of resultCounter and 0x59, and their
            // sum is rebuilt here, so step equals resultCounter + 89.
            int step = (toggled ^ carry) + ((carry & toggled) << 1);
            callCounter = step % 128;
            if (step % 2 == 0) {
                handler.toFailure(response);
                ((Object) null).hashCode();
                throw null;
            }
            return handler.toFailure(response);
        }

        /**
         * Sends one request built from json and reports exactly one outcome to resultListener:
         * success, a Failure from the response or error, or an object returned by the base-class
         * cancel check.
         */
        public void execute(final String prefix,
                            final RequestInfo requestInfo,
                            final ResultListener2 resultListener,
                            final JSONObject json) {
            int zero = 2 % 2;
            int current = callCounter;
            // The xor plus doubled-and adds back to a plain sum, so step is callCounter + 19. Its
            // parity is unused.
            int step = (current & ~0x13 | ~current & 0x13) + ((current & 0x13) << 1);
            resultCounter = step % 128;
            int parity = step % 2;
            // Stores the prefix and request info on the base before any request parts are built.
            super.setPrefixAndSource(prefix, requestInfo);
            try {
                // A new service proxy is created for each execute from the pool returned by
                // ServiceLocator.getAccountPool().
                final RequestService2 requestService = ServiceLocator.getAccountPool().create(RequestService2.class);
                // The URL, headers and body all come from base-class helpers. The URL uses
                // ApiPaths.PATH, and the headers and body are derived from json.
                final Call<ResponseBody> call = requestService.request(setBody(ApiPaths.PATH), buildHeaders(json), loadCached(json));
                // call.request() builds the request without sending it, so cancel can inspect the
                // final URL. A null answer means the request goes out over the network.
                final Object body = cancel(json.toString(), call.request().url().toString());
                if (body == null) {
                    // enqueue returns at once. Both callbacks run later on Retrofit's callback
                    // thread, not inside execute.
                    call.enqueue(new Callback<ResponseBody>() {

                        // These counters are static in the anonymous class, so all callbacks from
                        // every execute share them.
                        private static int responseCount = 1;
                        private static int callbackCount;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int zero = 2 % 2;
                            int count = responseCount;
                            int step = (count & ~0xd | ~count & 0xd) + ((count & 0xd) << 1);
                            callbackCount = step % 128;
                            int parity = step % 2;
                            // Success is judged by the HTTP status alone, and the response body is
                            // never read on this path.
                            if (response.isSuccessful()) {
                                int current = callbackCount;
                                int low = current & 0x17;
                                int high = -(-(current ^ 0x17 | low));
                                int next = ((low | high) << 1) - (high ^ low);
                                responseCount = next % 128;
                                if (next % 2 == 0) {
                                    resultListener.onSuccess();
                                    int crash = 11 / 0;
                                } else {
                                    resultListener.onSuccess();
                                }
                            } else {
                                // key + mask is 2, so dispatch reaches failureFromResponse with
                                // this handler and the response, whatever the current time
                                // supplies as seed.
                                resultListener.onError((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this,
                                        response}, 942705349, -942705347, (int) System.currentTimeMillis()));
                                int next = responseCount + 79;
                                callbackCount = next % 128;
                                int nextParity = next % 2;
                            }
                            int current = callbackCount;
                            int next = ((current ^ 0x39 | current & 0x39) << 1)
                                    - ~-(~current & 0x39 | current & ~0x39) - 1;
                            responseCount = next % 128;
                            if (next % 2 == 0) {
                                int crash = 17 / 0;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            int zero = 2 % 2;
                            int count = callbackCount;
                            // (a^b) + (a&b)*2 equals a + b, so step is callbackCount + 59. It only
                            // updates responseCount.
                            int step = (count ^ 0x3b) + ((count & 0x3b) << 1);
                            responseCount = step % 128;
                            int parity = step % 2;
                            // key + mask is 1, so dispatch calls toFailure with the Throwable from
                            // Retrofit, such as a network error or a cancelled call.
                            resultListener.onError((Failure) RequestHandler.dispatch(new Object[]{RequestHandler.this, t},
                                    1874179704, -1874179703, (int) System.currentTimeMillis()));
                            int current = callbackCount;
                            int next = ((current | 0xa) << 1) - (current ^ 0xa) - 1;
                            responseCount = next % 128;
                            int nextParity = next % 2;
                        }
                    });
                    int counter = callCounter;
                    int shared = counter & 3;
                    // (c|3) & ~(c&3) is c ^ 3, and adding the doubled shared bits gives
                    // callCounter + 3 as the new resultCounter.
                    int distinct = (counter | 3) & ~shared;
                    int carry = -(-(shared << 1));
                    int next = (distinct & carry) + (distinct | carry);
                    resultCounter = next % 128;
                    int nextParity = next % 2;
                } else {
                    int counter = resultCounter;
                    int shared = counter & 0xd;
                    // (c^0xd | c&0xd) is c|0xd, and doubling that minus the xor gives
                    // resultCounter + 13.
                    int next = ((counter ^ 0xd | shared) << 1) - ((counter | 0xd) & ~shared);
                    callCounter = next % 128;
                    int branch = next % 2;
                    // On an odd value the ready result is delivered synchronously, before execute
                    // returns, and no network call is made.
                    if (branch != 0) {
                        int settled;
                        // A Failure goes to onError, and any other non-null object counts as
                        // success. The object itself is never handed to the listener.
                        if (body instanceof Failure) {
                            resultListener.onError((Failure) body);
                            int last = resultCounter;
                            int merged = last | 0x65;
                            settled = (merged << 1) - ~-(~(last & 0x65) & merged) - 1;
                            callCounter = settled % 128;
                        } else {
                            resultListener.onSuccess();
                            int last = callCounter;
                            int common = last & 0x17;
                            int distinct = (last | 0x17) & ~common;
                            int carry = common << 1;
                            settled = (distinct & carry) + (distinct | carry);
                            resultCounter = settled % 128;
                        }
                        int settledParity = settled % 2;
                        int latest = callCounter;
                        int low = latest & 0xb;
                        int high = -(-(latest ^ 0xb | low));
                        int mixed = ((low | high) << 1) - (high ^ low);
                        resultCounter = mixed % 128;
                        int mixedParity = mixed % 2;
                        // Returning here skips the trailing counter step at the end of execute.
                        return;
                    }
                    boolean isFailure = body instanceof Failure;
                    ((Object) null).hashCode();
                    throw null;
                }
            } catch (ScrollRangeException e) {
                resultListener.onError(toFailure(e));
            }
            int last = resultCounter;
            int low = last & 0x1b;
            int high = -(-(last ^ 0x1b | low));
            // low + high equals (c&0x1b) + (c|0x1b), which is c + 27, so callCounter becomes
            // resultCounter + 27 mod 128.
            int sum = (low ^ high) + ((high & low) << 1);
            callCounter = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
        }

        /**
         * 1919091897 + -1919091897 is 0, which is neither 1 nor 2, so dispatch reaches
         * createStringDecryptor. That path reads no args, so an empty array is enough.
         */
        public static StringDecryptor newDecryptor() {
            return (StringDecryptor) dispatch(new Object[0], 1919091897, -1919091897, (int) System.currentTimeMillis());
        }

        /**
         * Turns int arrays into strings through decode, and hands out RequestHandler instances
         * through newHandler.
         */
        public static class StringDecryptor {
            /**
             * The byte table walked by decodeName when it builds a member name.
             */
            private static byte[] nameTable = null;
            private static int nameOffset = 0;
            /**
             * Static counters stepped inside decode. Their parity picks between branches of the
             * key conversion loop.
             */
            private static int cipherCount;
            private static int cipherStep;
            private static int textCount;
            private static int textStep;
            /**
             * The key material. decode passes each entry through a reflective int-to-int method
             * before using it as a round key.
             */
            private static int[] keyBytes;

            static {
                // Runs first, so nameTable is set before any decode can call decodeName.
                initNameTable();
                cipherCount = 0;
                cipherStep = 1;
                textCount = 0;
                textStep = 1;
                keyBytes = new int[]{};
            }

            StringDecryptor() {}

            /**
             * Decodes a string with an empty input array and interns it, so equal results share
             * one String instance.
             */
            @Override
            public String toString() {
                int zero = 2 % 2;
                int step = textCount + 23;
                textStep = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    float length = PointF.length(2.0F, 0.0F);
                    // PointF.length(2, 0) is 2, whose sign is 1, so n is 99. In the other branch
                    // the length is 0, so n is 72.
                    int n = 100 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int[] array = {};
                    Object[] out = new Object[1];
                    decode(n, array, out);
                    decoded = out[0];
                } else {
                    float length = PointF.length(0.0F, 0.0F);
                    int n = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 72;
                    int[] array = {};
                    Object[] out = new Object[1];
                    decode(n, array, out);
                    decoded = out[0];
                }
                return ((String) decoded).intern();
            }

            /**
             * Creates a new RequestHandler and steps textCount to textStep + 103 mod 128.
             */
            public RequestHandler newHandler() {
                int zero = 2 % 2;
                RequestHandler handler = new RequestHandler();
                int step = textStep + 103;
                textCount = step % 128;
                int parity = step % 2;
                return handler;
            }

            // Decodes a string packed as two 16-bit chars per int with a 16-round Feistel cipher.
            private static void decode(int n, int[] buf, Object[] output) {
                try {
                    int zero = 2 % 2;
                    BlockState state = new BlockState();
                    char[] chars = new char[4];
                    // Two chars per input int, matching the four chars written for each two-int
                    // block.
                    char[] _chars = new char[buf.length * 2];
                    int[] keys = keyBytes;
                    Throwable failure;
                    prepare: {
                        // When keyBytes is set, each entry is converted before its count is taken
                        // as the round-key count.
                        if (keys != null) {
                            int step = cipherCount + 35;
                            cipherStep = step % 128;
                            int count;
                            int[] unpacked;
                            if (step % 2 == 0) {
                                count = keys.length;
                                unpacked = new int[count];
                            } else {
                                count = keys.length;
                                unpacked = new int[count];
                            }
                            int index = 0;
                            while (index < count) {
                                int next = cipherStep + 37;
                                cipherCount = next % 128;
                                if (next % 2 != 0) {
                                    int value = keys[index];
                                    int converted;
                                    try {
                                        Object[] args = {value};
                                        // The method is resolved once through loadClass and
                                        // decodeName, then stored under this int key. Later calls
                                        // reuse the cached Method.
                                        Object method = ReflectionCache.methods.get(1629655756);
                                        if (method == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                            int offset = 1507 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class type = (Class) ReflectionCache.loadClass(c,
                                                    offset,
                                                    (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1) + 9);
                                            byte b = (byte) -1;
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) b1, name);
                                            // The name is looked up as a public method taking one
                                            // int. invoke with a null receiver calls it as a
                                            // static method.
                                            method = type.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(1629655756, method);
                                        }
                                        converted = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break prepare;
                                    }
                                    unpacked[index] = converted;
                                    // continue skips index++, so the same entry is processed again
                                    // on the next pass.
                                    continue;
                                }
                                int value = keys[index];
                                int converted;
                                try {
                                    Object[] args = {value};
                                    Object method = ReflectionCache.methods.get(1629655756);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                                >> 22), 1507 - TextUtils.indexOf("", "", 0, 0),
                                                10 - TextUtils.indexOf("", "", 0, 0));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) b1, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, method);
                                    }
                                    converted = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break prepare;
                                }
                                unpacked[index] = converted;
                                index++;
                            }
                            keys = unpacked;
                        }
                        // keys is used only for its length. The round keys are filled from a
                        // second conversion of keyBytes, whose length is the same, so the
                        // arraycopy fits.
                        int keyCount = keys.length;
                        int[] roundKeys = new int[keyCount];
                        int[] source = keyBytes;
                        if (source != null) {
                            int sourceCount = source.length;
                            int[] copy = new int[sourceCount];
                            for (int index = 0; index < sourceCount; index++) {
                                int value = source[index];
                                int converted;
                                try {
                                    Object[] args = {value};
                                    Object method = ReflectionCache.methods.get(1629655756);
                                    if (method == null) {
                                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class type = (Class) ReflectionCache.loadClass((char) ((timeout
                                                < 0L ? -1 : timeout == 0L ? 0 : 1) - 1),
                                                TextUtils.indexOf("", "", 0) + 1507,
                                                ExpandableListView.getPackedPositionChild(0L) + 11);
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) b1, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, method);
                                    }
                                    converted = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break prepare;
                                }
                                copy[index] = converted;
                            }
                            source = copy;
                        }
                        System.arraycopy(source, 0, roundKeys, 0, keyCount);
                        state.position = 0;
                        blocks: while (true) {
                            // position is only reset to zero in this method. Once it reaches
                            // buf.length, the first n chars become the string.
                            if (state.position >= buf.length) {
                                output[0] = new String(_chars, 0, n);
                                return;
                            }
                            int step = cipherStep + 81;
                            cipherCount = step % 128;
                            int parity = step % 2;
                            // Each block takes two ints, splits them into four 16-bit chars and
                            // rejoins them as 32-bit halves. For example, 0x00410042 splits into
                            // 0x0041 and 0x0042, and (0x0041<<16)+0x0042 rebuilds it.
                            chars[0] = (char) (buf[state.position] >> 16);
                            chars[1] = (char) buf[state.position];
                            chars[2] = (char) (buf[state.position + 1] >> 16);
                            chars[3] = (char) buf[state.position + 1];
                            state.left = (chars[0] << 16) + chars[1];
                            state.right = (chars[2] << 16) + chars[3];
                            // makeRoundKeys gets the same array before and after each block, so
                            // any change it makes carries into the next block.
                            BlockState.makeRoundKeys(roundKeys);
                            // Each of the 16 rounds xors the left half with one round key and
                            // rotates it. A reflective step then mixes the rotated value with the
                            // state. The old right half becomes the left, and the mixed value
                            // becomes the right.
                            for (int _ctr = 0; _ctr < 16; _ctr++) {
                                state.left ^= roundKeys[_ctr];
                                int rotated = BlockState.rotate(state.left);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = rotated;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23951
                                                - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                View.resolveSize(0, 0) + 155,
                                                23 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(-1216112817, method);
                                    }
                                    // The reflective step gets the state three times plus the
                                    // rotated int, and its Integer result is unboxed as the new
                                    // right half.
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = mixed;
                            }
                            // The last round's half shift is undone by swapping back. The halves
                            // are then xored with entries 16 and 17, so roundKeys needs at least
                            // 18 entries.
                            int _left = state.left;
                            state.left = state.right;
                            state.right = _left;
                            state.right ^= roundKeys[16];
                            state.left ^= roundKeys[17];
                            int finalLeft = state.left;
                            int finalRight = state.right;
                            // The (char) cast keeps only the low 16 bits, so the unsigned shift
                            // yields the same chars a signed one would.
                            chars[0] = (char) (state.left >>> 16);
                            chars[1] = (char) state.left;
                            chars[2] = (char) (state.right >>> 16);
                            chars[3] = (char) state.right;
                            BlockState.makeRoundKeys(roundKeys);
                            // Each int yields two chars, so the block's four chars land at
                            // position*2 through position*2+3.
                            _chars[state.position * 2] = chars[0];
                            _chars[state.position * 2 + 1] = chars[1];
                            _chars[state.position * 2 + 2] = chars[2];
                            _chars[state.position * 2 + 3] = chars[3];
                            // A second reflective helper takes the state twice and returns nothing
                            // used. It has its own cache key and resolves its name with a seed of
                            // 1.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1602895181);
                                if (method == null) {
                                    char c = (char) (TextUtils.indexOf("", '0') + 37547);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            263 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1602895181, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // This break leaves the block loop, so control reaches the failure
                                // handling below.
                                break;
                            }
                            int next = cipherCount + 17;
                            cipherStep = next % 128;
                            int nextParity = next % 2;
                        }
                    }
                    // Method.invoke wraps exceptions thrown inside the called method in
                    // InvocationTargetException. The wrapped cause is rethrown when present,
                    // otherwise the lookup or invoke failure itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    // Every Throwable, checked or not, passes through rethrow and leaves decode
                    // unchanged.
                    throw rethrow(thrown);
                }
            }

            // Builds a reflective member name from the name table.
            private static void decodeName(int offset, byte count, short seed, Object[] output) {
                // The first byte is seed + 112. The first table entry added is at offset + 5,
                // because position is incremented before it is read.
                int value = seed + 112;
                int last = count * 3;
                byte[] table = nameTable;
                int position = offset + 4;
                byte[] bytes = new byte[last + 1];
                int index;
                // With no table, the first byte is position + last instead of being based on seed.
                if (table == null) {
                    index = 0;
                    value = position + last;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    // Every call in this file passes count 0, so last is 0 and the loop returns
                    // after storing one byte without reading the table.
                    if (index == last) {
                        // This constructor uses the given high byte of 0, so each char is the
                        // byte's value as 0 to 255.
                        output[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value = table[position] + value;
                }
            }

            /**
             * Assigns the table and offset that the static initializer relies on.
             */
            static void initNameTable() {
                nameTable = new byte[]{};
                nameOffset = 187;
            }

            /**
             * The unchecked cast to T lets any Throwable leave without a throws clause. The
             * RuntimeException return type lets callers write throw rethrow(...), so the compiler
             * sees that path end.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
