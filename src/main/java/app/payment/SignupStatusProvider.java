/*
 * Reports a fixed signed-up status and a false enabled flag, recomputing static state from counter
 * each call; odd intermediate values raise an exception instead.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class SignupStatusProvider extends StatusSource {
    private static int counter = 1;
    private static int state = 0;
    public static final int STATUS_CODE = 7;

    @Override
    public MpaStatus getStatus() {
        int i2 = 1;
        int i3 = counter;
        int i4 = 71 & i3;
        int i5 = 71 | i3;
        // Equals 71 plus counter: with counter 1 it gives 72, even, so i3 becomes 0 and the
        // division by zero is skipped.
        i2 = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
        state = i2;
        if (i2 % 2 != 0) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        MpaStatus mpaStatus = MpaStatus.SIGNED_UP;
        if (i3 != 0) {
            i3 = 2 / 0;
        }
        i4 = counter;
        i3 = 15;
        i5 = ((i3 ^ i4) + ((i3 & i4) << 1)) % 128;
        state = i5;
        return mpaStatus;
    }

    @Override
    public boolean isEnabled() {
        int i = 1;
        int i2 = 0;
        int i3 = counter;
        int i4 = i3 + 93;
        state = i4 % 128;
        if (i4 % 2 == 0) {
            i = 0;
        }
        i4 = i3 & 43;
        int i5 = i3 | 43;
        // Sum of 43 and counter; 44 for counter 1 leaves i2 at 0, so false is returned.
        i = ((i4 ^ i5) + ((i4 & i5) << 1)) % 128;
        state = i;
        if (i % 2 != 0) {
            i2 = 1;
        }
        if (i2 != 0) {
            throw null;
        }
        return false;
    }
}
