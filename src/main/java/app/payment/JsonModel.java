/*
 * Wraps one org.json JSONObject and gives subclasses typed reads of its keys, with toJson as the
 * outgoing form. Each protected getter reads a key from the stored object and falls back to a
 * default when the read fails. Most then pass the result to fireThis, which throws a JSONException
 * when a required value is null; the message is two decoded parts around the key. Nested objects
 * become instances of a caller-given JsonModel class through withJsonObject, while lists, arrays
 * and byte strings go to Base64Codec. The counters and decode tables are static, so all instances
 * share them, and json must be set before any getter that dereferences it runs.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base model for JSON-backed payment objects; subclasses add fields by calling the protected
 * getters against the stored object and by building their output in toJson.
 */
public class JsonModel {
    /**
     * The wrapped object. It stays null until setJsonObject, withJsonObject or fromJson stores
     * one, and every getter reads from it.
     */
    private JSONObject json;
    /**
     * The byte source decodeChars walks when it builds method names. initStatic assigns it.
     */
    private static byte[] encodedBytes;
    private static int encodedSeed;
    /**
     * stateSlotA and stateSlotB are advanced only in decode, and stateA and stateB only in
     * instance methods. All four are static, so every instance and thread updates the same values,
     * and the modulo 128 keeps each of them in 0 to 127.
     */
    private static int stateSlotA, stateSlotB, stateA, stateB;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask in decode and folded
     * into every output character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        // Runs first so that encodedBytes is assigned before any later decode call can reach
        // decodeChars.
        initStatic();
        stateSlotA = 0;
        stateSlotB = 1;
        stateA = 0;
        stateB = 1;
        keyLong = -3038939191213817777L;
        keyInt = 363855951;
        keyChar = '\u3403';
    }

    // --- Getters/Setters ---
    public JSONObject getJsonObject() {
        int p0 = 2 % 2;
        stateB = (stateA + 117) % 128;
        if (stateB % 2 == 0) throw null;
        // Returns the stored reference itself, or null when nothing has been stored yet.
        JSONObject result = json;
        stateA = (stateB + 103) % 128;
        if (stateA % 2 != 0) {
            int p2 = 37 / 0;
        }
        return result;
    }

    public void setJsonObject(JSONObject jsonObject) {
        int p0 = 2 % 2;
        stateB = (stateA + 109) % 128;
        // Keeps the caller's reference rather than a copy, so later edits to that JSONObject show
        // through every getter.
        json = jsonObject;
        stateB = (stateA + 125) % 128;
        if (stateB % 2 == 0) throw null;
    }

    public JSONObject toJson() throws JSONException {
        int p0 = 2 % 2;
        // Builds a new empty object rather than returning json, so the base class writes no
        // fields. toJsonObject and toJsonArrayRaw call this on each model they serialize.
        JSONObject result = new JSONObject();
        stateB = (stateA + 107) % 128;
        if (stateB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Stores the object and returns this so calls can chain. getObject relies on this to fill a
     * newly created nested model in a single expression.
     */
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 25) % 128;
        if (stateB % 2 == 0) {
            json = jsonObject;
            int p1 = 56 / 0;
        } else {
            json = jsonObject;
        }
        stateB = (stateA + 79) % 128;
        if (stateB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Reads this model from the object. Subclasses override it to read their own fields after
     * calling it; here it only keeps the object, as withJsonObject does.
     */
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        return withJsonObject(jsonObject);
    }

    // --- Required field accessors ---
    protected <T> T getObject(String key, boolean required, Class<T> type) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 113) % 128;
        Object rawObj;
        try {
            // getRaw gives null both for a missing key and for a JSON null. The JsonModel.class
            // argument only fixes the cast and checks nothing.
            rawObj = getRaw(key, JsonModel.class);
            // Checks presence before any conversion, so a required key that is absent fails here,
            // not inside newInstance.
            fireThis(rawObj, key, required);
            // Only JSONObject values are converted. Strings, numbers and JSONArray values are
            // returned as they are, under an unchecked cast to T, so a type mismatch only shows up
            // as a ClassCastException where the caller uses the result.
            if (rawObj instanceof JSONObject) {
                // type must be a JsonModel subclass with an accessible no-argument constructor.
                // Failures from newInstance are rewrapped at the catch as a JSONException that
                // keeps only the message.
                rawObj = ((JsonModel) type.newInstance()).withJsonObject((JSONObject) rawObj);
                stateA = (stateB + 45) % 128;
            }
        } catch (JSONException | InstantiationException | IllegalAccessException e) {
            throw new JSONException(e.getMessage());
        }
        stateA = (stateB + 113) % 128;
        if (stateA % 2 != 0) {
            throw null;
        }
        return (T) rawObj;
    }

    protected String getStringValue(String key) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 57) % 128;
        String result;
        try {
            // getString throws for a missing key, and that exception is caught below.
            result = json.getString(key);
            // The exception built in this branch is thrown inside the try and caught by the same
            // catch, so a JSON null also ends in the empty-string return.
            if (json.isNull(key)) {
                Object[] out = new Object[1];
                decode("\0\0\0\0",
                        (char) (13697 - View.resolveSizeAndState(0, 0, 0)),
                        "", "",
                        ViewConfiguration.getWindowTouchSlop() >> 8,
                        out);
                String prefix = ((String) out[0]).intern();
                out = new Object[1];
                decode("\0\0\0\0",
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        "", "",
                        -2145019261 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        out);
                throw new JSONException(prefix + key + ((String) out[0]).intern());
            }
        } catch (JSONException e) {
            // Returns a new empty string, so callers get "" rather than an exception for a missing
            // or null key.
            return new String();
        }
        stateB = (stateA + 31) % 128;
        return result;
    }

    protected String getStringOrThrow(String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 73) % 128;
        try {
            String value;
            // Both branches read the same key and differ only in the seeds they derive for decode.
            // Either way the value is returned unless it equals the decoded comparison string.
            if (stateA % 2 != 0) {
                value = json.getString(key);
                long uptimeMillis = SystemClock.uptimeMillis();
                // With uptime positive the sign term is 1, giving (char)(32511 << 1) = 65022.
                char seed = (char) (32511 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                SystemClock.currentThreadTimeMillis();
                Object[] out = new Object[1];
                decode("\0\0\0\0", seed, "", "", 0, out);
                if (!((String) out[0]).intern().equals(value)) {
                    return value;
                }
            } else {
                value = json.getString(key);
                long uptimeMillis = SystemClock.uptimeMillis();
                // With uptime positive this gives 31690 - 1 = 31689.
                char seed = (char) (31690 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                long threadMillis = SystemClock.currentThreadTimeMillis();
                // For any thread time of 0 or more the comparison yields 1, so shift is 0. Only a
                // thread time of exactly -1 would give 1.
                int shift = 1 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1);
                Object[] out = new Object[1];
                decode("\0\0\0\0", seed, "", "", shift, out);
                if (!((String) out[0]).intern().equals(value)) {
                    return value;
                }
            }
            // A value equal to the decoded string is treated as missing
            Object[] out = new Object[1];
            // The exception built from here is thrown inside the try, so it reaches the catch
            // below like a missing key does.
            decode("\0\0\0\0",
                    (char) (13696 - TextUtils.lastIndexOf("", '0')),
                    "", "",
                    -1 - TextUtils.indexOf("", '0', 0, 0),
                    out);
            String prefix = ((String) out[0]).intern();
            out = new Object[1];
            decode("\0\0\0\0",
                    (char) (-1 - TextUtils.lastIndexOf("", '0')),
                    "", "",
                    ExpandableListView.getPackedPositionGroup(0L) - 2145019261,
                    out);
            throw new JSONException(prefix + key + ((String) out[0]).intern());
        } catch (JSONException e) {
            // When the key is optional, a missing key and a value equal to the decoded comparison
            // string both return an empty string.
            if (!required) {
                stateA = (stateB + 75) % 128;
                return new String();
            }
            // For a required key, a new exception is built from freshly decoded prefix and suffix
            // parts around the key and propagates to the caller.
            char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] out = new Object[1];
            decode("\0\0\0\0",
                    seed,
                    "", "",
                    degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                    out);
            String prefix = ((String) out[0]).intern();
            long threadMillis = SystemClock.currentThreadTimeMillis();
            char suffixSeed = (char) (1 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1));
            out = new Object[1];
            decode("\0\0\0\0",
                    suffixSeed,
                    "", "",
                    Color.green(0),
                    out);
            throw new JSONException(prefix + key + ((String) out[0]).intern());
        }
    }

    protected String getStringOr(String key, boolean required, String fallback) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 85) % 128;
        String result;
        try {
            if (stateB % 2 != 0) {
                // A missing key makes getString throw, and the null branch throws inside the try.
                // Both end at the catch, which substitutes fallback.
                result = json.getString(key);
                if (json.isNull(key)) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] out = new Object[1];
                    decode("\0\0\0\0",
                            (char) (13697 - Color.alpha(0)),
                            "", "",
                            packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                            out);
                    String prefix = ((String) out[0]).intern();
                    out = new Object[1];
                    decode("\0\0\0\0",
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            "", "",
                            -2145019261 + TextUtils.indexOf("", "", 0, 0),
                            out);
                    throw new JSONException(prefix + key + ((String) out[0]).intern());
                }
            } else {
                json.getString(key);
                json.isNull(key);
                ((Object) null).hashCode();
                throw null;
            }
        } catch (JSONException e) {
            // fallback may itself be null, and fireThis then decides what happens. For example,
            // getStringOr("x", true, null) on {} sets result to null and then throws.
            result = fallback;
        }
        // Runs after the fallback is chosen, so a required key passes whenever a non-null fallback
        // is given.
        fireThis(result, key, required);
        stateB = (stateA + 101) % 128;
        return result;
    }

    protected int getInt(String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 7) % 128;
        return getIntOr(key, required, stateB % 2 == 0 ? 1 : 0);
    }

    protected int getIntOr(String key, boolean required, int fallback) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 27) % 128;
        int result;
        try {
            // A value that cannot be read as an int throws JSONException and gives fallback. A
            // null json gives a NullPointerException, which is also caught.
            result = json.getInt(key);
        } catch (NullPointerException | JSONException e) {
            result = fallback;
        }
        // result is autoboxed to a non-null Integer, so fireThis never throws here. A missing key
        // returns fallback even when required is true.
        fireThis(result, key, required);
        stateB = (stateA + 73) % 128;
        return result;
    }

    protected boolean getBoolean(String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 123) % 128;
        boolean result;
        try {
            // A missing key, a value that cannot be read as a boolean, or a null json all give
            // false. The boxed value reaches fireThis non-null, so required never causes a throw.
            result = json.getBoolean(key);
        } catch (NullPointerException | JSONException e) {
            result = false;
        }
        fireThis(result, key, required);
        stateA = (stateB + 113) % 128;
        return result;
    }

    protected long getLong(String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 103) % 128;
        long result;
        try {
            if (stateB % 2 != 0) {
                result = json.getLong(key);
            } else {
                Long.valueOf(json.getLong(key));
                throw null;
            }
        } catch (NullPointerException | JSONException e) {
            // A missing or unreadable key returns 0L from inside the catch. That is still
            // non-null, so the required check cannot fail.
            result = 0L;
            fireThis(result, key, required);
            return result;
        }
        stateA = (stateB + 83) % 128;
        fireThis(result, key, required);
        return result;
    }

    protected double getDouble(String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 63) % 128;
        double result;
        try {
            // A missing key or non-numeric value gives 0d, and required has no effect because the
            // boxed value is never null.
            result = json.getDouble(key);
            stateA = (stateB + 27) % 128;
        } catch (NullPointerException | JSONException e) {
            result = 0d;
        }
        fireThis(result, key, required);
        stateA = (stateB + 51) % 128;
        if (stateA % 2 != 0) {
            int p4 = 30 / 0;
        }
        return result;
    }

    protected <T> List<T> getList(String key, boolean required, Class type) throws JSONException {
        int p0 = 2 % 2;
        JSONArray jsonArray = null;
        try {
            // A missing key or a value that is not an array leaves jsonArray null, and the
            // exception is dropped.
            jsonArray = json.getJSONArray(key);
        } catch (JSONException e) {
            // ignore
        }
        // Only the combination of no array and a required key throws. An optional missing key goes
        // on to Base64Codec with a null array.
        if (jsonArray == null && required) {
            Object[] out = new Object[1];
            decode("\0\0\0\0",
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    "", "",
                    ViewConfiguration.getJumpTapTimeout() >> 16,
                    out);
            String prefix = ((String) out[0]).intern();
            out = new Object[1];
            decode("\0\0\0\0",
                    (char) View.MeasureSpec.getMode(0),
                    "", "",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16,
                    out);
            throw new JSONException(prefix + key + ((String) out[0]).intern());
        } else {
            // Classes assignable to HashMap go to jsonArrayToMaps and all others to
            // jsonArrayToList. A null type fails here with a NullPointerException.
            if (HashMap.class.isAssignableFrom(type)) {
                stateB = (stateA + 33) % 128;
                List<T> list = Base64Codec.jsonArrayToMaps(jsonArray, type);
                stateA = (stateB + 55) % 128;
                if (stateA % 2 != 0) throw null;
                return list;
            } else {
                return Base64Codec.jsonArrayToList(jsonArray, type);
            }
        }
    }

    /**
     * The argument is the Base64 text itself, not a key into json.
     */
    protected byte[] getBytes(String base64) {
        int p0 = 2 % 2;
        stateB = (stateA + 11) % 128;
        if (stateB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null or empty string returns null without calling Base64Codec. Any other string is
        // passed to stringToBytesStripped.
        if (base64 != null) {
            stateA = (stateB + 17) % 128;
            if (!base64.isEmpty()) {
                stateB = (stateA + 99) % 128;
                byte[] result = Base64Codec.stringToBytesStripped(base64);
                stateB = (stateA + 93) % 128;
                if (stateB % 2 == 0) {
                    int p6 = 16 / 0;
                }
                return result;
            }
        }
        return null;
    }

    protected JSONObject toJsonObject(JsonModel model) throws JSONException {
        int p0 = 2 % 2;
        JSONObject result = null;
        // A null model yields null rather than an empty object. Otherwise the model's own toJson
        // supplies the result.
        if (model != null) {
            stateA = (stateB + 121) % 128;
            if (stateA % 2 != 0) {
                result = model.toJson();
                int p1 = 99 / 0;
            } else {
                result = model.toJson();
            }
            stateB = (stateA + 35) % 128;
            if (stateB % 2 == 0) {
                int p2 = 3 / 4;
            }
        }
        return result;
    }

    protected JSONArray toJsonArrayOf(JsonModel[] models) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 85) % 128;
        JSONArray result = null;
        if (stateA % 2 != 0) throw null;
        // A null array yields null. A non-null array, even an empty one, is handed to
        // Base64Codec.toJsonArray.
        if (models != null) {
            result = Base64Codec.toJsonArray(models);
            stateA = (stateB + 59) % 128;
        }
        return result;
    }

    protected <T extends JsonModel> JSONArray toJsonArray(List<T> models) throws JSONException {
        int p0 = 2 % 2;
        stateB = (stateA + 73) % 128;
        JSONArray result = null;
        if (stateB % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (models != null) {
            // Copies the list into a JsonModel array so it can share the array path. A null list
            // yields null.
            result = toJsonArrayOf(models.toArray(new JsonModel[0]));
            stateA = (stateB + 101) % 128;
        }
        return result;
    }

    protected <T> JSONArray toJsonArrayRaw(List<T> rawList) throws JSONException {
        int p0 = 2 % 2;
        stateA = (stateB + 101) % 128;
        JSONArray result = null;
        if (stateA % 2 != 0) throw null;
        if (rawList != null) {
            result = new JSONArray();
            // Elements are visited in list order, so the output array keeps the list's order for
            // the elements it adds.
            for (Object o : rawList) {
                Object[] checkArgs = new Object[1];
                checkArgs[0] = o;
                if (!NullChecks.noneNull(checkArgs)) {
                    Object raw = o;
                    stateB = (stateA + 121) % 128;
                    if (stateB % 2 == 0) {
                        int p4 = 84 / 0;
                    }
                    // JsonModel elements are replaced by their toJson output, while any other
                    // element is put into the array unchanged.
                    if (o instanceof JsonModel) {
                        raw = ((JsonModel) o).toJson();
                        stateA = (stateB + 43) % 128;
                    }
                    result.put(raw);
                }
            }
        }
        return result;
    }

    protected <T> T getRaw(String key, Class<T> type) {
        int p0 = 2 % 2;
        stateB = (stateA + 73) % 128;
        Object raw = null;
        try {
            if (stateB % 2 != 0) {
                // A key holding JSON null returns null here without calling get. A missing key
                // makes get throw, and the catch also returns null.
                if (!json.isNull(key)) {
                    raw = json.get(key);
                } else {
                    return (T) raw;
                }
            } else {
                json.isNull(key);
                throw null;
            }
        } catch (JSONException ignored) {
            return (T) raw;
        }
        stateB = (stateA + 41) % 128;
        // No check against type is made; the cast is unchecked and erased, so callers see any
        // mismatch where they use the value.
        return (T) raw;
    }

    // --- Utility ---
    // Throws when a required value is missing
    private void fireThis(Object value, String key, boolean required) throws JSONException {
        int p0 = 2 % 2;
        // Only a null value can fail. Since the primitive getters pass boxed values, only
        // getObject and getStringOr can reach the throw.
        if (value == null) {
            stateB = (stateA + 37) % 128;
            if (required) {
                Object[] out0 = new Object[1];
                decode("\0\0\0\0",
                        (char) TextUtils.indexOf("", "", 0),
                        "", "",
                        android.os.Process.getGidForName("") + 1,
                        out0);
                String prefix = ((String) out0[0]).intern();
                out0 = new Object[1];
                decode("\0\0\0\0",
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        "", "",
                        ViewConfiguration.getDoubleTapTimeout() >> 16,
                        out0);
                // The message is the decoded prefix, then the key, then the decoded suffix.
                throw new JSONException(prefix + key + ((String) out0[0]).intern());
            }
        }
        stateA = (stateB + 89) % 128;
    }

    // --- Decryption ---
    private static void decode(String s, char c, String s1, String s2, int length, Object[] words) {
        try {
            int p0 = 2 % 2;
            // The key array's length sets the output length, because the loop writes one result
            // character per key character.
            char[] key = s2 != null ? s2.toCharArray() : null;
            char[] charArrayB;
            if (s1 != null) {
                stateSlotA = (stateSlotB + 75) % 128;
                charArrayB = s1.toCharArray();
            } else {
                charArrayB = null;
            }
            char[] charArrayA;
            if (s != null) {
                charArrayA = s.toCharArray();
                stateSlotA = (stateSlotB + 63) % 128;
            } else {
                charArrayA = null;
            }

            // Shared with the reflected helpers, which read and update its index and value. The
            // loop relies on value being set before it is copied into copySeed.
            CipherState context = new CipherState();
            char[] copySeed = new char[charArrayB.length];
            char[] copyA = new char[charArrayA.length];
            System.arraycopy(charArrayB, 0, copySeed, 0, charArrayB.length);
            System.arraycopy(charArrayA, 0, copyA, 0, charArrayA.length);

            // The first seed character is XORed with c, and the third character of copyA is
            // shifted by length, so different c and length arguments change every later step.
            copySeed[0] = (char) (copySeed[0] ^ c);
            copyA[2] = (char) (copyA[2] + length);

            char[] result = new char[key.length];

            context.index = 0;
            while (context.index < key.length) {
                // Each helper Method is resolved once by loading its owner class through
                // MethodCache.loadClass and looking up a name built by decodeChars. It is then
                // cached under a fixed int id, so later iterations and calls skip the lookup.
                Object raw1 = MethodCache.methods.get(-1246524246);
                if (raw1 == null) {
                    Class owner1 = (Class) MethodCache.loadClass((char) (48 - android.text.AndroidCharacter.getMirror('0')),
                            TextUtils.indexOf("", '0') + 1378,
                            Color.blue(0) + 10);
                    byte boolByte = (byte) -1;
                    byte zero = (byte) (boolByte + 1);
                    Object[] m1Args = new Object[1];
                    decodeChars(boolByte, zero, zero, m1Args);
                    raw1 = owner1.getMethod((String) m1Args[0], Object.class);
                    MethodCache.methods.put(-1246524246, raw1);
                }
                // The first helper derives from context an index into copyA. The second, below,
                // derives the index that selects the seed and destination slots.
                int idx1 = (Integer) ((Method) raw1).invoke(null, context);

                Object raw2 = MethodCache.methods.get(-1675310477);
                if (raw2 == null) {
                    Class owner2 = (Class) MethodCache.loadClass((char) (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1291,
                            9 - Color.green(0));
                    byte hash = (byte) -1;
                    byte one = (byte) -hash;
                    Object[] m2Args = new Object[1];
                    decodeChars(hash, one, (byte) (one - 1), m2Args);
                    raw2 = owner2.getMethod((String) m2Args[0], Object.class);
                    MethodCache.methods.put(-1675310477, raw2);
                }
                int idx2 = (Integer) ((Method) raw2).invoke(null, context);

                // The seed character chosen by index % 4 is scaled by 32718 and passed to the
                // third helper together with the picked copyA character, which updates context.
                int seedMix = copySeed[context.index % 4] * 32718;
                char picked = copyA[idx1];
                Object raw3 = MethodCache.methods.get(-1744654287);
                if (raw3 == null) {
                    Class owner3 = (Class) MethodCache.loadClass((char) View.MeasureSpec.getMode(0),
                            273 - View.resolveSizeAndState(0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 26);
                    byte p19 = (byte) -1;
                    Object[] m3Args = new Object[1];
                    decodeChars(p19, (byte) (p19 & 6), (byte) 0, m3Args);
                    raw3 = owner3.getMethod((String) m3Args[0], Object.class, int.class, int.class);
                    MethodCache.methods.put(-1744654287, raw3);
                }
                ((Method) raw3).invoke(null, context, seedMix, (int) picked);

                int mixed = copySeed[idx2] * 32718;
                char source = copyA[idx1];
                Object raw4 = MethodCache.methods.get(1388934699);
                if (raw4 == null) {
                    char ownerSeed = (char) (23951 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    raw4 = ((Class) MethodCache.loadClass(ownerSeed,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 154,
                            ExpandableListView.getPackedPositionType(0L) + 23))
                            .getMethod("", int.class, int.class);
                    MethodCache.methods.put(1388934699, raw4);
                }
                // The fourth helper combines the scaled seed with the source character. Its result
                // is written back into copyA, so later iterations read updated state.
                char decodedChar = (Character) ((Method) raw4).invoke(null, mixed, (int) source);
                copyA[idx2] = decodedChar;

                // context.value replaces the seed slot before the output character is formed from
                // it.
                copySeed[idx2] = context.value;
                // Each output character is the XOR of the updated seed slot, the matching key
                // character and the three masked key fields, narrowed to char.
                result[context.index] = (char) (int) (copySeed[idx2] ^ key[context.index]
                        ^ (keyLong ^ 0xd5d384e815b0004fL)
                        ^ (int) (keyInt ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                context.index++;
            }
            words[0] = new String(result);
        } catch (Throwable t) {
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause when there is one lets the helper's own exception surface unchecked.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            } else {
                throw sneakyThrow(t);
            }
        }
    }

    // --- Decryption small helper ---
    private static void decodeChars(int offset, byte salt, int count, Object[] out) {
        // Produces count * 3 + 1 bytes. The first byte is salt + 115, and each later byte
        // subtracts the next encodedBytes entry, starting at offset + 5, from the previous byte.
        int pos = offset + 4;
        int last = count * 3;
        byte[] source = encodedBytes;
        int val = salt + 115;
        byte[] arr = new byte[last + 1];
        int i = -1;
        if (source == null) {
            i = -1;
            val = -pos + val;
        }
        while (true) {
            i++;
            arr[i] = (byte) val;
            pos++;
            if (i == last) {
                // The String(byte[], int) constructor puts each byte in the low half of a char
                // with a zero high byte, so no charset is involved.
                out[0] = new String(arr, 0);
                return;
            }
            val = -source[pos] + val;
        }
    }

    /**
     * Assigns the static tables that decodeChars reads. The static block calls this before it sets
     * the counters and key fields.
     */
    static void initStatic() {
        encodedBytes = new byte[]{};
        encodedSeed = 183;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions escape decode
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
