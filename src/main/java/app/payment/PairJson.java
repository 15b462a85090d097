/*
 * Serializes two string values into a new JSONObject under two key names that are computed at run
 * time rather than written as literals. The static initializer runs initNameBytes and initKeys
 * before anything else, because the two decode calls after them read the tables and key constants
 * those methods set. decode rebuilds a string one char per round, calling helper methods that it
 * looks up by reflection and stores in ReflectionCache.methods under fixed integer ids. decodeName
 * supplies those helpers' method names. A failure inside decode is unwrapped to its cause and
 * rethrown unchecked through sneakyThrow.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PairJson extends JsonModel {
    /**
     * Value stored under the first computed key by toJson. It is kept as given; with a null value,
     * JSONObject.put removes that key rather than storing it.
     */
    private String first;
    private String second;

    /**
     * Both names are computed once in the static initializer and interned, but toJson computes its
     * own copies and does not read these fields.
     */
    private static final String firstKey;
    private static final String secondKey;
    /**
     * Step counters that decode advances modulo 128, so each stays in 0..127.
     */
    private static int decodeStep;
    private static int decodeSeed;
    /**
     * Step counters that the initializer and toJson advance modulo 128.
     */
    private static int callStep;
    private static int callSeed;
    /**
     * Delta table that decodeName reads. It is filled at the very start of the static initializer,
     * before any decode call can reach decodeName.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Set by initKeys. decode XORs each of these three with the same 64-bit mask and folds the
     * results into every output char, so changing any of them changes every computed name.
     */
    private static int keyInt;
    private static char keyChar;
    private static long keyLong;

    static {
        // Must come first: decode calls decodeName, which reads nameBytes.
        initNameBytes();
        decodeStep = 0;
        decodeSeed = 1;
        callStep = 0;
        callSeed = 1;
        // Must run before the decode calls below, which read keyInt, keyChar and keyLong.
        initKeys();
        // The platform call's result is added to the constant. decode XORs this char into the
        // first key slot.
        char secondSeedChar = (char) (19663 - KeyEvent.normalizeMetaState(0));
        int secondShift = MotionEvent.axisFromString("") + 1;
        Object[] secondName = new Object[1];
        decode("", secondSeedChar, "", "\0\0\0\0", secondShift, secondName);
        // Interning makes equal names share one String instance.
        secondKey = ((String) secondName[0]).intern();
        char firstSeedChar = (char) (62123 - TextUtils.indexOf("", '0', 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        // The sign of complexToFloat(0), which is -1, 0 or 1, is added to the base. decode adds
        // this shift into the third table slot.
        int firstShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1693283734;
        Object[] firstName = new Object[1];
        decode("", firstSeedChar, "", "\0\0\0\0", firstShift, firstName);
        firstKey = ((String) firstName[0]).intern();
        int step = callSeed + 75;
        callStep = step % 128;
        int parity = step % 2;
    }

    public PairJson(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * Starts from a fresh JSONObject, unlike SingleValueJson, which extends super.toJson(). Adds
     * first and then second, each under a name that decode computes with seeds taken from platform
     * calls.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        JSONObject json = new JSONObject();
        // Key names are decoded at run time instead of using the cached static keys.
        char firstSeedChar = (char) (android.os.Process.getGidForName("") + 62125);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos (-1, 0 or 1) is subtracted from the base, so the shift
        // follows that sign.
        int firstShift = 1693283735 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] firstName = new Object[1];
        decode("", firstSeedChar, "", "\0\0\0\0", firstShift, firstName);
        // put returns the same object it was called on, so result, result2 and json all refer to
        // one JSONObject.
        JSONObject result = json.put(((String) firstName[0]).intern(), this.first);
        char secondSeedChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19663);
        int secondShift = android.os.Process.myTid() >> 22;
        Object[] secondName = new Object[1];
        decode("", secondSeedChar, "", "\0\0\0\0", secondShift, secondName);
        JSONObject result2 = result.put(((String) secondName[0]).intern(), this.second);
        int step = callSeed + 11;
        callStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result2;
    }

    // Decodes an obfuscated string; helper methods are resolved reflectively and cached in ReflectionCache.
    private static void decode(String keyText, char seedChar, String dataText, String tableText, int shift, Object[] out) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through sneakyThrow
        // with its type unchanged.
        try {
            int zero = 2 % 2;
            int step = decodeSeed + 99;
            decodeStep = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null tableText or keyText stays null here, so the length reads below throw
            // NullPointerException, which the outer catch rethrows.
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            Object dataChars;
            if (dataText != null) {
                int innerStep = decodeStep + 109;
                decodeSeed = innerStep % 128;
                int innerParity = innerStep % 2;
                dataChars = dataText.toCharArray();
            } else {
                dataChars = dataText;
            }
            char[] data = (char[]) dataChars;
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            // Carries the round position (index) and a char (current) between the reflective
            // helpers. It is the only state they share with this loop.
            CipherState state = new CipherState();
            int keyLength = key.length;
            // The seed, the shift and the per-round writes below change only these copies.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed and the shift alter one key slot and one table slot, so the same texts
            // produce different output for different seeds or shifts.
            keyCopy[0] ^= seedChar;
            tableCopy[2] += (char) shift;
            // The output has one char per data char. Empty data yields an empty string without
            // calling any helper.
            int length = data.length;
            char[] result = new char[length];
            state.index = 0;
            // state.index is advanced only at the end of a successful round. Any failure leaves
            // the labeled block and goes to the rethrow code.
            while (state.index < length) {
                int loopStep = decodeStep + 17;
                decodeSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                round: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // On a cache miss, the owning class comes from ReflectionCache.loadClass
                        // using three computed arguments, and the method name comes from
                        // decodeName. The method is then stored, so later rounds and later calls
                        // skip the lookup.
                        Object method = ReflectionCache.methods.get(-1246524246);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), 1377 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, count, (byte) count, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, method);
                        }
                        // The first helper maps state to an index into the table copy.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.methods.get(-1675310477);
                        if (keyMethod == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                    >> 8), 1291 - TextUtils.getTrimmedLength(""),
                                    TextUtils.lastIndexOf("", '0', 0) + 10);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, count, (byte) (count + 1), name);
                            keyMethod = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, keyMethod);
                        }
                        // The second helper maps state to an index into the key copy.
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The key char at index mod 4 is multiplied by 32718. For example, a key char
                    // of 2 gives 65436.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        // The third helper receives state, the mixed value and the table char, and
                        // returns nothing. state.current, read a few lines down, is never written
                        // in this method, so its value comes from the helpers that receive state.
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1744654287);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                    273 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    25 - KeyEvent.getDeadChar(0, 0));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, count, (byte) (count | 6), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // The char stored at keyIndex is scaled the same way. The fourth helper
                    // combines it with the table char into a new char.
                    int keyMixed = keyCopy[keyIndex] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = keyMixed;
                        Object method = ReflectionCache.methods.get(1388934699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (23951
                                    - KeyEvent.getDeadChar(0, 0)), 155 - ExpandableListView.getPackedPositionGroup(0L),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 24)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // These write-backs change the table and key copies that later rounds read.
                    // Each output char therefore depends on every earlier round, and rounds must
                    // run in order.
                    tableCopy[keyIndex] = mixedChar;
                    keyCopy[keyIndex] = state.current;
                    int index = state.index;
                    char dataChar = data[state.index];
                    // The output char is keyCopy[keyIndex] XOR the data char XOR the three masked
                    // key constants, truncated to 16 bits by the char casts.
                    long mask = keyCopy[keyIndex] ^ dataChar ^ (keyLong ^ 0xd5d384e815b0004fL);
                    result[index] = (char) (int) ((int) (keyInt ^ 0xd5d384e815b0004fL) ^ mask
                            ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException. Throwing
                // getCause surfaces the helper's own exception instead.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // decode returns void, so the result goes back through the one-element out array.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * These raw values are meaningful only after decode XORs each with its mask.
     */
    static void initKeys() {
        keyLong = -3038939191213817777L;
        keyInt = 363855951;
        keyChar = '\u2af6';
    }

    // Builds a reflective method name from nameBytes.
    private static void decodeName(int offset, byte count, short base, Object[] out) {
        int length = 1 - count * 4;
        int value = base + 115;
        byte[] source = nameBytes;
        int position = 4 - offset * 4;
        byte[] result = new byte[length];
        int index;
        // With a null table, the start position and value are shifted. The loop then reads no
        // table entry only when length is 1.
        if (source == null) {
            position++;
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) builds each char as hibyte << 8 plus the unsigned
                // byte, so hibyte 0 gives chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Sets the delta table for decodeName. With an empty table, only one-byte name requests read
     * nothing from it.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 64;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, including a checked one, propagates
     * undeclared. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)" so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
