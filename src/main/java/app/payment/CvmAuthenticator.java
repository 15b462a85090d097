package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import javax.crypto.Cipher;

/**
 * Handles the PIN and fingerprint CVM (cardholder verification method) requests.
 */
public class CvmAuthenticator extends CvmVerifier3 {

    /**
     * Verifies if PIN code match with expected PIN code
     *
     * @param pinRequest the PIN request to verify
     */
    @CvmSupport(cvmPolicies = {
        CvmPolicy.CARD_PIN_EXTERNAL,
        CvmPolicy.CARD_PIN_INTERNAL,
        CvmPolicy.WALLET_PIN_INTERNAL}, versions = {
        5, 6
    }, scheme = CardScheme.MASTERCARD)
    public void verifyPin(final OnlinePinRequest pinRequest) {
        final String id = pinRequest.getCardId();
        try {
            final SessionContext session = (SessionContext) ServiceLocator.getPolicyFactory().findSession(id);
            if (verifyCvm(session, CvmType.MOBILE_PIN, CardHolderRecord.PROFILE, pinRequest.getData(), ApiPaths.PIN_VERIFY)) {
                // Dispatch the local events that a cvm-success has been performed
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_VERIFY, id));

                // Build the payment request and clear the pending listener
                final OnlinePaymentRequest paymentRequest = ReflectionHelper.getAppState().buildRequest(session, SessionHolder.getListener());
                SessionHolder.setListener(null);

                // Store the request for the card
                ServiceLocator.getConfigHolder().storeRequest(id, paymentRequest);

                // Release the card and complete the request
                pinRequest.releaseCard(id);
                pinRequest.complete();
            }
        } catch (final CardException c) {
            // Dispatch the local events that a cvm-failure has been performed
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_VERIFY, Failure.VERIFICATION_FAILED, new Object[]{id}));

            // Release the card and fail the request
            pinRequest.releaseCard(id);
            pinRequest.fail(Failure.VERIFICATION_FAILED);
        }
    }

    /**
     * Verifies the fingerprint data obtained with the request's cipher
     *
     * @param fingerpintRequest the fingerprint request to verify
     */
    @CvmSupport(cvmPolicies = {
        CvmPolicy.CARD_PIN_EXTERNAL,
        CvmPolicy.CARD_PIN_INTERNAL,
        CvmPolicy.WALLET_PIN_INTERNAL}, versions = {5, 6}, scheme = CardScheme.MASTERCARD)
    public void verifyFingerprint(final OnlinePaymentVerifier fingerpintRequest) {
        final String id = fingerpintRequest.getCardId();
        try {
            // Retrieve the fingerprint data with the request's cipher, then run the CVM check
            byte[] ref = null;
            if (!CvmPolicy.isAvailable()) {
                ref = ServiceLocator.getPolicyFactory().loadBytes(id,
                        (Cipher) OnlinePaymentVerifier.getCipher(new Object[]{fingerpintRequest}, -269297150, 269297150,
                                System.identityHashCode(fingerpintRequest)));
            } else {
                final ByteHolder holder = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis());
                ref = holder.unwrap(
                        (Cipher) OnlinePaymentVerifier.getCipher(new Object[]{fingerpintRequest}, -269297150, 269297150,
                                System.identityHashCode(fingerpintRequest)));
            }

            final SessionContext sessionContext = (SessionContext) ServiceLocator.getPolicyFactory().findSession(id);
            if (verifyCvm(sessionContext, CvmType.FINGERPRINT, CardHolderRecord.PROFILE, ref, ApiPaths.FINGERPRINT_VERIFY)) {
                // Dispatch the local events that a cvm-success has been performed
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.FINGERPRINT_VERIFY, id));

                // Build the payment request and clear the pending listener
                final OnlinePaymentRequest paymentRequest = ReflectionHelper.getAppState().buildRequest(sessionContext, SessionHolder.getListener());
                SessionHolder.setListener(null);

                // Store the request for the card
                ServiceLocator.getConfigHolder().storeRequest(id, paymentRequest);
            }

            // Release the card and complete the request
            fingerpintRequest.releaseCard(id);
            fingerpintRequest.complete();
        } catch (MessageText | CardException | SnappydbException m) {
            // Dispatch the local events that a cvm-failure has been performed
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.FINGERPRINT_VERIFY, Failure.VERIFICATION_FAILED, new Object[]{id}));

            // Release the card and fail the request
            fingerpintRequest.releaseCard(id);
            fingerpintRequest.fail(Failure.VERIFICATION_FAILED);
        } catch (final SecurityException security) {
            reportFailure(ApiPaths.FINGERPRINT_VERIFY, id);

            // Release the card and fail the request
            fingerpintRequest.releaseCard(id);
            fingerpintRequest.fail(Failure.SECURITY_ERROR);
        }

    }
}
