/*
 * Supplies an exception message made of two decoded literals placed around the runtime class name
 * of the exception. The decoder turns an encoded character array into text by mixing each
 * character with one of four leading header characters and passing it, with its index and a key,
 * to a static method found by reflection. Found methods are kept in ReflectionCache.methods under
 * integer keys, so only the first call pays for the class and method lookup, whose names come from
 * buildLiteral. Static counters are stepped on each call and kept below 128. The static block must
 * run initTables before any decoding reads the table.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class MessageBuilder extends CryptoException {

    /**
     * Builds the message as prefix + fully qualified class name + suffix, so subclasses get their
     * own name in the text without overriding this.
     */
    @Override
    public String getMessage() {
        int i = 2 % 2;
        // Color.blue(0) yields 0, so the prefix is decoded with seed 0.
        int blue = Color.blue(0);
        Object[] prefix = new Object[1];
        decodeString(blue, "", prefix);
        // The decoded literals are interned, so repeated calls share one String instance for each
        // literal.
        String str1 = ((String) prefix[0]).intern();
        String name = getClass().getName();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] suffix = new Object[1];
        decodeString(capsMode, "", suffix);
        String result = str1 + name + ((String) suffix[0]).intern();
        // Advances the shared counter and keeps it in 0..127; for the initial stateIndex 0 this
        // gives 101.
        int next = stateIndex + 101;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Decodes an encoded literal into out[0]; each step is resolved reflectively and cached.
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            int step = sequenceStep;
            int next = step + 85;
            sequenceIndex = next % 128;
            int parity = next % 2;
            Object source;
            if (encoded != null) {
                step += 93;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            StringCursor cursor = new StringCursor();
            // The key is XORed with a fixed constant before prepare, so prepare and the
            // per-character step below receive different keys; the array returned is wider than
            // the text by a four-character header.
            char[] destination = StringCursor.prepare(cipherKey ^ 0x7506D8232CB58A1FL, chars, seed);
            // Decoding starts after the four header positions, which are used only as a mask and
            // are dropped from the result.
            cursor.position = 4;
            while (cursor.position < destination.length) {
                cursor.index = cursor.position - 4;
                int position = cursor.position;
                // Each character is XORed with a header character chosen cyclically; for position
                // 9 that is header entry 9 % 4 = 1.
                long mixed = destination[cursor.position] ^ destination[cursor.position % 4];
                long index = cursor.index;
                long key = cipherKey;
                Throwable error;
                decode: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        // Looks up the cached character method first; on a miss the class is
                        // loaded, the method is resolved with three long parameters and stored, so
                        // later characters reuse it.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (61485
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 642, Drawable.resolveOpacity(0, 0) + 42);
                            byte b = (byte) 0;
                            byte copy = (byte) b;
                            Object[] methodName = new Object[1];
                            buildLiteral(b, copy, (byte) (copy + 1), methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // Invoked with a null target, so the method must be static, and its result
                        // is unboxed through Character, so it must return a char.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    destination[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The loop body never changes cursor.position itself; moving to the next
                        // character depends on this second reflected call, which receives the
                        // cursor as both arguments.
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 28962), Color.rgb(0, 0, 0) + 16777804, 54 - Color.green(0));
                            byte b = (byte) 0;
                            byte copy = (byte) b;
                            Object[] methodName = new Object[1];
                            buildLiteral(b, copy, (byte) copy, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Method.invoke wraps an exception thrown by the callee in
                // InvocationTargetException, so the underlying cause is rethrown when present and
                // the wrapper only when no cause exists.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four header characters, so the string length is destination.length - 4.
            out[0] = new String(destination, 4, destination.length - 4);
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, including checked ones that this method does not
            // declare.
            throw rethrow(undeclared);
        }
    }

    // Builds a short literal from the table into out[0].
    private static void buildLiteral(byte offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        // With the seeds used here the length works out to 1, so the loop stores the starting byte
        // and returns before it reads the table.
        int key = 120 - valueSeed * 2;
        byte[] str = table;
        int length = 1 - lengthSeed * 4;
        int offset = 4 - offsetSeed * 4;
        byte[] chars = new byte[length];
        int k;
        if (str == null) {
            int nextOffset = offset;
            nextOffset++;
            k = 0;
            key = offset + key;
            offset = nextOffset;
        } else {
            k = 0;
        }

        // Each later byte would be the running sum of table entries added to the starting value,
        // truncated to a byte.
        while (true) {
            int i1 = k + 1;
            chars[k] = (byte) key;
            if (i1 == length) {
                // The deprecated String(byte[], int) constructor uses the second argument as the
                // high byte of each char, so 0 maps each byte straight to a char in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            byte s = str[offset];
            offset++;
            k = i1;
            key += s;
        }
    }

    static void initTables() {
        table = new byte[]{};
        seedOffset = 1939 - 1728;
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original throwable escapes
     * unchanged; the RuntimeException return type only lets callers write throw rethrow(x), and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] table;
    private static int seedOffset;
    private static int sequenceIndex;
    private static int sequenceStep;
    private static int stateIndex;
    private static int stateCounter;
    /**
     * The key passed both to StringCursor.prepare, after the XOR, and unchanged to every
     * per-character call.
     */
    private static long cipherKey;

    static {
        // Must run first, so that table is non-null before any decode builds a method name from
        // it.
        initTables();
        sequenceIndex = 0;
        sequenceStep = 1;
        stateIndex = 0;
        stateCounter = 1;
        cipherKey = 5604653979086828261L;
    }

}
