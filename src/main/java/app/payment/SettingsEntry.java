/*
 * Holds one settings entry (name, label, token, a byte array, two nested JSON objects and an
 * enabled flag) and converts it to and from a JSONObject. No JSON key is written as a literal:
 * each is produced at run time by decodeString from an integer id, and toJson, parseJson and the
 * static initializer compute matching ids from platform calls that reduce to fixed values. The
 * static initializer must set the decoder table and key before the first decodeString call.
 * decodeString reaches its two per-character steps through reflection and caches them in
 * ReflectionCache.methods, while the accessors update the shared stepCount and stepState counters.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsEntry extends JsonModel {

    /**
     * Added to the running byte value by decodeChars at each position; it stays null until
     * initDecodeTable runs, and decodeChars has a separate starting adjustment for that case.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset;
    /**
     * Combined with a fixed 64-bit constant and then mixed into each transformed character in
     * decodeString; initDecodeKey must set it before the first decode.
     */
    private static long decodeKey;
    // Counters that only steer the control flow of the string decoder.
    private static int decodeStepCount;
    /**
     * Only written here, in the static block, so it stays 0; each decodeString pass therefore
     * takes the same branch.
     */
    private static int decodeStepState;
    // Counters that only steer the control flow of the accessors.
    private static int stepCount;
    /**
     * Every update takes a sum modulo 128, so both counters stay in the range 0 to 127.
     */
    private static int stepState;
    /**
     * Each key is interned after decoding, so equal key strings share one instance.
     */
    private static final String ENABLED_KEY;
    private static final String SECONDARY_KEY;
    private static final String PRIMARY_KEY;
    private static final String DATA_KEY;
    private static final String TOKEN_KEY;
    private static final String LABEL_KEY;
    private static final String NAME_KEY;
    private String label;
    private String name;
    private String token;
    /**
     * Kept as raw bytes in memory and exchanged with JSON as text through Base64Codec.
     */
    private byte[] data;
    /**
     * Written with put and read with getJSONObject, so parseJson requires both nested objects to
     * be present.
     */
    private JSONObject primary;
    private JSONObject secondary;

    /**
     * Read with getBoolean, so a missing or non-boolean value makes parseJson throw JSONException.
     */
    private boolean enabled;

    static {
        // The table and key must be set before the first decodeString call below; reversing the
        // order would decode with unset state.
        initDecodeTable();
        decodeStepCount = 0;
        decodeStepState = 1;
        stepCount = 0;
        stepState = 1;
        initDecodeKey();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos is 1 on a running device, so the id is 46550 - 1 =
        // 46549, the same id that toJson and parseJson compute for the enabled key.
        int enabledKeyId = 46550 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] enabledKey = new Object[1];
        decodeString(enabledKeyId, "", enabledKey);
        ENABLED_KEY = ((String) enabledKey[0]).intern();
        // A thread id below 2^22 shifts to 0, which leaves the id at 24697.
        int secondaryKeyId = 24697 - (android.os.Process.myTid() >> 22);
        Object[] secondaryKey = new Object[1];
        decodeString(secondaryKeyId, "", secondaryKey);
        SECONDARY_KEY = ((String) secondaryKey[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout adds 1, giving 21481, the id used for the primary key everywhere
        // else.
        int primaryKeyId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21480;
        Object[] primaryKey = new Object[1];
        decodeString(primaryKeyId, "", primaryKey);
        PRIMARY_KEY = ((String) primaryKey[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 gives 0.0, so nothing is subtracted and the id stays 14387.
        int dataKeyId = 14387 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] dataKey = new Object[1];
        decodeString(dataKeyId, "", dataKey);
        DATA_KEY = ((String) dataKey[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive maximum volume subtracts 1, giving 8861 for the token key.
        int tokenKeyId = 8862 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] tokenKey = new Object[1];
        decodeString(tokenKeyId, "", tokenKey);
        TOKEN_KEY = ((String) tokenKey[0]).intern();
        // resolveOpacity returns its first argument when both arguments are equal, here 0, so the
        // id is 4349.
        int labelKeyId = 4349 - Drawable.resolveOpacity(0, 0);
        Object[] labelKey = new Object[1];
        decodeString(labelKeyId, "", labelKey);
        LABEL_KEY = ((String) labelKey[0]).intern();
        // A process id below 2^22 shifts to 0, so the id is 61121.
        int nameKeyId = (android.os.Process.myPid() >> 22) + 61121;
        Object[] nameKey = new Object[1];
        decodeString(nameKeyId, "", nameKey);
        NAME_KEY = ((String) nameKey[0]).intern();
        // stepCount is 0 here, so the sum is 5 and stepState becomes 5.
        int step = stepCount + 5;
        stepState = step % 128;
        if (step % 2 == 0) {
            int unused = 41 / 0;
        }
    }

    /**
     * The array and both JSON objects are stored by reference without copying, so later changes
     * the caller makes to them show up in this entry and in toJson output.
     */
    public SettingsEntry(String name, String label, String token, byte[]
            data, JSONObject jsonObjectPrimary, JSONObject jsonObjectSec, boolean enabled) {

        this.name = name;
        this.label = label;
        this.token = token;
        this.data = data;
        this.primary = jsonObjectPrimary;
        this.secondary = jsonObjectSec;
        this.enabled = enabled;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // JSONObject.put returns the same object, so each with* variable below refers to this one
        // instance.
        JSONObject json = new JSONObject();
        // Color.green(0) is 0, so the id is 61121, matching the name key id from the static block.
        int nameKeyId = 61121 - Color.green(0);
        Object[] nameKey = new Object[1];
        decodeString(nameKeyId, "", nameKey);
        // In org.json, putting a null value removes the key, so a null name, label, token, primary
        // or secondary is left out of the result.
        JSONObject withName = json.put(((String) nameKey[0]).intern(), this.name);
        // The long-press timeout is far below 65536, so the shift yields 0 and the id is 4349.
        int labelKeyId = (ViewConfiguration.getLongPressTimeout() >> 16) + 4349;
        Object[] labelKey = new Object[1];
        decodeString(labelKeyId, "", labelKey);
        JSONObject withLabel = withName.put(((String) labelKey[0]).intern(), this.label);
        // The cast keeps only the low byte of the modifier mask, which adds to 8862 to give 8861,
        // the same token id used in the static block.
        int tokenKeyId = (byte) KeyEvent.getModifierMetaStateMask() + 8862;
        Object[] tokenKey = new Object[1];
        decodeString(tokenKeyId, "", tokenKey);
        JSONObject withToken = withLabel.put(((String) tokenKey[0]).intern(), this.token);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Positive CPU time adds 1, so the id is 14387.
        int dataKeyId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14386;
        Object[] dataKey = new Object[1];
        decodeString(dataKeyId, "", dataKey);
        // The bytes are stored as the string form that Base64Codec produces, and parseJson
        // reverses it with Base64Codec.decode.
        JSONObject withData = withToken.put(((String) dataKey[0]).intern(), Base64Codec.bytesToString(this.data));
        // The scroll delay shifted right by 16 is 0, leaving 21481.
        int primaryKeyId = 21481 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] primaryKey = new Object[1];
        decodeString(primaryKeyId, "", primaryKey);
        JSONObject withPrimary = withData.put(((String) primaryKey[0]).intern(), this.primary);
        // argb of four zeros is 0, so the id stays 24697.
        int secondaryKeyId = 24697 - Color.argb(0, 0, 0, 0);
        Object[] secondaryKey = new Object[1];
        decodeString(secondaryKeyId, "", secondaryKey);
        JSONObject withSecondary = withPrimary.put(((String) secondaryKey[0]).intern(), this.secondary);
        // The jump-tap timeout shifted right by 16 is 0, giving 46549.
        int enabledKeyId = 46549 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] enabledKey = new Object[1];
        decodeString(enabledKeyId, "", enabledKey);
        // The boolean is stored as a JSON boolean, which matches the getBoolean read in parseJson.
        JSONObject withEnabled = withSecondary.put(((String) enabledKey[0]).intern(), this.enabled);
        // Advances the shared counter modulo 128; the returned object does not depend on it.
        int step = stepState + 71;
        stepCount = step % 128;
        int parity = step % 2;
        return withEnabled;
    }

    @Override
    public JsonModel fromJson(JSONObject jSONObject) throws JSONException {
        int step = stepCount + 69;
        stepState = step % 128;
        int parity = step % 2;
        SettingsEntry settingsEntry = parseJson(jSONObject);
        int step2 = stepCount + 49;
        stepState = step2 % 128;
        int parity2 = step2 % 2;
        return settingsEntry;
    }

    /**
     * Overwrites every field of this entry from jSONObject and returns this. A missing nested
     * object or flag throws JSONException partway through, leaving the fields that were already
     * assigned changed.
     */
    public SettingsEntry parseJson(JSONObject jSONObject) throws JSONException {
        int step = stepState + 107;
        stepCount = step % 128;
        int parity = step % 2;
        // Hands the object to the superclass first; the getStringValue reads below take only a
        // key, not the object, so they depend on this call coming before them.
        super.withJsonObject(jSONObject);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // For a positive zoom timeout the sign is 1, so 61122 - 1 = 61121, the name id.
        int nameKeyId = 61122 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] nameKey = new Object[1];
        decodeString(nameKeyId, "", nameKey);
        this.name = getStringValue(((String) nameKey[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume returns 0.0, so nothing is added and the id is 4349.
        int labelKeyId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4349;
        Object[] labelKey = new Object[1];
        decodeString(labelKeyId, "", labelKey);
        this.label = getStringValue(((String) labelKey[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Friction is positive, so 8862 - 1 = 8861, the token id.
        int tokenKeyId = 8862 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] tokenKey = new Object[1];
        decodeString(tokenKeyId, "", tokenKey);
        this.token = getStringValue(((String) tokenKey[0]).intern());
        // MeasureSpec.getSize(0) is 0, so the id is 14387.
        int dataKeyId = View.MeasureSpec.getSize(0) + 14387;
        Object[] dataKey = new Object[1];
        decodeString(dataKeyId, "", dataKey);
        // The stored text is turned back into bytes; whatever the superclass lookup returns for a
        // missing key is passed straight to Base64Codec.decode.
        this.data = Base64Codec.decode(getStringValue(((String) dataKey[0]).intern()));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive uptime subtracts 1 from 21482, giving 21481.
        int primaryKeyId = 21482 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] primaryKey = new Object[1];
        decodeString(primaryKeyId, "", primaryKey);
        // getJSONObject throws JSONException when the key is missing or the value is not an
        // object, so the primary object is mandatory.
        this.primary = jSONObject.getJSONObject(((String) primaryKey[0]).intern());
        // indexOf finds no '0' in an empty string and returns -1, so 24696 - (-1) = 24697.
        int secondaryKeyId = 24696 - TextUtils.indexOf("", '0', 0);
        Object[] secondaryKey = new Object[1];
        decodeString(secondaryKeyId, "", secondaryKey);
        this.secondary = jSONObject.getJSONObject(((String) secondaryKey[0]).intern());
        // resolveSizeAndState(0, 0, 0) is 0, so the id is 46549.
        int enabledKeyId = 46549 - View.resolveSizeAndState(0, 0, 0);
        Object[] enabledKey = new Object[1];
        decodeString(enabledKeyId, "", enabledKey);
        // getBoolean also accepts the strings "true" and "false" in org.json, and throws for
        // anything else.
        this.enabled = jSONObject.getBoolean(((String) enabledKey[0]).intern());
        int step2 = stepCount + 75;
        stepState = step2 % 128;
        int parity2 = step2 % 2;
        // Returning this lets fromJson pass the same instance back as a JsonModel.
        return this;
    }

    public void setName(String str) {
        // Both counter updates use the value read here, so the second write replaces the first.
        int state = stepState;
        int step = state + 5;
        stepCount = step % 128;
        int parity = step % 2;
        // Stores the reference only; nothing here checks it for null or emptiness.
        this.name = str;
        int step2 = state + 7;
        stepCount = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setToken(String str) {
        int count = stepCount;
        int step = count + 3;
        stepState = step % 128;
        int parity = step % 2;
        // The new token is written out on the next toJson call.
        this.token = str;
        int step2 = count + 51;
        stepState = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setPrimary(JSONObject jSONObject) {
        int step = stepState + 121;
        stepCount = step % 128;
        int parity = step % 2;
        this.primary = jSONObject;
        if (parity != 0) {
            throw null;
        }
    }

    public void setSecondary(JSONObject jSONObject) {
        int step = stepState + 1;
        stepCount = step % 128;
        int parity = step % 2;
        this.secondary = jSONObject;
        if (parity != 0) {
            int unused = 84 / 0;
        }
    }

    public void setData(byte[] bArr) {
        int state = stepState;
        int step = state + 57;
        stepCount = step % 128;
        int parity = step % 2;
        // The array is kept without copying, like in the constructor.
        this.data = bArr;
        int step2 = state + 49;
        stepCount = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 81 / 0;
        }
    }

    public void setLabel(String str) {
        int step = stepState + 31;
        int count = stepCount = step % 128;
        int parity = step % 2;
        // Only the field changes; any previously built JSON object is not updated.
        this.label = str;
        int step2 = count + 117;
        stepState = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setEnabled(boolean z) {
        int step = stepState + 107;
        int count = stepCount = step % 128;
        int parity = step % 2;
        // The next toJson call writes this value under the enabled key.
        this.enabled = z;
        int step2 = count + 97;
        stepState = step2 % 128;
        if (step2 % 2 == 0) {
            int unused = 80 / 0;
        }
    }

    public String getName() {
        int state = stepState;
        int step = state + 49;
        stepCount = step % 128;
        int parity = step % 2;
        // Returns the stored reference; the counter writes around it do not affect the value.
        String str = this.name;
        int step2 = state + 47;
        stepCount = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 5 / 0;
        }
        return str;
    }

    public String getLabel() {
        int step = stepCount + 27;
        int state = step % 128;
        stepState = state;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Returns whatever the constructor, setLabel or parseJson last stored.
        String str = label;
        state += 119;
        stepCount = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getToken() {
        int state = stepState;
        int step = state + 43;
        stepCount = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String str = token;
        state += 89;
        stepCount = state % 128;
        int parity = state % 2;
        return str;
    }

    public byte[] getData() {
        int state = stepState;
        int step = state + 59;
        stepCount = step % 128;
        int parity = step % 2;
        // The internal array itself is returned, so a caller that changes it also changes this
        // entry.
        byte[] bArr = this.data;
        int step2 = state + 3;
        stepCount = step2 % 128;
        int parity2 = step2 % 2;
        return bArr;
    }

    public JSONObject getPrimary() {
        int state = stepState;
        int step = state + 5;
        stepCount = step % 128;
        int parity = step % 2;
        // The stored object is returned directly, so changes the caller makes to it are seen by
        // later toJson calls.
        JSONObject jSONObject = this.primary;
        int step2 = state + 103;
        stepCount = step2 % 128;
        int parity2 = step2 % 2;
        return jSONObject;
    }

    public JSONObject getSecondary() {
        int step = stepState + 85;
        int count = stepCount = step % 128;
        int parity = step % 2;
        JSONObject jSONObject = this.secondary;
        int step2 = count + 109;
        stepState = step2 % 128;
        int parity2 = step2 % 2;
        return jSONObject;
    }

    public boolean isEnabled() {
        int state = stepState;
        int step = state + 79;
        stepCount = step % 128;
        int parity = step % 2;
        // Reflects the last value from the constructor, setEnabled or parseJson.
        boolean z = this.enabled;
        int step2 = state + 1;
        stepCount = step2 % 128;
        int parity2 = step2 % 2;
        return z;
    }

    // Builds a string from the byte table; used to get the names of the reflective cipher steps.
    private static void decodeChars(int offset, short count, int base, Object[] objArr) {
        // The output buffer holds 1 - 4*count bytes and is filled from position 0 up to end =
        // -4*count; with count 0 exactly one byte is written before the string is built.
        int scaled = count * 4;
        int tableIndex = 4 - offset * 3;
        int value = base * 5 + 117;
        byte[] table = decodeTable;
        // A positive count would make the array size negative and throw, so callers pass zero or
        // negative counts.
        byte[] bytes = new byte[1 - scaled];
        int end = 0 - scaled;
        int position;
        // Without a table the start value is moved by end and the table index by one; in both
        // cases the writing begins at position 0.
        if (table == null) {
            position = 0;
            value = end + value;
            tableIndex++;
        } else {
            position = 0;
        }
        // Each pass writes the running value as a byte, then adds the next table entry to it, so
        // every byte is the previous byte plus a table step.
        while (true) {
            bytes[position] = (byte) value;
            if (position == end) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each byte becomes one char from 0 to 255.
                objArr[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[tableIndex];
            tableIndex++;
        }
    }

    /**
     * Called from the static block before any key is decoded; it also sets decodeOffset.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 198;
    }

    // Decodes a key string; the cipher steps are looked up by reflection and cached.
    private static void decodeString(int key, String string, Object[] objArr) {
        // Any Throwable raised inside, including checked exceptions from reflection, is passed to
        // rethrow, so the method declares none.
        try {
            char[] chars = string != null ? string.toCharArray() : null;
            // The shared state carries the key and the current index into both reflective steps,
            // which receive it as arguments.
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            // First pass: one transformed long per input char. Second pass: the longs are narrowed
            // to chars.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // The loop body never increments state.index itself; it only ends because the
            // reflective advance step changes the index in the state it receives.
            while (true) {
                // Once the first pass has covered every char, the index is reset to 0 so the
                // second pass starts over on the same state.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            // The result is handed back through objArr[0], which is how every
                            // caller in this class receives its decoded key.
                            objArr[0] = new String(decoded);
                            return;
                        }
                        // decodeStepCount stays 0, so the sum is always 55, which is odd, and
                        // execution always goes on to the branch after this if.
                        int step = decodeStepCount + 55;
                        decodeStepState = step % 128;
                        if (step % 2 == 0) {
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The advance method is cached under a fixed integer key, so the
                                // class load and name lookup happen only on the first call.
                                Object advance = ReflectionCache.methods.get(1716898901);
                                if (advance == null) {
                                    char classKey = (char) View.MeasureSpec.getMode(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) ReflectionCache.loadClass(classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1496,
                                            11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte seed2 = seed;
                                    Object[] methodName = new Object[1];
                                    decodeChars(seed, seed2, (byte) (seed2 + 1), methodName);
                                    advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int unused = 30 / 0;
                            continue;
                        }
                        // The cast to int and then to char keeps only the low 16 bits of each
                        // stored long.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object advance = ReflectionCache.methods.get(1716898901);
                            if (advance == null) {
                                char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int classId = Color.green(0) + 1497;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cls = (Class) ReflectionCache.loadClass(classKey, classId,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                                byte seed = (byte) 0;
                                byte seed2 = seed;
                                Object[] methodName = new Object[1];
                                decodeChars(seed, seed2, (byte) (seed2 + 1), methodName);
                                advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // With decodeStepCount fixed at 0 the sum is 23, which is odd, so the else branch
                // with the XOR combination is the one taken.
                int step = decodeStepCount + 23;
                decodeStepState = step % 128;
                if (step % 2 == 0) {
                    int index = state.index;
                    char current = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // The transform step is cached under its own key; it takes the char code
                        // and the state twice and returns a boxed Long.
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (Color.red(0)
                                    + 28633), 992 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "", 0) + 10);
                            byte seed = (byte) 0;
                            byte seed2 = seed;
                            Object[] methodName = new Object[1];
                            decodeChars(seed, seed2, (byte) seed2, methodName);
                            transform = cls.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // This branch reduces the transformed value modulo the key ORed with the
                    // constant, while the other branch XORs them.
                    values[index] = longValue % (decodeKey | 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                    < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                    TextUtils.indexOf("", "", 0, 0) + 1497,
                                    ExpandableListView.getPackedPositionType(0L) + 10);
                            byte seed = (byte) 0;
                            byte seed2 = seed;
                            Object[] methodName = new Object[1];
                            decodeChars(seed, seed2, (byte) (seed2 + 1), methodName);
                            advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, args);
                        // Moves on to the next char after the advance step has updated
                        // state.index.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int index = state.index;
                    char current = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28632),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 991,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 10);
                            byte seed = (byte) 0;
                            byte seed2 = seed;
                            Object[] methodName = new Object[1];
                            decodeChars(seed, seed2, (byte) seed2, methodName);
                            transform = cls.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Example: if the transform returned 0, the stored value would be just
                    // decodeKey XOR the constant, and only its low 16 bits survive the later char
                    // cast.
                    values[index] = longValue ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                    >> 8), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1497,
                                    10 - TextUtils.indexOf("", "", 0, 0));
                            byte seed = (byte) 0;
                            byte seed2 = seed;
                            Object[] methodName = new Object[1];
                            decodeChars(seed, seed2, (byte) (seed2 + 1), methodName);
                            advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when there is one, to surface the step's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets the original Throwable propagate unchanged even though this method
            // declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before the first decodeString call, which is why the static block calls it before
     * decoding any key.
     */
    static void initDecodeKey() {

        decodeKey = -6908665723678631098L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the argument is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) th;
    }
}
