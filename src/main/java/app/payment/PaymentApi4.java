/*
 * Declares a Retrofit service with one POST method and nests the request class that builds, checks
 * and enqueues that call. allowDomainDefiner prepares the base request, stores the failure
 * handler, creates the call through ApiClient and passes it to checkRequest. If the check returns
 * null, the call is enqueued; otherwise the check result goes straight to the handler. Callbacks
 * turn responses and throwables into Failure objects through dispatch, which routes on the sum of
 * two integer keys. The static counters slotA and slotB, and similar pairs in the nested classes,
 * are rewritten as side effects, while string helpers look up static methods reflectively and
 * cache them in ReflectionCache.cache.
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
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public interface PaymentApi4 {

    @POST
    Call<ResponseBody> send(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody request);

    /**
     * Performs one POST per allowDomainDefiner call and converts its outcomes for a
     * FailureHandler. It uses super.prepare plus unqualified helpers such as typeKey,
     * buildHeaders, loadCached, checkRequest, handleResult and toFailure. Instances come from
     * PaymentCallFactory.newCaller because the constructor is package-private.
     */
    class PaymentCall extends BaseRequest {

        // Counters driving the opaque branch checks.
        private static int slotA;
        /**
         * slotB starts at 1 and slotA at 0. Every update below stores its new value modulo 128,
         * and each formula reduces to a plain addition, so the stored values stay between 0 and
         * 127.
         */
        private static int slotB = 1;

        // Routes to the helper selected by the two keys.
        public static Object dispatch(Object[] args, int keyA, int keyB, int seed) {
            // The complement terms cancel out: with ~x equal to -x-1 and ~(~b|~a) equal to a&b,
            // the whole expression simplifies to keyA + keyB.
            int notB = ~keyB;
            int notA = ~keyA;
            // For example, the onResponse keys -1559407778 and 1559407779 give 1, the onFailure
            // keys 256238313 and -256238313 give 0, and the factory keys -628595490 and 628595492
            // give 2.
            int selector = keyA * 630 + keyB * -628 + notB * -629 + ~(notB | notA) * -629 + (notA | keyB) * 629;
            Object result;
            // A selector of 1 routes to responseToFailure and 2 routes to buildFactory. Any other
            // value falls into the first block, which expects a PaymentCall and a Throwable.
            if (selector != 1) {
                if (selector != 2) {
                    // Here args[0] must be the PaymentCall and args[1] the Throwable; the casts
                    // throw ClassCastException otherwise.
                    PaymentCall call = (PaymentCall) args[0];
                    Throwable error = (Throwable) args[1];
                    int ignored = 2 % 2;
                    int current = slotB;
                    int low = current & 0x3d;
                    // low + (current ^ 0x3d | low) equals current + 0x3d, so with slotB at 1 slotA
                    // becomes 62.
                    int next = low + (current ^ 0x3d | low);
                    slotA = next % 128;
                    int parity = next % 2;
                    // The throwable is converted to a Failure by the instance's own toFailure, the
                    // same method used for CallException in allowDomainDefiner.
                    result = call.toFailure(error);
                    int current2 = slotB;
                    // (c & 0x7c) + (c | 0x7c) equals c + 0x7c, so this stores slotB + 123 modulo
                    // 128.
                    int next2 = (current2 & 0x7c) + (current2 | 0x7c) - 1;
                    slotA = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    result = buildFactory(args);
                }
            } else {
                result = responseToFailure(args);
            }
            return result;
        }

        /**
         * Package-private, so outside code gets instances through PaymentCallFactory.newCaller.
         */
        PaymentCall() {
        }

        /**
         * Builds a new PaymentCallFactory on each call; factory() reaches this method with keys
         * that sum to 2.
         */
        private static Object buildFactory(Object[] args) {
            int ignored = 2 % 2;
            PaymentCallFactory factory = new PaymentCallFactory();
            int current = slotB;
            int low = current & 0x27;
            int mixed = current ^ 0x27 | low;
            // low | mixed is current | 0x27 and mixed ^ low is current ^ 0x27, so next is current
            // + 39. With slotB at 1 this gives 40, which is even, so the factory is returned.
            int next = ((low | mixed) << 1) - (mixed ^ low);
            slotA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return factory;
        }

        /**
         * Handles the selector-1 route: args[0] is the PaymentCall and args[1] the Response, which
         * handleResult converts into a Failure.
         */
        private static Object responseToFailure(Object[] args) {
            PaymentCall call = (PaymentCall) args[0];
            Response response = (Response) args[1];
            int ignored = 2 % 2;
            int current = slotA;
            int xor = current ^ 0x5d;
            int carry = -(-((current & 0x5d) << 1));
            // xor plus carry equals current + 0x5d, so slotB becomes slotA + 93 modulo 128. With
            // slotA at 0 that is 93.
            int next = ((xor | carry) << 1) - (carry ^ xor);
            slotB = next % 128;
            int parity = next % 2;
            Failure failure = call.handleResult(response);
            if (parity == 0) {
                int crash = 56 / 0;
            }
            return failure;
        }

        /**
         * Sends one request. Each outcome reported here goes to failureHandler: a precheck
         * Failure, a CallException, an unsuccessful response or a transport error. A successful
         * response or a non-Failure precheck result only disposes the handler.
         */
        public void allowDomainDefiner(String str, RequestContext context, FailureHandler failureHandler, JSONObject jSONObject, Map<String, String> map) {
            int ignored = 2 % 2;
            int current = slotB;
            int low = current & 0x67;
            // low - ~x - 1 equals low + x, and that equals current + 0x67, so slotA becomes slotB
            // + 103 modulo 128.
            int next = low - ~(current ^ 0x67 | low) - 1;
            slotA = next % 128;
            int parity = next % 2;
            // prepare runs before the call is built, and the handler is stored before any path can
            // report to it.
            super.prepare(str, context);
            setHandler(failureHandler);
            try {
                // The service is created from this interface. The URL comes from
                // typeKey(ApiPaths.ENDPOINT), the headers from buildHeaders over the JSON and the
                // handler's headers, and the body from loadCached(jSONObject).
                Call<ResponseBody> apiCall = ApiClient.getInstance().create(PaymentApi4.class)
                        .send(typeKey(com.cysafen.cbp.generic.common.model.ApiPaths.ENDPOINT),
                        buildHeaders(jSONObject, failureHandler.getHeaders()), loadCached(jSONObject));
                // checkRequest sees the JSON text and the fully resolved request URL before
                // anything is sent. A non-null result means the call is never enqueued.
                Object precheck = checkRequest(jSONObject.toString(), apiCall.request().url().toString());
                if (precheck == null) {
                    // enqueue returns at once. Retrofit later invokes exactly one of onResponse or
                    // onFailure, on its callback executor, which is the main thread by default on
                    // Android.
                    apiCall.enqueue(new Callback<ResponseBody>() {
                        // These statics belong to the anonymous callback class. They are shared by
                        // every instance of it and are read only by its own helpers.
                        private static byte[] keyBytes = null;
                        private static int keySeed = 0;
                        private static int stepA;
                        private static int stepB;
                        private static int indexA;
                        private static int indexB;
                        private static long seedLong;
                        private static int seedInt;
                        private static char seedChar;

                        static {
                            // initStatics runs before the remaining assignments, so keyBytes is
                            // already a non-null array when decodeName first reads it.
                            initStatics();
                            stepA = 0;
                            stepB = 1;
                            indexA = 0;
                            indexB = 1;
                            seedLong = -3038939191213817777L;
                            seedInt = 363855951;
                            seedChar = '\u359d';
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            int ignoredStep = 2 % 2;
                            // indexA starts at 0, so the first step is 55, which is odd and
                            // selects the else branch.
                            int step = indexA + 55;
                            indexB = step % 128;
                            Map<String, String> headers;
                            if (step % 2 == 0) {
                                Headers responseHeaders = response.headers();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The signum of the uptime is 1 once the device has been up more
                                // than a millisecond, so the mask is then 19411.
                                char mask = (char) ((uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1)
                                        * 19411);
                                int shift = 1374593023 - (android.os.Process.getThreadPriority(1) / 88 - 76);
                                Object[] out = new Object[1];
                                decryptString("", mask,
                                        "",
                                        "", shift, out);
                                // Looks up a response header whose name is decoded at run time and
                                // parses its value into a map with Base64Helper.parseMap. The
                                // result can be null, which the next check handles.
                                headers = Base64Helper.parseMap(responseHeaders.get(((String) out[0]).intern()));
                            } else {
                                Headers responseHeaders = response.headers();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char mask = (char) (25423
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                int shift = 1374593023 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                Object[] out = new Object[1];
                                decryptString("", mask,
                                        "",
                                        "", shift, out);
                                headers = Base64Helper.parseMap(responseHeaders.get(((String) out[0]).intern()));
                            }
                            // When the response gives no usable header map, the handler's own
                            // headers are used instead.
                            if (headers == null) {
                                int fallbackStep = indexB + 45;
                                indexA = fallbackStep % 128;
                                if (fallbackStep % 2 != 0) {
                                    failureHandler.getHeaders();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                headers = failureHandler.getHeaders();
                            }
                            // The Action receives the chosen headers through runWith, and its run
                            // method reports the outcome.
                            new Action() {
                                private static int tickA = 1;
                                private static int tickB;

                                @Override
                                public void run() {
                                    int ignoredTick = 2 % 2;
                                    int currentTick = tickA;
                                    // ((c | 0x4d) << 1) - (c ^ 0x4d) equals c + 0x4d. With tickA
                                    // at 1 this gives 78, which is even, so run continues to the
                                    // status check.
                                    int nextTick = ((currentTick | 0x4d) << 1) - (currentTick ^ 0x4d);
                                    tickB = nextTick % 128;
                                    if (nextTick % 2 != 0) {
                                        response.isSuccessful();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    int update;
                                    // A non-2xx status is converted through dispatch with keys
                                    // that sum to 1, so it reaches responseToFailure. The seed
                                    // argument does not affect the route.
                                    if (!response.isSuccessful()) {
                                        failureHandler.handleFailure((Failure) PaymentCall.dispatch(new Object[]{PaymentCall.this,
                                                response}, -1559407778, 1559407779,
                                                (int) System.currentTimeMillis()));
                                        int tick = tickA;
                                        // The xor term plus the doubled and-term equals tick +
                                        // 0x67, so tickB becomes tickA + 103 modulo 128.
                                        update = (tick & ~0x67 | ~tick & 0x67) - ~-(-((tick & 0x67) << 1))
                                                - 1;
                                        tickB = update % 128;
                                    } else {
                                        // A successful status only disposes the handler; this
                                        // callback never reads the response body.
                                        failureHandler.dispose();
                                        int tick = tickB;
                                        int lowTick = tick & 0x3d;
                                        // lowTick - ~-(-x) - 1 reduces to lowTick + x, that is
                                        // tick + 0x3d, so tickA becomes tickB + 61.
                                        update = lowTick - ~-(-(tick ^ 0x3d | lowTick)) - 1;
                                        tickA = update % 128;
                                    }
                                    int updateParity = update % 2;
                                    int lastTick = tickB;
                                    int xorTick = lastTick ^ 9;
                                    int carryTick = (lastTick & 9) << 1;
                                    // xorTick plus carryTick equals lastTick + 9; this becomes the
                                    // final tickA.
                                    int finalTick = ((xorTick | carryTick) << 1) - (carryTick ^ xorTick);
                                    tickA = finalTick % 128;
                                    if (finalTick % 2 == 0) {
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                }
                            }.runWith(headers);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                            int ignoredStep = 2 % 2;
                            // Transport errors such as I/O failures or cancellation arrive here.
                            // They are reported through an Action that runs with the handler's
                            // headers, because no response exists.
                            new Action() {
                                private static int phaseA = 1;
                                private static int phaseB;

                                @Override
                                public void run() {
                                    int ignoredPhase = 2 % 2;
                                    int currentPhase = phaseA;
                                    // The left term is (c | 0x67) << 1 and the subtracted part
                                    // reduces to c ^ 0x67, so nextPhase is phaseA + 103.
                                    int nextPhase = ((currentPhase ^ 0x67 | currentPhase & 0x67) << 1)
                                            - ~-(~currentPhase & 0x67 | currentPhase & ~0x67) - 1;
                                    phaseB = nextPhase % 128;
                                    int phaseParity = nextPhase % 2;
                                    // These keys sum to 0, so dispatch takes its default route and
                                    // calls toFailure on the throwable.
                                    failureHandler.handleFailure((Failure) PaymentCall.dispatch(new Object[]{PaymentCall.this,
                                            throwable}, 256238313, -256238313,
                                            (int) System.currentTimeMillis()));
                                    int lastPhase = phaseA;
                                    int xorPhase = lastPhase ^ 0x73;
                                    int carryPhase = -(-((lastPhase & 0x73) << 1));
                                    // (x & y) + (x | y) equals x + y, so finalPhase is phaseA +
                                    // 115. With phaseA at 1 this gives 116.
                                    int finalPhase = (xorPhase & carryPhase) + (carryPhase | xorPhase);
                                    phaseB = finalPhase % 128;
                                    if (finalPhase % 2 != 0) {
                                        throw null;
                                    }
                                }
                            }.runWith(failureHandler.getHeaders());
                            // Advances the callback's shared counters after the failure has been
                            // handed to the Action.
                            int step = indexA + 9;
                            indexB = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                        }

                        // Decodes an obfuscated string into out[0].
                        private static void decryptString(String stateText, char mask, String dataText, String keyText, int shift, Object[] out) {
                            int ignoredStep = 2 % 2;
                            Object keyObject;
                            // A null text stays null and fails later at .length with a
                            // NullPointerException, so callers must pass non-null strings.
                            if (keyText != null) {
                                int step = stepB + 101;
                                stepA = step % 128;
                                int parity = step % 2;
                                keyObject = keyText.toCharArray();
                            } else {
                                keyObject = keyText;
                            }
                            char[] keyChars = (char[]) keyObject;
                            Object dataObject;
                            if (dataText != null) {
                                int step = stepB + 3;
                                stepA = step % 128;
                                if (step % 2 != 0) {
                                    dataText.toCharArray();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                dataObject = dataText.toCharArray();
                            } else {
                                dataObject = dataText;
                            }
                            char[] dataChars = (char[]) dataObject;
                            Object stateObject;
                            if (stateText != null) {
                                int step = stepA + 119;
                                stepB = step % 128;
                                int parity = step % 2;
                                stateObject = stateText.toCharArray();
                            } else {
                                stateObject = stateText;
                            }
                            char[] stateChars = (char[]) stateObject;
                            CipherState state = new CipherState();
                            int stateLength = stateChars.length;
                            char[] stateCopy = new char[stateLength];
                            int keyLength = keyChars.length;
                            char[] keyCopy = new char[keyLength];
                            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
                            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                            // The mask changes only the first state char and the shift only the
                            // third key char, so two calls with the same texts but different masks
                            // or shifts give different output.
                            stateCopy[0] ^= mask;
                            keyCopy[2] += (char) shift;
                            int dataLength = dataChars.length;
                            char[] result = new char[dataLength];
                            state.index = 0;
                            while (state.index < dataLength) {
                                try {
                                    Object[] indexArgs = {state};
                                    // Each reflective method is resolved once, through
                                    // ReflectionCache.findClass and a decoded name, and then
                                    // served from the cache under a fixed integer key. Later
                                    // iterations and later calls skip the lookup.
                                    Object indexMethod = ReflectionCache.cache.get(-1246524246);
                                    if (indexMethod == null) {
                                        char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int classOffset = 1376 - TextUtils.indexOf("", '0', 0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class type = (Class) ReflectionCache.findClass(classKey,
                                                classOffset,
                                                11 - (zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second | 6), name);
                                        // getMethod with an Object parameter, together with
                                        // invoke(null, ...), means the target must be a public
                                        // static method taking the CipherState.
                                        indexMethod = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.cache.put(-1246524246, indexMethod);
                                    }
                                    // Yields the key position used for this step; it must lie
                                    // inside keyCopy, or the array access below throws.
                                    int keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                    Object[] slotArgs = {state};
                                    Object slotMethod = ReflectionCache.cache.get(-1675310477);
                                    if (slotMethod == null) {
                                        char classKey = (char) View.resolveSize(0, 0);
                                        int classOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1291;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class type = (Class) ReflectionCache.findClass(classKey,
                                                classOffset,
                                                (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 9);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 5), name);
                                        slotMethod = type.getMethod((String) name[0], Object.class);
                                        ReflectionCache.cache.put(-1675310477, slotMethod);
                                    }
                                    // Yields the slot whose key and state entries are rewritten at
                                    // the end of this step.
                                    int slot = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                                    int product = stateCopy[state.index % 4] * 32718;
                                    char keyChar = keyCopy[keyIndex];
                                    Object[] updateArgs = new Object[3];
                                    updateArgs[2] = (int) keyChar;
                                    updateArgs[1] = product;
                                    updateArgs[0] = state;
                                    Object updateMethod = ReflectionCache.cache.get(-1744654287);
                                    if (updateMethod == null) {
                                        Class type = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getScrollBarSize()
                                                >> 8),
                                                273 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25);
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        updateMethod = type.getMethod((String) name[0], Object.class, int.class,
                                                int.class);
                                        ReflectionCache.cache.put(-1744654287, updateMethod);
                                    }
                                    ((Method) updateMethod).invoke(null, updateArgs);
                                    int product2 = stateCopy[slot] * 32718;
                                    char keyChar2 = keyCopy[keyIndex];
                                    Object[] charArgs = new Object[2];
                                    charArgs[1] = (int) keyChar2;
                                    charArgs[0] = product2;
                                    Object charMethod = ReflectionCache.cache.get(1388934699);
                                    if (charMethod == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        charMethod = ((Class) ReflectionCache.findClass((char) (23952
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                154 - TextUtils.lastIndexOf("", '0', 0),
                                                View.getDefaultSize(0, 0) + 23))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(1388934699, charMethod);
                                    }
                                    // Combines the scaled state char at slot with the key char
                                    // into a new char, which replaces keyCopy[slot].
                                    char charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                                    keyCopy[slot] = charValue;
                                    // stateCopy[slot] takes the value just produced in
                                    // state.current, so each step feeds the next one.
                                    stateCopy[slot] = state.current;
                                    int position = state.index;
                                    char dataChar = dataChars[state.index];
                                    // Each of the three static seeds is first xored with the same
                                    // 64-bit constant. The combined value is then narrowed to a
                                    // char, so only its low 16 bits reach the output.
                                    long mixed = stateCopy[slot] ^ dataChar ^ (seedLong ^ 0xd5d384e815b0004fL);
                                    result[position] = (char) (int) ((int) (seedInt
                                            ^ 0xd5d384e815b0004fL) ^ mixed
                                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                                    state.index++;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw PaymentCallFactory.rethrow(cause);
                                    }
                                    throw PaymentCallFactory.rethrow(e);
                                }
                            }
                            out[0] = new String(result);
                        }

                        // Builds a byte string of 1 - 3 * lengthSeed bytes. Reading starts at
                        // offset + 4 in keyBytes, and each later byte is the previous byte plus
                        // the next keyBytes entry. The loop ends after the write to index last, so
                        // with lengthSeed 0 exactly one byte is written and keyBytes is never
                        // read.
                        private static void decodeName(short offset, byte lengthSeed, int valueSeed, Object[] out) {
                            byte[] bytes = keyBytes;
                            int position = offset + 4;
                            int scaled = lengthSeed * 3;
                            int value = 121 - valueSeed;
                            byte[] result = new byte[1 - scaled];
                            int last = 0 - scaled;
                            int index;
                            // Only a null keyBytes shifts the starting value by the position, and
                            // initStatics has already replaced null with an array.
                            if (bytes == null) {
                                index = 0;
                                value = position + value;
                            } else {
                                index = 0;
                            }
                            while (true) {
                                result[index] = (byte) value;
                                position++;
                                int nextIndex = index + 1;
                                if (index == last) {
                                    // String(byte[], int hibyte) with hibyte 0 maps each byte to
                                    // the char with the same unsigned value, from 0 to 255.
                                    out[0] = new String(result, 0);
                                    return;
                                }
                                byte delta = bytes[position];
                                index = nextIndex;
                                value = delta + value;
                            }
                        }

                        // Runs from the static initializer before any helper can execute, fixing
                        // keyBytes and keySeed for the class's lifetime.
                        static void initStatics() {
                            keyBytes = new byte[]{};
                            keySeed = 36;
                        }
                    });
                    int current2 = slotB;
                    // Reduces to slotB + 0x1f, so after enqueueing slotA becomes slotB + 31 modulo
                    // 128.
                    int next2 = ((current2 ^ 0x1f | current2 & 0x1f) << 1)
                            - (~current2 & 0x1f | current2 & ~0x1f);
                    slotA = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    int current2 = slotB;
                    int low2 = current2 & 0x4b;
                    // (c ^ 0x4b | low2) is c | 0x4b and the subtracted term is c ^ 0x4b, so next2
                    // is slotB + 75. If slotB were still 1 this would be 76, which is even, so the
                    // precheck result is handled.
                    int next2 = ((current2 ^ 0x4b | low2) << 1) - ((current2 | 0x4b) & ~low2);
                    int step = next2 % 128;
                    slotA = step;
                    int parity2 = next2 % 2;
                    if (parity2 == 0) {
                        // A non-null precheck result that is not a Failure counts as settled: the
                        // handler is disposed and no request is sent.
                        if (!(precheck instanceof Failure)) {
                            failureHandler.dispose();
                            int current3 = slotB;
                            int low3 = current3 & 0x5d;
                            int next3 = low3 + (current3 ^ 0x5d | low3);
                            slotA = next3 % 128;
                            int parity3 = next3 % 2;
                        } else {
                            int low3 = step & 7;
                            int rest = (step | 7) & ~low3;
                            int carry = -(-(low3 << 1));
                            // rest plus carry equals step + 7, so slotB becomes slotA + 7 modulo
                            // 128.
                            int next3 = ((rest | carry) << 1) - (rest ^ carry);
                            slotB = next3 % 128;
                            int parity3 = next3 % 2;
                            // A Failure returned by checkRequest is reported as is, without going
                            // through toFailure.
                            failureHandler.handleFailure((Failure) precheck);
                            if (parity3 == 0) {
                                throw null;
                            }
                        }
                    } else {
                        boolean isFailure = precheck instanceof Failure;
                        throw null;
                    }
                    int tail = slotB + 69;
                    slotA = tail % 128;
                    if (tail % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The precheck path returns here and skips the counter update at the end of
                    // the method.
                    return;
                }
            } catch (CallException e) {
                // A CallException raised while building or prechecking the call is converted by
                // toFailure. Other exception types propagate to the caller.
                failureHandler.handleFailure(toFailure(e));
            }
            int current4 = slotA;
            // The xor term minus the complement of the doubled and-term, minus one, equals current
            // + 0x7d, so slotB becomes slotA + 125 modulo 128.
            int next4 = (current4 & ~0x7d | ~current4 & 0x7d) - ~((current4 & 0x7d) << 1) - 1;
            slotB = next4 % 128;
            if (next4 % 2 == 0) {
                int crash = 11 / 0;
            }
        }

        /**
         * The two keys sum to 2, so dispatch routes to buildFactory and each call returns a new
         * factory. The seed argument does not change the route.
         */
        public static PaymentCallFactory factory() {
            return (PaymentCallFactory) dispatch(new Object[0], -628595490, 628595492, (int) System.currentTimeMillis());
        }

        /**
         * Creates PaymentCall instances and exposes a decoded string through toString. Its statics
         * are set once by the static initializer, and keyTable, which holds the key schedule for
         * transform, is reassigned only there.
         */
        public static class PaymentCallFactory {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int stepA;
            private static int stepB;
            private static int indexA;
            private static int indexB;
            private static int[] keyTable;

            static {
                initStatics();
                stepA = 0;
                stepB = 1;
                indexA = 0;
                indexB = 1;
                keyTable = new int[]{};
            }

            PaymentCallFactory() {
            }

            @Override
            public String toString() {
                int ignored = 2 % 2;
                // indexB starts at 1, so the first step is 14, which is even, and the else branch
                // supplies the length.
                int step = indexB + 13;
                indexA = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    int length = 80 >>> ViewConfiguration.getMinimumFlingVelocity() * 95;
                    int[] data = {};
                    Object[] out = new Object[1];
                    transform(length, data, out);
                    decoded = out[0];
                } else {
                    int length = 102 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int[] data = {};
                    Object[] out = new Object[1];
                    transform(length, data, out);
                    decoded = out[0];
                }
                // The decoded text is interned, so repeated toString calls return one canonical
                // String instance.
                String str = ((String) decoded).intern();
                int step2 = indexB + 75;
                indexA = step2 % 128;
                int parity = step2 % 2;
                return str;
            }

            /**
             * Each call returns a fresh PaymentCall, so no request state is shared between callers
             * through the factory.
             */
            public PaymentCall newCaller() {
                int ignored = 2 % 2;
                PaymentCall paymentCall = new PaymentCall();
                int step = indexB + 83;
                indexA = step % 128;
                int parity = step % 2;
                return paymentCall;
            }

            // Decodes a block-enciphered string into out[0].
            private static void transform(int length, int[] data, Object[] out) {
                try {
                    try {
                        int ignored = 2 % 2;
                        BlockCipherState state = new BlockCipherState();
                        char[] block = new char[4];
                        char[] chars = new char[data.length * 2];
                        int[] table = keyTable;
                        // Each table entry is mapped through a cached static int-to-int method,
                        // and the result fixes keyLength.
                        if (table != null) {
                            int tableLength = table.length;
                            int[] decoded = new int[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                int step = stepB + 49;
                                stepA = step % 128;
                                int parity = step % 2;
                                int entry = table[index];
                                Object[] args = {entry};
                                Object method = ReflectionCache.cache.get(1629655756);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.findClass(classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 1506, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildString(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(1629655756, method);
                                }
                                int value = (Integer) ((Method) method).invoke(null, args);
                                decoded[index] = value;
                            }
                            table = decoded;
                        }
                        int keyLength = table.length;
                        int[] keys = new int[keyLength];
                        // The second pass decodes keyTable again into a fresh array, of which
                        // keyLength entries are copied into keys. The array that transform works
                        // on is therefore a copy, and keyTable itself is never modified.
                        int[] sourceTable = keyTable;
                        if (sourceTable != null) {
                            int sourceLength = sourceTable.length;
                            int[] decoded = new int[sourceLength];
                            for (int index = 0; index < sourceLength; index++) {
                                int entry = sourceTable[index];
                                Object[] args = {entry};
                                Object method = ReflectionCache.cache.get(1629655756);
                                if (method == null) {
                                    char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.findClass(classKey,
                                            1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            TextUtils.getTrimmedLength("") + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildString(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(1629655756, method);
                                }
                                int value = (Integer) ((Method) method).invoke(null, args);
                                decoded[index] = value;
                            }
                            sourceTable = decoded;
                        }
                        System.arraycopy(sourceTable, 0, keys, 0, keyLength);
                        state.index = 0;
                        int step = stepB + 65;
                        stepA = step % 128;
                        int parity = step % 2;
                        while (state.index < data.length) {
                            int blockStep = stepA + 57;
                            stepB = blockStep % 128;
                            int blockParity = blockStep % 2;
                            // Each int yields a high char from bits 16 to 31 and a low char from
                            // bits 0 to 15. The block reads data[state.index + 1], so state.index
                            // must leave room for a second int.
                            block[0] = (char) (data[state.index] >> 16);
                            block[1] = (char) data[state.index];
                            block[2] = (char) (data[state.index + 1] >> 16);
                            block[3] = (char) data[state.index + 1];
                            state.left = (block[0] << 16) + block[1];
                            state.right = (block[2] << 16) + block[3];
                            // mixKeys runs on the shared key array before and after every block,
                            // so each block sees the array as the previous block left it.
                            BlockCipherState.mixKeys(keys);
                            int round = 0;
                            while (round < 16) {
                                int roundStep = stepB + 111;
                                stepA = roundStep % 128;
                                if (roundStep % 2 != 0) {
                                    state.left ^= keys[round];
                                    int mixed = BlockCipherState.roundFunction(state.left);
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(-1216112817);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.findClass((char) ((minVolume
                                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23951),
                                                ExpandableListView.getPackedPositionChild(0L) + 156,
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 23))
                                                .getMethod("", Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.cache.put(-1216112817, method);
                                    }
                                    int value = (Integer) ((Method) method).invoke(null, args);
                                    state.left = state.right;
                                    state.right = value;
                                    round += 108;
                                    continue;
                                }
                                // A round xors the left half with the round key, passes it through
                                // roundFunction, and lets the cached reflective method produce the
                                // new right half from that value and the state. The old right half
                                // then becomes the new left.
                                state.left ^= keys[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass((char) (23951
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            155 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            android.os.Process.getGidForName("") + 24))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-1216112817, method);
                                }
                                int value = (Integer) ((Method) method).invoke(null, args);
                                state.left = state.right;
                                state.right = value;
                                round++;
                            }
                            // Swapping back undoes the last round's exchange, and keys[16] and
                            // keys[17] are then folded into the right and left halves.
                            int swapped = state.left;
                            state.left = state.right;
                            state.right = swapped;
                            state.right ^= keys[16];
                            state.left ^= keys[17];
                            int finalLeft = state.left;
                            int finalRight = state.right;
                            // The unsigned shift splits each half back into two chars, high 16
                            // bits first.
                            block[0] = (char) (state.left >>> 16);
                            block[1] = (char) state.left;
                            block[2] = (char) (state.right >>> 16);
                            block[3] = (char) state.right;
                            BlockCipherState.mixKeys(keys);
                            // Four chars are written starting at state.index * 2, and chars holds
                            // data.length * 2 entries, so each block fills the slots of its two
                            // input ints.
                            chars[state.index * 2] = block[0];
                            chars[state.index * 2 + 1] = block[1];
                            chars[state.index * 2 + 2] = block[2];
                            chars[state.index * 2 + 3] = block[3];
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.cache.get(1602895181);
                            if (advanceMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.findClass((char) (37547
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        263 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        10 - TextUtils.getOffsetBefore("", 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                buildString(first, second, (byte) (second - 1), name);
                                advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1602895181, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        }
                        // length chars are taken from the start of chars, so length must not
                        // exceed data.length * 2.
                        String str = new String(chars, 0, length);
                        int endStep = stepA + 59;
                        stepB = endStep % 128;
                        if (endStep % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        out[0] = str;
                    } catch (Throwable e) {
                        // Reflective failures arrive wrapped, so the cause is rethrown when
                        // present. The outer catch passes any Throwable through rethrow, because
                        // transform declares no checked exceptions.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Builds a string of 1 - 2 * lengthSeed bytes, where each later byte is the previous
             * one minus the next keyBytes entry. Reading starts from position 3 - 2 * offsetSeed,
             * and with lengthSeed 0 a single byte is written and the loop exits before reading
             * keyBytes.
             */
            private static void buildString(int lengthSeed, int valueSeed, byte offsetSeed, Object[] out) {
                int length = 1 - lengthSeed * 2;
                byte[] bytes = keyBytes;
                int position = 3 - offsetSeed * 2;
                int value = valueSeed + 112;
                byte[] result = new byte[length];
                int index;
                // Only a null keyBytes replaces the starting value with a position-based one, and
                // initStatics has already set keyBytes.
                if (bytes == null) {
                    value = position + -length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int nextIndex = index + 1;
                    result[index] = (byte) value;
                    position++;
                    if (nextIndex == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += -bytes[position];
                    index = nextIndex;
                }
            }

            /**
             * Called first from the static initializer, so keyBytes is non-null before transform
             * or buildString can run.
             */
            static void initStatics() {
                keyBytes = new byte[]{};
                keySeed = 48;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
