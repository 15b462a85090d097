/*
 * Holds six values (a ModelEntry, a reference string, a label, a ProductConfig, an MdesTokenInfo
 * and a TokenExtras) and reads them from JSON, compares them, hashes them and prints them.
 * withJsonObject hands the work to parseFields, which runs the JsonModel parsing on the same
 * object and then reads each field under a key name built at run time by decodeLongs or
 * decodeChars; toString builds its labels the same way. Both decoders find helper methods by
 * reflection, cache them in ReflectionCache.methods under fixed integer keys, and read static key
 * material, so the static initializer must set that material before any name is decoded. Most
 * methods also advance static counters that all instances share.
 */
package payment;

import app.payment.PairCursor;
import app.payment.StreamCursor;
import app.payment.ReflectionCache;
import app.payment.JsonModel;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.domain.card.MdesTokenInfo;
import com.cysafen.cbp.domain.card.ProductConfig;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality, hashing and printing all cover the same six instance fields, so a new field must be
 * added to equals, hashCode, parseFields and toString together to keep them consistent.
 */
public class ProvisionRequest
        extends JsonModel {
    /**
     * opStep and opIndex are counters shared by decodeChars and decodeLongs; each loop pass sets
     * opIndex from opStep plus a fixed step, reduced modulo 128.
     */
    private static int opStep = 1;
    private static int opIndex = 0;
    /**
     * Byte table read by decodeBytes; it is assigned in initKeyBytes, which the static initializer
     * calls first.
     */
    private static byte[] keyBytes;
    private static int keyIndex;
    /**
     * These six names are decoded once, when the class loads, inside the static block; being
     * static final, they must each be assigned exactly once there.
     */
    private static final String mList;
    private static final String mSendVolume;
    private static final String mSize;
    private static final String mSelected;
    private static final String mRecvVolume;
    private static final String mActionModePopup;
    /**
     * Key material for the decoders: decodeChars mixes in keyCharA to keyCharD, and decodeLongs
     * XORs each value with keyLong. All are set by initKeyChars before the first decode call.
     */
    private static char keyCharC;
    private static long keyLong;
    private static char keyCharD;
    /**
     * Class-wide counters, not per instance, which the accessors, equals, hashCode and the parsing
     * methods keep reassigning modulo 128; calls from any instance or thread change the same two
     * values.
     */
    private static int stateB = 1;
    private static int stateA = 0;
    private static char keyCharA;
    private static char keyCharB;
    /**
     * Instance state; the six fields below are the only values that equality, hashing and printing
     * look at.
     */
    private ModelEntry cardInfo;
    private String reference;
    private String label;
    private ProductConfig productConfig;
    private MdesTokenInfo tokenInfo;
    private TokenExtras deviceInfo;
    static final long serialVersionUID = -559901239989375940L;

    /**
     * Leaves every field null so that withJsonObject can fill the object in place.
     */
    public ProvisionRequest() {
    }

    /**
     * Stores each argument as given, with no null checks, so any field may start out null.
     */
    public ProvisionRequest(ModelEntry cardInfo, String reference, String label, ProductConfig productConfig, MdesTokenInfo tokenInfo, TokenExtras deviceInfo) {
        this.cardInfo = cardInfo;
        this.reference = reference;
        this.label = label;
        this.productConfig = productConfig;
        this.tokenInfo = tokenInfo;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Compares identity first, then type, then asks the other object's canEqual, and only then
     * compares the six fields in order, returning false at the first mismatch. Two null fields
     * count as equal, while a null and a non-null field do not.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProvisionRequest)) {
            return false;
        }
        ProvisionRequest other = (ProvisionRequest) o;
        // The check is made on the other object with this as its argument, so a subclass that
        // overrides canEqual to accept only its own type is never found equal to a plain instance,
        // which keeps equals symmetric.
        if (other.canEqual(this)) {
            ModelEntry cardInfo = getCardInfo();
            ModelEntry otherCardInfo = other.getCardInfo();
            int next;
            // A null card entry matches only a null card entry; otherwise the ModelEntry's own
            // equals decides.
            if (cardInfo == null) {
                int step = stateA + 69;
                stateB = step % 128;
                int parity = step % 2;
                if (otherCardInfo != null) {
                    next = stateA + 69;
                    stateB = next % 128;
                    int nextParity = next % 2;
                    return false;
                }
            } else if (!cardInfo.equals(otherCardInfo)) {
                next = stateA + 69;
                stateB = next % 128;
                int parity = next % 2;
                return false;
            }
            // Reference and label are compared with String.equals, so case and whitespace count.
            String reference = getReference();
            String otherReference = other.getReference();
            if (reference == null ? otherReference != null : !reference.equals(otherReference)) {
                return false;
            }
            String label = getLabel();
            String otherLabel = other.getLabel();
            if (label == null) {
                int step = stateB + 49;
                stateA = step % 128;
                int parity = step % 2;
                if (otherLabel != null) {
                    return false;
                }
            } else if (!label.equals(otherLabel)) {
                return false;
            }
            // ProductConfig, MdesTokenInfo and TokenExtras are compared by their own equals
            // methods, so what counts as a match depends on those types.
            ProductConfig config = getProductConfig();
            ProductConfig otherConfig = other.getProductConfig();
            if (config == null) {
                if (otherConfig != null) {
                    int step = stateB + 115;
                    stateA = step % 128;
                    if (step % 2 != 0) {
                        int unused = 4 % 2;
                    }
                    return false;
                }
            } else if (!config.equals(otherConfig)) {
                return false;
            }
            MdesTokenInfo tokenInfo = getTokenInfo();
            MdesTokenInfo otherTokenInfo = other.getTokenInfo();
            if (tokenInfo == null) {
                int step = stateB + 15;
                stateA = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (otherTokenInfo != null) {
                    return false;
                }
            } else if (!tokenInfo.equals(otherTokenInfo)) {
                return false;
            }
            TokenExtras deviceInfo = getDeviceInfo();
            TokenExtras otherDeviceInfo = other.getDeviceInfo();
            if (deviceInfo == null ? otherDeviceInfo != null : !deviceInfo.equals(otherDeviceInfo)) {
                return false;
            }
            // Reached only when all six fields passed their null-safe comparison.
            return true;
        }
        int step = stateB + 39;
        stateA = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Folds the same six fields as equals, in the same order: each step multiplies the running
     * value by 59 and adds the field's hash, or 43 for null. Because equal fields give equal
     * hashes, equal objects hash alike, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int step = stateA + 45;
        stateB = step % 128;
        int parity = step % 2;
        ModelEntry cardInfo = getCardInfo();
        int fallback = 43;
        // The first step starts from 1, so 1 * 59 + hash reduces to hash + 59. With every field
        // null the steps give 102, 6061, 357642, 21100921, 1244954382, and then 437864549 after
        // the last multiply wraps past the int range.
        int result = (cardInfo == null ? 43 : cardInfo.hashCode()) + 59;
        String reference = getReference();
        int scaled = result * 59;
        int referenceHash;
        if (reference == null) {
            int nullStep = stateA + 73;
            stateB = nullStep % 128;
            if (nullStep % 2 == 0) {
                int unused = 4 / 2;
            }
            referenceHash = 43;
        } else {
            referenceHash = reference.hashCode();
        }
        // The running value was multiplied by 59 in scaled before the reference's hash is added,
        // which matches the one-line form used for the label.
        result = scaled + referenceHash;
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        ProductConfig config = getProductConfig();
        scaled = result * 59;
        int configHash;
        if (config == null) {
            int nullStep = stateB + 75;
            stateA = nullStep % 128;
            int nullParity = nullStep % 2;
            configHash = 43;
        } else {
            configHash = config.hashCode();
        }
        result = scaled + configHash;
        MdesTokenInfo tokenInfo = getTokenInfo();
        result = result * 59 + (tokenInfo == null ? 43 : tokenInfo.hashCode());
        TokenExtras deviceInfo = getDeviceInfo();
        return result * 59 + (deviceInfo != null ? deviceInfo.hashCode() : fallback);
    }

    /**
     * Returns whether o is a ProvisionRequest. equals calls it on the other object, so a subclass
     * can narrow equality by overriding it.
     */
    protected boolean canEqual(Object o) {
        int i = 2 % 2;
        int counter = stateB;
        int next = counter + 75;
        stateA = next % 128;
        int parity = next % 2;
        boolean result = o instanceof ProvisionRequest;
        if (parity != 0) {
            int crash = 38 / 0;
        }
        counter += 67;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Each getter returns its field without copying it, so changes to a returned ModelEntry or
     * config object reach this instance as well.
     */
    public ModelEntry getCardInfo() {
        int i = 2 % 2;
        int next = stateA + 35;
        int counter = next % 128;
        stateB = counter;
        if (next % 2 == 0) {
            throw null;
        }
        // The field is read after the counter update, and the value is returned unchanged.
        ModelEntry value = this.cardInfo;
        counter += 25;
        stateA = counter % 128;
        int parity = counter % 2;
        return value;
    }

    public String getReference() {
        int i = 2 % 2;
        int counter = stateB;
        int next = counter + 51;
        stateA = next % 128;
        int parity = next % 2;
        String value = this.reference;
        int after = counter + 81;
        stateA = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public String getLabel() {
        int i = 2 % 2;
        int next = stateB + 25;
        stateA = next % 128;
        int parity = next % 2;
        String value = this.label;
        if (parity != 0) {
            int crash = 60 / 0;
        }
        return value;
    }

    public ProductConfig getProductConfig() {
        int i = 2 % 2;
        int counter = stateA;
        int next = counter + 71;
        stateB = next % 128;
        int parity = next % 2;
        ProductConfig value = this.productConfig;
        int after = counter + 51;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    public MdesTokenInfo getTokenInfo() {
        int i = 2 % 2;
        int next = stateB + 27;
        int counter = next % 128;
        stateA = counter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        MdesTokenInfo value = this.tokenInfo;
        counter += 97;
        stateB = counter % 128;
        int parity = counter % 2;
        return value;
    }

    public TokenExtras getDeviceInfo() {
        int i = 2 % 2;
        int next = stateA + 15;
        int counter = next % 128;
        stateB = counter;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        TokenExtras value = this.deviceInfo;
        counter += 61;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Each setter stores its argument as given, including null, and nothing checks it; equals and
     * hashCode see the new value straight away.
     */
    public void setCardInfo(ModelEntry cardInfo) {
        int i = 2 % 2;
        int counter = stateA;
        int next = counter + 27;
        stateB = next % 128;
        int parity = next % 2;
        this.cardInfo = cardInfo;
        int after = counter + 37;
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setReference(String reference) {
        int i = 2 % 2;
        int next = stateA + 25;
        stateB = next % 128;
        int parity = next % 2;
        this.reference = reference;
        if (parity == 0) {
            int crash = 25 / 0;
        }
    }

    public void setLabel(String label) {
        int i = 2 % 2;
        int next = stateA + 25;
        stateB = next % 128;
        int parity = next % 2;
        this.label = label;
        if (parity == 0) {
            int crash = 49 / 0;
        }
    }

    public void setProductConfig(ProductConfig productConfig) {
        int i = 2 % 2;
        int next = stateA + 57;
        int counter = next % 128;
        stateB = counter;
        int parity = next % 2;
        this.productConfig = productConfig;
        if (parity == 0) {
            int crash = 4 / 0;
        }
        counter += 37;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setTokenInfo(MdesTokenInfo tokenInfo) {
        int i = 2 % 2;
        int counter = stateA;
        int next = counter + 3;
        stateB = next % 128;
        int parity = next % 2;
        this.tokenInfo = tokenInfo;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 79;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public void setDeviceInfo(TokenExtras deviceInfo) {
        int i = 2 % 2;
        int counter = stateA;
        int next = counter + 61;
        stateB = next % 128;
        int parity = next % 2;
        this.deviceInfo = deviceInfo;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 105;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the result of parseFields, which is this same instance after mutation, not a new
     * object, so callers get back the object they called it on.
     */
    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int next = stateA + 87;
        stateB = next % 128;
        int parity = next % 2;
        ProvisionRequest request = parseFields(json);
        int after = stateA + 31;
        stateB = after % 128;
        if (after % 2 == 0) {
            int crash = 34 / 0;
        }
        return request;
    }

    /**
     * Fills this object in place from json. It runs the base JsonModel parsing first, then reads
     * the six fields, each under a key name built by a decoder from an integer key and an encoded
     * string.
     */
    public ProvisionRequest parseFields(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int next = stateA + 69;
        stateB = next % 128;
        int parity = next % 2;
        // The super call runs JsonModel's version, not the override above, so the two methods call
        // each other without looping.
        super.withJsonObject(json);

        // Each key name is built from an integer that mixes a constant with a platform call.
        // decodeLongs and decodeChars write the result into a one-slot array, and it is interned
        // before use.
        int referenceKey = KeyEvent.normalizeMetaState(0) + 8999;
        Object[] referenceName = new Object[1];
        decodeLongs(referenceKey, "", referenceName);
        this.reference = getStringValue(((String) referenceName[0]).intern());

        int labelKey = Gravity.getAbsoluteGravity(0, 0) + 14;
        Object[] labelName = new Object[1];
        decodeChars(labelKey, "", labelName);
        // The label alone is read with getStringOr and a fallback of the empty string, while the
        // reference is read with getStringValue.
        this.label = getStringOr(((String) labelName[0]).intern(), false, "");

        int configKey = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] configName = new Object[1];
        decodeChars(configKey, "", configName);
        // The three config-style fields are parsed into their classes by getObject, with false as
        // the second argument.
        this.productConfig = getObject(((String) configName[0]).intern(), false, ProductConfig.class);

        int tokenKey = 9 - Gravity.getAbsoluteGravity(0, 0);
        Object[] tokenName = new Object[1];
        decodeChars(tokenKey, "", tokenName);
        this.tokenInfo = getObject(((String) tokenName[0]).intern(), false, MdesTokenInfo.class);

        int cardKey = 63211 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] cardName = new Object[1];
        decodeLongs(cardKey, "", cardName);
        // The card entry is the only field read with true as getObject's second argument; every
        // other object read passes false.
        this.cardInfo = getObject(((String) cardName[0]).intern(), true, ModelEntry.class);

        int deviceKey = 60331 - KeyEvent.normalizeMetaState(0);
        Object[] deviceName = new Object[1];
        decodeLongs(deviceKey, "", deviceName);
        this.deviceInfo = getObject(((String) deviceName[0]).intern(), false, TokenExtras.class);

        int after = stateA + 63;
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returning this lets withJsonObject and callers chain on the same object.
        return this;
    }

    /**
     * Builds the text from six labels, each decoded from an integer key, placed before the six
     * field values. String.valueOf and string concatenation turn a null field into the text null,
     * so printing never fails on an empty field.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        int prefixKey = TextUtils.getTrimmedLength("") + 18947;
        Object[] prefixPart = new Object[1];
        decodeLongs(prefixKey, "", prefixPart);
        String prefix = ((String) prefixPart[0]).intern();
        String cardInfoText = String.valueOf(this.cardInfo);
        int referenceKey = 38543 - Color.blue(0);
        Object[] referencePart = new Object[1];
        decodeLongs(referenceKey, "", referencePart);
        String referenceLabel = ((String) referencePart[0]).intern();
        String reference = this.reference;
        int labelKey = 35392 - TextUtils.indexOf("", '0', 0, 0);
        Object[] labelPart = new Object[1];
        decodeLongs(labelKey, "", labelPart);
        String labelLabel = ((String) labelPart[0]).intern();
        String label = this.label;
        int configKey = TextUtils.lastIndexOf("", '0') + 8528;
        Object[] configPart = new Object[1];
        decodeLongs(configKey, "", configPart);
        String configLabel = ((String) configPart[0]).intern();
        String configText = String.valueOf(this.productConfig);
        int tokenKey = ExpandableListView.getPackedPositionGroup(0L) + 19559;
        Object[] tokenPart = new Object[1];
        decodeLongs(tokenKey, "", tokenPart);
        String tokenLabel = ((String) tokenPart[0]).intern();
        String tokenText = String.valueOf(this.tokenInfo);
        int deviceKey = 23719 - View.MeasureSpec.getSize(0);
        Object[] devicePart = new Object[1];
        decodeLongs(deviceKey, "", devicePart);
        // The appended empty strings add nothing, so the output is the labels and values in the
        // order card, reference, label, config, token, device.
        String str = prefix + cardInfoText + referenceLabel + reference + "" + labelLabel + label + "" + configLabel + configText
                + tokenLabel + tokenText + ((String) devicePart[0]).intern() + this.deviceInfo + "";
        int step = stateA + 49;
        stateB = step % 128;
        int parity = step % 2;
        return str;
    }

    /**
     * Sets the byte table and index that decodeBytes reads; the static initializer runs it before
     * any decode call.
     */
    static void initKeyBytes() {
        byte[] bytes = new byte[] {};
        keyBytes = bytes;
        keyIndex = 52;
    }

    // Builds a string from keyBytes, used as a reflective method name.
    private static void decodeBytes(short offset, byte count, int value, Object[] out) {
        // The output length is 1 - 2 * count, and the loop stops once position reaches -2 * count,
        // so count must be zero or negative. With count 0 the array has one slot and last is 0, so
        // the loop stores a single byte, value + 66, and returns without reading source.
        byte[] source = keyBytes;
        int doubled = count * 2;
        int index = 3 - offset * 2;
        int current = value + 66;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // When source is null, current is reset from index and last; with count 0 the loop still
        // returns before source is read.
        if (source == null) {
            position = 0;
            current = index + last;
        } else {
            position = 0;
        }
        while (true) {
            // Each step after the first adds the next table byte to the running value, so every
            // output byte is the previous one plus a delta.
            bytes[position] = (byte) current;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor with 0 turns each byte
                // into a char whose high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = source[index];
            position++;
            current += delta;
        }
    }

    /**
     * Sets the long and four chars read by decodeChars and decodeLongs; the static block runs it
     * before its first decode call, and every later decode depends on it.
     */
    static void initKeyChars() {
        keyLong = 1480158091990048186L;
        keyCharC = '\u45b0';
        keyCharB = '\u99b8';
        keyCharA = '\u7a87';
        keyCharD = '\uf3a2';
    }

    // Decodes the character pairs of an obfuscated string into out[0], keeping the first length chars.
    private static void decodeChars(int length, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            char[] chars;
            // A null encoded string leaves chars null, and the chars.length read just below then
            // throws a NullPointerException, which the outer catch passes on.
            if (encoded != null) {
                chars = encoded.toCharArray();
                int step = opStep + 11;
                opIndex = step % 128;
                int parity = step % 2;
            } else {
                chars = null;
            }
            PairCursor cursor = new PairCursor();
            // The output array matches the input length, and at the end only the first length
            // chars become the string, so length must not exceed the encoded length.
            char[] result = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Chars are handled two at a time, reading index and index + 1, so an odd-length input
            // fails on its last pair. The index is moved by the reflective advance call at the end
            // of each pass, not by this loop.
            while (cursor.index < chars.length) {
                int step = opStep + 53;
                opIndex = step % 128;
                int parity = step % 2;
                pair[0] = chars[cursor.index];
                pair[1] = chars[cursor.index + 1];
                // Each pair goes through 16 rounds. Every round first rewrites the second char
                // from the first, then rewrites the first from the new second, and then lowers sum
                // by 40503.
                int sum = 58224;
                Throwable failure;
                decode: {
                    for (int round = 0; round < 16; round++) {
                        int roundStep = opStep + 1;
                        opIndex = roundStep % 128;
                        int roundParity = roundStep % 2;
                        char right = pair[1];
                        char left = pair[0];
                        // Java's + binds tighter than ^, so this is (left + sum) ^ ((left << 4) +
                        // the low 16 bits of keyCharB XOR the constant). That value, left >>> 5,
                        // keyCharA and the current right char form the four int arguments.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharB ^ 0x766971c927398f5dL);
                        int shifted = left >>> 5;
                        char firstKey = keyCharA;
                        char updated;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) firstKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The four-int helper is looked up once and cached in
                            // ReflectionCache.methods under 22494216. On a miss its class is
                            // loaded, its name comes from decodeBytes, and it is resolved by
                            // getMethod before being cached. Both half-rounds share this cache
                            // slot.
                            Object method = ReflectionCache.methods.get(22494216);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                        >> 8), 1020 - android.os.Process.getGidForName(""),
                                        20 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(22494216, method);
                            }
                            // The helper is static, so it is invoked with a null receiver, and its
                            // result is unboxed as a Character.
                            updated = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The second char must be replaced before the first is mixed, because the
                        // second half-round reads the new value.
                        pair[1] = updated;
                        char other = pair[0];
                        int mixedAgain = updated + sum
                                ^ (updated << 4) + (char) (int) (keyCharD ^ 0x766971c927398f5dL);
                        int shiftedAgain = updated >>> 5;
                        char secondKey = keyCharC;
                        char updatedAgain;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedAgain;
                            args[1] = mixedAgain;
                            args[0] = (int) other;
                            Object method = ReflectionCache.methods.get(22494216);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass((char) (1
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1021,
                                        19 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(22494216, method);
                            }
                            updatedAgain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        pair[0] = updatedAgain;
                        sum -= 40503;
                    }
                    // The finished pair is stored at the same two positions it was read from, so
                    // the output keeps the input's order.
                    result[cursor.index] = pair[0];
                    result[cursor.index + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The advance helper is cached under 842687319 and receives the cursor
                        // twice; the outer while depends on it moving cursor.index forward to
                        // finish.
                        Object method = ReflectionCache.methods.get(842687319);
                        if (method == null) {
                            char first = (char) (KeyEvent.normalizeMetaState(0) + 59548);
                            int second = Color.red(0) + 858;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.loadClass(first, second,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(842687319, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue goes on to the next pair of the outer while. Every path through
                        // the labelled block ends in either this continue or break decode.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                // A reflective call wraps the helper's own exception in an
                // InvocationTargetException, so the cause is rethrown when one exists; otherwise
                // the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached once every pair has been decoded; only the first length chars are kept.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked ones included, without a throws clause on
            // this method.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string into out[0], one char at a time from the given key.
    private static void decodeLongs(int key, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            // As in decodeChars, a null input leaves chars null and fails at the length read
            // below.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            StreamCursor cursor = new StreamCursor();
            // The integer key is carried on the cursor, so the per-char helper can read it along
            // with the index.
            cursor.key = key;
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            decode: {
                // The first pass turns each input char into a long through the helper, and a
                // second pass turns those longs into chars. Splitting the passes lets every value
                // be worked out before any char is written.
                while (cursor.index < chars.length) {
                    int step = opStep + 45;
                    opIndex = step % 128;
                    int parity = step % 2;
                    int index = cursor.index;
                    char c = chars[cursor.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        // The per-char helper takes the char code and the cursor twice, returns a
                        // boxed Long, and is cached under 1763821671 after its first lookup.
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (28633
                                    - View.combineMeasuredStates(0, 0)), 991 - MotionEvent.axisFromString(""),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 10);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x33), name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    // Each value is XORed with keyLong, itself XORed with a fixed constant, so
                    // keyLong must already be set when this runs.
                    values[index] = value ^ (keyLong ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The advance helper is cached under 1716898901. Both passes use that
                        // slot, so whichever pass misses first fills it and the other reuses it.
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass((char) (pointLength
                                    > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), -16775719 - Color.rgb(0, 0, 0),
                                    TextUtils.lastIndexOf("", '0') + 11);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x38), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    int tailStep = opStep + 113;
                    opIndex = tailStep % 128;
                    int tailParity = tailStep % 2;
                }
                // The output is as long as the input, since one char is made per input char.
                char[] result = new char[length];
                cursor.index = 0;
                // The counter is reset to 0 so the second pass walks the same positions, again
                // relying on the advance helper to move it.
                while (cursor.index < chars.length) {
                    int step = opStep + 65;
                    opIndex = step % 128;
                    int parity = step % 2;
                    // The cast keeps only the low 16 bits of each long as the char.
                    result[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), 1497 - View.MeasureSpec.getMode(0), 9 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 0x38), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Same unwrapping as in decodeChars: the helper's own exception is thrown when it is
            // wrapped, otherwise the reflective failure is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Goes through the same unchecked rethrow as decodeChars.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Throws its argument after an unchecked cast to the type variable T. Generic erasure removes
     * that cast at run time, so any Throwable leaves unchanged. The RuntimeException return type
     * only lets callers write throw rethrowUnchecked(...) so the compiler sees the path end; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
            throws T
    {
        throw (T) thrown;
    }

    /**
     * Field initializers run before this block in source order, so the counter resets here replace
     * the values set in the declarations. The key material must be set before the first decode.
     */
    static
    {
        // The byte table comes first because decodeBytes can run on the first cache miss in either
        // decoder.
        initKeyBytes();
        opIndex = 0;
        opStep = 1;
        stateA = 0;
        stateB = 1;
        // Must come before the decode calls below, since decodeChars reads the four key chars and
        // decodeLongs reads keyLong.
        initKeyChars();
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the platform value moves the integer key passed to decodeLongs, and the
        // other keys below are built the same way.
        int listKey = 60332 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] listName = new Object[1];
        decodeLongs(listKey, "", listName);
        // Each decoded name is interned and stored once in its static final field.
        mList = ((String) listName[0]).intern();
        int sendKey = KeyEvent.getDeadChar(0, 0) + 9;
        Object[] sendName = new Object[1];
        decodeChars(sendKey, "", sendName);
        mSendVolume = ((String) sendName[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int sizeKey = 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] sizeName = new Object[1];
        decodeChars(sizeKey, "", sizeName);
        mSize = ((String) sizeName[0]).intern();
        int selectedKey = 14 - TextUtils.indexOf("", "", 0);
        Object[] selectedName = new Object[1];
        decodeChars(selectedKey, "", selectedName);
        mSelected = ((String) selectedName[0]).intern();
        int recvKey = 63210 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] recvName = new Object[1];
        decodeLongs(recvKey, "", recvName);
        mRecvVolume = ((String) recvName[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int popupKey = 9000 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] popupName = new Object[1];
        decodeLongs(popupKey, "", popupName);
        mActionModePopup = ((String) popupName[0]).intern();
        // A last counter step from stateB sets stateA before class loading finishes.
        int step = stateB + 9;
        stateA = step % 128;
        if (step % 2 != 0) {
            int crash = 7 / 0;
        }
    }
}
