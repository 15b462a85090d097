/*
 * Holds two strings and writes them into a JSONObject under two keys that are decoded at run time.
 * decodeStrings turns a slice of charTable into a string by passing each char through two helpers
 * found by reflection and moving a shared cursor through a third. buildString supplies the helper
 * method names from encodedData, and each resolved Method is cached in MethodCache under an int
 * key. The static initializer fills encodedData and charTable before decoding firstKey and
 * secondKey. equals, hashCode and canEqual compare the two fields with null-aware checks, and the
 * other methods also step the static counters modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenPair2 extends JsonModel {

    /**
     * Decoded once during class initialization and interned.
     */
    private static final String firstKey;
    private static final String secondKey;
    /**
     * Field values written by toJson; null is allowed, and equals and hashCode handle it.
     */
    private String first;
    private String second;

    private static int seedA;
    private static int seedB;
    private static int offsetA;
    private static int offsetB;
    /**
     * Passed unchanged to the second decode helper as its seed argument; set by initCharTable.
     */
    private static long keyLong;
    /**
     * Source chars for decodeStrings, read at randomIndex + position.
     */
    private static char[] charTable;
    private static byte[] encodedData;
    private static int encodedSize;

    static {
        // encodedData and charTable must be filled before the two decodeStrings calls below, since
        // those calls read both.
        initEncodedData();
        seedA = 0;
        seedB = 1;
        offsetA = 0;
        offsetB = 1;
        initCharTable();
        // getJumpTapTimeout() >> 16 drops the low 16 bits, and View.getDefaultSize(0, 0) returns
        // 0, so the length is 9.
        int firstOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
        int firstLength = View.getDefaultSize(0, 0) + 9;
        char firstSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 9670);
        Object[] firstOut = new Object[1];
        decodeStrings(firstOffset, firstLength, firstSeed, firstOut);
        firstKey = ((String) firstOut[0]).intern();
        int secondOffset = Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length is 13 plus the sign of the timeout, so a positive timeout gives 14.
        int secondLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13;
        // lastIndexOf on empty text returns -1, so the seed is 28945.
        char secondSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28946);
        Object[] secondOut = new Object[1];
        decodeStrings(secondOffset, secondLength, secondSeed, secondOut);
        secondKey = ((String) secondOut[0]).intern();
        int step = offsetA + 85;
        offsetB = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores both references as given, with no checks; either may be null.
     */
    public TokenPair2(String firstJsonString, String secondJsonString) {
        this.first = firstJsonString;
        this.second = secondJsonString;
    }

    @Override
    public boolean equals(Object o) {
        int remainder = 2 % 2;
        int step = offsetA + 125;
        int counter = step % 128;
        offsetB = counter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this)
            return true;
        if (!(o instanceof TokenPair2)) {
            counter += 109;
            offsetA = counter % 128;
            int parity = counter % 2;
            return false;
        }
        TokenPair2 other = (TokenPair2) o;
        // canEqual is called on the other object, so a subclass that overrides it can refuse a
        // plain TokenPair2 and keep equals symmetric.
        if (!other.canEqual(this))
            return false;
        String first$first = first;
        String other$first = other.first;
        // A null first field matches only a null field in the other object.
        if (first$first == null) {
            int nullStep = offsetA + 105;
            offsetB = nullStep % 128;
            if (nullStep % 2 == 0) {
                throw null;
            }
            if (other$first != null)
                return false;
        } else if (!first$first.equals(other$first))
            return false;
        String first$second = second;
        String other$second = other.second;
        // For the second field, a match returns true directly, and every other path falls through
        // to the final false.
        if (first$second == null) {
            if (other$second == null)
                return true;
            int nullStep = offsetA + 111;
            offsetB = nullStep % 128;
            int parity = nullStep % 2;
        } else if (first$second.equals(other$second))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        int remainder = 2 % 2;
        int step = offsetA + 17;
        int counter = step % 128;
        offsetB = counter;
        int parity = step % 2;
        String $first = first;
        // 43 stands in for a null field's hash, and 59 is the multiplier.
        int nullHash = 43;
        int firstHash;
        if ($first == null) {
            counter += 121;
            offsetA = counter % 128;
            int nullParity = counter % 2;
            firstHash = 43;
        } else {
            firstHash = $first.hashCode();
        }
        // This is 1*59 + firstHash. With both fields null: 43 + 59 = 102, then 102*59 + 43 = 6061.
        int result = firstHash + 59;
        String $second = second;
        result = result * 59 + ($second != null ? $second.hashCode() : nullHash);
        int endStep = offsetA + 89;
        offsetB = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    /**
     * Checks only the type; equals does the field comparison.
     */
    protected boolean canEqual(Object other) {
        int remainder = 2 % 2;
        final int step = offsetA + 85;
        offsetB = step % 128;
        int parity = step % 2;
        boolean z = other instanceof TokenPair2;
        int check = offsetA + 111;
        offsetB = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int remainder = 2 % 2;
        // JSONObject.put returns the same object, so withFirst and withSecond are this one object.
        JSONObject object = new JSONObject();
        int firstOffset = TextUtils.getOffsetAfter("", 0);
        // getMirror('0') is 48, so this key is 14 chars long.
        int firstLength = 62 - android.text.AndroidCharacter.getMirror('0');
        char firstSeed = (char) (28944 - MotionEvent.axisFromString(""));
        Object[] firstOut = new Object[1];
        decodeStrings(firstOffset, firstLength, firstSeed, firstOut);
        // JSONObject.put with a null value removes the key, so a null field is left out of the
        // output.
        JSONObject withFirst = object.put(((String) firstOut[0]).intern(), first);
        // getPackedPositionChild(0L) is -1 because 0 is not a packed child position, so this key
        // starts at offset 14.
        int secondOffset = ExpandableListView.getPackedPositionChild(0L) + 15;
        // lastIndexOf on empty text is -1, so the length is 9.
        int secondLength = 8 - TextUtils.lastIndexOf("", '0');
        char secondSeed = (char) (TextUtils.indexOf("", "", 0, 0) + 9670);
        Object[] secondOut = new Object[1];
        decodeStrings(secondOffset, secondLength, secondSeed, secondOut);
        JSONObject withSecond = withFirst.put(((String) secondOut[0]).intern(), second);
        int step = offsetA + 57;
        offsetB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return withSecond;
    }

    // Decodes chars from charTable through reflectively resolved, cached helper methods.
    private static void decodeStrings(final int randomIndex, final int length,
                                      final char orderSeparator, final Object[] output) {
        try {
            int remainder = 2 % 2;
            CharCursor cursor = new CharCursor();
            // Decoding takes two passes: the first fills these longs, and the second narrows them
            // to chars.
            long[] values = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                // Once every position has a value, the second pass starts over at 0 and keeps the
                // low 16 bits of each long.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    int copyStep = seedA + 51;
                    seedB = copyStep % 128;
                    int copyParity = copyStep % 2;
                    while (true) {
                        if (cursor.position >= length) {
                            output[0] = new String(chars);
                            return;
                        }
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // This is the same cache key as the advance call in the first pass, so
                            // one lookup serves both passes.
                            Object method = MethodCache.methods.get(-1551388014);
                            if (method == null) {
                                Class target = (Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 28634), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 992,
                                        10 - Gravity.getAbsoluteGravity(0, 0));
                                byte start = (byte) -1;
                                byte next = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                buildString(start, next, (byte) next, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only after a helper failure; success returns above, and error
                    // carries the failure to the rethrow below.
                    break;
                }
                int step = seedB + 55;
                seedA = step % 128;
                int parity = step % 2;
                int index = cursor.position;
                // The slice randomIndex..randomIndex+length-1 must lie inside charTable.
                char encoded = charTable[randomIndex + cursor.position];
                long rawValue;
                try {
                    Object[] args = {(int) encoded};
                    // The first helper maps the raw char to a long and is cached under
                    // -1125300649.
                    Object method = MethodCache.methods.get(-1125300649);
                    if (method == null) {
                        char classKey = (char) (30053 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class target = (Class) MethodCache.loadClass(classKey,
                                1527
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (android.os.Process.myTid() >> 22) + 10);
                        byte start = (byte) -1;
                        // encodedData's length is narrowed to a byte and passed as buildString's
                        // operation argument.
                        byte size = (byte) encodedData.length;
                        Object[] nameOut = new Object[1];
                        buildString(start, (byte) (start + 1), size, nameOut);
                        method = target.getMethod((String) nameOut[0], int.class);
                        MethodCache.methods.put(-1125300649, method);
                    }
                    rawValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = cursor.position;
                long seed = keyLong;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    // The second helper gets (rawValue, position, keyLong, orderSeparator), so the
                    // same char decodes differently at each position.
                    args[3] = (int) orderSeparator;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = rawValue;
                    Object method = MethodCache.methods.get(422317177);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) MethodCache.loadClass((char) (61486
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                642 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                KeyEvent.normalizeMetaState(0) + 42);
                        byte start = (byte) -1;
                        byte next = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        buildString(start, next, (byte) (next + 3), nameOut);
                        method = target.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The index was captured before the advance call, so the value lands at the
                // position it was decoded for.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.methods.get(-1551388014);
                    if (method == null) {
                        Class target = (Class) MethodCache.loadClass((char) (28633
                                - View.getDefaultSize(0, 0)), 992 - Color.alpha(0),
                                10 - TextUtils.getCapsMode("", 0, 0));
                        byte start = (byte) -1;
                        byte next = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        buildString(start, next, (byte) next, nameOut);
                        method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                        MethodCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the cursor moves, control goes back to the length check at the top.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // The cause of an InvocationTargetException is the helper's own exception; it is
            // thrown in place of the wrapper when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Also sets keyLong, which the second decode helper needs.
     */
    static void initCharTable() {
        charTable = new char[]{};
        keyLong = 2267499432937198296L;
    }

    /**
     * Returns 1 - 2*secondRand bytes. The first byte is 73 - 2*operation, and each later byte
     * subtracts the next encodedData entry, starting at index bRand+5 because dataIndex is
     * incremented before each read. Every caller passes secondRand 0, so only one byte is written;
     * an operation of 3 gives a start of 67.
     */
    private static void buildString(int bRand, short secondRand, byte operation, Object[] output) {
        int current = 73 - operation * 2;
        int doubled = secondRand * 2;
        byte[] array = encodedData;
        int dataIndex = bRand + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int i;
        // With no data table, the start value is negated and shifted by last.
        if (array == null) {
            current = -current + last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            dataIndex++;
            bytes[i] = (byte) current;
            if (i == last) {
                // The hibyte argument 0 maps each byte to a char from 0 to 255.
                output[0] = new String(bytes, 0);
                return;
            }
            byte delta = array[dataIndex];
            i++;
            current = -delta + current;
        }
    }

    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedSize = 98;
    }

    /**
     * Rethrows any throwable, including a checked one, without wrapping it and without a throws
     * clause at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
