/*
 * Takes card data that arrives as JSON and registers it through the NfcAidRegistrar base, with one
 * shared instance obtained from getInstance4. handleJson passes the text to processJson, which
 * parses it into a Basket, attaches the stored card, fills its details with decoded data, saves it
 * and calls dispatchResult. If hasAid accepts the alias, dispatchResult sends the basket to
 * handleCardRequest, which copies fields from the stored policy before the base class handles it.
 * Otherwise the basket gets a decoded expiry and goes to reportSuccess, where checkAndStore
 * registers it. Results reach the caller only through ApduCallback, as an event or a Failure code.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHandler2 extends NfcAidRegistrar {

    /**
     * Byte table that decodeBytes reads; the static block nulls it, and initData then sets it to
     * an empty array.
     */
    private static byte[] dataBytes;
    /**
     * Feeds the first name lookup's seed as dataOffset & 5; with the 139 set by initData that
     * gives 1.
     */
    private static int dataOffset;

    private static TransactionHandler2 instance4 = null;
    private static int counterA;

    /**
     * Interned text produced once by decodeText in the static block.
     */
    public final static String decodedLabel;

    /**
     * Base key for decodeText: it is XORed with a constant before CharCipher.expand and passed as
     * is to the per-character method; initKeyValue sets it.
     */
    private static long keyValue;

    private static int counterB;
    /**
     * flagA/flagB and counterA/counterB are static, so every instance shares them; each update
     * adds a constant to another counter modulo 128, which keeps the values in 0..127.
     */
    private static int flagA;
    private static int flagB;

    public static TransactionHandler2 getInstance4(){
        int iVar0 = 2 % 2;
        int step = flagA + 119;
        flagB = step % 128;
        int parity = step % 2;
        // The first call constructs the handler, and later calls return that same object.
        if (instance4 == null) {
            instance4 = new TransactionHandler2();
            int next = flagA + 55;
            flagB = next % 128;
            int nextParity = next % 2;
        }
        return instance4;
    }

    /**
     * The JSON goes in as processJson's second argument; the first is an empty string.
     */
    public void handleJson(String str,  ApduCallback apduCallback){
        int iVar = 2 % 2;
        int step = flagA + 119;
        flagB = step % 128;
        int parity = step % 2;
        processJson("", str, apduCallback);
        int next = flagB + 65;
        flagA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Only str2 is parsed. The steps run in this order because findCard reads the new basket,
     * decode reads its encoded data, and save stores the basket after both have been filled in.
     */
    public void processJson(String str, String str2, ApduCallback apduCallback){
        Basket basket;
        int iVar = 2 % 2;
        try {
            Basket basket2 = new Basket();
            // A malformed string fails in the JSONObject constructor with JSONException; the
            // parsed result is cast back to Basket.
            basket = (Basket) basket2.parseJson(new JSONObject(str2));
            basket.setCard(CryptoUtils2.getCardStore().findCard(basket));
            basket.getDetails().setData(decode(basket.getEncodedData()));
            CryptoUtils2.getCardStore().save(basket);
            dispatchResult(basket, apduCallback);
        } catch (SignException | JSONException e) {
            apduCallback.reportFailure(Failure.PARSE_ERROR);
            int step = flagA + 79;
            flagB = step % 128;
            int parity = step % 2;
            return;
        }
        int step = flagB + 5;
        flagA = step % 128;
        int parity = step % 2;
        int next = flagA + 79;
        flagB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Routes by alias: if hasAid accepts it, the basket takes the card-request path, otherwise the
     * registration path through reportSuccess.
     */
    protected void dispatchResult(Basket basket, ApduCallback apduCallback) {
        int iVar = 2 % 2;
        if (hasAid(basket.getAlias())) {
            int step = flagB + 83;
            flagA = step % 128;
            if (step % 2 != 0) {
                handleCardRequest(basket, apduCallback);
                int trap = 85 / 0;
            } else {
                handleCardRequest(basket, apduCallback);
            }
            int next = flagA + 123;
            flagB = next % 128;
            int nextParity = next % 2;
        } else {
            // convertQuartSecToDecDegrees(0) returns 0.0, so sign, and with it the decode seed, is
            // 0.
            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int sign = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
            Object[] res = new Object[1];
            decodeText(sign, "", res);
            // The interned text is stored as the basket's expiry before reportSuccess runs, so
            // checkAndStore registers the basket with that value.
            basket.setExpiry(((String) res[0]).intern());
            reportSuccess(basket, apduCallback);
        }
    }

    /**
     * card2 must be a Basket, or the cast throws ClassCastException. The stored policy with the
     * same alias supplies the account reference when present, a non-empty raw text as the expiry,
     * and the counter; all are copied onto the incoming basket before super.handleCardRequest
     * runs.
     */
    @Override
    public void handleCardRequest(Card2 card2, ApduCallback apduCallback) {
        int iVar = 2 % 2;
        Basket basket;
        Basket basket2;
        try {
            // Fetches the basket registered earlier under the same alias; that stored basket is
            // only read, and changes go to the incoming one.
            basket = (Basket) ServiceLocator.getPolicyFactory().findByAlias(card2.getAlias());
            basket2 = (Basket) card2;

            // Each link in the chain is checked, so a stored basket without an account or a
            // reference leaves the incoming reference untouched.
            if (basket != null && basket.getAccount() != null && basket.getAccount().getReference() != null) {
                int step = flagB + 103;
                flagA = step % 128;
                basket2.getAccount().setReference(basket.getAccount().getReference());
                if (step % 2 != 0) {
                    throw null;
                }
            }

            if (basket.getRawText() != null) {
                int step = flagA + 105;
                flagB = step % 128;
                if (step % 2 == 0) {
                    basket.getRawText().isEmpty();
                    throw null;
                }
                // An empty raw text keeps the incoming expiry; only non-empty text replaces it.
                if (!basket.getRawText().isEmpty()) {
                    basket2.setExpiry(basket.getRawText());
                    int next = flagB + 55;
                    flagA = next % 128;
                    int nextParity = next % 2;
                }
            }

            // Unlike the guarded fields above, the counter is copied on every pass.
            basket2.setCounter(basket.getCounter());
            super.handleCardRequest(basket2, apduCallback);
        } catch (CardException e) {
            apduCallback.reportFailure(Failure.CARD_ERROR);
        }
    }

    /**
     * Reports success only when checkAndStore returns true: the callback gets successEvent with an
     * empty JSONObject, and a CARD_REGISTERED analytics request is sent with the alias as both
     * ids. Otherwise the callback gets REGISTRATION_ERROR.
     */
    protected void reportSuccess(Basket basket, ApduCallback apduCallback) {
        int iVar = 2 % 2;
        int step = flagB + 41;
        flagA = step % 128;
        int parity = step % 2;
        if (checkAndStore(basket)) {
            apduCallback.reportEvent(successEvent, new JSONObject());
            RequestFactory.createRequestBuilder(AnalyticsEvent.CARD_REGISTERED, AnalyticsKey.DEFAULT).setPrimaryId(basket.getAlias())
                    .setSecondaryId(basket.getAlias()).setTag(basket.getTag())
                    .setLabel(AnalyticsLabel.SUCCESS).send();
            int next = flagB + 105;
            flagA = next % 128;
            int nextParity = next % 2;
        } else {
            apduCallback.reportFailure(Failure.REGISTRATION_ERROR);
        }
    }

    /**
     * Collects the name of each AID group entry in iteration order and passes the list to
     * registerAids; a NullPointerException in the lookup chain or during collection makes it
     * return false instead of throwing.
     */
    public boolean collectNames(Card2 card2) {
        int iVar = 2 % 2;
        List<String> arrayList;
        Iterator<EventItem> it;
        try {
            Basket basket = (Basket) card2;
            arrayList = new ArrayList<>();
            // A missing link anywhere from card to entries throws NullPointerException here, and
            // the catch maps it to false.
            it = basket.getCard().getProfile().getApplications().getAidGroup().getEntries().iterator();
        } catch (NullPointerException e) {
            return false;
        }
        int step = flagA + 3;
        flagB = step % 128;
        if (step % 2 == 0) {
            int half = 2 / 2;
        }
        // Any NullPointerException while collecting makes the whole collection fail
        try {
            while (it.hasNext()) {
                int next = flagB + 3;
                flagA = next % 128;
                arrayList.add(it.next().getName());
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                }
            }
            // registerAids receives the list only after iteration finishes, so a failure partway
            // through registers nothing from this call.
            return registerAids(arrayList);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns true only when the policy factory accepts the basket. On that path, if no payment
     * mode is configured yet, the alias's entry is removed from the ByteHolder, a payment mode
     * parsed from decoded text is stored, and the registry is refreshed; updateCardState runs
     * after that.
     */
    protected boolean checkAndStore(Basket basket) {
        int iVar = 2 % 2;
        int step = flagB + 107;
        flagA = step % 128;
        if (step % 2 != 0) {
            ServiceLocator.getPolicyFactory().register(basket);
            throw null;
        }
        boolean registered = ServiceLocator.getPolicyFactory().register(basket);
        if (registered) {
            if (!isPaymentModeConfigured()) {
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).removeValue(basket.getAlias());
                // The holder that receives the payment mode comes from a second dispatchByHash
                // call with the same arguments as the removal above.
                ByteHolder byteHolder = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
                int measured = View.MeasureSpec.getSize(0);
                Object[] res = new Object[1];
                decodeText(measured, "", res);
                // MeasureSpec.getSize(0) is 0, so the seed is 0; PaymentMode.valueOf throws
                // IllegalArgumentException if the decoded text names no constant.
                byteHolder.storePaymentMode(PaymentMode.valueOf(((String) res[0]).intern()));
                // refresh runs after the new mode is stored, so the registry picks it up.
                ServiceLocator.getRegistryHolder().refresh();
            }
            updateCardState(basket);
            int next = flagA + 109;
            flagB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    // Rebuilds a method name from the data bytes; used for the reflective lookups
    private static void decodeBytes(byte base, int start, short count, Object[] res)
    {
        // Starts from 120 - base * 2, and span is count * 2; position starts at start * 3 + 4 and
        // advances after each read, so the first delta comes from that position.
        int value = 120 - base * 2;
        int span = count * 2;
        byte[] source = dataBytes;
        int position = start * 3 + 4;
        // out holds 1 - span bytes and the loop ends at index -span; a count of 0 yields one byte
        // and never reads the table.
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        int index;
        // A null table makes the start value position minus value and moves position one ahead;
        // after initData the table is non-null.
        if (source == null)
        {
            int previous = position;
            position++;
            value = -value + previous;
            index = 0;
        } else {
            index = 0;
        }

        while (true)
        {
            out[index] = (byte) value;
            if (index == last)
            {
                // Each char gets a high byte of 0, so every byte maps to the char with the same
                // unsigned value.
                res[0] = new String(out, 0);
                return;
            }

            index++;
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * Called from the static block after the fields are nulled; it sets the empty table and the
     * offset used for the lookup seeds.
     */
    static void initData(){
        dataBytes = new byte[] {};
        dataOffset = 139;
    }

    /**
     * Erasure makes the cast a no-op, so checked exceptions leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    // Decodes an obfuscated string into res[0]
    private static void decodeText(int seed, String text, Object[] res) {
        try {
            Object source = text;
            int v1 = 2 % 2;
            int step = counterB + 29;
            int mixed = step % 128;
            counterA = mixed;
            int parity = step % 2;
            // A null text leaves source as a null reference, and casting null to char[] succeeds,
            // so chars reaches CharCipher.expand as null.
            if (text != null) {
                mixed += 111;
                counterB = mixed % 128;
                if (mixed % 2 == 0) {
                    source = text.toCharArray();
                    int trap = 60 / 0;
                } else {
                    source = text.toCharArray();
                }
            }
            char[] chars = (char[]) source;

            CharCipher cipher = new CharCipher();
            // The loop XORs each later char with data[i % 4] and the result drops the first four
            // chars, so those four serve as a repeating key block ahead of the payload.
            char[] data = CharCipher.expand(keyValue ^ 0x7506d8232cb58a1fL, chars, seed);
            cipher.index = 4;
            int loopStep = counterA + 11;
            counterB = loopStep % 128;
            int loopParity = loopStep % 2;

            while (cipher.index < data.length) {
                int round = counterA + 39;
                counterB = round % 128;
                int roundParity = round % 2;
                // offset is the payload position: at index 6 it is 2, the char there is XORed with
                // data[2], and the cached method then combines that with offset and keyValue.
                cipher.offset = cipher.index - 4;
                int position = cipher.index;
                long combined = data[cipher.index] ^ data[cipher.index % 4];
                long offset = cipher.offset;
                long key = keyValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = combined;
                    // Resolved once and cached under this key; the method takes three longs and
                    // returns the Character written back at the same index.
                    Object method = MethodCache.methods.get(-810723239);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) MethodCache.loadClass((char) (61486
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 642,
                                41 - TextUtils.lastIndexOf("", '0', 0));
                        // first is dataOffset & 5, which is 1 for the 139 set by initData; second
                        // is the first table byte.
                        byte first = (byte) (dataOffset & 5);
                        byte second = dataBytes[0];
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.methods.put(-810723239, method);
                    }
                    data[position] = (Character) ((Method) method).invoke(null, args);

                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cipher;
                    advanceArgs[0] = cipher;
                    // The advance method receives the cipher in both slots; nothing else in the
                    // loop changes cipher.index, so the loop depends on this call to move it.
                    Object advance = MethodCache.methods.get(1714602318);
                    if (advance == null) {
                        Class owner = (Class) MethodCache.loadClass((char) (28961
                                        - ExpandableListView.getPackedPositionChild(0L)),
                                Gravity.getAbsoluteGravity(0, 0) + 588,
                                54 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte first = dataBytes[0];
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(1714602318, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable failure) {
                    // Unwraps the InvocationTargetException from invoke, so the outer catch
                    // rethrows the target's own exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }

            // The first four chars are the key block, so they are left out of the result.
            res[0] = new String(data, 4, (data.length - 4));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static {
        dataBytes = null;
        dataOffset = 0; // offset

        // The table and offset, then the counters, then the key must all be set before decodeText
        // runs, because decodeText reads all of them.
        initData();
        counterA = 0;
        counterB = 1;
        flagA = 0;
        flagB = 1;

        initKeyValue();
        Object[] res = new Object[1];
        decodeText((ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", res);
        decodedLabel = ((String) res[0]).intern();

        // flagB is 1 here, so step is 16 and flagA becomes 16; an even step lets initialization
        // finish.
        int step = flagB + 15;
        flagA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the base key that decodeText reads; the static block calls it before the first decode.
     */
    static void initKeyValue() {
        keyValue = -2536723216659780255L;
    }
}
