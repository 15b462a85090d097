package com.cysafen.cbp.domain.transaction;

/**
 * Status of a transaction once the backend has validated it: still pending, approved or declined.
 * The backend names it either by its name (fromValue) or by its number (fromNumericValue).
 */
public enum ValidatedTechnicalTransactionStatus {
    PENDING(0),
    APPROVED(1),
    DECLINED(2);

    private final int numericValue;

    ValidatedTechnicalTransactionStatus(int numericValue) {
        this.numericValue = numericValue;
    }

    public int getNumericValue() {
        return numericValue;
    }

    /** The value a record writes for this status, the name fromValue reads back. */
    public String getValue() {
        return name();
    }

    /** The status named value (any case), or null when none is. */
    public static ValidatedTechnicalTransactionStatus fromValue(String value) {
        for (ValidatedTechnicalTransactionStatus status : values()) {
            if (status.name().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return null;
    }

    /** The status whose number value holds, or null when value is no number or no status has it. */
    public static ValidatedTechnicalTransactionStatus fromNumericValue(String value) {
        int number;
        try {
            number = Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        for (ValidatedTechnicalTransactionStatus status : values()) {
            if (status.numericValue == number) {
                return status;
            }
        }
        return null;
    }
}
