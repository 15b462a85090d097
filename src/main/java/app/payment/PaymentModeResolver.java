package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

public class PaymentModeResolver extends WalletCardManager {

    /**
     * Resolve payment mode.
     */
    @DisplayHint({9, 3, 10, 7, 11})
    public PaymentMode resolveMode(final ValueToken token) {
        PaymentMode mode = PaymentMode.MANUAL;
        return mode;
    }

    /**
     * Fallback resolution.
     */
    @DisplayHint({12, 8, 4})
    public PaymentMode resolveFallbackMode(final ValueToken token) {
        PaymentMode mode = PaymentMode.MANUAL;

        final ByteHolder vault;
        try {
            // Looks up the secure vault through the service dispatcher.
            vault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis());
            // An exception from the lookup, the cast or this read leaves mode at MANUAL, so
            // callers never see that exception.
            mode = vault.getPaymentMode();
        } catch (Exception e) {
            mode = PaymentMode.MANUAL; //use Manual mode if others failed
        }
        return mode;
    }

    /**
     * Process mode resolution.
     */
    @DisplayHint(8)
    public void process(final PaymentModeRequest request) {
        ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                (int) System.currentTimeMillis())).storePaymentMode(request.getPaymentMode());
        // Reached only if storing the mode returned normally; an exception there skips both
        // handling and the event.
        handleRequest(request);
        EventBus2.getInstance().post(new FailureEvent(ApiPaths.PATH));
    }
}
