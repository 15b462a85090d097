/*
 * Holds a device-info object and a content item, fills them from a JSON object, and bases
 * equality, hashing and printing on those two fields. The JSON keys and the literal text in
 * toString come from decode, which reads a byte, char or int sequence backwards, maps each element
 * through a lookup table rewritten by a reflectively invoked static helper, and subtracts a shift
 * produced by another helper. invokeCached finds those helpers and stores each resolved Method in
 * ReflectionCache.methods under an integer key, so only the first call per key does the lookup.
 */
package app.payment;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class JsonRecord2 extends JsonModel {

    static final long serialVersionUID = -5038908075660051033L;

    // Lookup table and switches used to decode the obfuscated string constants.
    private static char[] alphabet = new char[]{};
    // Only consulted when byteMode is false, because decode tests byteMode first; with both
    // switches false the int[] codes path runs.
    private static boolean charMode = true;
    // Passed to a reflective helper whose result is the shift subtracted from every mapped
    // character in decode.
    private static int alphabetKey = 1512733503;
    private static boolean byteMode = true;
    // Its length is the name seed that advance passes on, and its bytes are the deltas methodName
    // subtracts while building a name.
    private static byte[] methodNameBytes = new byte[]{};

    private DeviceInfo2 deviceInfo;
    private ContentItem contentItem;

    @Override
    public String toString() {
        // Each literal piece comes from decode with offset 127; the getters are read at call time,
        // and a null field prints as "null" through string concatenation.
        return decode(127, null, "", null).intern() +
                getDeviceInfo() +
                decode(127, null, "", null).intern() +
                getContentItem() +
                decode(127, null, "", null).intern();
    }


    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        // Delegates to readJson so a caller holding the base type still gets both fields filled;
        // the same instance is returned.
        return this.readJson(jsonObject);


    }

    public void setContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public JsonRecord2(DeviceInfo2 deviceInfo, ContentItem contentItem) {
        this.deviceInfo = deviceInfo;
        this.contentItem = contentItem;
    }

    public JsonRecord2() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JsonRecord2)) return false;
        final JsonRecord2 other = (JsonRecord2) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deviceInfo = this.getDeviceInfo();
        final Object other$deviceInfo = other.getDeviceInfo();
        // Null-safe comparison: two null fields count as equal, one null does not.
        if (this$deviceInfo == null ? other$deviceInfo != null : !this$deviceInfo.equals(other$deviceInfo)) return false;
        final Object this$contentItem = this.getContentItem();
        final Object other$contentItem = other.getContentItem();
        if (this$contentItem == null ? other$contentItem != null : !this$contentItem.equals(other$contentItem)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal records hash alike; with both fields null
        // the result is (1*59+43)*59+43 = 6061, since a null field contributes 43.
        final int PRIME = 59;
        int result = 1;
        final Object $deviceInfo = this.getDeviceInfo();
        result = result * PRIME + ($deviceInfo == null ? 43 : $deviceInfo.hashCode());
        final Object $contentItem = this.getContentItem();
        result = result * PRIME + ($contentItem == null ? 43 : $contentItem.hashCode());
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof JsonRecord2;
    }
    public DeviceInfo2 getDeviceInfo() {
        return this.deviceInfo;
    }

    public ContentItem getContentItem() {
        return this.contentItem;
    }
    public JsonRecord2 readJson(JSONObject jsonObject) throws JSONException {
        // The base class reads its part of the JSON before the two fields are replaced, so fields
        // set earlier on this instance are overwritten.
        super.withJsonObject(jsonObject);
        this.deviceInfo = getObject(decode(127, null, "", null).intern(), true, DeviceInfo2.class);
        this.contentItem = getObject(decode(127, null, "", null).intern(), true, ContentItem.class);
        return this;
    }

    /**
     * Decodes an obfuscated string constant, mapping each code through the lookup table
     * with the help of reflectively resolved helper methods.
     */
    private static String decode(int offset, String key, String data, int[] codes) {
        try {
            // Any encoding failure here lands in the catch below and is rethrown unchanged.
            byte[] bytes = data != null ? data.getBytes("") : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            // A new array receives each helper-mapped character, so the static alphabet itself is
            // never modified.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    mapped[index] = (Character) invokeCached(1253805066, (char) 6965, 878, 10, (byte) 0,
                            new Class<?>[]{int.class}, (int) table[index]);
                }
                table = mapped;
            }
            int shift = (Integer) invokeCached(2064782890, (char) 0, 313, 29, (byte) 1,
                    new Class<?>[]{int.class}, alphabetKey);
            if (byteMode) {
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Reads the bytes from the end, so output is reversed: with three bytes,
                    // result[0] comes from bytes[2] and result[2] from bytes[0]; the byte value
                    // plus offset indexes the table.
                    result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                    // The loop relies on this helper, not an increment, to move cursor.index
                    // toward cursor.length.
                    advance(cursor);
                }
                return new String(result);
            }
            if (charMode) {
                cursor.length = keyChars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte path, the offset is subtracted from each character before
                    // indexing the table.
                    result[cursor.index] = (char) (table[keyChars[cursor.length - 1 - cursor.index] - offset] - shift);
                    advance(cursor);
                }
                return new String(result);
            }
            cursor.length = codes.length;
            char[] result = new char[cursor.length];
            // This path steps the cursor directly instead of through advance.
            for (cursor.index = 0; cursor.index < cursor.length; cursor.index++) {
                result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            // Lets any Throwable, checked ones included, leave decode unwrapped.
            throw rethrow(e);
        }
    }

    private static void advance(DecodeCursor cursor) throws Throwable {
        invokeCached(-686607222, (char) 0, 1212, 10, (byte) methodNameBytes.length,
                new Class<?>[]{Object.class, Object.class}, cursor, cursor);
    }

    /** Resolves (and caches) a static helper method, invokes it and unwraps the cause of a failure. */
    private static Object invokeCached(int cacheKey, char classKey, int classOffset, int classLength, byte nameSeed,
                                       Class<?>[] parameterTypes, Object... args) throws Throwable {
        try {
            // Keyed only by the integer, so two call sites sharing a key would share one Method.
            Object method = ReflectionCache.methods.get(cacheKey);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey, classOffset, classLength);
                method = owner.getMethod(methodName(0, 0, nameSeed), parameterTypes);
                ReflectionCache.methods.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps a helper's own exception; throwing the cause shows callers that
            // exception, while a failure with no cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static String methodName(int start, int count, byte seed) {
        int value = 111 - seed;
        int position = start * 4 + 4;
        byte[] table = methodNameBytes;
        // With count 0 the array holds one byte and last is 0, so the loop writes value once and
        // returns before reading the table.
        byte[] name = new byte[1 - count * 2];
        int last = -(count * 2);
        int index = 0;
        if (table == null) {
            value = position - value;
            position++;
        }
        while (true) {
            name[index] = (byte) value;
            if (index == last) {
                // This constructor turns each byte into a char with a zero high byte.
                return new String(name, 0);
            }
            byte next = table[position];
            index++;
            position++;
            value -= next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the throwable passes through untouched; the return type
        // only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
