/*
 * Holds one payment value record (a creation timestamp in seconds, a name, a value string and a
 * token) and moves it to and from JSON, and into a readable string. Every JSON key and label is
 * produced at run time by decodeString, which depends on initMethodNameBytes and initCipherKey
 * having run first in the static initializer. toJson and withJsonObject extend the JsonModel
 * superclass's JSON handling, while describe and parseFields work on a plain JSONObject without
 * the superclass. Most methods also advance the static branchCounter and branchState values, which
 * every instance shares, keeping each in 0..127 with % 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueEntry extends JsonModel implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5936395015411005453L;
    /**
     * Byte table read by buildMethodName when it rebuilds reflective method names; assigned in
     * initMethodNameBytes.
     */
    private static byte[] methodNameBytes;
    private static int methodNameSeed;
    /**
     * Key used by decodeString both directly and XORed with a constant; assigned in initCipherKey.
     */
    private static long cipherKey;
    /**
     * Counters advanced by decodeString; like the two below, they are static, so all instances
     * share them.
     */
    private static int decodeBranchState;
    private static int decodeBranchCounter;
    private static int branchCounter;
    private static int branchState;

    /**
     * Defaults to the creation time in whole seconds, truncated rather than rounded: 12,345 ms
     * becomes 12.
     */
    long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    String name;
    /**
     * Holds hexadecimal text; toJson parses it with radix 16.
     */
    String value;
    String token;

    private static final String keyTimestamp;
    private static final String keyType;
    private static final String keyValue;
    private static final String keyToken;

    static {
        // Both init calls must come before the first decodeString call, because decodeString reads
        // cipherKey and buildMethodName reads methodNameBytes.
        initMethodNameBytes();
        decodeBranchState = 0;
        decodeBranchCounter = 1;
        branchCounter = 0;
        branchState = 1;
        initCipherKey();
        Object[] objArr = new Object[1];
        decodeString(1 - (android.os.Process.myTid() >> 22), "", objArr);
        // Interning makes each decoded key share one String instance with any equal interned
        // string.
        keyTimestamp = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString(1 - TextUtils.indexOf("", "", 0), "", objArr);
        keyType = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 1, "", objArr);
        keyValue = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString(1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", objArr);
        keyToken = ((String) objArr[0]).intern();
        int next = branchCounter + 1;
        branchState = next % 128;
        int parity = next % 2;
    }

    public ValueEntry() {
    }

    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        boolean mismatchResult = true;
        if (o == this) return true;
        if (!(o instanceof ValueEntry)) return false;
        ValueEntry other = (ValueEntry) o;
        if (!other.canEqual(this)) {
            int next = branchState + 9;
            branchCounter = next % 128;
            return next % 2 == 0 ? false : mismatchResult;
        }
        // The timestamp is a primitive, so it is compared with != rather than equals.
        if (this.getTimestamp() != other.getTimestamp()) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null) {
            int next = branchState + 37;
            branchCounter = next % 128;
            int parity = next % 2;
            if (other$name != null) return false;
        } else if (!this$name.equals(other$name)) return false;
        Object this$value = this.getValue();
        Object other$value = other.getValue();
        if (this$value == null) {
            int next = branchCounter + 69;
            int state = next % 128;
            branchState = state;
            int parity = next % 2;
            if (other$value != null) {
                state += 69;
                branchCounter = state % 128;
                int parityAfter = state % 2;
                return false;
            }
        } else if (!this$value.equals(other$value)) return false;
        Object this$token = this.getToken();
        Object other$token = other.getToken();
        if (this$token == null) {
            // This is the last field, so its comparison decides the result directly.
            return other$token == null;
        } else return this$token.equals(other$token);
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int next = branchCounter + 93;
        branchState = next % 128;
        int parity = next % 2;
        final int PRIME = 59;
        int result = 1;
        long $timestamp = this.getTimestamp();
        // Folds the long into an int by XORing its high and low 32 bits; for a timestamp of 5 the
        // high half is 0, so the term is 5 and the result becomes 1*59 + 5 = 64.
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        Object $name = this.getName();
        int nameHash;
        if ($name == null) {
            int step = branchCounter + 51;
            branchState = step % 128;
            nameHash = step % 2 == 0 ? 44 : 43;
        } else {
            nameHash = $name.hashCode();
        }
        result = result * PRIME + nameHash;
        Object $value = this.getValue();
        int valueHash;
        if ($value == null) {
            int step = branchCounter + 95;
            branchState = step % 128;
            valueHash = step % 2 == 0 ? 85 : 43;
        } else {
            valueHash = $value.hashCode();
        }
        result = result * PRIME + valueHash;
        Object $token = this.getToken();
        int tokenHash = 43;
        if ($token == null) {
            int step = branchState + 89;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                tokenHash = 109;
            }
        } else {
            tokenHash = $token.hashCode();
        }
        result = result * PRIME + tokenHash;
        return result;
    }

    /**
     * Returns whether other is a ValueEntry; equals calls it on the other object, giving
     * subclasses a hook to refuse equality.
     */
    protected boolean canEqual(Object other) {
        int zero = 2 % 2;
        int next = branchState + 29;
        int state = next % 128;
        branchCounter = state;
        int parity = next % 2;
        boolean result = other instanceof ValueEntry;
        if (parity != 0) {
            throw null;
        }
        state += 45;
        branchState = state % 128;
        if (state % 2 == 0) {
            int trap = 2 / 0;
        }
        return result;
    }

    /**
     * Builds a fresh object without the superclass fields and writes value exactly as stored,
     * unlike toJson. Each put returns the same JSONObject, so json1 through json5 are one object.
     * In org.json, putting a null value removes that key, so null fields are left out.
     */
    public JSONObject describe() throws JSONException {
        int zero = 2 % 2;
        JSONObject json1 = new JSONObject();
        Object[] objArr = new Object[1];
        decodeString(1 - ExpandableListView.getPackedPositionGroup(0L), "", objArr);
        JSONObject json2 = json1.put(((String) objArr[0]).intern(), this.timestamp);
        objArr = new Object[1];
        decodeString(ExpandableListView.getPackedPositionType(0L) + 1, "", objArr);
        JSONObject json3 = json2.put(((String) objArr[0]).intern(), this.name);
        objArr = new Object[1];
        decodeString(android.text.AndroidCharacter.getMirror('0') - 47, "", objArr);
        JSONObject json4 = json3.put(((String) objArr[0]).intern(), this.value);
        long threadMillis = SystemClock.currentThreadTimeMillis();
        objArr = new Object[1];
        decodeString(threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1, "", objArr);
        JSONObject json5 = json4.put(((String) objArr[0]).intern(), this.token);
        int next = branchCounter + 53;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return json5;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from super.toJson() so the superclass fields are kept, then adds the four fields
        // of this class.
        int zero = 2 % 2;
        int next = branchCounter + 15;
        branchState = next % 128;
        int parity = next % 2;
        JSONObject jsonObject = super.toJson();
        Object[] objArr = new Object[1];
        decodeString(1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", objArr);
        jsonObject.put(((String) objArr[0]).intern(), this.timestamp);
        objArr = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0) + 1, "", objArr);
        jsonObject.put(((String) objArr[0]).intern(), this.name);
        objArr = new Object[1];
        decodeString(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", objArr);
        // the value is stored as hex and written out in decimal
        jsonObject.put(((String) objArr[0]).intern(), String.valueOf(Integer.parseInt(this.value, 16)));
        objArr = new Object[1];
        decodeString(ExpandableListView.getPackedPositionGroup(0L) + 1, "", objArr);
        jsonObject.put(((String) objArr[0]).intern(), this.token);
        int step = branchCounter + 97;
        branchState = step % 128;
        int parityAfter = step % 2;
        return jsonObject;
    }

    // Decrypts an obfuscated string; each character passes through a reflectively loaded routine.
    private static void decodeString(int length, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            int counter = decodeBranchCounter;
            int next = counter + 15;
            decodeBranchState = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object chars;
            if (encoded != null) {
                counter += 63;
                decodeBranchState = counter % 128;
                if (counter % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            char[] buffer = DecodeCursor.decrypt(cipherKey ^ 0x7506d8232cb58a1fL, input, length);
            cursor.index = 4;
            // The loop body never increments cursor.index itself; it moves forward only through
            // the second reflective call, which receives the cursor.
            while (cursor.index < buffer.length) {
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each char from index 4 onward is XORed with one of the first four chars, cycling
                // through them by index % 4.
                long mixed = buffer[cursor.index] ^ buffer[cursor.index % 4];
                long offset = cursor.offset;
                long key = cipherKey;
                Throwable failure;
                invocation: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // Caches Method objects under fixed integer keys, so the class load and
                        // name rebuild happen only the first time each key is used.
                        Object method = ReflectionCache.methodCache.get(-810723239);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 61485), 642 - (ViewConfiguration.getTapTimeout() >> 16),
                                    41 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] methodName = new Object[1];
                            buildMethodName(first, second, (byte) (second - 1), methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-810723239, method);
                        }
                        // Invoking with a null receiver means the looked-up method must be static;
                        // its boxed result is unboxed to a Character.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        // Leaves the labelled block, skipping the write into the buffer and
                        // jumping to the failure handling below.
                        break invocation;
                    }
                    buffer[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(1714602318);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (28962
                                    - (ViewConfiguration.getFadingEdgeLength() >> 16)), View.getDefaultSize(0, 0) + 588,
                                    Color.rgb(0, 0, 0) + 16777270);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            buildMethodName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success it skips the failure handling and re-tests the loop
                        // condition.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so the cause is rethrown to expose the target's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the first four chars, which were only used as the mask.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked Throwables leave a method that declares none, without wrapping them.
            throw rethrow(undeclared);
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int next = branchCounter + 113;
        branchState = next % 128;
        int parity = next % 2;
        super.withJsonObject(jsonObject);

        Object[] objArr = new Object[1];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "", objArr);
        this.timestamp = getLong(((String) objArr[0]).intern(), false);
        objArr = new Object[1];
        decodeString(ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1), "", objArr);
        this.name = getStringValue(((String) objArr[0]).intern());
        objArr = new Object[1];
        decodeString(-MotionEvent.axisFromString(""), "", objArr);
        this.value = getStringValue(((String) objArr[0]).intern());
        objArr = new Object[1];
        decodeString(-16777215 - Color.rgb(0, 0, 0), "", objArr);
        this.token = getStringValue(((String) objArr[0]).intern());

        int step = branchState + 83;
        branchCounter = step % 128;
        int parityAfter = step % 2;
        return this;
    }

    /**
     * The timestamp is optional: if it is missing or not a number, JSONException is caught and the
     * previous timestamp, by default the creation time, is kept. Name, value and token are
     * required, and getString throws JSONException on the first one missing, leaving the fields
     * already assigned changed. If json is null, the first NullPointerException is caught but the
     * getString call then throws one that is not caught.
     */
    public ValueEntry parseFields(JSONObject json) throws JSONException {
        int zero = 2 % 2;
        try {
            Object[] objArr = new Object[1];
            decodeString(-TextUtils.indexOf("", '0'), "", objArr);
            this.timestamp = json.getLong(((String) objArr[0]).intern());
            int next = branchCounter + 49;
            branchState = next % 128;
            if (next % 2 == 0) {
                int unusedMod = 5 % 5;
            }
        } catch (NullPointerException | JSONException ignored) {
        }
        Object[] objArr = new Object[1];
        decodeString(1 - TextUtils.indexOf("", ""), "", objArr);
        // getString in org.json also accepts non-string values and returns their string form.
        this.name = json.getString(((String) objArr[0]).intern());
        objArr = new Object[1];
        decodeString(AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1), "", objArr);

        this.value = json.getString(((String) objArr[0]).intern());
        objArr = new Object[1];
        decodeString(1 - Color.red(0), "", objArr);
        this.token = json.getString(((String) objArr[0]).intern());

        int step = branchCounter + 65;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Returns the field while advancing the shared counters, so even reads change static state.
     */
    public long getTimestamp() {
        int zero = 2 % 2;
        int next = branchState + 55;
        int state = next % 128;
        branchCounter = state;
        int parity = next % 2;
        long result = this.timestamp;
        if (parity != 0) {
            int trap = 1 / 0;
        }
        state += 101;
        branchState = state % 128;
        int parityAfter = state % 2;
        return result;
    }

    /**
     * Stores the timestamp as given, with no range check; the expected unit is seconds, matching
     * the field's default.
     */
    public void setTimestamp(long timestamp) {
        int zero = 2 % 2;
        int next = branchCounter + 9;
        branchState = next % 128;
        if (next % 2 == 0) {
            this.timestamp = timestamp;
            int trap = 34 / 0;
        } else {
            this.timestamp = timestamp;
        }
    }

    public String getName() {
        int zero = 2 % 2;
        int next = branchCounter + 125;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.name;
    }

    public void setName(String name) {
        int zero = 2 % 2;
        int next = branchCounter + 33;
        branchState = next % 128;
        if (next % 2 == 0) {
            this.name = name;
            int trap = 87 / 0;
        } else {
            this.name = name;
        }
    }

    /**
     * Returns the raw hexadecimal text, not the decimal form that toJson writes.
     */
    public String getValue() {
        int zero = 2 % 2;
        int next = branchCounter + 33;
        int state = branchState = next % 128;
        int parity = next % 2;
        String result = this.value;
        int step = state + 1;
        branchCounter = step % 128;
        int parityAfter = step % 2;
        return result;
    }

    public void setValue(String value) {
        int zero = 2 % 2;
        int counter = branchCounter;
        int next = counter + 85;
        branchState = next % 128;
        if (next % 2 == 0) {
            this.value = value;
            int trap = 7 / 0;
        } else {
            this.value = value;
        }
        counter += 75;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getToken() {
        int zero = 2 % 2;
        int next = branchCounter + 17;
        int state = branchState = next % 128;
        int parity = next % 2;
        String result = this.token;
        int step = state + 83;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Stores the token as given; null is accepted and is treated as equal to another null in
     * equals.
     */
    public void setToken(String token) {
        int zero = 2 % 2;
        int state = branchState;
        int next = state + 25;
        branchCounter = next % 128;
        int parity = next % 2;
        this.token = token;
        int step = state + 89;
        branchCounter = step % 128;
        int parityAfter = step % 2;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        Object[] objArr = new Object[1];
        decodeString(android.text.AndroidCharacter.getMirror('0') - 47, "", objArr);
        String timestampLabel = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 1, "", objArr);
        String nameLabel = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString(-android.os.Process.getGidForName(""), "", objArr);
        String valueLabel = ((String) objArr[0]).intern();
        objArr = new Object[1];
        decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1, "", objArr);
        String result = timestampLabel + timestamp + nameLabel + name + "" + valueLabel + value + ""
                + ((String) objArr[0]).intern() + token + "";
        int next = branchCounter + 7;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Must run before any decodeString call; the static initializer calls it just before decoding
     * the keys.
     */
    static void initCipherKey() {
        cipherKey = -7652273583485231090L;
    }

    // Rebuilds a method name from the byte table for the reflective lookups above.
    private static void buildMethodName(byte start, byte seed, short lengthParam, Object[] out) {
        int current = 120 - seed * 2;
        int doubled = lengthParam * 2;
        byte[] table = methodNameBytes;
        int index = start + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            position = -1;
            current = index + last;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            current = table[index] + current;
        }
    }

    /**
     * Must run before any buildMethodName call; the static initializer calls it first.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 147;
    }

    /**
     * The cast to T is unchecked and erased, so it never fails at run time and any Throwable
     * leaves unchanged. The RuntimeException return type lets callers write throw rethrow(x), so
     * the compiler knows the call never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
