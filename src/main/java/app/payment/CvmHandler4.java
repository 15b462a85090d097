/*
 * Handles cardholder verification commands delivered to @Subscribe handlers: fingerprint or PIN
 * start, mobile PIN check, PIN change, card PIN requests, error reports and resumption with a
 * stored Cipher. Handlers check CvmPolicy.isAvailable() where needed and delegate the check itself
 * to objects from ServiceLocator. Each outcome is reported both as an EventBus2 event (BusEvent3
 * with a Failure, or CvmResultEvent on success) and as a RequestFactory analytics request.
 * startCvm and cancelCvm both reach runCvm through startFingerprint; its listener caches each
 * successful Cipher in cipherCache under a generated id that resumeCvm later looks up. Fixed
 * strings come from decrypt, which reads static tables set up in the static initializer.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

@Tracked
public class CvmHandler4 {

    // Ciphers handed out by the biometric prompt, keyed by cipher id.
    final Map<String, Cipher> cipherCache = new HashMap<>();

    private void startFingerprint(
            AuthRequest authRequest, boolean biometricOn, BiometricInfo biometricInfo) {
        // callState becomes (callCounter + 117) mod 128, for example 117 when callCounter is 0.
        // The else branch adds 121 more to the local copy before taking mod 128 again.
        int counter = callCounter;
        int step = counter + 117;
        callState = step % 128;
        Object decoded;
        // Only biometricOn decides which argument set goes to decrypt. Each argument is built from
        // a platform call on an empty string or a zero, so none of them depends on the request.
        if (!biometricOn) {
            // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so lengthSeed
            // is -12 - (-1) = -11.
            int lengthSeed = -12 - TextUtils.lastIndexOf("", '0');
            short adjust = (short) KeyEvent.keyCodeFromString("");
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = -352593972 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int charSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1851586610;
            byte mask = (byte) (-1 - android.os.Process.getGidForName(""));
            Object[] out = new Object[1];
            decrypt(lengthSeed, adjust, offset, charSeed, mask, out);
            decoded = out[0];
        } else {
            counter += 121;
            callState = counter % 128;
            int lengthSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 5;
            short adjust = (short) TextUtils.getTrimmedLength("");
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) - 352593996;
            int charSeed = Color.alpha(0) - 1851586609;
            byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
            Object[] out = new Object[1];
            decrypt(lengthSeed, adjust, offset, charSeed, mask, out);
            decoded = out[0];
        }
        ((String) decoded).intern();

        // The analytics value stays FINGERPRINT in every branch below, including the case where
        // biometricOn is false and runCvm uses the PIN authenticator.
        CvmType cvmType = CvmType.FINGERPRINT;

        // Boolean.TRUE.equals treats a null result from isAvailable() the same as false, so an
        // unknown policy state takes the DENIED branch.
        if (Boolean.TRUE.equals(CvmPolicy.isAvailable())) {
            Failure failure;
            // Success is not reported here but by the listener that runCvm hands to the
            // authenticator. This block only turns the two declared exceptions into failures.
            try {
                runCvm(
                        cvmType,
                        authRequest.getParams(),
                        biometricOn,
                        biometricInfo);

            } catch (DecodeException3 e) {
                // DecodeException3 maps to CVM_NOT_AVAILABLE and InvalidKeyException to
                // INVALID_KEY_EXCEPTION. Both carry e.toString() as detail and are posted on
                // CVM_RESULT, the same path a successful result uses.
                failure = new Failure(Failure.Type.CVM_NOT_AVAILABLE, e.toString());
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, failure));
                RequestFactory.createRequestBuilder(AnalyticsEvent.CVM, AnalyticsKey.BIOMETRIC)
                        .addFailure(failure)
                        .addValue(Key2.CVM_TYPE, cvmType.name())
                        .sendRequest();

            } catch (InvalidKeyException e) {
                failure = new Failure(Failure.Type.INVALID_KEY_EXCEPTION, e.toString());
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, failure));
                RequestFactory.createRequestBuilder(AnalyticsEvent.CVM, AnalyticsKey.BIOMETRIC)
                        .addFailure(failure)
                        .addValue(Key2.CVM_TYPE, cvmType.name())
                        .sendRequest();
            }

        } else {
            // Policy not available: reports Failure.DENIED without calling runCvm.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, Failure.DENIED));
            RequestFactory.createRequestBuilder(AnalyticsEvent.CVM, AnalyticsKey.BIOMETRIC)
                    .addFailure(Failure.DENIED)
                    .addValue(Key2.CVM_TYPE, cvmType.name())
                    .sendRequest();
        }
    }

    /**
     * Entry point for StartCvmCommand. It runs startFingerprint with biometricOn true and the
     * command's BiometricInfo, so runCvm asks the FingerprintAuthenticator. The counter lines
     * before and after the call only update the shared static counters.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void startCvm(StartCvmCommand param) {
        int step = callState + 43;
        callCounter = step % 128;
        startFingerprint(param, true, param.getBiometricInfo());
        int next = callState + 95;
        callCounter = next % 128;
    }

    /**
     * Runs the same flow as startCvm but with biometricOn false and no BiometricInfo, which makes
     * runCvm use the PIN authenticator. Nothing in this method stops a verification already in
     * progress.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void cancelCvm(CancelCvmCommand param) {
        int step = callCounter + 101;
        callState = step % 128;
        startFingerprint(param, false, null);
    }

    /**
     * Builds one CipherListener and passes it to the PIN authenticator when biometricOn is false,
     * or to the FingerprintAuthenticator otherwise. The listener captures cvmType and params and
     * uses them when it fires. The declared checked exceptions propagate to startFingerprint,
     * which reports them.
     */
    private void runCvm(
            CvmType cvmType,
            Map<String, String> params,
            boolean biometricOn,
            BiometricInfo biometricInfo) throws DecodeException3, InvalidKeyException {

        CipherListener cipherListener =
                new CipherListener() {
                    // Per-listener counters, separate from the static callState and callCounter.
                    private int listenerState = 1;
                    private int listenerCounter;

                    @Override
                    public void onCipher(Cipher cipher) {
                        // Marks the CVM_RESULT session step complete and stores the CVM type with
                        // no key bytes before the result is announced. Subscribers to the event
                        // therefore see the session already updated.
                        ServiceLocator.getCvmSession().complete(ApiPaths.CVM_RESULT);
                        ServiceLocator.getCvmSession().setCvmData(cvmType, null, null);
                        // Map.of builds an immutable map and rejects null values, so a null id
                        // from KeyRegistry.resolve throws NullPointerException before the cipher
                        // is cached.
                        Map<String, String> cvmResultMap = Map.of(
                                ParamKey.CIPHER_ID.getKey(),
                                (String) KeyRegistry.resolve(new Object[0], -1384905643, 1384905644,
                                        (int) System.currentTimeMillis()));

                        // The id is read back from the map, so the cache key is exactly the id
                        // sent in the event below. Caching happens before posting, so the cipher
                        // is already present when a resumeCvm with that id follows.
                        cipherCache.put(cvmResultMap.get(ParamKey.CIPHER_ID.getKey()), cipher);

                        // On success the event carries the original request params plus the map
                        // holding the cipher id. Analytics here uses emitAuthResult instead of
                        // sendRequest.
                        EventBus2.getInstance()
                                .post(
                                        new CvmResultEvent(
                                                EventKind.CVM_VERIFIED, ServiceLocator.getCvmSession(), params, cvmResultMap));
                        RequestFactory.createRequestBuilder(
                                        AnalyticsEvent.CVM, AnalyticsKey.BIOMETRIC)
                                .addTag(AnalyticsLabel.SUCCESS.name())
                                .addValue(Key2.CVM_TYPE, cvmType.name())
                                .emitAuthResult();
                        int tick = listenerState + 121;
                        listenerCounter = tick % 128;
                        if (tick % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        // Failures are posted on CVM_RESULT like the exceptions in
                        // startFingerprint. Analytics labels them MOBILE_PIN whichever
                        // authenticator called back.
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, failure));
                        RequestFactory.createRequestBuilder(
                                        AnalyticsEvent.CVM, AnalyticsKey.BIOMETRIC)
                                .addFailure(failure)
                                .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                                .sendRequest();
                        int tick = listenerState + 52;
                        // ~tick + (tick << 1) equals tick - 1, so listenerCounter becomes
                        // (listenerState + 51) mod 128; with listenerState 1 that is 52.
                        int next = ~tick + (tick << 1);
                        listenerCounter = next % 128;
                    }
                };

        // biometricOn false selects the PIN authenticator with CardHolderRecord.DEFAULT and the
        // shared listener. BiometricInfo is not passed on this path.
        if (!biometricOn) {
            ServiceLocator.getPinAuthenticator().authenticate(CardHolderRecord.DEFAULT, cipherListener, true);
        } else {
            // On the fingerprint path the authenticator comes from ServiceLocator.dispatchByHash
            // and is cast to FingerprintAuthenticator; a different returned type throws
            // ClassCastException. Both counter updates use callState + 87, so they write the same
            // value unless callState changes during the call.
            int step = callState + 87;
            callCounter = step % 128;
            ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                    (int) System.currentTimeMillis()))
                    .authenticate(CardHolderRecord.DEFAULT, cipherListener, true, biometricInfo);
            int next = callState + 87;
            callCounter = next % 128;
        }
    }

    // State of the string decoder and of the call counters.
    private static short[] encryptedShorts;
    /**
     * stringCounter and stringState are read and written only by decrypt.
     */
    private static int stringCounter = 0;
    private static int stringState = 1;
    private static byte[] nameBytes = null;
    /**
     * callCounter and callState are static, so every instance and every handler updates the same
     * pair. Each update stores a non-negative sum mod 128, which keeps both values in 0..127.
     */
    private static int callCounter = 0;
    private static int nameSeed = 0;
    private static int callState = 1;
    /**
     * offsetKey, shiftKey and charKey are passed unchanged to the reflective helpers in decrypt or
     * mixed into its index and character arithmetic.
     */
    private static int offsetKey = -1318252437;
    private static int shiftKey = -1536608234;
    private static int charKey = -902446936;
    /**
     * Starts as an empty, non-null array, so the bytes != null checks in decrypt choose the
     * byte-table branches. The alternative is encryptedShorts, which nothing in this class
     * assigns.
     */
    private static byte[] encryptedBytes = new byte[] {};

    static {
        // Runs once when the class initializes, so nameBytes and nameSeed are set before any
        // handler can reach decrypt or decodeName.
        initNameTable();

    }

    /**
     * Checks a mobile PIN given as key bytes. A BAD_MOBILE_PIN_FORMAT failure is prepared first
     * and is what gets reported when the bytes are null. Non-null bytes go through a ResultChain:
     * on success the session is completed and CVM_VERIFIED posted, otherwise the chain's own
     * failure replaces the prepared one.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void verifyMobilePin(WalletCvmKey param) {
        int step = callState + 75;
        callCounter = step % 128;

        // Read once for the null check and the chain. setCvmData below calls getKeyBytes() again,
        // so both reads must return the same bytes for the stored data to match what was
        // validated.
        byte[] keyBytes = param.getKeyBytes();

        Failure failure;
        CvmType cvmType = CvmType.MOBILE_PIN;
        if (Boolean.TRUE.equals(CvmPolicy.isAvailable())) {
            int lengthSeed = (ViewConfiguration.getTapTimeout() >> 16) - 6;
            short adjust = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int offset = -352594019 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int charSeed = -1851586610 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            byte mask = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] out = new Object[1];
            decrypt(lengthSeed, adjust, offset, charSeed, mask, out);
            failure = new Failure(Failure.Type.BAD_MOBILE_PIN_FORMAT, ((String) out[0]).intern());

            if (keyBytes != null) {
                // The ResultChain comes from ServiceLocator.dispatchByHash. The single
                // ValidatedCommand wrapping the key bytes decides validity.
                ResultChain chain =
                        (ResultChain) ServiceLocator.dispatchByHash(new Object[] {}, 8015924, -8015912, (int) System.currentTimeMillis());
                ValidatedCommand command = new ValidatedCommand(keyBytes);
                chain.add(command);
                // Through Boolean.TRUE.equals, a null from isValid() counts as invalid.
                if (Boolean.TRUE.equals(chain.isValid())) {

                    // Success order: complete the CVM_RESULT step, store the MOBILE_PIN key bytes
                    // with no second value, then post the event and the analytics.
                    ServiceLocator.getCvmSession().complete(ApiPaths.CVM_RESULT);
                    ServiceLocator.getCvmSession()
                            .setCvmData(
                                    CvmType.MOBILE_PIN,
                                    param.getKeyBytes(),
                                    null);

                    EventBus2.getInstance()
                            .post(
                                    new CvmResultEvent(
                                            EventKind.CVM_VERIFIED,
                                            ServiceLocator.getCvmSession(),
                                            param.getParams()));

                    RequestFactory.createRequestBuilder(
                                    AnalyticsEvent.CVM, AnalyticsKey.MOBILE_PIN)
                            .addTag(AnalyticsLabel.SUCCESS.name())
                            .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                            .emitResult();
                    int next = callState + 43;
                    callCounter = next % 128;
                    // Returning here skips the failure report below, so exactly one outcome is
                    // sent per call.
                    return;
                }
                // Reached only when validation failed. The failure posted is the chain's, not the
                // prepared format failure.
                failure = (Failure) chain.getFailure();
            }
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, failure));
            RequestFactory.createRequestBuilder(
                            AnalyticsEvent.CVM, AnalyticsKey.MOBILE_PIN)
                    .addFailure(failure)
                    .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                    .sendRequest();

        } else {
            // Policy not available: reports DENIED without validating the key bytes.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CVM_RESULT, Failure.DENIED));
            RequestFactory.createRequestBuilder(
                            AnalyticsEvent.CVM, AnalyticsKey.MOBILE_PIN)
                    .addFailure(Failure.DENIED)
                    .addValue(Key2.CVM_TYPE, cvmType.name())
                    .sendRequest();
        }
    }

    /**
     * verifyCardData runs, followed by an analytics request with no failure, when
     * ByteUtils.noneNull returns false for an array holding param.getData(). Otherwise
     * Failure.GENERIC is posted on VERIFY_PIN. Unlike most handlers it accepts states 11 and 8 and
     * never checks CvmPolicy.isAvailable().
     */
    @Subscribe(states = {11, 8}, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void verifyPin(PinDataCommand param) {
        int step = callState + 87;
        callCounter = step % 128;
        if (step % 2 != 0) {
            Object[] values = new Object[0];
            values[0] = param.getData();
            if (!ByteUtils.noneNull(values)) {
                ServiceLocator.getCvmSession().verifyCardData(param.getData());
                RequestFactory.createRequestBuilder(
                                AnalyticsEvent.VERIFY_PIN, AnalyticsKey.CARD_PIN)
                        .sendRequest();
                return;
            }
        } else if (!ByteUtils.noneNull(new Object[] {param.getData()})) {
            ServiceLocator.getCvmSession().verifyCardData(param.getData());
            RequestFactory.createRequestBuilder(
                            AnalyticsEvent.VERIFY_PIN, AnalyticsKey.CARD_PIN)
                    .sendRequest();
            return;
        }
        // Fall-through for data that fails the check. The analytics request carries the failure
        // but no CVM type.
        Failure failure = Failure.GENERIC;
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.VERIFY_PIN, failure));
        RequestFactory.createRequestBuilder(
                        AnalyticsEvent.VERIFY_PIN, AnalyticsKey.CARD_PIN)
                .addFailure(failure)
                .sendRequest();
        int next = callState + 95;
        callCounter = next % 128;
    }

    /**
     * Validates the current and the new PIN together. When both pass, it stores them in the
     * session and posts PIN_CHANGED. Every result goes to CHANGE_PIN rather than CVM_RESULT.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void changePin(SessionKeyPair param) {
        // isAvailable() is unboxed directly here, so a null result throws NullPointerException
        // instead of taking the DENIED branch as in the other handlers.
        if (!CvmPolicy.isAvailable()) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.CHANGE_PIN, Failure.DENIED));
            RequestFactory.createRequestBuilder(
                            AnalyticsEvent.CHANGE_PIN, AnalyticsKey.MOBILE_PIN)
                    .addFailure(Failure.DENIED)
                    .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                    .sendRequest();
            int step = callState + 25;
            callCounter = step % 128;
        } else {
            ResultChain chain =
                    (ResultChain) ServiceLocator.dispatchByHash(new Object[] {}, 8015924, -8015912, (int) System.currentTimeMillis());
            // Both commands go into one chain, so isValid() covers the old and the new PIN at
            // once, and getFailure() gives the failure the chain holds.
            chain.add(new ValidatedCommand(param.getPin()));
            chain.add(new ValidatedCommand(param.getNewPin()));

            if (!Boolean.TRUE.equals(chain.isValid())) {
                // getFailure() is called twice, once for the event and once for analytics. Both
                // casts require it to return a Failure.
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.CHANGE_PIN, (Failure) chain.getFailure()));
                RequestFactory.createRequestBuilder(
                                AnalyticsEvent.CHANGE_PIN, AnalyticsKey.MOBILE_PIN)
                        .addFailure((Failure) chain.getFailure())
                        .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                        .sendRequest();

            } else {
                // setCvmData gets the old PIN first and the new PIN second, the same slot order
                // verifyMobilePin uses for its key bytes and null.
                ServiceLocator.getCvmSession().complete(ApiPaths.CHANGE_PIN);
                ServiceLocator.getCvmSession()
                        .setCvmData(CvmType.MOBILE_PIN, param.getPin(), param.getNewPin());

                EventBus2.getInstance()
                        .post(
                                new CvmResultEvent(
                                        EventKind.PIN_CHANGED, ServiceLocator.getCvmSession(), param.getParams()));
                RequestFactory.createRequestBuilder(
                                AnalyticsEvent.CHANGE_PIN, AnalyticsKey.MOBILE_PIN)
                        .addTag(AnalyticsLabel.SUCCESS.name())
                        .addValue(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name())
                        .emitResult();
            }
        }
        // Runs after either branch, so every call updates callCounter.
        int next = callState + 75;
        callCounter = next % 128;
    }

    /**
     * Handles CardPinRequest only under CARD_PIN_EXTERNAL. It passes the entries straight to the
     * session, with no availability check and no event of its own.
     */
    @Subscribe(states = 8, requires = CvmPolicy.CARD_PIN_EXTERNAL)
    public void notifyCardPinEvent(CardPinRequest param) {
        int step = callState + 71;
        callCounter = step % 128;
        ServiceLocator.getCvmSession().sendResultEntries(param.getEntries());
        int next = callState + 93;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Also takes CardPinRequest, under WALLET_PIN_INTERNAL and states 8 and 12, and passes its
     * request to startRequest. The two CardPinRequest handlers differ only in their Subscribe
     * values and in which part of the request they forward.
     */
    @Subscribe(states = {8, 12}, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void notifyPinEvent(CardPinRequest param) {
        int step = callCounter + 87;
        callState = step % 128;
        if (step % 2 == 0) {
            ServiceLocator.getCvmSession().startRequest(param.getRequest());
            throw null;
        }
        ServiceLocator.getCvmSession().startRequest(param.getRequest());
    }

    /**
     * Hands the reported error to the session's onFailure. This class posts no event or analytics
     * for it.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void reportError(CvmErrorRequest param) {
        int step = callState + 55;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ServiceLocator.getCvmSession().onFailure(param.getError());
            ((Object) null).hashCode();
            throw null;
        }
        ServiceLocator.getCvmSession().onFailure(param.getError());
    }

    /**
     * Resumes a pending request with a cached Cipher. The id comes from the CIPHER_ID extra when
     * extras exist, else from a fixed decoded string. When the cache has no entry for the id, null
     * is passed to resumeWithCipher.
     */
    @Subscribe(states = 8, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void resumeCvm(CvmCommand param) {
        int step = callState + 91;
        callCounter = step % 128;
        if (step % 2 != 0) {
            param.getExtras();
            throw null;
        }

        Cipher cipher = null;
        String keyCheckerUuid;
        // getExtras() is called again for the lookup, so it must return the same map as in this
        // check.
        if (param.getExtras() != null) {
            // String.valueOf turns the extra into the text used as the cache key.
            keyCheckerUuid = String.valueOf(param.getExtras().get(ParamKey.CIPHER_ID));
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int lengthSeed = -25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            short adjust = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 352593954;
            int charSeed = KeyEvent.keyCodeFromString("") - 1851586610;
            byte mask = (byte) (android.os.Process.getGidForName("") + 1);
            Object[] out = new Object[1];
            decrypt(lengthSeed, adjust, offset, charSeed, mask, out);
            keyCheckerUuid = ((String) out[0]).intern();
            int next = callState + 43;
            callCounter = next % 128;
        }
        // HashMap.get returns null for an unknown id. The entry is left in place, so the same
        // cipher can be returned on a later resume.
        cipher = cipherCache.get(keyCheckerUuid);

        ServiceLocator.getCvmSession().resumeWithCipher(param.getRequest(), cipher);
    }

    // Decodes an obfuscated string into out[0].
    private static void decrypt(int lengthSeed, short adjust, int offset, int charSeed, byte mask, Object[] out) {
        // Any Throwable from the decoding, including checked ones from reflection, is rethrown
        // with its type unchanged through sneakyThrow, so callers see it without a throws clause.
        try {
            DecryptState state = new DecryptState();
            StringBuilder builder = new StringBuilder();
            int shift = shiftKey;
            Throwable failure;
            // Each failure inside this labeled block records the Throwable in failure and breaks
            // out, which skips the out[0] assignment.
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = shift;
                    args[0] = lengthSeed;
                    // Reflective methods are cached in ReflectionCache.methods under fixed integer
                    // keys. The class and method name are resolved only on the first miss and
                    // reused afterwards; this key is shared by three lookups with the same (int,
                    // int) signature.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        char c = (char) (TextUtils.indexOf("", '0') + 1);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(c,
                                379 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                View.resolveSize(0, 0) + 37);
                        byte first = nameBytes[1];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName((byte) (first - 1), second, (byte) -second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The first reflective call maps lengthSeed and shiftKey to the string length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // A length of -1 means the length is read from the encrypted tables.
                int fromTable = length == -1 ? 1 : 0;
                if (fromTable != 0) {
                    int step = stringCounter + 101;
                    stringState = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of encryptedBytes is converted through a second cached reflective
                    // method that takes an int. An empty table gives an empty mapped array.
                    byte[] bytes = encryptedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] mapped = new byte[count];
                        for (int i = 0; i < count; i++) {
                            byte value = bytes[i];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char c = (char) (36097 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1516,
                                            TextUtils.indexOf("", '0', 0, 0) + 11);
                                    byte first = nameBytes[1];
                                    byte start = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, (byte) (start + 2), (byte) -first, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[i] = converted;
                        }
                        bytes = mapped;
                    }
                    // The parity of stringCounter + 61 picks one of two formulas. Both fetch an
                    // index from the same cached (int, int) method with offset and offsetKey, then
                    // combine table[index] with shiftKey.
                    if (bytes != null) {
                        int branch = stringCounter + 61;
                        stringState = branch % 128;
                        int decoded;
                        if (branch % 2 == 0) {
                            byte[] table = encryptedBytes;
                            int key = offsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", ""),
                                            379 - KeyEvent.normalizeMetaState(0),
                                            TextUtils.getCapsMode("", 0, 0) + 37);
                                    byte first = nameBytes[1];
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName((byte) (first - 1), second, (byte) -second, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded = (byte) (int) (table[index] | 0x53aa7586a4693808L)
                                    >> (int) (shiftKey % 6028760272333256712L);
                        } else {
                            byte[] table = encryptedBytes;
                            int key = offsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 379,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 37);
                                    byte first = nameBytes[1];
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName((byte) (first - 1), second, (byte) -second, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded = (byte) (int) (table[index] ^ 0x53aa7586a4693808L)
                                    + (int) (shiftKey ^ 0x53aa7586a4693808L);
                        }
                        length = (byte) decoded;
                    } else {
                        // Without a byte table the length comes from encryptedShorts instead, at
                        // offset shifted by a value derived from offsetKey.
                        length = (short) ((short) (int) (encryptedShorts[offset
                                + (int) (offsetKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (shiftKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips character building, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // The read position starts near the end of the range and moves down by one per
                    // character, so the table is read in reverse order.
                    int position = offset + length - 2 + (int) (offsetKey ^ 0x53aa7586a4693808L);
                    int extra;
                    if (fromTable == 1) {
                        int tick = stringCounter + 101;
                        stringState = tick % 128;
                        if (tick % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.position = position + extra;
                    int key = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 225), 1094 - View.combineMeasuredStates(0, 0),
                                    9 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte first = nameBytes[1];
                            byte start = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(start, (byte) start, (byte) -first, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The third cached method receives state, charSeed, charKey and the
                        // builder. Its result is cast to StringBuilder, and state.current, as that
                        // call left it, is appended as the first character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encryptedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] mapped = new byte[count];
                        for (int i = 0; i < count; i++) {
                            // Only whether this copy is non-null matters below; the loop itself
                            // reads encryptedBytes directly.
                            mapped[i] = (byte) (int) (bytes[i] ^ 0x53aa7586a4693808L);
                        }
                        bytes = mapped;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.index = 1;
                    // Characters are delta-coded: each one is the previous character plus ((value
                    // + adjust) ^ mask) from the table entry, cast to char. For example, previous
                    // 'a' (97) with value + adjust = 3 and mask 0 gives 100, 'd'. Index 0 was
                    // produced above, so the loop starts at 1 and stops after length characters.
                    while (state.index < length) {
                        int tick = stringState + 93;
                        stringCounter = tick % 128;
                        if (tick % 2 != 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encryptedBytes[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + adjust) ^ mask));
                        } else {
                            short value = (short) (int) (encryptedShorts[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + adjust) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                        int next = stringCounter + 29;
                        stringState = next % 128;
                    }
                }
                // Reached only when no step broke out of the block.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the name table into out[0].
    private static void decodeName(
            short count,
            byte start,
            int offset,
            Object[] out) {
        int position = offset + 4;
        byte[] table = nameBytes;
        int length = 1 - count * 3;
        int value = start + 102;
        byte[] result = new byte[length];
        int index = 0;
        // With no table, the starting value becomes length minus position instead of start + 102.
        if (table == null) {
            value = -position + length;
        }

        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 makes each char equal
                // to its byte's unsigned value; for example, byte 0x41 becomes 'A'.
                out[0] = new String(result, 0);
                return;
            }

            value += -table[position];
            index = next;
        }
    }

    /**
     * Called from the static initializer. It sets the name table that decodeName reads, along with
     * nameSeed.
     */
    static void initNameTable() {
        nameBytes = new byte[] {};
        nameSeed = 113;
    }

    /**
     * The unchecked cast to T is erased, so the throw rethrows any Throwable, checked or not,
     * without a throws clause at the call site. It never returns; the RuntimeException return type
     * only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
