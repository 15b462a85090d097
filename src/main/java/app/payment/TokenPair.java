/*
 * Holds a key and value string pair that converts to and from a two-field JSONObject. The JSON
 * field names are not literals; each comes from decode. decode unpacks chars with
 * MessageResult.unpack using cipherKey and a seed. It then rewrites each char past the first four
 * through a method looked up by reflection, while a second reflective call advances the shared
 * MessageResult. The static block must set nameBytes and cipherKey before it decodes keyName and
 * valueName. toJson and parseJson decode the names again on every call, using seeds taken from
 * platform calls.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenPair extends JsonModel implements Serializable {

    /**
     * An explicit serialVersionUID keeps serialized instances readable for as long as this value
     * stays unchanged.
     */
    private static final long serialVersionUID = -3929780752383499306L;

    // Table the reflective method names are built from
    private static byte[] nameBytes = null;
    private static int nameOffset;
    private static long cipherKey;

    static private final String keyName;
    static private final String valueName;

    private String key;
    private String value;

    static {
        // Both tables are set before decode, which reads cipherKey and, on a cache miss,
        // nameBytes.
        initTables();
        initCipherKey();
        // axisFromString returns -1 for an unknown name, so the seed is -1 - (-1) = 0.
        int keyNameSeed = -1 - MotionEvent.axisFromString("");
        Object[] decodedKeyName = new Object[1];
        decode(keyNameSeed, "", decodedKeyName);
        keyName = ((String) decodedKeyName[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position has its top bit set and is negative, so the sign term is -1 and
        // the seed is 0.
        int valueNameSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        Object[] decodedValueName = new Object[1];
        decode(valueNameSeed, "", decodedValueName);
        valueName = ((String) decodedValueName[0]).intern();
    }

    public TokenPair(){
    }

    public TokenPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey(){
        return key;
    }
    public void setKey(String key){
        this.key = key;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        // Delegates to parseJson, which reaches the base withJsonObject through super; calling
        // this.withJsonObject there would recurse.
        return parseJson(jsonObject);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // normalizeMetaState(0) yields 0, so the seed is 0.
        int keySeed = KeyEvent.normalizeMetaState(0);
        Object[] decodedKey = new Object[1];
        decode(keySeed, "", decodedKey);
        // JSONObject.put returns the same object, so the value added below lands in the same
        // JSONObject.
        JSONObject withKey = jsonObject.put(((String) decodedKey[0]).intern(), key);
        // lastIndexOf on an empty string finds nothing and returns -1, so the seed is 0.
        int valueSeed = -1 - TextUtils.lastIndexOf("", '0');
        Object[] decodedValue = new Object[1];
        decode(valueSeed, "", decodedValue);
        return withKey.put(((String) decodedValue[0]).intern(), value);
    }

    public TokenPair parseJson(JSONObject jsonObject) throws JSONException {
        super.withJsonObject(jsonObject);
        // MeasureSpec.getSize(0) is 0, the same seed toJson uses for the key.
        int keySeed = View.MeasureSpec.getSize(0);
        Object[] decodedKey = new Object[1];
        decode(keySeed, "", decodedKey);
        key = getStringValue(((String) decodedKey[0]).intern());
        // Same seed expression as in the static block, which gives 0.
        int valueSeed = -1 - MotionEvent.axisFromString("");
        Object[] decodedValue = new Object[1];
        decode(valueSeed, "", decodedValue);
        value = getStringValue(((String) decodedValue[0]).intern());
        return this;
    }

    static void initCipherKey() {
        cipherKey = -808789807193788535L;
    }

    static void initTables() {
        nameBytes = new byte[]{};
        nameOffset = 61;
    }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved by reflection.
    private static void decode(int seed, String encoded, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : (char[]) null;
            MessageResult messageResult = new MessageResult();
            // The first four unpacked chars act as an XOR mask for the rest, and the decoded text
            // starts at index 4.
            char[] decoded = MessageResult.unpack(cipherKey ^ 0x7506d8232cb58a1fL, chars, seed);
            messageResult.index = 4;
            while (messageResult.index < decoded.length) {
                // offset is the position within the output, 0 for the first output char at index
                // 4.
                messageResult.offset = messageResult.index - 4;
                int position = messageResult.index;
                // The mask char cycles with the index modulo 4, so index 4 uses decoded[0] and
                // index 6 uses decoded[2]; indices 0 to 3 are never overwritten, so the mask stays
                // intact.
                long mixed = decoded[messageResult.index] ^ decoded[messageResult.index % 4];
                long offset = messageResult.offset;
                long keyValue = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[]{mixed, offset, keyValue};
                    Object method = ReflectionCache.methods.get(-810723239);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (61485
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 642,
                                ImageFormat.getBitsPerPixel(0) + 43);
                        byte first = (byte) nameBytes[3];
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        buildName(first, second, (byte) (second + 1), methodName);
                        method = cls.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, method);
                    }
                    // The method returns a boxed Character, which is stored back at the captured
                    // index and replaces the unpacked char in place.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                // The loop condition reads only messageResult.index, so the loop ends only because
                // this second call advances it.
                try {
                    Object[] args2 = new Object[]{messageResult, messageResult};
                    Object method2 = ReflectionCache.methods.get(1714602318);
                    if (method2 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) ReflectionCache.loadClass((char) ((complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28962),
                                588 - ExpandableListView.getPackedPositionType(0L), Color.green(0) + 54);
                        byte first = (byte) nameBytes[3];
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        buildName(first, second, (byte) second, methodName);
                        method2 = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, method2);
                    }
                    ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four mask chars are left out of the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void buildName(short halfLength, int start, byte base, Object[] out) {
        byte[] source = nameBytes;
        // The name length is 2 * halfLength + 1, so halfLength 0 gives one byte and halfLength 1
        // gives three.
        int last = halfLength * 2;
        // base 0 gives a first byte of 120, and base 1 gives 118.
        int current = 120 - base * 2;
        int index = 4 - start * 2;
        byte[] result = new byte[last + 1];
        int position;
        // With no table, the first byte comes from index minus last instead of from base, and
        // reading starts one entry later.
        if (source == null) {
            int next = index;
            position = 0;
            next++;
            current = index + -last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            // position is checked before it is incremented, so the last + 1 bytes are filled
            // exactly.
            if (position == last) {
                // Hibyte 0 maps each byte to the char with the same low eight bits, read as
                // unsigned.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // Each further byte is the previous byte minus the next table entry.
            byte step = source[index];
            index++;
            current += -step;
        }
    }

    /**
     * The unchecked cast is erased, so the original throwable is rethrown unchanged, and the
     * RuntimeException return type lets decode end with throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
