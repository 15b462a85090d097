/*
 * Excludes classes by name: shouldSkipClass skips any class whose fully qualified name contains a
 * marker string that decodeString rebuilds on each call, while shouldSkipField returns false for
 * every field. decodeString produces its string one character at a time from a key, a table and a
 * message, with the help of three helper methods reached by reflection. Each Method is resolved
 * through DynamicLoader and decodeName, then kept in DynamicLoader.methodCache under a fixed
 * integer key, so the lookup happens only once. The static initializer orders the work: initTable,
 * then initKeys, then the first decode into classMarker.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class SkipFilter implements ExclusionStrategy {
    /**
     * This is the byte source that decodeName reads, so it must be populated before any method
     * name is decoded.
     */
    private static byte[] nameTable = null;
    private static int nameTableOffset = 0;
    /**
     * keyInt, keyLong and keyChar are folded into every character that decodeString produces, and
     * only initKeys assigns them.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    // Control-flow counters inserted by the obfuscator
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    private static final String classMarker;

    static {
        // This must run first, because the decodeString call below reaches decodeName while
        // looking up its helper methods.
        initTable();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        // This must come before the decodeString call; otherwise the three keys would still be
        // zero when they are mixed into each output character.
        initKeys();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The seed is 36665 minus the sign of the scroll friction (1, 0 or -1), so it is 36664
        // when the friction is positive.
        char c = (char) (36665 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        // Shifting right by 16 keeps only the high bits of the velocity, which are zero for any
        // value below 65536.
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] objArr = new Object[1];
        decodeString("", c, "", "\0\0\0\0", maximumFlingVelocity, objArr);
        classMarker = ((String) objArr[0]).intern();
        int step = flowToggle + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        int i = 2 % 2;
        int step = flowToggle + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        String name = clazz.getName();
        char c = (char) (36664 - (KeyEvent.getMaxKeyCode() >> 16));
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] objArr = new Object[1];
        decodeString("", c, "", "\0\0\0\0", capsMode, objArr);
        // The class is skipped when the decoded marker appears anywhere in its fully qualified
        // name, not only as a prefix.
        boolean contains = name.contains(((String) objArr[0]).intern());
        int nextStep = flowCounter + 15;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return contains;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        int i = 2 % 2;
        int step = flowToggle + 15;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 75;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    // Decodes an obfuscated string into result[0]
    private static void decodeString(String key, char seed, String msg, String table, int shift, Object[] result) {
        try {
            int i = 2 % 2;
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] msgChars = msg != null ? msg.toCharArray() : null;
            char[] keyChars;
            if (key != null) {
                int step = decodeCounter + 77;
                decodeToggle = step % 128;
                if (step % 2 == 0) {
                    key.toCharArray();
                    throw null;
                }
                keyChars = key.toCharArray();
                int nextStep = decodeToggle + 21;
                decodeCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                keyChars = null;
            }
            // The CipherState holds the loop position and the value written back by the helpers,
            // and it is the argument passed to every helper call in an iteration.
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            // The working copies receive the seed and shift adjustments and the per-character
            // rewrites made in the loop.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The seed changes only the first key character and the shift changes only the third
            // table character, both before any output is produced.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int msgLength = msgChars.length;
            char[] output = new char[msgLength];
            state.position = 0;
            // One output character is produced per message character, and state.position serves as
            // the loop index as well as part of the state handed to the helpers.
            while (state.position < msgLength) {
                int step = decodeToggle + 111;
                decodeCounter = step % 128;
                int parity = step % 2;
                Throwable error;
                invoke: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Each helper Method is resolved on first use, from a class returned by
                        // DynamicLoader.loadClass and a name from decodeName or a literal, and is
                        // then reused from methodCache.
                        Object firstMethod = DynamicLoader.methodCache.get(-1246524246);
                        if (firstMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> loaded = (Class<?>) DynamicLoader.loadClass((char) ((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    1377 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameResult = new Object[1];
                            decodeName(b, b1, (byte) b1, nameResult);
                            firstMethod = loaded.getMethod((String) nameResult[0], Object.class);
                            DynamicLoader.methodCache.put(-1246524246, firstMethod);
                        }
                        // The first helper gives the table index for this iteration; the second,
                        // below, gives the key index whose slot gets rewritten.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = DynamicLoader.methodCache.get(-1675310477);
                        if (secondMethod == null) {
                            Class<?> loaded = (Class<?>) DynamicLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", '0') + 1292, 8 - android.os.Process.getGidForName(""));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] nameResult = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), nameResult);
                            secondMethod = loaded.getMethod((String) nameResult[0], Object.class);
                            DynamicLoader.methodCache.put(-1675310477, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invoke;
                    }
                    // The key character cycles through slots 0 to 3 by position mod 4 (position 5
                    // reads keyCopy[1]) and is scaled by 32718 before being passed on.
                    int scrambled = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scrambled;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(-1744654287);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) DynamicLoader.loadClass((char) (android.os.Process.getGidForName("")
                                    + 1), 273 - Color.red(0), (android.os.Process.myTid() >> 22) + 25);
                            byte b = (byte) 0;
                            Object[] nameResult = new Object[1];
                            decodeName(b, (byte) (b | 6), b, nameResult);
                            method = loaded.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invoke;
                    }
                    int mixed = keyCopy[secondIndex] * 32718;
                    char nextTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = mixed;
                        Object method = DynamicLoader.methodCache.get(1388934699);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class<?>) DynamicLoader.loadClass((char) ((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23950), 155 - Color.alpha(0),
                                    23 - ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("", int.class, int.class);
                            DynamicLoader.methodCache.put(1388934699, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invoke;
                    }
                    // Both working arrays are updated at secondIndex before the output character
                    // is built, so later iterations see the rewritten key and table.
                    tableCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = state.value;
                    int position = state.position;
                    char msgChar = msgChars[state.position];
                    // The output mixes the just-updated key character, the message character and
                    // the three static keys, each XORed with the same 64-bit mask, then truncates
                    // the result to 16 bits.
                    output[position] = (char) (int) (keyCopy[secondIndex] ^ msgChar
                            ^ (keyLong ^ 0xd5d384e815b0004fL) ^ (int) (keyInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                    state.position++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present, surfacing the helper's own failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // rethrow lets the original throwable escape unchanged without a throws clause; the
            // throw keyword here only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the three keys that are mixed into decoded characters; the static block calls it
     * before its first decode.
     */
    static void initKeys() {
        keyLong = -3038939191213817777L;
        keyInt = 1495930233;
        keyChar = 'O';
    }

    // Decodes a method name from nameTable into result[0]
    private static void decodeName(byte halfLength, int base, int start, Object[] result) {
        // The result has halfLength * 2 + 1 bytes. The first byte is base + 115, less the starting
        // index when the table is null, and each later byte is the previous one minus the next
        // table entry, read from index 4 - start * 2 onward.
        byte[] table = nameTable;
        int index = 3 - start * 2;
        int last = halfLength * 2;
        int value = base + 115;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor turns each byte into the low 8 bits of a
                // char whose high byte is the given 0.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value += -table[index];
        }
    }

    /**
     * Populates the table that decodeName reads; it runs first in the static block.
     */
    static void initTable() {
        nameTable = new byte[]{};
        nameTableOffset = 20;
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable, checked or not, propagates
     * as is, and the declared return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
