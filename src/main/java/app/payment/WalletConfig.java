/*
 * A fixed StatusSource that always reports REGISTERED_WO_CVM, is never enabled and has a constant
 * limit of 295000. It counts as ready only when CvmPolicy reports CVM as unsupported.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class WalletConfig extends StatusSource {
    public static final int MAX_RETRIES = 11;
    private final static int LIMIT = 295000;

    @Override
    public MpaStatus getStatus() {
        return MpaStatus.REGISTERED_WO_CVM;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isReady() {
        boolean isCvmDisabled;
        // The result is inverted, so readiness is true exactly when CVM support is absent.
        isCvmDisabled = !CvmPolicy.isSupported();
        return isCvmDisabled;
    }

    @Override
    public long getLimit() {

        // The int constant is widened to long.
        return LIMIT;
    }

}
