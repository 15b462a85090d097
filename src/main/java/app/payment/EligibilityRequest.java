/*
 * Builds the request for the eligibility API call: both constructors target the single ELIGIBILITY
 * path and register the given callback as the service, and the device-callback constructor also
 * sets the device-eligibility analytics event and then calls initialize(). Equality follows the
 * canEqual pattern, so an instance matches another EligibilityRequest only when the other side's
 * canEqual accepts it, and hashCode returns a constant to stay consistent with that. Two static
 * counters are rewritten by every call to equals, hashCode and canEqual, and all instances share
 * them.
 */
package app.payment;

import com.cysafen.cbp.application.EligibilityCallback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.eligibility.check.callback.DeviceEligibilityCallback;

public class EligibilityRequest extends AuthRequest {

    /**
     * Class-wide rather than per-instance, so their values depend on the history of equality and
     * hash calls across every instance.
     */
    private static int stateIndex;
    private static int stateStep;

    static {
        stateIndex = 1;
    }

    // The counter arithmetic below only drives branches that never fire.
    @Override
    public boolean equals(Object obj) {
        int index = stateIndex;
        int next = index + 5;
        int step = next % 128;
        stateStep = step;
        boolean result = false;
        if (obj == this) {
            // The expression on the next line reduces to step + 0x51, because 2*(a|b) minus (a^b)
            // equals a + b; with stateIndex at its initial 1, step is 6 and sum is 87.
            int orMask = step | 0x51;
            int sum = (orMask << 1) - ~-(orMask & ~(step & 0x51)) - 1;
            int sumStep = sum % 128;
            stateIndex = sumStep;
            if (sum % 2 != 0) {
                result = true;
            }
            int andMask = sumStep & 0x2b;
            int mixMask = sumStep ^ 0x2b | andMask;
            int check = (andMask & mixMask) + (mixMask | andMask);
            stateStep = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Another EligibilityRequest is equal only if its own canEqual accepts this object, which
        // lets a subclass that overrides canEqual refuse equality in both directions.
        if (obj instanceof EligibilityRequest) {
            if (!((EligibilityRequest) obj).canEqual(this)) {
                int current = stateStep;
                int first = current + 117;
                stateIndex = first % 128;
                int second = current + 81;
                stateIndex = second % 128;
                if (second % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return false;
            }
            int current = stateIndex;
            int andMask = current & 0x47;
            int sum = ((current ^ 0x47 | andMask) << 1) - ((current | 0x47) & ~andMask);
            stateStep = sum % 128;
            if (sum % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        // Any other object, including null since instanceof is false for null, ends here and
        // yields false.
        int andMask = index & 0x69;
        int xorPart = (index | 0x69) & ~andMask;
        int carry = andMask << 1;
        int sum = ((xorPart | carry) << 1) - (carry ^ xorPart);
        int sumStep = sum % 128;
        stateStep = sumStep;
        int xorMask = sumStep & ~0x65 | ~sumStep & 0x65;
        int carryMask = -(-((sumStep & 0x65) << 1));
        int check = (xorMask ^ carryMask) + ((carryMask & xorMask) << 1);
        stateIndex = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Returns the constant 1 after updating the counters, so requests that equals accepts as equal
     * always share a hash, and hash-based collections place every such request in one bucket.
     */
    @Override
    public int hashCode() {
        int index = stateIndex;
        int sum = (index ^ 0x47) + ((index & 0x47) << 1);
        int step = sum % 128;
        stateStep = step;
        int andMask = step & 0x2f;
        int orMask = step ^ 0x2f | andMask;
        int next = (andMask & orMask) + (orMask | andMask);
        stateIndex = next % 128;
        return 1;
    }

    /**
     * Reports whether obj is an EligibilityRequest; equals calls it on the other object so a
     * subclass can narrow what it matches.
     */
    protected boolean canEqual(Object obj) {
        int index = stateIndex;
        int sum = (index ^ 0x65) + ((index & 0x65) << 1);
        stateStep = sum % 128;
        int parity = sum % 2;
        boolean result = obj instanceof EligibilityRequest;
        if (parity != 0) {
            int crash = 51 / 0;
        }

        return result;
    }

    /**
     * Sets the single ELIGIBILITY path and the callback, but unlike the device-callback
     * constructor it sets no analytics event and does not call initialize().
     */
    @Deprecated
    public EligibilityRequest(EligibilityCallback callback) {
        this.setRecords(new ApiPaths[]{ApiPaths.ELIGIBILITY});
        this.setService(callback);
    }

    public EligibilityRequest(DeviceEligibilityCallback callback) {
        this.setRecords(new ApiPaths[]{ApiPaths.ELIGIBILITY});
        this.setService(callback);
        this.setAnalyticsEvent(AnalyticsEvent.DEVICE_ELIGIBILITY);
        // initialize() runs last, after the path, service and analytics event are already set.
        this.initialize();
    }

}
