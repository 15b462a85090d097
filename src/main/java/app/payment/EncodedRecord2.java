/*
 * Holds a text value, a payload and a digest, and serializes them to JSON, writing the byte arrays
 * through Base64Codec under keys produced by decode. decode runs a sixteen-round transform over
 * pairs of characters. Each half-round comes from a method loaded reflectively through
 * DynamicLoader and cached under a numeric key, and buildName builds that method's name from
 * decodeTable. The static initializer calls initDecodeTables and initCharKeys before any decode,
 * because decode reads the char keys and buildName reads the table. wipe clears both byte arrays
 * in place, and the step and counter fields pick branches by parity.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedRecord2 extends JsonModel {

    /**
     * Set once by the static initializer; toJson decodes its own keys on each call instead of
     * reading these fields.
     */
    private static final String TEXT_KEY;
    private static final String BYTES_KEY;
    private static final String EXTRA_KEY;
    /**
     * Stays null until initDecodeTables runs, and buildName reads it to build reflective method
     * names.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    /**
     * decode XORs charKeyC and charKeyD with a long constant, truncated to char, and passes
     * charKeyA and charKeyB as the last argument of the round method.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    // Counters whose parity selects the branch taken
    private static int stepA;
    private static int stepB;
    private static int counterA;
    private static int counterB;
    static {
        initDecodeTables();
        stepA = 0;
        stepB = 1;
        counterA = 0;
        counterB = 1;
        initCharKeys();
        Object[] textKey = new Object[1];
        // The first argument sets how many leading characters decode keeps; the platform call's
        // return value is added to the base number.
        decode(11 - TextUtils.getCapsMode("", 0, 0), "", textKey);
        TEXT_KEY = ((String) textKey[0]).intern();
        Object[] bytesKey = new Object[1];
        decode(8 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", bytesKey);
        BYTES_KEY = ((String) bytesKey[0]).intern();
        Object[] extraKey = new Object[1];
        decode(4 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), "", extraKey);
        EXTRA_KEY = ((String) extraKey[0]).intern();
        // counterA 0 plus 47 gives 47, which is odd, so initialization completes and counterB
        // becomes 47.
        int step = counterA + 47;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    private String text;
    private byte[] payload;
    private byte[] digest;

    /**
     * The arrays are stored by reference, so wipe zeroes the caller's arrays as well.
     */
    public EncodedRecord2(String text, byte[] payload, byte[] digest) {
        this.text = text;
        this.payload = payload;
        this.digest = digest;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int temp = 2 % 2;
        JSONObject toJson = super.toJson();
        Object[] textKey = new Object[1];
        decode(4 + KeyEvent.keyCodeFromString(""), "", textKey);
        JSONObject put = toJson.put(((String) textKey[0]).intern(), text);
        Object[] payloadKey = new Object[1];
        decode(8 + (ExpandableListView.getPackedPositionForGroup(0 ) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0 ) == 0 ? 0 : 1)), "", payloadKey);
        JSONObject put1 = put.put(((String) payloadKey[0]).intern(), payload != null ? Base64Codec.bytesToString(payload) : null);
        Object[] digestKey = new Object[1];
        decode(11 - (android.graphics.PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (android.graphics.PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), "", digestKey);
        String digestKeyName = ((String) digestKey[0]).intern();
        String encodedDigest = null;
        if (digest != null) {
            // After class initialization, counterB 47 plus 81 gives 128, so counterA becomes 0,
            // which is even, and the encoding below runs.
            int step = counterB + 81;
            counterA = step % 128;
            if (step % 2 != 0) {
                Base64Codec.bytesToString(digest);
                ((Object) null).hashCode();
                throw null;
            }
            encodedDigest = Base64Codec.bytesToString(digest);
            int next = counterA + 93;
            counterB = next % 128;
            int parity = next % 2;
        }
        return put1.put(digestKeyName, encodedDigest);
    }
    public void wipe() {
        int temp = 2 % 2;
        // counterB 47 plus 117 gives 164, so counterA becomes 36, which is even. Both branches
        // clear the arrays, and the odd one then throws.
        int step = counterB + 117;
        counterA = step % 128;
        if (step % 2 != 0) {
            CryptoUtils.clear(payload);
            CryptoUtils.clear(digest);
            throw null;
        }
        CryptoUtils.clear(payload);
        CryptoUtils.clear(digest);
    }

    // Builds a reflective method name from the decode table
    private static void buildName(byte count, int offset, short base, Object[] out) {
        // The output has count * 4 + 1 bytes. The first byte is base * 2 + 66, and each later byte
        // adds the next table entry after tableIndex, so with count 0 the table is never read.
        int last = count * 4;
        int tableIndex = 3 - offset * 2;
        byte[] table = decodeTable;
        int value = base * 2 + 66;
        byte[] chars = new byte[last + 1];
        int position = -1;
        // With a null table, tableIndex is added to the first byte instead.
        if (table == null) {
            value = tableIndex + value;
            position = -1;
        }
        do {
            position++;
            chars[position] = (byte) value;
            if (position != last) {
                tableIndex++;
                value += table[tableIndex];
                continue;
            }
            // This String constructor takes each byte as the low eight bits of a char, with the
            // high byte 0.
            out[0] = new String(chars, 0);
            return;
        } while (true);
    }

    // Decodes the characters pair by pair in 16 rounds; the round function and
    // the cursor step are resolved through reflection and cached
    private static void decode(int length, String s, Object[] out) {
        try {
            int temp = 2 % 2;
            int step = stepB + 69;
            stepA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Two characters are read per pass, so the source length must be even.
            char[] source = s != null ? s.toCharArray() : null;
            CharCursor cursor = new CharCursor();
            char[] result = new char[source.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // The loop ends only when the reflective call after each pair moves cursor.index past
            // the end.
            while (cursor.index < source.length) {
                int loopStep = stepA + 51;
                stepB = loopStep % 128;
                int parity = loopStep % 2;
                pair[0] = source[cursor.index];
                pair[1] = source[(cursor.index + 1)];
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    char low = pair[1];
                    char high = pair[0];
                    // + binds tighter than ^, so mixed is (high + sum) ^ ((high << 4) + the
                    // truncated key).
                    int mixed = high + sum ^ (high << 4) + (char) (int) (charKeyC ^ 0x766971c927398f5dL);
                    int shifted = high >>> 5;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) charKeyB;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) low;
                        // Both half-rounds share cache key 22494216. The first use loads the owner
                        // class and resolves a four-int method, and later rounds reuse it.
                        Object method = DynamicLoader.cache.get(22494216);
                        if (method == null) {
                            Class owner = (Class) DynamicLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    KeyEvent.keyCodeFromString("") + 1021,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 21);
                            Object[] name = new Object[1];
                            buildName((byte) 0, (byte) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.cache.put(22494216, method);
                        }
                        // A null receiver means the method is static; its result is unboxed as a
                        // Character.
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwrapping the cause lets the invoked method's own exception propagate
                        // instead of the reflective wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newLow;
                    char oldHigh = pair[0];
                    int mixed2 = newLow + sum ^ (newLow << 4) + (char) (int) (charKeyD ^ 0x766971c927398f5dL);
                    int shifted2 = newLow >>> 5;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) charKeyA;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) oldHigh;
                        Object method = DynamicLoader.cache.get(22494216);
                        if (method == null) {
                            Class owner = (Class) DynamicLoader.loadClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.indexOf("", "", 0) + 1021,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 20);
                            Object[] name = new Object[1];
                            buildName((byte) 0, (byte) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.cache.put(22494216, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newHigh;
                    // sum falls by a fixed amount each round, so each of the sixteen rounds mixes
                    // with a different value.
                    sum -= 40503;
                    round = round + 1;
                }
                result[cursor.index] = pair[0];
                result[(cursor.index + 1)] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = DynamicLoader.cache.get(842687319);
                    if (method == null) {
                        Class owner = (Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 59548), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 858,
                                10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] name = new Object[1];
                        buildName((byte) 0, (byte) 0, (byte) 1, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.cache.put(842687319, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length characters are kept; a length greater than the source length
            // makes this constructor throw.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // rethrow never returns, so the checked Throwable escapes without a throws clause.
            throw rethrow(thrown);
        }
    }

    static void initCharKeys() {
        charKeyA = '\ua4c6';
        charKeyC = '\u598a';
        charKeyB = '\u3bcd';
        charKeyD = '\u3806';
    }
    static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeSeed = 158;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
