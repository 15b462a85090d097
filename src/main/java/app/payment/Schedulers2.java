package app.payment;

/** Priority or channel under which a {@link RequestFactory} request is reported. */
public enum Schedulers2 {
    BACKGROUND,
    DATABASE,
    DEFAULT,
    ERROR,
    HIGH,
    INFO,
    KEY_DEFAULT,
    MAIN_THREAD,
    NORMAL,
    PRIMARY,
    SCHEDULER_IO,
    SCHEDULER_MAIN,
    SECONDARY,
    SESSION,
    STATUS,
    WARNING
}
