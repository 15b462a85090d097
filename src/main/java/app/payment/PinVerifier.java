/*
 * Verifies card-holder authentication for payment sessions and reports each outcome on the event
 * bus. verifyPin handles PIN entry, and onVerified and onCvmFailed both route through cancel,
 * which encrypts a payload with the request's cipher before verifying it. Each path posts a
 * success or failure event, clears the listener's entry, and then completes or fails the callback.
 * processPayment closes a session on every branch once it has posted the status event and
 * analytics. A static string decoder and name builder supply method names for cached reflective
 * lookups.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;

import javax.crypto.Cipher;

public class PinVerifier extends CvmVerifier3 {
    /**
     * Byte deltas read by decodeName; it is set to an empty array by initNameTable during class
     * initialisation.
     */
    private static byte[] nameTable = null;
    /**
     * Offset for the name-builder arguments in decryptString; it is 3 once the static block
     * finishes, so the first argument computed from it is 0.
     */
    private static int nameSeed;
    private static long cipherKey;

    static {
        nameSeed = 0;
        initNameTable();
        cipherKey = -1803743648917983395L;
    }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved reflectively and cached.
    private static void decryptString(int seed, String encoded, Object[] out) {
        try {
            // A null input passes through as a null array instead of calling toCharArray.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            StringDecoder decoder = new StringDecoder();
            char[] decoded = StringDecoder.expand(PinVerifier.cipherKey ^ 0x7506d8232cb58a1fL, chars, seed);
            decoder.position = 4;
            while (decoder.position < decoded.length) {
                decoder.offset = decoder.position - 4;
                int position = decoder.position;
                // Each character is XORed with one of the four prefix characters, chosen
                // cyclically by position modulo 4.
                long mixed = decoded[decoder.position] ^ decoded[decoder.position % 4];
                long offset = decoder.offset;
                long key = PinVerifier.cipherKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // The resolved Method is cached under a fixed int key, so the class load and
                    // name build happen only on the first character ever decoded.
                    Object charMethod = ReflectionCache.methods.get(-810723239);
                    if (charMethod == null) {
                        // Drawable.resolveOpacity(0, 0) returns 0 and TextUtils.indexOf on an
                        // empty string returns -1, giving 642. Thread priorities run from -20 to
                        // 19, so priority + 20 shifted right by 6 is 0, leaving 42.
                        Class type = (Class) ReflectionCache.loadClass((char) (61485
                                - Drawable.resolveOpacity(0, 0)), TextUtils.indexOf("", '0') + 643,
                                42 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) (nameSeed - 3);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        charMethod = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, charMethod);
                    }
                    // The per-character method receives the mixed value, the offset and the key,
                    // and returns the replacement char.
                    decoded[position] = (Character) ((Method) charMethod).invoke(null, charArgs);

                    // The step method gets the same decoder twice and is expected to advance
                    // decoder.position; otherwise the loop would not end.
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = decoder;
                    stepArgs[0] = decoder;
                    Object stepMethod = ReflectionCache.methods.get(1714602318);
                    if (stepMethod == null) {
                        char classKey = (char) (KeyEvent.keyCodeFromString("") + 28962);
                        int classOffset = 587 - TextUtils.indexOf("", '0', 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 53);
                        byte first = (byte) (nameSeed - 3);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) -second, name);
                        stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets any checked Throwable escape without the method declaring it.
            throw rethrow(undeclared);
        }
    }

    @Rule(length = 6, scheme = CardScheme.MASTERCARD,
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void verifyPin(CardActionListener CardActionListener) {
        // The session id keys the card lookup, the bus events and the entry cleared afterwards.
        final String sessionId = CardActionListener.getSessionId();

        try {

            final SessionContext SessionContext = (SessionContext) getCard(sessionId);

            final byte[] CARD_PIN_INTERNAL = CardActionListener.getData();

            // The raw entered bytes are verified as a MOBILE_PIN against the default card-holder
            // record.
            boolean result = verifyCvm(SessionContext, CvmType.MOBILE_PIN,
                    CardHolderRecord.DEFAULT, CARD_PIN_INTERNAL, ApiPaths.PIN_EVENT);

            // When verification returns false, nothing is posted and the listener is neither
            // completed nor failed.
            if (result) {
                syncInBackground(sessionId, true);
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_EVENT, sessionId));
                CardActionListener.clearEntry(sessionId);

                CardActionListener.complete();
            }
        } catch (CardException e) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_EVENT, Failure.CARD_ERROR, new Object[]{sessionId}));
            CardActionListener.clearEntry(sessionId);

            CardActionListener.fail(Failure.CARD_ERROR);
        }
    }

    @Rule(length = 6, scheme = CardScheme.MASTERCARD,
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onVerified(SecureAuthRequest request) {
        cancel(request, true);
    }

    /**
     * z selects the event type: true gives SECURE_EVENT (from onVerified), false gives NONE_EVENT
     * (from onCvmFailed).
     */
    private void cancel(AuthRequest u, boolean z) {
        final ApiPaths eventType = z ? ApiPaths.SECURE_EVENT : ApiPaths.NONE_EVENT;
        final Object code;
        if (z) {
            int metaState = KeyEvent.normalizeMetaState(0);
            Object[] decoded = new Object[1];
            decryptString(metaState, "", decoded);
            code = decoded[0];
        } else {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The seed is the sign of the thread CPU time minus one, so it is -2, -1 or 0.
            int seed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            Object[] decoded = new Object[1];
            decryptString(seed, "", decoded);
            code = decoded[0];
        }
        ((String) code).intern();
        final String sessionId = u.getId();
        try {
            final Cipher cipher = getCipher(u);
            // Wallet-scoped policies encrypt through a holder obtained by hash dispatch, while
            // other policies encrypt per session through the policy factory; in both cases the
            // cipher comes from the request.
            final byte[] payload = CvmPolicy.isWalletScoped() ? ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).encryptFor(cipher) : ServiceLocator.getPolicyFactory().encryptFor(sessionId, cipher);
            final SessionContext card = (SessionContext) getCard(sessionId);
            // The encrypted payload is verified as a FINGERPRINT CVM under the event type chosen
            // above.
            final boolean verifyCvm = verifyCvm(card, CvmType.FINGERPRINT, CardHolderRecord.DEFAULT, payload, eventType);
            if (verifyCvm) {
                syncInBackground(sessionId, true);

                EventBus2.getInstance().post(new BusEvent3(eventType, sessionId));
                u.remove(sessionId);

                u.complete();
            }
        } catch (CardException | SnappydbException e) {
            EventBus2.getInstance().post(new BusEvent3(eventType, Failure.CARD_ERROR, new Object[]{sessionId}));
            u.remove(sessionId);

            u.fail(Failure.CARD_ERROR);
        } catch (MessageText e) {
            submitCardEvent(eventType, sessionId);
            EventBus2.getInstance().post(new BusEvent3(eventType, Failure.CIPHER_ERROR, new Object[]{sessionId}));
            u.remove(sessionId);

            u.fail(Failure.CIPHER_ERROR);
        } catch (SecurityException e) {
            submitCardEvent(eventType, sessionId);

            u.remove(sessionId);

            u.fail(Failure.SECURITY_ERROR);
        }
    }

    @Rule(length = 6, scheme = CardScheme.MASTERCARD,
            policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL, CvmPolicy.WALLET_PIN_INTERNAL})
    public void onCvmFailed(PinAuthRequest request) {
        cancel(request, false);

    }

    @Rule(length = 6, scheme = CardScheme.MASTERCARD)
    public void processPayment(CardStatusEvent event) {
        final String sessionId = event.getId();
        final PaymentCardRecord session = PaymentRecordStore.getSession();

        // The first branch runs when a stored payment session exists.
        if (!ByteUtils.hasNull(new Object[]{session})) {

            try {
                // In manual mode, secure-store code 5 is posted to the session's bus; otherwise an
                // empty request is posted through the request holder.
                if (getPaymentMode() == PaymentMode.MANUAL) {
                    EventBus2.getOrCreate(sessionId)
                            .post((AppEvent) AppEvent.dispatch(new Object[]{SecureStore.getInstance().getSecureStoreCode(5)}, -1999101227, 1999101227,
                                    (int) System.currentTimeMillis()));
                } else {
                    ServiceLocator.getRequestHolder().postRequest(null);
                }
                EventBus2.getInstance().post(new StringPair(sessionId, session.getStatus()));
                // The stored session is cleared only when every earlier step in the try block
                // succeeds; a SecurityException skips this step but the steps after the catch
                // still run.
                PaymentRecordStore.setSession((PaymentCardRecord) null);
            } catch (SecurityException ignored) {

            }

            EventBus2.getOrCreate(sessionId).post(new HintConfig(sessionId, false, ConnectMode.DEFAULT));

            EventBus2.getInstance().post(new BusEvent3(ApiPaths.STATUS_EVENT, sessionId));
            RequestFactory.create(AnalyticsEvent.PAYMENT, AnalyticsKey.DEFAULT)
                    .withSession(sessionId)
                    .send();
            closeSession(event.getSession());
        } else {
            // With no stored session, success is still reported when the registry is enabled and
            // ready and the fingerprint authenticator is available.
            if (ServiceLocator.getRegistryHolder().isEnabled() && ServiceLocator.getRegistryHolder().isReady()
                    && ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958, (int) System.currentTimeMillis())).isAvailable()) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.STATUS_EVENT, sessionId));
                CardStatus status = ServiceLocator.getCryptoHolder().getCardStatus(EventBus2.getOrCreate(sessionId).getCardData());
                RequestFactory.create(AnalyticsEvent.PAYMENT, AnalyticsKey.DEFAULT)
                        .withSession(sessionId)
                        .addValue(EventParam.SCHEME, WalletContext.getCurrentCard() != null ? WalletContext.getCurrentCard().getScheme() : CardScheme.NONE)
                        .withStatus(status)
                        .send();
                closeSession(event.getSession());
                return;
            }
            // Any other case reports PAYMENT_UNAVAILABLE and still closes the session.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.STATUS_EVENT, Failure.PAYMENT_UNAVAILABLE, new Object[]{sessionId}));
            RequestFactory.create(AnalyticsEvent.PAYMENT, AnalyticsKey.DEFAULT)
                    .addFailure(Failure.PAYMENT_UNAVAILABLE)
                    .withSession(sessionId)
                    .send();
            closeSession(event.getSession());
        }
    }

    // Builds the reflective method name from the name table into out[0]
    private static void decodeName(int length, short start, byte base, Object[] out) {
        // Each output byte is the previous byte plus the next table delta, starting from base * 2
        // + 118.
        int value = base * 2 + 118;
        int index = start + 4;
        int doubled = length * 2;
        byte[] table = nameTable;
        // The result holds 1 - 2 * length bytes, so length must be 0 or negative; length 0 gives
        // one byte, and the loop ends when pos reaches that last index.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (table == null) {
            pos = 0;
            // Without a table, the starting byte is taken from the index instead of the base.
            value = index + last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The hibyte-0 String constructor turns each byte into the char with the same low
                // eight bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            pos = next;
            value += delta;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 3;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged;
     * the declared return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
