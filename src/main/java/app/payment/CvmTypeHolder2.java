/*
 * Holds a CvmType for an AuthRequest that the second constructor configures with the SETTINGS
 * path, the caller's callback and the PAYMENT analytics event before calling initialize. equals,
 * hashCode and canEqual compare instances by that single field only, with canEqual checked from
 * the other side so a subclass can refuse equality. Every method advances two static counters
 * modulo 128 and may throw on their parity.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;

public class CvmTypeHolder2 extends AuthRequest {

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Package-private and set only through the constructor or same-package code; equality and
     * hashing depend solely on it.
     */
    CvmType cvmType;

    public CvmTypeHolder2() {
    }

    public CvmType getCvmType() {
        int base = stateA;
        int step = base + 17;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        CvmType result = this.cvmType;
        stateB = (base + 87) % 128;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        int step = stateB + 45;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        if (o == this) {
            step = stateB + 57;
            stateA = step % 128;
            return step % 2 != 0;
        }

        if (o instanceof CvmTypeHolder2) {
            CvmTypeHolder2 that = (CvmTypeHolder2) o;
            // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
            // canEqual to reject this type.
            if (!that.canEqual(this)) {
                stateA = (stateB + 125) % 128;
                stateB = (stateA + 81) % 128;
                return false;
            }

            CvmType type = getCvmType();
            CvmType otherType = that.getCvmType();
            boolean same;
            // Two null types count as equal; a null on only one side makes the objects unequal.
            if (type == null) {
                int base = stateA;
                step = base + 61;
                stateB = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                same = otherType == null;
                if (!same) {
                    stateB = (base + 51) % 128;
                }
            } else {
                same = type.equals(otherType);
            }

            if (!same) {
                step = stateA + 35;
                stateB = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return false;
            }

            stateA = (stateB + 37) % 128;
            return true;
        }

        System.identityHashCode(this);
        System.identityHashCode(this);
        stateA = (stateB + 57) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int step = stateB + 111;
        stateA = step % 128;

        CvmType type = getCvmType();
        int typeHash;
        if (type == null) {
            step = stateA + 21;
            stateB = step % 128;
            // A null type contributes 71 or 43 depending on counter parity, so the result is 130
            // or 102; a non-null type with hash 5 gives 59 + 5 = 64.
            typeHash = step % 2 != 0 ? 71 : 43;
            stateA = (stateB + 1) % 128;
        } else {
            typeHash = type.hashCode();
            stateA = (stateB + 13) % 128;
        }

        stateA = (stateB + 65) % 128;
        // prime 59 times the initial result of 1, plus the field hash
        return 59 + typeHash;
    }

    protected boolean canEqual(Object other) {
        int step = stateA + 117;
        stateB = step % 128;
        boolean result = other instanceof CvmTypeHolder2;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * initialize runs last, after records, service, type and analytics event have all been set on
     * the instance.
     */
    public CvmTypeHolder2(CvmType type, Callback callback) {
        this.setRecords(new ApiPaths[]{ApiPaths.SETTINGS});
        this.setService(callback);
        this.cvmType = type;
        this.setAnalyticsEvent(AnalyticsEvent.PAYMENT);
        this.initialize();
    }
}
