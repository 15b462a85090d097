/*
 * Provides static helpers for a payment module: conversions between bytes, hex text and decimal
 * digits, BCD byte checks, JSON-to-list and JSON-to-map mapping, string padding, and an OkHttp
 * request body that sends a fixed byte array. Several public entry points go through dispatch,
 * which picks a private operation from the sum of its first two arguments. Message, format, regex
 * and charset strings are built at run time by decodeString from charTable, and each of its
 * per-character steps is a method looked up by reflection and cached in MethodCache.methods. The
 * static initializer must fill nameTable and charTable before the first decodeString call, and
 * allocate digitTable before dispatch fills it.
 */
package app.payment;

import okhttp3.RequestBody;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of static utilities only; the private constructor throws, so no instance can be made,
 * even through reflection.
 */
public final class Base64Codec
{
    /**
     * Byte table walked by buildName to produce method names for the reflective lookups in
     * decodeString; set by initNameTable during class loading.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Source characters for every decodeString call; each call maps the whole table and then
     * copies one slice of it.
     */
    private static char[] charTable;
    private static final String prefixText;
    private static final String decodedNull;
    /**
     * Maps a byte value, used as an index from 0 to 254, to the number its HexEncoder.toHexString
     * text has when read as decimal, or 0 when that text is not decimal; decodeBase100 depends on
     * it.
     */
    private static final int[] digitTable;
    /**
     * Used only by decodeBytesValue, so it must be assigned before any dispatch call whose
     * selector falls to the default branch.
     */
    private static final ByteCodec decoder;

    static {
        // Both tables must exist before the decodeString calls below, because decodeString and
        // buildName read them directly.
        initNameTable();
        initCharTable();
        int[] prefixParams = {};
        Object[] prefixOut = new Object[1];
        decodeString(prefixParams, true, "", prefixOut);
        // Interning makes every later decode of the same text share one String instance.
        prefixText = ((String) prefixOut[0]).intern();
        int[] secondParams = {};
        Object[] secondOut = new Object[1];
        decodeString(secondParams, false, "", secondOut);
        decodedNull = ((String) secondOut[0]).intern();
        digitTable = new int[255];
        decoder = new HexCodec();
        // The first two arguments sum to 1, so this runs loadDigitTable once at class load.
        dispatch(new Object[0], 501663388, -501663387, (int) System.currentTimeMillis());
    }

