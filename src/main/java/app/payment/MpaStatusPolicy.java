/*
 * Returns a fixed MpaStatus of REGISTERED_RESETTING_PIN and reports both enabled and ready as
 * true. Each call advances the static counters stateA and stateB by adding a constant modulo 128.
 * Those counters never affect a return value.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class MpaStatusPolicy extends StatusSource {
    public static final int MAX_ATTEMPTS = 12;
    private static int stateA;
    private static int stateB = 1;

    @Override
    public MpaStatus getStatus() {
        int i = 2 % 2;
        int r0 = stateA;
        // ((r0 | 120) << 1) - (r0 ^ 120) is r0 + 120, so i2 is r0 + 119. From stateA's initial 0,
        // stateB becomes 119.
        int i2 = ((r0 | 120) << 1) - (r0 ^ 120) - 1;
        stateB = i2 % 128;
        int r1 = i2 % 2;
        MpaStatus status = MpaStatus.REGISTERED_RESETTING_PIN;
        int r2 = stateB;
        int i3 = (r2 ^ 57) + ((r2 & 57) << 1);
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return status;
    }

    @Override
    public boolean isEnabled() {
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = -(-(i2 + 81));
        int i4 = i3 % 128;
        stateA = i4;
        int i5 = i3 % 2;
        int i6 = (i4 & 25) + (i4 | 25);
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }

    @Override
    public boolean isReady() {
        int i = 2 % 2;
        int r0 = stateA;
        int i2 = ((r0 ^ 113) | (r0 & 113)) << 1;
        int i3 = -((r0 & -114) | (~r0 & 113));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = (r0 ^ 75) + ((r0 & 75) << 1);
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }
}
