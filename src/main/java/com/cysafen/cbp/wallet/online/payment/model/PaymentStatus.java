package com.cysafen.cbp.wallet.online.payment.model;

/**
 * What an online payment request settles: a payment made now (DEFAULT) or a pending transaction
 * taken up again (PENDING).
 */
public enum PaymentStatus {
    DEFAULT,
    PENDING
}
