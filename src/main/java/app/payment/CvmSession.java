/*
 * Keeps one shared CVM session whose mode byte, rewritten on every getInstance call, decides
 * together with wallet session state whether mobile-PIN verification counts as active.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;

public class CvmSession extends CvmBase {
    private static CvmSession instance;
    private CvmResult holder2;
    private byte mode;

    @Override
    public Object getValue() {
        return getHolder();
    }

    public static CvmSession getInstance(byte x) {
        if (instance == null) {
            instance = new CvmSession();
        }
        instance.setMode(x);
        return instance;
    }

    public static CvmSession getInstance() {
        if (instance == null) {
            instance = new CvmSession();
        }
        // Both getInstance forms rewrite the mode of the one shared instance, so getInstance()
        // sets bit 16 and a later getInstance(x) without that bit makes isActive false for every
        // holder.
        instance.setMode((byte) 16);
        return instance;
    }

    @Override
    public boolean isActive() {
        return (this.mode & 16) != 0 && WalletSessionState.hasCvm() && WalletSessionState.getCvmHolder().getType().equals(CvmType.MOBILE_PIN);
    }

    public void setMode(byte x) {
        this.mode = x;
    }

    public CvmResult getHolder() {
        return this.holder2;
    }
}
