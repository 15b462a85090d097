/*
 * Supplies one lazily created ValidatorImpl as the shared TokenStateRegistry. isValid answers by
 * asking the wallet settings from ReflectionHelper whether the given string is allowed. getShared
 * reaches obtainShared through invokeGetShared.
 */
package app.payment;

public class ValidatorImpl extends TokenStateRegistry {

    private static int helloCount;
    private static int goodCount = 1;
    /**
     * Created in obtainShared only when null and returned on later calls. It is typed as the
     * TokenStateRegistry supertype, so callers get only that contract.
     */
    private static TokenStateRegistry shared;

    private ValidatorImpl() {
    }

    public static TokenStateRegistry getShared() {
        return (TokenStateRegistry) invokeGetShared(new Object[0], 1469263515, -1469263515, (int) System.currentTimeMillis());
    }

    // Only the argument array is used; the int arguments are ignored.
    public static Object invokeGetShared(Object[] objArr, int i, int i2, int i3) {
        return obtainShared(objArr);
    }

    private static Object obtainShared(Object[] objArr) {
        int i = 2 % 2;
        int state = helloCount;
        int i1 = ((state ^ 0x59 | state & 0x59) << 1)
                - ~-(~state & 0x59 | state & ~0x59) - 1;
        goodCount = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (shared == null) {
            shared = new ValidatorImpl();
            int counter = goodCount;
            int i2 = (counter & 0xb) + (counter | 0xb);
            helloCount = i2 % 128;
            int i3 = i2 % 2;
        }
        TokenStateRegistry tokenStateRegistry = shared;
        int i2 = goodCount + 103;
        helloCount = i2 % 128;
        int i3 = i2 % 2;
        return tokenStateRegistry;
    }

    /**
     * The result is exactly isAllowed(str) from the wallet settings. No check is added here, so
     * null or empty input gets whatever isAllowed does with it.
     */
    @Override
    public boolean isValid(String str) {
        int i = 2 % 2;
        int state = helloCount;
        int i1 = state & 7;
        int i2 = i1 - ~-(-(state ^ 7 | i1)) - 1;
        goodCount = i2 % 128;
        int i3 = i2 % 2;
        boolean isAllowed = ReflectionHelper.getWalletSettings().isAllowed(str);
        int counter = goodCount;
        int i4 = counter | 9;
        int i5 = i4 << 1;
        int i6 = -(~(counter & 9) & i4);
        int i7 = (i5 & i6) + (i6 | i5);
        helloCount = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return isAllowed;
    }
}
