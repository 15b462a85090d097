/*
 * Reports a fixed card status: getStatus returns MpaStatus.SECURED and isEnabled returns false,
 * while both methods step two shared static counters kept below 128.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class SecuredStatusProvider extends StatusSource {

    /**
     * the status of secured card.
     */

    @Override
    public MpaStatus getStatus() {
        int i = 2 % 2;
        int counter = stateCounter;
        int mask = counter ^ 0xf;
        // Uses a + b = 2(a | b) - (a ^ b) to compute counter + 15; for the initial stateCounter 1
        // this gives 16.
        int sum = ((counter & 0xf | mask) << 1) - mask;
        stateIndex = sum % 128;
        if (sum % 2 != 0) {
            MpaStatus status = MpaStatus.SECURED;
            throw null;
        }
        MpaStatus status = MpaStatus.SECURED;
        int counter1 = stateCounter;
        int or = counter1 | 0x6f;
        int shifted = or << 1;
        int negated = -(~(counter1 & 0x6f) & or);
        // The same identity adds 0x6f (111) to the counter, so a stateCounter of 1 gives
        // stateIndex 112.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        return status;
    }

    @Override
    public boolean isEnabled() {
        int i = 2 % 2;
        int sum = stateIndex + 63;
        int next = sum % 128;
        stateCounter = next;
        int parity = sum % 2;
        int and = next & 0x61;
        int or = -(-(next ^ 0x61 | and));
        // Adds 0x61 (97) to the new stateCounter using (a & b) + (a | b) = a + b; starting from
        // stateIndex 0 the counter is 63 and stateIndex becomes 160 % 128 = 32.
        int result = (and ^ or) + ((and & or) << 1);
        stateIndex = result % 128;
        int parity1 = result % 2;
        return false;
    }

    private static int stateCounter = 1;
    private static int stateIndex;
    public static final int MAX_ATTEMPTS = 3;
}
