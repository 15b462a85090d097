/*
 * Holds paging state (enabled, visible and loaded flags, page count, page size, page index, offset
 * and limit) plus an optional extras map, and gives it value-based equals and hashCode over all of
 * these. Reading from JSON runs withJsonObject, then parseFields, which lets the superclass parse
 * first and then reads four of its own keys; writing runs toJson, which adds seven keys on top of
 * the superclass JSON. Each JSON key and toString label is built at run time by one of two static
 * decoders: decodeText works on char pairs and decipherInts on int pairs. Both look up their round
 * methods once by reflection and then reuse them from a shared cache. The static initializer runs
 * initSeed and initTables before its first decode, because the decoders read the tables those two
 * fill. Most methods also step the shared static counters docState and certState by fixed amounts
 * modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable directly, so only instance fields go into a serialized stream. The
 * static key tables, seed bytes and counters are never carried along; each process sets them up
 * again through its own static initializer.
 */
public class TokenBase extends JsonModel implements Serializable {
    /**
     * Byte table read by decodeBytes when a method name is longer than one character; only
     * initSeed assigns it.
     */
    private static byte[] seedBytes;
    /**
     * Starts at 0 and is then set to 188 by initSeed. decipherInts shifts it right by two (188 >>>
     * 2 = 47) to get the base byte for one method name.
     */
    private static int seedLength;
    /**
     * key0 to key3 are the 16-bit keys of decodeText. key0 and key2 are XORed with a 64-bit
     * constant and cut to a char inside each round; key1 and key3 go to the round method
     * unchanged.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    /**
     * Source of the round keys for decipherInts. Each entry is first mapped through a reflected
     * int-to-int method, and the block loop reads indices 0 to 17, so it needs at least 18
     * entries.
     */
    private static int[] keyInts;
    /**
     * Fixed so that serialized instances stay readable while the serialized field layout remains
     * compatible.
     */
    private static final long serialVersionUID = -7577273655100971526L;
    /**
     * slotA and slotB are stepped only by the two decoders, apart from docState and certState,
     * which the instance methods step.
     */
    private static int slotA;
    private static int slotB;
    /**
     * docState and certState are shared by all instances. An accessor adds a fixed odd step to one
     * of them, reduces the sum modulo 128 and stores it in the other. Starting from 0 or 1, both
     * stay within 0 to 127.
     */
    private static int docState;
    private static int certState;
    /**
     * The seven TAG_ constants are decoded once during class loading and interned, so equal
     * strings share one instance.
     */
    private static final String TAG_OPEN;
    private static final String TAG_CLOSE;
    private static final String TAG_SEP;
    private static final String TAG_ENABLED;
    private static final String TAG_LOADED;
    private static final String TAG_PAGE_COUNT;
    private static final String TAG_PAGE_SIZE;
    /**
     * Read from and written to JSON, compared in equals and folded into hashCode. It is protected,
     * so subclasses can set it directly without going through the counter-stepping setter.
     */
    protected int pageIndex;
    /**
     * parseFields sets this to 0 on every parse instead of reading it from JSON, although toJson
     * writes it out.
     */
    protected int offset;
    /**
     * Like offset: parseFields resets it to 0 rather than taking it from the incoming JSON, yet
     * toJson writes it.
     */
    protected int limit;
    /**
     * Written by toJson and printed by toString. parseFields does not read it, so it keeps its
     * current value across a parse.
     */
    protected boolean enabled;
    /**
     * Takes part in equals and hashCode only; parseFields, toJson and toString do not touch it.
     */
    protected boolean visible;
    /**
     * Read by parseFields, written by toJson, and compared and hashed like the other flags.
     */
    protected boolean loaded;
    protected int pageCount;
    /**
     * May be null: equals treats two null maps as equal, and hashCode uses 43 in place of a null
     * map's hash. It is not part of parseFields or toJson.
     */
    protected Map<String, Object> extras;
    /**
     * Read by parseFields, written by toJson, and also part of equals, hashCode and toString.
     */
    protected int pageSize;

