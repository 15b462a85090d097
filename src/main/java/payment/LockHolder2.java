package payment;

/** The one lock that guards the SDK's key and value stores against concurrent access. */
public final class LockHolder2 {
    public static final Object LOCK = new Object();

    private LockHolder2() {
    }
}
