package app.payment;

/** Kinds of event posted on the SDK event bus. */
public enum EventKind {
    ACTIVATION,
    CARD_STATUS,
    CARD_UPDATE,
    CVM_VERIFIED,
    ENROLL,
    ENROLLMENT,
    MASTERCARD_SYNC,
    PIN_CHANGED,
    PIN_VERIFIED,
    PREFERENCE,
    PROVISIONING,
    REPLENISH,
    REPLENISHMENT,
    SYNCHRONIZATION,
    TRANSACTIONS,
    VTS_SYNC
}