    // The selector derived from the first two arguments picks the operation; the third only adds noise.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // Simplifying the expression bit by bit gives selector = first + second, with no
        // dependence on the third argument. Traced: (501663388, -501663387) gives 1, digit table;
        // (298144563, -298144561) gives 2, number parse; (-224666513, 224666516) gives 3, hex
        // chars; (637830737, -637830733) gives 4, BCD check; (1037099192, -1037099192) gives 0,
        // which falls to the default branch.
        int notFirst = ~first;
        int notSecond = ~second;
        int selector = first * 567 + second * -565 + (~(notFirst | second) | ~(notFirst | noise)) * -566
                + ~(first | notSecond) * 566 + ~(notFirst | notSecond | noise) * 566;
        boolean valid = true;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        result = decodeBytesValue(args);
                    } else {
                        // Selector 4 expects args[0] to be a Byte; a different type raises
                        // ClassCastException from the unboxing cast.
                        byte value = (Byte) args[0];
                        // The byte is promoted with sign extension before >>>, so the final & 0xf
                        // limits the high nibble to 0..15. For example, 0x59 gives high 5 and low
                        // 9, which is valid, while 0x5A gives low 10, which is invalid.
                        byte high = (byte) ((byte) ((byte) (value & 0xf0) >>> 4) & 0xf);
                        byte low = (byte) (value & 0xf);
                        if (high >= 0) {
                            if (!(high <= 9 && low >= 0 && low <= 9)) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                        result = valid;
                    }
                } else {
                    result = toHexCharsValue(args);
                }
            } else {
                result = parseNumberValue(args);
            }
        } else {
            result = loadDigitTable(args);
        }
        return result;
    }

    private Base64Codec()
    {
        // Even this message string comes from decodeString, so building it relies on the same
        // reflective steps as every other decoded text.
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, true, "", out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static byte[] digitsToBytes(String value) {
        // Each character must be a single decimal digit, so "123" becomes {1, 2, 3}; any other
        // character raises NumberFormatException, and an empty string yields an empty array.
        byte[] result = new byte[value.length()];
        for (int i = 0; i < value.length(); i++) {
            result[i] = (byte) Integer.parseInt("" + value.charAt(i));
        }
        return result;
    }

    private static Object decodeBytesValue(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        // Hex-encodes the bytes first and then passes that text to the HexCodec instance with
        // arguments 0 and true.
        return decoder.insertSeparators(bytesToString(bytes), 0, true);
    }

    public static String byteToHexString(byte value) {
        return HexEncoder.bytesToHex(new byte[]{value}, false);
    }

    public static int toUnsignedInt(byte b) {
        // Masking drops the sign extension, so (byte) -1 becomes 255.
        return b & 0xff;
    }

    public static String bytesToString(byte[] value) {
        String result;
        result = HexEncoder.bytesToHex(value, false);
        return result;
    }

    public static String toStringValue(byte[] value) throws InvalidParameterException {
        String result;
        // A null array is refused with an InvalidParameterException whose message is produced by
        // decodeString.
        if (value != null) {
            result = bytesToString(value);
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, false, "", out);
            String built = ((String) out[0]).intern();
            InvalidParameterException exception = new InvalidParameterException(built);
            throw exception;
        }
        return result;
    }

    public static String bytesToCharset(byte[] value) throws UnsupportedEncodingException {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, true, "", out);
        // The charset name is decoded at run time; if the platform does not know it, new String
        // throws UnsupportedEncodingException.
        String built = ((String) out[0]).intern();
        String converted = new String(value, built);
        return converted;
    }

    public static byte[] decodeHex(String value) {
        byte[] result;
        try {
            result = HexEncoder.hexToBytes(value);
        } catch (DecodeException cause) {
            result = null;
        }
        return result;
    }

    private static Object toHexCharsValue(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        return HexEncoder.bytesToHexChars(bytes);
    }

    public static byte[] stripAndDecodeHex(String value) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(params, false, "", out);
        // The decoded text is used as a regular expression; every match is removed before
        // decoding, and a null value throws NullPointerException at replaceAll.
        return decodeHex(value.replaceAll(((String) out[0]).intern(), ""));
    }

    public static byte[] decodeHexStripped(String value) throws UnsupportedEncodingException {
        byte[] result;
        // Null or empty input is refused with an exception, unlike stripAndDecodeHex, which goes
        // straight to replaceAll.
        if ((value != null) && (!value.isEmpty())) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, false, "", out);
            result = decodeHex(value.replaceAll(((String) out[0]).intern(), ""));
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, true, "", out);
            String built = ((String) out[0]).intern();
            UnsupportedEncodingException exception = new UnsupportedEncodingException(built);
            throw exception;
        }
        return result;
    }

    // The names callers use for the conversions above.
    public static byte[] stringToBytesStripped(String value) {
        return stripAndDecodeHex(value);
    }

    public static byte[] decode(String value) {
        return decodeHex(value);
    }

    public static String encode(byte[] value) {
        return bytesToString(value);
    }

    public static String encode(String value, int length) {
        return padOrTruncate(value, length);
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> type) throws JSONException {
        return jsonArrayToList(array, type);
    }

    /**
     * Reads only the last three bytes, least significant first, and weights each digitTable value
     * by a power of 100. If the text for 0x01, 0x23 and 0x45 reads 01, 23 and 45, then a tail of
     * {0x01, 0x23, 0x45} gives 45 + 23*100 + 1*10000 = 12345. Arrays shorter than three bytes
     * raise ArrayIndexOutOfBoundsException.
     */
    public static int decodeBase100(byte[] digits) {
        int result = 0;
        int index = 0;
        while (index < 3) {
            // The unsigned mask keeps negative bytes from turning into negative indices.
            result = (int) (result + digitTable[digits[digits.length - 1 - index] & 0xff] * Math.pow(100.0, index));
            index++;
        }
        return result;
    }

    public static boolean allValid(byte[] values) {
        boolean valid = true;
        // Every byte is checked, with no early exit, and an empty array returns true.
        for (byte value : values) {
            // The first two arguments sum to 4, which selects the BCD nibble check in dispatch.
            if (!(Boolean) dispatch(new Object[]{Byte.valueOf(value)}, 637830737, -637830733,
                    (int) System.currentTimeMillis())) {
                valid = false;
            }
        }
        return valid;
    }

    public static int parseIntBytes(byte[] bytes) {
        // The hex text is parsed as decimal, so {0x12, 0x34} gives 1234 when the text is "1234",
        // while any hex letter raises NumberFormatException.
        return Integer.parseInt(bytesToString(bytes));
    }

    public static <T> List<T> jsonToList(Object src, Class<T> clazz) throws JSONException
    {
        // Serializes src with toString and parses that text again as a JSON array, so src must
        // print as a JSON array.
        return jsonArrayToList(new JSONArray(src.toString()), clazz);
    }

    // Decodes an obfuscated string from the character table; the result is placed in out[0].
    private static void decodeString(
            int[] pairs,
            boolean reverse,
            String keyStr,
            Object[] out
    ) {
        try {
            // Each element of the key bytes at or below throwF decides the path taken in the loop
            // below, so a non-null key must have at least throwF bytes.
            byte[] bKey2 = keyStr != null ? keyStr.getBytes("") : null;
            IndexHolder curHolder = new IndexHolder();
            // The parameter slots are: pairs[0] is the start offset in the table, pairs[1] is the
            // output length, pairs[2] is subtracted from each char, and pairs[3] is the rotation
            // amount.
            int dataLen = pairs[0];
            int throwF = pairs[1];
            int key2 = pairs[2];
            int keyLen = pairs[3];
            char[] temArr = Base64Codec.charTable;
            Throwable error;
            decode: {
                if (temArr != null) {
                    int tempLen = temArr.length;
                    char[] colPairs = new char[tempLen];
                    int colIndex = 0;
                    while (colIndex < tempLen) {
                        char temC = temArr[colIndex];
                        char fir;
                        try {
                            Object[] args = {(int) temC};
                            // The reflected method is resolved once, through MethodCache.loadClass
                            // and getMethod, and stored under the same key, so later characters
                            // and later calls skip the lookup.
                            Object method = MethodCache.methods.get(1358085262);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) MethodCache.loadClass(classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31,
                                        17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                MethodCache.methods.put(1358085262, method);
                            }
                            // Maps each table char to a new char; an exception from the target is
                            // wrapped by invoke and is unwrapped after the labeled block.
                            fir = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        colPairs[colIndex] = fir;
                        colIndex++;
                    }
                    temArr = colPairs;
                }
                char[] decodeArr = new char[throwF];
                // Only a window of throwF chars starting at dataLen is kept, so dataLen + throwF
                // must not exceed the table length.
                System.arraycopy(temArr, dataLen, decodeArr, 0, throwF);
                if (bKey2 != null) {
                    char[] secArr = new char[throwF];
                    curHolder.index = 0;
                    char previous = '\0';
                    while (curHolder.index < throwF) {
                        // A key byte of 1 selects one two-argument char function and any other
                        // value selects the other; both also receive the previous output char, so
                        // each result depends on everything before it.
                        if (bKey2[curHolder.index] == 1) {
                            int index = curHolder.index;
                            char ch = decodeArr[curHolder.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object method = MethodCache.methods.get(103665002);
                                if (method == null) {
                                    char classKey = (char) TextUtils.getTrimmedLength("");
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) MethodCache.loadClass(classKey,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1323,
                                            8 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(103665002, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            secArr[index] = result;
                        } else {
                            int index = curHolder.index;
                            char ch = decodeArr[curHolder.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) ch;
                                Object method = MethodCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    double decDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) MethodCache.loadClass(classKey,
                                            (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 1021,
                                            19 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildName(first, second, (byte) (second + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-1972867000, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            secArr[index] = result;
                        }
                        // The chained value is the transformed char, not the input char, so
                        // positions cannot be decoded independently.
                        previous = secArr[curHolder.index];
                        try {
                            Object[] args = new Object[2];
                            // The same holder goes in both slots; nothing else in this loop
                            // changes curHolder.index, so the loop only advances if this call
                            // moves it forward.
                            args[1] = curHolder;
                            args[0] = curHolder;
                            Object method = MethodCache.methods.get(-246198189);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass(
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        1011 - TextUtils.indexOf("", '0', 0),
                                        9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildName(first, second, (byte) (second + 2), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    decodeArr = secArr;
                }

                // Left-rotates by keyLen: the first keyLen chars move to the end. For example,
                // "abcde" with keyLen 2 becomes "cdeab". keyLen must not exceed throwF.
                if (keyLen > 0) {
                    char[] rotatedArr = new char[throwF];
                    System.arraycopy(decodeArr, 0, rotatedArr, 0, throwF);
                    int shift = throwF - keyLen;
                    System.arraycopy(rotatedArr, 0, decodeArr, shift, keyLen);
                    System.arraycopy(rotatedArr, keyLen, decodeArr, 0, shift);
                }

                // Reversal comes after rotation, so swapping these two blocks would change the
                // output.
                if (reverse) {
                    char[] reverseArr = new char[throwF];
                    curHolder.index = 0;
                    while (curHolder.index < throwF) {
                        reverseArr[curHolder.index] = decodeArr[throwF - curHolder.index - 1];
                        curHolder.index++;
                    }
                    decodeArr = reverseArr;
                }

                if (key2 > 0) {
                    int next = 0;
                    while (true) {
                        curHolder.index = next;
                        if (curHolder.index >= throwF) {
                            break;
                        }
                        // Subtracts pairs[2] from each char with 16-bit wraparound through the
                        // char cast.
                        decodeArr[curHolder.index] = (char) (decodeArr[curHolder.index] - pairs[2]);
                        next = curHolder.index + 1;
                    }
                }
                out[0] = new String(decodeArr);
                return;
            }
            // invoke wraps the target's exception, so the cause is preferred in order to surface
            // the original exception type.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow rethrows checked exceptions too, without declaring them, so callers see the
            // original type.
            throw rethrow(thrown);
        }
    }

    /**
     * A null array returns null, not an empty list. The type is instantiated once, only to test
     * for JsonModel, so it needs an accessible no-arg constructor even for plain values; for
     * Integer this fails and is reported as a JSONException.
     */
    public static <T> List<T> jsonArrayToList(JSONArray array, Class<T> type) throws JSONException {
        List<T> result = null;
        boolean hasJsonModel = false;
        if (array != null) {
            result = new ArrayList<>();
            try {
                Object sample = type.newInstance();
                hasJsonModel = sample instanceof JsonModel;
                for (int index = 0; index < array.length(); index++) {
                    if (hasJsonModel) {
                        // Every element gets a fresh model instance filled from its JSON object,
                        // so a non-object element raises JSONException.
                        result.add((T) ((JsonModel) type.newInstance()).withJsonObject(array.getJSONObject(index)));
                    } else {
                        // Unchecked cast: a raw element of another type enters the list unnoticed
                        // and fails only when the caller reads it as T.
                        result.add((T) array.get(index));
                    }
                }
            } catch (JSONException | InstantiationException | IllegalAccessException e) {
                // Only the message is kept, and the original exception is not attached as a cause.
                JSONException exception = new JSONException(e.getMessage());
                throw exception;
            }
        }
        return result;
    }

    /**
     * A null array returns null, and every element must be a JSON object; each one becomes a new
     * map of the given type through jsonObjectToMap.
     */
    public static <T extends Map> List<T> jsonArrayToMaps(JSONArray array, Class<T> type) throws JSONException {
        if (array != null) {
            List<T> result = new ArrayList<>();
            try {
                for (int index = 0; index < array.length(); index++) {
                    JSONObject obj = array.getJSONObject(index);
                    result.add((T) jsonObjectToMap(obj, (Class) type));
                }
            } catch (JSONException e) {
                String message = e.getMessage();
                JSONException exception = new JSONException(message);
                throw exception;
            }
            return result;
        }
        return null;
    }

    /**
     * Copies each top-level key with its raw value, so nested objects and arrays stay JSONObject
     * and JSONArray. The map type needs an accessible no-arg constructor.
     */
    public static <KEY, VALUE, T extends Map<KEY, VALUE>> T jsonObjectToMap(JSONObject object, Class<T> type) throws JSONException {
        try {
            T result = type.newInstance();
            for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                result.put((KEY) key, (VALUE) object.get(key));
            }
            return result;
        } catch (JSONException | InstantiationException | IllegalAccessException e) {
            JSONException exception = new JSONException(e.getMessage());
            throw exception;
        }
    }

    /**
     * Keeps array order; a null element raises NullPointerException at toJson.
     */
    public static <T extends JsonModel> JSONArray toJsonArray(T[] models) throws JSONException {
        JSONArray array = new JSONArray();
        int length = models.length;
        for (int i = 0; i < length; i++) {
            array.put(models[i].toJson());
        }
        return array;
    }

    /**
     * Collects getFirst of every pair in list order, and duplicates are kept.
     */
    public static List<String> namesOf(List<Pair2> pairs) {
        List<String> names = new ArrayList<>();
        Iterator<Pair2> iterator = pairs.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getFirst());
        }
        return names;
    }

    /**
     * The body writes exactly the given bytes on each writeTo call, so it can be written more than
     * once; its media type is decrypted on each contentType call.
     */
    public static RequestBody createKeyInfo(final byte[] dataBytes) {
        RequestBody body = new RequestBody() {
            private static byte[] methodNameTable = null;
            private static int methodNameSeed = 0;
            private static char secondRoundKey;
            private static char firstMixKey;
            private static char firstRoundKey;
            private static char secondMixKey;

            static {
                // The method-name table must exist before buildMethodName runs during the first
                // decryption.
                initMethodNameTable();
                secondRoundKey = '\ud6ff';
                firstMixKey = '\u87f0';
                firstRoundKey = '\u7f9a';
                secondMixKey = '\ua9e1';
            }

            // Decrypts the text two characters at a time in 16 rounds; the result is placed in out[0].
            private static void decryptText(int length, String text, Object[] out) {
                char[] source = text != null ? text.toCharArray() : null;
                CipherState holder = new CipherState();
                char[] result = new char[source.length];
                holder.position = 0;
                char[] block = new char[2];
                while (holder.position < source.length) {
                    block[0] = source[holder.position];
                    block[1] = source[holder.position + 1];
                    // The round constant starts at 58224 and drops by 40503 each round; after 16
                    // rounds it has reached 58224 - 16*40503 = -589824.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failed: {
                            if (round < 16) {
                                char high = block[1];
                                char low = block[0];
                                // Because + binds tighter than ^, this is (low + sum) ^ ((low <<
                                // 4) + key), and only the low 16 bits of the XOR with the long
                                // constant survive the casts.
                                int mixed = low + sum ^ (low << 4) + (char) (int) (firstMixKey ^ 0x766971c927398f5dL);
                                int shifted = low >>> 5;
                                char roundKey = firstRoundKey;
                                char value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) high;
                                    Object method = MethodCache.methods.get(22494216);
                                    if (method == null) {
                                        Class owner = (Class) MethodCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                                android.graphics.ImageFormat.getBitsPerPixel(0) + 1022,
                                                TextUtils.indexOf("", '0', 0, 0) + 21);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        buildMethodName(first, second, (byte) second, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        MethodCache.methods.put(22494216, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                // The new high half feeds straight into the mix for the low half
                                // below, so the two half-rounds must stay in this order.
                                block[1] = value;
                                char other = block[0];
                                int mixedNext = value + sum
                                        ^ (value << 4) + (char) (int) (secondMixKey ^ 0x766971c927398f5dL);
                                int shiftedNext = value >>> 5;
                                char roundKeyNext = secondRoundKey;
                                char valueNext;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKeyNext;
                                    args[2] = shiftedNext;
                                    args[1] = mixedNext;
                                    args[0] = (int) other;
                                    Object method = MethodCache.methods.get(22494216);
                                    if (method == null) {
                                        Class owner = (Class) MethodCache.loadClass((char) (MotionEvent.axisFromString("") + 1),
                                                1021 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                20 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        buildMethodName(first, second, (byte) second, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                        MethodCache.methods.put(22494216, method);
                                    }
                                    valueNext = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                block[0] = valueNext;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After all rounds the block is stored at its position, and the
                            // reflected call with the holder in both slots must advance
                            // holder.position; nothing else in this loop moves it.
                            result[holder.position] = block[0];
                            result[holder.position + 1] = block[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = MethodCache.methods.get(842687319);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass(
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 59548),
                                            858 - ExpandableListView.getPackedPositionType(0L),
                                            10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(842687319, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Leaves the round loop only after a successful advance, and the
                                // outer loop then handles the next block.
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Any reflective failure ends decryption; the wrapped cause is thrown when
                        // present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(error);
                    }
                }
                out[0] = new String(result, 0, length);
            }

            @Override
            public okhttp3.MediaType contentType() {
                // TextUtils.indexOf on an empty string finds nothing and gives -1, so length is
                // 16.
                int length = 15 - TextUtils.indexOf("", '0', 0);
                Object[] out = new Object[1];
                decryptText(length, "", out);
                // MediaType.parse returns null for text it cannot parse, so the body's content
                // type can be null.
                okhttp3.MediaType result = okhttp3.MediaType.parse(((String) out[0]).intern());
                return result;
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws IOException {
                sink.write(dataBytes);
            }

            // Builds a method name from the name table.
            private static void buildMethodName(byte offset, byte count, int seed, Object[] out) {
                // A count of 0 gives a one-byte name and ends the loop at once; larger counts read
                // further table bytes, each subtracted from the running value.
                int index = 4 - seed * 3;
                int value = offset * 2 + 66;
                int doubled = count * 2;
                byte[] table = methodNameTable;
                byte[] name = new byte[1 - doubled];
                int last = 0 - doubled;
                int position;
                if (table == null) {
                    int next = index;
                    next++;
                    value += -index;
                    index = next;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    name[position] = (byte) value;
                    int following = position + 1;
                    if (position == last) {
                        // The deprecated String(byte[], int) constructor with hibyte 0 turns each
                        // byte into a char with a zero high byte.
                        out[0] = new String(name, 0);
                        return;
                    }
                    byte step = table[index];
                    index++;
                    value += -step;
                    position = following;
                }
            }

            static void initMethodNameTable() {
                methodNameTable = new byte[]{};
                methodNameSeed = 68;
            }
        };
        return body;
    }

    private static Object loadDigitTable(Object[] args) {
        // Covers indices 0 to 254, which is the table's fixed length. Each byte's hex text is read
        // as decimal, so text with a hex letter leaves the entry at 0.
        for (int index = 0; index < digitTable.length; index++) {
            String text = HexEncoder.toHexString(new byte[]{(byte) index});
            int value = 0;
            try {
                value = Integer.parseInt(text, 10);
            } catch (NumberFormatException | NullPointerException e) {
                // entries that are not decimal stay 0
            }
            digitTable[index] = value;
        }
        return null;
    }

    /**
     * Input at least length long is truncated, so ("12345", 3) gives "123"; a negative length
     * raises StringIndexOutOfBoundsException. Shorter input is formatted together with the decoded
     * pad text repeated length - input.length() times, so ("12", 5) repeats it 3 times.
     */
    public static String padOrTruncate(String input, int length) {
        int fillLength = length - input.length();
        if (fillLength <= 0) {
            return input.substring(0, length);
        }
        int[] formatParams = {};
        Object[] formatOut = new Object[1];
        decodeString(formatParams, false, "", formatOut);
        String format = ((String) formatOut[0]).intern();
        int[] padParams = {};
        Object[] formatArgs = new Object[2];
        formatArgs[0] = input;
        Object[] padOut = new Object[1];
        decodeString(padParams, true, "", padOut);
        formatArgs[1] = repeatString(((String) padOut[0]).intern(), fillLength);
        return String.format(format, formatArgs);
    }

    public static String repeatString(String input, int times) {
        String result;
        // Zero or a negative count gives an empty string, and the builder is sized up front for
        // the full result.
        if (times <= 0) {
            result = "";
        } else {
            StringBuilder builder = new StringBuilder(input.length() * times);

            int remaining = times;
            while (remaining > 0) {
                builder.append(input);
                remaining--;
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Decimal is tried first, so "10" gives 10 even though it is also valid hex; "1A" falls back
     * to base 16 and gives 26; null or "xyz" gives 0.
     */
    private static Object parseNumberValue(Object[] args) {
        Integer fallback = 0;
        String value = (String) args[0];
        Exception error;
        try {
            return Integer.parseInt(value);
        } catch (Exception exception) {
            error = exception;
        }
        if (error instanceof NumberFormatException) {
            int parsed;
            try {
                parsed = Integer.parseInt(value, 16);
            } catch (Exception ignored) {
                return fallback;
            }
            return parsed;
        }
        return fallback;
    }

    public static String formatNumber(String value) {
        String result;
        try {
            // The decimal path formats with the default locale, while the hex fallback below uses
            // String.format without one; a failure other than NumberFormatException, such as a bad
            // format, returns null.
            Locale locale = Locale.getDefault();
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(params, true, "", out);
            result = String.format(locale, ((String) out[0]).intern(), Integer.valueOf(Integer.parseInt(value)));
        } catch (Exception exception) {
            if ((exception instanceof NumberFormatException)) {
                try {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(params, false, "", out);
                    return String.format(((String) out[0]).intern(), Integer.valueOf(Integer.parseInt(value, 16)));
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }
        return result;
    }

    static void initCharTable() {
        // Must run before any decodeString call, which the static initializer ensures by calling
        // it before the first decode.
        charTable = new char[]{};
    }

    public static int parseNumber(String value) {
        // The arguments sum to 2, so this is parseNumberValue; the result is never null, since
        // failures give 0.
        return ((Integer) dispatch(new Object[]{value}, 298144563, -298144561, (int) System.currentTimeMillis()))
                .intValue();
    }

    public static void initDigitTable() {
        // Refills digitTable in place with the same values as at class load, through selector 1.
        dispatch(new Object[0], 501663388, -501663387, (int) System.currentTimeMillis());
    }

    public static boolean isBcdByte(byte value) {
        // Selector 4: true only when both nibbles are in 0..9.
        return (Boolean) dispatch(new Object[]{Byte.valueOf(value)}, 637830737, -637830733,
                (int) System.currentTimeMillis());
    }

    public static char[] bytesToChars(byte[] bytes) {
        // Selector 3, which returns HexEncoder.bytesToHexChars of the array.
        return (char[]) dispatch(new Object[]{bytes}, -224666513, 224666516, (int) System.currentTimeMillis());
    }

    public static String decodeBytes(byte[] bytes) {
        // Selector 0 falls to the default branch: the bytes are hex-encoded and then passed
        // through the HexCodec.
        return (String) dispatch(new Object[]{bytes}, 1037099192, -1037099192, (int) System.currentTimeMillis());
    }

    // Builds a method name from the name table.
    private static void buildName(byte offset, byte count, int seed, Object[] out) {
        // With count 0 the name is a single byte whose value is 99 minus seed, so the seeds 0, 1
        // and 2 used in decodeString produce three different names without reading the table.
        int index = 4 - offset * 2;
        int length = 1 - count * 4;
        byte[] table = nameTable;
        int value = 99 - seed;
        byte[] name = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = index + -length;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            // Pre-increment makes the check count written bytes, so exactly length bytes are
            // filled.
            if (++position == length) {
                out[0] = new String(name, 0);
                return;
            }
            value += -table[index];
            index++;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 197;
    }

    /**
     * Casting to the inferred type parameter gets around checked-exception rules, so any Throwable
     * leaves unchanged; the RuntimeException return type only lets callers write throw rethrow(x),
     * since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
