/*
 * Holds a name and a value string and writes them into the JSON object built by the superclass's
 * toJson, under two keys that decrypt produces at run time. equals, canEqual and hashCode compare
 * and hash both fields and treat null as a value in its own right. Nearly every method also steps
 * the shared static counters tempCounter and stateCounter modulo 128. The static initializer must
 * run initKeys and initKeyInts before any decrypt call, because decrypt reads keyInts and its
 * reflective lookups read keyOffset and, through decodeString, keyBytes. decrypt turns pairs of
 * ints into four chars each through 16 keyed rounds, calling helper methods that are found by
 * reflection and cached in ReflectionCache.methodCache.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialization builds on BaseJsonRequest: toJson starts from the superclass's JSON object and
 * adds this pair's two entries to it.
 */
public class NameValuePair2 extends BaseJsonRequest {
    /**
     * Byte source read by decodeString. It is filled by initKeys, and decodeString starts from a
     * different value when it is null.
     */
    private static byte[] keyBytes = null;
    /**
     * initKeys sets this to 5. decrypt subtracts 4 or 5 from it to get the arguments for
     * decodeString, so with 5 it passes first = 1, second = 0 in one place and first = second = 0
     * in the other.
     */
    private static int keyOffset;
    /**
     * Round-key material for decrypt. When it is not null, each entry is passed through a
     * reflected int-to-int method before use.
     */
    private static int[] keyInts;
    /**
     * stateIndexA and stateIndexB are stepped only inside decrypt, each derived from the other
     * modulo 128.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * tempCounter and stateCounter start at 0 and 1 and are only ever set to sums taken modulo
     * 128, so they stay in 0..127.
     */
    private static int tempCounter;
    private static int stateCounter;
    /**
     * Computed once in the static initializer and interned.
     */
    private static final String firstDecoded;
    private static final String secondDecoded;
    /**
     * name and value are set only by the constructor and may be null.
     */
    private String name;
    private String value;

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        // An identity match returns true before any field is read.
        if (o == this) {
            int next = (tempCounter + 77) % 128;
            stateCounter = next;
            tempCounter = (next + 49) % 128;
            return true;
        } else if (!(o instanceof NameValuePair2)) {
            stateCounter = (tempCounter + 115) % 128;
            return false;
        } else {
            NameValuePair2 other = (NameValuePair2) o;
            // Asking the other object lets a subclass that narrows canEqual refuse equality in
            // both directions, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            }
            String this$name = getName();
            String other$name = other.getName();
            // Two null names count as equal. A null name never equals a non-null one.
            if (this$name == null) {
                int next = (stateCounter + 87) % 128;
                tempCounter = next;
                if (next % 2 != 0) {
                    Object[] objArr = null;
                    objArr.hashCode();
                    throw null;
                }
                if (other$name != null) {
                    return false;
                }
            } else if (!this$name.equals(other$name)) {
                return false;
            }
            String this$value = getValue();
            String other$value = other.getValue();
            // Value follows the same null rules as name, and it is checked only after the names
            // match.
            if (this$value == null) {
                tempCounter = (stateCounter + 117) % 128;
                if (other$value != null) {
                    return false;
                }
            } else if (!this$value.equals(other$value)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        tempCounter = (stateCounter + 7) % 128;
        String name2 = getName();
        int valueHash = 43;
        int nameHash;
        if (name2 == null) {
            tempCounter = (stateCounter + 75) % 128;
            nameHash = 43;
        } else {
            nameHash = name2.hashCode();
        }
        // The hash is (nameHash + 59) * 59 + valueHash with int wraparound. With both fields null
        // that is (43 + 59) * 59 + 43 = 6018 + 43 = 6061. Equal pairs give equal hashes because
        // only these two fields feed in.
        int result = (nameHash + 59) * 59;
        String value2 = getValue();
        if (value2 == null) {
            tempCounter = (stateCounter + 23) % 128;
        } else {
            valueHash = value2.hashCode();
        }
        result += valueHash;
        int next = (stateCounter + 9) % 128;
        tempCounter = next;
        if (next % 2 != 0) {
            Object[] objArr2 = null;
            objArr2.hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Reports whether other is a NameValuePair2. equals calls it on the other object, so a
     * subclass can override it to limit equality to its own type.
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int next = (stateCounter + 119) % 128;
        tempCounter = next;
        int parity = next % 2;
        boolean z = other instanceof NameValuePair2;
        if (parity != 0) {
            throw null;
        }
        stateCounter = (next + 11) % 128;
        return z;
    }

    /**
     * Returns the stored name unchanged. Before returning it updates stateCounter from
     * tempCounter.
     */
    public String getName() {
        int i = 2 % 2;
        int counter = tempCounter;
        stateCounter = (counter + 53) % 128;
        String str = this.name;
        int next = (counter + 75) % 128;
        stateCounter = next;
        if (next % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Returns the stored value unchanged, updating stateCounter from tempCounter on the way.
     */
    public String getValue() {
        int i = 2 % 2;
        int counter = tempCounter;
        int next = (counter + 121) % 128;
        stateCounter = next;
        if (next % 2 == 0) {
            throw null;
        }
        String str = this.value;
        stateCounter = (counter + 51) % 128;
        return str;
    }

    /**
     * Stores both arguments as given, with no null check. equals and hashCode accept nulls.
     */
    public NameValuePair2(String nameParam, String valueParam) {
        this.name = nameParam;
        this.value = valueParam;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        stateCounter = (tempCounter + 121) % 128;
        JSONObject jsonObj = super.toJson();
        // The length passed to decrypt sets how many decoded chars are kept as the key string.
        int nameKeyLength = TextUtils.indexOf("", '0', 0, 0) + 25;
        int[] nameKeyData = {};
        Object[] nameKeyOut = new Object[1];
        decrypt(nameKeyLength, nameKeyData, nameKeyOut);
        // JSONObject.put returns the same object, so put and put2 both refer to jsonObj.
        JSONObject put = jsonObj.put(((String) nameKeyOut[0]).intern(), this.name);
        int valueKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
        int[] valueKeyData = {};
        Object[] valueKeyOut = new Object[1];
        decrypt(valueKeyLength, valueKeyData, valueKeyOut);
        JSONObject put2 = put.put(((String) valueKeyOut[0]).intern(), this.value);
        stateCounter = (tempCounter + 35) % 128;
        return put2;
    }

    static {
        keyOffset = 0;
        initKeys();
        stateIndexA = 0;
        stateIndexB = 1;
        tempCounter = 0;
        stateCounter = 1;
        initKeyInts();
        int firstLength = View.combineMeasuredStates(0, 0) + 14;
        int[] firstData = {};
        Object[] firstOut = new Object[1];
        decrypt(firstLength, firstData, firstOut);
        firstDecoded = ((String) firstOut[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The signum of the zoom-controls timeout (-1, 0 or 1) is added to 23 to give the length
        // for the second decrypt call.
        int secondLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23;
        int[] secondData = {};
        Object[] secondOut = new Object[1];
        decrypt(secondLength, secondData, secondOut);
        secondDecoded = ((String) secondOut[0]).intern();
        int next = (tempCounter + 59) % 128;
        stateCounter = next;
        if (next % 2 == 0) {
            Object[] objArr = null;
            objArr.hashCode();
            throw null;
        }
    }

    // Decodes two chars per int from the packed blocks with a 16-round Feistel cipher; round keys and helpers are resolved by reflection.
    private static void decrypt(int length, int[] data, Object[] out) {
        try {
            int i = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output buffer holds twice as many chars as
            // data holds ints.
            char[] chars = new char[data.length * 2];
            int[] keys = keyInts;
            Throwable error;
            // Any failed reflective call jumps out of this block with the throwable in error, and
            // the code after the block rethrows it.
            prepare: {
                if (keys != null) {
                    stateIndexB = (stateIndexA + 41) % 128;
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            // Methods are cached under a fixed int id. Only a cache miss loads the
                            // class and resolves the name, and the result is stored so later calls
                            // skip that work.
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1507,
                                        TextUtils.indexOf("", "", 0) + 10);
                                byte first = (byte) (keyOffset - 4);
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                decodeString(first, second, (byte) second, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break prepare;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // keyCount comes from the key array that may have just been decoded. The round-key
                // buffer is sized to match it.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyInts is read and decoded a second time, and the copy made from it fills
                // roundKeys.
                int[] sourceKeys = keyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                char marker = (char) Color.red(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(marker,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1506,
                                        ExpandableListView.getPackedPositionType(0L) + 10);
                                byte first = (byte) (keyOffset - 4);
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                decodeString(first, second, (byte) second, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break prepare;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    sourceKeys = decodedKeys;
                }
                // Both arrays come from keyInts and have the same length, so exactly keyCount
                // entries are copied.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                stateIndexA = (stateIndexB + 21) % 128;
                decode: while (true) {
                    // Each block reads data[index] and data[index + 1], so data is consumed two
                    // ints at a time and is expected to have an even length.
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // The four 16-bit chars are rejoined into a 32-bit left half and a 32-bit
                        // right half.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The round keys are mixed before each block and again after it, so each
                        // block is decoded with a different key schedule.
                        BlockCipherState.mixKeys(roundKeys);
                        // In each of the 16 rounds, left is XORed with that round's key and passed
                        // through roundFunction. The reflected helper combines the result with the
                        // state, and then the halves rotate: the old right becomes left and the
                        // helper's result becomes right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1216112817);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class<?>) ReflectionCache.loadClass((char) (23951
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                            Color.green(0) + 155, Color.rgb(0, 0, 0) + 16777239))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1216112817, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // The swap undoes the last round's exchange. Keys 16 and 17 are then XORed
                        // in, so roundKeys must hold at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // The unsigned shift splits each half back into two 16-bit chars without
                        // sign extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.mixKeys(roundKeys);
                        // The four chars are written at twice the block position, matching the two
                        // chars each int holds.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1602895181);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 37546), (ViewConfiguration.getJumpTapTimeout() >> 16) + 263,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                byte first = (byte) (keyOffset - 5);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeString(first, second, (byte) second, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1602895181, method);
                            }
                            // advances the block position held in the state
                            ((Method) method).invoke(null, args);
                            // Moves on to the next block once the helper has updated the state.
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars become the result, which drops any extra chars
                    // in the last block.
                    String str = new String(chars, 0, length);
                    stateIndexB = (stateIndexA + 123) % 128;
                    out[0] = str;
                    return;
                }
            }
            // Reflection wraps a helper's own exception in an InvocationTargetException, so the
            // cause, when there is one, is rethrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the key array that decrypt reads. Here it is empty.
     */
    static void initKeyInts() {
        keyInts = new int[]{};
    }

    // Builds a string from keyBytes by running subtraction starting at the given position.
    private static void decodeString(byte b, int i, short s, Object[] objArr) {
        byte[] source = keyBytes;
        // position is the index in source just before the first byte read, size is the output
        // length 2s + 1, and current is the first byte written.
        int position = 3 - i * 2;
        int size = s * 2 + 1;
        int current = 113 - b;
        byte[] bytes = new byte[size];
        int index;
        // With no source array, the starting byte becomes size - position instead.
        if (source == null) {
            current = size + -position;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the current byte and then subtracts the next source byte from it, so
        // every output byte after the first is the previous one minus one source byte. When s = 0,
        // size is 1 and the loop returns after storing one byte, without reading source.
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) current;
            if (nextIndex == size) {
                // The hibyte constructor gives each char a high byte of 0, so each byte becomes
                // the char with that code in 0..255.
                objArr[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += -source[position];
            index = nextIndex;
        }
    }

    /**
     * Fills keyBytes for decodeString and sets keyOffset to 5. Both are read in decrypt's
     * reflective lookups.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 5;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
