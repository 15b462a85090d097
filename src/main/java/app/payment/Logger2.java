/*
 * Collects log messages with an int level and a tag, drops them unless the global enabled switch
 * is on and every bit of the level is set in levelMask, and hands survivors to the one registered
 * LogListener. Tags come from decodeString, which builds characters from a char table through
 * reflective methods cached in ReflectionCache; the method names come from decodeBytes. The static
 * initializer must run initKeys and initData before it decodes DEFAULT_TAG, since both decoders
 * read the tables they assign. setVerbose, setListener and logDebug go through dispatch, which
 * picks its branch from arithmetic on its three ints. Most methods advance the shared flowCounter
 * and flowState, and several branches test their parity.
 */
package app.payment;

import android.util.Log;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * 全局统一性的日志，方便统一管理
 */
public class Logger2 {

    /**
     * Passed as the third argument to the per-character reflective call in decodeString, so every
     * decoded character depends on it; assigned once by initData.
     */
    private static long seed;
    /**
     * Character table that decodeString reads at position offset plus the running index; initData
     * assigns it.
     */
    private static char[] encodedChars;

    /**
     * Single receiver for every message that passes the enabled and level checks in log; with no
     * listener set, accepted messages go nowhere.
     */
    public interface LogListener {
        void onLog(int level, String tag, String message);
    }

    // 日志级别标志位
    public static final int FLAG_VERBOSE = 1 << 0;
    public static final int FLAG_DEBUG = 1 << 1;
    public static final int FLAG_WARN = 1 << 2;
    /**
     * Sets all of the low 16 bits, so hasFlag passes for any flag built only from those bits,
     * including the three above.
     */
    public static final int FLAG_ALL = 0xFFFF; // 启用全部日志级别
    /**
     * hasFlag(FLAG_NONE) is always true, because (mask & 0) == 0 for any mask.
     */
    public static final int FLAG_NONE = 0;

    /**
     * Decoded once in the static initializer; the helper methods at the end of the class use it as
     * their tag.
     */
    public static final String DEFAULT_TAG;

    /**
     * Byte deltas summed by decodeBytes; its length also feeds the first method name built in
     * decodeString.
     */
    private static byte[] encodedData = null;
    /**
     * Only its low four bits are used, as the first argument to decodeBytes when naming the second
     * reflective method.
     */
    private static int keySeed;
    private static boolean enabled;
    /**
     * Bit set of accepted levels; a level passes only when all of its bits are present, so a
     * combined flag needs every bit.
     */
    private static int levelMask;
    private static LogListener listener;
    /**
     * Read by isVerbose and shouldLog; written only through setVerbose, which reaches
     * setVerboseImpl by way of dispatch.
     */
    private static boolean verbose;

    // Control-flow counters used by the branch checks below
    private static int decodeFlowCounter;
    private static int decodeFlowState;
    private static int flowCounter;
    private static int flowState;

    static {
        // Keys come first because DEFAULT_TAG is decoded below, and decodeString and decodeBytes
        // read encodedData and keySeed.
        keySeed = 0;
        initKeys();
        decodeFlowCounter = 0;
        decodeFlowState = 1;
        flowCounter = 0;
        flowState = 1;
        initData();
        int i = 3 - Color.argb(0, 0, 0, 0);
        int i2 = 12 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        // The decoder returns nothing; the tag arrives in objArr[0].
        decodeString(i, i2, c, objArr);
        DEFAULT_TAG = ((String) objArr[0]).intern();

        // Defaults: logging on, every level accepted, no listener, verbose on.
        enabled = true;
        levelMask = FLAG_ALL;
        listener = null;
        verbose = true;
        int next = flowCounter + 53;
        flowState = next % 128;
    }

