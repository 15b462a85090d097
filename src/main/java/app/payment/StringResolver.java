/*
 * Resolves encoded strings and starts or cancels a background task. getInstance lazily creates one
 * shared instance under the class lock. process marks ServiceState active and schedules a task
 * through TaskScheduler's builder, taking the tag and name from decode; flush cancels
 * FragmentManager and PendingTasks. decode reverses a pair substitution over charTable, keyed by
 * keyChar, then XORs each char. The helper methods it needs are found by reflection, with names
 * built by decodeBytes from keyBytes, and cached in ReflectionCache.methods.
 */
package app.payment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class StringResolver {
    /**
     * Substitution table read row by row, width columns per row. decode maps every entry through a
     * reflective call before using it.
     */
    private static char[] charTable;
    /**
     * Delta bytes read by decodeBytes; initStatics assigns them during static initialization.
     */
    private static byte[] keyBytes = null;
    private static StringResolver instance;
    private static int keyOffset;
    /**
     * Goes through the same reflective mapping as the table entries to produce the table width
     * used by decode.
     */
    private static char keyChar;
    // Mixing counters updated on every call.
    private static int stateA;
    private static int slotA;
    private static int stateB;
    private static int slotB;

    static {
        // Runs first, so keyBytes and keyOffset are set before the counter assignments below.
        initStatics();
        stateB = 0;
        stateA = 1;
        slotA = 0;
        slotB = 1;
        keyChar = '\ud9c0';
        charTable = new char[]{};
    }

    /**
     * Synchronized on the class, so two threads cannot both see instance as null and create two
     * objects.
     */
    public static synchronized StringResolver getInstance() {
        int i = 2 % 2;
        int next = slotB + 13;
        slotA = next % 128;
        int parity = next % 2;
        // The object is created only on the first call; every later call returns the same one.
        if (instance == null) {
            instance = new StringResolver();
            int step = slotA + 35;
            slotB = step % 128;
            int stepParity = step % 2;
            int unusedMod = 2 % 2;
        }
        StringResolver stringResolver = instance;
        int after = slotB + 7;
        slotA = after % 128;
        int afterParity = after % 2;
        return stringResolver;
    }

    public void process() {
        int i = 2 % 2;
        ServiceState.setActive(true);
        try {
            TaskScheduler.Builder builder = TaskScheduler.getInstance()
                    .newTask(AppContextProvider.getAppContext());
            byte tagShift = (byte) (95 - TextUtils.indexOf("", "", 0));
            int tagLength = TextUtils.getOffsetBefore("", 0) + 54;
            Object[] tagResult = new Object[1];
            decode("", tagShift, tagLength, tagResult);
            // decode writes its string into tagResult[0], which is interned and used as the task
            // tag.
            TaskScheduler.Builder taggedBuilder = builder.withTag(((String) tagResult[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The shift is 110 minus the sign of the process CPU time: 109 when it is positive,
            // 110 when it is zero.
            byte nameShift = (byte) (110 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            // Any repeat delay below 65536 ms shifts to 0, giving a name length of 3.
            int nameLength = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] nameResult = new Object[1];
            decode("", nameShift, nameLength, nameResult);
            // The chain sets every collaborator, an interval of 180 and a limit of 10 attempts,
            // and schedule() must come last.
            taggedBuilder.withName(((String) nameResult[0]).intern()).withStateProvider(new SessionStateProvider())
                    .withSecureStrings(new SecureStrings2()).withMapper(new EnumPairMapper())
                    .withEncoder(new CvmDataEncoder()).withMatcher(new StateMatcher())
                    .withTokenProvider(new SessionTokenProvider()).withInterval(180).withMaxAttempts(10).schedule();
        } catch (TaskSchedulingException e) {
            // Scheduling failures are ignored.
        }
        int next = slotB + 9;
        slotA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void flush() {
        int i = 2 % 2;
        int next = slotB + 75;
        slotA = next % 128;
        if (next % 2 != 0) {
            // Both branches cancel the same two things in the same order.
            FragmentManager.cancel();
            PendingTasks.cancel(5L);
            ((Object) null).hashCode();
            throw null;
        }
        FragmentManager.cancel();
        PendingTasks.cancel(5L);
    }

    /**
     * Builds a string from a running sum. The first byte is 105 - 4*base, and each later byte adds
     * the next delta from keyBytes, starting at index 4 - 2*offset. The array holds 1 - 2*length
     * bytes and the loop stops when position reaches -2*length, so with length 0 exactly one byte
     * is produced and keyBytes is never read.
     */
    private static void decodeBytes(int base, short length, int offset, Object[] result) {
        int doubledLength = length * 2;
        byte[] source = keyBytes;
        int index = 4 - offset * 2;
        int value = 105 - base * 4;
        byte[] bytes = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int position = -1;
        // When keyBytes is null, the seed becomes index + last and index moves on by one.
        if (source == null) {
            value = index++ + last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor makes each char the byte's low 8 bits
                // under a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    // Decodes a pair-substituted string of the given length into result[0].
    private static void decode(String encoded, byte shift, int length, Object[] result) {
        try {
            int i = 2 % 2;
            int next = stateA + 77;
            stateB = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            PairCipherState state = new PairCipherState();
            char[] table = StringResolver.charTable;
            Throwable failure;
            decoding: {
                // Maps into a new array, so charTable itself is never modified; a null table skips
                // mapping.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char c = table[k];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // Looked up once and cached under this key. The key-char lookup below
                            // uses the same key, so whichever runs first fills the entry.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                        + 10693), 236 - TextUtils.indexOf("", "", 0),
                                        KeyEvent.normalizeMetaState(0) + 27);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                Object[] nameResult = new Object[1];
                                decodeBytes(one, zero, (byte) zero, nameResult);
                                method = type.getMethod((String) nameResult[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // A failure in any reflective call is stored and ends the decoding
                            // block; the code after the block rethrows it.
                            failure = t;
                            break decoding;
                        }
                        mapped[k] = mappedChar;
                    }
                    table = mapped;
                }
                char key = StringResolver.keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (10693
                                - KeyEvent.keyCodeFromString("")), 236 - (android.os.Process.myPid() >> 22),
                                27 - KeyEvent.getDeadChar(0, 0));
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        Object[] nameResult = new Object[1];
                        decodeBytes(one, zero, (byte) zero, nameResult);
                        method = type.getMethod((String) nameResult[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    // The mapped key char becomes width, the number of columns per table row.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                // Output has exactly the requested length, whatever the input length.
                char[] output = new char[length];
                int pairedLength;
                // An odd length leaves a last char with no partner, so it only has shift
                // subtracted. For example, length 5 decodes pairs at 0-1 and 2-3, then index 4
                // alone.
                if (length % 2 != 0) {
                    int step = stateA + 7;
                    stateB = step % 128;
                    int parity = step % 2;
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    // position advances two chars per step and lives in state, which every
                    // reflective helper receives.
                    state.position = 0;
                    while (state.position < pairedLength) {
                        state.firstChar = chars[state.position];
                        state.secondChar = chars[state.position + 1];
                        // A pair of equal chars skips the table, and each char just has shift
                        // subtracted.
                        if (state.firstChar == state.secondChar) {
                            int step = stateB + 71;
                            stateA = step % 128;
                            if (step % 2 == 0) {
                                output[state.position] = (char) (state.firstChar % shift);
                                output[state.position / 0] = (char) (state.secondChar >> shift);
                            } else {
                                output[state.position] = (char) (state.firstChar - shift);
                                output[state.position + 1] = (char) (state.secondChar - shift);
                            }
                        } else {
                            int located;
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
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36303
                                            - (KeyEvent.getMaxKeyCode() >> 16)),
                                            898 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            android.os.Process.getGidForName("") + 11);
                                    byte zero = (byte) 0;
                                    byte sameZero = (byte) zero;
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(zero, sameZero, (byte) sameZero, nameResult);
                                    method = type.getMethod((String) nameResult[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                // The reflective result is compared with secondColumn to choose
                                // among the three pair rules below, which then read the rows and
                                // columns held in state.
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            if (located == state.secondColumn) {
                                int step = stateB + 65;
                                stateA = step % 128;
                                int parity = step % 2;
                                int firstIndex;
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
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                                >> 16) + 23951),
                                                155 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                // Table indexes are row * width + column; for example width 5, row
                                // 2, column 3 gives 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // For a pair in the same row, each column moves one place left
                                // with wrap. Adding width - 1 keeps the value non-negative, so
                                // with width 5, column 0 becomes 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // in its own row. Rows 1 and 3 with columns 2 and 0 under width 5
                                // give indexes 5 and 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int pos = 0;
                while (pos < length) {
                    // After the pair step, every output char, including an unpaired last one, is
                    // XORed with the same 16-bit constant.
                    output[pos] ^= 0x359a;
                    pos++;
                    int step = stateB + 31;
                    stateA = step % 128;
                    int parity = step % 2;
                }
                result[0] = new String(output);
                return;
            }
            // Reflection wraps the thrown exception as the cause of InvocationTargetException, so
            // the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables with no throws clause, so callers receive the original
            // exception object.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer before the counters are assigned.
     */
    static void initStatics() {
        keyBytes = new byte[]{};
        keyOffset = 102;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so any throwable passes out unchanged, and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
