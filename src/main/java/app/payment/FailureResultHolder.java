/*
 * Supplies Failure.DEFAULT through the ValueProvider contract: isActive always answers true, and
 * getValue returns what createFailure yields. Each method also advances the static counters
 * flowCounter and flowState, each reduced modulo 128.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public class FailureResultHolder extends ValueProvider {
    private static int flowCounter;
    private static int flowState = 1;

    @Override
    public boolean isActive() {
        int state = flowState;
        // (state ^ 7) + ((state & 7) << 1) equals state + 7, so the initial flowState of 1 gives
        // flowCounter 8.
        flowCounter = ((state ^ 7) + ((state & 7) << 1)) % 128;
        return true;
    }

    @Override
    public Object getValue() {
        int counter = flowCounter;
        int low = counter & 0x3f;
        int next = low + (counter ^ 0x3f | low);
        flowState = next % 128;
        Failure failure = createFailure();
        int after = flowState + 71;
        flowCounter = after % 128;
        return failure;
    }

    public Failure createFailure() {
        int state = flowState;
        int next = ((state | 0x19) << 1) - (state ^ 0x19);
        flowCounter = next % 128;
        Failure failure = Failure.DEFAULT;
        if (next % 2 != 0) {
            throw null;
        }
        return failure;
    }
}
