/*
 * Holds two optional string values and maps them to and from a JSONObject, with null-safe equality
 * and hashing over both. The JSON key names are produced at runtime by decodeString from the
 * static keyChars and keySeed tables. Those tables are filled by initKeys and initChars in the
 * static block, so those calls must run before any key is decoded. decodeString finds its helper
 * methods by reflection, caching each Method in ReflectCache.cache, and decodeBytes builds the
 * helper method names. Each instance method also updates the static counters shiftA and shiftB,
 * which all instances share.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPair extends JsonModel implements Serializable {
    private static final long serialVersionUID = -8143986720362915018L;
    /**
     * Source of the step bytes that decodeBytes subtracts. It is null until initKeys replaces it
     * with the array decodeBytes then reads.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    private static int shiftA = 0;
    private static int shiftB = 1;
    /**
     * decodeString reads keyChars[offset + i] for each of its length positions, so offset + length
     * must not exceed this array's length or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged to the second reflective helper for every character, so it affects every
     * decoded key.
     */
    private static long keySeed;
    /**
     * Decoded once at class load and interned, so each holds the pooled canonical String instance.
     */
    private static final String KEY_FIRST;
    private static final String KEY_SECOND;
    static {
        initKeys();
        initChars();
        // The offset, length and seed for each key are built from platform calls whose results go
        // straight into decodeString. Changing any term changes which characters are read and
        // which string comes out.
        int firstOffset = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int firstLength = TextUtils.indexOf("", "", 0, 0) + 3;
        double quartSec = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char firstSeed = (char) (11816 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
        Object[] out = new Object[1];
        decodeString(firstOffset, firstLength, firstSeed, out);
        KEY_FIRST = ((String) out[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int secondOffset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int secondLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 3;
        char secondSeed = (char) (46743 - MotionEvent.axisFromString(""));
        Object[] out2 = new Object[1];
        decodeString(secondOffset, secondLength, secondSeed, out2);
        KEY_SECOND = ((String) out2[0]).intern();
        int next = shiftB + 23;
        shiftA = next % 128;
        int parity = next % 2;
    }


    /**
     * Written under the first decoded key by toJson and filled by loadFromJson; may be null.
     */
    private String first;



    /**
     * Written under the second decoded key by toJson and filled by loadFromJson; may be null.
     */
    private String second;



    /**
     * Delegates to loadFromJson, which fills this instance in place and returns it, so the result
     * is this same object rather than a new one.
     */
    @Override
    public JsonModel withJsonObject(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        int next = shiftB + 5;
        shiftA = next % 128;
        int parity = next % 2;
        JsonPair nvP = loadFromJson(object);
        int next2 = shiftA + 79;
        shiftB = next2 % 128;
        int parity2 = next2 % 2;
        return nvP;
    }


    /**
     * Stores the reference as given, with no null check or trimming; equals, hashCode and toJson
     * see the new value at once.
     */
    public void setFirst(String first) {
        int unused = 2 % 2;
        int next = shiftA + 119;
        int state = shiftB = next % 128;
        int parity = next % 2;
        this.first = first;
        int next2 = state + 1;
        shiftA = next2 % 128;
        int parity2 = next2 % 2;
    }


    /**
     * Stores the reference as given; a null here makes toJson leave the second key out.
     */
    public void setSecond(String second) {
        int unused = 2 % 2;
        int state = shiftB;
        int next = state + 117;
        shiftA = next % 128;
        int parity = next % 2;
        this.second = second;
        if (parity != 0) {
            int trap = 69 / 0;
        }
        state++;
        shiftA = state % 128;
        int parity2 = state % 2;
    }


    /**
     * Uses the canEqual pattern: the argument must be a JsonPair and must itself accept this
     * through canEqual. Both fields are then compared through their getters, where two nulls count
     * as equal and a null never equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int state = shiftB;
        int next = state + 35;
        int mod = next % 128;
        shiftA = mod;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this) {
            mod += 29;
            shiftB = mod % 128;
            int parity = mod % 2;
            return true;
        }
        if (!(o instanceof JsonPair)) {
            state += 7;
            shiftA = state % 128;
            if (state % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        JsonPair other = (JsonPair) o;
        // The other object's canEqual is asked, not this one's, so a subclass that narrows
        // canEqual can refuse a plain JsonPair and keep equality symmetric.
        if (other.canEqual(this)) {
            String thisFirst = getFirst();
            String otherFirst = other.getFirst();
            // For example, first null on both sides passes on to the second check, while null
            // against "x" returns false.
            if (thisFirst == null ? otherFirst != null : !thisFirst.equals(otherFirst)) {
                return false;
            }
            String thisSecond = getSecond();
            String otherSecond = other.getSecond();
            if (thisSecond == null ? otherSecond == null : thisSecond.equals(otherSecond)) {
                return true;
            }
            return false;
        }
        int next2 = shiftA + 69;
        shiftB = next2 % 128;
        int parity = next2 % 2;
        return false;
    }


    /**
     * Combines the two fields as (hash(first) + 59) * 59 + hash(second), with a null first
     * contributing 43. For first "a" (hash 97) and second "b" (hash 98) that gives (97 + 59) * 59
     * + 98 = 9302. The int arithmetic may wrap on overflow, which a hash tolerates.
     */
    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int next = shiftB + 93;
        shiftA = next % 128;
        int parity = next % 2;
        String first = getFirst();
        int secondHash = 43;
        int firstHash;
        if (first == null) {
            int next2 = shiftB + 59;
            shiftA = next2 % 128;
            int parity2 = next2 % 2;
            firstHash = 43;
        } else {
            firstHash = first.hashCode();
        }
        int combined = firstHash + 59;
        String second = getSecond();
        int scaled = combined * 59;
        if (second == null) {
            int next3 = shiftB + 115;
            shiftA = next3 % 128;
            if (next3 % 2 != 0) {
                secondHash = 90;
            }
        } else {
            secondHash = second.hashCode();
        }
        return scaled + secondHash;
    }

    /**
     * Reports whether obj is a JsonPair, false for null; equals calls it on the other object, not
     * on this one.
     */
    protected boolean canEqual(Object obj) {
        int unused = 2 % 2;
        int next = shiftA + 95;
        shiftB = next % 128;
        int parity = next % 2;
        boolean result = obj instanceof JsonPair;
        if (parity == 0) {
            throw null;
        }
        return result;
    }



    /**
     * Returns the stored reference unchanged, possibly null.
     */
    public String getFirst() {
        int unused = 2 % 2;
        int state = shiftA;
        int next = state + 75;
        shiftB = next % 128;
        int parity = next % 2;
        String first = this.first;
        int next2 = state + 13;
        shiftB = next2 % 128;
        int parity2 = next2 % 2;
        return first;
    }



    public String getSecond() {
        int unused = 2 % 2;
        int state = shiftB;
        int next = state + 23;
        shiftA = next % 128;
        int parity = next % 2;
        String second2 = this.second;
        int next2 = state + 63;
        shiftA = next2 % 128;
        int parity2 = next2 % 2;
        return second2;
    }


    /**
     * Builds a new JSONObject holding first and second under two keys decoded by decodeString on
     * each call. JSONObject.put with a null value removes the key, so a null field is simply
     * absent from the output.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        JSONObject object = new JSONObject();
        int firstOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        int firstLength = 3 - KeyEvent.keyCodeFromString("");
        char firstSeed = (char) (46744 - KeyEvent.normalizeMetaState(0));
        Object[] out = new Object[1];
        decodeString(firstOffset, firstLength, firstSeed, out);
        // put returns the same JSONObject, which lets the second put be chained on its result.
        JSONObject putOpt = object.put(((String) out[0]).intern(), first);
        int secondOffset = 2 - TextUtils.lastIndexOf("", '0', 0);
        int secondLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
        char secondSeed = (char) (Drawable.resolveOpacity(0, 0) + 11816);
        Object[] out2 = new Object[1];
        decodeString(secondOffset, secondLength, secondSeed, out2);
        JSONObject jsonObject = putOpt.put(((String) out2[0]).intern(), second);
        int next = shiftA + 71;
        shiftB = next % 128;
        int parity = next % 2;
        return jsonObject;
    }

    /**
     * Lets the superclass process the object first. Then it overwrites first and second in place
     * with getStringValue lookups under two decoded keys and returns this, not a copy.
     */
    public JsonPair loadFromJson(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        int next = shiftB + 83;
        shiftA = next % 128;
        int parity = next % 2;
        // Calls super directly because this.withJsonObject is overridden to call loadFromJson and
        // would recurse without end.
        super.withJsonObject(object);
        int firstOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        int firstLength = 3 - View.MeasureSpec.getMode(0);
        char firstSeed = (char) (46744 - Gravity.getAbsoluteGravity(0, 0));
        Object[] out = new Object[1];
        decodeString(firstOffset, firstLength, firstSeed, out);
        this.first = getStringValue(((String) out[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int secondOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
        int secondLength = View.resolveSizeAndState(0, 0, 0) + 3;
        char secondSeed = (char) (View.getDefaultSize(0, 0) + 11816);
        Object[] out2 = new Object[1];
        decodeString(secondOffset, secondLength, secondSeed, out2);
        this.second = getStringValue(((String) out2[0]).intern());
        int next2 = shiftA + 77;
        shiftB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    // Builds a string from keyBytes; the result is stored in out[0].
    private static void decodeBytes(byte base, short count, short index, Object[] out) {
        // The output holds 1 - count * 3 bytes, so count must be zero or negative; count 0 yields
        // one byte and returns before source is read. Each later byte is the previous value minus
        // the next byte of source, read upward from index * 2 + 4.
        int span = count * 3;
        byte[] source = keyBytes;
        int value = 73 - base * 2;
        int position = index * 2 + 4;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int current;
        if (source == null) {
            position++;
            value = -value + last;
            current = 0;
        } else {
            current = 0;
        }
        while (true) {
            bytes[current] = (byte) value;
            if (current == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char with the same low 8 bits.
                out[0] = new String(bytes, 0);
                return;
            }
            current++;
            byte step = source[position];
            position++;
            value = -step + value;
        }
    }

    /**
     * Sets the table decodeBytes reads; decodeString later takes keyOffset & 7 as the base for one
     * helper name.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 75;
    }
    /**
     * Sets the character table and seed that decodeString feeds through its reflective helpers.
     */
    static void initChars() {
        keyChars = new char[]{};
        keySeed = 8391397896661872261L;
    }

    // Decodes length chars of keyChars starting at offset via reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(int offset, int length, char seed, Object[] out) {
        try {
            int unused = 2 % 2;
            // holder.index is the loop counter for both passes. The loops never increment it
            // themselves and rely on the helper cached under -1551388014, which receives holder
            // twice, to move it forward.
            IndexHolder holder = new IndexHolder();
            long[] decoded = new long[length];
            holder.index = 0;
            Throwable error;
            // First pass: for each position it transforms keyChars[offset + i] with one helper,
            // then mixes that result with i, keySeed and seed through a second helper and stores
            // the long in decoded.
            while (true) {
                if (holder.index >= length) {
                    // Second pass narrows each long to a char, keeping only its low 16 bits, then
                    // builds the result String from the array.
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= length) {
                            String result = new String(chars);
                            int next = decodeStateB + 105;
                            decodeStateA = next % 128;
                            if (next % 2 != 0) {
                                int trap = 87 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // Each Method is resolved once: the class comes from
                            // ReflectCache.loadClass, the name from decodeBytes, and the Method is
                            // cached under a fixed int key so later calls skip the lookup.
                            Object method = ReflectCache.cache.get(-1551388014);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectCache.loadClass((char) ((cpuTime
                                        < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 28632),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 993,
                                        10 - View.combineMeasuredStates(0, 0));
                                byte base = (byte) 0;
                                byte count = (byte) base;
                                Object[] name = new Object[1];
                                decodeBytes(base, count, (byte) count, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectCache.cache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeStateA + 125;
                decodeStateB = next % 128;
                int parity = next % 2;
                int position = holder.index;
                char keyChar = keyChars[offset + holder.index];
                long keyCharProc;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectCache.cache.get(-1125300649);
                    if (method == null) {
                        Class type = (Class) ReflectCache.loadClass((char) (TextUtils.indexOf("",
                                '0', 0, 0) + 30054), TextUtils.lastIndexOf("", '0', 0) + 1528,
                                10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte base = (byte) keyBytes.length;
                        byte count = (byte) (base - 4);
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) count, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectCache.cache.put(-1125300649, method);
                    }
                    // Method.invoke boxes the primitive long return value, hence the cast to Long
                    // before unboxing.
                    keyCharProc = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // Widened to long to match the helper's long parameters, as getMethod above
                // requires.
                long index = holder.index;
                long seedValue = JsonPair.keySeed;
                long keySeedProc;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = seedValue;
                    args[1] = index;
                    args[0] = keyCharProc;
                    Object method = ReflectCache.cache.get(422317177);
                    if (method == null) {
                        Class type = (Class) ReflectCache.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                >> 16) + 61485), 642 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42);
                        byte base = (byte) (keyOffset & 7);
                        byte count = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) count, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectCache.cache.put(422317177, method);
                    }
                    keySeedProc = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                decoded[position] = keySeedProc;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = ReflectCache.cache.get(-1551388014);
                    if (method == null) {
                        Class type = (Class) ReflectCache.loadClass((char) (Gravity.getAbsoluteGravity(0,
                                0) + 28633), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 992,
                                10 - TextUtils.indexOf("", "", 0));
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) count, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectCache.cache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Any reflective failure breaks out of the loops with error set. Method.invoke wraps a
            // helper's own exception in InvocationTargetException, so the cause is rethrown in
            // preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows the Throwable as it is, checked or not, without declaring it, so callers
            // see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * The cast to the type parameter T is unchecked and erased, so the compiler accepts throwing a
     * checked exception here without a throws clause. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
