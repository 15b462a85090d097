/*
 * Holds two directories, a label and a set of suffixes, all set in the constructor and returned by
 * getters. The constructor splits suffixesStr on a separator produced by decodeString and keeps
 * the pieces in a HashSet, so repeated suffixes collapse and their order is lost. decodeString
 * turns a char array into a string in two passes, resolving its helpers by reflection and caching
 * them in ReflectionCache. toString formats all four fields with a pattern from the same decoder.
 * The getters and toString also update static counters shared by every instance.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathConfig {
    static private byte[] key;
    static private int keyOffset;
    static private int pendingIndex;
    static private int currentIndex;
    static private int mixIndex;
    static private int mixParity;
    /**
     * XORed with a second constant to form the mask that decodeString applies to each value.
     */
    static private long keyMask;
    protected final File primaryDir;
    protected final File secondaryDir;
    protected final String label;
    /**
     * getSuffixes returns this HashSet itself, so callers that modify the returned set change this
     * object.
     */
    protected final Set< String > suffixes;

    static {
        initKeys();
        pendingIndex = 0;
        currentIndex = 1;
        mixIndex = 0;
        mixParity = 1;
        keyMask = 4852098380376424345L;
    }

    /**
     * suffixesStr must not be null, because split is called on it.
     */
    PathConfig(File primaryDir, File secondaryDir, String label, String suffixesStr) {
        this.primaryDir = primaryDir;
        this.secondaryDir = secondaryDir;
        this.label = label;

        Object[] out = new Object[1];
        decodeString(KeyEvent.normalizeMetaState(0) + 9187, "", out);
        // split treats the separator as a regular expression and drops trailing empty pieces. An
        // input ending in the separator adds nothing, while two adjacent separators add an empty
        // suffix. The HashSet then removes repeats.
        List< String > list = Arrays.asList(suffixesStr.split(((String) out[0]).intern()));
        suffixes = new HashSet<>(list);
    }

    public File getPrimaryDir() {
        int unused = 2 % 2;
        int start = mixIndex;
        int step = start + 71;
        mixParity = step % 128;
        int parity = step % 2;
        File file = primaryDir;
        int exitStep = start + 23;
        mixParity = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return file;
    }

    public File getSecondaryDir() {
        int unused = 2 % 2;
        int step = mixParity + 1;
        int next = step % 128;
        mixIndex = next;
        File file;
        if (step % 2 != 0) {
            file = secondaryDir;
            int crash = 18 / 0;
        } else {
            file = secondaryDir;
        }
        next += 103;
        mixParity = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return file;
    }

    public String getLabel() {
        int unused = 2 % 2;
        int step = mixIndex + 47;
        int next = step % 128;
        mixParity = next;
        String result;
        if (step % 2 == 0) {
            result = label;
            int crash = 20 / 0;
        } else {
            result = label;
        }
        next += 37;
        mixIndex = next % 128;
        if (next % 2 != 0) {
            int crash = 40 / 0;
        }
        return result;
    }

    public Set< String > getSuffixes() {
        int unused = 2 % 2;
        int start = mixIndex;
        int step = start + 35;
        mixParity = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Set< String > set = suffixes;
        start += 39;
        mixParity = start % 128;
        int parity = start % 2;
        return set;
    }

    /**
     * Runs two passes over one CipherState. The first maps each char through a reflective method
     * into temp, and the second copies temp into chars. Neither loop increments state.index
     * itself, so the advance method has to move it forward or the loop does not end.
     */
    static private void decodeString(int seed, String src, Object[] out) {
        try {
            int unused = 2 % 2;
            char[] cs;
            if (src != null) {
                int step = pendingIndex + 7;
                currentIndex = step % 128;
                if (step % 2 == 0) {
                    cs = src.toCharArray();
                    int crash = 97 / 0;
                } else {
                    cs = src.toCharArray();
                }
            } else {
                // A null src leaves cs null, so cs.length below throws a NullPointerException,
                // which the catch rethrows.
                cs = null;
            }

            CipherState state = new CipherState();
            // seed is stored in the state object that is passed to the per-character method.
            state.seed = seed;
            int length = cs.length;
            long[] temp = new long[length];
            state.index = 0;

            // reflective helpers are resolved once and cached by id
            while (state.index < cs.length) {
                int step = pendingIndex + 9;
                currentIndex = step % 128;
                int parity = step % 2;
                // The index is captured before the calls, because the advance method changes
                // state.index.
                int position = state.index;
                char c = cs[state.index];

                Object charMethod = ReflectionCache.methods.get(1763821671);
                if (charMethod == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 28633),
                            View.combineMeasuredStates(0, 0) + 992,
                            10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    Object[] methodName = new Object[1];
                    unpackString((short) 0, (byte) 0, (byte) 0, methodName);
                    // On a cache miss, the class comes from ReflectionCache.loadClass and the
                    // method name from unpackString. The method takes an int and two Objects and
                    // is invoked statically.
                    charMethod = type.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(1763821671, charMethod);
                }
                long value = (Long) ((Method) charMethod).invoke(null, (int) c, state, state);
                // Every raw value is XORed with the same mask, derived from keyMask.
                temp[position] = value ^ (keyMask ^ 0x802df9bbdb2d89deL);

                Object advanceMethod = ReflectionCache.methods.get(1716898901);
                if (advanceMethod == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) (Long.signum(globalActionKeyTimeout) - 1),
                            1497 - TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", '0') + 11);
                    Object[] methodName = new Object[1];
                    unpackString((short) 0, (byte) 0, (byte) 1, methodName);
                    advanceMethod = type.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1716898901, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, state, state);

                int endStep = pendingIndex + 55;
                currentIndex = endStep % 128;
                int endParity = endStep % 2;
            }

            // The cast from long to char keeps only the low 16 bits; for example, 0x10041 becomes
            // 'A'.
            char[] chars = new char[length];
            // Resets the shared index so that the second pass starts again at the first character.
            state.index = 0;
            while (state.index < cs.length) {
                chars[state.index] = (char) (int) temp[state.index];

                Object advanceMethod = ReflectionCache.methods.get(1716898901);
                if (advanceMethod == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) Color.alpha(0),
                            1497 - View.combineMeasuredStates(0, 0),
                            10 - TextUtils.getTrimmedLength(""));
                    Object[] methodName = new Object[1];
                    unpackString((short) 0, (byte) 0, (byte) 1, methodName);
                    advanceMethod = type.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1716898901, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, state, state);
            }

            String result = new String(chars);
            int step = pendingIndex + 107;
            currentIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        int step = mixParity + 69;
        mixIndex = step % 128;
        int parity = step % 2;
        Object[] out = new Object[1];
        // The decoded pattern receives primaryDir, secondaryDir, label and suffixes in that order,
        // each through its own toString.
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 269, "", out);
        String fmt = (String) out[0];
        String result = String.format(fmt.intern(), primaryDir, secondaryDir, label,
                suffixes);
        int exitStep = mixIndex + 27;
        mixParity = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Writes length*3+1 bytes. The first byte is base*5+117, and each later byte adds the next key
     * entry, starting at index start*2+4.
     */
    static private void unpackString(short start, byte length, byte base, Object[] result) {
        int outLength = length * 3 + 1;
        int keyIdx = start * 2 + 4;
        byte[] table = key;
        int keyByte = base * 5 + 117;
        byte[] out = new byte[outLength];
        int v0;
        if (table == null) {
            v0 = 0;
            // With no table, the first byte is the start index plus the output length, and reading
            // moves one entry further along.
            keyByte = keyIdx + outLength;
            keyIdx++;
        } else {
            v0 = 0;
        }
        while (true) {
            out[v0] = (byte) keyByte;
            if (++v0 == outLength) {
                // With 0 as the high byte, each stored byte becomes one char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            keyByte += table[keyIdx];
            keyIdx++;
        }
    }

    static void initKeys() {
        // Called from the static initializer, so key is set before the other static fields and
        // before any decode.
        key = new byte[]{};
        keyOffset = 238;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so checked exceptions leave decodeString without
        // being declared.
        throw (T) thrown;
    }

}
