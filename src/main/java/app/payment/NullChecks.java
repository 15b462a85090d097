package app.payment;

/** Argument checks for the SDK's stream operators and registries. */
public final class NullChecks {

    private NullChecks() {
    }

    /** The value itself; a null value throws NullPointerException with the given message. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean anyNull(Object... values) {
        return CryptoUtils.anyNull(values);
    }

    public static boolean isAnyNull(Object... values) {
        return CryptoUtils.anyNull(values);
    }

    public static boolean isNull(Object... values) {
        return CryptoUtils.anyNull(values);
    }

    public static boolean noneNull(Object... values) {
        return CryptoUtils.noneNull(values);
    }
}
