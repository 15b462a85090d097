/*
 * Holds a data file, an index file, a name and a set of tokens parsed from one string, and formats
 * all four into a display string. The constructor and toString each obtain their text constant (a
 * split separator and a format pattern) from decode. decode rebuilds characters from charTable by
 * a pair-wise grid substitution keyed by a derived character, using helper methods looked up
 * reflectively and cached in ReflectionCache. expandLiteral builds the names for those lookups
 * from decodeTable. The static initializer must run initStatics before any of this, and every
 * accessor also advances the shared static counters stateA and stateB.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class FileSourceSpec {
    /**
     * Byte deltas that expandLiteral adds one by one to a running value to build a method name;
     * initStatics assigns it during class initialization.
     */
    private static byte[] decodeTable = null;
    /**
     * Its low three bits seed expandLiteral inside decode: after initStatics it is 137, so
     * decodeSeed & 7 gives seed 1 and seedMinusOne 0.
     */
    private static int decodeSeed;
    /**
     * Counter pair written by decode, kept in 0..127 by the % 128 applied to each non-negative
     * sum.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Counter pair advanced by each accessor and by toString; being static, the pair is shared by
     * every instance.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed through the reflectively found mapping method to give the key, which decode uses as
     * the row width of its character grid.
     */
    private static char seedChar;
    /**
     * Source characters for decode; each one is mapped into a working copy, which is then indexed
     * as row * key + column.
     */
    private static char[] charTable;
    final File dataFile;
    final File indexFile;
    final String name;
    /**
     * Built as a LinkedHashSet, so tokens keep their first-seen order and repeated tokens collapse
     * into one entry.
     */
    final Set<String> tokens;

    static {
        // The zero set here is replaced at once, because initStatics runs next and sets decodeSeed
        // to 137.
        decodeSeed = 0;
        initStatics();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        seedChar = '\ud9c1';
        charTable = new char[]{};
    }

    /**
     * Creates a new spec.
     *
     * @param dataFile  the data file
     * @param indexFile the index file
     * @param name      the name
     * @param tokens    the tokens, as one string to be split
     */
    public FileSourceSpec(File dataFile, File indexFile, String name, String tokens) {
        this.dataFile = dataFile;
        this.indexFile = indexFile;
        this.name = name;
        // The offset depends only on the sign of the uptime: a positive uptime gives 1 + 47 = 48,
        // and zero would give 47.
        long uptimeMillis = SystemClock.uptimeMillis();
        byte offset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Likewise the length is the sign of the global action key timeout, so a positive timeout
        // gives a length of 1.
        int length = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
        Object[] separator = new Object[1];
        // decode writes the separator text into separator[0]; a one-element array is how decode
        // returns its result.
        decode("", offset, length, separator);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings; a null tokens argument fails here with a NullPointerException before the field
        // is assigned.
        this.tokens = new LinkedHashSet<String>(Arrays.asList(tokens.split(((String) separator[0]).intern())));
    }

    /**
     * @return the data file
     */
    public File getDataFile() {
        int i = 2 % 2;
        // Each accessor advances the shared counters modulo 128 before returning its field, so
        // calls on any instance change state seen by all instances.
        int next = stateA + 61;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.dataFile;
    }

    /**
     * @return the index file
     */
    public File getIndexFile() {
        int i = 2 % 2;
        int next = stateA + 29;
        int current = stateB = next % 128;
        int parity = next % 2;
        // The field is read before the second counter update, so the returned value does not
        // depend on that update.
        File file = this.indexFile;
        int after = current + 125;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return file;
    }

    /**
     * @return the name
     */
    public String getName() {
        int i = 2 % 2;
        int next = stateB + 123;
        stateA = next % 128;
        int parity = next % 2;
        String value = this.name;
        if (parity != 0) {
            int unused = 74 / 0;
        }
        return value;
    }

    /**
     * @return the tokens
     */
    public Set<String> getTokens() {
        int i = 2 % 2;
        // Both sums start from the same snapshot of stateA, so the second write to stateB replaces
        // the first.
        int current = stateA;
        int next = current + 59;
        stateB = next % 128;
        int parity = next % 2;
        Set<String> set = this.tokens;
        int after = current + 81;
        stateB = after % 128;
        if (after % 2 == 0) {
            int unused = 78 / 0;
        }
        return set;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int next = stateB + 95;
        stateA = next % 128;
        int parity = next % 2;
        // Color.blue(0) and Color.green(0) both extract a zero channel, so the offset is 75 and
        // the length is 19.
        byte offset = (byte) (Color.blue(0) + 75);
        int length = 19 - Color.green(0);
        Object[] format = new Object[1];
        decode("", offset, length, format);
        // The decoded pattern receives dataFile, indexFile, name and tokens in that order; the
        // pattern decides how each appears.
        String text = String.format(((String) format[0]).intern(), this.dataFile, this.indexFile, this.name, this.tokens);
        int after = stateB + 29;
        stateA = after % 128;
        if (after % 2 != 0) {
            int unused = 29 / 0;
        }
        return text;
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    private static void decode(String encoded, byte offset, int length, Object[] out) {
        // Every throwable raised inside, checked or not, reaches the outer catch and is rethrown
        // unchanged through rethrowUnchecked.
        try {
            int i = 2 % 2;
            Object source;
            // A non-null input is turned into its characters; a null input is kept as null in
            // data.
            if (encoded != null) {
                int next = cursorB + 99;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] data = (char[]) source;
            // The cursor holds the current pair's position, characters, rows and columns, and the
            // reflective helpers receive it as an argument.
            DecodeCursor cursor = new DecodeCursor();
            char[] localTable = charTable;
            Throwable failure;
            decoding:
            {
                // Each table character is passed through one reflectively found static method that
                // takes an int; the Method is cached under a fixed key, so the class and name are
                // resolved only on first use.
                if (localTable != null) {
                    int tableLength = localTable.length;
                    char[] working = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = localTable[index];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.methodCache.get(-1835725629);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass((char) (10693
                                        - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 236,
                                        26 - MotionEvent.axisFromString(""));
                                // With decodeSeed at 137, seed is 1 and seedMinusOne is 0, and
                                // these choose where expandLiteral starts and how long the name
                                // is.
                                byte seed = (byte) (decodeSeed & 7);
                                byte seedMinusOne = (byte) (seed - 1);
                                Object[] methodName = new Object[1];
                                expandLiteral(seed, seedMinusOne, (byte) seedMinusOne, methodName);
                                method = type.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        working[index] = mapped;
                    }
                    localTable = working;
                }
                // The key comes from the same cached mapping method as the table characters;
                // reusing the cache key means a lookup made in the loop serves here too.
                char seedValue = seedChar;
                char key;
                try {
                    Object[] args = {(int) seedValue};
                    Object method = ReflectionCache.methodCache.get(-1835725629);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass((char) (10693
                                - (android.os.Process.myTid() >> 22)), 235 - TextUtils.lastIndexOf("", '0'),
                                Color.alpha(0) + 27);
                        byte seed = (byte) (decodeSeed & 7);
                        byte seedMinusOne = (byte) (seed - 1);
                        Object[] methodName = new Object[1];
                        expandLiteral(seed, seedMinusOne, (byte) seedMinusOne, methodName);
                        method = type.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-1835725629, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // For an odd length the last character has no partner, so it is only shifted back
                // by the offset, and the pairs run up to pairedLength.
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (data[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    cursor.position = 0;
                    while (cursor.position < pairedLength) {
                        cursor.firstChar = data[cursor.position];
                        cursor.secondChar = data[cursor.position + 1];
                        // A pair of identical characters skips the grid and is only shifted back
                        // by the offset.
                        if (cursor.firstChar == cursor.secondChar) {
                            result[cursor.position] = (char) (cursor.firstChar - offset);
                            result[cursor.position + 1] = (char) (cursor.secondChar - offset);
                        } else {
                            int computedColumn;
                            try {
                                // This helper receives the cursor and key several times and
                                // returns a column; comparing it with cursor.secondColumn picks
                                // which grid rule applies.
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) key;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) key;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) key;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) key;
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methodCache.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) (36303 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) ReflectionCache.resolveClass(classKey,
                                            899 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte sameSeed = (byte) seed;
                                    Object[] methodName = new Object[1];
                                    expandLiteral(seed, sameSeed, (byte) sameSeed, methodName);
                                    method = type.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1876206984, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            if (computedColumn == cursor.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) key;
                                    args[8] = cursor;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methodCache.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23951);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                                156 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // Positions are laid out row by row: with key 5, secondRow 2 and
                                // secondColumn 3 the index is 2 * 5 + 3 = 13.
                                int secondIndex = cursor.secondRow * key + cursor.secondColumn;
                                result[cursor.position] = localTable[firstIndex];
                                result[cursor.position + 1] = localTable[secondIndex];
                                int next = cursorB + 3;
                                cursorA = next % 128;
                                int parity = next % 2;
                            } else if (cursor.firstRow == cursor.secondRow) {
                                cursor.firstColumn = (cursor.firstColumn + key - 1) % key;
                                cursor.secondColumn = (cursor.secondColumn + key - 1) % key;
                                int translatedX = cursor.firstRow * key + cursor.firstColumn;
                                int translatedY = cursor.secondRow * key + cursor.secondColumn;
                                result[cursor.position] = localTable[translatedX];
                                result[cursor.position + 1] = localTable[translatedY];
                            } else {
                                int translatedX2 = cursor.firstRow * key + cursor.secondColumn;
                                int translatedY2 = cursor.secondRow * key + cursor.firstColumn;
                                result[cursor.position] = localTable[translatedX2];
                                result[cursor.position + 1] = localTable[translatedY2];
                            }
                        }
                        cursor.position += 2;
                    }
                }
                // The XOR runs after substitution and covers every position, including an odd
                // trailing character.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective failures are reported with their underlying cause
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns, and writing throw in front of the call lets the
            // compiler see that this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a method name from the literal table and stores it in out[0].
     */
    private static void expandLiteral(byte seed, short lengthSeed, short indexSeed, Object[] out) {
        // The name's bytes start at value 105 - seed * 4 and grow by successive decodeTable
        // entries starting at indexSeed * 4 + 4; the buffer holds 1 - 3 * lengthSeed bytes, so
        // lengthSeed 0 yields one byte.
        int index = indexSeed * 4 + 4;
        int value = 105 - seed * 4;
        byte[] table = decodeTable;
        int scaledLength = lengthSeed * 3;
        byte[] buffer = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int pointer;
        if (table == null) {
            pointer = 0;
            value += last;
            index++;
        } else {
            pointer = 0;
        }
        while (true) {
            // The current value is stored before the end check, so the final byte written is the
            // value reached when pointer equals last.
            buffer[pointer] = (byte) value;
            if (pointer == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char from 0 to 255.
                out[0] = new String(buffer, 0);
                return;
            }
            pointer++;
            value += table[index];
            index++;
        }
    }

    /**
     * Called from the static initializer after decodeSeed is first zeroed, so decodeTable and
     * decodeSeed are set before any constructor or toString calls decode.
     */
    static void initStatics() {
        decodeTable = new byte[]{};
        decodeSeed = 137;
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown as is while
     * callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
