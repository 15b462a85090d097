/*
 * Holds an integer index and a title and moves them to and from a JSONObject, on top of whatever
 * JsonModel writes and reads. toJson and readJson, which fromJson reaches, first let the
 * superclass handle its part. They then put or read the two fields under key strings that
 * decodeString rebuilds at run time from a numeric key, and the static initializer decodes the
 * same two keys once into KEY_TITLE and KEY_INDEX. decodeString runs each character through
 * methods found by reflection and cached in MethodCache, with decodeName supplying their names.
 * Every public accessor also steps two shared static counters, stateCounter and stateToggle.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable: readJson overwrites index and title in place, and the setters store any
 * value without checks.
 */
public class JsonRecord3 extends JsonModel {

    /**
     * Byte source for decodeName; initDecodeTable sets it to an empty array, and the static
     * initializer calls that before any decoding.
     */
    private static byte[] decodeTable = null;
    private static int tableSeed = 0;
    /**
     * Combined with a fixed constant and XORed into every value the first reflective call returns
     * in decodeString, so initXorKey must assign it before the first decodeString call.
     */
    private static long xorKey;
    /**
     * Step counters changed only inside decodeString; each update takes a sum modulo 128, so both
     * stay in 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Shared by every instance and every accessor; each update is a sum modulo 128, which keeps it
     * in 0 to 127. The fields are static and unsynchronized, so calls on different threads
     * interleave their updates.
     */
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Decoded once in the static initializer and interned; toJson and readJson decode the same
     * keys again per call instead of reading these constants.
     */
    private static final String KEY_TITLE;
    private static final String KEY_INDEX;
    private int index;
    private String title;

    @Override
    public JsonModel fromJson(JSONObject jSONObject) throws JSONException {
        int zero = 2 % 2;
        int next = stateToggle + 117;
        stateCounter = next % 128;
        int parity = next % 2;
        // readJson fills this object and returns this, so the caller gets the receiver back, not a
        // new record.
        JsonRecord3 record = readJson(jSONObject);
        int after = stateCounter + 47;
        stateToggle = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return record;
    }