    static {
        // The value set here is overwritten straight away by initSeed, so decipherInts only ever
        // sees the value initSeed assigns.
        seedLength = 0;
        // The seed bytes and the key tables must exist before the first decode call further down,
        // which is why both init methods run first.
        initSeed();
        // Starting values for the decoder counters and the accessor counters; from here on both
        // pairs stay in 0 to 127.
        slotA = 0;
        slotB = 1;
        docState = 0;
        certState = 1;
        // Fills keyInts and key0 to key3, which decipherInts and decodeText read on their first
        // call below.
        initTables();
        // View.getDefaultSize with size 0 and a zero (unspecified) measure spec returns 0, so the
        // first 26 decoded characters are kept.
        int length = View.getDefaultSize(0, 0) + 26;
        int[] data = {};
        Object[] out = new Object[1];
        // The decoder writes its result into out[0] instead of returning it, so each call gets its
        // own one-element array.
        decipherInts(length, data, out);
        TAG_OPEN = ((String) out[0]).intern();
        int length1 = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int[] data1 = {};
        Object[] out1 = new Object[1];
        decipherInts(length1, data1, out1);
        TAG_CLOSE = ((String) out1[0]).intern();
        // TextUtils.getOffsetBefore returns 0 for offset 0, which leaves a length of 28.
        int length2 = 28 - TextUtils.getOffsetBefore("", 0);
        int[] data2 = {};
        Object[] out2 = new Object[1];
        decipherInts(length2, data2, out2);
        TAG_SEP = ((String) out2[0]).intern();
        int length3 = 28 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out3 = new Object[1];
        decodeText(length3, "", out3);
        TAG_ENABLED = ((String) out3[0]).intern();
        // Group 0 packs to 0L, so the signum term below is 0 and length4 is 18.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int length4 = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int[] data3 = {};
        Object[] out4 = new Object[1];
        decipherInts(length4, data3, out4);
        TAG_LOADED = ((String) out4[0]).intern();
        // The empty needle is found at index 0 of the empty string, so 15 characters are kept.
        int length5 = TextUtils.indexOf("", "") + 15;
        int[] data4 = {};
        Object[] out5 = new Object[1];
        decipherInts(length5, data4, out5);
        TAG_PAGE_COUNT = ((String) out5[0]).intern();
        // lastIndexOf finds no '0' in an empty string and returns -1, so 16 characters are kept.
        int length6 = TextUtils.lastIndexOf("", '0', 0) + 17;
        Object[] out6 = new Object[1];
        decodeText(length6, "", out6);
        TAG_PAGE_SIZE = ((String) out6[0]).intern();
        // Last counter step of class loading: docState is still 0 here, so certState becomes 35.
        int step = docState + 35;
        certState = step % 128;
        int parity = step % 2;
    }

