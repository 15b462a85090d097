/*
 * Keeps one RiskParameterError in a static field so any code in the process can store, read and
 * clear it. There is a single slot, so each setError replaces the previous error.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

public final class ErrorHolder {
    private static int stepA;
    private static int stepB = 1;
    /**
     * Null means no error is stored. clearError returns the holder to this state, and it is also
     * the initial value.
     */
    private static RiskParameterError error;

    /**
     * @return - current error,
     *           or null if there is no error available
     */
    public static RiskParameterError getError() {
        // Example from the initial stepB of 1: stepA becomes 38 and then 70. The counters are
        // never derived from the stored error, which is returned as is.
        int mod = 2 % 2;
        int step = ErrorHolder.stepB;
        int next = step + 37;
        stepA = next % 128;
        int parity = next % 2;
        RiskParameterError current = error;
        int after = step + 69;
        stepA = after % 128;
        if (after % 2 != 0) {
            int trap = 75 / 0;
        }
        return current;
    }

    /**
     * Sets current error
     *
     * @param error - error to set
     */
    public static void setError(RiskParameterError error) {
        int mod = 2 % 2;
        int next = stepB + 85;
        int step = stepA = next % 128;
        int parity = next % 2;
        // Storing null here has the same effect on the slot as clearError.
        ErrorHolder.error = error;
        int after = step + 9;
        stepB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Cleans current error
     */
    public static void clearError() {
        int mod = 2 % 2;
        int next = stepB + 107;
        int step = stepA = next % 128;
        int parity = next % 2;
        error = null;
        int after = step + 99;
        stepB = after % 128;
        int afterParity = after % 2;
    }
}
