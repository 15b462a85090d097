/*
 * Checks a card token against the receipt store and reports why a requested save or lookup cannot
 * go ahead. One shared instance is reseeded by of and then checked through isValid, and getResult
 * returns the failure that check recorded.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.snappydb.SnappydbException;

public class CardSession extends BaseResult {
    /**
     * Single shared object; of overwrites its token and flag on each call.
     */
    private static CardSession instance;

    private String cardToken;

    private boolean saved;

    private Failure failure;

    private CardSession() {
    }

    public void setCardToken(final String cardToken) {
        this.cardToken = cardToken;
    }

    public void setSaved(final boolean saved) {
        this.saved = saved;
    }

    @Override
    public Object getResult() {
        return getFailure();
    }

    @Override
    public boolean isValid() {

        boolean success = false;

        try {
            // Example: saved true with the token already stored gives ALREADY_STORED and false;
            // saved false with a stored token succeeds.
            final boolean cardExist = ServiceLocator.getReceiptStore().isStored(cardToken);

            if (saved && cardExist) {
                failure = Failure.ALREADY_STORED;
            } else {
                if (!saved && !cardExist) {
                    failure = Failure.NOT_STORED;
                } else {
                    success = true;
                }
            }
        } catch (final SnappydbException e) {
            // A failed store read also makes isValid return false.
            failure = Failure.STORAGE_ERROR;
        }

        return success;
    }

    public Failure getFailure() {
        return failure;
    }

    public static CardSession of(String cardToken, boolean saved) {

        if (instance == null) {
            instance = new CardSession();
        }

        instance.setCardToken(cardToken);
        instance.setSaved(saved);

        return instance;
    }
}
