package app.payment;

/** Labels attached to a reported analytics event. */
public enum AnalyticsLabel {
    ACTIVE_CVMS,
    CARD,
    CARD_DETAILS,
    DEFAULT,
    DONE,
    LOCAL_CVM,
    MPA_STATUS,
    NAME,
    REPLENISHMENT,
    STANDARD,
    SUCCESS,
    SYNC,
    TRANSACTION_UPDATE
}
