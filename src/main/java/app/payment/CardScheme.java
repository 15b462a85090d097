package app.payment;

/**
 * Payment scheme of a card. A card scheme (VISA, MASTERCARD) has the token scheme that serves it
 * (VTS, MDES) as its alternate; PURE serves itself; NONE stands for an unknown scheme.
 */
public enum CardScheme {
    MASTERCARD,
    MDES,
    VISA,
    VTS,
    PURE,
    NONE;

    /** The value stored and sent for this scheme: its name. */
    public String getValue() {
        return name();
    }

    public String getSchemeName() {
        return name();
    }

    public String getCode() {
        return name();
    }

    /** The card scheme for a token scheme and the token scheme for a card scheme. */
    public CardScheme alternate() {
        switch (this) {
            case MASTERCARD:
                return MDES;
            case MDES:
                return MASTERCARD;
            case VISA:
                return VTS;
            case VTS:
                return VISA;
            default:
                return this;
        }
    }

    /** The scheme stored under this value; {@link #NONE} for a missing or unknown value. */
    public static CardScheme fromValue(String value) {
        if (value != null) {
            for (CardScheme scheme : values()) {
                if (scheme.name().equalsIgnoreCase(value.trim())) {
                    return scheme;
                }
            }
        }
        return NONE;
    }

    public static CardScheme fromName(String name) {
        return fromValue(name);
    }

    public static CardScheme of(String name) {
        return fromValue(name);
    }

    /**
     * The scheme a card number belongs to, read from its leading digits: 4 for Visa,
     * 51-55 and 2221-2720 for Mastercard. {@link #NONE} for any other or a blank number.
     */
    public static CardScheme fromString(String cardNumber) {
        if (cardNumber == null) {
            return NONE;
        }
        String digits = cardNumber.replaceAll("[^0-9]", "");
        if (digits.startsWith("4")) {
            return VISA;
        }
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return MASTERCARD;
            }
            if (digits.length() >= 4) {
                int four = Integer.parseInt(digits.substring(0, 4));
                if (four >= 2221 && four <= 2720) {
                    return MASTERCARD;
                }
            }
        }
        return NONE;
    }
}
