/*
 * Holds a component class, a payment mode, a display name, a list of card records and a map from
 * action keys to card session classes, with getters, setters and an isConfigured check over all
 * five. The accessors advance static counters shared by every instance modulo 128, and on some
 * parities a call throws instead of completing. Strings used at class init and in toString come
 * from decode, which needs keyBytes and decodeKey set first and resolves its per-character helpers
 * reflectively through ReflectionCache. The static initializer also picks serialVersionUID from
 * one of two constants.
 */
package com.cysafen.cbp.generic.common.model;

import app.payment.CardRecord2;
import app.payment.CardSessionBase;
import app.payment.DecodeState;
import app.payment.ReflectionCache;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The five instance fields hold the binding; the counters and key material below are static, so
 * every instance and every thread reads and writes the same values.
 */
public class ActionBinding implements Serializable {

    /**
     * Key table read by decodeName, indexed upward from offset + 5; set only by initKeyBytes.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * Mixed into each decoded value by decode, multiplied in on one parity and XORed in on the
     * other; set by initDecodeKey.
     */
    private static long decodeKey;
    /**
     * decodeFlowState and decodeFlowSeed change only inside decode and choose which of its two
     * mixing branches a character takes.
     */
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    /**
     * flowState and flowSeed are advanced by the accessors, and their parity decides the branch an
     * accessor takes, so the order of calls across instances changes later results.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Assigned once in the static block from one of two constants, so the stream UID depends on
     * the string check made at class init.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID;
    private Class<?> componentClass;
    private PaymentMode paymentMode;
    private String displayName;
    /**
     * Card records; setItem clears and refills this list in place, while setItems swaps the
     * reference.
     */
    private List<CardRecord2> items = new ArrayList();
    /**
     * Maps an action key to the CardSessionBase subclass for it; putAction replaces any class
     * already stored under the same key.
     */
    private Map<String, Class<? extends CardSessionBase>> actionMap = new HashMap<>();

    static {
        // Key bytes and decodeKey must be set before the first decode call below, because
        // decodeName and the mixing step read them.
        initKeyBytes();
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initDecodeKey();
        int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7993;
        // decode returns nothing, so the decoded string comes back through this one-element array.
        Object[] result = new Object[1];
        decode(seed, "", result);
        String s = ((String) result[0]).intern();
        int otherSeed = View.getDefaultSize(0, 0) + 1987;
        Object[] otherResult = new Object[1];
        decode(otherSeed, "", otherResult);
        long uid;
        // The UID chosen depends on whether the first decoded string contains the second; with
        // flowState at 0 here, next is 13, odd, so this branch does not throw and takes the first
        // constant.
        if (s.contains(((String) otherResult[0]).intern())) {
            int next = flowState + 13;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            int i = 2 % 2;
            uid = -2808748135951889268L;
        } else {
            uid = 5327164032146906494L;
        }
        serialVersionUID = uid;
        // Leaves flowSeed at 17 when flowState is 0, so the first accessor call starts from that
        // value.
        int later = flowState + 17;
        flowSeed = later % 128;
        int parity = later % 2;
    }

    /**
     * Returns componentClass; it reads flowState once, sets flowSeed twice, and throws when
     * flowState + 105 is even, for example flowState 1 gives 106 and the call throws.
     */
    public Class<?> getComponentClass() {
        int i = 2 % 2;
        int flowState = ActionBinding.flowState;
        int next = flowState + 47;
        flowSeed = next % 128;
        int parity = next % 2;
        Class<?> cls = componentClass;
        int later = flowState + 105;
        flowSeed = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
        return cls;
    }

    /**
     * Returns paymentMode unless flowSeed + 75 is odd, in which case the division by zero raises
     * ArithmeticException; with flowSeed 17, next is 92 and the mode is returned.
     */
    public PaymentMode getPaymentMode() {
        int i = 2 % 2;
        int next = flowSeed + 75;
        flowState = next % 128;
        int parity = next % 2;
        PaymentMode mode = paymentMode;
        if (parity != 0) {
            int trap = 71 / 0;
        }
        return mode;
    }

