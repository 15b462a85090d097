package a;

/** The secure-channel flow a card command runs: a key update, an unblock, a reset, or the alternate flow. */
public enum FlowType {
    UPDATE,
    UNBLOCK,
    RESET,
    ALTERNATE
}
