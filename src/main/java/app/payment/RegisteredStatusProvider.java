/*
 * Reports a fixed MpaStatus of REGISTERED. The counter arithmetic in getStatus does not change the
 * returned value.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class RegisteredStatusProvider extends StatusSource {
    // Mixed on every call; an even parity deliberately throws.
    private static int guardA = 1;
    private static int guardB;
    public static final int LIMIT = 8;
    @Override
    public MpaStatus getStatus() {
        int i = 2 % 2;
        int guard = guardB;
        int common = guard & 0x6f;
        int either = guard | 0x6f;
        // This sum equals guard + 111. guardB starts at 0 and nothing in this class writes it, so
        // next is always 111, an odd number, and the method returns REGISTERED.
        int next = (common ^ either) + ((either & common) << 1);
        guardA = next % 128;
        int parity = next % 2;
        MpaStatus status = MpaStatus.REGISTERED;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return status;
    }
}
