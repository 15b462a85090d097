/*
 * Runs mobile PIN and fingerprint cardholder verification for an id and reports the outcome
 * through EventBus2 and the request's callbacks. Each check resolves the id to a Basket and calls
 * verifyWithFallback with a CvmType and an ApiPaths action. Success refreshes the event-bus entry,
 * posts a BusEvent3 and calls removeMslAltitude then AssistContent on the request; a CardException
 * posts a VERIFICATION_FAILED event and calls getObbDir instead. Static counters kept modulo 128
 * pick between equivalent branches, and resolveName and buildMethodName build strings through
 * reflected methods cached in ReflectionCache.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;

public class createChooser extends saveAttributeDataForStyleable {

    // == obfuscation keys ==
    private static byte[] keyBytes = null;
    private static int keySeed;
    /**
     * Used in resolveName: subtracted from each reflected value in one branch and XORed into it in
     * the other; assigned last in the static initializer.
     */
    private static long keyMask;
    // counters driving the opaque branch predicates
    private static int decodeState;
    /**
     * resolveName reads this to pick its branch; with the initial value 1 the step is 42, which is
     * even, so the XOR branch runs.
     */
    private static int decodeCounter;
    /**
     * The CVM methods add a constant to this and keep the sum modulo 128 in flowState, then fold
     * flowState back into this, so both stay in 0..127.
     */
    private static int flowCounter;
    private static int flowState;

    static {
        // initKeys runs first, so keyBytes is assigned before the counters and keyMask get their
        // starting values.
        initKeys();
        decodeState = 0;
        decodeCounter = 1;
        flowCounter = 0;
        flowState = 1;
        keyMask = 63688323953653808L;
    }

    /**
     * Verifies a mobile PIN for the request's id. A false result from verifyWithFallback ends the
     * method with no event or callback; only a CardException leads to the failure report.
     */
    @CvmRule(order = 1, level = 5, scheme = CardScheme.VTS,
           policies = {
                   CvmPolicy.CARD_PIN_EXTERNAL,
                   CvmPolicy.CARD_PIN_INTERNAL,
                   CvmPolicy.WALLET_PIN_INTERNAL
           })
    public void removeMslAltitude(MobilePinCvm cvm) {
        int unused = 2 % 2;
        // With the initial flowCounter of 0 the step is 85, which is odd, so the else branch runs
        // and flowState becomes 85.
        int step = flowCounter + 85;
        flowState = step % 128;
        done: {
            String id;
            // Breaking out of this block lands on the failure report below; breaking out of done
            // skips it.
            failed: {
                CardException error;
                if (step % 2 == 0) {
                    id = cvm.getId();
                    boolean verified;
                    try {
                        verified = verifyWithFallback((Basket) resolve(id), CvmType.MOBILE_PIN, cvm.getData(),
                                ApiPaths.PIN_CHECK);
                    } catch (CardException e) {
                        error = e;
                        break failed;
                    }
                    try {
                        try {
                            if (false) {
                                throw (CardException) null;
                            }
                            int trap = 97 / 0;
                        } catch (CardException e) {
                            error = e;
                            break failed;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!verified) {
                        break done;
                    }
                } else {
                    id = cvm.getId();
                    try {
                        if (!verifyWithFallback((Basket) resolve(id), CvmType.MOBILE_PIN, cvm.getData(),
                                ApiPaths.PIN_CHECK)) {
                            break done;
                        }
                    } catch (CardException e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    if (false) {
                        throw (CardException) null;
                    }
                    // Refreshes the entry for this id with session model value 6 before posting
                    // the success event.
                    EventBus2.getOrCreate(id)
                            .update((AppEvent) AppEvent.dispatch(new Object[]{CryptoUtils2.getSessionModel().valueAt(6)},
                            -1999101227, 1999101227, (int) System.currentTimeMillis()));
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_CHECK, id));
                    // The request gets removeMslAltitude(id) on both success and failure, always
                    // ahead of the outcome callback AssistContent or getObbDir.
                    cvm.removeMslAltitude(id);
                    cvm.AssistContent();
                    break done;
                } catch (CardException e) {
                    error = e;
                }
            }
            // Reached only from a CardException; the id is the event's only argument.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_CHECK, Failure.VERIFICATION_FAILED, new Object[]{id}));
            cvm.removeMslAltitude(id);
            cvm.getObbDir(Failure.VERIFICATION_FAILED);
            return;
        }
        // Runs only after success or a false verification; for example flowState 85 gives 142, so
        // flowCounter becomes 14.
        int next = flowState + 57;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Fingerprint entry point that delegates with canAutoValidate true, so ApiPaths.AssistContent
     * becomes the action.
     */
    @CvmRule(order = 1, level = 5, scheme = CardScheme.VTS,
           policies = {
                   CvmPolicy.CARD_PIN_EXTERNAL,
                   CvmPolicy.CARD_PIN_INTERNAL,
                   CvmPolicy.WALLET_PIN_INTERNAL
           })
    public void cancel(getMaximum maximum) {
        int unused = 2 % 2;
        int step = flowCounter + 91;
        flowState = step % 128;
        int parity = step % 2;
        cancel(maximum, true);
        // flowState here is the value the private cancel left, not the one set a few lines above.
        int next = flowState + 75;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shared fingerprint check. Unlike the PIN path, success also calls markVerified(s2, true),
     * and a false result neither posts an event nor calls back.
     */
    private void cancel(AuthRequest cvm, boolean canAutoValidate) {
        int unused = 2 % 2;
        int step = flowCounter + 59;
        flowState = step % 128;
        int parity = step % 2;
        ApiPaths action;
        // false selects FINGERPRINT_CHECK and true selects ApiPaths.AssistContent; the same action
        // is used for verification and for both events.
        if (!canAutoValidate) {
            action = ApiPaths.FINGERPRINT_CHECK;
        } else {
            action = ApiPaths.AssistContent;
        }
        if (canAutoValidate) {
            int next = flowCounter + 33;
            flowState = next % 128;
            int nextParity = next % 2;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the platform timeout, mapped to -1, 0 or 1, is added to the base key; a
            // positive timeout gives 26801. The resulting string is only interned, not kept.
            int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26800;
            Object[] decoded = new Object[1];
            resolveName(key, "", decoded);
            ((String) decoded[0]).intern();
        } else {
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) yields 0.0, so the key stays at 51341.
            int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51341;
            Object[] decoded = new Object[1];
            resolveName(key, "", decoded);
            ((String) decoded[0]).intern();
            int next = flowCounter + 79;
            flowState = next % 128;
            int nextParity = next % 2;
        }

        String s2 = cvm.getId();
        try {
            // Fingerprint verification passes no data, only the type and the action.
            if (verifyWithFallback((Basket) resolve(s2), CvmType.FINGERPRINT, null, action)) {
                EventBus2.getOrCreate(s2)
                        .update((AppEvent) AppEvent.dispatch(new Object[]{CryptoUtils2.getSessionModel().valueAt(6)},
                        -1999101227, 1999101227, (int) System.currentTimeMillis()));
                markVerified(s2, true);
                EventBus2.getInstance().post(new BusEvent3(action, s2));
                cvm.removeMslAltitude(s2);
                cvm.AssistContent();
            }
        } catch (CardException e2) {
            // The failure event carries the action chosen above rather than a fixed one.
            EventBus2.getInstance().post(new BusEvent3(action, Failure.VERIFICATION_FAILED, new Object[]{s2}));
            cvm.removeMslAltitude(s2);
            cvm.getObbDir(Failure.VERIFICATION_FAILED);
        }
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void resolveName(int key, String value, Object[] result) {
        try {
            int unused = 2 % 2;
            Object source;
            // A null value passes through the cast unchanged, so chars.length below throws and the
            // error leaves through the outer catch.
            if (value != null) {
                source = value.toCharArray();
                int next = decodeCounter + 121;
                decodeState = next % 128;
                int parity = next % 2;
            } else {
                source = value;
            }
            char[] chars = (char[]) source;
            // state carries the key in cancel and the current index in dispatchDisplayHint, and it
            // is passed to both reflected methods.
            findFocus state = new findFocus();
            state.cancel = key;
            int length = chars.length;
            // One long per input char, filled by the first loop and narrowed to chars by the
            // second.
            long[] buffer = new long[length];
            state.dispatchDisplayHint = 0;
            Throwable error;
            // Neither loop increments dispatchDisplayHint itself, so each pass relies on the
            // reflected method invoked with state to move the index forward.
            while (true) {
                if (state.dispatchDisplayHint >= chars.length) {
                    char[] output = new char[length];
                    state.dispatchDisplayHint = 0;
                    while (true) {
                        if (state.dispatchDisplayHint >= chars.length) {
                            result[0] = new String(output);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        output[state.dispatchDisplayHint] = (char) (int) buffer[state.dispatchDisplayHint];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Methods are cached under a fixed id, so the class lookup and name
                            // building happen only while that id is missing.
                            Object cached = ReflectionCache.methods.get(1716898901);
                            if (cached == null) {
                                Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0, 0)),
                                        1497 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b = (byte) keyBytes[0];
                                byte b1 = (byte) (b - 1);
                                Object[] methodName = new Object[1];
                                buildMethodName(b, b1, (byte) b1, methodName);
                                cached = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeCounter + 41;
                decodeState = step % 128;
                // The parity of decodeCounter plus 41 decides whether keyMask is subtracted from
                // or XORed into the reflected result; the branches otherwise match.
                if (step % 2 != 0) {
                    int index = state.dispatchDisplayHint;
                    char c = chars[state.dispatchDisplayHint];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object cached = ReflectionCache.methods.get(1763821671);
                        if (cached == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                    + 28634), 992 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                            byte b = (byte) (keyBytes[0] - 1);
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            buildMethodName(b, b1, (byte) b1, methodName);
                            cached = decoderClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, cached);
                        }
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    buffer[index] = longValue - (keyMask - -9210431077671400994L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object cached = ReflectionCache.methods.get(1716898901);
                        if (cached == null) {
                            char keyChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(keyChar,
                                    1498 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    10 - Color.alpha(0));
                            byte b = (byte) keyBytes[0];
                            byte b1 = (byte) (b - 1);
                            Object[] methodName = new Object[1];
                            buildMethodName(b, b1, (byte) b1, methodName);
                            cached = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    int index = state.dispatchDisplayHint;
                    char c = chars[state.dispatchDisplayHint];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object cached = ReflectionCache.methods.get(1763821671);
                        if (cached == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                    + 28633), Color.alpha(0) + 992, 9 - TextUtils.indexOf("", '0', 0));
                            byte b = (byte) (keyBytes[0] - 1);
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            buildMethodName(b, b1, (byte) b1, methodName);
                            cached = decoderClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, cached);
                        }
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    buffer[index] = longValue ^ (keyMask ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object cached = ReflectionCache.methods.get(1716898901);
                        if (cached == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                    0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 1497,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10);
                            byte b = (byte) keyBytes[0];
                            byte b1 = (byte) (b - 1);
                            Object[] methodName = new Object[1];
                            buildMethodName(b, b1, (byte) b1, methodName);
                            cached = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                break;
            }
            // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
            // when present to surface the called method's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked exceptions escape without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a reflective method name from the key bytes into result[0].
    private static void buildMethodName(short seed, byte offset, short half, Object[] result) {
        int twice = half * 2;
        byte[] source = keyBytes;
        // position starts at 3 - 2*offset and value at seed*5 + 117; with source null, value
        // instead starts at last minus position.
        int position = 3 - offset * 2;
        int value = seed * 5 + 117;
        // With half = -1, twice is -2, so out holds 3 bytes and the loop stops at index 2; each
        // later step moves position forward one and subtracts that key byte from value.
        byte[] out = new byte[1 - twice];
        int last = 0 - twice;
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            position++;
            value += -source[position];
        }
    }

    // Unchecked rethrow sink — never returns
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The unchecked cast to T makes the compiler treat t as the declared type, so any
        // Throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw.
        throw (T) t;
    }

    /**
     * Called from the static initializer before the counters are set; assigns keyBytes a fresh
     * array and keySeed 0xDF.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 0xDF;
    }
}
