/*
 * Supplies the ConfigBase retry limit and a fixed timeout for authentication, updating the private
 * static counters stepCounter and stepResult as a side effect.
 */
package app.payment;

public class AuthTimeoutPolicy extends ConfigBase {

    private static int stepCounter = 1;
    private static final long TIMEOUT_MS = 60000L;
    private static int stepResult;

    /**
     * i3 works out to stepCounter + 107, and the final update sets stepCounter to (i3 % 128 + 21)
     * % 128, which is stepCounter again. Starting from 1, i3 is therefore always 108, which is
     * even, so 6 is returned.
     */
    @Override
    public int getRetryLimit() {
        int i = 2 % 2;
        int counter = stepCounter;
        int i1 = counter ^ 107;
        int i2 = -(-((counter & 107) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        stepResult = i4;
        int i5 = i3 % 2 != 0 ? 14 : 6;
        int i6 = i4 & 21;
        int i7 = -(-(i4 ^ 21 | i6));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stepCounter = i8 % 128;
        int i9 = i8 % 2;
        return i5;
    }

    /**
     * Returns TIMEOUT_MS, which is 60000 ms, whatever the counters hold.
     */
    @Override
    public long getTimeoutMillis() {
        int i = 2 % 2;
        int counter = stepCounter;
        int i1 = counter & 75;
        int i2 = i1 - ~-(-(counter ^ 75 | i1)) - 1;
        stepResult = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 66 / 0;
        }
        int i3 = (counter ^ 119 | counter & 119) << 1;
        int i4 = -(~counter & 119 | counter & ~119);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stepResult = i5 % 128;
        int i6 = i5 % 2;
        return TIMEOUT_MS;
    }
}
