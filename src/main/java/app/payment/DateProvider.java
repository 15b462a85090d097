/*
 * Supplies date helpers: the current time, a date shifted by whole months, a check that one date
 * falls no more than two or three days after another, formatting of second-based timestamps, and
 * parsing of strings against a list of patterns. The pattern strings and message texts are built
 * at class load by decodeString. decodeString reads a character table and calls methods that it
 * looks up by reflection and caches in ReflectCache, writing each result into a one-element array.
 * Every public entry point also advances the shared static counters controlCounter and
 * controlCounterNext, and several branches throw depending on their parity, so results depend on
 * call history as well as on arguments.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static-only holder; all state lives in static fields set up by the static initializer, which
 * must finish before any method is usable.
 */
public final class DateProvider {
    /**
     * Filled once in the static initializer from a decoded string; not used by the methods here.
     */
    public static final String PATTERN_LONG;
    public static final String PATTERN_SHORT;
    private static final int FORMAT_COUNT = 3;
    /**
     * Fixed-size list over the four formats built at load; parseDate tries them in list order,
     * while formatTimestamp only ever uses the first.
     */
    private static final List<SimpleDateFormat> FORMATS;
    /**
     * One second in milliseconds (1000), used to turn second-based timestamps into the millisecond
     * values that Date expects.
     */
    private static final long SECOND_MILLIS;
    /**
     * Always throws, so the class cannot be instantiated; the exception message comes from
     * decodeString like every other text here.
     */
    private DateProvider() {
        Object[] result = new Object[1];
        decodeString(KeyEvent.keyCodeFromString("") + 127, null, "", null, result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }
    /**
     * The three int arguments are ignored; only objArr is passed on, and calendarNow does not read
     * it either.
     */
    public static Object currentTime(Object[] objArr, int i, int i2, int i3) {
        return calendarNow(objArr);
    }
    private static Object calendarNow(Object[] objArr) {
        // Counters are kept modulo 128, so they stay in 0..127 however many calls are made.
        int step = controlCounter + 7;
        controlCounterNext = step % 128;
        // Calendar.getInstance() uses the default time zone and locale, and getTime() gives the
        // current instant.
        Date time = Calendar.getInstance().getTime();
        int next = controlCounterNext + 107;
        controlCounter = next % 128;
        // throw null raises a NullPointerException; for example, with controlCounter at 30 after
        // class load, step is 37 and next is 37 + 107 = 144, which is even, so the date is
        // returned and controlCounter becomes 16.
        if (next % 2 != 0) {
            throw null;
        }
        return time;
    }
    public static Date addMonths(int i) {
        int step = controlCounter + 19;
        controlCounterNext = step % 128;
        Calendar calendar = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so i months are added to now; a negative i moves back, and
        // Calendar clamps the day when the target month is shorter.
        calendar.add(2, i);
        Date time = calendar.getTime();
        int next = controlCounter + 67;
        controlCounterNext = next % 128;
        // Throws when the sum is even; for example, controlCounter 16 gives 16 + 67 = 83, which is
        // odd, so the date is returned.
        if (next % 2 == 0) {
            throw null;
        }
        return time;
    }
    /**
     * Returns true when candidate is not later than start plus a day window; a candidate before
     * start also counts as within.
     */
    public static boolean isWithinDays(Date start, Date candidate) {
        Calendar instance;
        int step = controlCounter + 53;
        controlCounterNext = step % 128;
        // The window length depends on counter parity: an even step adds two days and an odd step
        // adds three (field 5 is Calendar.DATE).
        if (step % 2 == 0) {
            instance = Calendar.getInstance();
            instance.setTime(start);
            instance.add(5, 2);
        } else {
            instance = Calendar.getInstance();
            instance.setTime(start);
            instance.add(5, 3);
        }
        // Uses !after, so equality counts as within; for example, with a start on Monday 10:00 and
        // a three-day window, a candidate on Thursday 10:00 gives true and one at 10:01 gives
        // false.
        boolean within = !candidate.after(instance.getTime());
        if (within) {
            int inner = controlCounter + 49;
            controlCounterNext = inner % 128;
        }
        int next = controlCounter + 35;
        controlCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return within;
    }
    /**
     * l is a count of seconds; a null argument fails on unboxing with a NullPointerException
     * before any formatting.
     */
    public static String formatTimestamp(Long l) throws ParseException {
        int step = controlCounter + 83;
        controlCounterNext = step % 128;
        Iterator<SimpleDateFormat> it = FORMATS.iterator();
        // FORMATS always holds four entries, so this branch is taken and the formatted string is
        // returned.
        if (it.hasNext()) {
            // Only the first format is used for output
            DateFormat next = it.next();
            // For example, l = 90 gives 90 000 ms; very large values wrap silently in the long
            // multiplication.
            long millis = l * SECOND_MILLIS;
            String formatted = next.format(new Date(millis));
            int after = controlCounterNext + 51;
            controlCounter = after % 128;
            return formatted;
        }
        // Builds the exception text as a decoded prefix, the raw value, and a decoded suffix.
        Object[] prefix = new Object[1];
        decodeString(Color.rgb(0, 0, 0) + 16777343, null, "", null, prefix);
        StringBuilder sb = new StringBuilder();
        sb.append(((String) prefix[0]).intern());
        sb.append(String.valueOf(l));
        Object[] suffix = new Object[1];
        decodeString(127 - KeyEvent.keyCodeFromString(""), null, "", null, suffix);
        sb.append(((String) suffix[0]).intern());
        throw new ParseException(sb.toString(), 0);
    }
    /**
     * Returns the first successful parse, or the current date when str is null or no pattern
     * accepts it.
     */
    public static Date parseDate(String str) {
        if (str != null) {
            int step = controlCounterNext + 3;
            controlCounter = step % 128;
            // An odd step raises a NullPointerException before any parsing is tried.
            if (step % 2 != 0) {
                FORMATS.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            Iterator<SimpleDateFormat> it = FORMATS.iterator();
            // DateFormat.parse(String) reads from the start and may ignore trailing text, so an
            // earlier pattern can accept input meant for a later one; the order of FORMATS
            // therefore decides the result.
            while (it.hasNext()) {
                int loop = controlCounterNext + 29;
                controlCounter = loop % 128;
                DateFormat next = it.next();
                try {
                    // A ParseException is swallowed so that the next pattern gets a chance.
                    return next.parse(str);
                } catch (ParseException unused) {
                }
            }
        }
        // Falls back to the current date when the input is missing or unparseable
        return (Date) currentTime(new Object[0], -919392091, 919392091, (int) System.currentTimeMillis());
    }
    /**
     * Same path as the parse fallback: the current instant through currentTime.
     */
    public static Date getCurrentDate() {
        return (Date) currentTime(new Object[0], -919392091, 919392091, (int) System.currentTimeMillis());
    }

    /**
     * When true, decodeString takes the byte-array path.
     */
    private static boolean decodeBytes;
    /**
     * Character table indexed by each code; it is remapped through a reflective call on every
     * decodeString run before use.
     */
    private static char[] alphabet;
    /**
     * Passed to a reflective method whose int result is subtracted from every decoded character.
     */
    private static int alphabetKey;
    /**
     * Checked only when decodeBytes is false: true selects the char-array path, false the
     * int-array path.
     */
    private static boolean decodeChars;
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int controlCounter;
    private static int controlCounterNext;
    /**
     * Read by decodeName as successive byte differences.
     */
    private static byte[] nameData;
    private static int nameSeed;
    static {
        // Must run before any decodeString call, because decodeString and decodeName read the
        // fields that these init methods assign.
        initCompletedSegments();
        // Resetting the counters here fixes the parity seen by the check at the end of this block.
        decodeCounter = 0;
        decodeCounterNext = 1;
        controlCounter = 0;
        controlCounterNext = 1;
        initFlags();
        Object[] longPattern = new Object[1];
        decodeString(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, "", null, longPattern);
        PATTERN_LONG = ((String) longPattern[0]).intern();
        Object[] shortPattern = new Object[1];
        decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "", null, shortPattern);
        PATTERN_SHORT = ((String) shortPattern[0]).intern();
        // Four formats, built with the default locale; index 0 is the one used for output by
        // formatTimestamp.
        SimpleDateFormat[] formats = new SimpleDateFormat[4];
        Object[] first = new Object[1];
        decodeString(View.MeasureSpec.getSize(0) + 127, null, "", null, first);
        formats[0] = new SimpleDateFormat(((String) first[0]).intern());
        Object[] second = new Object[1];
        decodeString(127 - KeyEvent.keyCodeFromString(""), null, "", null, second);
        formats[1] = new SimpleDateFormat(((String) second[0]).intern());
        Object[] third = new Object[1];
        decodeString(126 - TextUtils.indexOf("", '0', 0, 0), null, "", null, third);
        formats[2] = new SimpleDateFormat(((String) third[0]).intern());
        Object[] fourth = new Object[1];
        decodeString(127 - Color.blue(0), null, "", null, fourth);
        formats[3] = new SimpleDateFormat(((String) fourth[0]).intern());
        // Arrays.asList gives a fixed-size view backed by the array, so entries can be swapped but
        // the list cannot grow or shrink.
        FORMATS = Arrays.asList(formats);
        SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
        // With controlCounterNext at 1, step is 30, which is even, so class loading passes this
        // check.
        int step = controlCounterNext + 29;
        controlCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an encoded string into result[0].
    private static void decodeString(int offset, String chars, String bytes, int[] codes, Object[] result) {
        // Each code is read from the end of its array backwards, turned into a table index using
        // offset, and then has shift subtracted; for example, with length 3, out[0] comes from
        // code[2].
        try {
            Object raw = bytes;
            // The bytes argument, when present, becomes the byte codes for the byte path.
            if (bytes != null) {
                int tick = decodeCounterNext + 3;
                decodeCounter = tick % 128;
                raw = bytes.getBytes("");
            }
            byte[] byteCodes = (byte[]) raw;
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            Throwable error;
            decode: {
                // A null table skips the remapping and leaves table as null.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached under a fixed key, so the class load and name
                            // lookup happen only on the first call.
                            Object method = ReflectCache.methods.get(1253805066);
                            if (method == null) {
                                char classKey = (char) (6965 - (android.os.Process.myPid() >> 22));
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectCache.loadClass(classKey,
                                        878 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, same, (byte) same, name);
                                // The method is static with one int parameter, which is why it is
                                // invoked with a null receiver.
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int tick = decodeCounterNext + 117;
                        decodeCounter = tick % 128;
                    }
                    // The remapped copy replaces table only for this call; the alphabet field is
                    // not changed.
                    table = mapped;
                }
                int key = alphabetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectCache.methods.get(2064782890);
                    if (method == null) {
                        char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                        int classOffset = 313 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        double quartSec = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) ReflectCache.loadClass(classKey, classOffset,
                                29 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, same, (byte) (same + 1), name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectCache.methods.put(2064782890, method);
                    }
                    // Computed once per call and applied to every output character.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // Codes are added to offset here but subtracted from it on the other two paths.
                if (decodeBytes) {
                    cursor.length = byteCodes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    // The looked-up method advances cursor.index
                    while (cursor.index < cursor.length) {
                        int tick = decodeCounter + 7;
                        decodeCounterNext = tick % 128;
                        // The byte is read from the mirrored position, so output comes out
                        // reversed with respect to the input order.
                        out[cursor.index] = (char) (table[byteCodes[cursor.length - 1 - cursor.index] + offset]
                                - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            // The same cursor is passed as both arguments; the invoked method is
                            // the only thing that moves cursor.index, so the loop depends on it to
                            // end.
                            args[0] = cursor;
                            Object method = ReflectCache.methods.get(-686607222);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls = (Class) ReflectCache.loadClass((char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        TextUtils.getOffsetAfter("", 0) + 1212, TextUtils.indexOf("", '0', 0) + 11);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) nameData.length;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) zero, nameLength, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                // The int-code path advances the cursor locally instead of through reflection.
                if (!decodeChars) {
                    cursor.length = codes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        out[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset]
                                - shift);
                        cursor.index++;
                    }
                    result[0] = new String(out);
                    return;
                }
                // Char-code path, taken when decodeBytes is false and decodeChars is true.
                cursor.length = charCodes.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                // The looked-up method advances cursor.index
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(out);
                        return;
                    }
                    out[cursor.index] = (char) (table[charCodes[cursor.length - 1 - cursor.index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectCache.methods.get(-686607222);
                        if (method == null) {
                            char classKey = (char) (MotionEvent.axisFromString("") + 1);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class cls = (Class) ReflectCache.loadClass(classKey,
                                    1212 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                            byte zero = (byte) 0;
                            byte nameLength = (byte) nameData.length;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, nameLength, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                }
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions without declaring them, so callers see the original
            // type.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from nameData into result[0].
    private static void decodeName(byte first, byte half, byte base, Object[] result) {
        // The output has half * 2 + 1 bytes; the first is 111 - base, and each later byte
        // subtracts the next nameData entry starting at 4 - first * 4; with half = 0, nameData is
        // not read at all.
        int index = 4 - first * 4;
        int last = half * 2;
        byte[] data = nameData;
        int value = 111 - base;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (data == null) {
            value = index + -last;
            index++;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) sets each char to hibyte << 8 plus the unsigned byte,
                // so a hibyte of 0 maps each byte directly to a char in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            value += -data[index];
            index++;
        }
    }

    static void initCompletedSegments() {
        // Called first from the static initializer, so nameData is non-null by the time decodeName
        // runs.
        nameData = new byte[]{};
        nameSeed = 11;
    }

    static void initFlags() {
        alphabet = new char[]{};
        // With decodeBytes also true, decodeString always takes the byte path, because that flag
        // is checked first.
        decodeChars = true;
        alphabetKey = 1512733647;
        decodeBytes = true;
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