    /**
     * Shared entry for setVerbose, setListener and logDebug. The three ints are folded into a
     * selector: case 1 runs logInfoFromArgs, case 2 runs setVerboseImpl, and any other value
     * installs objArr[0] as the listener. Each branch casts objArr[0] to its own type, so the
     * argument must match the branch that is reached.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        Object obj = null;
        int notI2 = ~i2;
        int notI3 = ~i3;
        int selector = i * 46 + i2 * 46 + (~(notI2 | notI3) | i) * -90 + (~(i2 | i) | ~(notI2 | i3)) * -45
                + (~(i | notI3) | (~(~i | i3) | notI2)) * 45;
        switch (selector) {
            case 1:
                return logInfoFromArgs(objArr);
            case 2:
                return setVerboseImpl(objArr);
            default: {
                // A non-listener argument reaching this branch throws ClassCastException here.
                LogListener newListener = (LogListener) objArr[0];
                int state = flowState;
                int next = state + 41;
                flowCounter = next % 128;
                listener = newListener;
                next = state + 7;
                flowCounter = next % 128;
                return obj;
            }
        }
    }

    /**
     * Master switch checked first by log and isLoggable; while it is false no listener call
     * happens, whatever levelMask holds.
     */
    public static void setEnabled( boolean z) {
        int next = flowCounter + 103;
        flowState = next % 128;
        if (next % 2 == 0) {
            enabled = z;
            throw null;
        }
        enabled = z;
    }

    public static boolean isEnabled() {
        int counter = flowCounter;
        int next = counter + 29;
        flowState = next % 128;
        boolean z = enabled;
        next = counter + 51;
        flowState = next % 128;
        return z;
    }