    /**
     * Compares two instances field by field in this order: enabled, visible, loaded, pageCount,
     * pageSize, pageIndex, offset, limit, then extras. Every field is read through its getter, so
     * each read also steps the shared counters.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int step = certState + 83;
        int next = step % 128;
        docState = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = true;
        // Identity short-cut: an object equals itself without any field being read.
        if (o == this) {
            next += 85;
            certState = next % 128;
            int parity = next % 2;
            return true;
        }
        // Anything that is not a TokenBase is unequal, and that includes null, since instanceof is
        // false for null.
        if (!(o instanceof TokenBase)) {
            return false;
        }
        TokenBase other = (TokenBase) o;
        // Calling the other object's canEqual with this lets a subclass that overrides canEqual
        // refuse equality with a plain TokenBase, which keeps equals symmetric across the class
        // hierarchy.
        if (other.canEqual(this)) {
            if (isEnabled() != other.isEnabled()) {
                return false;
            }
            if (isVisible() != other.isVisible()) {
                return false;
            }
            if (isLoaded() != other.isLoaded()) {
                int step1 = certState + 1;
                docState = step1 % 128;
                int parity = step1 % 2;
                return false;
            }
            if (getPageCount() != other.getPageCount()) {
                int step1 = certState + 65;
                docState = step1 % 128;
                return step1 % 2 != 0;
            }
            if (getPageSize() != other.getPageSize()) {
                return false;
            }
            if (getPageIndex() != other.getPageIndex()) {
                return false;
            }
            if (getOffset() != other.getOffset()) {
                return false;
            }
            if (getLimit() != other.getLimit()) {
                int step1 = docState + 31;
                certState = step1 % 128;
                return step1 % 2 != 0 ? false : result;
            }
            // The extras maps are compared null-safely: two nulls match, one null does not, and
            // otherwise Map.equals compares the entries.
            Map<String, Object> ownExtras = getExtras();
            Map<String, Object> otherExtras = other.getExtras();
            if (ownExtras == null ? otherExtras != null : !ownExtras.equals(otherExtras)) {
                return false;
            }
            return true;
        }
        int step1 = certState + 37;
        docState = step1 % 128;
        int parity = step1 % 2;
        return false;
    }

    /**
     * Combines the same fields as equals using the multiplier 59. A true flag counts as 79, a
     * false flag as 97, and a null extras map as 43.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        boolean enabledValue = isEnabled();
        int trueHash = 79;
        int enabledHash;
        if (enabledValue) {
            int step = docState + 61;
            certState = step % 128;
            int parity = step % 2;
            enabledHash = 79;
        } else {
            enabledHash = 97;
        }
        // Worked example: enabled is true, so enabledHash is 79 and the running value starts at 79
        // + 59 = 138. If visible is false it becomes 138 * 59 + 97 = 8239. Each later field is
        // added after another multiply by 59, wrapping silently on int overflow.
        int result = (((((((enabledHash + 59) * 59 + (!isVisible() ? 97 : 79)) * 59 + (!isLoaded() ? 97 : trueHash)) * 59
                + getPageCount()) * 59 + getPageSize()) * 59 + getPageIndex()) * 59 + getOffset()) * 59 + getLimit();
        Map<String, Object> extrasValue = getExtras();
        // The running value gets one more multiply by 59 before the extras hash is added, so
        // extras is the last term.
        int scaled = result * 59;
        int extrasHash;
        if (extrasValue == null) {
            int step = certState + 61;
            docState = step % 128;
            int parity = step % 2;
            extrasHash = 43;
        } else {
            extrasHash = extrasValue.hashCode();
        }
        return scaled + extrasHash;
    }

    /**
     * Returns true for a TokenBase or any subclass instance. A subclass with extra state can
     * override it to narrow which objects equals accepts.
     */
    protected boolean canEqual(Object o) {
        int i = 2 % 2;
        int cert = certState;
        int step = cert + 17;
        docState = step % 128;
        int parity = step % 2;
        boolean result = o instanceof TokenBase;
        if (parity != 0) {
            int crash = 49 / 0;
        }
        cert += 117;
        docState = cert % 128;
        int parity1 = cert % 2;
        return result;
    }

    /**
     * Fills this object from the given JSON through parseFields and returns the same instance,
     * typed as JsonModel to match the superclass signature.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int step = docState + 45;
        certState = step % 128;
        int parity = step % 2;
        TokenBase parsed = parseFields(jsonObject);
        int step1 = certState + 9;
        docState = step1 % 128;
        if (step1 % 2 != 0) {
            int crash = 21 / 0;
        }
        return parsed;
    }

    /**
     * Sets offset from the parity of docState + 67: 1 when the sum is even, 0 when it is odd. For
     * example, docState 0 gives 67, which is odd, so offset becomes 0.
     */
    public void resetOffset() {
        int i = 2 % 2;
        int step = docState + 67;
        certState = step % 128;
        this.offset = step % 2 == 0 ? 1 : 0;
    }

