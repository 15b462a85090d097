/*
 * Supplies an exception message that is rebuilt at run time rather than stored as a literal.
 * getMessage passes an offset, a length and a character key to decodeString, which reads that
 * slice of encodedChars. decodeString maps each char through reflectively resolved helpers,
 * combining it with charKey, the key and the char's position, then narrows the results to chars.
 * Helper methods are looked up once per integer id in ReflectionCache.methodCache, with their
 * names assembled by decodeName from nameBytes. Any failure is rethrown unchecked through rethrow.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class StringDecodeException extends Exception {
    private static byte[] nameBytes = null;
    private static int nameKey;
    private static int loopMode;
    private static int loopSeed;
    private static int mode;
    private static int seed;
    private static char[] encodedChars;
    private static long charKey;

    static {
        // nameKey is zeroed before initNameBytes runs, so the value that method assigns is the one
        // left in place. Swapping these two lines would leave nameKey at 0.
        nameKey = 0;
        initNameBytes();
        loopMode = 0;
        loopSeed = 1;
        mode = 0;
        seed = 1;
        encodedChars = new char[]{};
        charKey = 2340386809114636064L;
    }

    @Override
    public String getMessage() {
        int i = 2 % 2;
        int i1 = seed + 81;
        mode = i1 % 128;
        int i2 = i1 % 2;
        // Color.argb(0, 0, 0, 0) and View.combineMeasuredStates(0, 0) both evaluate to 0, so
        // length is 37 and key is 20613.
        int offset = TextUtils.getCapsMode("", 0, 0);
        int length = 37 - View.combineMeasuredStates(0, 0);
        char key = (char) (20613 - Color.argb(0, 0, 0, 0));
        Object[] params1 = new Object[1];
        decodeString(offset, length, key, params1);
        // Interning means repeated calls return the same String instance for equal text.
        String str = ((String) params1[0]).intern();
        int i4 = seed + 85;
        mode = i4 % 128;
        // An odd seed + 85 throws a NullPointerException instead of returning the message.
        if (i4 % 2 != 0) {
            throw null;
        }
        return str;
    }

    // Decodes the message characters through helper methods resolved by reflection and cached by id.
    private static void decodeString(int offset, int length, char key, Object[] result) {
        try {
            int i2 = 2 % 2;
            // DecodeState carries the cursor that this method and the reflected index helper
            // share, and values holds one decoded long per character.
            DecodeState state = new DecodeState();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                // The first phase fills values until the cursor reaches length. Then the cursor is
                // reset and the second phase narrows each long to a char, keeping only its low 16
                // bits.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int i3 = loopSeed + 35;
                        loopMode = i3 % 128;
                        int i4 = i3 % 2;
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Method objects are cached under fixed integer ids, so class
                            // resolution and name building happen only on the first miss for each
                            // id.
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float minVolume1 = AudioTrack.getMinVolume();
                                // When AudioTrack.getMinVolume returns 0.0, both sign terms are 0,
                                // and TextUtils.indexOf on an empty string gives -1. The arguments
                                // are then 28633, 992 and 10, the same as at the second lookup of
                                // this id below, so whichever site runs first fills the cache.
                                Class type = (Class) ReflectionCache.resolveClass((char) ((minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28633),
                                        992 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                                        9 - TextUtils.indexOf("", '0', 0));
                                byte base = (byte) nameBytes.length;
                                byte size = (byte) (base - 4);
                                Object[] name = new Object[1];
                                decodeName(base, size, (byte) (size - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            // advances the state's index
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        int i5 = loopSeed + 123;
                        loopMode = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Both position and index capture the current cursor. Characters are read at
                // offset + cursor, so offset selects where this message starts in the shared
                // array.
                int position = state.index;
                char encoded = encodedChars[offset + state.index];
                long lookup;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1125300649);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass((char) (30053
                                - View.MeasureSpec.makeMeasureSpec(0, 0)), 1526 - MotionEvent.axisFromString(""),
                                10 - (android.os.Process.myTid() >> 22));
                        byte base = (byte) 0;
                        byte size = (byte) base;
                        Object[] name = new Object[1];
                        decodeName(base, size, (byte) (size - 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1125300649, method);
                    }
                    // Method.invoke boxes the long result, which is unboxed here; an exception
                    // inside the helper arrives wrapped and is caught as a Throwable.
                    lookup = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long index = state.index;
                long keyValue = StringDecodeException.charKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    // The arguments follow the helper's (long, long, long, int) parameters: the
                    // looked-up value, the cursor, charKey and the caller's key widened to int.
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = lookup;
                    Object method = ReflectionCache.methodCache.get(422317177);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass((char) (TextUtils.getTrimmedLength("")
                                + 61485), TextUtils.indexOf("", '0', 0) + 643, (android.os.Process.myPid() >> 22) + 42);
                        byte base = (byte) (nameKey & 7);
                        byte size = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, size, (byte) (size - 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1551388014);
                    if (method == null) {
                        // A thread priority plus 20 lies between 0 and 39, so shifting it by 6
                        // gives 0. With a tap timeout below 65536 these arguments match the
                        // earlier lookup of the same id.
                        Class type = (Class) ReflectionCache.resolveClass((char) (28633
                                - View.combineMeasuredStates(0, 0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 992,
                                (ViewConfiguration.getTapTimeout() >> 16) + 10);
                        byte base = (byte) nameBytes.length;
                        byte size = (byte) (base - 4);
                        Object[] name = new Object[1];
                        decodeName(base, size, (byte) (size - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance restarts the loop. Any throwable falls through to the
                    // break and leaves the labelled loop with error set.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so its
            // cause is thrown when present, otherwise the caught throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Because rethrow never returns normally, the checked throwable escapes this method
            // unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the running sums of the byte table.
    private static void decodeName(int base, int size, int start, Object[] result) {
        // index starts four past start and is incremented before each table read, so the first
        // byte read is table[start + 5].
        int index = start + 4;
        byte[] table = nameBytes;
        // The output holds 1 - 2*size bytes, so size must be zero or negative. For size -3 it
        // writes 7 bytes: out[0] is base * 2 + 65, and each later byte is the previous value plus
        // the next table entry, cut to a byte.
        int doubled = size * 2;
        int value = base * 2 + 65;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // Without a table, the starting index is added to the first value.
        if (table == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same unsigned value.
                result[0] = new String(out, 0);
                return;
            }
            value = table[index] + value;
            pos = next;
        }
    }

    static void initNameBytes() {
        // The low three bits of nameKey later give the base for one helper name.
        nameBytes = new byte[]{};
        nameKey = 57;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at each call site and erased here, so the cast is unchecked and the
        // original throwable propagates as is. The RuntimeException return type lets callers write
        // throw rethrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