    static {
        // The table and the XOR key are set up first because the decodeString calls below depend
        // on xorKey and, through decodeName, on decodeTable.
        initDecodeTable();
        decodeCounter = 0;
        decodeToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        initXorKey();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Sign of the CPU time plus 13596; for a positive time this is 13597, the title key that
        // toJson and readJson also compute.
        int titleKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13596;
        Object[] decodedTitle = new Object[1];
        decodeString(titleKey, "", decodedTitle);
        KEY_TITLE = ((String) decodedTitle[0]).intern();
        // For a fling velocity below 65536 the shift yields 0, so the key is 127, the same index
        // key toJson and readJson use.
        int indexKey = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] decodedIndex = new Object[1];
        decodeString(indexKey, "", decodedIndex);
        KEY_INDEX = ((String) decodedIndex[0]).intern();
        int next = stateCounter + 33;
        stateToggle = next % 128;
        int parity = next % 2;
    }

    /**
     * Assigns both fields directly without touching the static counters; title is stored without a
     * null check.
     */
    public JsonRecord3(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        int zero = 2 % 2;
        // Advances the shared counters in two chained steps, 11 and then 107, each reduced modulo
        // 128, around the read of index.
        int next = stateCounter + 11;
        int nextToggle = next % 128;
        stateToggle = nextToggle;
        if (next % 2 == 0) {
            throw null;
        }
        int result = index;
        nextToggle += 107;
        stateCounter = nextToggle % 128;
        int parity = nextToggle % 2;
        return result;
    }

    public void setIndex(int index) {
        int zero = 2 % 2;
        // The local copy shadows the static field, so 13 and 107 are each added to the same
        // starting value rather than chained; with a counter of 20 the toggle ends at 127.
        int stateCounter = JsonRecord3.stateCounter;
        int next = stateCounter + 13;
        stateToggle = next % 128;
        int parity = next % 2;
        this.index = index;
        int after = stateCounter + 107;
        stateToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public String getTitle() {
        int zero = 2 % 2;
        int next = stateToggle + 17;
        int nextCounter = next % 128;
        stateCounter = nextCounter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String result = title;
        nextCounter += 11;
        stateToggle = nextCounter % 128;
        int parity = nextCounter % 2;
        return result;
    }

    public void setTitle(String title) {
        int zero = 2 % 2;
        // As in setIndex, the shadowing local makes 67 and 113 both start from one stateToggle
        // value.
        int stateToggle = JsonRecord3.stateToggle;
        int next = stateToggle + 67;
        stateCounter = next % 128;
        int parity = next % 2;
        this.title = title;
        int after = stateToggle + 113;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        int next = stateToggle + 39;
        stateCounter = next % 128;
        int parity = next % 2;
        // The superclass entries are written first; JSONObject.put then replaces any value already
        // stored under the index or title key.
        JSONObject jSONObject = super.toJson();
        // makeMeasureSpec(0, 0) is 0, giving key 127 for the index name.
        int indexKey = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decodedIndex = new Object[1];
        decodeString(indexKey, "", decodedIndex);
        // JSONObject.put returns the same object, so withIndex and withTitle both refer to the
        // object built by super.toJson.
        JSONObject withIndex = jSONObject.put(((String) decodedIndex[0]).intern(), index);
        // getPackedPositionGroup(0L) is 0, giving key 13597 for the title name.
        int titleKey = ExpandableListView.getPackedPositionGroup(0L) + 13597;
        Object[] decodedTitle = new Object[1];
        decodeString(titleKey, "", decodedTitle);
        JSONObject withTitle = withIndex.put(((String) decodedTitle[0]).intern(), title);
        int after = stateCounter + 1;
        stateToggle = after % 128;
        if (after % 2 == 0) {
            int unused = 17 / 0;
        }
        return withTitle;
    }

    public JsonRecord3 readJson(JSONObject jSONObject) throws JSONException {
        int zero = 2 % 2;
        int next = stateToggle + 49;
        stateCounter = next % 128;
        int parity = next % 2;
        // JsonModel reads its own fields before the two fields of this class are read.
        super.fromJson(jSONObject);
        // Color.argb(0, 0, 0, 0) is 0, so the index key is 127, matching toJson.
        int indexKey = 127 - Color.argb(0, 0, 0, 0);
        Object[] decodedIndex = new Object[1];
        decodeString(indexKey, "", decodedIndex);
        // getInt is inherited from JsonModel, which decides what the false flag selects and what
        // happens when the key is absent.
        index = getInt(((String) decodedIndex[0]).intern(), false);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 13597, matching toJson.
        int titleKey = 13597 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] decodedTitle = new Object[1];
        decodeString(titleKey, "", decodedTitle);
        // The stored title is whatever the inherited getStringValue returns for the decoded key.
        title = getStringValue(((String) decodedTitle[0]).intern());
        int after = stateCounter + 5;
        stateToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return this;
    }

    // Decodes an obfuscated string via reflectively loaded helpers; the result is stored in os[0].
    private static void decodeString(int key, String s, Object[] os) {
        try {
            int zero = 2 % 2;
            Object chars;
            // A null s leaves chars null, and the later cs.length read throws a
            // NullPointerException that reaches the caller through rethrow.
            if (s != null) {
                int next = decodeCounter + 55;
                decodeToggle = next % 128;
                if (next % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                chars = s.toCharArray();
            } else {
                chars = s;
            }
            char[] cs = (char[]) chars;
            // The same DecodeState is passed to every reflective call, so any change those calls
            // make to key or position is seen by the loops here.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = cs.length;
            // The first pass stores one long per input character; the second pass narrows each to
            // a char.
            long[] ls = new long[length];
            state.position = 0;
            int next = decodeCounter + 27;
            decodeToggle = next % 128;
            int parity = next % 2;
            Throwable e;
            while (true) {
                // Once every character has a value, position is reset to 0 and the second pass
                // builds the result.
                if (state.position >= cs.length) {
                    char[] result = new char[length];
                    state.position = 0;
                    while (true) {
                        // state.position is never incremented in this method; each pass moves on
                        // only through the reflective call made for every element.
                        if (state.position >= cs.length) {
                            os[0] = new String(result);
                            return;
                        }
                        int step = decodeToggle + 77;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            result[state.position] = (char) (int) ls[state.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.cache.get(1716898901);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class decoderClass = (Class) MethodCache.loadClass((char) ((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                            1497 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            9 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte minusOne = (byte) (zeroByte - 1);
                                    Object[] name = new Object[1];
                                    decodeName(zeroByte, minusOne, (byte) -minusOne, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The double cast keeps the low 16 bits of the stored long as the
                        // character.
                        result[state.position] = (char) (int) ls[state.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Method objects are cached under a fixed id in MethodCache.cache, so
                            // loadClass, decodeName and getMethod run only on a cache miss.
                            Object method = MethodCache.cache.get(1716898901);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // For a positive timeout classChar is 0; currentThreadTimeMillis
                                // is never below -1, so the last argument is 11 minus 1, which is
                                // 10.
                                char classChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                int classId = 1497 - Color.argb(0, 0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class decoderClass = (Class) MethodCache.loadClass(classChar, classId,
                                        11
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte zeroByte = (byte) 0;
                                byte minusOne = (byte) (zeroByte - 1);
                                Object[] name = new Object[1];
                                decodeName(zeroByte, minusOne, (byte) -minusOne, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeCounter + 97;
                decodeToggle = step % 128;
                int stepParity = step % 2;
                int position = state.position;
                char c = cs[state.position];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = MethodCache.cache.get(1763821671);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // For a positive CPU time and a jump-tap timeout below 65536, the
                        // arguments are 28633, 992 and 10, since getCapsMode of an empty string is
                        // 0.
                        Class decoderClass = (Class) MethodCache.loadClass((char) ((elapsedCpuTime
                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28632),
                                TextUtils.getCapsMode("", 0, 0) + 992,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] name = new Object[1];
                        // Seed 0 here against 1 in the other lookups, so the two reflective
                        // methods are fetched under different names.
                        decodeName(zeroByte, minusOne, (byte) (minusOne + 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        MethodCache.cache.put(1763821671, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                // The value from the first reflective call is XORed with xorKey combined with a
                // fixed constant before it is stored.
                ls[position] = longValue ^ (xorKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(1716898901);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // AudioTrack.getMaxVolume() is 1.0 and Color.green(0) is 0, so with a
                        // positive zoom timeout the arguments are 0, 1497 and 10, as in the other
                        // lookups under this id.
                        Class decoderClass = (Class) MethodCache.loadClass((char) (1
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                1498 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                10 - Color.green(0));
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        Object[] name = new Object[1];
                        decodeName(zeroByte, minusOne, (byte) -minusOne, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue returns to the outer loop for the next character; a failed call
                    // falls through to break instead.
                    continue;
                } catch (Throwable thrown) {
                    e = thrown;
                }
                break;
            }
            // Reflection wraps an exception thrown inside the invoked method, so its cause is
            // thrown when present, otherwise the throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none; its return type
            // only satisfies the throw statement.
            throw rethrow(undeclared);
        }
    }

    static void initXorKey() {
        xorKey = -4879721322247435557L;
    }

    // Builds a method name from the decode table; the result is stored in os[0].
    private static void decodeName(short count, short offset, byte seed, Object[] os) {
        // Every call passes count 0, so last is 0, out holds one byte, and the loop stores value
        // and returns before any table entry is read. value starts at seed * 5 + 117.
        byte[] table = decodeTable;
        int last = count * 4;
        int tableIndex = offset + 4;
        int value = seed * 5 + 117;
        byte[] out = new byte[last + 1];
        int pos;
        // The null branch also folds tableIndex into value; initDecodeTable leaves the table
        // non-null, so the else branch runs.
        if (table == null) {
            pos = 0;
            value = -tableIndex + value;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            tableIndex++;
            if (pos == last) {
                // new String(byte[], int) uses the int as each char's high byte, here 0, so every
                // byte becomes a char from 0 to 255.
                os[0] = new String(out, 0);
                return;
            }
            pos++;
            // Each later byte is the previous value minus the next table entry, read from
            // tableIndex onward.
            value = -table[tableIndex] + value;
        }
    }

    /**
     * Called first in the static initializer, before any key string is decoded.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        tableSeed = 181;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
