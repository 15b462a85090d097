/*
 * Carries a CvmType value on an AuthRequest: the three-argument constructor fills in label,
 * callback service, resolved records path and request type, and applyParams reads and then checks
 * incoming parameters. Equality and hashing follow only the cvmType field, and canEqual lets a
 * subclass refuse a match. Every method also advances the shared static counters stateA and
 * stateB, each write reduced modulo 128, so their values depend on the order of calls across all
 * instances.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.util.Map;

/**
 * Request that holds a {@link CvmType}.
 * @see AuthRequest
 */
public class CvmTypeHolder extends AuthRequest {

    /**
     * stateA and stateB are static, so every instance reads and writes the same pair.
     */
    private static int stateA;
    private static int stateB = 1;

    com.cysafen.cbp.wallet.common.model.CvmType cvmType;

    @Override
    public boolean equals(final Object o) {
        int unused = 2 % 2;
        int guard = stateB;
        int low = guard & 0x3d;
        int mixed = guard ^ 0x3d | low;
        // The bitwise form equals low + mixed: with the starting stateB of 1, low is 1, mixed is
        // 0x3d (61) and newFlags is 62, so stateA becomes 62.
        int newFlags = (low ^ mixed) + ((mixed & low) << 1);
        int reduced = newFlags % 128;
        stateA = reduced;
        int parity = newFlags % 2;
        if (o == this) {
            int masked = reduced & 0x37;
            int merged = reduced ^ 0x37 | masked;
            int sum = ((masked | merged) << 1) - (masked ^ merged);
            stateB = sum % 128;
            int sumParity = sum % 2;
            int next = (reduced ^ 0x59) - ~((reduced & 0x59) << 1) - 1;
            stateB = next % 128;
            if (next % 2 == 0) {
                int quotient = 72 / 0;
            }
            return true;
        }
        // An argument that is not a CvmTypeHolder, null included, leaves here before the cast
        // below.
        if (!(o instanceof CvmTypeHolder)) {
            int sum = reduced + 91;
            stateB = sum % 128;
            boolean result = sum % 2 == 0;
            int masked = reduced ^ 0x3d;
            int merged = -(-((reduced & 0x3d) << 1));
            int next = (masked ^ merged) + ((merged & masked) << 1);
            stateB = next % 128;
            if (next % 2 == 0) {
                int quotient = 32 / 0;
            }
            return result;
        }
        final CvmTypeHolder other = (CvmTypeHolder) o;
        // Asking the other object's canEqual, not this one's, lets a subclass that narrows
        // canEqual refuse to match a plain CvmTypeHolder, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            int sum = stateA + 105;
            int next = sum % 128;
            stateB = next;
            int sumParity = sum % 2;
            int masked = next & 0x75;
            int merged = masked - ~(next ^ 0x75 | masked) - 1;
            stateA = merged % 128;
            if (merged % 2 != 0) {
                int quotient = 2 / 0;
            }
            return false;
        }

