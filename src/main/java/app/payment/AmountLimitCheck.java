/*
 * Throws RiskParameterException with LVP_AMOUNT_THRESHOLD_ERROR when the context pair's first
 * value exceeds its second, so equal values pass; the stateA and stateB arithmetic around the
 * check does not affect that outcome.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

public class AmountLimitCheck extends ContextHolder<IntPair> {
    private static int stateB = 1;
    private static int stateA = 0;

    @Override
    public void run() throws RiskParameterException {
        int parity = 2 % 2;
        int step = stateB + 73;
        stateA = step % 128;
        int stepParity = step % 2;
        if (getContext().getFirst() > getContext().getSecond()) {
            throw new RiskParameterException(RiskParameterError.LVP_AMOUNT_THRESHOLD_ERROR);
        }
        int next = stateB + 67;
        stateA = next % 128;
        int nextParity = next % 2;
    }
}