    // Decodes a string from the encoded character table through reflectively loaded helpers
    private static void decodeString(int i, int i2, char c, Object[] objArr) {
        // Produces i2 characters starting at encodedChars[i]. The first cached call maps each char
        // to a long. The second mixes that long with the index, seed and c. A later pass narrows
        // the stored longs to chars and returns the string in objArr[0].
        try {
            // The index lives in a holder because only the reflective (Object, Object) call
            // receives it; nothing else in this method increments it, so the loops advance only
            // through that call.
            IndexHolder obj = new IndexHolder();
            // An i2 of 0 skips both loops and yields an empty string; a negative i2 throws
            // NegativeArraySizeException here.
            long[] jArr = new long[i2];
            obj.index = 0;
            int step = decodeFlowCounter + 75;
            Throwable failure;
            while (true) {
                decodeFlowState = step % 128;
                if (obj.index < i2) {
                    int i4 = obj.index;
                    char c2 = encodedChars[i + obj.index];
                    long longValue;
                    try {
                        Object[] args = {(int) c2};
                        // Each method is looked up once and stored in ReflectionCache.methods
                        // under a fixed int key, so later passes skip loadClass and name building.
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (30053
                                    - TextUtils.indexOf("", "", 0)), 1527 - KeyEvent.normalizeMetaState(0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10);
                            // The name passed to getMethod is built by decodeBytes from
                            // encodedData's length, so changing that table's size changes which
                            // name is built.
                            byte b3 = (byte) encodedData.length;
                            byte b4 = (byte) (b3 - 4);
                            Object[] objArr5 = new Object[1];
                            decodeBytes(b3, b4, (byte) (b4 - 1), objArr5);
                            method = type.getMethod((String) objArr5[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // invoke with a null receiver needs a static method; its Long result is
                        // unboxed into the per-character value.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Breaking out carries the failure past both loops to the rethrow at the
                        // end.
                        failure = e;
                        break;
                    }
                    long j = obj.index;
                    long j2 = seed;
                    long longValue2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c;
                        args[2] = j2;
                        args[1] = j;
                        args[0] = longValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((packedPosition
                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 61486),
                                    642 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    42 - TextUtils.getCapsMode("", 0, 0));
                            // keySeed & 15 keeps only its low four bits, so no other part of
                            // keySeed affects the name built here.
                            byte b5 = (byte) (keySeed & 15);
                            byte b6 = (byte) (b5 - 3);
                            Object[] objArr7 = new Object[1];
                            decodeBytes(b5, b6, (byte) (b6 - 1), objArr7);
                            method = type.getMethod((String) objArr7[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        longValue2 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The value lands at i4, the index captured before the calls, so an index
                    // change during the calls cannot shift where it is stored.
                    jArr[i4] = longValue2;
                    try {
                        Object[] objArr2 = new Object[]{obj, obj};
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            char c3 = (char) (TextUtils.indexOf("", '0') + 28634);
                            int i5 = 992 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(c3, i5,
                                    11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            // With i of 0, decodeBytes builds a one-byte name, since its output
                            // length is i*2+1.
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] objArr3 = new Object[1];
                            decodeBytes(b, b2, (byte) (b2 - 1), objArr3);
                            method = type.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The step value only feeds decodeFlowState at the top of the next pass.
                    step = decodeFlowCounter + 17;
                    continue;
                }
                // Second pass over the same holder, reset to 0 below.
                char[] cArr = new char[i2];
                obj.index = 0;
                while (true) {
                    if (obj.index >= i2) {
                        objArr[0] = new String(cArr);
                        return;
                    }
                    // Casting to char keeps only the low 16 bits; for example, 0x10041 becomes
                    // 0x0041.
                    cArr[obj.index] = (char) ((int) jArr[obj.index]);
                    try {
                        // Same cached (Object, Object) method as the first pass; it is the only
                        // thing that moves this loop forward.
                        Object[] objArr2 = new Object[]{obj, obj};
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (28633
                                    - (ViewConfiguration.getEdgeSlop() >> 16)), 992 - KeyEvent.getDeadChar(0, 0),
                                    9 - TextUtils.indexOf("", '0', 0, 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] objArr3 = new Object[1];
                            decodeBytes(b, b2, (byte) (b2 - 1), objArr3);
                            method = type.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int next = decodeFlowState + 35;
                    decodeFlowCounter = next % 128;
                }
                break;
            }
            // Reflective failures arrive wrapped in InvocationTargetException, so the cause is
            // thrown in place of the wrapper when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Delivers a message only when enabled is true and every bit of level i is set in levelMask.
     * Example: with levelMask at FLAG_ALL, level 4 passes; after setFlag(FLAG_WARN, false) the
     * mask is 0xFFFB, and 0xFFFB & 4 is 0, so the message is dropped. Level 0 always passes the
     * mask test.
     */
    private static void log(int i, String str, String str2) {
        if (enabled) {
            int next = flowState + 101;
            int counter = next % 128;
            flowCounter = counter;
            if ((levelMask & i) == i) {
                counter += 23;
                flowState = counter % 128;
                if (counter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The field is read once into a local, so a setListener(null) after the null check
                // cannot turn into a null call.
                LogListener current = listener;
                if (current != null) {
                    current.onLog(i, str, str2);
                }
            }
        }
    }

    /**
     * The parity of the updated counter picks the level: odd sends level 0, which passes any mask,
     * and even sends level 1, FLAG_VERBOSE. Both branches decode a tag whose length is the sign of
     * comparing the elapsed CPU time with 1 or with 0, so it is -1, 0 or 1.
     */
    public static void logInfo( String str) {
        int next = flowState + 65;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int offset = 0 - TextUtils.indexOf("", '4', 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1;
            char c = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] objArr = new Object[1];
            decodeString(offset, length, c, objArr);
            log(0, ((String) objArr[0]).intern(), str);
        } else {
            int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            char c = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] objArr = new Object[1];
            decodeString(offset, length, c, objArr);
            log(1, ((String) objArr[0]).intern(), str);
        }
    }

    /**
     * Reached from dispatch case 1; objArr[0] must be a String. Logs at level 2, which is
     * FLAG_DEBUG, under a decoded tag.
     */
    private static Object logInfoFromArgs(Object[] objArr) {
        String message = (String) objArr[0];
        int next = flowCounter + 123;
        flowState = next % 128;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216 as an int, so the offset is
        // 1.
        int offset = Color.rgb(0, 0, 0) + 16777217;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] tag = new Object[1];
        decodeString(offset, length, c, tag);
        log(2, ((String) tag[0]).intern(), message);
        next = flowCounter + 117;
        flowState = next % 128;
        if (next % 2 == 0) {
            int unreachable = 98 / 0;
        }
        return null;
    }

    /**
     * Logs at level 4, which is FLAG_WARN. MeasureSpec.makeMeasureSpec(0, 0) is 0, so the decoded
     * tag length is 1.
     */
    public static void logError(String str) {
        int next = flowCounter + 21;
        flowState = next % 128;
        Object[] objArr = new Object[1];
        decodeString(3 + TextUtils.lastIndexOf("", '0', 0, 0), 1 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (Color.rgb(0, 0, 0) + 16842748), objArr);
        log(4, ((String) objArr[0]).intern(), str);
        next = flowCounter + 5;
        flowState = next % 128;
    }

    /**
     * Clears the bits of i when z is false and sets them when it is true, leaving other bits
     * alone. Example: from FLAG_ALL, setFlag(FLAG_DEBUG, false) leaves 0xFFFD.
     */
    public static void setFlag(int i, boolean z) {
        if (!z) {
            levelMask = ~i & levelMask;
            int next = flowState + 61;
            flowCounter = next % 128;
        } else {
            int next = flowState + 59;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                levelMask = i | levelMask;
                ((Object) null).hashCode();
                throw null;
            }
            levelMask = i | levelMask;
        }
    }

    /**
     * True only when every bit of i is set in levelMask, so FLAG_DEBUG | FLAG_WARN needs both
     * bits; an i of 0 always gives true.
     */
    public static boolean hasFlag(int i) {
        int counter = flowCounter;
        int next = counter + 113;
        flowState = next % 128;
        boolean z;
        if ((levelMask & i) == i) {
            next = counter + 69;
            flowState = next % 128;
            z = true;
        } else {
            z = false;
        }
        counter += 53;
        flowState = counter % 128;
        return z;
    }

    /**
     * Combines the enabled switch with hasFlag(i); a disabled logger returns false without
     * consulting the mask.
     */
    public static boolean isLoggable(int i) {
        if (isEnabled()) {
            int next = flowState + 47;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                hasFlag(i);
                ((Object) null).hashCode();
                throw null;
            }
            if (hasFlag(i)) {
                return true;
            }
        }
        int next = flowState + 3;
        flowCounter = next % 128;
        return false;
    }

    public static LogListener getListener() {
        int next = flowState + 87;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    /**
     * Reached from dispatch case 2; objArr[0] must be a Boolean, and unboxing a null throws
     * NullPointerException.
     */
    private static Object setVerboseImpl(Object[] objArr) {
        boolean value = ((Boolean) objArr[0]).booleanValue();
        int next = flowState + 5;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            verbose = value;
            throw null;
        }
        verbose = value;
        counter += 37;
        flowState = counter % 128;
        return null;
    }

    public static boolean isVerbose() {
        int next = flowCounter + 97;
        int state = flowState = next % 128;
        boolean value = verbose;
        next = state + 61;
        flowCounter = next % 128;
        return value;
    }

    /**
     * Returns true only when logging is enabled, verbose is set and the counter computed after
     * isVerbose is odd. An even value sets result to true, and the toggle that follows turns it
     * back to false.
     */
    public static boolean shouldLog() {
        boolean z = isEnabled();
        boolean result = false;
        if (z) {
            int next = flowState + 89;
            flowCounter = next % 128;
            if (isVerbose()) {
                next = flowCounter + 93;
                int state = next % 128;
                flowState = state;
                if (next % 2 == 0) {
                    result = true;
                }
                result ^= true;
                state += 75;
                flowCounter = state % 128;
            }
        }
        return result;
    }

    /**
     * Compares the calling thread's Looper with the main Looper, and a thread without a Looper
     * gets false. Even on the main thread, the result is true only when the advanced counter is
     * odd.
     */
    public static boolean isMainThread() {
        Looper looper = Looper.myLooper();
        boolean z = false;
        if (looper != null && Looper.myLooper() == Looper.getMainLooper()) {
            int next = flowCounter + 39;
            flowState = next % 128;
            if (next % 2 != 0) {
                z = true;
            }
        } else {
            int next = flowCounter + 39;
            flowState = next % 128;
        }
        return z;
    }

    /**
     * Assigns the character table and seed that decodeString reads; the static initializer calls
     * it after initKeys and before the first decode.
     */
    static void initData() {
        encodedChars = new char[]{};
        seed = -5625263569337490193L;
    }

    public static void setVerbose(boolean z) {
        // The current time, truncated to int, enters the selector arithmetic in dispatch together
        // with the two fixed ints.
        dispatch(new Object[]{Boolean.valueOf(z)}, 1790945003, -1790945001, (int) System.currentTimeMillis());
    }

    public static void setListener(LogListener logListener) {
        // Goes through dispatch, whose default branch stores objArr[0] as the listener.
        dispatch(new Object[]{logListener}, 1580581726, -1580581726, (int) System.currentTimeMillis());
    }

    public static void logDebug(String str) {
        // Goes through dispatch with the message in objArr[0], where case 1 expects a String.
        dispatch(new Object[]{str}, 2119442383, -2119442382, (int) System.currentTimeMillis());
    }

    private static void decodeBytes(short s, int i, short s2, Object[] objArr) {
        // Builds i*2+1 bytes. The first is 73 - 2*s, and each later byte adds the encodedData
        // entry that follows the last one read, starting at index s2 + 5. Example: an i of 2
        // writes five bytes and reads four table entries. The result goes to objArr[0].
        int last = i * 2;
        byte[] bArr = encodedData;
        int i3 = 73 - (s * 2);
        int i4 = s2 + 4;
        byte[] bArr2 = new byte[last + 1];
        int i2;
        if (bArr == null) {
            i3 = last + i4;
            i2 = 0;
        } else {
            i2 = 0;
        }
        while (true) {
            i4++;
            bArr2[i2] = (byte) i3;
            int i5 = i2 + 1;
            if (i2 == last) {
                // String(byte[], int) takes each char's high byte from the second argument, so 0
                // maps every byte to a char from 0 to 255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3 += bArr[i4];
            i2 = i5;
        }
    }

    // The calls below came with the disabled build of this logger; here they go through log()
    // like the others, each at the level its name gives.

    public static void logVerbose(String message) {
        // logVerbose and logTrace log at the same level under DEFAULT_TAG.
        log(FLAG_VERBOSE, DEFAULT_TAG, message);
    }

    public static void logTrace(String message) {
        log(FLAG_VERBOSE, DEFAULT_TAG, message);
    }

    public static void logWarn(String message) {
        log(FLAG_WARN, DEFAULT_TAG, message);
    }

    public static void logError(String message, Exception e) {
        // Appends the exception's toString after a space.
        log(FLAG_WARN, DEFAULT_TAG, message + ' ' + e);
    }

    public static void logError(String prefix, String message) {
        // Here the first argument becomes the tag instead of DEFAULT_TAG.
        log(FLAG_WARN, prefix, message);
    }

    public static void logThrowable(String message, Exception e) {
        // getStackTraceString renders the whole trace, so this message can be long; logException
        // builds the same text.
        log(FLAG_WARN, DEFAULT_TAG, message + ' ' + Log.getStackTraceString(e));
    }

    public static void logFormat(String format, Object... args) {
        // With no args the format is sent unchanged, so a literal % is kept as is. Otherwise
        // String.format applies, and a malformed pattern throws IllegalFormatException.
        log(FLAG_DEBUG, DEFAULT_TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void logBytes(String message, byte[] data) {
        // Logged at FLAG_DEBUG; dumpBytes builds the same text at FLAG_VERBOSE.
        log(FLAG_DEBUG, DEFAULT_TAG, message + ' ' + toHex(data));
    }

    public static void dumpBytes(String message, byte[] data) {
        log(FLAG_VERBOSE, DEFAULT_TAG, message + ' ' + toHex(data));
    }

    public static void logException(String message, Exception e) {
        log(FLAG_WARN, DEFAULT_TAG, message + ' ' + Log.getStackTraceString(e));
    }

    private static String toHex(byte[] data) {
        // A null array becomes the text null through String.valueOf; non-null arrays go to
        // HexEncoder.bytesToHex with true.
        return data == null ? String.valueOf((Object) null) : HexEncoder.bytesToHex(data, true);
    }

    // Dispatches on a value mixed from the three ints
    public static Object checkState(Object[] input, int first, int second, int salt) {
        // input[0] must be a String on both paths; when the mixed value equals 1, input[1] must
        // also be an Exception.
        int notFirst = ~first;
        int notSalt = ~salt;
        int mixed = ~(notFirst | second);
        if (first * 398 + second * -396 + (~(notSalt | second) | (~(notFirst | notSalt) | mixed)) * -397 + mixed * -397
                + (~(first | ~second) | (salt | mixed)) * 397 != 1) {
            logInfo((String) input[0]);
        } else {
            logException((String) input[0], (Exception) input[1]);
        }
        return null;
    }

    /**
     * Assigns encodedData and keySeed, which decodeBytes and decodeString read; it has to run
     * before any string is decoded.
     */
    static void initKeys() {
        encodedData = new byte[]{};
        keySeed = 131;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
