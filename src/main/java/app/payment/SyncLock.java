/*
 * Holds one public shared Object, LOCK, created once when the class initializes; the class cannot
 * be instantiated.
 */
package app.payment;

public final class SyncLock
{
    
    public static final Object LOCK;
    private static int stateA;
    private static int stateB;

    private SyncLock() {}

    static {
        stateA = 1;
        LOCK = new Object();
        int newStateA = stateB + 95;
        stateA = newStateA % 128;
        int parity = newStateA % 2;
    }


}
