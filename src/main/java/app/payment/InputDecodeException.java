/*
 * Checked exception whose message is a decoded prefix followed by the caller's text. decrypt first
 * turns each char of its text into a long through a reflected method, xoring the result with a
 * mask derived from keyMask. It then turns each long back into a char. After each char a second
 * reflected method advances the shared CharKeyState. Reflected methods are cached by id in
 * ReflectionCache.methodCache, and failures are unwrapped to their cause and thrown unchecked
 * through rethrow.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class InputDecodeException extends Exception {

    /**
     * Bytes that decodeName reads deltas from to rebuild member names; filled by the static block.
     */
    private static byte[] payloadBytes = null;
    private static int payloadSize = 0;
    static { initPayload(); }
    /**
     * Combined with a fixed constant and xored into every per-char value, so changing it alters
     * every decoded char.
     */
    private static long keyMask = 367747447826591938L;
    private static int stateHigh = 0;
    /**
     * stateHigh and stateLow are static counters rewritten at each branch point; their parity
     * selects between paths.
     */
    private static int stateLow = 1;

    /**
     * The decoded prefix is concatenated with message, so a null message appears as the text
     * "null".
     */
    public InputDecodeException(String message) { super(decodeText(38728 - (byte) (KeyEvent.getModifierMetaStateMask())) + message); }

    /**
     * Interns the decoded text so repeated constructions share one String instance.
     */
    private static String decodeText(int keyA) {
        Object[] result = new Object[1];
        decrypt(keyA, "", result);
        return ((String) result[0]).intern();
    }

    // Decodes each char of text with the given key; the per-char helpers are looked up
    // reflectively and cached by id.
    private static void decrypt(int key, String text, Object[] result) {
        try {
            int unused = 2 % 2;
            int branch = stateLow + 125;
            stateHigh = branch % 128;
            Object source;
            toChars: {
                if (branch % 2 != 0) {
                    int trap = 74 / 0;
                    if (text == null) {
                        source = text;
                        break toChars;
                    }
                } else if (text == null) {
                    source = text;
                    break toChars;
                }
                source = text.toCharArray();
                int branchAfter = stateLow + 45;
                stateHigh = branchAfter % 128;
                int parityAfter = branchAfter % 2;
            }
            char[] chars = (char[]) source;
            // keyState carries the key and the current index to the reflected helpers, which
            // receive it as an argument.
            CharKeyState keyState = new CharKeyState();
            keyState.key = key;
            int length = chars.length;
            long[] values = new long[length];
            keyState.index = 0;
            int branchStart = stateHigh + 17;
            stateLow = branchStart % 128;
            int parityStart = branchStart % 2;
            Throwable error;
            // The first pass fills values from chars; once the index reaches the end, a second
            // pass turns values into chars.
            while (true) {
                if (keyState.index >= chars.length) {
                    char[] out = new char[length];
                    keyState.index = 0;
                    while (true) {
                        if (keyState.index >= chars.length) {
                            String decoded = new String(out);
                            int branchEnd = stateHigh + 33;
                            stateLow = branchEnd % 128;
                            if (branchEnd % 2 == 0) {
                                throw null;
                            }
                            result[0] = decoded;
                            return;
                        }
                        int branchChar = stateHigh + 117;
                        stateLow = branchChar % 128;
                        if (branchChar % 2 == 0) {
                            // The cast keeps only the low 16 bits of each value; for example,
                            // 0x10041 becomes the char 0x0041.
                            out[keyState.index] = (char) (int) values[keyState.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyState;
                                args[0] = keyState;
                                Object method = ReflectionCache.methodCache.get(1716898901);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class cls = (Class) ReflectionCache.loadClass((char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            View.resolveSize(0, 0) + 1497, 9 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int trap = 52 / 0;
                            continue;
                        }
                        out[keyState.index] = (char) (int) values[keyState.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyState;
                            args[0] = keyState;
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0,
                                        0), android.os.Process.getGidForName("") + 1498, Color.red(0) + 10);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The index is saved before the call so the value goes into this char's slot
                // regardless of what the helper does to keyState.
                int index = keyState.index;
                char c = chars[keyState.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyState;
                    args[1] = keyState;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(1763821671);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (28633
                                - TextUtils.indexOf("", "", 0, 0)),
                                992 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Because xor is its own inverse, applying the same combined mask twice gives back
                // the helper's raw result.
                values[index] = value ^ (keyMask ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = keyState;
                    args[0] = keyState;
                    // The same cached method, id 1716898901, advances keyState in both passes; the
                    // first pass looks it up if it is not cached yet.
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        char id = (char) TextUtils.getOffsetAfter("", 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) ReflectionCache.loadClass(id,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1497,
                                KeyEvent.normalizeMetaState(0) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    // advances keyState to the next char
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective invoke wraps failures, so the underlying cause is thrown in place of the
            // wrapper when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds a member name from payloadBytes.
    private static void decodeName(short start, short offset, byte count, Object[] result) {
        // value starts at count * 5 + 117, and each payload byte is subtracted from it; size is 1
        // - start * 3, so a start of 0 yields one byte with no payload read.
        byte[] bytes = payloadBytes;
        // Read first and then incremented, so the first byte read sits at 4 - offset * 2.
        int pos = 4 - offset * 2;
        int size = 1 - start * 3;
        int value = count * 5 + 117;
        byte[] out = new byte[size];
        int i;
        if (bytes == null) {
            int previous = pos;
            pos++;
            value = previous + -size;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            out[i] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, turning each byte
                // into one char.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = bytes[pos];
            pos++;
            value += -delta;
            i = next;
        }
    }

    /**
     * Called from the static block after the field initializers, so the values set here remain in
     * place.
     */
    static void initPayload() { payloadBytes = new byte[]{}; payloadSize = 33; }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave decrypt without a throws clause.
        throw (T) thrown;
    }

}
