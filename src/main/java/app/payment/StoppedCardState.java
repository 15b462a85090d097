/*
 * State of a stopped card. getCardStatus returns STOPPED, isLocked returns true, getRetryCount
 * returns 3, and isActive depends on the counters. Each method advances the static counters stateA
 * and stateB, kept below 128 and shared by all instances, so what isActive returns follows from
 * the calls made before it.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class StoppedCardState extends CardSessionBase {
    public static final int ACTIVE_SLOT = 0;
    public static final int MAX_SLOTS = 3;
    // Mixing counters updated on every call.
    private static int stateA = 1;
    private static int stateB = 0;

    @Override
    public CardStatus getCardStatus() {
        int i = 2 % 2;
        int next = StoppedCardState.stateB + 21;
        stateA = next % 128;
        int parity = next % 2;
        CardStatus cardStatus = CardStatus.STOPPED;
        int current = StoppedCardState.stateB;
        int low = current & 0x77;
        // Reduces to stateB+119, since (c|0x77) & ~(c&0x77) is c^0x77.
        int after = ((current ^ 0x77 | low) << 1) - ((current | 0x77) & ~low);
        stateA = after % 128;
        int afterParity = after % 2;
        return cardStatus;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int current = StoppedCardState.stateA;
        // ~-x equals x - 1, so the expression collapses to current+21. From the initial stateA of
        // 1 this is 22.
        int next = ((current | 0x15) << 1) - ~-(~current & 0x15 | current & ~0x15) - 1;
        stateB = next % 128;
        // True exactly when stateA was odd before the call, because adding 21 flips parity. With
        // stateA 1 it returns true.
        return next % 2 == 0;
    }

    @Override
    public boolean isLocked() {
        int i = 2 % 2;
        int current = StoppedCardState.stateA;
        // Equals current+25, since -~y - 1 is y.
        int next = (current & ~0x19 | ~current & 0x19) - ~((current & 0x19) << 1) - 1;
        stateB = next % 128;
        int parity = next % 2;
        int low = current & 0x6d;
        int rest = (current | 0x6d) & ~low;
        int carried = low << 1;
        // rest is current^0x6d and carried is twice current&0x6d, so after is current+109. From
        // stateA 1 that is 110, which is even.
        int after = (rest & carried) + (rest | carried);
        stateB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return true;
    }

    // Accepts STOPPED and VOID.
    @Override
    public boolean matchesStatus(CardStatus cardStatus) {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        boolean accepted;
        check: {
            if (cardStatus != CardStatus.STOPPED) {
                // Reached by VOID and by rejected statuses. Both add 27 to stateB and store the
                // result in stateA first.
                int next = StoppedCardState.stateB + 27;
                StoppedCardState.stateA = next % 128;
                int parity = next % 2;
                if (cardStatus != CardStatus.VOID) {
                    int current = StoppedCardState.stateA;
                    int step = (current ^ 0x4b) + ((current & 0x4b) << 1);
                    StoppedCardState.stateB = step % 128;
                    int stepParity = step % 2;
                    accepted = false;
                    break check;
                }
            }
            int current = StoppedCardState.stateB;
            int low = current & 5;
            int high = current ^ 5 | low;
            // low's bits lie inside high, so (low & high) + (high | low) is low + high, which is
            // stateB+5.
            int step = (low & high) + (high | low);
            StoppedCardState.stateA = step % 128;
            int stepParity = step % 2;
            accepted = true;
        }
        int current = StoppedCardState.stateA;
        int low = current & 0x3f;
        int rest = (current | 0x3f) & ~low;
        int carried = -(-(low << 1));
        // Adds 63 to stateA on every call, whichever branch ran.
        int after = (rest & carried) + (rest | carried);
        StoppedCardState.stateB = after % 128;
        int afterParity = after % 2;
        return accepted;
    }

    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        int next = stateA + 89;
        int wrapped = next % 128;
        stateB = wrapped;
        int parity = next % 2;
        int low = wrapped & 0x65;
        // low - ~x - 1 equals low + x, giving wrapped+101. From stateA 1, wrapped is 90 and after
        // is 191.
        int after = low - ~(wrapped ^ 0x65 | low) - 1;
        stateA = after % 128;
        if (after % 2 == 0) {
            int trap = 32 / 0;
        }
        // Same value as MAX_SLOTS, written as a literal.
        return 3;
    }

}
