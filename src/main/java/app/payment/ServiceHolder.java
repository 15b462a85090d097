package app.payment;

/**
 * Lazily created singleton of a TokenStateRegistry subclass. getInstance goes through invoke and
 * invokeCached, which build the single instance on the first call and hand it back afterwards.
 * findCardByName forwards the name to the CvmManager2 returned by
 * ReflectiveLookup.fetchFourthState and returns its answer. Each call also steps the stateA and
 * stateB counters with % 128.
 */
public class ServiceHolder extends TokenStateRegistry {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Set on the first getInstance call. The private constructor keeps this class from making
     * others.
     */
    private static ServiceHolder instance;

    @Override
    public boolean findCardByName(String str) {
        int i2 = 2 % 2;
        int i3 = stateA;
        int i4 = (i3 & 47) + (i3 | 47);
        stateB = i4 % 128;
        int i5 = i4 % 2;
        // The manager is looked up again on every call; this class keeps no reference to it.
        CvmManager2 fetchFourthState = ReflectiveLookup.fetchFourthState();
        if (i5 == 0) {
            fetchFourthState.findCardByName(str);
            throw null;
        }
        return fetchFourthState.findCardByName(str);
    }

    private ServiceHolder() {
    }

    public static ServiceHolder getInstance() {
        // The three int arguments carry no meaning here, because invoke passes only the array on.
        return (ServiceHolder) invoke(new Object[0], -129524453, 129524453, (int) System.currentTimeMillis());
    }

    public static Object invoke(Object[] objArr, int i, int i2, int i3) {
        // i, i2 and i3 are dropped, so the result depends only on the cached instance.
        return invokeCached(objArr);
    }

    private static Object invokeCached(Object[] objArr) {
        int i2 = 2 % 2;
        int i3 = stateA;
        int i4 = i3 & 95;
        int i5 = (((i3 ^ 95) | i4) << 1) - ((i3 | 95) & ~i4);
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The first call creates the instance; later calls reuse it.
        if (instance == null) {
            instance = new ServiceHolder();
            int i6 = stateB;
            int i7 = i6 & 89;
            int i8 = -(-((i6 ^ 89) | i7));
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            stateA = i9 % 128;
            int i10 = i9 % 2;
        }
        ServiceHolder serviceHolder = instance;
        int i11 = stateB;
        int i12 = i11 & 49;
        int i13 = (i11 | 49) & ~i12;
        int i14 = -(-(i12 << 1));
        int i15 = ((i13 | i14) << 1) - (i13 ^ i14);
        stateA = i15 % 128;
        if (i15 % 2 != 0) {
            throw null;
        }
        return serviceHolder;
    }
}
