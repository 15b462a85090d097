/*
 * Holds one lazily created ServiceRegistry that registers four handlers under ids 5 to 8 when it
 * is constructed. getInstance goes through dispatch and resolveInstance, which ignore their
 * arguments. The static counters are only rewritten modulo 128.
 */
package app.payment;

public final class ServiceRegistry extends ComponentRegistry {
    private static int stateA = 1;
    private static int stateB = 0;
    private static ServiceRegistry instance;

    /**
     * The three int arguments are unused, and resolveInstance does not read the array either.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return resolveInstance(objArr);
    }

    private ServiceRegistry() {
        registerHandler(5, new BrandProvider());
        registerHandler(6, new AuthTimeoutPolicy());
        registerHandler(7, new RetryPolicy2());
        registerHandler(8, new TimeoutPolicy());
    }

    private static Object resolveInstance(Object[] objArr) {
        int zero = 2 % 2;
        int previous = stateB;
        int low = previous & 0x3f;
        int mixed = -(-(previous ^ 0x3f | low));
        int entry = ((low | mixed) << 1) - (mixed ^ low);
        stateA = entry % 128;
        int entryParity = entry % 2;
        // The registry and its handlers are created only on the first call.
        if (instance == null) {
            instance = new ServiceRegistry();
            int current = stateA;
            int created = (current ^ 0x71) + ((current & 0x71) << 1);
            stateB = created % 128;
            int createdParity = created % 2;
        }
        ServiceRegistry registry = instance;
        int exit = stateA + 120;
        int exitMix = ~exit + (exit << 1);
        stateB = exitMix % 128;
        if (exitMix % 2 != 0) {
            int trap = 26 / 0;
        }
        return registry;
    }

    public static ServiceRegistry getInstance() {
        return (ServiceRegistry) dispatch(new Object[0], -524229398, 524229398, (int) System.currentTimeMillis());
    }
}
