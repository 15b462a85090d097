/*
 * Supplies one shared provider whose value is Failure.SERVICE_STATE_FAILURE and whose active flag
 * follows the ServiceLocator cache holder's isReady. Callers use getInstance, which goes through
 * resolveInstance to obtainInstance; that method creates the object on first use. Every method
 * also steps the static counters originalWidth and stateCounter, each time storing a sum modulo
 * 128, so all callers share them.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public class FailureProvider extends ValueProvider {
    /**
     * Seed value 1 for the counter arithmetic; the methods take turns writing originalWidth and
     * stateCounter from each other.
     */
    private static int originalWidth = 1;
    private static int stateCounter;
    private static FailureProvider instance;

    /**
     * Only args is passed on, and obtainInstance does not read it, so the three int arguments have
     * no effect.
     */
    public static Object resolveInstance(Object[] args, int i, int i1, int i2) {
        return obtainInstance(args);
    }

    /**
     * Returns whatever getFailure gives back. i1 is originalWidth XOR 0x51 and i2 is the shared
     * bits doubled, so (i1 & i2) + (i1 | i2) equals originalWidth + 0x51. From the seed 1 this is
     * 82, which is stored as stateCounter.
     */
    @Override // app.payment.ValueProvider
    public Object getValue() {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        Failure failure = getFailure();
        int originalWidth = FailureProvider.originalWidth;
        int i1 = originalWidth & ~0x51 | ~originalWidth & 0x51;
        int i2 = -(-((originalWidth & 0x51) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return failure;
    }

    /**
     * Creates the singleton on the first call and returns that same object on later calls. i4
     * reduces to originalWidth + 0x45, for example 1 + 69 = 70 from the seed.
     */
    private static Object obtainInstance(Object[] args) {
        int i = 2 % 2;
        int originalWidth = FailureProvider.originalWidth;
        int i1 = originalWidth & 0x45;
        int i2 = (originalWidth | 0x45) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        FailureProvider.stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new FailureProvider();
            int stateCounter = FailureProvider.stateCounter;
            // (a & b) + (a | b) equals a + b, so i5 is stateCounter + 0x31.
            int i5 = (stateCounter & 0x31) + (stateCounter | 0x31);
            FailureProvider.originalWidth = i5 % 128;
            int i6 = i5 % 2;
        }
        FailureProvider failureProvider = instance;
        int originalWidth1 = FailureProvider.originalWidth;
        int i5 = (originalWidth1 & 0x1d) + (originalWidth1 | 0x1d);
        FailureProvider.stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return failureProvider;
    }

    /**
     * The flag comes straight from the cache holder's isReady. The counter step after it only
     * writes originalWidth.
     */
    @Override // app.payment.ValueProvider
    public boolean isActive() {
        int i = 2 % 2;
        int originalWidth = FailureProvider.originalWidth;
        int i1 = originalWidth & 0x5b;
        int i2 = originalWidth | 0x5b;
        int i3 = (i1 & i2) + (i2 | i1);
        FailureProvider.stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ServiceLocator.getCacheHolder().isReady();
            throw null;
        }
        boolean ready = ServiceLocator.getCacheHolder().isReady();
        int stateCounter = FailureProvider.stateCounter;
        int i4 = (stateCounter & ~0x1d | ~stateCounter & 0x1d) + ((stateCounter & 0x1d) << 1);
        FailureProvider.originalWidth = i4 % 128;
        int i5 = i4 % 2;
        return ready;
    }

    /**
     * Always hands back this one constant. The arithmetic around it only updates originalWidth.
     */
    public Failure getFailure() {
        int i = 2 % 2;
        int stateCounter = FailureProvider.stateCounter;
        int i1 = (stateCounter & 0x19) - ~(stateCounter | 0x19) - 1;
        originalWidth = i1 % 128;
        int i2 = i1 % 2;
        Failure failure = Failure.SERVICE_STATE_FAILURE;
        int stateCounter1 = FailureProvider.stateCounter;
        int i3 = stateCounter1 & 0x63;
        int i4 = -(-(stateCounter1 ^ 0x63 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        originalWidth = i5 % 128;
        int i6 = i5 % 2;
        return failure;
    }

    public static FailureProvider getInstance() {
        // The extra int arguments, the current time among them, do not affect which object is
        // returned.
        return (FailureProvider) resolveInstance(new Object[0], -525979272, 525979272, (int) System.currentTimeMillis());
    }
}
