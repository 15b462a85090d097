/*
 * CardData holds a card's expiry month and year as strings, writes them to and reads them from a
 * JSONObject through the JsonModel base, and formats the last day of that month as text. The JSON
 * keys and date patterns are not literals: each is built at run time by decryptString, which
 * slices the static char table, passes the chars through static methods found by reflection and
 * cached in ReflectionCache, then optionally rotates, reverses and shifts them. buildKey supplies
 * the names of those reflective methods from the static key bytes. The static initialiser fills
 * the key and char tables before any string is built, and nearly every method also steps the
 * shared static counters flowState and flowCounter.
 */
package payment;

import app.payment.LoopCounter;
import app.payment.ReflectionCache;
import app.payment.JsonModel;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CardData extends JsonModel implements Serializable {

    /**
     * Read by buildKey as a run of deltas added to its running value; when null, buildKey instead
     * adds its start index once before writing the first byte.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset;
    /**
     * Source of every string decryptString builds; it is run char by char through a reflective
     * helper and then sliced by the start and length in params.
     */
    private static char[] charTable;
    /**
     * Fixed so serialized forms stay readable while the instance fields (month, year) are
     * unchanged.
     */
    private static final long serialVersionUID = -3142936826991432613L;
    // Counters only mixed into the control flow of the string decoder
    private static int decodeState;
    private static int decodeCounter;
    // Counters only mixed into the control flow of the other members
    private static int flowState;
    private static int flowCounter;
    /**
     * Decoded once at class load and interned; the decode uses reverse set to true, while yearKey
     * uses false.
     */
    private static final String monthKey;
    private static final String yearKey;
    private String month;
    private String year;

    static {
        // Both tables must be set before the decryptString calls below, because decryptString
        // reads charTable and calls buildKey, which reads keyBytes.
        initKeyTables();
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        initCharTable();
        // decryptString returns nothing; it hands back its string through the one-slot out array,
        // which is read and cast right after.
        int[] monthParams = {};
        Object[] monthOut = new Object[1];
        decryptString(monthParams, true, "", monthOut);
        monthKey = ((String) monthOut[0]).intern();
        int[] yearParams = {};
        Object[] yearOut = new Object[1];
        decryptString(yearParams, false, "", yearOut);
        yearKey = ((String) yearOut[0]).intern();
        int step = flowState + 75;
        // The modulo keeps the counter in 0..127, so the repeated additions never overflow.
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        int step = flowCounter + 115;
        flowState = step % 128;
        int parity = step % 2;
        // Identity shortcut; it also makes an object equal to itself even when both fields are
        // null.
        if (o == this) {
            return true;
        }
        if (o instanceof CardData) {
            CardData other = (CardData) o;
            // canEqual is asked of the other object, so a subclass that narrows canEqual refuses
            // equality in both directions, not only when it is the receiver.
            if (!other.canEqual(this)) {
                int step2 = flowState + 99;
                flowCounter = step2 % 128;
                int parity2 = step2 % 2;
                return false;
            }
            String thisMonth = getMonth();
            String otherMonth = other.getMonth();
            // Null-safe comparison: two null months count as equal, exactly one null does not;
            // fields are read through the getters.
            if (thisMonth == null ? otherMonth != null : !thisMonth.equals(otherMonth)) {
                return false;
            }
            String thisYear = getYear();
            String otherYear = other.getYear();
            if (thisYear == null ? otherYear != null : !thisYear.equals(otherYear)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = flowCounter + 9;
        flowState = step % 128;
        int parity = step % 2;
        int yearHash = 43;
        String monthValue;
        int seed;
        int monthHash;
        // The seed depends on the parity of flowCounter plus 9, so it is 0 or 59 according to the
        // counter at call time.
        if (parity != 0) {
            monthValue = getMonth();
            seed = 0;
            if (monthValue != null) {
                monthHash = monthValue.hashCode();
            } else {
                monthHash = 43;
            }
        } else {
            monthValue = getMonth();
            seed = 59;
            if (monthValue != null) {
                monthHash = monthValue.hashCode();
            } else {
                monthHash = 43;
            }
        }
        int partial = seed + monthHash;
        String yearValue = getYear();
        int scaled = partial * 59;
        if (yearValue == null) {
            int step2 = flowState + 117;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        } else {
            yearHash = yearValue.hashCode();
        }
        // Result is (seed + monthHash) * 59 + yearHash; with both fields null it is (59 + 43) * 59
        // + 43 = 6061 when the seed is 59, and 43 * 59 + 43 = 2580 when it is 0.
        return scaled + yearHash;
    }

    protected boolean canEqual(Object o) {
        int zero = 2 % 2;
        int step = flowState + 85;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        // Plain type test; the counter lines around it do not change the answer.
        boolean result = o instanceof CardData;
        int step2 = counter + 119;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    /**
     * Used when the fields are filled later through withJsonObject or the setters.
     */
    public CardData() {}

    /**
     * Stores the strings as given, without checking that they are numeric.
     */
    public CardData(String month, String year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        // A fresh object each call; put returns the same JSONObject, so withMonth and withYear are
        // that one object.
        JSONObject json = new JSONObject();
        int[] monthParams = {};
        Object[] monthOut = new Object[1];
        decryptString(monthParams, true, "", monthOut);
        // The key is decoded again on each call rather than taken from monthKey; a null month
        // means JSONObject.put leaves no entry for that key.
        JSONObject withMonth = json.put(((String) monthOut[0]).intern(), month);
        int[] yearParams = {};
        Object[] yearOut = new Object[1];
        decryptString(yearParams, false, "", yearOut);
        JSONObject withYear = withMonth.put(((String) yearOut[0]).intern(), year);
        int step = flowCounter + 121;
        flowState = step % 128;
        int parity = step % 2;
        return withYear;
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int zero = 2 % 2;
        int step = flowState + 121;
        flowCounter = step % 128;
        Object yearKeyValue;
        if (step % 2 == 0) {
            // The base handles json first, so the getStringValue lookups below run after it.
            super.withJsonObject(json);
            int[] monthParams = {};
            Object[] monthOut = new Object[1];
            decryptString(monthParams, true, "", monthOut);
            month = getStringValue(((String) monthOut[0]).intern());
            int[] yearParams = {};
            Object[] yearOut = new Object[1];
            decryptString(yearParams, true, "", yearOut);
            yearKeyValue = yearOut[0];
        } else {
            super.withJsonObject(json);
            int[] monthParams = {};
            Object[] monthOut = new Object[1];
            decryptString(monthParams, true, "", monthOut);
            month = getStringValue(((String) monthOut[0]).intern());
            int[] yearParams = {};
            Object[] yearOut = new Object[1];
            decryptString(yearParams, false, "", yearOut);
            yearKeyValue = yearOut[0];
        }
        // Each field is replaced outright, so a key that getStringValue does not resolve
        // overwrites any earlier value with whatever it returns.
        year = getStringValue(((String) yearKeyValue).intern());
        return this;
    }

    // Formats the last day of the stored month and year
    public String formatExpiry() {
        int zero = 2 % 2;
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the time-of-day and other fields; without it the formatted value would
        // carry the current time.
        calendar.clear();
        // Calendar fields 2, 1 and 5 are MONTH, YEAR and DAY_OF_MONTH; MONTH counts from 0, so the
        // stored month "2" becomes 1. Integer.parseInt throws NumberFormatException on a null or
        // non-numeric month or year.
        calendar.set(2, Integer.parseInt(getMonth()) - 1);
        calendar.set(1, Integer.parseInt(getYear()));
        // Month and year must be set first because the maximum depends on them: month "2" gives 29
        // in a leap year and 28 otherwise.
        calendar.set(5, calendar.getActualMaximum(5));
        int[] formatParams = {};
        Object[] formatOut = new Object[1];
        decryptString(formatParams, false, "", formatOut);
        String pattern = ((String) formatOut[0]).intern();
        // SimpleDateFormat uses the default locale and time zone, so month names or similar text
        // follow device settings.
        String formatted = new SimpleDateFormat(pattern).format(calendar.getTime());
        int step = flowCounter + 97;
        flowState = step % 128;
        int parity = step % 2;
        return formatted;
    }

    // Same as formatExpiry, with the other date pattern
    public String formatExpiryAlternate() {
        int zero = 2 % 2;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2, Integer.parseInt(getMonth()) - 1);
        calendar.set(1, Integer.parseInt(getYear()));
        calendar.set(5, calendar.getActualMaximum(5));
        int[] formatParams = {};
        Object[] formatOut = new Object[1];
        decryptString(formatParams, true, "", formatOut);
        String pattern = ((String) formatOut[0]).intern();
        String formatted = new SimpleDateFormat(pattern).format(calendar.getTime());
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formatted;
    }

    public String getMonth() {
        // Reads the field after stepping the counters; equals, hashCode and both format methods go
        // through this getter.
        int zero = 2 % 2;
        int step = flowCounter + 35;
        int counter = flowState = step % 128;
        int parity = step % 2;
        String value = month;
        int step2 = counter + 19;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    public void setMonth(String value) {
        int zero = 2 % 2;
        int step = flowState + 41;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        month = value;
        int step2 = counter + 115;
        flowState = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 80 / 0;
        }
    }

    /**
     * The counter steps run before and after the read, so each call leaves flowCounter and
     * flowState changed.
     */
    public String getYear() {
        int zero = 2 % 2;
        int step = flowCounter + 63;
        int counter = step % 128;
        flowState = counter;
        if (step % 2 != 0) {
            throw null;
        }
        String value = year;
        counter += 47;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 22 / 0;
        }
        return value;
    }

    public void setYear(String value) {
        int zero = 2 % 2;
        int state = CardData.flowState;
        int step = state + 17;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            year = value;
            ((Object) null).hashCode();
            throw null;
        }
        year = value;
        state += 101;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a string from the char table: optional per-char masking, rotation, reversal and shift
    private static void decryptString(int[] params, boolean reverse, String mask, Object[] out) {
        // Every Throwable, checked or not, ends in the catch at the bottom and leaves through
        // rethrow, so the method declares no exceptions.
        try {
            Object maskData = mask;
            int zero = 2 % 2;
            int step = decodeState + 79;
            decodeCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 90 / 0;
                if (mask != null) {
                    maskData = mask.getBytes("");
                }
            } else if (mask != null) {
                maskData = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskData;
            LoopCounter counter = new LoopCounter();
            // params carries four ints in fixed order: start index into the table, output length,
            // amount subtracted from each char, and left-rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = CardData.charTable;
            Throwable failure;
            decode: {
                // A null table skips this pass and the raw charTable is sliced directly.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char ch = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // The Method is cached in ReflectionCache.methods under a fixed int
                            // key, so the reflective lookup runs only on the first call.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                // The arguments come from platform calls on empty or zero input:
                                // TextUtils.indexOf("", '0') returns -1, so the first is (char) 0,
                                // and the other two come to 32 and 16.
                                method = ((Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0', 0, 0) + 33,
                                        16 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaving the labelled block skips the rest of the decode and goes to
                            // the cause unwrapping after it.
                            break decode;
                        }
                        decodedTable[i] = charValue;
                    }
                    int step2 = decodeState + 11;
                    decodeCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Takes chars start through start + length - 1; a range past the table end makes
                // arraycopy throw.
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    counter.index = 0;
                    char previous = '\0';
                    while (counter.index < length) {
                        // A mask byte of 1 selects one helper and any other value selects a
                        // second; both get the current char and the previous output char, so each
                        // output depends on the one before it, starting from the char with code 0.
                        if (maskBytes[counter.index] == 1) {
                            int position = counter.index;
                            char current = chars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Order matters for the call: args[0] is the current char, args[1]
                                // the previous output char.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    char classKey = (char) Color.green(0);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class helperClass = (Class) ReflectionCache.loadClass(classKey,
                                            1324 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                            8 - Drawable.resolveOpacity(0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    Object[] nameOut = new Object[1];
                                    // The third seed of 0, 1 and 2 gives the three helpers
                                    // different method names.
                                    buildKey(zeroByte, zeroByteCopy, (byte) zeroByteCopy, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                            int step2 = decodeState + 109;
                            decodeCounter = step2 % 128;
                            int parity2 = step2 % 2;
                        } else {
                            int position = counter.index;
                            char current = chars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) KeyEvent.normalizeMetaState(0);
                                    int classIndex = TextUtils.indexOf("", "") + 1021;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19);
                                    byte zeroByte = (byte) 0;
                                    byte zeroByteCopy = (byte) zeroByte;
                                    Object[] nameOut = new Object[1];
                                    // Same name scheme as above with the third seed 1.
                                    buildKey(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 1), nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // The output char, not the input char, is carried to the next step.
                        previous = masked[counter.index];
                        // This helper gets the LoopCounter as both arguments; nothing else in this
                        // loop changes counter.index, so the loop ends only if this call advances
                        // it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                long uptime = SystemClock.uptimeMillis();
                                Class helperClass = (Class) ReflectionCache.loadClass((char) ((uptime
                                        < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                                        1012 - View.MeasureSpec.getSize(0), (android.os.Process.myTid() >> 22) + 9);
                                byte zeroByte = (byte) 0;
                                byte zeroByteCopy = (byte) zeroByte;
                                Object[] nameOut = new Object[1];
                                buildKey(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 2), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                int index;
                // Left rotation: with length 5 and rotation 2, split is 3, copy[0..1] moves to the
                // last two slots and copy[2..4] to the front, so abcde becomes cdeab. A rotation
                // larger than length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                // Reversal runs after rotation, so the two do not commute: rotating then reversing
                // differs from reversing then rotating.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        counter.index = index;
                        if (counter.index >= length) {
                            break;
                        }
                        reversed[counter.index] = chars[length - counter.index - 1];
                        index = counter.index + 1;
                    }
                    chars = reversed;
                }
                // Each char is lowered by params[2], e.g. code 100 with a shift of 3 becomes 97; a
                // shift of 0 or less leaves the chars unchanged.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        counter.index = next;
                        if (counter.index >= length) {
                            break;
                        }
                        chars[counter.index] = (char) (chars[counter.index] - params[2]);
                        next = counter.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap errors in InvocationTargetException; throwing the cause lets
            // the caller see the exception raised inside the helper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initCharTable() {
        // Sets the table decryptString slices; it must run before the first decode.
        charTable = new char[]{};
    }

    // Builds a reflective method name from the key bytes
    private static void buildKey(byte base, byte lengthSeed, short valueSeed, Object[] out) {
        // With all three arguments 0, value is 99, keyIndex 4 and size 1; the byte written is 99
        // minus valueSeed, so the three callers get 99, 98 and 97.
        int value = 99 - valueSeed;
        int keyIndex = base * 4 + 4;
        // size is 1 - 2 * lengthSeed, so a lengthSeed of 0 gives a one-byte name; the loop then
        // returns before reading keyBytes at all.
        int size = 1 - lengthSeed * 2;
        byte[] key = keyBytes;
        byte[] result = new byte[size];
        int position;
        if (key == null) {
            int previousIndex = keyIndex;
            position = 0;
            keyIndex++;
            value += previousIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == size) {
                // The String(byte[], int) constructor turns each byte into a char, using 0 as the
                // high byte of every char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = key[keyIndex];
            keyIndex++;
            value += delta;
        }
    }

    static void initKeyTables() {
        // Must run before any buildKey call that reads past the first byte.
        keyBytes = new byte[]{};
        keyOffset = 135;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler demands no throws
     * clause; the cast is erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
