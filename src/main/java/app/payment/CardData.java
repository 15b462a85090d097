/*
 * Card payment payload that adds a token and a reference to the amount, currency and payment
 * reference held by ComponentPayload, and moves them to and from org.json objects. populate and
 * parse both go through populateCard, which loads the base fields first and then reads the two
 * values; toJson extends the base object with them. The JSON keys are not literals: decodeString
 * rebuilds each one at call time from a static character table, passing it through reflectively
 * found per-character methods held in ReflectionCache, then optional rotation, reversal and shift.
 * The static tables are set in the static initializer before any decode, and the static counters
 * are shared by every instance and method.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload whose component identifier is always the card value; its own state is the token and
 * reference, while amount and currency live in the base class.
 */
public class CardData extends ComponentPayload {

    /**
     * Byte table that buildKeyName reads only when the requested name is longer than one byte;
     * initKeyBytes sets it to an empty, non-null array.
     */
    private static byte[] keyBytes8;
    private static int keyOffset;
    /**
     * Source characters that decodeString copies from after mapping each one; clearKeyChars
     * assigns it in the static initializer, before any decode runs.
     */
    private static char[] keyChars;
    /**
     * Each of these four counters is updated as (another counter + constant) % 128, so it stays
     * within 0..127; they are static state shared by all instances and hold no result.
     */
    private static int seedA;
    private static int seedB;
    private static int stateA;
    private static int stateB;
    /**
     * Interned decoded strings, computed once in the static initializer.
     */
    private static final String keyName;
    private static final String keyValue;
    /**
     * The constructor sets reference and token, populateCard replaces them, and toJson writes them
     * out.
     */
    private String reference;
    private String token;

