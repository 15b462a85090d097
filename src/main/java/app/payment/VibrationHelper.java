/*
 * Triggers device vibration from static methods. Each public method builds a service name with
 * decodeString and fetches that service through a reflective call to Context.getSystemService. It
 * then plays either a single 500 ms pulse or the waveform in vibrationPattern. decodeString turns
 * a slice of charTable into a String by passing each char through methods that are resolved by
 * reflection once and kept in MethodCache.methods; decodeSegment builds the names of those methods
 * from encodedBytes. The static counters pendingState and lastState are shared across calls, and
 * their parity picks which of two branches runs.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class VibrationHelper {

    /**
     * Passed unchanged as the seed argument to the per-character mixing call in decodeString.
     */
    private static long timeSeed;
    /**
     * Source characters for decodeString, read from index offset up to offset + length - 1.
     */
    private static char[] charTable;
    /**
     * Read by decodeSegment, which subtracts successive entries from a running byte value.
     */
    private static byte[] encodedBytes;

    /**
     * Both are kept in 0..127 by the modulo-128 updates, and each public method writes one from
     * the other, so the branch a call takes depends on the calls made before it.
     */
    private static int pendingState;
    private static int lastState;

    static {
        // encodedBytes is set before charTable and timeSeed; the fields declared below this block
        // with initializers are only assigned after it finishes, so the block must not read them.
        initStatics();
        pendingState = 0;
        lastState = 1;
        initDecodeTables();
        // With lastState = 1, i = 46 and pendingState becomes 46; since 46 is even the branch
        // runs, but it changes no state.
        int i = lastState + 45;
        pendingState = i % 128;
        if (i % 2 == 0) {
            int i1 = 2 % 2;
        }
    }

    private static final int seedValue = 142;

    /**
     * Handed to VibrationEffect.createWaveform, which reads it as alternating off and on durations
     * in milliseconds, starting with off.
     */
    private static final long[] vibrationPattern = {};

    /**
     * decodeString reads decodeCounter and stores its derived values in decodeState, both kept
     * below 128.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;

    /**
     * Fixed at true, so the null checks on the fetched Vibrator never raise AssertionError.
     */
    private static final boolean assertionsDisabled = true;


    /**
     * Blocks instantiation: every path ends in a throw, either the UnsupportedOperationException
     * below or whatever decodeString raises.
     */
    private VibrationHelper() {
        long elapsed = android.os.SystemClock.elapsedRealtime();
        // The signum of each clock reading is folded into the offset and length passed to
        // decodeString.
        int offset = 7 + (elapsed < 0 ? -1 : (elapsed == 0 ? 0 : 1));
        long uptime = android.os.SystemClock.uptimeMillis();
        int length = 51 - (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1));
        char key = (char) (64961 - (android.os.Process.myPid() >> 22));
        Object[] obj = new Object[1];
        decodeString(offset, length, key, obj);
        // intern returns the canonical String instance with the same contents.
        String message = ((String) obj[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Plays one 500 ms vibration at the default amplitude, since -1 is
     * VibrationEffect.DEFAULT_AMPLITUDE.
     */
    public static void vibrateOnce(Context context) {
        try {
            int opaque = 2 % 2;
            // For example, lastState = 1 gives i = 70, so pendingState = 70; then j = 73 sets
            // lastState to 73, and left = 1 selects the single-argument getMethod branch.
            int i = lastState + 69;
            pendingState = i % 128;
            int i1 = i % 2;
            int x;
            x = -1 - MotionEvent.axisFromString("");
            int len = (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
            char ch = (char) (15954 - android.view.Gravity.getAbsoluteGravity(0, 0));
            Object[] objs = new Object[1];
            decodeString(x, len, ch, objs);
            // This decoded text is the service name passed to Context.getSystemService below.
            String str = ((String) objs[0]).intern();

            int j = pendingState + 3;
            lastState = j % 128;
            int left = j % 2;
            android.os.Vibrator vibrator;
            try {
                if (left == 0) {
                    Object[] arrobj1 = new Object[1];
                    arrobj1[1] = str;
                    Class<?> contextClass = Class.forName("android.content.Context");
                    Class[] types = new Class[0];
                    types[0] = String.class;
                    vibrator = (android.os.Vibrator) contextClass.getMethod("getSystemService", types).invoke(context, arrobj1);
                } else {
                    Object[] arrobj2 = {str};
                    vibrator = (android.os.Vibrator) Class.forName("android.content.Context").getMethod("getSystemService", String.class).invoke(context, arrobj2);
                }
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause == null) throw thr;
                throw cause;
            }
            if (!assertionsDisabled && vibrator == null) throw new AssertionError();
            int show = pendingState + 89;
            lastState = show % 128;
            int showNow = show % 2;
            // createOneShot takes the duration in milliseconds and then the amplitude.
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(500, -1));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, with no wrapping, through a method that
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }


    /**
     * Looks up the same kind of service as vibrateOnce, then plays vibrationPattern once.
     */
    public static void vibratePattern(Context context) {
        try {
            int opaque = 2 % 2;
            int deadChar =
                    android.view.KeyEvent.getDeadChar(0, 0);
            int length = TextUtils.lastIndexOf("", '0') + 9;
            char key = (char) (15954 + TextUtils.indexOf("",
                    ""));
            Object[] result = new Object[1];
            decodeString(

                    deadChar, length,

                    key, result);
            String service = ((String) result[0]).intern();

            // Derived from pendingState, which the previous call left behind; b1 chooses how the
            // reflective lookup is built.
            int b = pendingState + 55;
            lastState = b % 128;
            int b1 = b % 2;
            Vibrator vibrator;
            try {
                if (b1 == 0) {
                    Object[] arrobj = new Object[0];
                    arrobj[0] = service;
                    Class<?> contextClass = Class.forName("android.content.Context");
                    Class[] types = new Class[0];
                    types[1] = String.class;
                    vibrator = (Vibrator) contextClass.getMethod("getSystemService", types).invoke(context, arrobj);
                } else {
                    Object[] arrobj = {service};
                    vibrator = (Vibrator) Class.forName("android.content.Context").getMethod("getSystemService", String.class).invoke(context, arrobj);
                }
            } catch (Throwable thr) {
                // Unwraps the invocation wrapper so the underlying exception reaches rethrow.
                Throwable cause = thr.getCause();
                if (cause == null) throw thr;
                throw cause;
            }
            if (!assertionsDisabled && vibrator == null) throw new AssertionError();
            int b2 = lastState + 9;
            pendingState = b2 % 128;
            int b3 = b2 % 2;
            // A repeat index of -1 means the waveform plays once and does not loop.
            vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, -1));
            // Moves lastState forward so the next call starts from a new value.
            int c = pendingState + 87;
            lastState = c % 128;
            if (c % 2 == 0) b = 2 / 3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Decodes {@code length} chars of {@link #charTable} starting at {@code offset} into {@code outliv[0]}. */
    private static void decodeString(int offset, int length, char character, Object[] outliv) {
        // Works in two passes: the first fills longsArr with one mixed value per source character,
        // and the second narrows each value to a char and builds the String stored in outliv[0].
        try {
            int opaque = 2 % 2;
            // The cursor's index is the only loop variable, and the cached method under key
            // -1551388014 receives the cursor itself, so any change that method makes to index
            // moves the loop.
            DecodeCursor obj = new DecodeCursor();
            long[] longsArr = new long[length];
            obj.index = 0;
            int i = decodeCounter + 65;
            decodeState = i % 128;
            int i1 = i % 2;
            Throwable failure;
            while (true) {
                // Once index reaches length the first pass is done; index is reset to 0 and the
                // narrowing pass starts.
                if (obj.index >= length) {
                    char[] chars = new char[length];
                    obj.index = 0;
                    while (true) {
                        if (obj.index >= length) {
                            // The only normal exit: the result goes into outliv[0] and nothing is
                            // returned.
                            outliv[0] = new String(chars);
                            return;
                        }
                        int b2 = decodeCounter + 109;
                        decodeState = b2 % 128;
                        if (b2 % 2 == 0) {
                            // The narrowing cast keeps only the low 16 bits of each mixed long.
                            chars[obj.index] = (char) longsArr[obj.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = obj;
                                args[0] = obj;
                                // Methods are resolved once per key and then taken from
                                // MethodCache.methods; a miss loads the class, builds the method
                                // name with decodeSegment and caches the result.
                                Object method = MethodCache.methods.get(-1551388014);
                                if (method == null) {
                                    char classKey = (char) (28633 - Color.argb(0, 0, 0, 0));
                                    long uptime = SystemClock.uptimeMillis();
                                    Class type = (Class) MethodCache.loadClass(classKey,
                                            993 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                            9 - TextUtils.indexOf("", '0'));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeSegment(b, b1, (byte) b1, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(-1551388014, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thr) {
                                failure = thr;
                                break;
                            }
                            int i6 = 48 / 0;
                            continue;
                        }
                        chars[obj.index] = (char) longsArr[obj.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = obj;
                            args[0] = obj;
                            Object method = MethodCache.methods.get(-1551388014);
                            if (method == null) {
                                char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 28633);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) MethodCache.loadClass(classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 991,
                                        TextUtils.indexOf("", "", 0) + 10);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeSegment(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thr) {
                            failure = thr;
                            break;
                        }
                    }
                    break;
                }
                int b = decodeCounter + 33;
                decodeState = b % 128;
                int b1 = b % 2;
                int a1 = obj.index;
                // offset + index must stay inside charTable, or this read throws
                // ArrayIndexOutOfBoundsException.
                char c = charTable[a1 + offset];
                long charValue;
                try {
                    Object[] args = {(int) c};
                    // The char is boxed as an int for the call, and the result is unboxed from a
                    // Long.
                    Object method = MethodCache.methods.get(-1125300649);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) MethodCache.loadClass((char) (30054
                                        - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                                ExpandableListView.getPackedPositionType(0L) + 1527,
                                10 - ExpandableListView.getPackedPositionType(0L));
                        byte start = (byte) -1;
                        // The cast keeps only the low 8 bits of the table length, which becomes
                        // decodeSegment's step argument.
                        byte tableLength = (byte) encodedBytes.length;
                        Object[] name = new Object[1];
                        decodeSegment(start, (byte) (start + 1), tableLength, name);
                        method = type.getMethod((String) name[0], int.class);
                        MethodCache.methods.put(-1125300649, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    failure = thr;
                    break;
                }
                long position = obj.index;
                long seed = timeSeed;
                long mixed;
                try {
                    // Arguments are placed in the order of the looked-up signature (long, long,
                    // long, int): converted char, position, timeSeed, then the key character.
                    Object[] args = new Object[4];
                    args[3] = (int) character;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = MethodCache.methods.get(422317177);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 61485);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) MethodCache.loadClass(classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 641,
                                TextUtils.getCapsMode("", 0, 0) + 42);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeSegment(start, count, (byte) (count + 3), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(422317177, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thr) {
                    failure = thr;
                    break;
                }
                // The value is stored at a1, the index captured before the advancing call below,
                // so it lands at the position that was just read.
                longsArr[a1] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = obj;
                    args[0] = obj;
                    Object method = MethodCache.methods.get(-1551388014);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 28633), TextUtils.indexOf("", "", 0, 0) + 992,
                                TextUtils.indexOf("", "", 0) + 10);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeSegment(start, count, (byte) count, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thr) {
                    failure = thr;
                }
                break;
            }
            // Every break out of either pass reaches this point with failure set; the cause is
            // rethrown when present, otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause == null) throw failure;
            throw cause;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count * 3 + 1 bytes: the first is 73 - step * 2, and each later one subtracts the
     * next encodedBytes entry, starting from index offset + 5.
     */
    private static void decodeSegment(int offset, byte count, byte step, Object[] outp) {
        byte[] tempBytes = encodedBytes;
        int decodeOffset = offset + 4;
        int decodeLen = count * 3;
        int initState = 73 - (step * 2);
        int i;
        // One slot more than decodeLen, because the byte for index decodeLen is written before the
        // end test.
        byte[] decoded = new byte[decodeLen + 1];
        // When the table is null the start value is shifted by the read offset; the loop still
        // reads tempBytes unless count is 0.
        if (tempBytes == null) {
            initState = decodeOffset + -initState;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            ++decodeOffset;
            int b = i + 1;
            decoded[i] = (byte) initState;
            // With count = 0, decodeLen is 0, so one byte is written and the method returns
            // without reading the table.
            if (i == decodeLen) {
                // The String(byte[], int hibyte) constructor puts each byte in the low 8 bits of a
                // char, with the given high byte of 0.
                outp[0] = new String(decoded, 0);
                return;
            }
            // Each step moves decodeOffset forward by one before reading, so consecutive table
            // entries are consumed.
            initState += -tempBytes[decodeOffset];
            i = b;
        }
    }

    /**
     * Fills the character table and the mixing seed used by decodeString; the static block calls
     * it after initStatics.
     */
    static void initDecodeTables() {
        charTable = new char[] {};
        timeSeed = 2139948451966173545L;
    }

    /**
     * Fills the byte table that decodeSegment reads.
     */
    static void initStatics() {
        encodedBytes = new byte[] {};
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is; the declared
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }
}
