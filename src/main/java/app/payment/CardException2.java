/*
 * Builds this exception's message on demand by decoding a character sequence instead of storing it
 * as a literal. getMessage derives an offset and length and hands them to decrypt, which first
 * maps the static character table and a column count through reflectively resolved methods kept in
 * ReflectionCache.methods. It then rebuilds the text two characters at a time from row and column
 * positions in that table, and finally XORs every character with 0x359a. Static counters are
 * rewritten on each pass and are shared by every call and thread.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class CardException2 extends Exception {
    /**
     * Step counters that decrypt and its loop rewrite; each update is reduced modulo 128, so they
     * stay in 0..127.
     */
    private static int counterB = 1;
    private static int counterA = 0;
    /**
     * Step values written by getMessage; seedB is reset to a value in 0..127 on entry and again
     * before returning.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Byte increments that decodeName adds, one per step, while it builds a reflective method
     * name.
     */
    private static byte[] key = null;
    private static int keyBase = 0;
    /**
     * Passed through the cached mapping method to obtain the column count of the substitution
     * grid, not used directly as an XOR mask.
     */
    private static char xorChar;
    /**
     * Substitution grid in row-major order; entry (row, col) sits at row * columns + col.
     */
    private static char[] charTable;

    static {
        // Runs before xorChar and charTable are assigned, so key is already set when they are.
        initKeys();
        xorChar = '\ud9c1';
        charTable = new char[]{};
    }

    @Override
    public String getMessage() {
        int ignored = 2 % 2;
        // Counter updates only feed parity values that are never read again; the decoded message
        // does not depend on them.
        int step = seedA + 65;
        seedB = step % 128;
        int parity = step % 2;
        // For a process id below 2^22 the shift yields 0, so the offset is 9.
        byte offset = (byte) (9 - (android.os.Process.myPid() >> 22));
        // resolveSize(0, 0) uses an UNSPECIFIED measure spec and returns the size 0, which makes
        // the decoded length 27.
        int length = 27 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decrypt("",
                offset, length, out);
        // decrypt always fills out[0] on success; interning makes repeated calls share one String
        // instance.
        String message = ((String) out[0]).intern();
        int exitStep = seedA + 95;
        seedB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return message;
    }

    /**
     * Writes its result into out[0] rather than returning it; any failure, including a reflective
     * one, leaves out untouched and propagates unchecked through rethrow.
     */
    private static void decrypt(String encoded, byte offset, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            int step = counterA + 85;
            counterB = step % 128;
            Object source;
            if (step % 2 == 0) {
                int trap = 26 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            char[] input = (char[]) source;
            // Carries the pair index and each pair's characters, rows and columns; it is handed by
            // reference to the reflective helpers, and its row and column fields are read
            // afterwards without being assigned in this method.
            CipherState state = new CipherState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping pass, and the null table is then used directly in
                // the substitution below.
                if (table != null) {
                    // each table entry is mapped through a reflectively resolved, cached method
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int t = 0; t < tableLength; t++) {
                        int loopStep = counterB + 9;
                        counterA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char entry = table[t];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            // The same cache key is used again for the column count, so a method
                            // resolved here is reused there without another lookup.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                        - ExpandableListView.getPackedPositionType(0L)),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 237,
                                        27 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                Object[] name = new Object[1];
                                // With a count of 0, decodeName writes a single byte and returns
                                // before reading key, giving a one-character method name.
                                decodeName(zeroByte, minusOne, (byte) (minusOne + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            // Invoked with a null receiver, so the resolved method must be static
                            // and take an int.
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block and drops to the unwrap-and-rethrow code
                            // after it, skipping the result entirely.
                            break decode;
                        }
                        mapped[t] = converted;
                    }
                    int doneStep = counterB + 57;
                    counterA = doneStep % 128;
                    int doneParity = doneStep % 2;
                    // Substitution reads from the mapped copy; the static charTable itself is
                    // never changed.
                    table = mapped;
                }
                char seed = xorChar;
                char columns;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 236 - TextUtils.indexOf("", ""),
                                27 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] name = new Object[1];
                        decodeName(zeroByte, minusOne, (byte) (minusOne + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    // columns becomes the row width used in every row * columns + column index
                    // below.
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // With an odd length such as 27, pairEnd is 26; pairs cover indices 0..25 and the
                // last char is only shifted down by offset.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    // characters are substituted pair by pair using row/column positions in the table
                    state.index = 0;
                    // Reads input[index + 1], so input must hold at least pairEnd characters or an
                    // ArrayIndexOutOfBoundsException is raised and rethrown.
                    while (state.index < pairEnd) {
                        state.firstChar = input[state.index];
                        state.secondChar = input[state.index + 1];
                        // A doubled pair has no distinct positions, so both characters are just
                        // shifted down by offset.
                        if (state.firstChar == state.secondChar) {
                            int branchStep = counterA + 17;
                            counterB = branchStep % 128;
                            int branchParity = branchStep % 2;
                            result[state.index] = (char) (state.firstChar - offset);
                            result[state.index + 1] = (char) (state.secondChar - offset);
                            int exitStep = counterB + 121;
                            counterA = exitStep % 128;
                            int exitParity = exitStep % 2;
                        } else {
                            int columnCheck;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (36303
                                            - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            ExpandableListView.getPackedPositionChild(0L) + 899,
                                            TextUtils.lastIndexOf("", '0') + 11);
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    Object[] name = new Object[1];
                                    // Base is 1 here instead of 0, so decodeName yields a
                                    // different one-character name.
                                    decodeName(zeroByte, minusOne, (byte) -minusOne, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                // The returned int is compared with secondColumn to detect a pair
                                // sharing a column.
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            if (columnCheck == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 23951);
                                        int classIndex = 203 - android.text.AndroidCharacter.getMirror('0');
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
                                                23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    // In the same-column case the first index comes from the
                                    // reflective helper, while the second is computed from
                                    // row-major position.
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left with wrap-around; with
                                // 5 columns, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstIndex = state.firstRow * columns + state.firstColumn;
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                // Different row and column: the columns are swapped, so with 5
                                // columns, (row 1, col 3) and (row 2, col 0) give indices 1*5+0 =
                                // 5 and 2*5+3 = 13.
                                int firstIndex = state.firstRow * columns + state.secondColumn;
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                                int exitStep = counterB + 125;
                                counterA = exitStep % 128;
                                int exitParity = exitStep % 2;
                            }
                        }
                        // Advances to the next pair; pairEnd is even, so the loop ends exactly at
                        // pairEnd.
                        state.index += 2;
                    }
                }
                // Applied to all length chars, including the odd tail char and doubled pairs,
                // after substitution is done.
                for (int k = 0; k < length; k++) {
                    result[k] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Failures raised inside an invoked method usually arrive wrapped with the real
            // exception as cause; unwrapping surfaces that exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 bytes: the first is base * 4 + 101 (plus the start position when key is
     * null), and each later byte adds the next key byte to a running sum.
     */
    private static void decodeName(int count, byte start, byte base, Object[] out) {
        int value = base * 4 + 101;
        int last = count * 3;
        int position = start + 4;
        byte[] source = key;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position + value;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The high-byte constructor makes each char (0 << 8) | (b & 0xff), so each byte
                // becomes one char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
        }
    }

    static void initKeys() {
        key = new byte[]{};
        keyBase = 18;
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
