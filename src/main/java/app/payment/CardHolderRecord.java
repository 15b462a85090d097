package app.payment;

/** The setting in which the cardholder is verified: the wallet's default, a contactless payment, an online payment, ... */
public enum CardHolderRecord {
    DEFAULT,
    HOLDER,
    PROFILE,
    CONTACTLESS,
    ONLINE_PAYMENT;

    /** The name the setting is stored under; {@link #parse} reads it back. */
    public String serialize() {
        return name();
    }

    /** The setting a stored name names; null for no name. */
    public static CardHolderRecord parse(String name) {
        return name == null ? null : valueOf(name);
    }
}
