/*
 * Models a co-branding group component that adds its list of EncodedRecord2 entries to the JSON it
 * serializes. The constructor passes the branding id, the container type, the CO_BRANDING_GROUP
 * identifier value and the container id to SatelliteBase, and it keeps the list. toJson takes the
 * parent's JSON and adds one field. That field's key string is rebuilt at run time by decode, and
 * its value is the list as converted by toJsonArrayRaw. decode and decodeName build strings from
 * static tables that the static initializer fills first. The static counters are read and
 * rewritten by these methods as they run.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoBrandingComponent extends SatelliteBase {
    /**
     * Delta table read by decodeName: each entry is subtracted from the running character value to
     * give the next character.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Added to decode's length, count and character arithmetic, usually after an XOR with the
     * shared long constant.
     */
    private static int charOffset;
    /**
     * Fallback source for decode when encodedBytes is null; entries are read from a start index
     * downwards.
     */
    private static short[] encodedShorts;
    /**
     * Primary source for decode; each entry is XORed with the shared long constant and truncated
     * before use.
     */
    private static byte[] encodedBytes;
    private static int indexOffset;
    /**
     * Passed as the third argument to the reflective builder method in decode.
     */
    private static int builderSeed;
    // Obfuscation state counters
    private static int decodeStateA;
    private static int decodeStateB;
    private static int stateA;
    private static int stateB;
    private static final String CO_BRANDING_KEY;
    /**
     * Serialized by toJson; kept as the caller's list, not a copy, so later changes to it show in
     * the output.
     */
    private List<EncodedRecord2> components;

    static {
        // initNameBytes runs before decode because decode's reflective lookups can call
        // decodeName, which reads nameBytes.
        initNameBytes();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        initDecodeTables();
        // Each decode argument is formed from a platform call result plus a constant; together
        // they give the xor key, length, start index, seed and addend.
        byte b = (byte) (121 - android.os.Process.getGidForName(""));
        int length = View.MeasureSpec.getSize(0) - 39;
        int index = Color.red(0) - 1136042941;
        int seed = Drawable.resolveOpacity(0, 0) - 292082490;
        short s = (short) (-39 - View.resolveSize(0, 0));
        Object[] result = new Object[1];
        decode(b, length, index, seed, s, result);
        // intern makes this key share one String instance with any equal interned string.
        CO_BRANDING_KEY = ((String) result[0]).intern();
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public CoBrandingComponent(String brandingId, String containerType, String containerId, List<EncodedRecord2> components) {
        // The component identifier is fixed to the co-branding group value, so callers only supply
        // the two ids and the container type.
        super(brandingId, containerType, ComponentIdentifier.CO_BRANDING_GROUP.getValue(), containerId);
        this.components = components;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int next = stateA + 27;
        stateB = next % 128;
        int parity = next % 2;
        // put on org.json returns the same object, so updated is this parent JSON with the extra
        // field added.
        JSONObject json = super.toJson();
        // As in the static initializer, the five decode arguments are built from platform call
        // results plus constants.
        byte b = (byte) (TextUtils.indexOf("", '0', 0) + 123);
        int length = -39 - TextUtils.getOffsetAfter("", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int index = -1136042940 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int seed = -292082490 - (ViewConfiguration.getTapTimeout() >> 16);
        short s = (short) (-40 - TextUtils.indexOf("", '0'));
        Object[] result = new Object[1];
        decode(b, length, index, seed, s, result);
        JSONObject updated = json.put(((String) result[0]).intern(), toJsonArrayRaw(this.components));
        int next2 = stateA + 97;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return updated;
    }

    // Decodes an obfuscated string from the encoded tables; the result is stored in out[0].
    private static void decode(byte xorKey, int encodedLength, int startIndex, int seed, short addend, Object[] out) {
        // Errors from the reflective calls are caught inside the labelled block, saved in error
        // and rethrown after the block, so one exit path handles all of them.
        try {
            int i = 2 % 2;
            // state carries the read index, the current and previous characters and the loop count
            // between the reflective builder call and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int offset = CoBrandingComponent.charOffset;
            Throwable error;
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = encodedLength;
                    // Reflective methods are cached in ReflectionCache.methods under an integer
                    // key. The class lookup and the decodeName call therefore run only when that
                    // key is missing, and this key names a method taking two ints.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                >> 16), 379 - TextUtils.indexOf("", "", 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37);
                        byte first = nameBytes[0];
                        byte nameKey = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(nameKey, (byte) (nameKey + 1), (byte) first, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The returned value is the character count. A result of -1 means the count
                    // must instead be read from the tables below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Leaving the labelled block jumps straight to the unwrap-and-rethrow code
                    // after it, so nothing after this point runs.
                    error = e;
                    break decoding;
                }
                int useBytes;
                if (count == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // When the count must come from the tables, the byte table is tried first and the
                // short table is used only if encodedBytes is null.
                if (useBytes != 0) {
                    int counter = decodeStateB;
                    int next = counter + 89;
                    decodeStateA = next % 128;
                    int parity = next % 2;
                    byte[] table = CoBrandingComponent.encodedBytes;
                    if (table != null) {
                        counter += 21;
                        decodeStateA = counter % 128;
                        int length;
                        byte[] copy;
                        int start;
                        if (counter % 2 != 0) {
                            length = table.length;
                            copy = new byte[length];
                            start = 1;
                        } else {
                            length = table.length;
                            copy = new byte[length];
                            start = 0;
                        }
                        for (; start < length; start++) {
                            byte value = table[start];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                // Key 695859367 caches a single-int method whose Byte result is
                                // stored as the copied entry.
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36097
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                            1517 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            9 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte first = (byte) nameBytes[0];
                                    byte nameKey = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, nameKey, (byte) nameKey, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            copy[start] = decoded;
                        }
                        table = copy;
                    }
                    // With a byte table, one entry is chosen by the two-int position method from
                    // startIndex and indexOffset, then combined with charOffset to give the count.
                    if (table != null) {
                        int next2 = decodeStateA + 7;
                        decodeStateB = next2 % 128;
                        int decodedValue;
                        if (next2 % 2 == 0) {
                            byte[] source = CoBrandingComponent.encodedBytes;
                            int indexShift = CoBrandingComponent.indexOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexShift;
                                args[0] = startIndex;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                            android.graphics.ImageFormat.getBitsPerPixel(0) + 380,
                                            37 - KeyEvent.keyCodeFromString(""));
                                    byte first = nameBytes[0];
                                    byte nameKey = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(nameKey, (byte) (nameKey + 1), (byte) first, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedValue = (byte) (int) (source[position] / 6028760272333256712L)
                                    % (int) (CoBrandingComponent.charOffset + 6028760272333256712L);
                        } else {
                            byte[] source = CoBrandingComponent.encodedBytes;
                            int indexShift = CoBrandingComponent.indexOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexShift;
                                args[0] = startIndex;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    char c = (char) TextUtils.getOffsetBefore("", 0);
                                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            379 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1), Color.blue(0) + 37);
                                    byte first = nameBytes[0];
                                    byte nameKey = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(nameKey, (byte) (nameKey + 1), (byte) first, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedValue = (byte) (int) (source[position] ^ 0x53aa7586a4693808L)
                                    + (int) (CoBrandingComponent.charOffset ^ 0x53aa7586a4693808L);
                        }
                        count = (byte) decodedValue;
                    } else {
                        // With no byte table, the index offset, the entry and charOffset are each
                        // XORed with the long constant and truncated to int. The sum, cut to
                        // short, is the count.
                        count = (short) ((short) (int) (encodedShorts[startIndex
                                + (int) (CoBrandingComponent.indexOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (CoBrandingComponent.charOffset ^ 0x53aa7586a4693808L));
                    }
                }
                // A count of zero or less skips building, so out[0] is the empty builder's text.
                if (count > 0) {
                    // Reading starts near startIndex plus count plus the adjusted indexOffset and
                    // moves downwards. It starts one entry higher when the count came from the
                    // tables.
                    int begin = startIndex + count - 2 + (int) (CoBrandingComponent.indexOffset ^ 0x53aa7586a4693808L);
                    int extra;
                    if (useBytes == 0) {
                        extra = 0;
                    } else {
                        int next = decodeStateA + 109;
                        decodeStateB = next % 128;
                        int parity = next % 2;
                        extra = 1;
                    }
                    state.index = begin + extra;
                    int decodeSeed = CoBrandingComponent.builderSeed;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = decodeSeed;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            char c = (char) (KeyEvent.normalizeMetaState(0) + 225);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(c,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1093,
                                    9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte first = nameBytes[0];
                            byte nameKey = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(nameKey, (byte) (nameKey + 2), (byte) first, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // Key -842670551 caches a method taking the state, the seed, builderSeed
                        // and the builder. Its returned object is treated as the StringBuilder
                        // that receives the first character.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) target).append(state.current);
                    // Each later character is an offset from the previous one, so previous must
                    // hold the first character before the loop starts.
                    state.previous = state.current;
                    byte[] table = CoBrandingComponent.encodedBytes;
                    if (table != null) {
                        int next = decodeStateA + 39;
                        decodeStateB = next % 128;
                        int length;
                        byte[] copy;
                        if (next % 2 == 0) {
                            length = table.length;
                            copy = new byte[length];
                        } else {
                            length = table.length;
                            copy = new byte[length];
                        }
                        for (int position = 0; position < length; position++) {
                            copy[position] = (byte) (int) (table[position] ^ 0x53aa7586a4693808L);
                        }
                        table = copy;
                    }
                    // hasTable picks the byte path or the short path for the remaining characters.
                    int hasTable = table != null ? 1 : 0;
                    state.count = 1;
                    // Builds the remaining count minus one characters. Each one is previous plus
                    // ((entry + addend) ^ xorKey), with the entry read at state.index before it is
                    // decremented; for example previous 97, entry 3, addend 2, xorKey 1 gives (5 ^
                    // 1) = 4, so 101.
                    while (state.count < count) {
                        int counter = decodeStateA;
                        int next = counter + 93;
                        decodeStateB = next % 128;
                        int parity = next % 2;
                        if (hasTable != 0) {
                            counter += 101;
                            decodeStateB = counter % 128;
                            int parity2 = counter % 2;
                            // On the byte path the sum entry + addend is cut to a byte before the
                            // XOR, so for example 120 + 10 wraps to -126.
                            byte value = (byte) (int) (CoBrandingComponent.encodedBytes[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            int next2 = decodeStateA + 25;
                            decodeStateB = next2 % 128;
                            int parity3 = next2 % 2;
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException; getCause
            // unwraps it, and otherwise the saved throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables pass out through sneakyThrow without being declared on decode.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer; it sets the offsets, byte table and builder seed
     * that decode reads.
     */
    static void initDecodeTables() {
        indexOffset = -404776011;
        charOffset = -1536608210;
        encodedBytes = new byte[]{};
        builderSeed = -1258165342;
    }

    // Decodes a reflective method name from nameBytes into out[0].
    private static void decodeName(byte lengthKey, byte startKey, int offsetKey, Object[] out) {
        // Starting values come from the three keys. For example lengthKey -1 gives length 5,
        // startKey 4 gives a first character of 100, and offsetKey 1 starts reading nameBytes at
        // position 2.
        int position = 4 - offsetKey * 2;
        byte[] source = nameBytes;
        int length = 1 - lengthKey * 4;
        int value = 104 - startKey;
        byte[] chars = new byte[length];
        int written;
        // With no table, reading still moves one position ahead and the first character becomes
        // the starting position minus the length.
        if (source == null) {
            int previous = position;
            position++;
            value = previous + -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // Each pass writes the current value and then subtracts the next nameBytes entry, so
            // the loop ends once length characters have been written.
            chars[written] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char from 0 to 255, taken as unsigned.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += -delta;
            written = next;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 43;
    }

    /**
     * Type erasure turns the cast into a no-op, so any Throwable is rethrown unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
