/*
 * Routes card actions and feature checks to an event bus and logs analytics events for the failure
 * cases. The public entry points get an action or feature name from decodeString and pass it to
 * submitAction, requestAction or queryFeature. For an action, a null callback is only logged as
 * NO_CALLBACK, an uninitialized helper hands the callback to cancelOperation, and otherwise a
 * CallbackRequest is posted to EventBus2. queryFeature sends an Identifier and reads a Boolean
 * back. decodeString runs a sixteen-round Feistel-style block routine whose round functions it
 * finds by reflection and caches in ReflectCache.methods, so a lookup happens once per cache key.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Used only through static methods. The private constructor throws UnsupportedOperationException,
 * so normal construction never yields an instance.
 */
public final class CallbackHelper extends CardActionHelper {
    /**
     * initTables fills these from the static initializer. decodeName walks nameTable to build
     * method names for reflection.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    // Control-flow counters; they never affect the returned results
    private static int decodeCount;
    private static int decodeStep;
    private static int callCount;
    private static int callStep;
    /**
     * Key words for decodeString. Each word is replaced by the result of a reflected int-to-int
     * method before use, and the mapped words become the round keys.
     */
    private static int[] decodeKey;

    static {
        // initTables runs before anything else in the class initializer, so nameTable is set
        // before decodeName can be reached. The counters start at 0 and 1.
        initTables();
        decodeCount = 0;
        decodeStep = 1;
        callCount = 0;
        callStep = 1;
        decodeKey = new int[]{};
    }

    /**
     * Body of notifyCallback, with the callback packed as the first argument
     *
     * @param args - args[0] holds the callback
     */
    public static Object notifyCallbackPacked(Object[] args, int offset, int mask, int stamp) {
        // args must hold at least one element, and args[0] must be a Callback or null. An empty
        // array or another type fails on this line. A null callback is handled later in
        // requestAction by logging.
        Callback callback = (Callback) args[0];
        int mod = 2 % 2;
        int next = callCount + 3;
        callStep = next % 128;
        Object decoded;
        // The two branches differ only in how the length for decodeString is computed from
        // KeyEvent.getMaxKeyCode(). In both, the decoded name is interned and handed to
        // requestAction.
        if (next % 2 == 0) {
            int length = 86 >>> KeyEvent.getMaxKeyCode() - 74;
            int[] data = {};
            Object[] out = new Object[1];
            decodeString(length, data, out);
            decoded = out[0];
        } else {
            int length = 10 - (KeyEvent.getMaxKeyCode() >> 16);
            int[] data = {};
            Object[] out = new Object[1];
            decodeString(length, data, out);
            decoded = out[0];
        }
        requestAction(((String) decoded).intern(), callback);
        int after = callCount + 9;
        callStep = after % 128;
        int parity = after % 2;
        // The result is null, so callers use this method only for its side effect of requesting
        // the action.
        return null;
    }