    /**
     * Returns the live map, not a copy, so callers can change the bindings; throws
     * ArithmeticException when flowSeed + 121 is odd.
     */
    public Map<String, Class<? extends CardSessionBase>> getActionMap() {
        int i = 2 % 2;
        int flowSeed = ActionBinding.flowSeed;
        int next = flowSeed + 97;
        flowState = next % 128;
        int parity = next % 2;
        Map map = actionMap;
        int later = flowSeed + 121;
        flowState = later % 128;
        if (later % 2 != 0) {
            int trap = 62 / 0;
        }
        return map;
    }

    /**
     * Returns displayName with no throwing branch; it only advances both counters.
     */
    public String getDisplayName() {
        int i = 2 % 2;
        int next = flowSeed + 83;
        int state = flowState = next % 128;
        int parity = next % 2;
        String name = displayName;
        int later = state + 17;
        flowSeed = later % 128;
        int laterParity = later % 2;
        return name;
    }

    // Decodes an obfuscated string through reflectively looked-up helpers cached by id.
    private static void decode(int seed, String str, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            // A null str leaves chars null, and chars.length then raises the exception that the
            // outer catch passes on.
            if (str != null) {
                source = str.toCharArray();
                int next = decodeFlowSeed + 77;
                decodeFlowState = next % 128;
                int parity = next % 2;
            } else {
                source = str;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            // One long per input character holds the mixed value until the second pass narrows it
            // to a char.
            long[] values = new long[length];
            state.index = 0;
            int next = decodeFlowState + 47;
            decodeFlowSeed = next % 128;
            int parity = next % 2;
            Throwable failure;
            // First pass: nothing in this method advances state.index, so each iteration relies on
            // the cached two-argument helper to move it forward; the loop ends once index reaches
            // the input length.
            while (true) {
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int step = decodeFlowState + 97;
                        decodeFlowSeed = step % 128;
                        int stepParity = step % 2;
                        // Casting to char keeps only the low 16 bits of each mixed value.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Methods are cached in ReflectionCache.methodCache under a fixed id,
                            // so findClass and getMethod run only on a miss; both passes and both
                            // branches share id 1716898901 for the same helper.
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.findClass((char) View.resolveSizeAndState(0,
                                        0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1497,
                                        TextUtils.lastIndexOf("", '0') + 11);
                                byte b = (byte) 0;
                                byte previous = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, previous, (byte) (previous + 1), name);
                                // The name comes from decodeName, and the parameter types must
                                // match the helper exactly or getMethod throws
                                // NoSuchMethodException.
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    // Reached only when a helper call in the second pass failed; control falls
                    // through to the failure handling after the outer loop.
                    break;
                }
                int step = decodeFlowSeed + 25;
                decodeFlowState = step % 128;
                // The parity of decodeFlowSeed + 25 chooses how the helper's result is mixed with
                // decodeKey: odd multiplies, even XORs; both branches otherwise make the same two
                // helper calls.
                if (step % 2 != 0) {
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(1763821671);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.findClass((char) (TextUtils.indexOf("",
                                    "") + 28633), TextUtils.lastIndexOf("", '0') + 993,
                                    10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte b = (byte) 1;
                            byte negated = (byte) -b;
                            Object[] name = new Object[1];
                            decodeName(b, negated, (byte) (negated + 1), name);
                            method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1763821671, method);
                        }
                        // The three-argument helper turns the character code and the state into a
                        // long; the cast throws if it returns anything but a Long.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Overflow wraps modulo 2^64, and only the low 16 bits survive the later char
                    // cast.
                    values[index] = longValue * (decodeKey * -9210431077671400994L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1716898901);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.findClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    1497 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    10 - TextUtils.getOffsetBefore("", 0));
                            byte b = (byte) 0;
                            byte previous = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, previous, (byte) (previous + 1), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the break at the loop's end, so only a failed call leaves
                        // the loop from this branch.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(1763821671);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.findClass((char) (TextUtils.getOffsetAfter("",
                                    0) + 28633), 992 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 10);
                            byte b = (byte) 1;
                            byte negated = (byte) -b;
                            Object[] name = new Object[1];
                            decodeName(b, negated, (byte) (negated + 1), name);
                            method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1763821671, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // XOR branch of the same step, with decodeKey first XORed with a fixed
                    // constant.
                    values[index] = longValue ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1716898901);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.findClass((char) (android.os.Process.myPid()
                                    >> 22), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1497,
                                    10 - TextUtils.getOffsetAfter("", 0));
                            byte b = (byte) 0;
                            byte previous = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, previous, (byte) (previous + 1), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when there is one; errors with no cause, such as a failed cast, are thrown
            // as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow passes the throwable on unchanged, checked ones included, without this
            // method declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores cls, then throws when flowSeed + 33 is odd; the field is set before that throw, so
     * the assignment stays in effect.
     */
    public void setComponentClass(Class<?> cls) {
        int i = 2 % 2;
        int next = flowSeed + 33;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            componentClass = cls;
            ((Object) null).hashCode();
            throw null;
        }
        componentClass = cls;
        state += 27;
        flowSeed = state % 128;
        int parity = state % 2;
    }

    /**
     * Both branches assign mode first; when flowState + 91 is even the call then ends with
     * ArithmeticException.
     */
    public void setPaymentMode(PaymentMode mode) {
        int i = 2 % 2;
        int next = flowState + 91;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            paymentMode = mode;
            int trap = 49 / 0;
        } else {
            paymentMode = mode;
        }
    }

    /**
     * Empties the action map; it is cleared even on the path that throws afterwards.
     */
    public void clearActions() {
        int i = 2 % 2;
        int next = flowState + 73;
        flowSeed = next % 128;
        int parity = next % 2;
        actionMap.clear();
        int later = flowState + 79;
        flowSeed = later % 128;
        if (later % 2 == 0) {
            throw null;
        }
    }

    /**
     * HashMap rules apply: an existing key is overwritten and a null key is accepted; the entry is
     * stored before the parity check that may throw.
     */
    public void putAction(String str, Class<? extends CardSessionBase> cls) {
        int i = 2 % 2;
        int next = flowSeed + 25;
        flowState = next % 128;
        int parity = next % 2;
        actionMap.put(str, cls);
        int later = flowState + 123;
        flowSeed = later % 128;
        if (later % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * displayName is assigned on both paths before either throw, so a caller that catches the
     * exception still sees the new name.
     */
    public void setDisplayName(String str) {
        int i = 2 % 2;
        int next = flowSeed + 55;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            displayName = str;
            throw null;
        }
        displayName = str;
        state += 121;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Replaces the contents with the single item; because it clears and refills the current list,
     * a list handed to setItems earlier is changed too, and a null item is stored as one null
     * element.
     */
    public void setItem(CardRecord2 item) {
        int i = 2 % 2;
        int next = flowSeed + 55;
        flowState = next % 128;
        int parity = next % 2;
        items.clear();
        items.addAll(Arrays.asList(new CardRecord2[]{item}));
        int later = flowSeed + 33;
        flowState = later % 128;
        int laterParity = later % 2;
    }

    /**
     * Keeps the caller's list itself, not a copy, and assigns it before the branch that may throw.
     */
    public void setItems(List<CardRecord2> list) {
        int i = 2 % 2;
        int next = flowState + 59;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            items = list;
            ((Object) null).hashCode();
            throw null;
        }
        items = list;
    }

    /**
     * Returns the live list, so changes made by the caller show up in isConfigured and toString.
     */
    public List<CardRecord2> getItems() {
        int i = 2 % 2;
        int next = flowState + 91;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        List<CardRecord2> list = items;
        int later = seed + 47;
        flowState = later % 128;
        int laterParity = later % 2;
        return list;
    }

    /**
     * True only when componentClass, paymentMode and displayName are non-null and both actionMap
     * and items are non-empty; when flowSeed + 39 is odd it throws before the collections are
     * checked.
     */
    public boolean isConfigured() {
        int i = 2 % 2;
        boolean configured;
        if (componentClass != null && paymentMode != null) {
            int flowSeed = ActionBinding.flowSeed;
            int next = flowSeed + 57;
            flowState = next % 128;
            int parity = next % 2;
            if (displayName != null) {
                flowSeed += 39;
                flowState = flowSeed % 128;
                if (flowSeed % 2 != 0) {
                    actionMap.isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!actionMap.isEmpty() && !items.isEmpty()) {
                    configured = true;
                } else {
                    configured = false;
                }
            } else {
                configured = false;
            }
        } else {
            configured = false;
        }
        // Runs on every path that does not throw, including the early false results.
        int later = ActionBinding.flowSeed + 7;
        flowState = later % 128;
        int laterParity = later % 2;
        return configured;
    }

    /**
     * Joins class name, mode, display name, action count and item count with labels from decode; a
     * null componentClass appends the text null through StringBuilder.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        Class<?> cls = componentClass;
        String name;
        if (cls != null) {
            int next = flowSeed + 65;
            flowState = next % 128;
            int parity = next % 2;
            name = cls.getName();
        } else {
            int next = flowSeed + 31;
            flowState = next % 128;
            if (next % 2 != 0) {
                int remainder = 4 % 5;
            }
            name = null;
        }
        StringBuilder withClass = sb.append(name);
        int modeSeed = AndroidCharacter.getMirror('0') + 60953;
        Object[] modeLabel = new Object[1];
        // Each label is decoded again on every call, with no caching, and interned before it is
        // appended.
        decode(modeSeed, "", modeLabel);
        StringBuilder withMode = withClass.append(((String) modeLabel[0]).intern()).append(paymentMode);
        int nameSeed = 61000 - TextUtils.lastIndexOf("", '0', 0);
        Object[] nameLabel = new Object[1];
        decode(nameSeed, "", nameLabel);
        StringBuilder withName = withMode.append(((String) nameLabel[0]).intern()).append(displayName);
        int actionsSeed = (ViewConfiguration.getTouchSlop() >> 8) + 61001;
        Object[] actionsLabel = new Object[1];
        decode(actionsSeed, "", actionsLabel);
        // Only the sizes of the map and the list are printed, not their contents.
        StringBuilder withActions = withName.append(((String) actionsLabel[0]).intern()).append(actionMap.size());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int itemsSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 61001;
        Object[] itemsLabel = new Object[1];
        decode(itemsSeed, "", itemsLabel);
        return withActions.append(((String) itemsLabel[0]).intern()).append(items.size()).toString();
    }

    /**
     * Must run before the first decode; the static block calls it.
     */
    static void initDecodeKey() {
        decodeKey = -3438320741019021567L;
    }

    // Builds a reflective member name from the key bytes.
    private static void decodeName(byte base, int offset, int count, Object[] out) {
        // position starts at offset + 4 and is advanced before each key read, so the first key
        // byte used is at offset + 5; the first output byte is 122 - base * 5, and each later byte
        // is the previous one minus the next key byte.
        int position = offset + 4;
        int value = 122 - base * 5;
        byte[] key = keyBytes;
        // Output length is count * 3 + 1; with count 0, which both call sites in decode pass,
        // length is 1 and the loop returns after writing one byte without reading the key.
        int length = count * 3 + 1;
        byte[] bytes = new byte[length];
        int index;
        // Without a key table the starting value becomes length minus position instead.
        if (key == null) {
            value = length + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            position++;
            if (nextIndex == length) {
                // This String constructor sets each char's high byte to 0, so every byte maps to
                // the char with the same unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -key[position];
            index = nextIndex;
        }
    }

    /**
     * Sets the table read by decodeName; must run before any decode.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 252;
    }

    /**
     * The cast to the type parameter is erased, so any throwable, checked or not, leaves through
     * here unchanged; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
