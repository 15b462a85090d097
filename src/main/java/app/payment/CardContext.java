package app.payment;

/**
 * Role: Represents an EMV-like Card context exposed to the CVM stack.
 * Holds references to payload, the associated Card (Basket) and an ApduResponseParser instance.
 * Responsible for providing status and basic card checks.
 */
public class CardContext extends CvmBase {

    // Single shared instance
    private static CardContext instance;

    // Counters mixed into the control flow
    private static int counterA = 1;
    private static int flagA;

    // Parser used for payload parsing
    private ApduResponseParser cryptor = ApduResponseParser.getInstance();
    // Currently associated card/basket object
    private Basket card;

    /**
     * Data for this step: the card status.
     */
    @Override
    public Object getValue() {
        int tmp = 2 % 2;
        int next = flagA + 49;
        counterA = next % 128;

        if (next % 2 == 0) {
            getStatus();
            throw null;
        }
        return getStatus();
    }

    private CardContext() {
        // private constructor to enforce factory/singleton access
    }

    /**
     * Factory method to obtain the configured shared instance.
     */
    public static CardContext create(byte[] payload, Basket card) {
        int tmp = 2 % 2;
        int next = flagA + 73;
        counterA = next % 128;
        int parity = next % 2;

        if (instance == null) {
            instance = new CardContext();
        }
        instance.setPayload(payload);
        instance.setCard(card);

        CardContext result = instance;

        int after = counterA + 49;
        flagA = after % 128;

        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return result;
    }

    /**
     * Returns whether this card is currently active.
     */
    @Override
    public boolean isActive() {
        int tmp = 2 % 2;

        // Parse payload and drop its first two bytes
        byte[] parsed = cryptor.getResponseData(payload);
        byte[] firstGroup = new byte[parsed.length - 2];
        boolean active = false;
        System.arraycopy(parsed, 2, firstGroup, 0, firstGroup.length);

        // bitmask check to see if bit 5 (0x20) is set in the first parsed byte
        boolean bit5Set = (byte) (firstGroup[0] & 0x20) == 0x20;

        if (bit5Set) {
            int next = flagA + 9;
            counterA = next % 128;
            int parity = next % 2;
        }

        boolean final1 = card.getProfile().getApplication().getData().getDetails().getOptions()
                .filter(FlagCheck.of(payload).isSet() && CardStateCheck.of(card).isValid()).isEmpty();

        if (bit5Set && !final1) {
            int next = counterA + 31;
            flagA = next % 128;
            int parity = next % 2;
            active = true;
        }

        return active;
    }

    /**
     * Retrieve card-level status. Currently returns DEFAULT.
     */
    public CvmResult getStatus() {
        int tmp = 2 % 2;
        int next = counterA + 69;
        flagA = next % 128;
        int parity = next % 2;
        CvmResult status = CvmResult.DEFAULT;
        int after = counterA + 97;
        flagA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return status;
    }

    /**
     * Returns the card/basket associated with this context.
     */
    public Card2 getCard() {
        int tmp = 2 % 2;
        int next = counterA + 31;
        int reduced = next % 128;
        flagA = reduced;
        if (next % 2 != 0) {
            throw null;
        }
        Basket card2 = this.card;
        reduced += 65;
        counterA = reduced % 128;
        int parity = reduced % 2;
        return card2;
    }

    /**
     * Set the basket/card for this context.
     */
    public void setCard(Basket u) {
        int tmp = 2 % 2;
        int next = counterA + 73;
        int reduced = flagA = next % 128;
        int parity = next % 2;
        this.card = u;
        int after = reduced + 49;
        counterA = after % 128;
        if (after % 2 == 0) {
            int ZERO = 97 / 0;
        }
    }
}
