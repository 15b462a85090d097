/*
 * Risk check run against an LvpCounter context that lets a payment through only if counting it
 * keeps the low-value payment count at or below the threshold, and otherwise throws a cumulative
 * LVP number error.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

/**
 * Fails when one more low-value payment would exceed the cumulative LVP
 * number threshold.
 */
public class LvpThresholdRule extends ContextHolder<LvpCounter> {
    private static int flowStep = 1;
    private static int flowState;

    @Override
    public void run() throws RiskParameterException {
        int zero = 2 % 2;
        int next = flowStep + 103;
        flowState = next % 128;
        int parity = next % 2;
        // Adds one for the payment being checked: with threshold 5, a count of 4 passes because 5
        // > 5 is false, and a count of 5 throws.
        if (getContext().getCount() + 1 > getContext().getThreshold()) {
            throw new RiskParameterException(RiskParameterError.CUMULATIVE_LVP_NUMBER_THRESHOLD_ERROR);
        }
        int step = flowState + 3;
        flowStep = step % 128;
        int stepParity = step % 2;
    }
}
