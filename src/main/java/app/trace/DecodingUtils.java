/*
 * Provides static helpers for null-safe equality, a non-zero random long, packing a host's address
 * into an int, and name normalization, plus private routines that build strings at run time.
 * normalizeName is the public entry into that string building. It calls decodeString, which finds
 * helper methods by reflection and caches each Method in ReflectionCache.methods under a fixed int
 * key. decodeChars supplies the method names for those lookups. Reflective failures are unwrapped
 * to their cause and rethrown unchecked through rethrow, and the public methods also step the
 * shared static pair stateA/stateB modulo 128.
 */
package app.trace;

import app.payment.DecodeState;
import app.payment.ReflectionCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.jaegertracing.internal.exceptions.EmptyIpException;
import io.jaegertracing.internal.exceptions.NotFourOctetsException;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Random;

public class DecodingUtils {
    /**
     * Byte source that decodeChars adds cumulatively to a running value; initData sets it to an
     * empty array.
     */
    private static byte[] encodedData;
    private static int encodedDataBase;
    private static short[] shortData;
    /**
     * decodeString steps counterA and counterB so that each new value is the other plus a fixed
     * amount, modulo 128, keeping both in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Same modulo-128 stepping as the counters above, but performed by the public methods; the
     * fields are static and shared by all callers.
     */
    private static int stateA;
    private static int stateB;
    private static int constA;
    private static int constB;
    /**
     * When non-null, decodeString reads this array backward instead of shortData; the static block
     * gives it one element.
     */
    private static byte[] byteData;
    private static int constC;

    static {
        // Runs before the other assignments, so encodedData is set before anything reads it.
        initData();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        constA = 1932310416;
        constB = -1536608133;
        byteData = new byte[]{8};
        constC = 43346681;
    }

