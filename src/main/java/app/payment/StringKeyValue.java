/*
 * Holds one string and exposes it as a JSON object with a single entry whose key name is produced
 * at run time by decode. equals and hashCode compare and hash only that string, and equals calls
 * canEqual so subclasses can narrow equality. The static initializer fills keyBytes, keySeed and
 * the decoding flags before it calls decode for KEY, and decode reads those fields directly and
 * through deriveKey, so that order matters. Each accessor also steps the shared counters counterA
 * and counterB mod 128.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class StringKeyValue extends JsonModel {
    /**
     * May be null; equals and hashCode both handle a null value.
     */
    private String value;

    public StringKeyValue(String value) {
        this.value = value;
    }

    public String getValue() {
        int i = 2 % 2;
        // From the initial counterB of 1 the sum is 102, which is even, so the value is returned
        // and counterA becomes 102.
        int next = counterB + 101;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject();
        // The key name is decoded again on each call instead of reusing KEY; offset is 127 plus
        // whatever KeyEvent.getDeadChar(0, 0) returns.
        int offset = KeyEvent.getDeadChar(0, 0) + 127;
        Object[] result = new Object[1];
        decode(offset, null, "", null, result);
        // JSONObject.put returns the same object, so filled and json are one instance.
        JSONObject filled = json.put(((String) result[0]).intern(), value);
        int next = counterA + 53;
        counterB = next % 128;
        int parity = next % 2;
        return filled;
    }

    public void setValue(String value) {
        int i = 2 % 2;
        int counter = counterB;
        int next = counter + 55;
        counterA = next % 128;
        int parity = next % 2;
        this.value = value;
        if (parity != 0) {
            int crash = 11 / 0;
        }
        // counter still holds the value read before the first step, so counterA ends at (counterB
        // + 93) % 128, overwriting the earlier + 55 result.
        counter += 93;
        counterA = counter % 128;
        int counterParity = counter % 2;
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        // The identity check returns before any counter is touched.
        if (o == this) return true;
        if (!(o instanceof StringKeyValue)) {
            int next = counterA + 71;
            counterB = next % 128;
            return next % 2 == 0;
        }
        final StringKeyValue other = (StringKeyValue) o;
        // The other side's canEqual must accept this object, so equality stays symmetric with
        // subclasses that narrow canEqual.
        if (!other.canEqual((Object) this)) {
            int next = counterA + 109;
            counterB = next % 128;
            int parity = next % 2;
            return false;
        }
        final String this$value = this.getValue();
        final String other$value = other.getValue();
        // Null-safe comparison: two null values are equal, and a null never equals a non-null
        // value.
        if (this$value == null ? other$value == null : this$value.equals(other$value)) {
            int next = counterA + 79;
            counterB = next % 128;
            int parity = next % 2;
            return true;
        }
        return false;
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int next = counterA + 55;
        // counterB gets (counterA + 55) % 128, then counterA is set from that new counterB plus
        // 23, so one call moves both counters.
        int counter = counterB = next % 128;
        int parity = next % 2;
        boolean result = other instanceof StringKeyValue;
        int after = counter + 23;
        counterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        // Uses a 59 multiplier starting from 1; for a value of "a", whose String hash is 97, the
        // result is 1 * 59 + 97 = 156.
        final int PRIME = 59;
        int result = 1;
        final String $value = this.getValue();
        int valueHash;
        if ($value == null) {
            int next = counterA + 19;
            counterB = next % 128;
            valueHash = next % 2 == 0 ? 82 : 43;
        } else {
            valueHash = $value.hashCode();
            int next = counterB + 111;
            counterA = next % 128;
            int parity = next % 2;
        }
        result = result * PRIME + valueHash;
        return result;
    }

    /**
     * Supplies the byte increments that deriveKey adds up; initKeyBytes sets it to an empty array.
     */
    private static byte[] keyBytes = null;
    /**
     * Set to 157 in initKeyBytes; decode uses keySeed & 3, which is 1, as a name seed.
     */
    private static int keySeed;
    /**
     * Lookup table indexed by the adjusted input code; decode first maps every entry through a
     * reflected helper.
     */
    private static char[] charTable;
    private static boolean decodeDirect;
    /**
     * Passed to a reflected helper whose int result becomes the shift subtracted from each decoded
     * character.
     */
    private static int seedValue;
    /**
     * decode checks fromBytes before decodeDirect; initFlags sets both to true, so the byte path
     * is the one that runs.
     */
    private static boolean fromBytes;
    /**
     * Step counters used only inside decode, separate from counterA and counterB.
     */
    private static int stateHigh;
    private static int stateLow;
    private static int counterA;
    private static int counterB;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String KEY;

    static {
        // initKeyBytes must run before decode, because deriveKey reads keyBytes and decode reads
        // keySeed.
        keySeed = 0;
        initKeyBytes();
        stateHigh = 0;
        stateLow = 1;
        counterA = 0;

        counterB = 1;
        // initFlags sets the table and mode flags that decode reads, so it must also precede the
        // decode call below.
        initFlags();
        long nanoTs = SystemClock.elapsedRealtimeNanos();
        // Takes the sign of the boot-relative timestamp: a positive value gives a mask of 127, and
        // a negative one would give 129.
        int mask = 128 - (nanoTs < 0L ? -1 : (nanoTs == 0L ? 0 : 1));
        Object[] result = new Object[1];
        decode(mask, null, "", null, result);
        KEY = ((String) result[0]).intern();
        int tmp = counterA + 57;
        counterB = tmp % 128;
        if (tmp % 2 == 0) {
            throw null;
        }
    }

    /**
     * Casts through an unchecked type parameter so a checked Throwable can escape without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exp) throws T {
        throw (T) exp;
    }

    // Builds a lookup name from keyBytes and stores it in out[0].
    private static void deriveKey(int seed, short length, short start, Object[] out) {
        byte[] source = keyBytes;
        // The output is length * 2 + 1 bytes; for length 0 the array holds one byte, 111 - seed,
        // and the loop returns before reading source.
        int size = length * 2 + 1;
        // Reading starts at start * 4 + 4 and moves forward one source byte per output byte, each
        // output byte being the previous one plus that source byte.
        int position = start * 4 + 4;
        int current = 111 - seed;
        byte[] result = new byte[size];
        int index;
        // With no source array, the first byte becomes position + size instead of 111 - seed, and
        // position moves one further.
        if (source == null) {
            current = position + size;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) current;
            if (next == size) {
                // The String(byte[], int) constructor uses the second argument as the high byte of
                // every char, so 0 maps each byte to one char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            current += source[position];
            position++;
            index = next;
        }
    }

    /**
     * Sets the empty character table, both mode flags and the seed handed to the shift helper.
     */
    static void initFlags() {
        charTable = new char[]{};
        decodeDirect = true;
        seedValue = 1512733475;
        fromBytes = true;
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 157;
    }

    // Decodes an encoded string into out[0]; helper methods are resolved by reflection and cached by id.
    private static void decode(int offset, String chars, String bytes, int[] codes, Object[] out) {
        // Every failure inside, including checked exceptions from reflection, leaves through
        // rethrow with its original type.
        try {
            int i = 2 % 2;
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput;
            if (chars != null) {
                int next = stateLow + 79;
                stateHigh = next % 128;
                if (next % 2 != 0) {
                    chars.toCharArray();
                    throw null;
                }
                charInput = chars.toCharArray();
            } else {
                charInput = null;
            }
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            decoding:
            {
                // Each table entry is replaced by the reflected helper's result for that code;
                // with the empty table from initFlags the loop body never runs.
                if (table != null) {
                    int next = stateLow + 115;
                    stateHigh = next % 128;
                    int length;
                    char[] mapped;
                    if (next % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    for (int index = 0; index < length; index++) {
                        char character = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) character};
                            // Helpers are cached in ReflectionCache.methods under a fixed int id,
                            // so the class lookup and getMethod run only on a cache miss.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                char classKey = (char) (6965 - TextUtils.getOffsetAfter("", 0));
                                int classOffset = TextUtils.indexOf("", "", 0, 0) + 878;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] name = new Object[1];
                                deriveKey(nameSeed, nameLength, (byte) nameLength, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labeled block skips the remaining decoding and jumps to
                            // the exception unwrapping after it.
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                int seed = seedValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                313 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                29 - TextUtils.getOffsetAfter("", 0));
                        // With keySeed at 157, nameSeed is 1 and nameLength 0, so deriveKey
                        // returns a one-byte name without reading keyBytes.
                        byte nameSeed = (byte) (keySeed & 3);
                        byte nameLength = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        deriveKey(nameSeed, nameLength, (byte) nameLength, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    // The reflected helper turns seedValue into the shift subtracted from each
                    // looked-up character.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // Byte path: characters are produced from the last input byte to the first, each
                // as table[byte + offset] - shift.
                if (fromBytes) {
                    int next = stateHigh + 27;
                    stateLow = next % 128;
                    int parity = next % 2;
                    state.length = byteInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // The loop never increments state.index itself, so the reflected call that
                    // receives state as both arguments must advance it for the loop to end.
                    while (state.index < state.length) {
                        int step = stateLow + 31;
                        stateHigh = step % 128;
                        int stepParity = step % 2;
                        decoded[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                int classOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1212;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        10 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte nameSeed = (byte) keyBytes.length;
                                byte nameLength = (byte) (nameSeed - 4);
                                Object[] name = new Object[1];
                                deriveKey(nameSeed, nameLength, (byte) nameLength, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Char path, used only when fromBytes is false; odd and even step parities select
                // different index expressions.
                if (decodeDirect) {
                    int next = stateLow + 121;
                    stateHigh = next % 128;
                    int parity = next % 2;
                    state.length = charInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = stateLow + 57;
                        stateHigh = step % 128;
                        if (step % 2 != 0) {
                            decoded[state.index] = (char) (table[charInput[state.length % 1 - state.index] << offset] >>> shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ReflectionCache.loadClass((char) (degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            1212 - View.getDefaultSize(0, 0), 9 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte nameSeed = (byte) keyBytes.length;
                                    byte nameLength = (byte) (nameSeed - 4);
                                    Object[] name = new Object[1];
                                    deriveKey(nameSeed, nameLength, (byte) nameLength, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        } else {
                            decoded[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24), 1212 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            MotionEvent.axisFromString("") + 11);
                                    byte nameSeed = (byte) keyBytes.length;
                                    byte nameLength = (byte) (nameSeed - 4);
                                    Object[] name = new Object[1];
                                    deriveKey(nameSeed, nameLength, (byte) nameLength, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Int-code path: the index advances locally instead of through a reflected call,
                // and the input is read in reverse like the other paths.
                int start = 0;
                state.length = codes.length;
                char[] decoded = new char[state.length];
                while (true) {
                    state.index = start;
                    if (state.index >= state.length) {
                        break;
                    }
                    int step = stateLow + 79;
                    stateHigh = step % 128;
                    int stepParity = step % 2;
                    decoded[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
                    start = state.index + 1;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to expose the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
