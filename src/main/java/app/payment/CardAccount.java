/*
 * A serializable JSON model that pairs an Account with a Card. Both fields drive equals, hashCode
 * and the JSON round trip. The JSON keys are strings built at run time by decryptString from
 * cipher and XOR tables that the static initializer loads first. Every instance method also
 * advances the shared static counters stateA and stateB, each kept in the range 0 to 127.
 */
package app.payment;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAccount extends JsonModel implements Serializable {
    /**
     * A fixed stream identifier, so Java serialization accepts streams written by other builds of
     * this class as long as it stays unchanged.
     */
    private static final long serialVersionUID = -4721610071992253724L;
    /**
     * Set once in the static initializer from decryptString output and interned.
     */
    private static final String ACCOUNT_KEY;
    private static final String CARD_KEY;
    /**
     * Filled by initCipherData. decodeBytes reads it as its step table.
     */
    private static byte[] cipherBytes = null;
    private static int cipherOffset;
    private static int counterA;
    private static int counterB;
    /**
     * These three masks are loaded by initXorState and are mixed into every output char of
     * decryptString, so they must be set before the first decryption.
     */
    private static long xorLong;
    private static int xorInt;
    private static char xorChar;
    /**
     * Shared step counters that start at 0 and 1. Updates use % 128, so a non-negative start keeps
     * them in 0 to 127.
     */
    private static int stateA;
    private static int stateB;
    private Account account;
    private Card card;

    /**
     * Returns true for the same reference and false for any non-CardAccount. Otherwise it asks the
     * other object's canEqual, so a subclass can refuse equality, and then compares card and
     * account in that order.
     */
    @Override
    public boolean equals(Object other) {
        int unused = 2 % 2;
        int ndx = stateB + 83;
        int next = ndx % 128;
        stateA = next;
        int parity = ndx % 2;
        boolean result = true;
        if (other == this) {
            next += 123;
            stateB = next % 128;
            int branchParity = next % 2;
            return true;
        }
        if (!(other instanceof CardAccount)) {
            next += 63;
            stateB = next % 128;
            int branchParity = next % 2;
            return false;
        }
        CardAccount that = (CardAccount) other;
        if (!that.canEqual(this)) {
            int branchNdx = stateB + 93;
            stateA = branchNdx % 128;
            return branchNdx % 2 == 0 ? false : result;
        }
        Card ownCard = this.getCard();
        Card otherCard = that.getCard();
        // A null-safe comparison: two null cards match, one null fails, and otherwise Card.equals
        // decides.
        if (ownCard == null ? otherCard != null : !ownCard.equals(otherCard)) {
            return false;
        }
        Account ownAccount = this.getAccount();
        Account otherAccount = that.getAccount();
        if (ownAccount == null) {
            int branchNdx = stateA + 95;
            stateB = branchNdx % 128;
            int branchParity = branchNdx % 2;
            if (otherAccount == null) {
                return true;
            }
        } else if (ownAccount.equals(otherAccount)) {
            return true;
        }
        return false;
    }

    /**
     * Follows the multiply-by-59 pattern, starting from 1: (1 * 59 + cardHash) * 59 + accountHash.
     * For example, a card hash of 7 and an account hash of 3 give (7 + 59) * 59 + 3 = 3897.
     */
    @Override
    public int hashCode() {
        int unused = 2 % 2;
        Card ownCard = this.getCard();
        int accountHash = 43;
        int cardHash;
        if (ownCard == null) {
            int ndx = stateA + 91;
            stateB = ndx % 128;
            int parity = ndx % 2;
            // A null card contributes 43 to the hash in place of a card hash.
            cardHash = 43;
        } else {
            cardHash = ownCard.hashCode();
            int ndx = stateA + 89;
            stateB = ndx % 128;
            if (ndx % 2 == 0) {
                int quotient = 5 / 2;
            }
        }
        int partial = cardHash + 59;
        Account ownAccount = this.getAccount();
        int scaled = partial * 59;
        if (ownAccount == null) {
            int ndx = stateB + 51;
            stateA = ndx % 128;
            if (ndx % 2 != 0) {
                accountHash = 21;
            }
        } else {
            accountHash = ownAccount.hashCode();
        }
        return scaled + accountHash;
    }

    /**
     * Returns true only for a CardAccount or a subclass instance. equals calls it on the other
     * object so the check runs in both directions.
     */
    protected boolean canEqual(Object other) {
        int unused = 2 % 2;
        int ndx = stateA + 93;
        int next = ndx % 128;
        stateB = next;
        int parity = ndx % 2;
        boolean result = other instanceof CardAccount;
        if (parity == 0) {
            int quotient = 74 / 0;
        }
        next += 75;
        stateA = next % 128;
        int branchParity = next % 2;
        return result;
    }

    /**
     * Writes two entries, account first, then card. Each value is converted with toJsonObject, and
     * each key is decrypted at call time rather than read from ACCOUNT_KEY or CARD_KEY.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        JSONObject json = new JSONObject();
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Maps the sign of the packed position to -1, 0 or 1, cast to char, for use as the key
        // mask.
        char accountMask = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        // The timeout shifted right by 16 is subtracted from a fixed base to form the seed offset.
        int accountOffset = 1120027048 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] accountOut = new Object[1];
        decryptString("", accountMask, "", "\0\0\0\0", accountOffset, accountOut);
        // The key is interned, so equal keys share one String instance.
        JSONObject withAccount = json.put(((String) accountOut[0]).intern(), this.toJsonObject((JsonModel) this.account));
        char cardMask = (char) Color.blue(0);
        int cardOffset = TextUtils.indexOf("", "", 0);
        Object[] cardOut = new Object[1];
        decryptString("", cardMask, "", "\0\0\0\0", cardOffset, cardOut);
        JSONObject withCard = withAccount.put(((String) cardOut[0]).intern(), this.toJsonObject((JsonModel) this.card));
        int ndx = stateB + 119;
        stateA = ndx % 128;
        int parity = ndx % 2;
        return withCard;
    }

    /**
     * The superclass state is loaded first, then account and card are read under their decrypted
     * keys with getObject. The method returns this, so calls can be chained.
     */
    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int unused = 2 % 2;
        int ndx = stateB + 97;
        stateA = ndx % 128;
        int parity = ndx % 2;
        super.withJsonObject(json);
        char accountMask = (char) TextUtils.getOffsetAfter("", 0);
        int accountOffset = 1120027048 - TextUtils.indexOf("", "");
        Object[] accountOut = new Object[1];
        decryptString("", accountMask, "", "\0\0\0\0", accountOffset, accountOut);
        this.account = this.getObject(((String) accountOut[0]).intern(), false, Account.class);
        char cardMask = (char) TextUtils.indexOf("", "", 0);
        // Drawing-cache size shifted right by 24 becomes the seed offset for the card key.
        int cardOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] cardOut = new Object[1];
        decryptString("", cardMask, "", "\0\0\0\0", cardOffset, cardOut);
        this.card = this.getObject(((String) cardOut[0]).intern(), false, Card.class);
        ndx = stateA + 121;
        stateB = ndx % 128;
        if (ndx % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Returns the card field and advances stateA by 59 modulo 128.
     */
    public Card getCard() {
        int unused = 2 % 2;
        int ndx = stateB + 59;
        stateA = ndx % 128;
        if (ndx % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.card;
    }

    /**
     * Stores the card. Both counter updates are computed from the stateA value read on entry, so
     * the second update overwrites stateB.
     */
    public void setCard(Card card) {
        int unused = 2 % 2;
        int current = stateA;
        int ndx = current + 33;
        stateB = ndx % 128;
        int parity = ndx % 2;
        this.card = card;
        int nextNdx = current + 71;
        stateB = nextNdx % 128;
        int nextParity = nextNdx % 2;
    }

    /**
     * Reads the account between two counter steps: stateA becomes (stateB + 9) % 128, and that new
     * value plus 115 sets stateB.
     */
    public Account getAccount() {
        int unused = 2 % 2;
        int ndx = stateB + 9;
        int next = stateA = ndx % 128;
        int parity = ndx % 2;
        Account result = this.account;
        int nextNdx = next + 115;
        stateB = nextNdx % 128;
        int nextParity = nextNdx % 2;
        return result;
    }

    /**
     * Stores the account and advances stateB, then advances stateA from the new stateB.
     */
    public void setAccount(Account account) {
        int unused = 2 % 2;
        int ndx = stateA + 21;
        int next = stateB = ndx % 128;
        int parity = ndx % 2;
        this.account = account;
        int nextNdx = next + 69;
        stateA = nextNdx % 128;
        if (nextNdx % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(String keyText, char keyMask, String dataText, String seedText, int seedOffset, Object[] out) {
        try {
            int unused = 2 % 2;
            // decryptString uses its own pair of counters, counterA and counterB, kept apart from
            // the instance counters.
            int ndx = counterB + 33;
            counterA = ndx % 128;
            if (ndx % 2 != 0) {
                throw null;
            }
            // keyText, dataText and seedText must be non-null. A null one leaves its array null,
            // and the length reads below then throw a NullPointerException.
            char[] seed = seedText != null ? seedText.toCharArray() : null;
            char[] data;
            if (dataText != null) {
                ndx = counterB + 3;
                counterA = ndx % 128;
                if (ndx % 2 != 0) {
                    dataText.toCharArray();
                    throw null;
                }
                data = dataText.toCharArray();
            } else {
                data = null;
            }
            char[] key = keyText != null ? keyText.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = key.length;
            // The key and seed are copied, so the in-place updates below never touch the caller's
            // strings.
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= keyMask;
            // seedOffset is added to the third seed char, so the seed needs at least three chars.
            // The callers shown pass four.
            seedCopy[2] += (char) seedOffset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.pos = 0;
            ndx = counterA + 39;
            counterB = ndx % 128;
            int parity = ndx % 2;
            while (state.pos < dataLength) {
                ndx = counterA + 55;
                counterB = ndx % 128;
                parity = ndx % 2;
                int seedIndex;
                int slotIndex;
                try {
                    Object[] args = {state};
                    // Each reflected method is looked up once under a fixed int id and then served
                    // from ReflectionCache.cache on later passes and later calls.
                    Object method = ReflectionCache.cache.get(-1246524246);
                    if (method == null) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char classKey = (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1);
                        int classIndex = 1377 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(classKey, classIndex,
                                10 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy - 1), nameOut);
                        // getMethod finds only public methods. The method takes one Object, the
                        // cipher state.
                        method = owner.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.cache.put(-1246524246, method);
                    }
                    // invoke with a null receiver requires a static method. The boxed Integer
                    // result becomes the seed index for this position.
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] slotArgs = {state};
                    Object slotMethod = ReflectionCache.cache.get(-1675310477);
                    if (slotMethod == null) {
                        char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(classKey,
                                1290 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                AndroidCharacter.getMirror('0') - 39);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, one, (byte) -one, nameOut);
                        slotMethod = owner.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.cache.put(-1675310477, slotMethod);
                    }
                    slotIndex = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Key chars are picked cyclically every four positions. For example, position 5
                // uses keyCopy[5 % 4], which is keyCopy[1]. The product is computed in int, so it
                // is not truncated to char.
                int keyMix = keyCopy[state.pos % 4] * 32718;
                char seedChar = seedCopy[seedIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) seedChar;
                    args[1] = keyMix;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(-1744654287);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(
                                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 273, 24 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, (byte) (zero | 6), (byte) -1, nameOut);
                        // The target takes the state, the key product and the seed char as ints.
                        // Its return value is discarded.
                        method = owner.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionCache.cache.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int slotMix = keyCopy[slotIndex] * 32718;
                char slotSeedChar = seedCopy[seedIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) slotSeedChar;
                    args[0] = slotMix;
                    Object method = ReflectionCache.cache.get(1388934699);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.lookupClass((char) (23950 - MotionEvent.axisFromString("")),
                                MotionEvent.axisFromString("") + 156, 23 - TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1388934699, method);
                    }
                    // The fourth reflected call combines the slot key product with the seed char
                    // and returns the mixed char.
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back at slotIndex changes the tables, so later positions depend on every
                // earlier step.
                seedCopy[slotIndex] = mixedChar;
                keyCopy[slotIndex] = state.val;
                int outPos = state.pos;
                char dataChar = data[state.pos];
                // The output char is the slot key XOR the data char XOR the three masks, each
                // first XORed with the same long constant. The final cast keeps only the low 16
                // bits.
                result[outPos] = (char) (int) (keyCopy[slotIndex] ^ dataChar
                        ^ (xorLong ^ 0xd5d384e815b0004fL) ^ (int) (xorInt ^ 0xd5d384e815b0004fL)
                        ^ (char) (int) (xorChar ^ 0xd5d384e815b0004fL));
                // Advancing pos is the loop's only exit condition, so exactly dataLength chars are
                // produced.
                state.pos++;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The output length is 1 - lengthSeed * 4 bytes. The first byte is start + 115, and each later
     * byte adds the next table entry. The callers shown pass a lengthSeed of 0, which gives a
     * length of 1, so the loop stores one byte and returns before it reads the table.
     */
    private static void decodeBytes(byte lengthSeed, int start, short offset, Object[] out) {
        int length = 1 - lengthSeed * 4;
        int index = offset + 4;
        int value = start + 115;
        byte[] table = cipherBytes;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            // With no table, the starting value is also shifted by the index.
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            index++;
            if (next == length) {
                // This String constructor uses 0 as every char's high byte, so each byte becomes
                // one char with the same low 8 bits.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            pos = next;
        }
    }

    static void initCipherData() {
        cipherBytes = new byte[]{};
        cipherOffset = 221;
    }

    /**
     * Must run before decryptString, which reads these masks for every output char.
     */
    static void initXorState() {
        xorLong = -3038939191213817777L;
        xorInt = 363855951;
        xorChar = '\u0d3f';
    }

    /**
     * The unchecked cast to T erases to Throwable, so a checked exception passes without a throws
     * clause. The declared return type lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The order matters: the cipher table and XOR masks are loaded and the counters are reset
        // before the two key decryptions below.
        initCipherData();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initXorState();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of the fraction, as -1, 0 or 1, becomes the account key mask.
        char accountMask = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int accountOffset = TextUtils.getOffsetBefore("", 0) + 1120027048;
        Object[] args = new Object[1];
        decryptString("", accountMask, "", "\0\0\0\0", accountOffset, args);
        ACCOUNT_KEY = ((String) args[0]).intern();
        char cardMask = (char) View.combineMeasuredStates(0, 0);
        // The maximum fling velocity shifted right by 16 becomes the card key's seed offset.
        int cardOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        args = new Object[1];
        decryptString("", cardMask, "", "\0\0\0\0", cardOffset, args);
        CARD_KEY = ((String) args[0]).intern();
        int ndx = stateA + 25;
        stateB = ndx % 128;
        if (ndx % 2 == 0) {
            throw null;
        }
    }
}