    private CallbackHelper() {
        // Every path through the constructor ends in an exception. The message is decoded and
        // interned first, and a failure inside decodeString surfaces instead of the
        // UnsupportedOperationException.
        int length = 49 - TextUtils.lastIndexOf("", '0');
        int[] data = {};
        Object[] out = new Object[1];
        decodeString(length, data, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Submits the action stored under a decoded name
     *
     * @param callback - callback to process result
     */
    public static void startAction(Callback callback) {
        int mod = 2 % 2;
        int next = callStep + 9;
        callCount = next % 128;
        int parity = next % 2;
        int length = 10 - (KeyEvent.getMaxKeyCode() >> 16);
        int[] data = {};
        Object[] out = new Object[1];
        decodeString(length, data, out);
        // A null callback is not rejected here; submitAction logs it as a NO_CALLBACK event.
        submitAction(((String) out[0]).intern(), callback);
        int after = callStep + 37;
        callCount = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Posts a request for the action, or logs an error when there is no callback
     *
     * @param actionName - name of the action
     * @param callback - callback to process result
     */
    public static void submitAction(String actionName, Callback callback) {
        int mod = 2 % 2;
        // A null callback cannot be notified, so the failure is only recorded. A LOCAL_ERROR event
        // with NO_CALLBACK, a decoded error code and the action name is sent in the background,
        // and nothing is posted.
        if (callback == null) {
            int next = callCount + 71;
            callStep = next % 128;
            int parity = next % 2;
            AnalyticsLog.wxPayCallback event = AnalyticsLog.event(AnalyticsEvent.LOCAL_ERROR, AnalyticsKey.DEFAULT_KEY)
                    .withFailure(Failure.NO_CALLBACK);
            EventParam param = EventParam.ERROR_CODE;
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
            int[] data = {};
            Object[] out = new Object[1];
            decodeString(length, data, out);
            event.param(param, ((String) out[0]).intern()).param(EventParam.KEY_NAME, actionName).sendInBackground();
        } else if (isInitialized()) {
            EventBus2.getInstance().post(new CallbackRequest(actionName, true, callback));
        } else {
            // Not initialized: the callback goes to cancelOperation with LOCAL_ERROR instead of
            // being posted.
            cancelOperation(AnalyticsEvent.LOCAL_ERROR, callback);
        }
        int after = callStep + 23;
        callCount = after % 128;
        int parity = after % 2;
    }

    /**
     * Checks the feature stored under a decoded name
     *
     * @return true if the feature is enabled, false otherwise
     */
    public static boolean isFeatureEnabled() {
        int mod = 2 % 2;
        int next = callStep + 115;
        callCount = next % 128;
        int parity = next % 2;
        int length = 10 - TextUtils.getOffsetAfter("", 0);
        int[] data = {};
        Object[] out = new Object[1];
        decodeString(length, data, out);
        // Any name check happens in queryFeature, so an uninitialized helper makes this return
        // false there.
        boolean enabled = queryFeature(((String) out[0]).intern());
        int after = callCount + 25;
        callStep = after % 128;
        int afterParity = after % 2;
        return enabled;
    }

    /**
     * Asks the event bus for a Boolean stored under featureName. When the helper is not
     * initialized, it reports a LOCAL_ERROR failure and returns false without contacting the bus.
     * Otherwise it sends an Identifier, unboxes the value from castResult (passed Boolean.class
     * and a one-element array holding false), and logs a SERVICE_CALL event.
     */
    public static boolean queryFeature(String featureName) {
        int mod = 2 % 2;
        int next = callCount + 13;
        callStep = next % 128;
        if (next % 2 == 0) {
            isInitialized();
            ((Object) null).hashCode();
            throw null;
        }
        if (!isInitialized()) {
            reportFailure(AnalyticsEvent.LOCAL_ERROR);
            int after = callCount + 9;
            callStep = after % 128;
            int parity = after % 2;
            return false;
        }
        boolean result = (Boolean) EventBus2.getInstance().send(new Identifier(featureName))
                .castResult(Boolean.class, new Boolean[]{Boolean.valueOf(false)});
        // The event is sent after the result is known, so KEY_RESULT records the exact value being
        // returned, as the string "true" or "false".
        AnalyticsLog.event(AnalyticsEvent.SERVICE_CALL, AnalyticsKey.DEFAULT_KEY)
                .param(EventParam.KEY_RESULT, String.valueOf(result))
                .param(EventParam.KEY_NAME, featureName)
                .sendInBackground();
        return result;
    }

    /**
     * Posts a request for the action, or logs an error when there is no callback
     *
     * @param actionName - name of the action
     * @param callback - callback to process result
     */
    public static void requestAction(String actionName, Callback callback) {
        int mod = 2 % 2;
        if (callback == null) {
            int next = callStep + 29;
            callCount = next % 128;
            int parity = next % 2;
            AnalyticsLog.wxPayCallback event = AnalyticsLog.event(AnalyticsEvent.LOCAL_ERROR, AnalyticsKey.DEFAULT_KEY)
                    .withFailure(Failure.NO_CALLBACK);
            EventParam param = EventParam.ERROR_CODE;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The sign of the zoom-controls timeout (-1, 0 or 1) is added to 11 to give the
            // decoded length. For example, a positive timeout gives 12 and a zero timeout gives
            // 11.
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11;
            int[] data = {};
            Object[] out = new Object[1];
            decodeString(length, data, out);
            event.param(param, ((String) out[0]).intern()).param(EventParam.KEY_NAME, actionName).sendInBackground();
            int after = callCount + 99;
            callStep = after % 128;
            int afterParity = after % 2;
        } else if (!isInitialized()) {
            cancelOperation(AnalyticsEvent.LOCAL_ERROR, callback);
        } else {
            EventBus2.getInstance().post(new CallbackRequest(actionName, false, callback));
        }
    }

    // Decodes a string from packed int blocks, using round functions looked up by reflection
    private static void decodeString(int length, int[] data, Object[] out) {
        try {
            int mod = 2 % 2;
            // CipherState carries the block index and the left and right halves. The reflected
            // round and step methods receive it as arguments, so they read and change the same
            // fields this loop uses.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of data packs two 16-bit chars, so the char buffer is twice data.length.
            // Data is consumed two ints, one 64-bit block, at a time.
            char[] chars = new char[data.length * 2];
            int[] key = decodeKey;
            Throwable error;
            decode: {
                // Each key word is replaced by the reflected method's result. The Method is found
                // by a decoded name on a class from ReflectCache.loadClass, then cached under a
                // fixed int key so later words and calls skip the lookup.
                if (key != null) {
                    int keyLength = key.length;
                    int[] mapped = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int value = key[k];
                        int result;
                        try {
                            Object[] args = {value};
                            Object method = ReflectCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectCache.loadClass((char) TextUtils.indexOf("",
                                        "", 0), 1507 - Color.red(0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                Object[] name = new Object[1];
                                decodeName(low, high, (byte) high, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectCache.methods.put(1629655756, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[k] = result;
                    }
                    int next = decodeStep + 97;
                    decodeCount = next % 128;
                    int parity = next % 2;
                    key = mapped;
                }
                // roundKeys takes its length from the first mapped key array. Its contents come
                // from a second mapped pass over decodeKey, copied in by arraycopy, so that pass
                // needs at least as many words.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = decodeKey;
                if (source != null) {
                    int next = decodeCount + 5;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int value = source[k];
                        int result;
                        try {
                            Object[] args = {value};
                            Object method = ReflectCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0')
                                        - 48), (ViewConfiguration.getPressedStateDuration() >> 16) + 1507,
                                        android.os.Process.getGidForName("") + 11);
                                byte low = (byte) -1;
                                byte high = (byte) (low + 1);
                                Object[] name = new Object[1];
                                decodeName(low, high, (byte) high, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectCache.methods.put(1629655756, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[k] = result;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // Decoding starts at block index 0 and ends when the index reaches data.length. At
                // that point the first length chars of the buffer become the result.
                state.index = 0;
                int next = decodeCount + 75;
                decodeStep = next % 128;
                rounds: while (true) {
                    int parity = next % 2;
                    if (state.index >= data.length) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int step = decodeCount + 25;
                    decodeStep = step % 128;
                    int stepParity = step % 2;
                    // Example: the int 0x00410042 splits into block[0] = 0x0041 and block[1] =
                    // 0x0042. That pair recombines into left as (0x0041 << 16) + 0x0042, which is
                    // 0x00410042 again.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // permute is called on roundKeys before the rounds and again after each block.
                    // roundKeys is never reassigned, so any change permute makes carries over to
                    // the next block.
                    CipherState.permute(roundKeys);
                    int round = 0;
                    while (round < 16) {
                        int roundStep = decodeStep + 83;
                        decodeCount = roundStep % 128;
                        if (roundStep % 2 != 0) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass((char) (23951
                                            - Color.red(0)), 155 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectCache.methods.put(-1216112817, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = result;
                            round += 32;
                            continue;
                        }
                        // One round: XOR left with roundKeys[round], pass mix(left) and the state
                        // to the reflected round method, then move right into left and put that
                        // method's int result in right.
                        state.left ^= roundKeys[round];
                        int mixed = CipherState.mix(state.left);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectCache.methods.get(-1216112817);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectCache.loadClass((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23950),
                                        155 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 23))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectCache.methods.put(-1216112817, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break rounds;
                        }
                        state.left = state.right;
                        state.right = result;
                        round++;
                    }
                    // After the rounds, the halves are swapped and XORed with roundKeys[16] and
                    // roundKeys[17], so the round-key array needs at least eighteen entries.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int finalLeft = state.left;
                    int finalRight = state.right;
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    CipherState.permute(roundKeys);
                    // Nothing in this method advances state.index. The loop ends only once the
                    // reflected call after these writes has moved the index to data.length or
                    // beyond, and the four writes at index*2 need the char buffer to reach index*2
                    // + 3.
                    chars[state.index * 2] = block[0];
                    chars[state.index * 2 + 1] = block[1];
                    chars[state.index * 2 + 2] = block[2];
                    chars[state.index * 2 + 3] = block[3];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectCache.methods.get(1602895181);
                        if (method == null) {
                            Class type = (Class) ReflectCache.loadClass((char) (TextUtils.getOffsetBefore("",
                                    0) + 37546), View.combineMeasuredStates(0, 0) + 263, Color.blue(0) + 10);
                            byte low = (byte) -1;
                            byte high = (byte) -low;
                            Object[] name = new Object[1];
                            decodeName(low, high, (byte) (high - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methods.put(1602895181, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    next = decodeStep + 67;
                    decodeCount = next % 128;
                }
            }
            // This is reached only after a reflected call failed. A wrapper exception is unwrapped
            // so the caller sees the underlying cause when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the callback through the packed entry point
     *
     * @param callback - callback to process result
     */
    public static void notifyCallback(Callback callback) {
        // Wraps the callback in a one-element array so it reaches requestAction through
        // notifyCallbackPacked.
        notifyCallbackPacked(new Object[]{callback}, -65269904, 65269904, (int) System.currentTimeMillis());
    }

    // Decodes a method name from the byte table
    private static void decodeName(short start, short base, short size, Object[] out) {
        int value = base + 112;
        int last = size * 4;
        byte[] table = nameTable;
        int position = start + 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = position + -last;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
        }
    }

    /**
     * Called from the static initializer before the counters are set, so decodeName finds
     * nameTable assigned from first use.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 146;
    }

    /**
     * The cast to an inferred unchecked type T lets any Throwable, checked or not, be thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
