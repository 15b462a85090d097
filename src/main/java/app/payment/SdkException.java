/*
 * An exception whose getMessage produces its text at call time through decrypt instead of storing
 * it. decrypt turns the input into chars with CipherState and the static key. It then rewrites
 * each char from index 4 onward through two static methods found by reflection and cached in
 * ReflectionCache.methods. The names of those methods come from decodeName reading encodedBytes.
 * The static counters change along the way but never affect the returned text.
 */
package app.payment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class SdkException extends Exception {
    private static long cipherKey;
    private static int messageCounter;
    private static int cursorA;
    private static int cursorB;
    private static int messageSeed;

    static {
        // This runs first so encodedBytes is set before any decodeName call reads it.
        initialize();
        cursorA = 0;
        cursorB = 1;
        messageCounter = 0;
        messageSeed = 1;
        cipherKey = -7821635643477021875L;
    }

    // Builds a reflected method name from the encoded byte table.
    private static void decodeName(byte b, byte b1, short s, Object[] out) {
        // i is the byte stored next, i1 is the last index of the result (so the result holds s*3+1
        // bytes), and i2 walks the table. With s of zero, as in both calls in decrypt, the loop
        // stores one byte and returns before the table is read.
        int i = b1 * 2 + 118;
        int i1 = s * 3;
        byte[] table = encodedBytes;
        int i2 = b + 4;
        byte[] result = new byte[i1 + 1];
        int i3 = -1;
        if (table == null) {
            i3 = -1;
            i = -i2 + i1;
        }
        while (true) {
            i3++;
            i2++;
            result[i3] = (byte) i;
            if (i3 == i1) {
                // This String constructor makes each byte the low half of a char, with the high
                // half set to the given zero.
                out[0] = new String(result, 0);
                return;
            }
            i = -table[i2] + i;
        }
    }

    static void initialize() {
        encodedBytes = new byte[]{};
        encodedOffset = 166;
    }

    private static byte[] encodedBytes;
    private static int encodedOffset;

    @Override
    public String getMessage() {
        int i = 2 % 2;
        int i1 = messageSeed + 37;
        messageCounter = i1 % 128;
        int i2 = i1 % 2;
        int seed = MotionEvent.axisFromString("") + 1;
        Object[] result = new Object[1];
        // decrypt returns its text through the one-element array.
        decrypt(seed, "",
                result);
        // Interning makes equal messages share one pooled String instance.
        String message = ((String) result[0]).intern();
        int i4 = messageSeed + 77;
        messageCounter = i4 % 128;
        int i5 = i4 % 2;
        return message;
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, escapes without being
     * declared. The RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void decrypt(int seed, String input, Object[] out) {
        try {
            int i1 = 2 % 2;
            int i2 = cursorA + 43;
            int i3 = i2 % 128;
            cursorB = i3;
            int i4 = i2 % 2;
            Object source;
            // A null input passes through as a null char array.
            if (input != null) {
                i3 += 115;
                cursorA = i3 % 128;
                int i5 = i3 % 2;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] decoded = CipherState.decode(SdkException.cipherKey ^ 0x7506d8232cb58a1fL, chars,
                    seed);
            // The first four decoded chars are not part of the output. Each later char is XORed
            // below with one of them, chosen by index % 4, and offset counts positions from zero.
            state.index = 4;
            while (state.index < decoded.length) {
                int i5 = cursorB + 13;
                cursorA = i5 % 128;
                int i6 = i5 % 2;
                state.offset = state.index - 4;
                int index = state.index;
                long current = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long key = SdkException.cipherKey;
                Throwable error;
                step: {
                    char charValue;
                    try {
                        Object[] params = new Object[3];
                        params[2] = key;
                        params[1] = offset;
                        params[0] = current;
                        // On a cache miss, the class is loaded, the method name is built and a
                        // method taking three longs is looked up. It is stored under the same key
                        // so later chars skip the lookup.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (61485
                                    - View.MeasureSpec.getMode(0)),
                                    642 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    42 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = c.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // The static method receives the current value, offset and key, and its
                        // boxed Character replaces the char at index.
                        charValue = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] params = new Object[2];
                        params[1] = state;
                        params[0] = state;
                        // The loop ends only if this call moves state.index forward, since nothing
                        // else in the loop changes it.
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (28962
                                    - TextUtils.getTrimmedLength("")), 587 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54);
                            byte b = (byte) -1;
                            byte b1 = (byte) -b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            method = c.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int i7 = cursorB + 79;
                    cursorA = i7 % 128;
                    int i8 = i7 % 2;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target, so the cause is rethrown
                // when one exists.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The output skips the four leading chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
