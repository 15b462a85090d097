package app.payment;

/**
 * Event posted on the SDK event bus to ask for a card's replenishment: the card (also the key of
 * the bus it is posted on), whether the request waits a while before it runs, and how it reaches
 * the backend.
 */
public class HintConfig extends AbstractComponent {
    private final String cardId;
    private final boolean delayed;
    private final ConnectMode connectMode;

    public HintConfig(String cardId, boolean delayed, ConnectMode connectMode) {
        this.cardId = cardId;
        this.delayed = delayed;
        this.connectMode = connectMode;
    }

    public String getCardId() {
        return cardId;
    }

    /** The key of the event bus this hint belongs to: its card id. */
    public String getKey() {
        return cardId;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public ConnectMode getConnectMode() {
        return connectMode;
    }
}
