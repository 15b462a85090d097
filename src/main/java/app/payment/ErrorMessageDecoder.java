/*
 * Exception type whose getMessage joins a decoded prefix, the runtime class name, a decoded infix
 * and the constructor's text. The two fixed pieces are rebuilt on every call by decodeChars. It
 * reads a slice of the static keyChars table and passes each entry through two helper methods
 * found by reflection, with a third reflected call given the shared LoopCounter between entries.
 * decodeBytes builds the helpers' method names from keyBytes, and each Method found is kept in
 * ReflectionCache.methods under a fixed int key. The static counters cursorA, cursorB and flagB
 * are stepped on each call and are shared by all instances.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Exception whose message is built from two decoded parts, the class name
 * and the text given to the constructor.
 */
public class ErrorMessageDecoder extends com.cysafen.cbp.generic.common.model.CryptoException {
    public ErrorMessageDecoder(String message) {
        // The text is kept in its own field and is only appended at the very end of getMessage.
        text = message;
    }

    /**
     * Builds the message anew on each call as prefix + getClass().getName() + infix + text.
     * decodeChars gives the prefix from one start/length/key triple and the infix from another,
     * each value derived from platform calls. Because getClass() is used, a subclass shows its own
     * name.
     */
    @Override
    public String getMessage() {
        int zero = 2 % 2;
        int prefixStart = ViewConfiguration.getScrollBarSize() >> 8;
        int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 8;
        char prefixKey = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] prefix = new Object[1];
        decodeChars(prefixStart, prefixLength, prefixKey, prefix);
        // Both decoded pieces are interned, so repeated calls share the pool copy of each piece.
        String start = ((String) prefix[0]).intern();
        String name = getClass().getName();
        // The infix uses its own start, length and key, so it comes from a different slice of
        // keyChars than the prefix.
        int infixStart = 8 - (android.os.Process.myPid() >> 22);
        int infixLength = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char infixKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54011);
        Object[] infix = new Object[1];
        decodeChars(infixStart, infixLength, infixKey, infix);
        String message = start + name + ((String) infix[0]).intern() + text;
        // flagB records (flagA + 63) % 128. flagA starts at 1 and no line here writes it again, so
        // step is 64, flagB becomes 64 and the even step lets the message be returned. An odd step
        // would end in a NullPointerException instead.
        int step = flagA + 63;
        flagB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return message;
    }

    private final String text;
    private static int keyIndex;
    /**
     * Delta table read by decodeBytes; decodeChars also reads entry 3 of it to seed every
     * method-name decode.
     */
    private static byte[] keyBytes;

    static {
        initKeys();
    }

    /**
     * Runs from the static initializer, so keyBytes and keyIndex are set before any decode call;
     * calling it again resets both.
     */
    static void initKeys() {
        keyBytes = new byte[] {};
        keyIndex = 205;
    }

    /**
     * Source table for decodeChars, which reads the entries around its start index.
     */
    private static char[] keyChars = new char[] {};
    /**
     * Passed unchanged as the third argument to the reflected per-char helper.
     */
    private static long seed = 3875604527526471283L;

    /**
     * The start values chain together: cursorA 0, cursorB 1, flagA 1 ^ 0 = 1, flagB 1 - 1 = 0.
     * Declaration order matters because each of these reads the ones above it.
     */
    private static int cursorA = 0;
    private static int cursorB = cursorA + 1;
    private static int flagA = cursorB ^ cursorA;
    private static int flagB = flagA - cursorB;

    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased. The RuntimeException return type only lets callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Rebuilds a string from a running sum over keyBytes. The array has 1 - 4*second bytes, the
     * first byte is 73 - 2*third, and each next byte adds the entry at position, which starts at 4
     * - 4*first. For example, first = -1, second = -1, third = 0 gives five bytes: the first is 73
     * and keyBytes[8] to keyBytes[11] are added in turn. new String(bytes, 0) maps each byte to
     * the char with that unsigned value.
     */
    private static void decodeBytes(final byte first, final short second, final short third, final Object[] out) {
        int value = 73 - third * 2;
        int position = 4 - first * 4;
        int scaled = second * 4;
        byte[] source = keyBytes;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With no table, the first byte is position + last and reading begins one entry later.
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + last;
            position = next;
        } else {
            index = 0;
        }
        // Each pass writes the current sum and stops right after writing index last; only then
        // does it read the next delta. So last + 1 bytes are written from last deltas.
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    // Decodes length chars of keyChars from start; the helper methods are resolved by reflection and cached.
    private static void decodeChars(final int start, final int length, final char key, final Object[] out) {
        // Runs in two passes: the first fills values[i] for i from 0 to length - 1 from keyChars
        // and the reflected helpers, and the second narrows each value to a char. Any Throwable
        // from a reflected call breaks out with error set. Its cause is thrown when present, which
        // unwraps an InvocationTargetException, and the outer catch sends everything through
        // rethrow so checked throwables reach the caller undeclared.
        try {
            int zero = 2 % 2;
            // Both passes end only when counter.index reaches length. No line here increments it;
            // the only call made between entries is the reflected two-argument method given
            // counter as both arguments.
            LoopCounter counter = new LoopCounter();
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                // The second pass starts once every position holds a value, reusing counter from
                // 0.
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            String decoded = new String(chars);
                            // On finishing, cursorA steps to (cursorB + 87) % 128; after a first
                            // call that set cursorB to 51 it becomes 10.
                            int step = cursorB + 87;
                            cursorA = step % 128;
                            int parity = step % 2;
                            out[0] = decoded;
                            return;
                        }
                        // The cast keeps the low 16 bits of each long.
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // Lookups are keyed by fixed ints. On a miss, the owner class comes
                            // from ReflectionCache.loadClass with three platform-derived arguments
                            // and the name from decodeBytes seeded with keyBytes[3] + 1; the
                            // Method found is then put back under the same key.
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28632),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 992, 10 - Color.green(0));
                                byte firstKey = (byte) (keyBytes[3] + 1);
                                byte secondKey = (byte) firstKey;
                                Object[] methodName = new Object[1];
                                decodeBytes(firstKey, secondKey, (byte) secondKey, methodName);
                                method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // cursorB becomes (cursorA + 51) % 128, and its parity picks the reading
                // direction: even reads keyChars[start - i], odd reads keyChars[start + i].
                // cursorA does not change inside the loop, so one call keeps one direction; on the
                // first call cursorA is 0, step is 51 and entries are read forwards.
                int step = cursorA + 51;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    // The position is copied first so that the result is stored at the entry that
                    // was read.
                    int position = counter.index;
                    char source = keyChars[start - counter.index];
                    long charValue;
                    try {
                        Object[] args = {(int) source};
                        // The one-int helper turns the raw char into a long.
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 30053), 1527 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    10 - ExpandableListView.getPackedPositionType(0L));
                            byte[] keys = keyBytes;
                            byte firstKey = (byte) (keys[3] + 1);
                            byte size = (byte) keys.length;
                            Object[] methodName = new Object[1];
                            // Unlike the other lookups, this name's third seed is the length of
                            // keyBytes.
                            decodeBytes(firstKey, (byte) firstKey, size, methodName);
                            method = owner.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = counter.index;
                    long seedValue = seed;
                    long encoded;
                    try {
                        // The four-argument helper receives the converted char, the position, seed
                        // and the key char, in that order.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (61485
                                    - (ViewConfiguration.getTouchSlop() >> 8)), Color.blue(0) + 642,
                                    42 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte firstKey = (byte) (keyBytes[3] + 1);
                            byte secondKey = (byte) firstKey;
                            Object[] methodName = new Object[1];
                            // A third seed of secondKey + 3 makes this name differ from the
                            // counter method's, which uses secondKey.
                            decodeBytes(firstKey, secondKey, (byte) (secondKey + 3), methodName);
                            method = owner.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        encoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[position] = encoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            // This lookup for the same key derives its loadClass arguments
                            // differently, but whichever path runs first fills the cache for both.
                            char ownerKey = (char) (android.os.Process.getGidForName("") + 28634);
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.loadClass(ownerKey,
                                    992 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    9 - TextUtils.indexOf("", '0', 0, 0));
                            byte firstKey = (byte) (keyBytes[3] + 1);
                            byte secondKey = (byte) firstKey;
                            Object[] methodName = new Object[1];
                            decodeBytes(firstKey, secondKey, (byte) secondKey, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The next entry starts only when the counter call succeeded; a failure
                        // falls through to the break below with error set.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // Takes the same steps as the even branch but reads forwards and derives the
                    // loadClass arguments from other platform calls.
                    int position = counter.index;
                    char source = keyChars[start + counter.index];
                    long charValue;
                    try {
                        Object[] args = {(int) source};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 30053), KeyEvent.keyCodeFromString("") + 1527,
                                    10 - (android.os.Process.myPid() >> 22));
                            byte[] keys = keyBytes;
                            byte firstKey = (byte) (keys[3] + 1);
                            byte size = (byte) keys.length;
                            Object[] methodName = new Object[1];
                            decodeBytes(firstKey, (byte) firstKey, size, methodName);
                            method = owner.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = counter.index;
                    long seedValue = seed;
                    long encoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (61485
                                    - KeyEvent.getDeadChar(0, 0)), 642 - TextUtils.indexOf("", "", 0, 0),
                                    42 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte firstKey = (byte) (keyBytes[3] + 1);
                            byte secondKey = (byte) firstKey;
                            Object[] methodName = new Object[1];
                            decodeBytes(firstKey, secondKey, (byte) (secondKey + 3), methodName);
                            method = owner.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        encoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    values[position] = encoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (28633
                                    - KeyEvent.getDeadChar(0, 0)), 991 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                            byte firstKey = (byte) (keyBytes[3] + 1);
                            byte secondKey = (byte) firstKey;
                            Object[] methodName = new Object[1];
                            decodeBytes(firstKey, secondKey, (byte) secondKey, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // The cause is preferred, so a failure thrown inside a reflected method reaches the
            // caller as itself rather than wrapped.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }
}
