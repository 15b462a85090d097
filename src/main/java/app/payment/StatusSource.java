/*
 * Base for status providers. Subclasses supply getStatus, while isEnabled, isReady and getLimit
 * are fixed here and advance two shared static counters kept modulo 128.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public abstract class StatusSource {
    public static final int DEFAULT_LIMIT = 59000;

    private static int stateA;
    private static int stateB;

    static {
        stateA = 0;
        stateB = 1;
    }

    public abstract MpaStatus getStatus();

    public boolean isEnabled() {
        int unused = 2 % 2;
        int current = StatusSource.stateB;
        // The sum (a & b) + (a | b) equals a + b, so step is current + 93.
        int step = (current & 0x5d) + (current | 0x5d);
        stateA = step % 128;
        int parity = step % 2;
        int masked = current & 0x49;
        int combined = current ^ 0x49 | masked;
        // This evaluates to current + 73. From the initial stateB of 1, next is 74, which is even,
        // so the method returns true.
        int next = (masked ^ combined) + ((combined & masked) << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    public boolean isReady() {
        int unused = 2 % 2;
        int step = stateB + 67;
        stateA = step % 128;
        int parity = step % 2;
        boolean ready = isEnabled();
        // Example from the initial state: isEnabled leaves stateA at 74, so next is 133 and stateB
        // becomes 5.
        int next = stateA + 59;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ready;
    }

    public long getLimit() {
        int unused = 2 % 2;
        int step = stateA + 33;
        int current = step % 128;
        stateB = current;
        int parity = step % 2;
        int next = (current & 0x59) + (current | 0x59);
        stateA = next % 128;
        int nextParity = next % 2;
        // The limit does not depend on the counters updated above.
        return DEFAULT_LIMIT;
    }

}
