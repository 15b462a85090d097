/*
 * Names a session value of the BaseCardSession kind, storing a string through the inherited
 * setValue. equals and canEqual compare only type, never the stored value, so any two CsrValue
 * objects that reach those checks compare equal. hashCode returns 0 or 1 depending on the parity
 * of the shared static counter.
 */
package app.payment;

public class CsrValue extends BaseCardSession {
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Returns true for any CsrValue, subclasses included; the counters are stepped before and
     * after the check.
     */
    protected boolean canEqual(Object obj) {
        int start = (branchState + 71) % 128;
        branchSeed = start;
        boolean z = obj instanceof CsrValue;
        branchState = (start + 113) % 128;
        return z;
    }

    @Override
    public boolean equals(Object obj) {
        int seed = branchSeed;
        int step = seed + 99;
        branchState = step % 128;
        // An identity match skips the type checks.
        if (obj == this) {
            branchState = (seed + 11) % 128;
            step = seed + 65;
            branchState = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return true;
        }
        if (!(obj instanceof CsrValue)) {
            int state = (seed + 19) % 128;
            branchState = state;
            branchSeed = (state + 117) % 128;
            return false;
        }
        // Asking the other object lets a subclass that overrides canEqual refuse equality, which
        // keeps equals symmetric.
        if (((CsrValue) obj).canEqual(this)) {
            branchSeed = (branchState + 119) % 128;
            return true;
        }
        int next = (branchState + 95) % 128;
        branchSeed = next;
        step = next + 23;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = branchSeed + 49;
        branchState = i % 128;
        // branchSeed + 49 with an odd sum gives 0; for example, a seed of 1 gives 50, which is
        // even, so the result is 1.
        return i % 2 != 0 ? 0 : 1;
    }

    public CsrValue(String str) {
        setValue(str);
    }

    public CsrValue() {
    }
}
