package com.cysafen.cbp.usecase.enrollment.add.card.model;

/**
 * Keys of the string fields an {@link AddCardInfo} holds.
 */
public enum CardField {
    DC_ID,
    LABEL,
    DETAIL,
    REFERENCE,
    CANCEL_REASON,
    STATUS,
    PAN,
    EXPIRY_DATE,
    CVV
}
