/*
 * Handles a subscribed event by loading the mobile PIN settings for the default card holder and
 * decoding their code and label from Base64 into the CF holder's key pair. If the holder then
 * reports PIN_REQUIRED, a newly created mobile PIN entry becomes the session listener.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

public class PinVerifier2
{
    @Subscribe(states = {6, 7, 8}, scheme = CardScheme.MASTERCARD, requires = CvmPolicy.UNLOCK_DEVICE)
    public void verifyPin(ValueHolder3<SessionContext> session)
    {
        final Object lock = session.getValue();
        // Calls that share the same session value run one at a time through setKeys and getState.
        synchronized(lock)
        {
            // An ItemNotFoundException raised anywhere in this block ends the call quietly.
            try {
                final WalletPinSettings pinSettings = ReflectionHelper.getWalletSettings().findCard(CvmType.MOBILE_PIN, CardHolderRecord.DEFAULT, (SessionContext) session.getSession());
                final byte[] key = Base64Codec.stringToBytesStripped(pinSettings.getCode());
                final byte[] newKey = Base64Codec.stringToBytesStripped(pinSettings.getLabel());
                ServiceLocator.getCfHolder().setKeys(key, newKey);
                final KeyState state = ServiceLocator.getCfHolder().getState();
                switch (state) {
                    case PIN_REQUIRED:
                    {
                        SessionHolder.setListener(ReflectionHelper.getWalletSettings().createCard(CvmType.MOBILE_PIN, CardHolderRecord.DEFAULT, (SessionContext) session.getSession()));
                        return;
                    }
                    default:
                        return;
                }
            }
            catch(final ItemNotFoundException ex) {
                // do nothing
            }
        }
    }
}