    /**
     * Updates offset by amount, choosing the operation by the parity of docState + 19. For
     * example, docState 0 gives 19, which is odd, so offset grows by amount.
     */
    public void addOffset(int amount) {
        int i = 2 % 2;
        int step = docState + 19;
        int next = step % 128;
        certState = next;
        this.offset = step % 2 == 0 ? this.offset / amount : this.offset + amount;
        next += 85;
        docState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets limit to 0 without any condition, stepping certState and then docState from it.
     */
    public void resetLimit() {
        int i = 2 % 2;
        int step = docState + 59;
        int next = certState = step % 128;
        int parity = step % 2;
        this.limit = 0;
        int step1 = next + 31;
        docState = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Adds one to limit only when docState + 51 is odd. For example, docState 0 gives 51, so limit
     * grows by one.
     */
    public void incrementLimit() {
        int i = 2 % 2;
        int doc = docState;
        int step = doc + 51;
        certState = step % 128;
        this.limit = step % 2 == 0 ? this.limit : this.limit + 1;
        doc += 109;
        certState = doc % 128;
        int parity = doc % 2;
    }

    /**
     * Checks no fields; its only work is stepping docState from certState.
     */
    public void validate() throws JSONException {
        int i = 2 % 2;
        int step = certState + 37;
        docState = step % 128;
        if (step % 2 != 0) {
            int crash = 54 / 0;
        }
    }

    /**
     * Reads loaded, pageCount, pageSize and pageIndex under decoded keys, sets offset and limit to
     * 0, and returns this so withJsonObject can hand it back.
     */
    public TokenBase parseFields(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int step = certState + 47;
        docState = step % 128;
        int parity = step % 2;
        // Lets the superclass fill the fields it holds before this class reads its own keys from
        // the same object.
        super.withJsonObject(jsonObject);
        // Color.argb(0, 0, 0, 0) is 0, so the loaded key keeps 15 characters.
        int length = Color.argb(0, 0, 0, 0) + 15;
        int[] data = {};
        Object[] out = new Object[1];
        decipherInts(length, data, out);
        // Each key is interned before the lookup, so repeated parses share one String per key.
        this.loaded = getBoolean(((String) out[0]).intern(), false);
        int length1 = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int[] data1 = {};
        Object[] out1 = new Object[1];
        decipherInts(length1, data1, out1);
        this.pageCount = getInt(((String) out1[0]).intern(), false);
        int length2 = View.getDefaultSize(0, 0) + 28;
        Object[] out2 = new Object[1];
        decodeText(length2, "", out2);
        this.pageSize = getInt(((String) out2[0]).intern(), false);
        // Assigned rather than parsed, so offset is always 0 after a parse, even when the JSON
        // holds an offset written by toJson.
        this.offset = 0;
        int length3 = Drawable.resolveOpacity(0, 0) + 28;
        int[] data2 = {};
        Object[] out3 = new Object[1];
        decipherInts(length3, data2, out3);
        this.pageIndex = getInt(((String) out3[0]).intern(), false);
        // limit is likewise set back to 0 on every parse.
        this.limit = 0;
        int step1 = certState + 123;
        docState = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Adds seven entries to the superclass JSON: enabled, loaded, pageCount, pageSize, offset,
     * pageIndex and limit, each under a key decoded at call time. JSONObject.put returns the same
     * object, so json through json7 all refer to one JSONObject.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int step = docState + 47;
        certState = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJson();
        // Process.myTid() shifted right by 22 is 0 for any thread id below 2^22, which gives 16
        // characters.
        int length = 16 - (android.os.Process.myTid() >> 22);
        Object[] out = new Object[1];
        decodeText(length, "", out);
        JSONObject json1 = json.put(((String) out[0]).intern(), this.enabled);
        int length1 = (ViewConfiguration.getTouchSlop() >> 8) + 15;
        int[] data = {};
        Object[] out1 = new Object[1];
        decipherInts(length1, data, out1);
        JSONObject json2 = json1.put(((String) out1[0]).intern(), this.loaded);
        // Gravity.getAbsoluteGravity(0, 0) is 0 because no relative bits are set, so 18 characters
        // are kept.
        int length2 = 18 - Gravity.getAbsoluteGravity(0, 0);
        int[] data1 = {};
        Object[] out2 = new Object[1];
        decipherInts(length2, data1, out2);
        JSONObject json3 = json2.put(((String) out2[0]).intern(), this.pageCount);
        int length3 = View.combineMeasuredStates(0, 0) + 28;
        Object[] out3 = new Object[1];
        decodeText(length3, "", out3);
        JSONObject json4 = json3.put(((String) out3[0]).intern(), this.pageSize);
        // complexToFloat(0) is 0.0 and so is PointF.length(0, 0) below, so neither signum term
        // adds anything: the offset key keeps 26 characters and the pageIndex key keeps 28.
        float complexValue = TypedValue.complexToFloat(0);
        int length4 = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 26;
        int[] data2 = {};
        Object[] out4 = new Object[1];
        decipherInts(length4, data2, out4);
        JSONObject json5 = json4.put(((String) out4[0]).intern(), this.offset);
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        int length5 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 28;
        int[] data3 = {};
        Object[] out5 = new Object[1];
        decipherInts(length5, data3, out5);
        JSONObject json6 = json5.put(((String) out5[0]).intern(), this.pageIndex);
        // Scroll friction is positive, so its signum is 1 and the limit key keeps 26 characters.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length6 = 27 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int[] data4 = {};
        Object[] out6 = new Object[1];
        decipherInts(length6, data4, out6);
        JSONObject json7 = json6.put(((String) out6[0]).intern(), this.limit);
        int step1 = docState + 85;
        certState = step1 % 128;
        if (step1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return json7;
    }

    // Decrypts character pairs with 16 rounds of a TEA-like cipher whose round steps are resolved by reflection.
    private static void decodeText(int length, String source, Object[] out) {
        // Any failure, checked or not, leaves through sneakyThrow at the end, so callers see the
        // original exception type without a throws clause.
        try {
            int i = 2 % 2;
            int step = slotB + 121;
            int next = step % 128;
            slotA = next;
            int parity = step % 2;
            Object chars;
            // The source is read in pairs, the second at position + 1, so it needs an even number
            // of chars.
            if (source != null) {
                next += 119;
                slotB = next % 128;
                int parity1 = next % 2;
                chars = source.toCharArray();
                int step1 = slotB + 23;
                slotA = step1 % 128;
                int parity2 = step1 % 2;
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            // cursor.position is moved only by the reflected call after each pair, so the outer
            // loop ends only if that call advances it past the last pair.
            DecodeCursor cursor = new DecodeCursor();
            // decoded is as long as the input, and the final String keeps its first length chars,
            // so length must not exceed the input length.
            char[] decoded = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < input.length) {
                int step1 = slotB + 83;
                slotA = step1 % 128;
                int parity1 = step1 % 2;
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It goes
                // negative from the third round on (58224 - 2 * 40503 = -22782) and enters every
                // mix term.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        // Each round updates pair[1] from pair[0], then pair[0] from the new
                        // pair[1], so the two halves take turns.
                        if (round < 16) {
                            int step2 = slotB + 87;
                            slotA = step2 % 128;
                            int parity2 = step2 % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // Java precedence makes this (first + sum) ^ ((first << 4) + k), where
                            // k is the low 16 bits of key0 XOR the 64-bit constant. The value
                            // first >>> 5 and key1 go to the round method as separate arguments.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (key0 ^ 0x766971c927398f5dL);
                            int shifted = first >>> 5;
                            char roundKey = key1;
                            char newSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                // The round method is looked up once under id 22494216 and then
                                // taken from the shared cache. Both half-rounds use the same id,
                                // so whichever runs first fills the cache for the other.
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                            + 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 1021,
                                            19 - android.os.Process.getGidForName(""));
                                    byte nameSeed = (byte) 0;
                                    byte nameShift = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    // With count 0, decodeBytes builds a one-character method name
                                    // from nameSeed alone.
                                    decodeBytes(nameSeed, nameShift, (byte) nameShift, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                // Method.invoke returns the boxed char. An exception thrown inside
                                // the target arrives wrapped and is unwrapped further down.
                                newSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[1] = newSecond;
                            char carried = pair[0];
                            int mixed1 = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (key2 ^ 0x766971c927398f5dL);
                            int shifted1 = newSecond >>> 5;
                            char roundKey1 = key3;
                            char newFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey1;
                                args[2] = shifted1;
                                args[1] = mixed1;
                                args[0] = (int) carried;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    char typeKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(typeKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1020,
                                            20 - (android.os.Process.myTid() >> 22));
                                    byte nameSeed = (byte) 0;
                                    byte nameShift = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeBytes(nameSeed, nameShift, (byte) nameShift, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                newFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[0] = newFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is stored back at the same positions it was
                        // read from, so the output stays aligned with the input.
                        decoded[cursor.position] = pair[0];
                        decoded[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The cursor step is another cached reflective call, under its own id
                            // 842687319, with cursor passed as both arguments.
                            Object method = ReflectionCache.methods.get(842687319);
                            if (method == null) {
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass((char) ((degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 59548),
                                        -16776358 - Color.rgb(0, 0, 0), Gravity.getAbsoluteGravity(0, 0) + 10);
                                byte nameSeed = (byte) 2;
                                byte nameShift = (byte) (nameSeed - 2);
                                Object[] name = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) nameShift, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful step leaves the round loop so the outer loop can test
                            // the next pair; only a failure falls through to the rethrow below.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reflection wraps exceptions from the target in InvocationTargetException, so
                    // the cause is rethrown when there is one, which brings up the underlying
                    // error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the result, so the input may be longer than the
            // text it yields.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts pairs of 32-bit words with a 16-round Feistel cipher over the key table.
    private static void decipherInts(int length, int[] data, Object[] out) {
        // A failure in any reflected call breaks out of the labelled blocks, is unwrapped to its
        // cause if it has one, and leaves through sneakyThrow.
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int carries two chars, so decoded holds data.length * 2 chars. data must have
            // an even length because each block reads index and index + 1.
            char[] decoded = new char[data.length * 2];
            int[] keys = keyInts;
            Throwable error;
            failed: {
                // When keyInts is set, each key is passed through the reflected int-to-int method;
                // after that, keys is used only for its length.
                if (keys != null) {
                    int step = slotB + 115;
                    slotA = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Cached under id 1629655756 after the first lookup, so later keys and
                            // later calls skip the class load and the name building.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) ((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        1507 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                                byte nameShift = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 46, nameShift, (byte) nameShift, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // keyCount sizes roundKeys, and the arraycopy below needs sourceKeys to hold at
                // least keyCount entries.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The same mapping runs again on a fresh read of keyInts, and this second result
                // is what becomes the round keys.
                int[] sourceKeys = keyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int step = slotB + 95;
                        slotA = step % 128;
                        int parity = step % 2;
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                        0), TextUtils.getOffsetBefore("", 0) + 1507,
                                        10 - ExpandableListView.getPackedPositionType(0L));
                                byte nameShift = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 46, nameShift, (byte) nameShift, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mapped[k] = value;
                    }
                    sourceKeys = mapped;
                }
                // roundKeys is a separate copy, so changing its order for each block never touches
                // keyInts.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int step = slotA + 119;
                        slotB = step % 128;
                        int parity = step % 2;
                        // Each int is split into its high and low 16 bits and then put back
                        // together as left or right. For example, 0x00010002 gives the chars
                        // 0x0001 and 0x0002 and rebuilds to 0x00010002.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // roundKeys goes to reverseKeys before the rounds and again after them.
                        // Each block therefore starts from the same key order, provided that call
                        // reverses the array in place.
                        CipherState.reverseKeys(roundKeys);
                        int step1 = slotB + 69;
                        slotA = step1 % 128;
                        int parity1 = step1 % 2;
                        // Sixteen rounds: left is XORed with the round key, feistel derives a
                        // value from it, and the reflected call turns that value and state into
                        // the new right, while the old right becomes left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.feistel(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // Cached under id -1216112817. state fills three argument slots
                                // and the feistel output fills the second.
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                            0, 0) + 23951), KeyEvent.keyCodeFromString("") + 155,
                                            -16777193 - Color.rgb(0, 0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After the last round the halves are swapped back and XORed with keys 16
                        // and 17, which is why at least 18 round keys are needed.
                        int swapped = state.left;
                        state.left = state.right;
                        state.right = swapped;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        // For a block at index n the four chars land at 2n to 2n + 3, which fills
                        // decoded without gaps when the index steps by two per block.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // state.index changes only through this cached call under id
                            // 1602895181, so the block loop ends only if that call moves the index
                            // forward.
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                char typeKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 37547);
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(typeKey,
                                        263 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                // Once initSeed has run, this is 188 >>> 2 = 47.
                                byte nameSeed = (byte) (seedLength >>> 2);
                                byte nameShift = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) nameShift, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the index test for the next block; the labelled break
                            // above leaves only when a round fails.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached once the index is no longer below data.length; the first length
                    // chars of decoded become the result.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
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
     * Builds a string that starts and ends with a decoded separator. For each of enabled, loaded,
     * pageCount, pageSize, pageIndex, offset and limit it adds a decoded label, the value and the
     * separator; visible and extras are left out.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        // resolveSizeAndState(0, 0, 0) returns 0 in unspecified mode, so length is 1 and the
        // separator is the first decoded char of the two-int block.
        int length = View.resolveSizeAndState(0, 0, 0) + 1;
        int[] data = {893453106, 2018136043};
        Object[] out = new Object[1];
        decipherInts(length, data, out);
        String separator = ((String) out[0]).intern();
        int length1 = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out1 = new Object[1];
        decodeText(length1, "", out1);
        // Concatenation turns the boolean and int fields into text through String.valueOf, so
        // values print as true, false or decimal digits.
        String text = separator + ((String) out1[0]).intern() + this.enabled + separator;
        int length2 = 18 - TextUtils.indexOf("", "", 0, 0);
        int[] data1 = {};
        Object[] out2 = new Object[1];
        decipherInts(length2, data1, out2);
        String text1 = text + ((String) out2[0]).intern() + this.loaded + separator;
        int length3 = 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int[] data2 = {};
        Object[] out3 = new Object[1];
        decipherInts(length3, data2, out3);
        String text2 = text1 + ((String) out3[0]).intern() + this.pageCount + separator;
        // normalizeMetaState(0) is 0, so this label keeps 31 characters.
        int length4 = 31 - KeyEvent.normalizeMetaState(0);
        Object[] out4 = new Object[1];
        decodeText(length4, "", out4);
        String text3 = text2 + ((String) out4[0]).intern() + this.pageSize + separator;
        int length5 = 31 - View.resolveSize(0, 0);
        Object[] out5 = new Object[1];
        decodeText(length5, "", out5);
        String text4 = text3 + ((String) out5[0]).intern() + this.pageIndex + separator;
        int length6 = ExpandableListView.getPackedPositionType(0L) + 29;
        Object[] out6 = new Object[1];
        decodeText(length6, "", out6);
        String text5 = text4 + ((String) out6[0]).intern() + this.offset + separator;
        int length7 = 28 - TextUtils.lastIndexOf("", '0', 0, 0);
        int[] data3 = {};
        Object[] out7 = new Object[1];
        decipherInts(length7, data3, out7);
        String text6 = text5 + ((String) out7[0]).intern() + this.limit + separator;
        int step = docState + 11;
        certState = step % 128;
        int parity = step % 2;
        return text6;
    }

    /**
     * Returns the enabled flag; equals and hashCode read the flag through here, so each comparison
     * steps certState.
     */
    public boolean isEnabled() {
        int i = 2 % 2;
        int step = docState + 41;
        certState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.enabled;
    }

    /**
     * Stores the flag, then steps certState from docState and docState from certState.
     */
    public void setEnabled(boolean z) {
        int i = 2 % 2;
        int step = docState + 87;
        int next = certState = step % 128;
        int parity = step % 2;
        this.enabled = z;
        int step1 = next + 101;
        docState = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns visible, which only equals and hashCode use.
     */
    public boolean isVisible() {
        int i = 2 % 2;
        int step = docState + 41;
        certState = step % 128;
        int parity = step % 2;
        boolean z = this.visible;
        if (parity == 0) {
            int crash = 95 / 0;
        }
        return z;
    }

    public void setVisible(boolean z) {
        int i = 2 % 2;
        int step = docState + 1;
        certState = step % 128;
        if (step % 2 == 0) {
            this.visible = z;
            throw null;
        }
        this.visible = z;
    }

    public boolean isLoaded() {
        int i = 2 % 2;
        int doc = docState;
        int step = doc + 71;
        certState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        boolean z = this.loaded;
        doc += 107;
        certState = doc % 128;
        int parity = doc % 2;
        return z;
    }

    /**
     * Stores loaded, stepping docState from certState before and after.
     */
    public void setLoaded(boolean z) {
        int i = 2 % 2;
        int cert = certState;
        int step = cert + 109;
        docState = step % 128;
        if (step % 2 != 0) {
            this.loaded = z;
            int crash = 11 / 0;
        } else {
            this.loaded = z;
        }
        cert += 77;
        docState = cert % 128;
        if (cert % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns pageCount after stepping docState twice from the same certState reading.
     */
    public int getPageCount() {
        int i = 2 % 2;
        int cert = certState;
        int step = cert + 83;
        docState = step % 128;
        int parity = step % 2;
        int value = this.pageCount;
        int step1 = cert + 123;
        docState = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public void setPageCount(int value) {
        int i = 2 % 2;
        int step = certState + 101;
        docState = step % 128;
        if (step % 2 != 0) {
            this.pageCount = value;
            throw null;
        }
        this.pageCount = value;
    }

    public int getPageSize() {
        int i = 2 % 2;
        int doc = docState;
        int step = doc + 11;
        certState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int value = this.pageSize;
        doc += 27;
        certState = doc % 128;
        if (doc % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Stores pageSize; toJson and toString later read the field directly.
     */
    public void setPageSize(int value) {
        int i = 2 % 2;
        int step = certState + 33;
        docState = step % 128;
        if (step % 2 != 0) {
            this.pageSize = value;
            ((Object) null).hashCode();
            throw null;
        }
        this.pageSize = value;
    }

    public int getPageIndex() {
        int i = 2 % 2;
        int doc = docState;
        int step = doc + 83;
        certState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        int value = this.pageIndex;
        doc += 43;
        certState = doc % 128;
        int parity = doc % 2;
        return value;
    }

    public void setPageIndex(int value) {
        int i = 2 % 2;
        int step = certState + 109;
        int next = step % 128;
        docState = next;
        if (step % 2 != 0) {
            this.pageIndex = value;
            ((Object) null).hashCode();
            throw null;
        }
        this.pageIndex = value;
        next += 117;
        certState = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns offset after stepping certState from docState.
     */
    public int getOffset() {
        int i = 2 % 2;
        int step = docState + 51;
        certState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.offset;
    }

    /**
     * Stores offset. parseFields sets it back to 0, so any value set here lasts only until the
     * next parse.
     */
    public void setOffset(int value) {
        int i = 2 % 2;
        int step = docState + 61;
        int next = step % 128;
        certState = next;
        if (step % 2 == 0) {
            this.offset = value;
            throw null;
        }
        this.offset = value;
        next += 3;
        docState = next % 128;
        if (next % 2 != 0) {
            int crash = 44 / 0;
        }
    }

    public int getLimit() {
        int i = 2 % 2;
        int step = certState + 71;
        docState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.limit;
    }

    /**
     * Stores limit without any condition, stepping docState and then certState.
     */
    public void setLimit(int value) {
        int i = 2 % 2;
        int step = certState + 61;
        int next = docState = step % 128;
        int parity = step % 2;
        this.limit = value;
        int step1 = next + 19;
        certState = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller who changes it also changes
     * this object's equality and hash.
     */
    public Map<String, Object> getExtras() {
        int i = 2 % 2;
        int step = certState + 27;
        int next = docState = step % 128;
        int parity = step % 2;
        Map<String, Object> map = this.extras;
        int step1 = next + 31;
        certState = step1 % 128;
        int parity1 = step1 % 2;
        return map;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to the map show through
     * getExtras, equals and hashCode.
     */
    public void setExtras(Map<String, Object> map) {
        int i = 2 % 2;
        int cert = certState;
        int step = cert + 59;
        docState = step % 128;
        int parity = step % 2;
        this.extras = map;
        int step1 = cert + 117;
        docState = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Assigns keyInts and the four char keys; the static initializer calls it before its first
     * decode call.
     */
    static void initTables() {
        keyInts = new int[]{};
        key3 = '\ueb31';
        key0 = '\uc035';
        key1 = '\u2e7a';
        key2 = '\u8d92';
    }

    // Builds a method name from the seed bytes.
    private static void decodeBytes(short base, int shift, short count, Object[] out) {
        // The first char of the name is base + 66, and each later char adds the next seed byte to
        // the previous value.
        int value = base + 66;
        // count is scaled by 4, so each step of count below zero adds four bytes to the name.
        int scaled = count * 4;
        byte[] source = seedBytes;
        // index starts at 3 - shift * 3 and is incremented before each seed read, so with shift 0
        // the first seed byte read is seedBytes[4].
        int index = 3 - shift * 3;
        // The name holds 1 - count * 4 bytes and the loop ends when pos reaches last = -count * 4.
        // For example, count -1 gives five bytes and stops at pos 4, while count 0 gives a single
        // byte.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // With no seed table, value is reset to last + index, which the first write then stores.
        if (source == null) {
            value = last + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
                // same low eight bits; for example, the byte -1 becomes the char 0x00FF.
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            pos = nextPos;
        }
    }

    /**
     * Sets the seed table and seedLength. The static initializer runs it first, before initTables
     * and any decode call.
     */
    static void initSeed() {
        seedBytes = new byte[]{};
        seedLength = 188;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves exactly as it was, while the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
