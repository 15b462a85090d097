/*
 * Builds the JSON body of a request tagged with the MPA component identifier. The constructor
 * passes three of its strings plus that identifier to SatelliteBase and keeps the fourth as the
 * payload. toJson adds that payload to the superclass's JSON under a key computed at run time by
 * decodeString. decodeString reads the static tables from initTables, calls helper methods found
 * by reflection and cached in ReflectionCache.methods, and assembles characters as a running sum.
 * buildString makes the member names for those lookups from scrambleKey, so initScrambleKey and
 * initTables must run before any decoding, as the static block ensures.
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

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The decoding tables and counters are static and shared by every instance; only payload belongs
 * to each object.
 */
public class MpaRequest extends SatelliteBase {
    private static int initMarker;
    /**
     * Byte source that buildString subtracts from when a name runs past its first character; set
     * in initScrambleKey.
     */
    private static byte[] scrambleKey;
    /**
     * Value that toJson stores under the decoded key; fixed at construction.
     */
    private String payload;
    /**
     * XORed with a fixed long constant and added to offsets when decodeString locates table
     * entries.
     */
    private static int offsetKey;

    /**
     * Passed with lengthSeed to the length helper; its XORed form is also added to a table entry
     * to form the length.
     */
    private static int xorKey;

    /**
     * Byte table read downward by decodeString; when it is non-null it is preferred over
     * encodedShorts.
     */
    private static byte[] encodedBytes;

    /**
     * Passed to the reflective helper that yields each decoded string's first character.
     */
    private static int seedValue;

    /**
     * slotA and slotB are modulo-128 step counters advanced during decoding; their parity picks
     * between branches that do the same work.
     */
    private static int slotA;

    private static int slotB;

    /**
     * stateIndex and stateStep play the same role for the static block and toJson; stateStep stays
     * 1, so each update reduces 1 plus a literal modulo 128.
     */
    private static int stateIndex;

    /**
     * Key decoded once in the static block and interned; being final, it is assigned exactly once,
     * after the tables exist.
     */
    private static final String jsonKey;

    private static int stateStep;

    /**
     * Short table decodeString uses when encodedBytes is null.
     */
    private static short[] encodedShorts;
    static {
        // Must come first, since buildString, reached through decodeString below, reads
        // scrambleKey.
        initScrambleKey();
        // Counters start at fixed values, so their parity branches follow the same sequence after
        // every class load.
        slotA = 0;
        slotB = 1;
        stateIndex = 0;
        stateStep = 1;
        // Loads the keys and table that the decode call at the end of this block reads.
        initTables();
        // Each argument is a literal adjusted by a platform call; Color.alpha(0) is 0, so mask is
        // -68, the same value toJson computes.
        byte mask = (byte) (Color.alpha(0) - 68);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The ternary reduces the packed position to its sign, -1, 0 or 1, before it is
        // subtracted.
        int lengthSeed = -8 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        int offset = -765570953 - TextUtils.lastIndexOf("", '0', 0);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
        // subtracting it adds 16777216.
        int seed = 589514985 - Color.rgb(0, 0, 0);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        short addend = (short) (-74 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
        // decodeString reports its result through a one-element array rather than a return value.
        Object[] result = new Object[1];
        decodeString(mask, lengthSeed, offset, seed, addend, result);
        // intern makes equal decoded strings share one instance.
        jsonKey = ((String) result[0]).intern();
        // With stateStep 1, step is 98, so stateIndex becomes 98.
        int step = stateStep + 97;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unreachable = 60 / 0;
        }
    }

