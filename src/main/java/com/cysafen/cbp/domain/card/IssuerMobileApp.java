/*
 * Holds a serializable JSON model with two values, an intent object and an activation string,
 * which readFromJson fills after the base JsonModel parsing and which equals, hashCode and
 * toString use. The JSON key names and the toString text pieces are not literals: each is produced
 * at run time by the static decode routine, which turns packed int data into chars through a
 * 16-round block cipher whose helpers are found by reflection and cached in ReflectionCache.
 * decode depends on the static tables keySchedule and nameBytes, so the static initializer fills
 * them before its first decode call. Most instance methods also read and write the static counters
 * branchCounter and branchState, which every instance shares.
 */
package com.cysafen.cbp.domain.card;

import app.payment.CipherState;
import app.payment.JsonModel;
import app.payment.ReflectionCache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class IssuerMobileApp extends JsonModel implements Serializable {

    /**
     * Byte table that decodeName walks to build method names; it is filled by initNameBytes during
     * class loading and only read after that.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Key table that decode maps element by element through a reflective int-to-int helper and
     * then copies into its round keys; it is filled by initKeySchedule.
     */
    private static int[] keySchedule;

    /**
     * Fixed serial version, so serialized instances stay compatible for as long as this value does
     * not change.
     */
    private static final long serialVersionUID = 6636981118898986546L;

    /**
     * Counters that decode updates on each key it maps and on each cipher round; none of the
     * decoded output is computed from them.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Static counters shared by every instance and updated by the instance methods as well as the
     * static initializer, with no synchronization; concurrent calls on any instances touch the
     * same two ints.
     */
    private static int branchCounter;
    private static int branchState;

    /**
     * Both texts are decoded once, during class loading, and interned, so later uses share a
     * single String instance.
     */
    private static final String DECODED_LONG_TEXT;
    private static final String DECODED_SHORT_TEXT;

    /**
     * Intent object read from JSON by readFromJson; it stays null if nothing is set.
     */
    private OpenIssuerMobileAppAndroidIntent openIssuerMobileAppAndroidIntent;
    /**
     * Activation string read from JSON; readFromJson passes an empty-string default to getStringOr
     * for this field.
     */
    private String activateWithIssuerMobileAppAndroidIntent;

    static {
        // Both tables must be filled before decode runs, because decode reads keySchedule and
        // decodeName reads nameBytes.
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        initKeySchedule();
        int longLength = (KeyEvent.getMaxKeyCode() >> 16) + 40;
        int[] longData = {};
        Object[] longOut = new Object[1];
        // decode hands back its String through element 0 of the one-slot out array instead of
        // returning it.
        decode(longLength, longData, longOut);
        DECODED_LONG_TEXT = ((String) longOut[0]).intern();
        int shortLength = 32 - (ViewConfiguration.getEdgeSlop() >> 16);
        int[] shortData = {};
        Object[] shortOut = new Object[1];
        decode(shortLength, shortData, shortOut);
        DECODED_SHORT_TEXT = ((String) shortOut[0]).intern();
        int next = branchCounter + 17;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int counter = IssuerMobileApp.branchCounter;
        int next = counter + 9;
        int state = next % 128;
        branchState = state;
        int parity = next % 2;
        if (o == this) {
            counter += 3;
            branchState = counter % 128;
            return counter % 2 != 0;
        }
        // Any object that is not an IssuerMobileApp, null included, is unequal.
        if (!(o instanceof IssuerMobileApp)) {
            state += 31;
            IssuerMobileApp.branchCounter = state % 128;
            int stateParity = state % 2;
            return false;
        }
        IssuerMobileApp other = (IssuerMobileApp) o;
        // Asking the other object's canEqual as well keeps equality symmetric when a subclass
        // overrides canEqual to refuse plain instances.
        if (!other.canEqual(this)) {
            int retry = IssuerMobileApp.branchCounter + 13;
            int retryState = branchState = retry % 128;
            int retryParity = retry % 2;
            int after = retryState + 69;
            IssuerMobileApp.branchCounter = after % 128;
            int afterParity = after % 2;
            return false;
        }
        OpenIssuerMobileAppAndroidIntent thisIntent = getOpenIssuerMobileAppAndroidIntent();
        OpenIssuerMobileAppAndroidIntent otherIntent = other.getOpenIssuerMobileAppAndroidIntent();
        // The comparison is null-safe: two null intents count as equal, while null against
        // non-null does not; the activation strings get the same treatment below.
        if (thisIntent == null ? otherIntent != null
                : !thisIntent.equals(otherIntent)) {
            return false;
        }
        String thisActivate = getActivateWithIssuerMobileAppAndroidIntent();
        String otherActivate = other.getActivateWithIssuerMobileAppAndroidIntent();
        if (thisActivate == null ? otherActivate != null
                : !thisActivate.equals(otherActivate)) {
            return false;
        }
        int last = IssuerMobileApp.branchCounter + 25;
        branchState = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Overridable hook used by equals; in this class it accepts any IssuerMobileApp, subclasses
     * included.
     */
    protected boolean canEqual(Object o) {
        int unused = 2 % 2;
        int next = branchState + 77;
        int state = branchCounter = next % 128;
        int parity = next % 2;
        boolean result = o instanceof IssuerMobileApp;
        int after = state + 55;
        branchState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int next = branchState + 29;
        IssuerMobileApp.branchCounter = next % 128;
        int parity = next % 2;
        OpenIssuerMobileAppAndroidIntent intent = getOpenIssuerMobileAppAndroidIntent();
        // Used as the contribution of the activation string when that string is null.
        int activateHash = 43;
        int intentHash;
        if (intent == null) {
            int branch = IssuerMobileApp.branchCounter + 87;
            branchState = branch % 128;
            // A null intent contributes a constant chosen by the parity of branchCounter after the
            // update on the line above, not its own hash.
            intentHash = branch % 2 == 0 ? 121 : 43;
        } else {
            intentHash = intent.hashCode();
        }
        // The result is (intentHash + 59) * 59 + activateHash; for example, an intent hash of 10
        // and a null activation string give 69 * 59 + 43 = 4114.
        int result = intentHash + 59;
        String activate = getActivateWithIssuerMobileAppAndroidIntent();
        int scaled = result * 59;
        if (activate == null) {
            int counter = IssuerMobileApp.branchCounter;
            int first = counter + 27;
            branchState = first % 128;
            int firstParity = first % 2;
            int second = counter + 45;
            branchState = second % 128;
            int secondParity = second % 2;
        } else {
            activateHash = activate.hashCode();
        }
        return scaled + activateHash;
    }

    @Override
    public JsonModel withJsonObject(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        int next = branchCounter + 67;
        branchState = next % 128;
        int parity = next % 2;
        IssuerMobileApp app = readFromJson(object);
        int after = branchCounter + 5;
        branchState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return app;
    }

    public IssuerMobileApp readFromJson(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        int next = branchState + 95;
        branchCounter = next % 128;
        int parity = next % 2;
        // Base-class parsing runs first, so the getObject and getStringOr lookups below work on
        // the object it has taken in.
        super.withJsonObject(object);
        float minVolume = AudioTrack.getMinVolume();
        // Each key length comes from a platform call plus a constant, and each key is decoded just
        // before its lookup, not stored in a field.
        int intentKeyLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32;
        int[] intentKeyData = {};
        Object[] intentKeyOut = new Object[1];
        decode(intentKeyLength, intentKeyData, intentKeyOut);
        // The decoded key names the JSON entry that is converted to an
        // OpenIssuerMobileAppAndroidIntent through the base class's getObject.
        openIssuerMobileAppAndroidIntent = getObject(((String) intentKeyOut[0]).intern(), false, OpenIssuerMobileAppAndroidIntent.class);
        int activateKeyLength = Color.argb(0, 0, 0, 0) + 40;
        int[] activateKeyData = {};
        Object[] activateKeyOut = new Object[1];
        decode(activateKeyLength, activateKeyData, activateKeyOut);
        // If the entry is absent, the field takes the empty-string default passed here.
        activateWithIssuerMobileAppAndroidIntent = getStringOr(((String) activateKeyOut[0]).intern(), false, "");
        int after = branchState + 41;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        // Returns the same receiver it filled, which lets withJsonObject pass it straight on.
        return this;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // The text is built from a decoded prefix, the intent, a decoded separator, the activation
        // string and a decoded suffix, in that order.
        int prefixLength = TextUtils.getOffsetAfter("", 0) + 60;
        int[] prefixData = {};
        Object[] prefixOut = new Object[1];
        decode(prefixLength, prefixData, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // String.valueOf writes "null" for a missing intent, and the concatenation below does the
        // same for a null activation string.
        String intentText = String.valueOf(openIssuerMobileAppAndroidIntent);
        int separatorLength = (android.os.Process.myPid() >> 22) + 49;
        int[] separatorData = {};
        Object[] separatorOut = new Object[1];
        decode(separatorLength, separatorData, separatorOut);
        String separator = ((String) separatorOut[0]).intern();
        String activate = activateWithIssuerMobileAppAndroidIntent;
        int suffixLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
        // Only the suffix has encoded data; the prefix and the separator decode from empty arrays.
        int[] suffixData = {-1225884683, 230520092};
        Object[] suffixOut = new Object[1];
        decode(suffixLength, suffixData, suffixOut);
        String text = prefix + intentText + separator + activate + ((String) suffixOut[0]).intern();
        int next = branchCounter + 99;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    public OpenIssuerMobileAppAndroidIntent getOpenIssuerMobileAppAndroidIntent() {
        int unused = 2 % 2;
        int state = IssuerMobileApp.branchState;
        int next = state + 15;
        branchCounter = next % 128;
        int parity = next % 2;
        OpenIssuerMobileAppAndroidIntent intent = openIssuerMobileAppAndroidIntent;
        int after = state + 59;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    public void setOpenIssuerMobileAppAndroidIntent(OpenIssuerMobileAppAndroidIntent intent) {
        int unused = 2 % 2;
        int next = branchCounter + 55;
        int state = branchState = next % 128;
        int parity = next % 2;
        // Stores the reference as given; no copy is made and null is accepted.
        openIssuerMobileAppAndroidIntent = intent;
        int after = state + 91;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public String getActivateWithIssuerMobileAppAndroidIntent() {
        int unused = 2 % 2;
        int state = IssuerMobileApp.branchState;
        int next = state + 61;
        branchCounter = next % 128;
        String value;
        if (next % 2 != 0) {
            value = activateWithIssuerMobileAppAndroidIntent;
            int trap = 18 / 0;
        } else {
            value = activateWithIssuerMobileAppAndroidIntent;
        }
        state++;
        branchCounter = state % 128;
        int parity = state % 2;
        return value;
    }

    public void setActivateWithIssuerMobileAppAndroidIntent(String value) {
        int unused = 2 % 2;
        int next = branchState + 63;
        int state = next % 128;
        branchCounter = state;
        if (next % 2 != 0) {
            activateWithIssuerMobileAppAndroidIntent = value;
            ((Object) null).hashCode();
            throw null;
        }
        activateWithIssuerMobileAppAndroidIntent = value;
        state += 105;
        branchState = state % 128;
        int parity = state % 2;
    }

    // Decodes packed char pairs with a 16-round block cipher; reflective helpers are resolved once and cached.
    private static void decode(int charCount, int[] encoded, Object[] out) {
        // Every Throwable from the steps below, checked ones included, ends in the outer catch and
        // is thrown again unchanged through rethrow.
        try {
            int unused = 2 % 2;
            // CipherState carries the block index and the left and right halves, and it is passed
            // to the reflective helpers, which read and change it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each encoded int yields two chars, so the buffer holds twice as many chars as there
            // are ints.
            char[] chars = new char[encoded.length * 2];
            int[] keys = IssuerMobileApp.keySchedule;
            Throwable error;
            keyLoading: {
                // When a key table is present, each key is replaced by what the cached reflective
                // helper returns for it; that mapped array only decides how many round keys there
                // are.
                if (keys != null) {
                    int length = keys.length;
                    int[] mapped = new int[length];
                    for (int index = 0; index < length; index++) {
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The Method is looked up by a fixed id in ReflectionCache; it is
                            // resolved and stored only on a miss, so later calls skip the
                            // reflection lookup.
                            Object method = ReflectionCache.cache.get(1629655756);
                            if (method == null) {
                                char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                int classIndex = 1507 - (KeyEvent.getMaxKeyCode() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) ReflectionCache.resolve(seed, classIndex,
                                        11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) nameIndex;
                                Object[] nameOut = new Object[1];
                                decodeName(nameIndex, nameOffset, (byte) nameOffset, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.cache.put(1629655756, method);
                            }
                            // The helper is static, hence the null receiver; its Integer result is
                            // unboxed into the mapped key.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // A failure leaves the labelled block, skipping all decoding, and goes
                            // to the error-unwrapping code after it.
                            error = failure;
                            break keyLoading;
                        }
                        mapped[index] = intValue;
                    }
                    keys = mapped;
                }
                // The round-key count comes from the mapped array above when keySchedule is not
                // null.
                int length = keys.length;
                int[] roundKeys = new int[length];
                // The key table is read again and mapped again, and these mapped values, not the
                // earlier ones, are copied into the round keys.
                int[] source = IssuerMobileApp.keySchedule;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int next = decodeCounter + 27;
                        decodeState = next % 128;
                        int parity = next % 2;
                        int key = source[index];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolve((char) (-1
                                        - android.os.Process.getGidForName("")),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1507,
                                        10 - Gravity.getAbsoluteGravity(0, 0));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) nameIndex;
                                Object[] nameOut = new Object[1];
                                decodeName(nameIndex, nameOffset, (byte) nameOffset, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.cache.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break keyLoading;
                        }
                        mapped[index] = intValue;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, roundKeys, 0, length);
                state.index = 0;
                // Nothing in the loop body moves state.index itself; the next block is reached
                // only through the helper invoked after each block, which receives the state.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Two ints at state.index and state.index + 1 are split into four 16-bit
                        // chars, high half first.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        // The four chars are packed back into the two 32-bit halves; the sign bit
                        // of the high char moves into bit 31.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.prepareKeys(roundKeys);
                        // In each round the key is XORed into the left half, roundFunction mixes
                        // it, and the reflective helper combines the result with the state to form
                        // the new right half.
                        for (int round = 0; round < 16; round++) {
                            int next = decodeCounter + 101;
                            decodeState = next % 128;
                            int parity = next % 2;
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolve((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 23951), View.combineMeasuredStates(0, 0) + 155,
                                            22 - ImageFormat.getBitsPerPixel(0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break blocks;
                            }
                            // Feistel swap: the old right half becomes the left, and the helper's
                            // result becomes the new right.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the last round's swap, then applies round keys 16 and 17 as final
                        // whitening, so the key array needs at least 18 entries.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts split each half into two chars without sign extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // Output chars sit at twice the int index; for example, index 2 fills
                        // chars 4 to 7.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(1602895181);
                            if (method == null) {
                                char seed = (char) (37545 - TextUtils.lastIndexOf("", '0'));
                                int classIndex = 263 - KeyEvent.keyCodeFromString("");
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.resolve(seed, classIndex,
                                        10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) (nameIndex + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameIndex, nameOffset, (byte) (nameOffset - 1), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable failure) {
                            error = failure;
                            break;
                        }
                    }
                    // Only the first charCount decoded chars become the String.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Reflective failures arrive wrapped, so the underlying cause is thrown when there is
            // one; otherwise the caught Throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeySchedule() {
        // Sets the key table that decode reads.
        keySchedule = new int[]{};
    }

    // Builds a reflective method name from the name byte table.
    private static void decodeName(short index, byte offset, short start, Object[] out) {
        // The name has index * 2 + 1 bytes; the first byte is offset + 112, and each later byte is
        // the previous one minus the next table entry.
        int last = index * 2;
        int value = offset + 112;
        byte[] table = nameBytes;
        // The table cursor starts at 3 - start * 4 and is advanced before each read, so the first
        // read uses entry 4 - start * 4.
        int position = 3 - start * 4;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        // With no table, the first byte is lowered by the last index instead.
        if (table == null) {
            value += -last;
        }
        while (true) {
            written++;
            // The cast keeps only the low 8 bits, so the running value wraps freely.
            bytes[written] = (byte) value;
            // When index is 0, the loop writes one byte and returns before reading the table at
            // all.
            if (written == last) {
                // With a high byte of 0, each char equals its byte read as unsigned, 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[position];
        }
    }

    static void initNameBytes() {
        // Sets the byte table read by decodeName and a seed value; decodeName does not read the
        // seed.
        nameBytes = new byte[]{};
        nameSeed = 136;
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked ones included, be
     * thrown without a throws clause, and the RuntimeException return type lets callers write
     * throw rethrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
