package com.cysafen.cbp.card.common.model;

/**
 * Whether a card is shown in the wallet. Stored as its value (getValue, read back by fromValue).
 */
public enum CardVisibility {
    DEFAULT("default"),
    VISIBLE("visible");

    private final String value;

    CardVisibility(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The visibility stored as value, or null when none has that value. */
    public static CardVisibility fromValue(String value) {
        for (CardVisibility visibility : values()) {
            if (visibility.value.equals(value)) {
                return visibility;
            }
        }
        return null;
    }
}
