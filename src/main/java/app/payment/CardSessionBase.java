package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

/**
 * A card state as the wallet handles it: the card status it stands for, whether a card in it is
 * active or locked, and the retries and time an operation on such a card is given.
 */
public abstract class CardSessionBase {

    public abstract CardStatus getCardStatus();

    public abstract boolean isActive();

    public abstract boolean isLocked();

    /** Retries an operation is given in this state: none unless the state sets a number. */
    public int getRetryCount() {
        return 0;
    }

    /** Time an operation is given in this state, in milliseconds: 0 (no limit) unless the state sets one. */
    public long getTimeoutMs() {
        return 0L;
    }

    /** Whether this state accepts a card with the given status: by default, only its own status. */
    public boolean matchesStatus(CardStatus status) {
        return getCardStatus() == status;
    }
}
