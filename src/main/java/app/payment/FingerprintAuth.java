/*
 * Runs the card-verification (CVM) flows of a payment wallet: it checks a card holder by
 * fingerprint or mobile PIN, sends the resulting key bundle to a server, and turns fingerprint CVM
 * on or off for a card. Activation and deactivation first pass a ResultChain check. They then
 * store a per-card boolean flag in the receipt store, apply statuses through the payment plan, and
 * report every outcome as a BusEvent3 on EventBus2. Other components are fetched from
 * ServiceLocator on each call, and some display strings come from the static decryptString helper
 * at the end of the class.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.Event;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import com.cysafen.cbp.generic.common.model.ApiPaths;

public class FingerprintAuth {

    /**
     * Returns the one shared instance; the four arguments go to lookup, which ignores them.
     */
    public static FingerprintAuth getInstance() {
        return (FingerprintAuth) FingerprintAuth.lookup(
                new Object[0], 1703040265, -1703040265, (int) System.currentTimeMillis()
        );
    }

    /**
     * Created lazily by lookup on the first call and kept for the life of the process.
     */
    private static FingerprintAuth instance;

    /**
     * Builds the instance only when the field is still null, so each later call returns the same
     * object; none of the parameters affect the result.
     */
    public static Object lookup(Object[] args, int key, int check, int time) {
        if (instance == null) {
            instance = new FingerprintAuth();
        }
        return instance;
    }

    /**
     * Chooses the check from the keys of cvmParams: a FINGERPRINT key wins over MOBILE_PIN, and a
     * map with neither key fails with NO_CVM. Only the key's presence counts here, so an entry
     * mapped to null still selects the fingerprint branch.
     */
    public void authenticateWithCvm(RequestInfo cardRecord, String distantCardId,
                                    Map<String, Object> cvmParams, ResultCallback2 callback) {
        CvmType cvmType;
        if (!cvmParams.containsKey(CvmType.FINGERPRINT.name())) {
            if (!cvmParams.containsKey(CvmType.MOBILE_PIN.name())) {
                callback.onFailure(Failure.NO_CVM);
            } else
                authenticatePin(cvmParams, cardRecord, distantCardId, callback);
        } else {
            cvmType = CvmType.FINGERPRINT;
            Object primitiveCvmParams = cvmParams.get(cvmType.name());
            // A BiometricInfo value means the user must pass a fingerprint prompt before the
            // bundle is sent; any other value, null included, skips the prompt.
            if (primitiveCvmParams instanceof BiometricInfo) {
                BiometricInfo fingerprintInfo = (BiometricInfo) primitiveCvmParams;
                try {
                    FingerprintAuthenticator authenticator = (FingerprintAuthenticator) ServiceLocator.dispatchByHash(
                            new Object[0], -1093951, 1093958, (int) System.currentTimeMillis());
                    // The key bundle is resolved and sent only from onSuccess, so nothing reaches
                    // the server unless the fingerprint check completes; the Cipher itself is not
                    // used.
                    authenticator.authenticate(CardHolderRecord.HOLDER, new CipherListener() {

                        @Override
                        public void onSuccess(Cipher cipher) {
                            sendKeyBundle(cardRecord, distantCardId,
                                    ServiceLocator.getKeyBundleResolver().resolve(distantCardId, cvmParams), callback);
                        }

                        @Override
                        public void onFailure(Failure failure) {
                            // Failures from the authenticator go to the caller only when a
                            // callback was given.
                            if (callback != null) {
                                callback.onFailure(failure);
                            }
                        }
                    }, false, fingerprintInfo);
                } catch (DecodeException3 | InvalidKeyException e) {
                    // A key or decoding problem while starting the prompt ends the request with
                    // SECURITY_ERROR, and no bundle is sent.
                    callback.onFailure(Failure.SECURITY_ERROR);
                }
            } else {
                // Reached by verifyCvm, which stores null under FINGERPRINT, so that path sends
                // the bundle at once.
                sendKeyBundle(cardRecord, distantCardId,
                        ServiceLocator.getKeyBundleResolver().resolve(distantCardId, cvmParams), callback);
            }
        }
    }

    /**
     * Resolve user CVM
     */
    private void authenticatePin(Map<String, Object> cvmParams, RequestInfo cardRecord, String distantCardId, ResultCallback2 callback) {
        // Resolves and sends first and wipes the PIN bytes only afterwards, because the resolver
        // reads the PIN out of cvmParams; wiping earlier would leave it nothing to read.
        if (cvmParams.containsKey(CvmType.MOBILE_PIN.name())) {
            sendKeyBundle(cardRecord, distantCardId, ServiceLocator.getKeyBundleResolver().resolve(distantCardId, cvmParams), callback);
            
            Object pinParam = cvmParams.get(CvmType.MOBILE_PIN.name());
            if (pinParam instanceof byte[]) {
                byte[] pin = (byte[]) pinParam;
                // Zeroes the caller's array in place, so the map no longer holds a usable PIN once
                // this returns.
                ByteUtils.clear(pin);
            }

        }
    }

    /**
     * Sends the non-null values of the key bundle with the card request,
     * then clears the bundle.
     */
    void sendKeyBundle(RequestInfo cardRecord, String distantCardId, KeyBundle keyBundle, ResultCallback2 callback) {
        // Builds and sends one server request: it drops the stored item for the card, reads the
        // session token, adds one device profile for each non-null key in the bundle, regenerates
        // keys, then sends the JSON body. A null bundle ends with MISSING_KEY_BUNDLE before
        // anything is changed.
        try {
            if (keyBundle == null) {
                callback.onFailure(Failure.MISSING_KEY_BUNDLE);
                return;
            }

            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).removeItem(distantCardId);

            // The same token goes into the JSON body and is also handed to sendRequest.
            final String token = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            // Holds zero to three entries; for example, a bundle with only an issuer and a public
            // key gives two PRIMARY profiles, one DEFAULT and one ALTERNATE.
            final List<DeviceProfile2> profiles = new ArrayList<>();

            if (keyBundle.getIssuer() != null)
                profiles.add(new DeviceProfile2(HardwareKind.PRIMARY, SoftwareKind.DEFAULT, keyBundle.getIssuer()));

            if (keyBundle.getSubject() != null)
                profiles.add(new DeviceProfile2(HardwareKind.SECONDARY, SoftwareKind.DEFAULT, keyBundle.getSubject())
                );

            if (keyBundle.getPublicKey() != null)
                profiles.add(new DeviceProfile2(HardwareKind.PRIMARY, SoftwareKind.ALTERNATE, keyBundle.getPublicKey()));

            ((KeySession) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165,
                    (int) System.currentTimeMillis())).regenerateKeys();

            // The card's primary and secondary values, the token and the profiles make up the
            // body, which is turned into JSON before sending.
            WalletItemList requestItem = new WalletItemList(cardRecord.getPrimary(), cardRecord.getSecondary(), token, profiles);
            JSONObject content = requestItem.toJson();
            ((PaymentApi.Calls.Factory) PaymentApi.Calls.lookup(new Object[0], 1076371030, -1076371030,
                    (int) System.currentTimeMillis()))
                    .createCallTask().sendRequest(token, cardRecord, callback, content);

            /**
             * wipe off any credential after request has been sent
             */
            keyBundle.clear();
        } catch (RequestException requestException) {
            // These failures skip keyBundle.clear below, since it runs only after sendRequest
            // returns normally.
            callback.onFailure(Failure.INTERNAL_ERROR);
        } catch (JSONException e) {
            callback.onFailure(Failure.JSON_ERROR);
        }
    }


    /**
     * Uses the device id as the distant card id. The map gets a FINGERPRINT entry only when the
     * stored flag is true, so a set flag leads to a direct send and an unset flag gives NO_CVM.
     */
    public void verifyCvm(final RequestInfo cardRecord, final ResultCallback2 callback) {
        String deviceId;
        Map<String, Object> cvmParams;
        try {
            deviceId = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getDeviceId();
            cvmParams = new HashMap<>();
            ReceiptStore receiptStore = ServiceLocator.getReceiptStore();
            Object[] decoded = new Object[1];
            // The flag's storage key is produced at run time by decryptString.
            decryptString(Color.blue(0) + 40169, "", decoded);
            if (receiptStore.getBooleanOrFalse(((String) decoded[0]).intern()))
                cvmParams.put(CvmType.FINGERPRINT.name(), null);
            authenticateWithCvm(cardRecord, deviceId, cvmParams, callback);
        } catch (StoreException e) {
            callback.onFailure(Failure.INTERNAL_ERROR);
        }
    }

    /**
     * Posts an ACTIVATE_CVM event without a Failure; startCvm uses it for every CVM type other
     * than the two fingerprint types.
     */
    private void sendDefaultFailure() {
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM));
    }

    /**
     * Start CVM challenge based on CVM type
     */
    public void startCvm(CvmType cvmType, final String cardId, boolean verifyBeforeResolving, BiometricInfo biometricInfo, CipherListener listener) {
        // Every flow first runs the shared result helper and a failure report for this card; the
        // chain's outcome decides whether activation may start.
        ResultChain chain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        chain.with(ResultHelper.getSharedInstance()).
                with((FailureReport) FailureReport.dispatch(new Object[]{cardId}, -390603275, 390603275, (int) System.currentTimeMillis()));

        boolean success;
        switch (cvmType) {
            case FINGERPRINT_FALLBACK_MOBILE_PIN:
            case FINGERPRINT: {
                Object[] noArgs = new Object[0];
                int time = (int) System.currentTimeMillis();
                // The extra link depends on the flag: ResultSource when the fingerprint must be
                // checked before the key is resolved, FailureHolder otherwise.
                chain.with(verifyBeforeResolving
                        ? (ResultSource) ResultSource.lookup(noArgs, 1266219867, -1266219867, time)
                        : (FailureHolder) FailureHolder.lookup(noArgs, 1965725836, -1965725836, time));
                // Read after the extra link is added, so that link's outcome counts as well.
                success = chain.isSuccess();
                if (success) {
                    AnalyticsEvent.create(AnalyticsAction.CVM_ACTIVATION, AnalyticsStage.STARTED)
                            .with(AnalyticsField.CVM_TYPE, cvmType.name()).build();
                    authenticateFingerprint(cardId, listener, verifyBeforeResolving, biometricInfo);
                }
                break;
            }

            default:
                success = chain.isSuccess();
                if (success) {
                    AnalyticsEvent.create(AnalyticsAction.CVM_ACTIVATION, AnalyticsStage.STARTED)
                            .with(AnalyticsField.CVM_TYPE, cvmType.name()).build();
                    sendDefaultFailure();
                }
                break;
        }

        // A failed chain posts the chain's own Failure on ACTIVATE_CVM and nothing else runs; on
        // success the outcome comes later from the listener or from the event posted by
        // sendDefaultFailure.
        if (!success) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM, (Failure) chain.getFailure()));
        }
    }

    /**
     * Request fingerprint authentication
     */
    private void authenticateFingerprint(final String cardId, CipherListener cipherListener, boolean verifyBeforeResolving, BiometricInfo biometricInfo) {
        // Three gates come in order: a card already flagged active gives CVM_ALREADY_ACTIVE, then
        // a certificate without alternative-CVM approval gives CVM_NOT_SUPPORTED, and only then is
        // the prompt started.
        try {
            EligibilityState state = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getCertificate();
            if (ServiceLocator.getReceiptStore().getBooleanOrFalse(cardId)) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM, Failure.CVM_ALREADY_ACTIVE));
                return;
            }
            if (!state.isAlternativeCvmApproved()) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM, Failure.CVM_NOT_SUPPORTED));
                return;
            }

            // Without verifyBeforeResolving the plain verifier is used and the BiometricInfo is
            // not passed on.
            if (!verifyBeforeResolving) {
                ServiceLocator.getFingerprintVerifier().verify(CardHolderRecord.HOLDER, cipherListener, false);
            } else {
                FingerprintAuthenticator fingerprintAuthenticator = (FingerprintAuthenticator) ServiceLocator.dispatchByHash(
                        new Object[0], -1093951, 1093958, (int) System.currentTimeMillis());
                fingerprintAuthenticator.authenticate(CardHolderRecord.HOLDER, cipherListener, false, biometricInfo);
            }

        } catch (StorageException e) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM, Failure.INTERNAL_ERROR));
        } catch (DecodeException3 | InvalidKeyException e) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ACTIVATE_CVM, Failure.SECURITY_ERROR));
        }
    }

    /**
     * Finishes the CVM activation of the given card.
     */
    public void removeCvmState(String cardId) {
        try {
            // Asks the payment plan whether ACTIVATE_CVM may end for this card; if not, an
            // UNAUTHORIZED_OPERATION failure is logged, posted, and nothing is stored.
            if (!ServiceLocator.getPaymentPlan().isEventAllowed(ApiPaths.ACTIVATE_CVM,
                    Event.ACTIVATE_CVM_TERMINATED, cardId)) {
                Object[] decoded = new Object[1];
                decryptString(27809 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", decoded);
                Failure failure = new Failure
                        (Failure.Type.UNAUTHORIZED_OPERATION, ((String) decoded[0]).intern());
                AnalyticsEvent.create(AnalyticsAction.CVM_ACTIVATION, AnalyticsStage.FINISHED).withFailure(failure)
                        .withPath(ApiPaths.ACTIVATE_CVM)
                        .with(AnalyticsField.CVM_TYPE, CvmType.FINGERPRINT.name()).build();

                EventDispatcher dispatcher = EventBus2.getInstance();
                ApiPaths path = ApiPaths.ACTIVATE_CVM;
                dispatcher.post(new BusEvent3(path, failure));
                return;
            }
            // When the key store is not initialized, the stored public key is saved first; a
            // failed save throws CardException2 before the card flag is set.
            if (!ServiceLocator.getKeyStoreHolder().isInitialized()) {
                verifyStoredPin();
            }
            // The flag is written before applyCvmStatus, so a database error in that call is
            // posted as DATABASE_ERROR while the flag stays true.
            ServiceLocator.getReceiptStore().putBooleanQuiet(cardId, true);
            applyCvmStatus(ApiPaths.ACTIVATE_CVM, cardId);
            EventDispatcher dispatcher = EventBus2.getInstance();
            ApiPaths path = ApiPaths.ACTIVATE_CVM;
            dispatcher.post(new BusEvent3(path));
            ServiceLocator.getPaymentPlan().applyStatus(ApiPaths.ACTIVATE_CVM);

        } catch (SnappydbException except) {
            // A database error posts DATABASE_ERROR on ACTIVATE_CVM; unlike deactivation, no
            // analytics event is built here.
            EventDispatcher dispatcher = EventBus2.getInstance();
            ApiPaths path = ApiPaths.ACTIVATE_CVM;
            Failure databaseError = Failure.DATABASE_ERROR;
            dispatcher.post(new BusEvent3(path, databaseError));
        } catch (CardException2 dataAccessException) {
            EventDispatcher dispatcher = EventBus2.getInstance();
            ApiPaths path = ApiPaths.ACTIVATE_CVM;
            Failure securityError = Failure.SECURITY_ERROR;
            dispatcher.post(new BusEvent3(path, securityError));
        }
    }

    /**
     * Starts the CVM deactivation of the given card.
     */
    public void notifyCvmStatus(CvmType cvmType, String cardId) {
        boolean cancellable;
        // Runs the same two base checks as startCvm, but for fingerprint types no extra link is
        // added.
        ResultChain chain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        chain.with(ResultHelper.getSharedInstance()).
                with((FailureReport) FailureReport.dispatch(new Object[]{cardId}, -390603275, 390603275, (int) System.currentTimeMillis()));

        switch (cvmType) {
            case FINGERPRINT_FALLBACK_MOBILE_PIN:
            case FINGERPRINT:
                cancellable = chain.isSuccess();
                if (cancellable)
                    deactivateCvm(cardId);
                break;

            default:
                // Set true so the chain-failure post below is skipped: other CVM types get only
                // the CVM_NOT_SUPPORTED event.
                cancellable = true;
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.DEACTIVATE_CVM, Failure.CVM_NOT_SUPPORTED));
                break;
        }

        // Only a failed chain for a fingerprint type reaches this post.
        if (!cancellable)
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.DEACTIVATE_CVM, (Failure) chain.getFailure()));

    }

    /**
     * Deactivates the CVM of the given card when it is active.
     */
    private void deactivateCvm(final String cardId) {
        try {
            // A card whose flag is not set cannot be deactivated; the call ends with
            // CVM_NOT_ACTIVE.
            if (!ServiceLocator.getReceiptStore().getBooleanOrFalse(cardId)) {
                AnalyticsEvent.create(AnalyticsAction.CVM_DEACTIVATION, AnalyticsStage.FINISHED)
                        .withFailure(Failure.CVM_NOT_ACTIVE).withPath(ApiPaths.DEACTIVATE_CVM)
                        .with(AnalyticsField.CVM_TYPE, CvmType.FINGERPRINT.name()).build();

                EventDispatcher dispatcher = EventBus2.getInstance();
                ApiPaths path = ApiPaths.DEACTIVATE_CVM;
                Failure notActive = Failure.CVM_NOT_ACTIVE;
                dispatcher.post(new BusEvent3(path, notActive));
                return;
            }
            if (ServiceLocator.getPaymentPlan().isEventAllowed(ApiPaths.DEACTIVATE_CVM,
                    Event.DEACTIVATE_CVM_TERMINATED, cardId)) {
                // Clears the flag before the statuses are applied, the reverse of the step in
                // removeCvmState.
                ServiceLocator.getReceiptStore().putBooleanQuiet(cardId, false);
                applyCvmStatus(ApiPaths.ACTIVATE_CVM, cardId);
                EventDispatcher dispatcher = EventBus2.getInstance();
                ApiPaths path = ApiPaths.DEACTIVATE_CVM;
                dispatcher.post(new BusEvent3(path));
                ServiceLocator.getPaymentPlan().applyStatus(ApiPaths.DEACTIVATE_CVM);
                AnalyticsEvent.create(AnalyticsAction.CVM_DEACTIVATION, AnalyticsStage.FINISHED)
                        .withPath(ApiPaths.DEACTIVATE_CVM)
                        .with(AnalyticsField.CVM_TYPE, CvmType.FINGERPRINT.name()).build();

            } else {
                Object[] decoded = new Object[1];
                decryptString(Color.red(0) + 27809, "", decoded);
                Failure failure = new Failure
                        (Failure.Type.UNAUTHORIZED_OPERATION, ((String) decoded[0]).intern());
                AnalyticsEvent.create(AnalyticsAction.CVM_DEACTIVATION, AnalyticsStage.FINISHED)
                        .withFailure(failure).withPath(ApiPaths.DEACTIVATE_CVM)
                        .with(AnalyticsField.CVM_TYPE, CvmType.FINGERPRINT.name()).build();

                EventDispatcher dispatcher = EventBus2.getInstance();
                ApiPaths path = ApiPaths.DEACTIVATE_CVM;
                dispatcher.post(new BusEvent3(path, failure));
            }

        } catch (SnappydbException e) {
            AnalyticsEvent.create(AnalyticsAction.CVM_DEACTIVATION, AnalyticsStage.FINISHED)
                    .withFailure(Failure.DATABASE_ERROR).withPath(ApiPaths.DEACTIVATE_CVM)
                    .with(AnalyticsField.CVM_TYPE, CvmType.FINGERPRINT.name()).build();

            EventDispatcher dispatcher = EventBus2.getInstance();
            ApiPaths path = ApiPaths.DEACTIVATE_CVM;
            Failure databaseError = Failure.DATABASE_ERROR;
            dispatcher.post(new BusEvent3(path, databaseError));
        }
    }

    /**
     * Applies the CVM status change to the matching cards, depending on the wallet policy.
     */
    private void applyCvmStatus(ApiPaths minGroup, String cardId) throws SnappydbException {
        // Starts empty so that a MappingException during loading leaves an empty list instead of
        // failing the call.
        List<String> encodedCardIdGroup = new ArrayList<>();
        try {
            encodedCardIdGroup = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).loadList();
        } catch (MappingException e) {
            // keeps the empty list
        }
        // Only the primary and secondary policies act; under any other policy no status is
        // applied.
        if (CvmPolicy.isPrimaryPolicy()) {
            EventDispatcher dispatcher = EventBus2.getInstance();
            StatusRecord record = new StatusRecord();
            MpaStatus mpaStatus = (MpaStatus) dispatcher.query(record).castPayload(MpaStatus.class, new MpaStatus[]{});

            // A wallet registered without CVM gets a wallet-wide status, whatever the card list
            // holds.
            if (mpaStatus.equals(MpaStatus.REGISTERED_WO_CVM)) {
                ServiceLocator.getPaymentPlan().applyWalletStatus(minGroup, cardId);
            } else if (!encodedCardIdGroup.isEmpty() && minGroup == ApiPaths.ACTIVATE_CVM) {
                for (String scannedCardId : encodedCardIdGroup)
                    ServiceLocator.getPaymentPlan().applyStatusTo(minGroup, scannedCardId);
            } else {
                ServiceLocator.getPaymentPlan().applyStatusTo(minGroup, cardId);
            }
            EventBus2.getInstance().post(new PinEvent());
        } else if (CvmPolicy.isSecondaryPolicy()) {
            try {
                // Applies the status to each stored id whose policy points back to cardId. For
                // example, if ids A and B map to cards X and cardId, only B is updated and one
                // PinEvent for B is posted.
                Iterator<String> cardIdIterator = encodedCardIdGroup.iterator();
                while (cardIdIterator.hasNext()) {
                    String scannedCardId = cardIdIterator.next();
                    if (ServiceLocator.getPolicyFactory().getPolicy(scannedCardId).getCardId().equals(cardId)) {
                        ServiceLocator.getPaymentPlan().applyStatusTo(minGroup, scannedCardId);
                        EventBus2.getInstance().post(new PinEvent(scannedCardId));
                    }
                }
            } catch (PolicyException e) {
                // stops at the first card whose policy cannot be read
            }
        }
    }

    /**
     * Does nothing when the key store has no key. Otherwise it saves the public key found under
     * the generated alias and throws CardException2 when saveRecord reports false.
     */
    protected void verifyStoredPin() throws CardException2 {
        if (ServiceLocator.getKeyStoreHolder().hasKey()) {
            KeyStoreHolder keyStoreHolder = ServiceLocator.getKeyStoreHolder();
            Object[] decoded = new Object[1];
            decryptString(46471 - KeyEvent.getDeadChar(0, 0), "", decoded);
            byte[] encoded = keyStoreHolder.getPublicKey(((String) decoded[0]).intern());

            if (((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).saveRecord(encoded))
                return;
            throw new CardException2();
        }
    }

    // region - String decryption methods

    private static byte[] stringData = null;
    private static int stringKey = 0;
    /**
     * XORed with a fixed constant into every value produced in the first decoding loop; it is set
     * in the static block before any instance method can run.
     */
    private static long decodeMask;

    /**
     * Decodes an obfuscated string through reflectively resolved helper methods.
     */
    private static void decryptString(int seed, String encoded, Object[] out) {
        // Decodes in two passes over the input characters. The first pass turns each character
        // into a long through a method found by reflection, then XORs it with a mask. The second
        // pass narrows each long to a char. Neither loop moves state.index itself; the cached
        // advance method does that, and the loops depend on it.
        try {
            char[] charArgList = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = charArgList.length;
            long[] longArgList = new long[length];
            try {
                state.index = 0;
                while (state.index < charArgList.length) {
                    int position = state.index;
                    Object[] transformArgs = new Object[]{(int) charArgList[state.index], state, state};
                    // Looked up once and kept in ReflectCache.methodCache under a fixed int key,
                    // so later characters and later calls reuse the Method.
                    Object transform = ReflectCache.methodCache.get(1763821671);
                    if (transform == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectCache.loadClass(
                                (char) (28634 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                Gravity.getAbsoluteGravity(0, 0) + 992,
                                10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        Object[] names = new Object[1];
                        decodeChunk((byte) 1, (byte) 0, (byte) 0, names);
                        transform = type.getMethod((String) names[0], int.class, Object.class, Object.class);
                        ReflectCache.methodCache.put(1763821671, transform);
                    }
                    long value = (Long) ((Method) transform).invoke(null, transformArgs);
                    // The value is stored by the position captured before the advance call, so a
                    // changed state.index cannot send it to another slot.
                    longArgList[position] = value ^ (decodeMask ^ 0x802df9bbdb2d89deL);

                    Object advance = ReflectCache.methodCache.get(1716898901);
                    if (advance == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> type = (Class<?>) ReflectCache.loadClass(
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                1497 - Gravity.getAbsoluteGravity(0, 0),
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                        Object[] names = new Object[1];
                        decodeChunk((byte) 0, (byte) 0, (byte) 0, names);
                        advance = type.getMethod((String) names[0], Object.class, Object.class);
                        ReflectCache.methodCache.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }

                char[] chars = new char[length];
                state.index = 0;
                while (state.index < charArgList.length) {
                    // The cast keeps only the low 16 bits of each long.
                    chars[state.index] = (char) (int) longArgList[state.index];

                    Object advance = ReflectCache.methodCache.get(1716898901);
                    if (advance == null) {
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectCache.loadClass(
                                (char) View.MeasureSpec.getSize(0),
                                (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1496,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10);
                        Object[] names = new Object[1];
                        decodeChunk((byte) 0, (byte) 0, (byte) 0, names);
                        advance = type.getMethod((String) names[0], Object.class, Object.class);
                        ReflectCache.methodCache.put(1716898901, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                // Only a completed second pass writes the result; any exception leaves out[0]
                // unchanged.
                out[0] = new String(chars);
            } catch (Throwable e) {
                // Reflective calls wrap errors in an exception whose cause is the real error, so
                // the cause is thrown when there is one, otherwise the caught error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes: it writes the current key, then subtracts the next
     * byte of stringData from the key for each following slot. The shift lowers the starting key
     * by 5 per step, and offset picks the start position in steps of four.
     */
    private static void decodeChunk(int shift, short offset, byte count, Object[] out) {
        int position = offset * 4 + 4;
        byte[] data = stringData;
        int key = 122 - shift * 5;
        int length = count * 2;
        byte[] buffer = new byte[length + 1];
        int i = 0;
        // When stringData is null, the key comes from the start position and the length, and
        // reading begins one byte later.
        if (data == null) {
            key = position + -length;
            position++;
        }
        // Stops right after writing slot length, so only length bytes of data are read; when count
        // is zero the buffer holds just the starting key.
        for (; ; ) {
            buffer[i] = (byte) key;
            if (i == length) break;
            i += 1;
            key += -data[position];
            position++;
        }
        out[0] = new String(buffer, 0);
    }

    /**
     * Called from the static block so both fields are set before decodeChunk can read them.
     */
    static void initStringData() {
        stringData = new byte[]{};
        stringKey = 114;
    }

    /**
     * The unchecked cast lets a checked exception leave methods that do not declare it. Returning
     * RuntimeException lets callers write throw sneakyThrow(...), so the compiler sees the branch
     * end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads.
        initStringData();
        decodeMask = -8469159392036616651L;
    }

    // endregion

}