    /**
     * arg3 fills the superclass's fourth slot, after the MPA identifier, and arg4 becomes the
     * payload; none of them is checked here.
     */
    public MpaRequest(String arg1, String arg2, String arg3, String arg4) {
        super(arg1, arg2, ComponentIdentifier.MPA.getValue(), arg3);
        this.payload = arg4;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        // Counter bookkeeping only: with stateStep 1, stateIndex becomes 100 here and 42 after the
        // put.
        int step = stateStep + 99;
        stateIndex = step % 128;
        int parity = step % 2;
        // Starting from the superclass's JSON keeps its fields and adds the payload beside them.
        JSONObject object = super.toJson();
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, giving mask -68 again.
        byte mask = (byte) (-68 - View.resolveSize(0, 0));
        int lengthSeed = -8 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = -765570952 - ExpandableListView.getPackedPositionGroup(0L);
        int seed = 606292201 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Compares against -1 rather than 0, so any thread time of 0 or more yields 1 and addend
        // -75.
        short addend = (short) (-74 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        Object[] result;
        // decoded and result name the same array.
        Object[] decoded = result = new Object[1];
        decodeString(mask, lengthSeed, offset, seed, addend, result);
        // JSONObject.put returns the same object; a null payload removes the key instead of adding
        // it, and a null key throws JSONException.
        JSONObject updated = object.put(((String) decoded[0]).intern(), this.payload);
        int nextStep = stateStep + 41;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return updated;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte mask, int lengthSeed, int offset, int seed, short addend, Object[] out) {
        // Decoding runs inside the labeled block decode; a failed reflective lookup or call jumps
        // out with error set, and the code after the block rethrows it.
        try {
            int zero = 2 % 2;
            // state carries position, count and the previous and current characters between the
            // first-character helper and the loop below.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int key = xorKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // Each reflective method is looked up once per numeric id and cached; its
                    // class comes from ReflectionCache.loadClass and its name from buildString.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 379, Color.green(0) + 37);
                        byte nameLength = (byte) 0;
                        byte nameSeed = (byte) (nameLength + 1);
                        Object[] name = new Object[1];
                        buildString(nameLength, nameSeed, (byte) (nameSeed - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // A result of -1 selects table mode, where the real length is read from a
                    // table; any other value is used directly as the length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // When encodedBytes exists, a transformed copy is built by passing each byte
                    // through another cached helper.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = slotB + 97;
                        slotA = step % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        // Odd parity starts the copy at index 1, so element 0 of the copy stays
                        // zero.
                        if (step % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        while (index < count) {
                            int branch = slotB + 55;
                            slotA = branch % 128;
                            if (branch % 2 != 0) {
                                byte value = bytes[index];
                                byte decodedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(695859367);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class type = (Class) ReflectionCache.loadClass((char) ((uptime
                                                < 0L ? -1 : uptime == 0L ? 0 : 1) + 36096),
                                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                                + 1518,
                                                10 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                        byte nameLength = (byte) 0;
                                        byte nameSeed = (byte) (nameLength + 2);
                                        Object[] name = new Object[1];
                                        buildString(nameLength, nameSeed, (byte) (nameSeed - 2), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, method);
                                    }
                                    decodedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[index] = decodedValue;
                                continue;
                            }
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.loadClass((char) ((complexValue
                                            > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 36097),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 1517,
                                            -16777206 - Color.rgb(0, 0, 0));
                                    byte nameLength = (byte) 0;
                                    byte nameSeed = (byte) (nameLength + 2);
                                    Object[] name = new Object[1];
                                    buildString(nameLength, nameSeed, (byte) (nameSeed - 2), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                            index++;
                        }
                        // Only the local copy changes; encodedBytes keeps its stored contents.
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = slotA + 25;
                        slotB = step % 128;
                        int parity = step % 2;
                        // The length entry comes from encodedBytes at an index that the helper
                        // computes from offset and offsetKey.
                        byte[] table = encodedBytes;
                        int tableKey = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass((char) (1
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        ExpandableListView.getPackedPositionType(0L) + 379, Color.alpha(0) + 37);
                                byte nameLength = (byte) 0;
                                byte nameSeed = (byte) (nameLength + 1);
                                Object[] name = new Object[1];
                                buildString(nameLength, nameSeed, (byte) (nameSeed - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The table entry and xorKey are each XORed with the same long constant
                        // and narrowed; narrowing the sum to a byte keeps the length between -128
                        // and 127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (xorKey ^ 0x53aa7586a4693808L));
                    } else {
                        // Without a byte table the length comes from encodedShorts at offset plus
                        // the transformed offsetKey, narrowed to a short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (xorKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length skips decoding entirely, and out[0] receives an empty
                // string.
                if (length > 0) {
                    // Later characters are read from position downward, one per character after
                    // the first; useTable shifts the start by one in table mode.
                    state.position = offset + length - 2
                            + (int) (offsetKey ^ 0x53aa7586a4693808L) + useTable;
                    int seedKey = seedValue;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = seed;
                        args[0] = state;
                        // The helper receives state, seed, seedValue and builder; state.current is
                        // then appended to the StringBuilder it returns, giving the first
                        // character.
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) ReflectionCache.loadClass((char) (225
                                    - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1094,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 9);
                            byte nameLength = (byte) 0;
                            byte nameSeed = (byte) nameLength;
                            Object[] name = new Object[1];
                            buildString(nameLength, nameSeed, (byte) nameSeed, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each character is the previous one plus a transformed step, so previous must
                    // be refreshed after every append.
                    state.previous = state.current;
                    // This copy XORs each byte with the long constant inline instead of calling a
                    // helper; the loop below reads encodedBytes itself and only uses whether a
                    // table exists.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = slotB + 97;
                        slotA = step % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        if (step % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the helper already supplied the first character,
                    // so length characters are produced in total; for example, previous 65 and a
                    // transformed step of 1 give current 66.
                    while (state.count < length) {
                        if (hasBytes != 0) {
                            // Reads the current element, then moves position back by one.
                            byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + addend) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                String text = builder.toString();
                int step = slotB + 107;
                slotA = step % 128;
                int parity = step % 2;
                // The text is handed back through out; the counter update just before does not
                // affect it.
                out[0] = text;
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present; lookup failures without a cause are rethrown unchanged.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the keys and byte table decodeString reads; the static block calls it before the
     * first decode.
     */
    static void initTables() {
        offsetKey = -1983342720;
        xorKey = -1536608249;
        encodedBytes = new byte[]{};
        seedValue = 2142605174;
    }

    // Builds a reflective member name from the scramble key.
    private static void buildString(byte length, short seed, int offset, Object[] out) {
        // The first character is seed + 102, and each later one subtracts the next scrambleKey
        // byte from the previous value, starting at index 4 - offset * 2; with length 0, which
        // every call in decodeString passes, last is 0, so the name has one character and
        // scrambleKey is not read.
        int value = seed + 102;
        byte[] key = scrambleKey;
        int position = 4 - offset * 2;
        int last = length * 3;
        byte[] chars = new byte[last + 1];
        int index;
        // A null key folds position into the first value; the empty array set by initScrambleKey
        // is non-null, so the else branch runs.
        if (key == null) {
            value = -value + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor puts hibyte 0 into each char's upper byte,
                // so each char is its byte read as unsigned, 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value = -key[position] + value;
            position++;
        }
    }

    /**
     * Gives scrambleKey a non-null value before buildString can run.
     */
    static void initScrambleKey() {
        scrambleKey = new byte[]{};
        initMarker = 221;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable propagates as is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
     * treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
