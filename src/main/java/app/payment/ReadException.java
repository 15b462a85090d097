/*
 * Builds an exception message at call time from a prefix, the class name, a separator and the
 * parent message. The prefix and separator come from decode, which expands a char array and passes
 * each character through a static method found by reflection and cached in ReflectionCache.
 * decodeName builds the reflective method names from the keyBytes table. The static counters
 * stateA, stateB, slot and offset are rewritten as calls run, and the static initializer must fill
 * the table and seed before the first decode.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class ReadException extends Exception {
    /**
     * Table that decodeName reads at successive indexes; initKeys fills it from the static
     * initializer.
     */
    private static byte[] keyBytes;
    private static int keyBase;
    private static int stateA;
    private static int stateB;
    private static int slot;
    private static int offset;
    /**
     * decode XORs this with a fixed constant before expand, and also passes it as the third
     * argument of each per-character call.
     */
    private static long seed;

    static {
        initKeys();
        stateA = 0;
        stateB = 1;
        slot = 0;
        offset = 1;
        seed = 8057551926294009887L;
    }

    public ReadException() {
    }

    public ReadException(Throwable cause) {
        super(cause);
    }

    @Override
    public String getMessage() {
        int ignored = 2 % 2;
        // Color.green(0) yields 0, so the prefix is decoded with key 0.
        int key = Color.green(0);
        Object[] val = new Object[1];
        decode(key, "", val);
        String prefix = ((String) val[0]).intern();
        String name = getClass().getName();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Gives 0 when thread time is positive, for example 500 gives sign 1 and a key of 0, but
        // gives 1 when the time is exactly 0.
        int keyOrPackedPos = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] separator = new Object[1];
        decode(keyOrPackedPos, "", separator);
        // When super.getMessage() is null, string concatenation appends the text "null".
        String message = prefix + name + ((String) separator[0]).intern() + super.getMessage();
        // slot becomes (offset + 29) mod 128, so with offset 1 it is 30.
        int tick = offset + 29;
        slot = tick % 128;
        int parity = tick % 2;
        return message;
    }

    // Decodes an obfuscated string and stores the result in result[0].
    private static void decode(int key, String other, Object[] result) {
        try {
            int ignored = 2 % 2;
            // With stateA at 0, next is 85, which is odd, so the branch below is skipped.
            int counter = stateA;
            int next = counter + 85;
            stateB = next % 128;
            if (next % 2 == 0) {
                int trap = 48 / 0;
            }
            char[] array;
            if (other == null) {
                array = null;
            } else {
                counter += 101;
                stateB = counter % 128;
                int parity = counter % 2;
                array = other.toCharArray();
            }
            DecodeState init = new DecodeState();
            // The first four chars of the expanded array act as a rolling key. Each later char is
            // XORed with data[index % 4], so index 5 uses data[1].
            char[] data = DecodeState.expand(seed ^ 0x7506d8232cb58a1fL, array, key);
            init.index = 4;
            while (init.index < data.length) {
                int tick = stateA + 11;
                stateB = tick % 128;
                int parity = tick % 2;
                // Subtracting the four key chars makes the first payload char position 0.
                init.position = init.index - 4;
                int offset = init.index;
                long current = data[init.index] ^ data[init.index % 4];
                long position = init.position;
                long seedValue = seed;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = seedValue;
                    args[1] = position;
                    args[0] = current;
                    Object method = ReflectionCache.methods.get(-810723239);
                    // On a cache miss, the class comes from ReflectionCache.loadClass with
                    // arguments derived from view settings, and the name comes from decodeName.
                    // The Method is then stored under the same id, so later characters skip this
                    // lookup.
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) ReflectionCache.loadClass((char) (61485
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 641,
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, (byte) (zero + 1), methodName);
                        method = target.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, method);
                    }
                    // The null receiver means a static method is called, and its Character result
                    // overwrites the input char in place.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the callee's exception, so the cause is unwrapped to let
                    // the original error propagate.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                data[offset] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = init;
                    args[0] = init;
                    // The loop has no other step that changes init.index, so it relies on this
                    // call to move the index toward data.length.
                    Object method = ReflectionCache.methods.get(1714602318);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) (28962
                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 588,
                                ExpandableListView.getPackedPositionType(0L) + 54);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, (byte) zero, methodName);
                        method = target.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The text starts after the four key chars.
            String text = new String(data, 4, data.length - 4);
            int tick = stateB + 119;
            stateA = tick % 128;
            int parity = tick % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the key table and stores it in result[0].
    private static void decodeName(short length, int start, short packed, Object[] result) {
        // index is incremented before each read, so with start 0 the first table byte read is at
        // index 4.
        int index = 3 - start * 4;
        byte[] table = keyBytes;
        int value = 120 - packed * 2;
        // Each step subtracts the next table byte from the running value. For example, length 2
        // gives 5 output bytes.
        int size = length * 2 + 1;
        byte[] array = new byte[size];
        int position;
        if (table == null) {
            // Without a table, the first value is mirrored against size.
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            array[position] = (byte) value;
            index++;
            if (++position == size) {
                // This String constructor uses 0 as the high byte, so each char is just the
                // unsigned byte.
                result[0] = new String(array, 0);
                return;
            }
            value = -table[index] + value;
        }
    }

    static void initKeys() {
        keyBytes = new byte[] {};
        keyBase = 66;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so no throws clause is required. The
        // RuntimeException return type lets callers write throw rethrow(x) so control flow ends
        // there.
        throw (T) thrown;
    }
}
