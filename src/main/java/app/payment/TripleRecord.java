/*
 * Holds three strings, label, detail and extra, as a JSON model with value equality over all three
 * fields and a toJson that writes each field under a key produced by decode at call time. decode
 * builds each key by reading its input back to front and mapping every element through the
 * cipherChars table minus a shift fetched by reflection. initCipher and initDecoderState must set
 * the static cipher state before any decoding, so the static initializer calls them first.
 * Reflected methods are cached by integer id in ReflectionCache.methodCache, and equals, hashCode,
 * canEqual and toJson also step the tally and tallyB counters modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TripleRecord extends JsonModel {

    /**
     * Set by initCipher. decodeShort reads it as its data, and decode passes its length as an
     * argument when resolving the table-mapping method, so it must be non-null before decode runs.
     */
    private static byte[] cipherBytes = null;
    private static int cipherSeed = 0;
    /**
     * Passed to a reflectively resolved method whose int result becomes the shift that decode
     * subtracts from every output character.
     */
    private static int shiftSeed;
    /**
     * Lookup table indexed by input value plus or minus the offset. When non-null, each entry is
     * first remapped through a reflective call, so only the mapped copy is ever read.
     */
    private static char[] cipherChars;
    /**
     * Mode flags for decode: the byte mode wins whenever decodeFromBytes is set, the char mode is
     * tried next, and the int-array mode runs only when both flags are false.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Counters that decode rewrites modulo 128 while it works, so each stays in the range 0 to
     * 127.
     */
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Counters stepped modulo 128 by the instance methods; static, so all instances share them.
     */
    private static int tally;
    private static int tallyB;
    /**
     * Keys decoded once during class loading and interned, so equal strings share one instance.
     */
    private static final String primaryKey;
    private static final String secondaryKey;
    private static final String tertiaryKey;

    /**
     * Instance state compared by equals and hashCode and written by toJson; any of the three may
     * be null.
     */
    private String label;
    private String detail;
    private String extra;

    static {
        // Must run before initDecoderState and every decode call, because decode and decodeShort
        // read cipherBytes and the decoder fields these two methods assign.
        initCipher();
        sequenceA = 0;
        sequenceB = 1;
        tally = 0;
        tallyB = 1;
        initDecoderState();
        int primaryOffset = TextUtils.indexOf("", '0', 0) + 128;
        Object[] primaryOut = new Object[1];
        decode(primaryOffset, null, "", null, primaryOut);
        // decode leaves its result in out[0], so a one-element array is passed in and read back
        // after the call.
        primaryKey = ((String) primaryOut[0]).intern();
        int secondaryOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
        Object[] secondaryOut = new Object[1];
        decode(secondaryOffset, null, "", null, secondaryOut);
        secondaryKey = ((String) secondaryOut[0]).intern();
        int tertiaryOffset = TextUtils.indexOf("", "") + 127;
        Object[] tertiaryOut = new Object[1];
        decode(tertiaryOffset, null, "", null, tertiaryOut);
        tertiaryKey = ((String) tertiaryOut[0]).intern();
        int step = tallyB + 63;
        tally = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the references as given with no checks; null is accepted, and equals, hashCode and
     * toJson each handle a null field.
     */
    public TripleRecord(String label, String detail, String extra) {
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int next = tally + 71;
        int counter = next % 128;
        tallyB = counter;
        if (next % 2 == 0) {
            int crash = 22 / 0;
            if (o == this) {
                return true;
            }
        } else if (o == this) {
            return true;
        }
        if (!(o instanceof TripleRecord)) {
            counter += 91;
            tally = counter % 128;
            return counter % 2 != 0;
        }
        TripleRecord other = (TripleRecord) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to refuse TripleRecord keeps equality symmetric in both directions.
        if (!other.canEqual((Object) this)) {
            int step = tallyB + 75;
            tally = step % 128;
            return step % 2 != 0;
        }
        Object this$label = this.label;
        Object other$label = other.label;
        // Null-aware comparison: two nulls count as equal, a null and a non-null differ, and
        // otherwise String.equals decides.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        Object this$detail = this.detail;
        Object other$detail = other.detail;
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {
            int step = tally + 93;
            tallyB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return false;
        }
        Object this$extra = this.extra;
        Object other$extra = other.extra;
        if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        // Folds the fields in order as result = result * 59 + fieldHash, with 43 for a null field.
        // With all three fields null: 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 =
        // 357642.
        int PRIME = 59;
        int result = 1;
        Object $label = this.label;
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        Object $detail = this.detail;
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        Object $extra = this.extra;
        // Starts at the null value 43 and is replaced only when extra is non-null, matching the
        // rule used for the first two fields.
        int extraHash = 43;
        if ($extra == null) {
            int nullStep = tally + 35;
            tallyB = nullStep % 128;
            int nullParity = nullStep % 2;
        } else {
            extraHash = $extra.hashCode();
        }
        result = result * PRIME + extraHash;
        int step = tally + 67;
        tallyB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    protected boolean canEqual(Object other) {
        int unused = 2 % 2;
        int step = tally + 81;
        tallyB = step % 128;
        int parity = step % 2;
        // Accepts any TripleRecord, including subclasses. equals calls this on the other object
        // rather than on itself.
        boolean result = other instanceof TripleRecord;
        if (parity == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        // The three puts run in a fixed order, and each key is decoded just before its put, so a
        // decode failure propagates out of toJson before the later fields are written.
        JSONObject json = new JSONObject();
        int primaryOffset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] primaryOut = new Object[1];
        decode(primaryOffset, null, "", null, primaryOut);
        // JSONObject.put returns the same object, so withLabel, withDetail and withExtra all refer
        // to json. Putting a null value removes the key, so a null field is left out of the
        // output.
        JSONObject withLabel = json.put(((String) primaryOut[0]).intern(), label);
        int secondaryOffset = 126 - TextUtils.indexOf("", '0');
        Object[] secondaryOut = new Object[1];
        decode(secondaryOffset, null, "", null, secondaryOut);
        JSONObject withDetail = withLabel.put(((String) secondaryOut[0]).intern(), detail);
        int tertiaryOffset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] tertiaryOut = new Object[1];
        decode(tertiaryOffset, null, "", null, tertiaryOut);
        JSONObject withExtra = withDetail.put(((String) tertiaryOut[0]).intern(), extra);
        int step = tallyB + 9;
        tally = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return withExtra;
    }

    // Decodes an obfuscated string into out[0]; the reflectively resolved helper advances state.index.
    private static void decode(int offset, String charInput, String byteInput, int[] intInput, Object[] out) {
        try {
            int unused = 2 % 2;
            byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] chars;
            if (charInput != null) {
                int step = sequenceB + 47;
                sequenceA = step % 128;
                int parity = step % 2;
                chars = charInput.toCharArray();
            } else {
                chars = null;
            }
            // Holds the length and the current index. The index is read by the loops below and, in
            // the byte and char modes, advanced only by the reflective helper.
            DecodeState state = new DecodeState();
            char[] table = cipherChars;
            Throwable failure;
            decoding: {
                // Builds a remapped copy of the table through a reflective per-character call. An
                // empty table gives zero iterations and an empty mapped array.
                if (table != null) {
                    int step = sequenceA + 93;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            // Resolves the method on first use and caches it under a fixed id, so
                            // later decodes skip the class lookup and the name building.
                            Object method = ReflectionCache.methodCache.get(1253805066);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass((char) (Color.alpha(0)
                                        + 6965), Color.alpha(0) + 878, Color.red(0) + 10);
                                byte zero = (byte) 0;
                                byte tableLength = (byte) cipherBytes.length;
                                Object[] name = new Object[1];
                                decodeShort(zero, (byte) (zero - 1), tableLength, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1253805066, method);
                            }
                            // A null receiver is passed, so the resolved method must be static.
                            // Its Character result is unboxed into the mapped table.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the labelled block with the throwable kept in failure,
                            // skipping all decoding and reaching the cause-unwrapping code at its
                            // end.
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The shift is computed once per decode call and subtracted from every character
                // produced in that call.
                int seed = shiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(2064782890);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.resolveClass((char) (1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                314 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                (byte) KeyEvent.getModifierMetaStateMask() + 30);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeShort(zero, minusOne, (byte) (minusOne + 4), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(2064782890, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // Reads the bytes back to front and adds offset to each as a table index. For a
                // length of 3, index 0 reads bytes[2] and index 2 reads bytes[0], so the output
                // order is the reverse of the input.
                if (decodeFromBytes) {
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // Nothing in this loop increments state.index. Progress depends entirely on
                    // the reflective call, which receives the same state object as both arguments.
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                                - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long uptime = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.resolveClass((char) ((threadTime
                                        < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1211,
                                        10 - TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeShort(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        int step = sequenceA + 77;
                        sequenceB = step % 128;
                        int parity = step % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                if (decodeFromChars) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = sequenceA + 117;
                        sequenceB = step % 128;
                        if (step % 2 == 0) {
                            result[state.index] = (char) (table[chars[state.length - 1 >> state.index] * offset]
                                    * shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-686607222);
                                if (method == null) {
                                    char first = (char) ExpandableListView.getPackedPositionType(0L);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.resolveClass(first,
                                            1212 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            10 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeShort(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        } else {
                            // Same back-to-front read as the byte mode, except that the offset is
                            // subtracted from the char value before indexing the table.
                            result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                                    - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getLongPressTimeout()
                                            >> 16), 1212 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeShort(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback when both mode flags are false. Here the loop increments state.index
                // itself, so no reflective call is made per element.
                state.length = intInput.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[intInput[state.length - 1 - state.index] - offset] - shift);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present, and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes every throwable, checked or not, to the caller unwrapped, without declaring
            // it.
            throw rethrow(thrown);
        }
    }

    static void initDecoderState() {
        cipherChars = new char[]{};
        decodeFromChars = true;
        shiftSeed = 1512733245;
        decodeFromBytes = true;
    }

    // Builds a method name from cipherBytes into out[0].
    private static void decodeShort(int count, short position, short base, Object[] out) {
        // Produces a string of length 1 - count*4. The first byte is base + 107, and each later
        // byte adds the next element of cipherBytes starting at position + 5.
        byte[] data = cipherBytes;
        int value = base + 107;
        int index = position + 4;
        // Every call in decode passes count 0, which gives a length of 1. The loop then writes one
        // byte and returns before reading data, so an empty cipherBytes is not indexed on that
        // path.
        int length = 1 - count * 4;
        byte[] result = new byte[length];
        int written;
        if (data == null) {
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            result[written] = (byte) value;
            index++;
            if (nextWritten == length) {
                // The String(byte[], int hibyte) constructor makes each char from hibyte << 8
                // combined with the byte's low 8 bits. With hibyte 0, each byte maps to a char
                // from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += data[index];
            written = nextWritten;
        }
    }

    /**
     * Assigns the byte table read by decodeShort. It runs first in the static initializer, because
     * decode reads cipherBytes.length when it resolves the table-mapping method.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherSeed = 247;
    }

    /**
     * The cast to T is erased at runtime, so the throwable leaves unchanged even when it is
     * checked. The RuntimeException return type lets callers write throw rethrow(e) and satisfy
     * the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
