/*
 * ConfigEntry holds a settings object and a name read from JSON, and provides equality, hashing
 * and a text form based only on those two fields. parseJson passes the JSON object to the
 * JsonModel base class first, then reads both fields through getObject and getStringValue using
 * keys produced by decryptString. decryptString rebuilds text from a char array by calling two
 * static methods found through reflection and cached in ReflectionCache; their names come from
 * decodeChars. Static counters shared by all instances are stepped modulo 128 on most calls
 * without locking. The static initializer sets keyMask and keyBytes before its own decryptString
 * calls, which read them.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality and hashCode depend on the mutable settings and name, so changing either through a
 * setter after storing the entry in a hash-based collection leaves it in the wrong bucket.
 */
public class ConfigEntry extends JsonModel {
    private JsonSettings settings;
    private String name;

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int unused = 2 % 2;
        int step = counterB + 119;
        counterA = step % 128;
        int parity = step % 2;
        // parseJson fills and returns this same instance, so the caller gets the receiver back
        // rather than a new object.
        ConfigEntry entry = parseJson(jsonObject);
        int nextStep = counterA + 87;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return entry;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the key is 1 - 1 = 0.
        int prefixKey = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] prefix = new Object[1];
        decryptString(prefixKey, "", prefix);
        String head = ((String) prefix[0]).intern();
        String settingsText = String.valueOf(this.getSettings());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so the sign is 1 and the key
        // becomes 0.
        int separatorKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] separator = new Object[1];
        decryptString(separatorKey, "", separator);
        String middle = ((String) separator[0]).intern();
        String nameText = this.getName();
        // With reqModes 0, getCapsMode returns 0, and that value is used as the key.
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        Object[] suffix = new Object[1];
        decryptString(capsMode, "", suffix);
        // String.valueOf and string concatenation print a null settings or name as "null", so
        // toString does not throw on an empty entry.
        String text = head + settingsText + middle + nameText + ((String) suffix[0]).intern();
        int step = counterA + 39;
        counterB = step % 128;
        int parity = step % 2;
        return text;
    }

    @Override
    public boolean equals(final Object o) {
        int unused = 2 % 2;
        int step = counterA + 95;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Both this instance check and the reverse canEqual call must pass. A subclass that
        // overrides canEqual to reject ConfigEntry is then unequal in both directions.
        if (o == this) return true;
        if (!(o instanceof ConfigEntry)) return false;
        final ConfigEntry other = (ConfigEntry) o;
        if (!other.canEqual((Object) this)) return false;
        final JsonSettings this$settings = this.getSettings();
        final JsonSettings other$settings = other.getSettings();
        // A null settings matches only a null settings; otherwise JsonSettings.equals decides.
        if (this$settings == null) {
            int counter = counterB;
            int nullStep = counter + 61;
            counterA = nullStep % 128;
            if (nullStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (other$settings != null) {
                counter += 75;
                counterA = counter % 128;
                int parity = counter % 2;
                return false;
            }
        } else if (!this$settings.equals(other$settings)) return false;
        final String this$name = this.getName();
        final String other$name = other.getName();
        // Name uses the same rule: a null matches only null, otherwise String.equals.
        if (this$name == null) {
            if (other$name != null) return false;
        } else if (!this$name.equals(other$name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int PRIME = 59;
        int result = 1;
        final JsonSettings $settings = this.getSettings();
        if ($settings == null) {
            int step = counterB + 31;
            counterA = step % 128;
            int parity = step % 2;
        }
        // The hash starts at 1, and each field adds 59 times the running total plus its hash, or
        // 43 for null. With both fields null: (1*59+43)*59+43 = 102*59+43 = 6061. Only the fields
        // compared in equals are used, so equal entries hash alike.
        result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
        final String $name = this.getName();
        if ($name == null) {
            int step = counterA + 63;
            counterB = step % 128;
            int parity = step % 2;
        }
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    protected boolean canEqual(final Object other) {
        int unused = 2 % 2;
        int counter = counterA;
        int step = counter + 67;
        counterB = step % 128;
        int parity = step % 2;
        // Any ConfigEntry, including a subclass, matches; null fails the instanceof test.
        boolean matches = other instanceof ConfigEntry;
        int nextStep = counter + 9;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return matches;
    }

    public JsonSettings getSettings() {
        int unused = 2 % 2;
        int step = counterB + 119;
        int counter = counterA = step % 128;
        int parity = step % 2;
        // The stored reference is returned as is, so the caller shares the same JsonSettings
        // object.
        JsonSettings value = this.settings;
        int nextStep = counter + 7;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public String getName() {
        int unused = 2 % 2;
        int counter = counterA;
        int step = counter + 15;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String value = this.name;
        counter += 83;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    public void setSettings(final JsonSettings settings) {
        int unused = 2 % 2;
        int step = counterB + 109;
        counterA = step % 128;
        int parity = step % 2;
        this.settings = settings;
        if (parity != 0) {
            throw null;
        }
    }

    public void setName(final String name) {
        int unused = 2 % 2;
        int counter = counterB;
        int step = counter + 99;
        counterA = step % 128;
        int parity = step % 2;
        this.name = name;
        int nextStep = counter + 93;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The fields are assigned directly, without the counter stepping that the setters perform.
     */
    public ConfigEntry(final JsonSettings settings, final String name) {
        this.settings = settings;
        this.name = name;
    }

    /**
     * Both fields stay null until parseJson or the setters fill them.
     */
    public ConfigEntry() {
    }

    public ConfigEntry parseJson(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        int step = counterB + 3;
        counterA = step % 128;
        int parity = step % 2;
        // The base class is handed the JSON object before either field is read through the
        // inherited getObject and getStringValue.
        super.withJsonObject(object);
        // With a measure spec of 0 (UNSPECIFIED mode), resolveSize returns the requested size 0,
        // so the key is 0.
        int resolveSize = View.resolveSize(0, 0);
        Object[] settingsKey = new Object[1];
        decryptString(resolveSize, "", settingsKey);
        this.settings = getObject(((String) settingsKey[0]).intern(), true, JsonSettings.class);
        // Any edge slop below 65536 becomes 0 after the 16-bit right shift.
        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
        Object[] nameKey = new Object[1];
        decryptString(edgeSlop, "", nameKey);
        this.name = getStringValue(((String) nameKey[0]).intern());
        int nextStep = counterB + 33;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * Read only by decodeChars, which reads from it when asked for more than one byte.
     */
    private static byte[] keyBytes;
    private static int seed;
    /**
     * decryptString XORs this with a fixed constant before passing it to CipherState.prepare. It
     * also passes it unchanged to the reflected per-char method.
     */
    private static long keyMask;
    /**
     * stateA and stateB are stepped only by decryptString. counterA and counterB are stepped by
     * the instance methods and the static initializer.
     */
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    private static final String CACHED_TEXT;
    private static final String EXTRA_TEXT;

    // Decodes an obfuscated string literal; the result is stored in output[0].
    private static void decryptString(int key, String input, Object[] output) {
        try {
            int unused = 2 % 2;
            int step = stateB + 67;
            stateA = step % 128;
            int parity = step % 2;
            // A null input stays null and is handed to CipherState.prepare as is.
            char[] cArr = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            // The prepared array replaces the input. Its first four chars act as a rolling key and
            // are never overwritten, because decoding starts at index 4.
            cArr = CipherState.prepare(keyMask ^ 0x7506d8232cb58a1fL, cArr, key);
            state.position = 4;
            while (state.position < cArr.length) {
                int loopStep = stateB + 37;
                stateA = loopStep % 128;
                int loopParity = loopStep % 2;
                state.offset = state.position - 4;
                int target = state.position;
                // Each char from index 4 on is XORed with one of the first four, chosen by
                // position % 4. For example, position 6 uses index 2 and has offset 2.
                long mixed = cArr[state.position] ^ cArr[state.position % 4];
                long offset = state.offset;
                long mask = keyMask;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = mask;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // The method is found once through loadClass and decodeChars and stored under
                    // a fixed int key; later calls reuse the cached Method.
                    Object decodeMethod = ReflectionCache.methods.get(-810723239);
                    if (decodeMethod == null) {
                        char classKey = (char) (61485 - View.MeasureSpec.getMode(0));
                        int classOffset = Color.alpha(0) + 642;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                42 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeChars(first, second, (byte) second, methodName);
                        decodeMethod = owner.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, decodeMethod);
                    }
                    // The decoded char is written back in place; only indexes 4 and above are
                    // replaced.
                    cArr[target] = (Character) ((Method) decodeMethod).invoke(null, charArgs);
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object advanceMethod = ReflectionCache.methods.get(1714602318);
                    if (advanceMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                (char) (28962 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                588 - TextUtils.getOffsetAfter("", 0), View.getDefaultSize(0, 0) + 54);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeChars(first, second, (byte) (second - 1), methodName);
                        advanceMethod = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, stepArgs);
                } catch (Throwable thrown) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is unwrapped to rethrow the method's own exception.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The four leading key chars are dropped, so the result has length - 4 chars.
            output[0] = new String(cArr, 4, cArr.length - 4);
        } catch (Throwable ex) {
            // rethrow lets checked exceptions leave this method without being declared.
            throw rethrow(ex);
        }
    }

    static void initKeyMask() {
        // This must run before the first decryptString call, which reads keyMask; the static
        // initializer keeps that order.
        keyMask = 1589225207371125565L;
    }

    // Builds a method name from keyBytes; the result is stored in output[0].
    private static void decodeChars(short seedA, byte seedB, int round, Object[] output) {
        // The first output byte is derived from seedB. Each later byte is the previous value minus
        // the next keyBytes entry, read from index 4 - 2*seedA onward.
        int value = seedB * 2 + 118;
        byte[] source = keyBytes;
        int scaled = round * 4;
        int sourceIndex = 4 - seedA * 2;
        // The array holds 1 - 4*round bytes. Both calls in decryptString pass round 0, so one byte
        // is written and index 0 equals last at once, so keyBytes is never read.
        byte[] decoded = new byte[1 - scaled];
        int last = 0 - scaled;
        fill: {
            int delta;
            int written;
            // When keyBytes is null, the first write is skipped and the running value restarts
            // from the start index.
            if (source == null) {
                value = sourceIndex;
                delta = last;
                written = 0;
            } else {
                int index = 0;
                decoded[index] = (byte) value;
                written = index + 1;
                if (index == last) {
                    break fill;
                }
                delta = source[sourceIndex];
            }
            while (true) {
                sourceIndex++;
                value += -delta;
                int index = written;
                decoded[index] = (byte) value;
                written = index + 1;
                if (index == last) {
                    break;
                }
                delta = source[sourceIndex];
            }
        }
        // The hibyte String constructor with 0 maps each byte to the char with that low byte and a
        // zero high byte.
        output[0] = new String(decoded, 0);
    }

    static void initKeys() {
        // An empty array rather than null, so decodeChars takes the branch that writes the first
        // byte directly.
        keyBytes = new byte[]{};
        seed = 81;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to the type variable T is erased, so any Throwable escapes; the
        // declared RuntimeException return type lets callers write throw rethrow(ex).
        throw (T) t;
    }

    static {
        // keyBytes and keyMask must be set before the two decryptString calls below.
        initKeys();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initKeyMask();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive after boot, so the key is 1 - 1 = 0.
        int cachedKey = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] cached = new Object[1];
        decryptString(cachedKey, "", cached);
        CACHED_TEXT = ((String) cached[0]).intern();
        // Any maximum fling velocity below 65536 shifts to 0.
        int extraKey = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] extra = new Object[1];
        decryptString(extraKey, "", extra);
        EXTRA_TEXT = ((String) extra[0]).intern();
        int step = counterB + 45;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
