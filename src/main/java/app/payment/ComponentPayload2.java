/*
 * Builds the JSON form of a component that carries a type and a payload string, on top of what
 * SatelliteBase writes. Its JSON keys and two static strings are produced at run time by
 * decodeString and are not written as literals. decodeString unpacks pairs of ints into 64-bit
 * blocks, runs sixteen rounds over each block with round keys, and calls helper methods that it
 * looks up by reflection and caches in ReflectionCache. Static counters are stepped modulo 128 as
 * the code runs and are shared by every call. The static initializer fills nameBytes and
 * cipherKeys before its first decodeString call, because decodeString and decodeName read them.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component model whose extra state is the type and payload strings that toJson adds to the base
 * JSON.
 */
public class ComponentPayload2 extends SatelliteBase {

    /**
     * Byte source that decodeName walks when it builds reflective method names; set by
     * initNameBytes.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Key words that decodeString passes through a reflected int-to-int method before it uses the
     * results as round keys.
     */
    private static int[] cipherKeys;
    /**
     * decodeCounter and decodeStep are each set from the other plus a constant, modulo 128, as
     * decoding proceeds.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * flowCounter and flowStep are stepped against each other the same way, in the static
     * initializer and in toJson.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * Both keys are decoded and interned once, while the class initializes.
     */
    private static final String initialKey;
    private static final String secondaryKey;
    /**
     * Written into the JSON by toJson under a decoded key.
     */
    private String type;
    private String payload;

    static {
        initNameBytes();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        initCipherKeys();
        // Shifting the maximum fling velocity right by 16 gives 0 for any value below 65536, which
        // makes this length 27.
        int firstLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27;
        int[] firstData = {};
        Object[] firstResult = new Object[1];
        decodeString(firstLength, firstData, firstResult);
        initialKey = ((String) firstResult[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // When uptime is positive its signum is 1, which gives a length of 5.
        int secondLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4;
        int[] secondData = {};
        Object[] secondResult = new Object[1];
        decodeString(secondLength, secondData, secondResult);
        secondaryKey = ((String) secondResult[0]).intern();
        int step = flowCounter + 55;
        flowStep = step % 128;
        int parity = step % 2;
    }

    public ComponentPayload2(String id,
                             String name,
                             String type,
                             String payload) {

        // The MPA_INTERNAL_SIMPLE identifier value goes to the base constructor, and type is
        // passed on to the base as well as kept here.
        super(id, name, ComponentIdentifier.MPA_INTERNAL_SIMPLE.getValue(), type);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        int step = flowStep + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJson();
        // Color.blue(0) is 0, so the key length is 5.
        int keyLength = Color.blue(0) + 5;
        int[] keyData = {};
        Object[] keyResult = new Object[1];
        decodeString(keyLength, keyData, keyResult);
        // JSONObject.put returns the same object, so the chained puts all fill the JSON from
        // super.toJson().
        JSONObject withFirst = json.put(((String) keyResult[0]).intern(), type);
        // indexOf over an empty range finds nothing and returns -1, so this length is 27.
        int nextKeyLength = TextUtils.indexOf("", '0', 0, 0) + 28;
        int[] nextKeyData = {};
        Object[] nextKeyResult = new Object[1];
        decodeString(nextKeyLength, nextKeyData, nextKeyResult);
        JSONObject withSecond = withFirst.put(((String) nextKeyResult[0]).intern(), payload);
        int nextStep = flowCounter + 113;
        flowStep = nextStep % 128;
        // Opaque control-flow trap.
        if (nextStep % 2 == 0) {
            int trap = 60 / 0;
        }
        return withSecond;
    }

    /** Decodes an obfuscated string from packed block data into result[0]. */
    private static void decodeString(int length, int[] data, Object[] result) {
        // Every Throwable, checked ones included, leaves through sneakyThrow, so the method
        // declares no throws clause.
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int in data holds two chars, so output needs data.length * 2 slots; length then
            // picks the prefix that becomes the string.
            char[] output = new char[data.length * 2];
            int[] keys = ComponentPayload2.cipherKeys;
            Throwable failure;
            decode: {
                // When a key table exists, each key is replaced by the result of a static int
                // method; that method is found once by reflection and cached under a fixed id.
                if (keys != null) {
                    int step = decodeStep + 15;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] unmasked = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) TextUtils.getCapsMode("",
                                        0, 0), 1507 - Color.blue(0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) (offset + 1), name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // A failed lookup or call leaves the labelled block with failure set;
                            // failure is then rethrown below.
                            break decode;
                        }
                        unmasked[k] = value;
                    }
                    keys = unmasked;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The same unmasking runs again on a fresh read of cipherKeys, and it is this
                // second result that is copied into roundKeys.
                int[] sourceKeys = ComponentPayload2.cipherKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] unmasked = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int step = decodeStep + 119;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16), 1507 - Color.alpha(0),
                                        android.text.AndroidCharacter.getMirror('0') - 38);
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) (offset + 1), name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unmasked[k] = value;
                    }
                    sourceKeys = unmasked;
                }
                // sourceKeys and keys come from the same array, so copying keyCount entries stays
                // in bounds.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // state.index is reset above and changed afterwards only by the reflected call at
                // the end of each pass, so that call decides when the loop ends.
                rounds: while (true) {
                    if (state.index < data.length) {
                        int step = decodeStep + 95;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        // The high and low 16 bits of two ints become four chars, which are then
                        // rejoined into the left and right halves.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.prepareKeys(roundKeys);
                        // In each of the sixteen rounds, left is XORed with a round key and
                        // scrambled, a reflected helper combines the result with the state, and
                        // the halves shift along.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.scramble(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (23950
                                            - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                            155 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The final swap undoes the last round's shift, and keys 16 and 17 are
                        // then XORed in, so roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // Block i writes output[2i] to output[2i+3]; for example, index 2 fills
                        // slots 4 to 7.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.resolveClass((char) (37547
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        263 - TextUtils.getCapsMode("", 0, 0), KeyEvent.normalizeMetaState(0) + 10);
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) offset, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the loop test with whatever state.index the helper
                            // left.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // new String throws StringIndexOutOfBoundsException if length exceeds
                    // output.length.
                    String decoded = new String(output, 0, length);
                    int step = decodeCounter + 15;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    result[0] = decoded;
                    return;
                }
            }
            // Method.invoke wraps an exception from its target in InvocationTargetException, so
            // the cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Supplies the key table that decodeString reads; the static initializer calls it before any
     * decoding.
     */
    static void initCipherKeys() {
        cipherKeys = new int[]{};
    }

    /** Decodes a reflective method name from the name bytes into result[0]. */
    private static void decodeName(byte base, int count, short offset, Object[] result) {
        // The callers pass base 0, count 0 and offset 1 or 0, which makes size 1 and position 3;
        // the loop then stores one byte and returns without reading source.
        int current = 113 - offset;
        int size = 1 - count * 3;
        int position = 3 - base * 4;
        byte[] source = nameBytes;
        byte[] bytes = new byte[size];
        int index;
        // With no source table, current is recomputed from position and size.
        if (source == null) {
            index = 0;
            current = -position + size;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) current;
            position++;
            if (next == size) {
                // String(byte[], int) is the deprecated hibyte constructor: each byte becomes a
                // char whose high byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            // Each following byte is the current value minus the next source byte.
            current = -delta + current;
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 168;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, escape without a
     * throws clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
