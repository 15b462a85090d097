/*
 * Models a card-scheme entry as a JSON-backed pair of a text label and a CardScheme detail. The
 * JSON key names are not literals: the static initializer produces them with decodeKey, which maps
 * seed values and round functions through reflective methods cached in ReflectionCache, and with
 * buildName, which derives member names from keyBytes. toJson writes the label and the detail's
 * JSON value under those keys, while fromJson reads back only the label after calling the
 * superclass parse. Accessors also advance the shared static counters counterA and counterB.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardSchemeEntry extends JsonModel {
    /**
     * Set by initKeyBytes; buildName reads keyBytes, and decodeKey uses the low bit of keyIndex to
     * pick buildName arguments.
     */
    private static byte[] keyBytes = null;
    private static int keyIndex;
    /**
     * Set by initSeeds; it has to be assigned before any decodeKey call, since decodeKey reads it
     * twice.
     */
    private static int[] seedValues;
    private static int flowIndex;
    private static int flowStep;
    private static int counterA;
    private static int counterB;
    /**
     * Each is assigned once in the static initializer from decodeKey output and interned.
     */
    private static final String KEY_NAME;
    private static final String KEY_VALUE;
    protected CardScheme detail;
    protected String label;

    // Decrypts packed int pairs into a string with a Feistel cipher whose round keys are resolved reflectively.
    private static void decodeKey(int keyLength, int[] initData, Object[] out) {
        // Works in three stages: each seed is mapped through a reflected static int method to
        // build the round-key array arr; each pair of ints in initData is then run as one 64-bit
        // block; finally the first keyLength chars of the output become out[0]. Any failure is
        // unwrapped to its cause when one exists and thrown on unchecked.
        try {
            int i2 = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = new char[4];
            char[] result = new char[initData.length * 2];
            int[] seeds = seedValues;
            Throwable failure;
            decode: {
                // Seed mapping runs twice, once into seeds, whose length sizes arr, and once into
                // seedsCopy, whose values fill arr; both loops use the same cached method.
                if (seeds != null) {
                    int length = seeds.length;
                    int[] resolved = new int[length];
                    int i3 = flowStep + 9;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    for (int i = 0; i < length; i++) {
                        int seed = seeds[i];
                        int value;
                        try {
                            Object[] args = {seed};
                            // The Method is looked up only when the cache has no entry under this
                            // key, then stored, so later seeds and the second loop reuse it.
                            Object cached = ReflectionCache.methods.get(1629655756);
                            if (cached == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 1507, Color.rgb(0, 0, 0) + 16777226);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                buildName(b, b1, (byte) b1, nameOut);
                                cached = loaded.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labelled block jumps to the cause-unwrapping code after
                            // it and skips all block processing.
                            break decode;
                        }
                        resolved[i] = value;
                    }
                    seeds = resolved;
                }
                int length2 = seeds.length;
                int[] arr = new int[length2];
                int[] seedsCopy = seedValues;
                if (seedsCopy != null) {
                    int i5 = flowStep + 75;
                    flowIndex = i5 % 128;
                    int i6 = i5 % 2;
                    int copyLength = seedsCopy.length;
                    int[] resolvedCopy = new int[copyLength];
                    for (int i7 = 0; i7 < copyLength; i7++) {
                        int seed = seedsCopy[i7];
                        int value;
                        try {
                            Object[] args2 = {seed};
                            Object cached2 = ReflectionCache.methods.get(1629655756);
                            if (cached2 == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16), 1507 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        TextUtils.getCapsMode("", 0, 0) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                buildName(b, b1, (byte) b1, nameOut);
                                cached2 = loaded.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, cached2);
                            }
                            value = (Integer) ((Method) cached2).invoke(null, args2);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolvedCopy[i7] = value;
                    }
                    seedsCopy = resolvedCopy;
                }
                // arr takes length2 values from seedsCopy, so both mapped arrays must have the
                // same length.
                System.arraycopy(seedsCopy, 0, arr, 0, length2);
                state.index = 0;
                blocks: while (true) {
                    // Each block reads initData[index] and initData[index+1], so initData needs an
                    // even length; each int is split into a high and a low char, and these join
                    // again into the 32-bit halves left and right.
                    if (state.index < initData.length) {
                        chars[0] = (char) (initData[state.index] >> 16);
                        chars[1] = (char) initData[state.index];
                        chars[2] = (char) (initData[state.index + 1] >> 16);
                        chars[3] = (char) initData[state.index + 1];
                        state.left = (chars[0] << 16) + chars[1];
                        state.right = (chars[2] << 16) + chars[3];
                        // CipherState.updateKeys is applied to arr before and after each block.
                        CipherState.updateKeys(arr);
                        // Sixteen rounds: left is XORed with arr[round], a round value is derived
                        // from it, and the reflected method combines that with state to give the
                        // new right half while the old right half becomes left. arr therefore
                        // needs at least 18 entries, as entries 16 and 17 are used after the
                        // rounds.
                        for (int i8 = 0; i8 < 16; i8++) {
                            state.left ^= arr[i8];
                            int mixed = CipherState.roundValue(state.left);
                            int res;
                            try {
                                Object[] args3 = {state, mixed, state, state};
                                Object cached3 = ReflectionCache.methods.get(-1216112817);
                                if (cached3 == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    cached3 = ((Class) ReflectionCache.loadClass((char) ((complexToFloat
                                            > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23951),
                                            Color.green(0) + 155, 23 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, cached3);
                                }
                                res = (Integer) ((Method) cached3).invoke(null, args3);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = res;
                        }
                        // Undoes the swap made by the last round, then XORs the halves with
                        // arr[16] and arr[17].
                        int temp = state.left;
                        state.left = state.right;
                        state.right = temp;
                        state.right ^= arr[16];
                        state.left ^= arr[17];
                        int finalR0 = state.left;
                        int finalR1 = state.right;
                        chars[0] = (char) (state.left >>> 16);
                        chars[1] = (char) state.left;
                        chars[2] = (char) (state.right >>> 16);
                        chars[3] = (char) state.right;
                        CipherState.updateKeys(arr);
                        // The loop never increments state.index itself; it relies on the reflected
                        // call at the end of each block to move it on, and ends once index reaches
                        // initData.length.
                        result[state.index * 2] = chars[0];
                        result[(state.index * 2) + 1] = chars[1];
                        result[(state.index * 2) + 2] = chars[2];
                        result[(state.index * 2) + 3] = chars[3];
                        try {
                            Object[] args4 = {state, state};
                            Object cached4 = ReflectionCache.methods.get(1602895181);
                            if (cached4 == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (37546
                                        - View.resolveSize(0, 0)), 263 - (ViewConfiguration.getTouchSlop() >> 8),
                                        10 - TextUtils.getTrimmedLength(""));
                                // With keyIndex at 95 as initKeyBytes sets it, b is 1 and b1 is 0,
                                // so buildName yields a one-byte name.
                                byte b = (byte) (keyIndex & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                buildName(b, b1, (byte) b1, nameOut);
                                cached4 = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, cached4);
                            }
                            ((Method) cached4).invoke(null, args4);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first keyLength chars are kept, so keyLength must not exceed
                    // initData.length*2; for the two-int arrays used here that limit is 4.
                    out[0] = new String(result, 0, keyLength);
                    return;
                }
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static void initKeyBytes() {
        // Sets keyIndex to 95 each time it runs; the static initializer calls it before any
        // decodeKey call.
        keyBytes = new byte[]{};
        keyIndex = 95;
    }

    static void initSeeds() {
        seedValues = new int[]{};
    }

    // Builds a reflective member name from the key bytes.
    private static void buildName(short base, byte lengthSeed, int start, Object[] out) {
        // The output holds 1 - 4*lengthSeed bytes, so lengthSeed must be 0 or below; each byte
        // after the first is the previous one minus keyBytes[pos], with pos starting at 2*start+4.
        // For lengthSeed 0 the array has one byte, base+112, and the loop returns on its first
        // pass without reading keyBytes.
        int scaled = lengthSeed * 4;
        int pos = (start * 2) + 4;
        int value = base + 112;
        byte[] bytes = new byte[1 - scaled];
        int index = 0;
        int endIndex = 0 - scaled;
        // When keyBytes is null the start value is negated and offset by endIndex, and pos skips
        // one entry.
        if (keyBytes == null) {
            value = (-value) + endIndex;
            pos++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == endIndex) {
                // The String(byte[], int) constructor builds each char from a byte's low eight
                // bits with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = keyBytes[pos];
            index++;
            value = (-next) + value;
            pos++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause;
     * the declared return type lets callers write throw rethrow(th) so the statement reads as
     * ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public void setDetail(CardScheme detail) {
        int i2 = 2 % 2;
        int i = counterB + 87;
        counterA = i % 128;
        int i4 = i % 2;
        // Stores the given object itself, so later changes to it show through getDetail and
        // toJson.
        this.detail = detail;
        if (i4 != 0) {
            int i3 = 2 / 0;
        }
    }

    public void setLabel(String label) {
        int i2 = 2 % 2;
        int i3 = counterA;
        int i = i3 + 15;
        counterB = i % 128;
        int i6 = i % 2;
        this.label = label;
        if (i6 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = i3 + 81;
        counterB = i4 % 128;
        int i5 = i4 % 2;
    }

    public CardSchemeEntry(String label, CardScheme detail) {
        // Unlike the setters, the constructor leaves the static counters untouched.
        this.label = label;
        this.detail = detail;
    }

    public String getLabel() {
        int i2 = 2 % 2;
        int i3 = counterB + 35;
        int i6 = i3 % 128;
        counterA = i6;
        if (i3 % 2 != 0) {
            throw null;
        }
        String str = this.label;
        int i4 = i6 + 9;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    @Override // app.payment.JsonModel
    public JsonModel parse(JSONObject jSONObject) throws JSONException {
        int i2 = 2 % 2;
        int i = counterA + 109;
        counterB = i % 128;
        int i3 = i % 2;
        // fromJson fills this instance and returns it, so parse hands back this same object.
        CardSchemeEntry fromJson = fromJson(jSONObject);
        int i4 = counterA + 69;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return fromJson;
    }

    public CardScheme getDetail() {
        int i2 = 2 % 2;
        int i3 = counterB;
        int i = i3 + 51;
        counterA = i % 128;
        CardScheme cardScheme;
        if (i % 2 != 0) {
            cardScheme = this.detail;
            int i5 = 97 / 0;
        } else {
            cardScheme = this.detail;
        }
        // Both branches read the same field; the counter update afterwards builds on the counterB
        // value read at entry.
        i3 += 73;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return cardScheme;
    }

    @Override // app.payment.JsonModel
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int i2 = counterA + 73;
        counterB = i2 % 128;
        int i5 = i2 % 2;
        // Starts from the superclass JSON and adds label under KEY_VALUE and detail.toJsonValue()
        // under KEY_NAME; a null detail throws NullPointerException here.
        JSONObject put = super.toJson().put(KEY_VALUE, this.label).put(KEY_NAME, this.detail.toJsonValue());
        int i3 = counterA + 49;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return put;
    }

    public CardSchemeEntry fromJson(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i2 = counterA + 11;
        counterB = i2 % 128;
        Object key;
        if (i2 % 2 == 0) {
            super.parse(jSONObject);
            Object[] outKey = new Object[1];
            // The counter parity picks one of two length expressions for the same packed pair; the
            // second gives 4 while getScrollDefaultDelay() stays below 65536, matching the length
            // and data used for KEY_VALUE, so the label is read from the key toJson writes it
            // under.
            decodeKey(ViewConfiguration.getScrollDefaultDelay() * 29 + 5, new int[]{-777612470, -942885899}, outKey);
            key = outKey[0];
        } else {
            super.parse(jSONObject);
            Object[] outKey = new Object[1];
            decodeKey((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4, new int[]{-777612470, -942885899}, outKey);
            key = outKey[0];
        }
        // Only the label is restored here; detail keeps whatever value it already had.
        this.label = getStringValue(((String) key).intern());
        int i3 = counterA + 5;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 80 / 0;
        }
        return this;
    }

    static {
        // Order matters: initKeyBytes and initSeeds must run before the decodeKey calls, which
        // read keyBytes, keyIndex and seedValues; keyIndex is set to 0 here and then to 95 by
        // initKeyBytes.
        keyIndex = 0;
        initKeyBytes();
        flowIndex = 0;
        flowStep = 1;
        counterA = 0;
        counterB = 1;
        initSeeds();
        Object[] outKeyName = new Object[1];
        decodeKey(6 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{}, outKeyName);
        KEY_NAME = ((String) outKeyName[0]).intern();
        Object[] outKeyValue = new Object[1];
        // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the length is 4,
        // two chars per packed int.
        decodeKey(View.getDefaultSize(0, 0) + 4, new int[]{-777612470, -942885899}, outKeyValue);
        KEY_VALUE = ((String) outKeyValue[0]).intern();
        int i = counterA + 63;
        counterB = i % 128;
        int i2 = i % 2;
    }
}