    // Decodes an obfuscated string and stores it in argRef[0].
    private static void decodeString(int idx, short key, int data_length, int position, byte bK, Object[] argRef) {
        // Works in three stages: a reflective call gives the character count, a second reflective
        // call supplies the first character, and the loop rebuilds the rest; a failure in any
        // stage leaves the decode block carrying its Throwable.
        try {
            int zero = 2 % 2;
            DecodeState decodeState = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = DecodingUtils.constB;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = idx;
                    // Methods are cached by int key, so the class lookup and decodeChars run only
                    // on a cache miss; the same key is looked up again further down.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        // The arguments come from platform calls on zero or default inputs, such
                        // as Gravity.getAbsoluteGravity(0, 0), so they evaluate to the same values
                        // on each call.
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (minVolume > 0.0F
                                ? 1 : minVolume == 0.0F ? 0 : -1), 379 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37);
                        byte first = (byte) 0;
                        byte seed = (byte) first;
                        Object[] name = new Object[1];
                        decodeChars(first, seed, (byte) (seed + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The result is the number of characters to produce; -1 selects the branch
                    // that reads the count from byteData or shortData instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int flag;
                // flag is added to the starting index later, shifting the backward walk by one on
                // the -1 path.
                if (length == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    int next = counterB + 13;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] data = DecodingUtils.byteData;
                    if (data != null) {
                        int count = data.length;
                        byte[] decoded = new byte[count];
                        // Passes each byte through a reflectively found one-argument method into a
                        // fresh array, leaving byteData itself unchanged.
                        for (int j = 0; j < count; j++) {
                            byte value = data[j];
                            byte result;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((packedPosition
                                            < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 36098),
                                            1517 - TextUtils.getTrimmedLength(""),
                                            10 - ExpandableListView.getPackedPositionType(0L));
                                    byte first = (byte) 0;
                                    byte seed = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeChars(first, seed, (byte) seed, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                result = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[j] = result;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        byte[] source = DecodingUtils.byteData;
                        int offsetKey = DecodingUtils.constA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = data_length;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                        >> 8), KeyEvent.getDeadChar(0, 0) + 379,
                                        37 - (android.os.Process.myTid() >> 22));
                                byte first = (byte) 0;
                                byte seed = (byte) first;
                                Object[] name = new Object[1];
                                decodeChars(first, seed, (byte) (seed + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Only the low bits survive: the XOR with the long constant is narrowed to
                        // int and the sum to byte, so the count lies in -128..127.
                        length = (byte) ((byte) (int) (source[index] ^ 0x53aa7586a4693808L)
                                + (int) (DecodingUtils.constB ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortData[data_length
                                + (int) (DecodingUtils.constA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (DecodingUtils.constB ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative count skips all decoding, so argRef[0] receives an empty
                // string.
                if (length > 0) {
                    // Start of the backward walk; the loop below post-decrements this index, so
                    // the data is consumed from high index to low.
                    decodeState.index = data_length + length - 2 + (int) (DecodingUtils.constA ^ 0x53aa7586a4693808L)
                            + flag;
                    int appendKey = DecodingUtils.constC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = position;
                        args[0] = decodeState;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 225);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                    1095 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    9 - View.resolveSize(0, 0));
                            byte first = (byte) 0;
                            byte seed = (byte) first;
                            Object[] name = new Object[1];
                            decodeChars(first, seed, (byte) (seed + 2), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The reflected call receives decodeState and builder, and its result is
                        // treated as a StringBuilder; decodeState.current is appended to it next
                        // as the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decodeState.current);
                    // previous seeds the chain in which each character is built from the one
                    // before it.
                    decodeState.previous = decodeState.current;
                    byte[] data = DecodingUtils.byteData;
                    if (data != null) {
                        int next = counterB + 93;
                        counterA = next % 128;
                        int count;
                        byte[] decoded;
                        if (next % 2 != 0) {
                            count = data.length;
                            decoded = new byte[count];
                        } else {
                            count = data.length;
                            decoded = new byte[count];
                        }
                        for (int j = 0; j < count; j++) {
                            // The XOR copy only decides, through its null check, whether the loop
                            // reads bytes or shorts.
                            decoded[j] = (byte) (int) (data[j] ^ 0x53aa7586a4693808L);
                        }
                        int after = counterA + 53;
                        counterB = after % 128;
                        int parity = after % 2;
                        data = decoded;
                    }
                    int useBytes;
                    if (data != null) {
                        useBytes = 1;
                    } else {
                        int after = counterA + 119;
                        counterB = after % 128;
                        int parity = after % 2;
                        useBytes = 0;
                    }
                    // Starts at 1 because one character is already appended, so the loop adds
                    // length - 1 more; a length of 3 gives two passes.
                    decodeState.count = 1;
                    int step = counterB + 39;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        int remainder = 5 % 4;
                    }
                    while (decodeState.count < length) {
                        if (useBytes != 0) {
                            // Each character is the previous one plus (value + key) XOR bK,
                            // narrowed to byte or short first; for example, previous 100, value +
                            // key 3 and bK 1 give 100 + (3 ^ 1) = 102.
                            byte value = (byte) (int) (DecodingUtils.byteData[decodeState.index--] ^ 0x53aa7586a4693808L);
                            decodeState.current = (char) (decodeState.previous + ((byte) (value + key) ^ bK));
                        } else {
                            short value = (short) (int) (shortData[decodeState.index--] ^ 0x53aa7586a4693808L);
                            decodeState.current = (char) (decodeState.previous + ((short) (value + key) ^ bK));
                        }
                        builder.append(decodeState.current);
                        decodeState.previous = decodeState.current;
                        decodeState.count++;
                    }
                }
                argRef[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the callee in InvocationTargetException, so
            // the cause is thrown in place of the wrapper when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // Passes checked throwables through unchanged even though the method declares none.
            throw rethrow(t);
        }
    }

    /**
     * No instances; every member is static.
     */
    private DecodingUtils() {
    }

    /**
     * Same reference, including both null, gives true; otherwise obj must be non-null and equal to
     * other, so equalsNullSafe(null, "x") is false and equalsNullSafe("x", null) returns
     * "x".equals(null), which is false.
     */
    public static boolean equalsNullSafe(Object obj, Object other) {
        int zero = 2 % 2;
        boolean equal;
        if (obj != other) {
            int next = stateA + 93;
            stateB = next % 128;
            int parity = next % 2;
            if (obj == null || !obj.equals(other)) {
                equal = false;
            } else {
                equal = true;
            }
        } else {
            equal = true;
        }
        int next = stateB + 61;
        stateA = next % 128;
        int parity = next % 2;
        return equal;
    }

    /**
     * Draws from RandomProvider.getRandom() until a non-zero value appears, so 0 is never
     * returned; nextLong is called reflectively, and a failure is unwrapped to its cause.
     */
    public static long nextNonZeroLong() {
        try {
            int zero = 2 % 2;
            long value = 0L;
            while (value == 0L) {
                int next = stateB + 67;
                stateA = next % 128;
                if (next % 2 != 0) {
                    RandomProvider.getRandom();
                    throw null;
                }
                Random random = RandomProvider.getRandom();
                try {
                    value = (Long) Random.class.getMethod("nextLong").invoke(random);
                    continue;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int next = stateB + 63;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return value;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * An empty host throws EmptyIpException and "localhost" is answered without a lookup; other
     * names go to InetAddress.getByName, which may use DNS, and an UnknownHostException is
     * reported as NotFourOctetsException. A null host fails at the first equals call.
     */
    public static int resolveIpv4(String host) throws EmptyIpException, NotFourOctetsException {
        int zero = 2 % 2;
        if (host.equals("")) {
            throw new EmptyIpException();
        }
        if (host.equals("localhost")) {
            int next = stateB + 47;
            stateA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // 127.0.0.1
            return 2130706433;
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException exception) {
            throw new NotFourOctetsException();
        }
        int next = stateB + 87;
        stateA = next % 128;
        int parity = next % 2;
        byte[] bytes = address.getAddress();
        int length = bytes.length;
        int index = 0;
        int result = 0;
        while (index < length) {
            int step = stateA + 55;
            stateB = step % 128;
            if (step % 2 == 0) {
                byte b = bytes[index];
                result += 24;
                result |= b & 0x15dd;
                index += 8;
                continue;
            }
            result = result << 8 | bytes[index] & 0xff;
            index++;
        }
        return result;
    }

    /**
     * Replaces each underscore with a string built by decodeString, then lowercases in Locale.ROOT
     * so the result does not depend on the device locale. replaceAll treats the replacement as a
     * replacement pattern, in which $ and \ are special.
     */
    public static String normalizeName(String str) {
        int zero = 2 % 2;
        int next = stateB + 115;
        stateA = next % 128;
        int parity = next % 2;
        // Each argument comes from a platform call on zero or empty input that yields a fixed
        // value; for example, Color.red(0) is 0, so charKey is -45, and makeMeasureSpec(0, 0)
        // makes xorKey 0.
        int lengthKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 114;
        short charKey = (short) (-45 - Color.red(0));
        int offset = 666529896 - Color.rgb(0, 0, 0);
        int appendKey = 1493413179 - MotionEvent.axisFromString("");
        byte xorKey = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decodeString(lengthKey, charKey, offset, appendKey, xorKey, decoded);
        String normalized = str.replaceAll("_", ((String) decoded[0]).intern()).toLowerCase(Locale.ROOT);
        int after = stateB + 83;
        stateA = after % 128;
        if (after % 2 != 0) {
            int divided = 90 / 0;
        }
        return normalized;
    }

    // Builds a string from encodedData and stores it in result[0].
    private static void decodeChars(short sizeSeed, short startSeed, short length, Object[] result) {
        // Produces 1 - 4 * sizeSeed characters: the first comes from length, and each later one
        // adds the next encodedData byte to a running value. Every call in this class passes
        // sizeSeed 0, so the result has one character and encodedData is never indexed.
        byte[] data = encodedData;
        int index = 3 - startSeed * 3;
        int value = 104 - length;
        int size = 1 - sizeSeed * 4;
        byte[] chars = new byte[size];
        int position;
        if (data == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            position++;
            index++;
            if (position == size) {
                // This String constructor takes each byte as the low half of a char with high byte
                // 0, bypassing any charset.
                result[0] = new String(chars, 0);
                return;
            }
            value = data[index] + value;
        }
    }

    /**
     * Called from the static initializer, before any method can use encodedData.
     */
    static void initData() {
        encodedData = new byte[]{};
        encodedDataBase = 34;
    }

    /**
     * The unchecked cast to T erases to Throwable, so any throwable, checked or not, propagates
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(t) so that the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
