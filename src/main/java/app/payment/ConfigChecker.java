/*
 * Answers two configuration questions. isSupported returns false on every call, whatever context
 * it gets. hasStoredValue reports whether ServiceLocator2 returns a stored value that is non-null
 * and non-empty. Both methods also rewrite the shared static counters as a side effect, and calls
 * from several threads interleave those updates. The booleans they return never depend on the
 * counters.
 */
package app.payment;

public class ConfigChecker {
    // Counters driven by the obfuscated control flow; they never change a result.
    private static int flowToggle = 1;
    private static int flowCounter;

    /**
     * Takes a context but never reads it; apart from updating flowToggle, the call has no effect.
     */
    @RequiredChecks(ids = {9, 10, 7, 4, 12})
    public boolean isSupported(CheckContext context) {
        int i = 2 % 2;
        int counter = ConfigChecker.flowCounter;
        // This reduces to flowCounter + 19; the value it puts in flowToggle is replaced by the
        // next assignment.
        int i1 = ((counter ^ 0x13 | counter & 0x13) << 1) - (counter & ~0x13 | ~counter & 0x13);
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = counter & ~0xf | ~counter & 0xf;
        int i4 = (counter & 0xf) << 1;
        // This reduces to flowCounter + 15, which is the value flowToggle keeps; e.g. a counter of
        // 120 gives 135, stored as 7.
        int i5 = (i3 & i4) + (i4 | i3);
        flowToggle = i5 % 128;
        int i6 = i5 % 2;
        return false;
    }

    /**
     * Returns true only when ServiceLocator2 yields a stored value with at least one character; a
     * CryptoException from the lookup is printed and the result stays false.
     */
    @RequiredChecks(ids = {8, 11})
    public boolean hasStoredValue(CheckContext context) {
        int i = 2 % 2;
        int counter = ConfigChecker.flowCounter;
        int i1 = counter & 0x19;
        int i2 = counter | 0x19;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        ConfigChecker.flowToggle = i3 % 128;
        int i4 = i3 % 2;
        boolean result = false;
        String s = null;
        l1: {
            // Holds whichever CryptoException was caught, so it is printed once after the labelled
            // blocks and s stays null.
            com.cysafen.cbp.generic.common.model.CryptoException exception;
            l2: {
                try {
                    if (i4 != 0) {
                        s = ServiceLocator2.get().getStoredValue();
                        break l1;
                    }
                    s = ServiceLocator2.get().getStoredValue();
                } catch (com.cysafen.cbp.generic.common.model.CryptoException e) {
                    exception = e;
                    break l2;
                }
                try {
                    try {
                        if (false) {
                            throw (com.cysafen.cbp.generic.common.model.CryptoException) null;
                        }
                        int i5 = 55 / 0;
                        break l1;
                    } catch (com.cysafen.cbp.generic.common.model.CryptoException e) {
                        exception = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            exception.printStackTrace();
        }
        int i5;
        // A null value and an empty string both leave result false.
        if (s != null) {
            int counter1 = ConfigChecker.flowCounter;
            int i6 = counter1 & 9;
            int i7 = counter1 ^ 9 | i6;
            int i8 = (i6 & i7) + (i7 | i6);
            ConfigChecker.flowToggle = i8 % 128;
            int i9 = i8 % 2;
            if (!s.isEmpty()) {
                int counter2 = ConfigChecker.flowCounter;
                int i10 = counter2 + 39;
                ConfigChecker.flowToggle = i10 % 128;
                int i11 = i10 % 2;
                int i12 = counter2 & 0x1d;
                int i13 = (counter2 | 0x1d) & ~i12;
                int i14 = i12 << 1;
                int i15 = (i13 & i14) + (i13 | i14);
                ConfigChecker.flowToggle = i15 % 128;
                int i16 = i15 % 2;
                result = true;
            } else {
                i5 = ConfigChecker.flowCounter + 71;
                ConfigChecker.flowToggle = i5 % 128;
                int i10 = i5 % 2;
            }
        } else {
            i5 = ConfigChecker.flowCounter + 71;
            ConfigChecker.flowToggle = i5 % 128;
            int i6 = i5 % 2;
        }
        // Runs on every normal return. flowCounter becomes (flowToggle + 3) % 128; e.g. toggle 126
        // gives 129, stored as 1.
        int toggle = ConfigChecker.flowToggle;
        int i6 = toggle & 3;
        int i7 = (toggle | 3) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i8 | i7);
        ConfigChecker.flowCounter = i9 % 128;
        int i10 = i9 % 2;
        return result;
    }
}