    static {
        // Order matters: both tables must be assigned before the decodeString calls below, because
        // decodeString reads keyChars and buildKeyName reads keyBytes8.
        initKeyBytes();
        seedA = 0;
        seedB = 1;
        stateA = 0;
        stateB = 1;
        clearKeyChars();
        int[] nameFlags = {};
        Object[] nameOut = new Object[1];
        decodeString(nameFlags, false, "", nameOut);
        // intern returns the pooled canonical instance, so equal keys decoded elsewhere share one
        // String object.
        keyName = ((String) nameOut[0]).intern();
        int[] valueFlags = {};
        Object[] valueOut = new Object[1];
        decodeString(valueFlags, true, "", valueOut);
        keyValue = ((String) valueOut[0]).intern();
        int counter = stateA + 49;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int unusedDiv = 51 / 0;
        }
    }

    /**
     * Fills this object from JSON through populateCard and returns that same instance, typed as
     * ComponentPayload.
     */
    @Override
    public ComponentPayload populate(JSONObject dataJson) throws JSONException {
        int unused = 2 % 2;
        int counter = stateB + 53;
        stateA = counter % 128;
        int parity = counter % 2;
        CardData result = populateCard(dataJson);
        int next = stateB + 53;
        stateA = next % 128;
        if (next % 2 != 0) {
            int unusedDiv = 84 / 0;
        }
        return result;
    }

    /**
     * Does the same population as populate but is declared to return JsonModel; the object
     * returned is this CardData.
     */
    @Override
    public JsonModel parse(JSONObject dataJson) throws JSONException {
        int unused = 2 % 2;
        int counter = stateB + 61;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            populateCard(dataJson);
            ((Object) null).hashCode();
            throw null;
        }
        return populateCard(dataJson);
    }

    /**
     * Returns the token field unchanged; the counter arithmetic around it only touches the static
     * counters.
     */
    public String getToken() {
        int unused = 2 % 2;
        int current = stateB;
        int counter = current + 13;
        stateA = counter % 128;
        int parity = counter % 2;
        String value = token;
        int next = current + 125;
        stateA = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns the reference field unchanged; as in getToken, the arithmetic only moves stateA and
     * stateB.
     */
    public String getReference() {
        int unused = 2 % 2;
        int current = stateA;
        int counter = current + 39;
        stateB = counter % 128;
        int parity = counter % 2;
        String value = reference;
        int next = current + 7;
        stateB = next % 128;
        if (next % 2 == 0) {
            int unusedDiv = 42 / 0;
        }
        return value;
    }

    /**
     * The component identifier is fixed to the card value, and paymentReference goes both to the
     * base class and to the local reference field.
     */
    public CardData(String amount, String currency, String paymentReference, String token) {
        super(amount, currency, com.cysafen.cbp.generic.common.model.ComponentIdentifier.CARD.getValue(), paymentReference);
        this.reference = paymentReference;
        this.token = token;
    }

    /**
     * Starts from the base class JSON and adds the token and the reference under keys that
     * decodeString produces.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        int counter = stateB + 45;
        stateA = counter % 128;
        int parity = counter % 2;
        JSONObject baseJson = super.toJson();
        int[] tokenFlags = {};
        Object[] tokenKey = new Object[1];
        decodeString(tokenFlags, true, "", tokenKey);
        // org.json put returns the same object, so withToken and withReference are both baseJson;
        // put with a null value removes the key, so a null token or reference leaves no entry.
        JSONObject withToken = baseJson.put(((String) tokenKey[0]).intern(), token);
        int[] referenceFlags = {};
        Object[] referenceKey = new Object[1];
        decodeString(referenceFlags, false, "", referenceKey);
        JSONObject withReference = withToken.put(((String) referenceKey[0]).intern(), reference);
        int next = stateA + 87;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return withReference;
    }

    /**
     * Loads the base fields with super.populate, then reads the token and the reference through
     * getStringValue under decoded keys and returns this; each call overwrites both fields.
     */
    public CardData populateCard(JSONObject dataJson) throws JSONException {
        int unused = 2 % 2;
        int counter = stateB + 15;
        stateA = counter % 128;
        Object referenceKey;
        // Both branches run the same steps. They differ only in the reverse flag used to decode
        // the reference key, which sets the order of the decoded characters.
        if (counter % 2 != 0) {
            super.populate(dataJson);
            int[] tokenFlags = {};
            Object[] tokenKey = new Object[1];
            decodeString(tokenFlags, true, "", tokenKey);
            token = getStringValue(((String) tokenKey[0]).intern());
            int[] referenceFlags = {};
            Object[] referenceOut = new Object[1];
            decodeString(referenceFlags, true, "", referenceOut);
            referenceKey = referenceOut[0];
        } else {
            super.populate(dataJson);
            int[] tokenFlags = {};
            Object[] tokenKey = new Object[1];
            decodeString(tokenFlags, true, "", tokenKey);
            token = getStringValue(((String) tokenKey[0]).intern());
            int[] referenceFlags = {};
            Object[] referenceOut = new Object[1];
            decodeString(referenceFlags, false, "", referenceOut);
            referenceKey = referenceOut[0];
        }
        // The reference key from either branch is interned and read here, once.
        reference = getStringValue(((String) referenceKey).intern());
        return this;
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(int[] flags, boolean reverse, String input, Object[] out) {
        // flags[0] is the start offset into the key characters, flags[1] the output length,
        // flags[2] a value subtracted from every character and flags[3] a rotation count. The
        // steps run in a fixed order: per-character mapping, chained mixing, rotation, reversal,
        // then shift. Rotating a reversed buffer gives a different string.
        try {
            int unused = 2 % 2;
            byte[] noise = (byte[]) (input != null ? input.getBytes("") : input);
            IndexHolder cursor = new IndexHolder();
            int offset = flags[0];
            int length = flags[1];
            int shift = flags[2];
            int rot = flags[3];
            // The mapping writes into a fresh array, so the shared static keyChars is not
            // modified.
            char[] keys = keyChars;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    char[] shiftedKeys = new char[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        char key = keys[i];
                        char decoded;
                        try {
                            Object[] args = {(int) key};
                            // Reflective Method objects are cached under integer keys, so class
                            // loading and getMethod run only on the first call for each key.
                            Object method = ReflectionCache.methodCache.get(1358085262);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass((char) ((packedPosition
                                        < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1358085262, method);
                            }
                            // The call passes a null receiver, which Method.invoke accepts only
                            // for static methods; the boxed int goes in and the result comes back
                            // as a Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the labeled block, skips the remaining steps and
                            // goes to the rethrow at the end.
                            error = e;
                            break decode;
                        }
                        shiftedKeys[i] = decoded;
                    }
                    keys = shiftedKeys;
                }
                char[] buffer = new char[length];
                // Takes length characters starting at offset; arraycopy throws
                // IndexOutOfBoundsException if offset + length passes the end of keys.
                System.arraycopy(keys, offset, buffer, 0, length);
                if (noise != null) {
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    // previous starts at zero and then holds the last output character, so each
                    // output character depends on its input character and on the one produced just
                    // before it.
                    char previous = '\0';
                    // The reflective call at the end of each pass advances cursor.index.
                    while (cursor.index < length) {
                        // The noise byte at the same index picks the transform: byte 1 uses one
                        // cached method, and any other value uses the other.
                        if (noise[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = buffer[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(103665002);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                            + 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1323,
                                            Color.blue(0) + 8);
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] name = new Object[1];
                                    // With lengthSeed 0, buildKeyName returns a one-character name
                                    // whose code is valueSeed + 97. The three lookups pass 2, 1
                                    // and 0, so each one finds a different method.
                                    buildKeyName(zero, seed, (byte) (seed + 2), name);
                                    method = target.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(103665002, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = cursor.index;
                            char current = buffer[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1972867000);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionCache.loadClass((char) (1
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                            1022 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                            19 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildKeyName(zero, seed, (byte) (seed + 1), name);
                                    method = target.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1972867000, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = decoded;
                        }
                        // The value is read from mixed, not buffer, so the chain carries the
                        // transformed character.
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-246198189);
                            if (method == null) {
                                char kind = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                float distance = android.graphics.PointF.length(0.0F, 0.0F);
                                Class target = (Class) ReflectionCache.loadClass(kind,
                                        (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1012,
                                        9 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                Object[] name = new Object[1];
                                buildKeyName(zero, seed, (byte) seed, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    int counter = seedA + 23;
                    seedB = counter % 128;
                    int parity = counter % 2;
                    // The later steps work on the mixed characters.
                    buffer = mixed;
                }
                if (rot > 0) {
                    int counter = seedB + 73;
                    seedA = counter % 128;
                    if (counter % 2 != 0) {
                        char[] rotated = new char[length];
                        System.arraycopy(buffer, 1, rotated, 0, length);
                        System.arraycopy(rotated, 0, buffer, length >>> rot, rot);
                        System.arraycopy(rotated, rot, buffer, 1, length * rot);
                    } else {
                        // Left rotation by rot. For length 5 and rot 2, tail is 3, characters 0..1
                        // move to 3..4 and characters 2..4 move to 0..2, so "abcde" becomes
                        // "cdeab".
                        char[] rotated = new char[length];
                        System.arraycopy(buffer, 0, rotated, 0, length);
                        int tail = length - rot;
                        System.arraycopy(rotated, 0, buffer, tail, rot);
                        System.arraycopy(rotated, rot, buffer, 0, tail);
                    }
                }
                if (reverse) {
                    // Builds the reverse in a new array; for length 3, "abc" becomes "cba".
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = buffer[length - cursor.index - 1];
                        cursor.index++;
                    }
                    buffer = reversed;
                }
                if (shift > 0) {
                    int counter = seedB + 51;
                    seedA = counter % 128;
                    int parity = counter % 2;
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        int step = seedB + 71;
                        seedA = step % 128;
                        int stepParity = step % 2;
                        // Each character is lowered by flags[2]; with a shift of 4, 'e' (101)
                        // becomes 'a' (97). The char cast wraps if the result drops below zero.
                        buffer[cursor.index] = (char) (buffer[cursor.index] - flags[2]);
                        next = cursor.index + 1;
                    }
                }
                // This line is reached only when every step succeeded; on every other path error
                // has been assigned.
                out[0] = new String(buffer);
                return;
            }
            // Method.invoke wraps failures in InvocationTargetException, so a non-null cause is
            // the exception the reflected method threw, and it is rethrown in its place.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Routing the Throwable through rethrow lets checked exceptions leave without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the key character table that decodeString reads through keyChars.
     */
    static void clearKeyChars() {
        keyChars = new char[]{};
    }

    /**
     * Builds size = 1 - 2 * lengthSeed bytes. The first byte is valueSeed + 97; each later byte
     * subtracts table[index] from the running value, with index starting at indexSeed * 2 + 4.
     * With lengthSeed 0, size is 1 and the method stops after the first byte, so it never reads
     * the table.
     */
    private static void buildKeyName(short lengthSeed, byte indexSeed, int valueSeed, Object[] out) {
        int value = valueSeed + 97;
        int index = indexSeed * 2 + 4;
        int size = 1 - lengthSeed * 2;
        byte[] table = keyBytes8;
        byte[] result = new byte[size];
        build: {
            int step;
            int written;
            if (table == null) {
                step = value;
                written = 0;
                value = index;
            } else {
                int position = 0;
                written = position + 1;
                result[position] = (byte) value;
                if (written == size) {
                    break build;
                }
                step = table[index];
            }
            while (true) {
                index++;
                value += -step;
                int position = written;
                written = position + 1;
                result[position] = (byte) value;
                if (written == size) {
                    break;
                }
                step = table[index];
            }
        }
        // The String(byte[], hibyte) constructor makes each char (0 << 8) | (b & 0xFF), so each
        // byte maps to a char in 0..255 without any charset lookup.
        out[0] = new String(result, 0);
    }

    /**
     * Assigns the byte table that buildKeyName reads, and sets keyOffset to 24.
     */
    static void initKeyBytes() {
        keyBytes8 = new byte[]{};
        keyOffset = 24;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged while
     * the compiler treats it as unchecked. The RuntimeException return type lets callers write
     * throw rethrow(t), so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
