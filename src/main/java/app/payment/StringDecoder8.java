/*
 * Turns encoded strings into plain text and uses two of them to build a Request2. decodeString
 * runs each input character through a method fetched by reflection and XORs the result with a
 * fixed mask, then builds the output string in a second pass. A second reflected method is handed
 * the shared DecodeState after each character. Reflected methods are looked up once and kept in
 * ReflectionCache.methods under fixed integer ids, with their names built by decodeKeyName from
 * keyBytes. Failures inside reflected calls are unwrapped to their cause and rethrown unchecked
 * through rethrow.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringDecoder8 {
    /**
     * Filled by initKeyBytes from the static initializer, which must run before decodeKeyName
     * reads it.
     */
    private static byte[] keyBytes = null;
    private static int keySeed;
    private static int decodeTurn;
    private static int decodeSeed;
    private static int callSeed;
    private static int callTurn;
    private static long xorMask;

    static {
        keySeed = 0;
        initKeyBytes();
        decodeTurn = 0;
        decodeSeed = 1;
        callSeed = 0;
        callTurn = 1;
        // Combined with a second constant in decodeString and applied to every decoded character.
        xorMask = -2206504086046630350L;
    }

    /**
     * Private and always throwing, so the class cannot be instantiated; the exception message is
     * itself a decoded string.
     */
    private StringDecoder8() {
        int key = KeyEvent.keyCodeFromString("") + 3407;
        Object[] result = new Object[1];
        decodeString(key, "",
                result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Decodes a name and a one-element value array and passes them to the builder's price method;
     * each call decodes afresh, the only shared state being the reflected-method cache and the
     * static counters.
     */
    public static Request2 createRequest() {
        int i = 2 % 2;
        Request2.Builder builder = new Request2.Builder();
        int nameKey = TextUtils.getCapsMode("", 0, 0) + 30859;
        Object[] nameResult = new Object[1];
        decodeString(nameKey, "",
                nameResult);
        String name = ((String) nameResult[0]).intern();
        String[] values = new String[1];
        // Each decodeString call gets its own key, which is stored in DecodeState.key where the
        // reflected methods can read it.
        int valueKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 39313;
        Object[] valueResult = new Object[1];
        decodeString(valueKey, "",
                valueResult);
        values[0] = ((String) valueResult[0]).intern();
        Request2 request = builder.price(name, values).build();
        int next = callSeed + 53;
        callTurn = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    // Decodes an encoded string character by character through reflectively loaded and cached methods.
    private static void decodeString(int key, String encoded, Object[] result) {
        // Any Throwable, including reflection errors and a NullPointerException when a null
        // encoded string reaches chars.length, leaves through rethrow without a throws clause.
        try {
            int i = 2 % 2;
            int seed = decodeSeed;
            int step = seed + 91;
            decodeTurn = step % 128;
            int stepParity = step % 2;
            Object source;
            if (encoded != null) {
                seed += 9;
                decodeTurn = seed % 128;
                int seedParity = seed % 2;
                source = encoded.toCharArray();
                int nextStep = decodeSeed + 119;
                decodeTurn = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // The first pass fills values with one long per character; the second pass narrows
            // each one to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // The first pass ends when state.index reaches the input length; no line in these
                // loops increments state.index, so progress rests on the reflected advance call,
                // and the index is reset to 0 before the second pass.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int turn = decodeTurn + 111;
                        decodeSeed = turn % 128;
                        if (turn % 2 == 0) {
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object advance = ReflectionCache.methods.get(1716898901);
                                if (advance == null) {
                                    char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int classOffset = 1496 - TextUtils.indexOf("", '0');
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte nameBase = (byte) (keySeed & 7);
                                    byte nameOffset = (byte) -nameBase;
                                    Object[] methodName = new Object[1];
                                    decodeKeyName(nameBase, nameOffset, (byte) (nameOffset + 1), methodName);
                                    advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break;
                            }
                            int trap = 81 / 0;
                            continue;
                        }
                        // The cast keeps the low 16 bits of the long, so any higher bits left
                        // after the XOR are dropped.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Cache id 1716898901 holds the advance method, which takes the state
                            // twice; both passes share it, so whichever lookup misses first loads
                            // it and every later call reuses it.
                            Object advance = ReflectionCache.methods.get(1716898901);
                            if (advance == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char classKey = (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1);
                                int classOffset = 1497 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1)
                                        + 9);
                                // With keySeed 225, nameBase is 1 and nameOffset is -1, so
                                // decodeKeyName gets count 0 and builds a one-byte name without
                                // reading keyBytes.
                                byte nameBase = (byte) (keySeed & 7);
                                byte nameOffset = (byte) -nameBase;
                                Object[] methodName = new Object[1];
                                decodeKeyName(nameBase, nameOffset, (byte) (nameOffset + 1), methodName);
                                advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable invokeError) {
                            error = invokeError;
                            break;
                        }
                    }
                    // Reached only when an advance call failed in the second pass; control then
                    // falls to the error handling below.
                    break;
                }
                int tick = decodeSeed + 39;
                decodeTurn = tick % 128;
                int tickParity = tick % 2;
                // The slot is saved before the calls below, because advance receives the state and
                // the value must land in this character's slot.
                int position = state.index;
                char current = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // Cache id 1763821671 holds the per-character transform, which takes the char
                    // code and the state twice and must return a Long, or the cast throws inside
                    // the try.
                    Object transform = ReflectionCache.methods.get(1763821671);
                    if (transform == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (28633
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 991 - TextUtils.indexOf("", '0'),
                                Gravity.getAbsoluteGravity(0, 0) + 10);
                        // nameBase 0 also gives count 0, so this name is one byte long and
                        // keyBytes is not read.
                        byte nameBase = (byte) 0;
                        byte nameOffset = (byte) (nameBase - 1);
                        Object[] methodName = new Object[1];
                        decodeKeyName(nameBase, nameOffset, (byte) (nameOffset + 1), methodName);
                        transform = owner.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, transform);
                    }
                    longValue = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable invokeError) {
                    error = invokeError;
                    break;
                }
                // The mask is xorMask XORed with a fixed constant; changing either value alters
                // every decoded character.
                values[position] = longValue ^ (xorMask ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object advance = ReflectionCache.methods.get(1716898901);
                    if (advance == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                + 1), (android.os.Process.myTid() >> 22) + 1497, Color.alpha(0) + 10);
                        byte nameBase = (byte) (keySeed & 7);
                        byte nameOffset = (byte) -nameBase;
                        Object[] methodName = new Object[1];
                        decodeKeyName(nameBase, nameOffset, (byte) (nameOffset + 1), methodName);
                        advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    // Success continues the first pass; a failed call falls through to the break
                    // with error set.
                    continue;
                } catch (Throwable invokeError) {
                    error = invokeError;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is thrown when present to surface the
            // underlying failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from running sums over the key bytes.
    private static void decodeKeyName(int base, int offset, byte count, Object[] result) {
        byte[] key = keyBytes;
        int position = offset + 4;
        // count 0 gives length 1 and count 2 gives 7, while count -1 gives -2 and the array
        // allocation throws NegativeArraySizeException.
        int length = count * 3 + 1;
        // The first byte is base * 5 + 117; each later byte adds key[position] to the running
        // value, with position starting at offset + 5 for the first read.
        int value = base * 5 + 117;
        byte[] bytes = new byte[length];
        int index;
        if (key == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            position++;
            // The check comes after the write and before the read, so the last byte costs no key
            // byte: a name of length n reads n - 1 key bytes.
            if (nextIndex == length) {
                // The two-argument constructor uses 0 as the high byte of each char, so each char
                // is the byte's unsigned value in 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += key[position];
            index = nextIndex;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        // 225 & 7 is 1, which is what makes the advance method's name one byte long.
        keySeed = 225;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, propagates without
     * being declared; the RuntimeException return type lets callers write throw rethrow(...) to
     * satisfy flow analysis, though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
