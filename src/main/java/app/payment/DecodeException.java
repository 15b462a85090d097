/*
 * Exception that reports two classes; its message joins the exception's class name, two strings
 * produced by the private decode routine and the two stored classes. decode turns a char array
 * into a string in steps: it maps a key table and a width through reflectively resolved methods,
 * transforms the characters pair by pair against that table, and finally XORs every character.
 * Resolved Method objects are kept in ReflectionCache.methodCache under fixed int keys, so each
 * reflective lookup happens once and later calls reuse it. The static initializer must run
 * initKeys before decodeName reads keyBytes.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class DecodeException extends Exception {
    /**
     * Byte source read by decodeName; it is set by initKeys.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * sequenceA, sequenceB, lengthA and lengthB are counters, and each arithmetic step stores a
     * sum reduced modulo 128.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int lengthA;
    private static int lengthB;
    /**
     * Passed through the reflective char mapping in decode to obtain the table width.
     */
    private static char charKey;
    /**
     * Table characters that decode maps one by one before any pair lookup.
     */
    private static char[] keyChars;

    static {
        // Runs first, so keyBytes and keySeed are set before the other statics are assigned.
        initKeys();
        sequenceA = 0;
        sequenceB = 1;
        lengthA = 0;
        lengthB = 1;
        charKey = '\ud9c0';
        keyChars = new char[]{};
    }

    /**
     * Held so that getMessage can print both classes; String.valueOf and string concatenation
     * render a null class as the text null.
     */
    private final Class<?> firstClass;
    private final Class<?> secondClass;

    public DecodeException(Class<?> firstClass, Class<?> secondClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    @Override
    public String getMessage() {
        int unused = 2 % 2;
        String name = getClass().getName();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The seed is 108 adjusted by -1, 0 or 1 according to the sign of the packed position.
        byte firstSeed = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 108);
        // The length is 30 plus the result of resolveOpacity.
        int firstLength = Drawable.resolveOpacity(0, 0) + 30;
        Object[] firstOut = new Object[1];
        decode("",
                firstSeed, firstLength, firstOut);
        // Interned, so equal fragments share one String instance.
        String prefix = ((String) firstOut[0]).intern();
        String first = String.valueOf(firstClass);
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        // The second seed is 79 minus the sign (-1, 0 or 1) of the length of the zero vector.
        byte secondSeed = (byte) (79 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The second length is 18 plus the sign (-1, 0 or 1) of the elapsed realtime clock.
        int secondLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
        Object[] secondOut = new Object[1];
        decode("", secondSeed,
                secondLength, secondOut);
        // Message order: class name, first fragment, first class, second fragment, second class.
        String message = name + prefix + first + ((String) secondOut[0]).intern() + secondClass;
        int counter = lengthA + 63;
        lengthB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return message;
    }

    // Decodes an obfuscated string pair by pair through a substitution table; the result goes to os[0].
    private static void decode(String s, byte b, int i, Object[] os) {
        try {
            int unused = 2 % 2;
            Object source;
            // A null string is kept as null; any positive i then fails on the first access to
            // input, and that failure is rethrown by the outer catch.
            if (s != null) {
                source = s.toCharArray();
                int counter = sequenceA + 93;
                sequenceB = counter % 128;
                int parity = counter % 2;
            } else {
                source = s;
            }
            char[] input = (char[]) source;
            // Holds the current pair index together with the characters, rows and columns that the
            // pair branches read and the reflective calls receive.
            DecodeState state = new DecodeState();
            char[] table = DecodeException.keyChars;
            Throwable error;
            decoding: {
                // Builds a translated copy of keyChars with one reflective call per character; an
                // empty table yields an empty copy and makes no call.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // Looks up the cached Method under this key, resolves it only on first
                            // use and stores it back for later characters.
                            Object method = ReflectionCache.methodCache.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 10693);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 235,
                                        View.resolveSizeAndState(0, 0, 0) + 27);
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, seed, (byte) (seed + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure is recorded, and the labeled break jumps straight to the
                            // rethrow after the block.
                            error = e;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The width comes from the same cached single-int method applied to charKey; it is
                // the row length used to turn a (row, column) pair into a table index.
                char key = DecodeException.charKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methodCache.get(-1835725629);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (10693
                                - TextUtils.indexOf("", "")), 235 - TextUtils.lastIndexOf("", '0', 0, 0),
                                View.MeasureSpec.getSize(0) + 27);
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, seed, (byte) (seed + 1), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // Output has exactly i characters. For odd i the final character is not part of a
                // pair and is decoded alone by subtracting b; for example, i = 5 leaves count = 4
                // and handles index 4 here.
                char[] output = new char[i];
                int count;
                if (i % 2 != 0) {
                    int counter = sequenceA + 105;
                    sequenceB = counter % 128;
                    int parity = counter % 2;
                    count = i - 1;
                    output[count] = (char) (input[count] - b);
                } else {
                    count = i;
                }
                // Pairs need count of at least 2, so with i of 0 or 1 only the XOR pass below
                // runs.
                if (count > 1) {
                    state.index = 0;
                    // Steps through the indices two at a time; count is even, so index + 1 stays
                    // inside input.
                    while (state.index < count) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        if (state.first == state.second) {
                            int counter = sequenceA + 117;
                            sequenceB = counter % 128;
                            if (counter % 2 == 0) {
                                output[state.index] = (char) (state.first >>> b);
                                output[state.index - 1] = (char) (state.second * b);
                            } else {
                                // Equal pair: both characters are shifted down by b.
                                output[state.index] = (char) (state.first - b);
                                output[state.index + 1] = (char) (state.second - b);
                            }
                        } else {
                            // Distinct pair: the 13-argument call receives state and width and
                            // returns a column that is compared with state.secondColumn. The row
                            // and column fields read next are not assigned anywhere in this
                            // method.
                            int lookupColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1876206984);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36303
                                            - TextUtils.indexOf("", "")),
                                            898 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, seed, (byte) seed, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1876206984, method);
                                }
                                lookupColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            // Matching column: a second reflective call returns the first cell
                            // index, while the second cell is computed directly as row times width
                            // plus column.
                            if (lookupColumn == state.secondColumn) {
                                int shiftedCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23950
                                                - TextUtils.lastIndexOf("", '0', 0)),
                                                155 - View.resolveSizeAndState(0, 0, 0),
                                                22 - android.graphics.ImageFormat.getBitsPerPixel(0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2014380263, method);
                                    }
                                    shiftedCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                // Example: width 5, secondRow 2 and secondColumn 1 give cell 11.
                                int secondCell = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[shiftedCell];
                                output[state.index + 1] = table[secondCell];
                            } else if (state.firstRow == state.secondRow) {
                                int counter = sequenceA + 9;
                                sequenceB = counter % 128;
                                int parity = counter % 2;
                                // Same row: both columns move one step left with wrap-around.
                                // Adding width - 1 instead of subtracting 1 keeps the value
                                // non-negative, so column 0 with width 5 becomes 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstCell = state.firstRow * width + state.firstColumn;
                                int secondCell = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstCell];
                                output[state.index + 1] = table[secondCell];
                            } else {
                                // Different rows and columns: each character takes the other's
                                // column in its own row. For example, width 5, firstRow 1 and
                                // secondColumn 3 give cell 8.
                                int firstCell = state.firstRow * width + state.secondColumn;
                                int secondCell = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstCell];
                                output[state.index + 1] = table[secondCell];
                            }
                        }
                        state.index += 2;
                    }
                }
                // As the last step, every output character, including a lone odd tail, is XORed
                // with the same 16-bit mask.
                for (int j = 0; j < i; j++) {
                    output[j] ^= 0x359a;
                }
                os[0] = new String(output);
                return;
            }
            // Failure path: an exception from Method.invoke arrives wrapped, so its cause is
            // thrown when present and the original throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, out through rethrow without declaring it.
            throw rethrow(thrown);
        }
    }

    // Builds a string from the key bytes; the result goes to out[0].
    private static void decodeName(int length, int offset, byte seed, Object[] out) {
        // Builds length * 4 + 1 bytes. The first byte is 105 - seed * 4, and each later byte
        // subtracts the next keyBytes entry from the running value, starting at index 4 - offset *
        // 3.
        byte[] key = keyBytes;
        int value = 105 - seed * 4;
        int position = 3 - offset * 3;
        int last = length * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (key == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // With length 0, which every call here passes, one byte is written and the method
            // returns before keyBytes is read.
            if (index == last) {
                // The constructor that takes a high byte of 0 widens each byte into a char whose
                // high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -key[position];
        }
    }

    /**
     * Called from the static initializer before any other static field is set.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 199;
    }

    /**
     * The generic cast lets a checked throwable escape a method that declares none; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