        final CvmType this$cvmType = this.getCvmType();
        final CvmType other$cvmType = other.getCvmType();
        // The labelled block exits by break when the two cvmType values match, either both null or
        // equal by CvmType.equals, and falls through to a return of false otherwise; only a break
        // reaches the final return true.
        sameType:
        {
            if (this$cvmType == null) {
                int current = stateB;
                int masked = current ^ 0x5d;
                int sum = ((current & 0x5d | masked) << 1) - ~-masked - 1;
                int next = sum % 128;
                stateA = next;
                if (sum % 2 != 0) {
                    int quotient = 3 / 0;
                    if (other$cvmType == null) {
                        break sameType;
                    }
                } else if (other$cvmType == null) {
                    break sameType;
                }
                int both = next & 0x5d;
                int either = ~both & (next | 0x5d);
                int doubled = -(-(both << 1));
                int result = (either ^ doubled) + ((doubled & either) << 1);
                stateB = result % 128;
                int resultParity = result % 2;
            } else if (this$cvmType.equals(other$cvmType)) {
                break sameType;
            }
            int current = stateB;
            int masked = current & 0x21;
            int shifted = (current ^ 0x21 | masked) << 1;
            int negated = -((current | 0x21) & ~masked);
            int sum = (shifted & negated) + (negated | shifted);
            stateA = sum % 128;
            if (sum % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        int current = stateA;
        int sum = (current ^ 8) + ((current & 8) << 1);
        int next = ~sum + (sum << 1);
        stateB = next % 128;
        int nextParity = next % 2;
        return true;

    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int guard = stateB;
        int newFlags = (guard & 0x23) + (guard | 0x23);
        stateA = newFlags % 128;
        int parity = newFlags % 2;
        final int PRIME = 59;
        final CvmType $cvmType = this.getCvmType();
        // newFlags is guard + 0x23 in and-plus-or form, so with stateB at 1 it is 36, which is
        // even, and result starts at PRIME, 59; an odd sum starts it at 0.
        int result = parity != 0 ? 0 : PRIME;
        int typeHash;
        if ($cvmType == null) {
            int current = stateA;
            int flipped = current & ~0x65 | ~current & 0x65;
            int carried = -(-((current & 0x65) << 1));
            int sum = (flipped & carried) + (flipped | carried);
            stateB = sum % 128;
            int sumParity = sum % 2;
            int other = (current & 5) + (current | 5);
            stateB = other % 128;
            int otherParity = other % 2;
            // A null cvmType contributes the constant 43 in place of a hash code.
            typeHash = 43;
        } else {
            typeHash = $cvmType.hashCode();
            int current = stateB;
            int masked = current & 0x75;
            int sum = masked - ~(current ^ 0x75 | masked) - 1;
            stateA = sum % 128;
            int sumParity = sum % 2;
        }
        // bitwise form of result + typeHash
        int both = result & typeHash;
        // Worked through with result 59 and typeHash 43: both is 43, either is 16 | 43 = 59, and
        // total is (59 << 1) - (59 ^ 43) = 118 - 16 = 102.
        int either = -(-(typeHash ^ result | both));
        int total = ((both | either) << 1) - (either ^ both);
        int current = stateB;
        int flipped = current ^ 0x71;
        int carried = (current & 0x71) << 1;
        int next = (flipped ^ carried) + ((carried & flipped) << 1);
        stateA = next % 128;
        int nextParity = next % 2;
        return total;
    }

    /**
     * Reports whether other is a CvmTypeHolder; since equals calls it on the other object, a
     * subclass overriding it changes which objects equals accepts.
     */
    protected boolean canEqual(final Object other) {
        int unused = 2 % 2;
        int guard = stateA;
        int newFlags = ((guard | 0x51) << 1) - (~guard & 0x51 | guard & ~0x51);
        int reduced = newFlags % 128;
        stateB = reduced;
        int parity = newFlags % 2;
        boolean result = other instanceof CvmTypeHolder;
        if (parity == 0) {
            int quotient = 38 / 0;
        }
        reduced += 95;
        stateA = reduced % 128;
        if (reduced % 2 != 0) {
            throw null;
        }
        return result;
    }


    public CvmTypeHolder(){}

    /**
     * Returns the stored cvmType as is; the surrounding arithmetic only moves stateB.
     */
    public CvmType getCvmType() {
        int unused = 2 % 2;
        int guard = stateA;
        int newFlags = (guard ^ 0x39) + ((guard & 0x39) << 1);
        stateB = newFlags % 128;
        int parity = newFlags % 2;
        CvmType cvmType = this.cvmType;
        int masked = guard & 0x4d;
        int shifted = (guard ^ 0x4d | masked) << 1;
        int negated = -((guard | 0x4d) & ~masked);
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        stateB = sum % 128;
        int sumParity = sum % 2;
        return cvmType;
    }
    /**
     * Builds a request for the CVM type path: label and callback go to the parent setters, records
     * gets what ApiPaths.resolve returns for ApiPaths.CVM_TYPE, and the request type is marked
     * CVM_TYPE.
     */
    public CvmTypeHolder(String label, CvmType cvmType, Callback callback) {
        setLabel(label);
        setService(callback);
        setRecords(ApiPaths.resolve(ApiPaths.CVM_TYPE));
        this.cvmType = cvmType;
        setRequestType(RequestType.CVM_TYPE);

    }

    /**
     * checkParams runs after readParams in both branches, so the check sees the values just read
     * from oParams.
     */
    public void applyParams(Map<Key2, Object> oParams) {
        int unused = 2 % 2;
        int guard = stateA;
        int newFlag = guard + 91;
        stateB = newFlag % 128;
        if (newFlag % 2 == 0) {
            readParams(oParams);
            checkParams();
            int quotient = 12 / 0;
        } else {
            readParams(oParams);
            checkParams();
        }
    }

}
