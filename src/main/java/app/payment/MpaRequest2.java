/*
 * Carries a card id, card number and expiry on top of the ComponentPayload3 fields, tagged with
 * the MPA component identifier. equals, canEqual and hashCode compare and hash exactly these three
 * fields through their getters, so equal objects hash alike. toJson adds the three values to the
 * parent's JSON under key strings built at run time by decryptString, which rebuilds text from a
 * prepared buffer by calling two reflectively found methods cached in ReflectionCache. The static
 * initializer runs initCipher and resetSeed before any decryptString call. The getters, equals,
 * canEqual and toJson also step two static counters shared by all instances.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MpaRequest2 extends ComponentPayload3 {
    /**
     * Key bytes read by decodeName; set only by initCipher, which the static initializer calls
     * first.
     */
    private static byte[] cipherKey = null;
    private static int cipherOffset = 0;
    /**
     * Read by decryptString twice: XORed with a constant for prepare, and raw as an argument to
     * the per-character method; set by resetSeed.
     */
    private static long seedValue;
    private static int decodeToggle;
    private static int decodeCounter;
    /**
     * Shared by every instance and stepped by the getters, so even reading a field changes static
     * state.
     */
    private static int branchState;
    private static int branchCounter;
    /**
     * Final and assigned once in the static initializer from decryptString output, interned so
     * equal keys share one instance.
     */
    private static final String keyCardId;
    private static final String keyCardNumber;
    private static final String keyExpiry;
    private String cardId;
    private String cardNumber;
    private String expiry;

    static {
        // Both setup calls come before the first decryptString, which depends on seedValue and,
        // through decodeName, on cipherKey.
        initCipher();
        decodeToggle = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        resetSeed();
        // Color.alpha(0) is 0, so this variant is 1.
        int cardIdVariant = Color.alpha(0) + 1;
        Object[] cardIdOut = new Object[1];
        decryptString(cardIdVariant, "",
                cardIdOut);
        // The cast relies on decryptString filling out[0], which it does on every path that does
        // not throw.
        keyCardId = ((String) cardIdOut[0]).intern();
        int cardNumberVariant = TextUtils.getCapsMode("", 0, 0) + 1;
        Object[] cardNumberOut = new Object[1];
        decryptString(cardNumberVariant, "",
                cardNumberOut);
        keyCardNumber = ((String) cardNumberOut[0]).intern();
        // A zero quarter-second value converts to 0.0 degrees, so the sign term is 0 and the
        // variant is 0.
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int expiryVariant = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        Object[] expiryOut = new Object[1];
        decryptString(expiryVariant, "",
                expiryOut);
        keyExpiry = ((String) expiryOut[0]).intern();
        int next = branchState + 99;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int next = branchCounter + 31;
        int reduced = next % 128;
        branchState = reduced;
        int parity = next % 2;
        // Identity short-circuits before any field is read.
        if (o == this) {
            reduced += 111;
            branchCounter = reduced % 128;
            int sameParity = reduced % 2;
            return true;
        }
        if (!(o instanceof MpaRequest2)) {
            return false;
        }
        final MpaRequest2 mpaRequest = (MpaRequest2) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual.
        if (!mpaRequest.canEqual(this)) {
            int step = branchCounter + 37;
            branchState = step % 128;
            int stepParity = step % 2;
            return false;
        }
        final String thisCardId = this.getCardId();
        final String otherCardId = mpaRequest.getCardId();
        // A field matches when both sides are null or equal by String.equals; the first mismatch
        // among the three fields returns false.
        if (thisCardId == null ? otherCardId != null : !thisCardId.equals(otherCardId)) {
            return false;
        }
        final String thisCardNumber = this.getCardNumber();
        final String otherCardNumber = mpaRequest.getCardNumber();
        if (thisCardNumber == null ? otherCardNumber != null : !thisCardNumber.equals(otherCardNumber)) {
            return false;
        }
        final String thisExpiry = this.getExpiry();
        final String otherExpiry = mpaRequest.getExpiry();
        if (thisExpiry == null ? otherExpiry != null : !thisExpiry.equals(otherExpiry)) {
            return false;
        }
        int last = branchCounter + 101;
        branchState = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        final String cardIdValue = this.getCardId();
        // 43 serves as the hash of a null field and 59 as the multiplier, the same for all three
        // fields.
        int expiryHash = 43;
        int cardIdHash;
        if (cardIdValue == null) {
            int next = branchState + 89;
            branchCounter = next % 128;
            int parity = next % 2;
            cardIdHash = 43;
        }
        else {
            cardIdHash = cardIdValue.hashCode();
        }
        // cardIdHash + 59 equals 1 * 59 + cardIdHash; with all three fields null the result is
        // 102, then 102 * 59 + 43 = 6061, then 6061 * 59 + 43 = 357642.
        int result = cardIdHash + 59;
        final String cardNumberValue = this.getCardNumber();
        int combined = result * 59 + (cardNumberValue == null ? 43 : cardNumberValue.hashCode());
        final String expiryValue = this.getExpiry();
        int scaled = combined * 59;
        // expiryHash keeps its initial 43 unless expiry is non-null.
        if (expiryValue == null) {
            int next = branchCounter + 83;
            branchState = next % 128;
            int parity = next % 2;
        }
        else {
            expiryHash = expiryValue.hashCode();
        }
        return scaled + expiryHash;
    }

    @Override
    public boolean canEqual(final Object o) {
        int unused = 2 % 2;
        int next = branchState + 39;
        branchCounter = next % 128;
        int parity = next % 2;
        // Subclasses can override canEqual to refuse equality with plain MpaRequest2 instances;
        // equals checks it on the other object.
        boolean matches = o instanceof MpaRequest2;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return matches;
    }

    public String getCardId() {
        int unused = 2 % 2;
        // branchCounter becomes (branchState + 31) % 128 and branchState becomes that result + 15,
        // reduced again; the field is returned unchanged.
        int next = branchState + 31;
        int reduced = branchCounter = next % 128;
        int parity = next % 2;
        String value = this.cardId;
        int step = reduced + 15;
        branchState = step % 128;
        int stepParity = step % 2;
        return value;
    }

    public String getCardNumber() {
        int unused = 2 % 2;
        // branchState gets (branchCounter + 69) % 128, and branchCounter then gets that value +
        // 113, reduced.
        int next = branchCounter + 69;
        int reduced = next % 128;
        branchState = reduced;
        String value;
        if (next % 2 != 0) {
            value = this.cardNumber;
            int trap = 77 / 0;
        } else {
            value = this.cardNumber;
        }
        reduced += 113;
        branchCounter = reduced % 128;
        int parity = reduced % 2;
        return value;
    }

    public String getExpiry() {
        int unused = 2 % 2;
        // Only branchState is stepped here, by 45 from branchCounter.
        int next = branchCounter + 45;
        branchState = next % 128;
        int parity = next % 2;
        String value = this.expiry;
        if (parity != 0) {
            int trap = 72 / 0;
        }
        return value;
    }

    public MpaRequest2(final String raw, final String raw2, final String payload, final String cardId, final String cardNumber, final String expiry) {
        // The component identifier is fixed to the MPA value; raw, raw2 and payload go to the
        // parent unchanged.
        super(raw, raw2, ComponentIdentifier.MPA.getValue(), payload);
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        int next = branchCounter + 27;
        branchState = next % 128;
        int parity = next % 2;
        // The parent's fields are written first, and JSONObject.put returns the same object, so
        // all three entries land in this one JSON object.
        JSONObject json = super.toJson();
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key variant follows the sign of the global action key timeout: -1, 0 or 1.
        int cardIdVariant = timeout < 0L ? -1 : timeout == 0L ? 0 : 1;
        Object[] cardIdKey = new Object[1];
        decryptString(cardIdVariant, "",
                cardIdKey);
        // The key is decoded again on each call and interned before use.
        JSONObject withCardId = json.put(((String) cardIdKey[0]).intern(), this.cardId);
        int cardNumberVariant = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] cardNumberKey = new Object[1];
        decryptString(cardNumberVariant, "",
                cardNumberKey);
        JSONObject withCardNumber = withCardId.put(((String) cardNumberKey[0]).intern(), this.cardNumber);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // This variant follows the sign of the process's elapsed CPU time.
        int expiryVariant = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
        Object[] expiryKey = new Object[1];
        decryptString(expiryVariant, "",
                expiryKey);
        JSONObject withExpiry = withCardNumber.put(((String) expiryKey[0]).intern(), this.expiry);
        int last = branchCounter + 123;
        branchState = last % 128;
        int lastParity = last % 2;
        return withExpiry;
    }

    // Decodes an encoded string into out[0], using reflectively loaded helpers for each character.
    private static void decryptString(final int variant, final String source, final Object[] out) {
        try {
            int unused = 2 % 2;
            Object chars;
            if (source != null) {
                int step = decodeCounter + 97;
                decodeToggle = step % 128;
                if (step % 2 != 0) {
                    chars = source.toCharArray();
                    int trap = 60 / 0;
                } else {
                    chars = source.toCharArray();
                }
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            CipherState cipherState = new CipherState();
            // prepare receives the seed XORed with a constant, the input chars and the variant;
            // the first four chars of the returned buffer are never written below and serve as the
            // rolling key read through index % 4.
            char[] buffer = CipherState.prepare(MpaRequest2.seedValue ^ 0x7506d8232cb58a1fL,
                    input, variant);
            cipherState.index = 4;
            // Each pass decodes one char: buffer[index] XOR buffer[index % 4], the output position
            // index - 4 and the raw seed go to the first method, whose char result overwrites
            // buffer[index]; the second method receives cipherState and must advance index, or the
            // loop never ends.
            while (cipherState.index < buffer.length) {
                int step = decodeCounter + 113;
                decodeToggle = step % 128;
                int parity = step % 2;
                cipherState.offset = cipherState.index - 4;
                int position = cipherState.index;
                long mixed = buffer[cipherState.index] ^ buffer[cipherState.index % 4];
                long offset = cipherState.offset;
                long seed = MpaRequest2.seedValue;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is looked up once and cached under this int key, so later
                        // characters skip class loading and name building.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            char classKey = (char) (61485 - ExpandableListView.getPackedPositionGroup(0L));
                            int classOffset = MotionEvent.axisFromString("") + 643;
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 42);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) (start + 1), name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // The method is static, so invoke gets null as the receiver; the result is
                        // unboxed from Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    buffer[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            char classKey = (char) (28962 - Color.red(0));
                            int classOffset = 587 - (byte) KeyEvent.getModifierMetaStateMask();
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class advancerClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    54 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) start, name);
                            method = advancerClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the failure handling below, which is reached only when
                        // one of the two calls throws.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps exceptions from the called method, so the cause is rethrown
                // when present, otherwise the caught throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output skips the four leading chars, so its length is buffer.length - 4.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls leave through rethrowUnchecked, so
            // callers receive them without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initCipher() {
        // Must be set before any decodeName call, which subtracts bytes of this array from its
        // running value.
        cipherKey = new byte[]{};
        cipherOffset = 145;
    }

    static void resetSeed() {
        // decryptString XORs this seed with its own constant and also passes it raw, so changing
        // it changes every later decode.
        MpaRequest2.seedValue = -8367633198076021914L;
    }

    // Builds a method name from the cipher key bytes into out[0].
    private static void decodeName(final short start, final int shift, final short base, final Object[] out) {
        final byte[] key = MpaRequest2.cipherKey;
        // The output holds 1 - 2 * start bytes, so start must be 0 or negative; with 0 it holds a
        // single byte.
        final int doubled = start * 2;
        int value = 120 - base * 2;
        int index = 3 - shift * 2;
        final byte[] result = new byte[1 - doubled];
        final int last = 0 - doubled;
        int position;
        // Without a key the first value becomes index minus value; otherwise it stays as computed
        // from base.
        if (key == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        // Each pass writes value into the next byte and stops once position reaches last;
        // otherwise it subtracts the next key byte from value, so with a single byte the loop
        // returns before reading key.
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor maps each byte to a char whose high
                // byte is 0.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -key[index];
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is; the method never
     * returns, and the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
