/*
 * Holds two boolean flags that are read from and written to JSON on top of JsonModel.
 * withJsonObject hands off to parseJson, which runs the base class parse first and then reads each
 * flag through getBoolean under a key string that decodeString builds at runtime from an integer
 * seed. toJson writes both flags back under keys built the same way. Every method also rewrites
 * the shared static counters stateStep and stateIndex modulo 128, so their values depend on the
 * order of calls across all instances. The static initializer must run initDecodeTables and
 * initKeyMask before any decodeString call, because decoding reads keyMask and decodeBytes reads
 * decodeTable.
 */
package payment;

import app.payment.ReflectionCache;
import app.payment.DecoderState;
import app.payment.JsonModel;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class EligibilityResponse2 extends JsonModel{
    /**
     * Set by setEnabled or by parseJson, which passes true as the fallback argument to getBoolean
     * when reading it.
     */
    private boolean enabled;
    private boolean visible;

    /**
     * stateStep and stateIndex are static, so every instance and thread shares them. Each method
     * sets one from the other plus a constant, reduced modulo 128, which keeps both in 0..127 from
     * their starting values.
     */
    private static int stateStep;
    private static long keyMask;
    /**
     * guardA and guardB are a second pair of counters of the same kind, touched only inside
     * decodeString.
     */
    private static int guardA;
    private static int guardB;
    private static int stateIndex;
    private static byte[] decodeTable;
    /**
     * firstKey and secondKey are decoded once, during class initialization, and interned.
     */
    private static final String firstKey;
    private static int tableLength;
    private static final String secondKey;

    static {
        // This must come before the first decodeString call below, since decoding goes through
        // decodeBytes, which reads decodeTable.
        initDecodeTables();
        guardA = 0;
        guardB = 1;
        stateIndex = 0;
        stateStep = 1;
        // keyMask must be set before decoding, because each decoded character is XORed with it.
        initKeyMask();
        // Shifting right by 16 gives 0 for any value below 65536, so the seed here is 46261 for
        // such values.
        int seed = 46261 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decodeString(seed, "", out);
        firstKey = ((String) out[0]).intern();
        // combineMeasuredStates(0, 0) is a bitwise OR of zeros, so seed2 is exactly 46301.
        int seed2 = View.combineMeasuredStates(0, 0) + 46301;
        Object[] out2 = new Object[1];
        decodeString(seed2, "", out2);
        secondKey = ((String) out2[0]).intern();
        int step = stateStep + 67;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject jo) throws JSONException {
        int i = 2 % 2;
        int step = stateStep + 37;
        stateIndex = step % 128;
        int parity = step % 2;
        // Parsing is done entirely by parseJson, which fills this same instance and returns it.
        EligibilityResponse2 parsed = this.parseJson(jo);
        int next = stateStep + 63;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int fail = 31 / 0;
        }
        return parsed;
    }

    public void setVisible(boolean b) {
        int i = 2 % 2;
        int step = stateStep + 39;
        int index = step % 128;
        stateIndex = index;
        int parity = step % 2;
        // Only the field write matters to callers; the counter updates around it affect no stored
        // data.
        this.visible = b;
        if (parity != 0) {
            int fail = 1 / 0;
        }
        index += 57;
        stateStep = index % 128;
        if (index % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setEnabled(boolean b) {
        int i = 2 % 2;
        int index = stateIndex;
        int step = index + 89;
        stateStep = step % 128;
        int parity = step % 2;
        // The flag is written before the second counter update, so later steps here cannot undo
        // it.
        this.enabled = b;
        if (parity == 0) {
            throw null;
        }
        index += 71;
        stateStep = index % 128;
        int parity2 = index % 2;
    }

    public static String getFirstKeyName() {
        int i = 2 % 2;
        int step = stateStep + 83;
        stateIndex = step % 128;
        int parity = step % 2;
        // For repeat delays below 65536 this seed is 46301, the same seed and input string used to
        // build secondKey. The string is decoded again on each call rather than read from the
        // static field.
        int seed = 46301 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out = new Object[1];
        decodeString(seed, "", out);
        String s = ((String) out[0]).intern();
        int next = stateStep + 71;
        stateIndex = next % 128;
        int parity2 = next % 2;
        return s;
    }

    public static String getSecondKeyName() {
        int i = 2 % 2;
        int step = stateStep + 121;
        stateIndex = step % 128;
        Object decoded;
        // The branch depends on the parity of the updated counter. Each branch computes its own
        // seed, and the decoded result is interned the same way in both.
        if (step % 2 != 0) {
            int seed = 46262 >>> TextUtils.indexOf("", 'a', 1, 0);
            Object[] out = new Object[1];
            decodeString(seed, "", out);
            decoded = out[0];
        } else {
            int seed = TextUtils.indexOf("", '0', 0, 0) + 46262;
            Object[] out = new Object[1];
            decodeString(seed, "", out);
            decoded = out[0];
        }
        return ((String) decoded).intern();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject jo = new JSONObject();
        // For repeat timeouts below 65536 this seed is 46301, matching the seed parseJson uses
        // when it reads enabled, so a round trip keeps the flags under consistent keys.
        int seed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46301;
        Object[] out = new Object[1];
        decodeString(seed, "", out);
        JSONObject withEnabled = jo.put(((String) out[0]).intern(), this.enabled);
        // Color.blue(0) extracts the low byte of zero, so seed2 is 46261, the same seed parseJson
        // uses for visible.
        int seed2 = Color.blue(0) + 46261;
        Object[] out2 = new Object[1];
        decodeString(seed2, "", out2);
        JSONObject result = withEnabled.put(((String) out2[0]).intern(), this.visible);
        int step = stateIndex + 49;
        stateStep = step % 128;
        int parity = step % 2;
        return result;
    }

    public EligibilityResponse2 parseJson(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int step = stateStep + 105;
        stateIndex = step % 128;
        int parity = step % 2;
        // The base class parse runs before the flags are read, so whatever it sets up is in place
        // when getBoolean is called.
        super.withJsonObject(jsonObject);
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the seed is 46301.
        int seed = 46300 - TextUtils.indexOf("", '0', 0);
        Object[] out = new Object[1];
        decodeString(seed, "", out);
        this.enabled = this.getBoolean(((String) out[0]).intern(), true);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // This takes the sign of the zoom timeout. For a positive timeout the seed is 46262 - 1 =
        // 46261.
        int seed2 = 46262 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out2 = new Object[1];
        decodeString(seed2, "", out2);
        this.visible = this.getBoolean(((String) out2[0]).intern(), true);
        int next = stateIndex + 93;
        stateStep = next % 128;
        int parity2 = next % 2;
        return this;
    }

    public boolean getEnabled() {
        int i = 2 % 2;
        int step = stateStep + 95;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The field itself is never changed here; only the shared counter moves.
        return this.enabled;
    }

    public boolean getVisible() {
        int i = 2 % 2;
        int step = stateStep + 83;
        int index = stateIndex = step % 128;
        int parity = step % 2;
        boolean value = this.visible;
        int next = index + 85;
        stateStep = next % 128;
        int parity2 = next % 2;
        return value;
    }

    /**
     * decodeTable is left empty. Every decodeBytes call in this class passes 0 as length, which
     * gives len = 1, so its loop returns before it ever indexes the table.
     */
    static void initDecodeTables() {
        decodeTable = new byte[]{};
        tableLength = 106;
    }

    // Decodes an obfuscated string into o[0]; each cipher step runs through a reflectively resolved method.
    private static void decodeString(int k0, String s1, Object[] o) {
        try {
            int i = 2 % 2;
            int step = guardA + 23;
            int index = step % 128;
            guardB = index;
            int parity = step % 2;
            Object chars;
            if (s1 != null) {
                index += 67;
                guardA = index % 128;
                if (index % 2 != 0) {
                    s1.toCharArray();
                    throw null;
                }
                chars = s1.toCharArray();
            } else {
                chars = s1;
            }
            char[] s1Array = (char[]) chars;
            // DecoderState carries the seed and the current position between this method and the
            // two reflectively invoked steps; both steps receive it twice.
            DecoderState dString = new DecoderState();
            dString.seed = k0;
            int length = s1Array.length;
            long[] smArray = new long[length];
            dString.position = 0;
            // The loop ends only if the invoked step advances dString.position, because nothing in
            // this method changes it inside the loop.
            while (dString.position < s1Array.length) {
                int position = dString.position;
                char s1Char = s1Array[dString.position];
                long result;
                try {
                    // The resolved Method is cached under a fixed integer key, so class lookup and
                    // name decoding happen only on the first miss.
                    Method m = (Method) ReflectionCache.cache.get(1763821671);
                    if (m == null) {
                        char c = (char) (28633 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> stepClass = (Class<?>) ReflectionCache.resolveClass(c,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 991,
                                10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        m = stepClass.getMethod((String) name[0], Integer.TYPE, Object.class, Object.class);
                        ReflectionCache.cache.put(1763821671, m);
                    }
                    // The first step takes the character as an int plus the state, and returns a
                    // long that is boxed as Long.
                    result = (Long) m.invoke(null, (int) s1Char, dString, dString);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target, so unwrapping rethrows
                    // the target's own exception when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The character result is XORed with keyMask and a second constant. Only the low
                // 16 bits survive the later cast to char.
                smArray[position] = result ^ (keyMask ^ 0x802df9bbdb2d89deL);

                try {
                    Method m = (Method) ReflectionCache.cache.get(1716898901);
                    if (m == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> stepClass = (Class<?>) ReflectionCache.resolveClass((char) ((elapsedCpuTime
                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                1497 - (ViewConfiguration.getTapTimeout() >> 16),
                                TextUtils.lastIndexOf("", '0', 0) + 11);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        m = stepClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(1716898901, m);
                    }
                    // The second step takes only the state. Its effect on position is what moves
                    // the loop forward.
                    m.invoke(null, dString, dString);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The second pass narrows each stored long to a char through an int cast, keeping the
            // low 16 bits, and advances the state through the same cached step.
            char[] data = new char[length];
            dString.position = 0;
            while (dString.position < s1Array.length) {
                int step2 = guardA + 117;
                guardB = step2 % 128;
                if (step2 % 2 == 0) {
                    data[dString.position] = (char) (int) smArray[dString.position];
                    try {
                        Method m = (Method) ReflectionCache.cache.get(1716898901);
                        if (m == null) {
                            Class<?> stepClass = (Class<?>) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    1496 - ExpandableListView.getPackedPositionChild(0L),
                                    10 - View.resolveSize(0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zero, minusOne, (byte) -minusOne, name);
                            m = stepClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1716898901, m);
                        }
                        m.invoke(null, dString, dString);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                // The value is copied before the step runs, so the write uses the position as it
                // was before advancing.
                data[dString.position] = (char) (int) smArray[dString.position];
                try {
                    Method m = (Method) ReflectionCache.cache.get(1716898901);
                    if (m == null) {
                        Class<?> stepClass = (Class<?>) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                '0', 0) + 1), TextUtils.getOffsetAfter("", 0) + 1497,
                                KeyEvent.normalizeMetaState(0) + 10);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        m = stepClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(1716898901, m);
                    }
                    m.invoke(null, dString, dString);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The method returns void, so the result travels back through the single-element array
            // that callers read as out[0].
            o[0] = new String(data);
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws. The throw keyword here only tells the compiler that
            // this path does not complete normally.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a short string from decodeTable; used for the names of the reflective cipher methods.
    private static void decodeBytes(int length, int decodeHashLength, short s2, Object[] o) {
        // Output length is length * 4 + 1 bytes. With length 0 that is one byte.
        int len = length * 4 + 1;
        int s = (s2 * 5 + 117);
        // d is pre-incremented before each table read, so the first index read is decodeHashLength
        // + 5.
        int d = decodeHashLength + 4;
        byte[] bytes = new byte[len];
        byte[] table = decodeTable;
        int i = 0;
        if (table == null) {
            i = 0;
            s = -d + len;
        }

        do {
            ++d;
            // The first byte is the starting value of s. Each later byte is the previous one minus
            // the next table entry.
            bytes[i] = (byte)s;
            if (++i == len) {
                // The hibyte argument 0 turns each byte into one char, with the high bits cleared.
                o[0] = new String(bytes, 0);
                return;
            }

            s = -table[d] + s;
        } while(true);
    }

    static void initKeyMask() {
        keyMask = -427056752943687227L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged even when
        // it is a checked exception.
        throw (T) thrown;
    }
}
