/*
 * Holds a name and a value string, gives them value-based equality and hashing, and writes them
 * into a JSONObject. The JSON keys and the two static text constants are not literals: decode
 * produces them at run time by running each pair of input chars through 16 rounds whose helpers
 * are looked up reflectively and cached in ReflectionCache. The static initializer must set up the
 * table and round constants before its first decode call. Many methods also advance two shared
 * static counters, flowState and flowCounter.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePair extends JsonModel {
    /**
     * Read by decodeName as a series of running deltas; assigned only in initTable, which the
     * static block calls before any decode.
     */
    private static byte[] decodeTable = null;
    /**
     * Its low two bits become the decodeName seed for the round helper lookup; set in initTable.
     */
    private static int decodeSeed;
    /**
     * The four round constants are set once by initKeys: the masks are XORed with a long constant
     * and cut to 16 bits, and the keys are passed as the last argument to the round helper.
     */
    private static char secondRoundMask;
    private static char firstRoundKey;
    private static char secondRoundKey;
    private static char firstRoundMask;
    /**
     * decodeCounter and decodeState are rewritten modulo 128 inside decode, but the decoded output
     * never reads them.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Shared by the instance methods and the static block; each update is a sum of nonnegative
     * ints taken modulo 128, so both stay in 0..127.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Assigned exactly once in the static block from decode output and interned, so equal decoded
     * text shares one instance.
     */
    private static final String LONG_TEXT;
    private static final String SHORT_TEXT;
    private String name;
    private String value;

    /**
     * Only the field assignment changes the object; the arithmetic around it just moves
     * flowCounter on from flowState.
     */
    public void setName(String name) {
        int i = 2 % 2;
        int state = flowState;
        i = state + 103;
        flowCounter = i % 128;
        i %= 2;
        this.name = name;
        i = state + 29;
        flowCounter = i % 128;
        i %= 2;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setValue(String value) {
        int i = 2 % 2;
        i = flowCounter + 87;
        flowState = i % 128;
        i %= 2;
        this.value = value;
        if (i == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Follows the canEqual pattern: o must be a NameValuePair and must accept this through its own
     * canEqual, so a subclass that narrows canEqual is never equal to a plain instance in either
     * direction. Names and then values are compared null-safely, with two nulls matching and a
     * null never matching a non-null.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int state = flowState;
        i = state + 109;
        int counter = i % 128;
        flowCounter = counter;
        i %= 2;
        if (o == this) {
            state += 7;
            flowCounter = state % 128;
            i = state % 2;
            return true;
        } else if (!(o instanceof NameValuePair)) {
            counter += 29;
            flowState = counter % 128;
            i = counter % 2;
            return false;
        } else {
            NameValuePair nameValuePair = (NameValuePair) o;
            if (!nameValuePair.canEqual(this)) {
                return false;
            }
            // Reads through the getters rather than the fields, so an overriding getter decides
            // what is compared.
            Object thisName = getName();
            Object otherName = nameValuePair.getName();
            if (thisName == null) {
                if (otherName != null) {
                    return false;
                }
            } else if (!thisName.equals(otherName)) {
                return false;
            }
            Object thisValue = getValue();
            Object otherValue = nameValuePair.getValue();
            if (thisValue == null) {
                i = flowState + 59;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (otherValue == null) {
                    return true;
                }
            } else if (thisValue.equals(otherValue)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Combines both fields with multiplier 59, using 43 for a null field, so pairs that equals
     * accepts hash alike. Worked case: name and value both null give (43 + 59) * 59 + 43 = 6061.
     * The sums wrap on int overflow.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        Object fieldValue = getName();
        int valueHash = 43;
        int hashCode = ((fieldValue == null ? 43 : fieldValue.hashCode()) + 59) * 59;
        fieldValue = getValue();
        // valueHash keeps its default of 43 when the value is null; this branch only advances
        // flowState.
        if (fieldValue == null) {
            int counter = flowCounter;
            i = counter + 15;
            flowState = i % 128;
            i %= 2;
            i = counter + 121;
            flowState = i % 128;
            i %= 2;
        } else {
            valueHash = fieldValue.hashCode();
        }
        return hashCode + valueHash;
    }

    /**
     * equals calls this on the other object, so a subclass can override it to refuse equality with
     * broader types.
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        i = flowState + 21;
        flowCounter = i % 128;
        i %= 2;
        boolean result = other instanceof NameValuePair;
        if (i != 0) {
            throw null;
        }
        return result;
    }

    public String getName() {
        int i = 2 % 2;
        i = flowState + 29;
        int counter = i % 128;
        flowCounter = counter;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the field as stored, which may be null.
        String result = this.name;
        counter += 63;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    public String getValue() {
        int i = 2 % 2;
        i = flowCounter + 107;
        flowState = i % 128;
        i %= 2;
        String result = this.value;
        if (i == 0) {
            int i2 = 38 / 0;
        }
        return result;
    }

    /**
     * Leaves both fields null, which equals and hashCode handle through their null branches.
     */
    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Puts the value first and then the name, each under an interned key produced by decode.
     * JSONObject.put returns the same object, so withValue and withName both refer to the one
     * object built here. A null field is not written, because put with a null value removes the
     * key instead.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject object = new JSONObject();
        // combineMeasuredStates(0, 0) is 0, so the value key is the first 21 decoded chars.
        int valueKeyLength = View.combineMeasuredStates(0, 0) + 21;
        Object[] valueKey = new Object[1];
        decode(valueKeyLength, "",
                valueKey);
        JSONObject withValue = object.put(((String) valueKey[0]).intern(), this.value);
        int nameKeyLength = KeyEvent.getDeadChar(0, 0) + 23;
        Object[] nameKey = new Object[1];
        decode(nameKeyLength, "",
                nameKey);
        JSONObject withName = withValue.put(((String) nameKey[0]).intern(), this.name);
        i = flowCounter + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return withName;
    }

    // Builds a reflectively looked-up method name from the decode table.
    private static void decodeName(short seed, int offset, int count, Object[] out) {
        // Each output byte is a running sum. It starts at 68 - 2 * seed, plus index when the table
        // is null, and each later byte adds the table entry at the next index, the first of which
        // is 4 - 4 * offset. The loop stops once position reaches last, which is -3 * count, so it
        // writes last + 1 bytes.
        int size = count * 3;
        int index = 3 - offset * 4;
        int current = 68 - seed * 2;
        byte[] table = decodeTable;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (table == null) {
            current += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            index++;
            if (position == last) {
                // The constructor with a high byte of 0 maps each byte to one char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            current = table[index] + current;
        }
    }

    static {
        // Order matters here: initTable and initKeys must run before the two decode calls, since
        // decode reads decodeTable, decodeSeed and all four round constants.
        decodeSeed = 0;
        initTable();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initKeys();
        int longLength = 22 - MotionEvent.axisFromString("");
        Object[] longOut = new Object[1];
        decode(longLength, "",
                longOut);
        LONG_TEXT = ((String) longOut[0]).intern();
        int shortLength = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] shortOut = new Object[1];
        decode(shortLength, "",
                shortOut);
        SHORT_TEXT = ((String) shortOut[0]).intern();
        int i = flowCounter + 7;
        flowState = i % 128;
        i %= 2;
    }

    /**
     * The static block calls this before its first decode, because every round reads these values.
     */
    static void initKeys() {
        secondRoundKey = '\u4357';
        firstRoundMask = '\ucf7d';
        firstRoundKey = '\ud8a0';
        secondRoundMask = '\u836c';
    }

    // Decodes pairs of chars over 16 rounds with reflectively resolved round functions
    // and stores the first length chars in result[0].
    private static void decode(int length, String encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            int next = decodeState + 121;
            int state = next % 128;
            decodeCounter = state;
            int parity = next % 2;
            Object source;
            // For a null encoded string, input ends up null, and reading input.length throws a
            // NullPointerException, which the outer catch rethrows.
            if (encoded != null) {
                state += 113;
                decodeState = state % 128;
                int sourceParity = state % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // position is a mutable holder because the step helper invoked after each block
            // receives it. Nothing in this method increments position.index, so the outer loop
            // moves on only if that call advances it.
            DecodePosition position = new DecodePosition();
            char[] output = new char[input.length];
            position.index = 0;
            char[] block = new char[2];
            // Each block reads two chars, so input must have even length.
            while (position.index < input.length) {
                block[0] = input[position.index];
                block[1] = input[position.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824. Being an int, it goes negative rather than
                // wrapping in char range.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decodeStep: {
                        // Each round derives a new right half from the current left half, then a
                        // new left half from that new right half, so the two updates cannot be
                        // swapped.
                        if (round < 16) {
                            int roundState = decodeState + 109;
                            decodeCounter = roundState % 128;
                            int roundParity = roundState % 2;
                            char right = block[1];
                            char left = block[0];
                            // Because + binds tighter than ^ and <<, this is (left + sum) ^ ((left
                            // << 4) + lowMask), where lowMask is the low 16 bits of firstRoundMask
                            // XOR the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char firstKey = NameValuePair.firstRoundKey;
                            char decodedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The round helper is resolved once. On a cache miss,
                                // ReflectionCache.loadClass supplies the class, decodeName builds
                                // the method name, and the Method is stored under id 22494216 for
                                // every later round and call.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                            + 20 >> 6), Color.red(0) + 1021, 20 - TextUtils.getOffsetAfter("", 0));
                                    byte seed = (byte) (decodeSeed & 3);
                                    byte first = (byte) decodeTable[0];
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, first, (byte) first, nameOut);
                                    method = targetClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                // The helper is static, since it is invoked with a null receiver,
                                // and takes four ints; its boxed Character result becomes the new
                                // right half.
                                decodedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decodeStep;
                            }
                            block[1] = decodedRight;
                            char currentLeft = block[0];
                            int mixedRight = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (secondRoundMask ^ 0x766971c927398f5dL);
                            int shiftedRight = decodedRight >>> 5;
                            char secondKey = NameValuePair.secondRoundKey;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                // Shares id 22494216 with the first half, so it finds the Method
                                // stored there unless the cache has lost it; the fallback rebuilds
                                // it the same way.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1021,
                                            Gravity.getAbsoluteGravity(0, 0) + 20);
                                    byte seed = (byte) (decodeSeed & 3);
                                    byte first = (byte) decodeTable[0];
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, first, (byte) first, nameOut);
                                    method = targetClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decodeStep;
                            }
                            block[0] = decodedLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the index it was read from,
                        // so each output position matches its input position.
                        output[position.index] = block[0];
                        output[position.index + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            // A second cached helper under id 842687319 receives position twice.
                            // Its class and name are built like the round helper's, except that
                            // the decodeName seed comes from decodeTable[0] instead of decodeSeed.
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                char classKey = (char) (59548 - KeyEvent.keyCodeFromString(""));
                                int classId = KeyEvent.getDeadChar(0, 0) + 858;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey, classId,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                                byte seed = (byte) decodeTable[0];
                                byte first = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeName(seed, first, (byte) first, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // This break leaves the inner loop only on success, handing control
                            // back to the outer loop for the next block.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Unwraps the cause so that the helper's own exception, rather than the
                    // reflection wrapper, reaches the caller.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept; a length larger than the output throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape even though decode declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decodeName or decode reads decodeTable or decodeSeed; the static block calls
     * it first.
     */
    static void initTable() {
        decodeTable = new byte[]{};
        decodeSeed = 85;
    }

    /**
     * Throws its argument unchanged: the cast to T is unchecked and erased, so the compiler
     * accepts a checked Throwable with no throws clause. The RuntimeException return type lets
     * callers write throw rethrow(e), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
