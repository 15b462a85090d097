/*
 * An equality key whose equals, hashCode and canEqual each work out their answer while stepping
 * two static counters, branchSeed and branchState, kept modulo 128. Each method reads branchSeed,
 * adds a constant to it through bitwise identities, stores the result and uses its parity. Because
 * the counters are shared by all instances, the result of a call depends on the order of earlier
 * calls. hashCode returns only 0 or 1, and equals asks the other key's canEqual before answering
 * for another AuthRequestKey.
 */
package app.payment;

public class AuthRequestKey extends AuthRequest {

    /**
     * Starts at 1, and all three methods read it first, so this value decides the parities seen by
     * the first call.
     */
    private static int branchSeed = 1;
    private static int branchState;

    @Override
    public boolean equals(Object keyssss) {
        int parity = 2 % 2;
        int seed = AuthRequestKey.branchSeed;
        int common = seed & 0x3b;
        int doubled = (seed ^ 0x3b | common) << 1;
        int negated = -(~common & (seed | 0x3b));
        // ((doubled | negated) << 1) minus (doubled ^ negated) is doubled + negated, which reduces
        // to seed + 0x3b; with seed 1, doubled is 118 and negated is -58, giving 60.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        AuthRequestKey.branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (keyssss == this) {
            int shared = seed & 0x4d;
            int rest = (seed | 0x4d) & ~shared;
            int carry = shared << 1;
            // (rest ^ carry) plus twice their AND is rest + carry, so sum is seed + 0x4d.
            int sum = (rest ^ carry) + ((carry & rest) << 1);
            int state = sum % 128;
            AuthRequestKey.branchState = state;
            int sumParity = sum % 2;
            int after = (state ^ 0x38) + ((state & 0x38) << 1) - 1;
            AuthRequestKey.branchSeed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return true;
        }
        boolean notKey = !(keyssss instanceof AuthRequestKey);
        boolean no = false;
        if (!notKey) {
            if (!((AuthRequestKey) keyssss).canEqual(this)) {
                int state = AuthRequestKey.branchState;
                int sum = (state & 9) + (state | 9);
                int nextSeed = sum % 128;
                AuthRequestKey.branchSeed = nextSeed;
                boolean result = sum % 2 == 0 ? true : no;
                int doubledSeed = (nextSeed ^ 0x51 | nextSeed & 0x51) << 1;
                int negatedSeed = -(~nextSeed & 0x51 | nextSeed & ~0x51);
                int total = (doubledSeed ^ negatedSeed) + ((negatedSeed & doubledSeed) << 1);
                AuthRequestKey.branchState = total % 128;
                int totalParity = total % 2;
                return result;
            }
            int state = AuthRequestKey.branchState;
            int total = (state & ~0x67 | ~state & 0x67) - ~-(-((state & 0x67) << 1)) - 1;
            AuthRequestKey.branchSeed = total % 128;
            int totalParity = total % 2;
            return true;
        }
        // (a ^ b) + ((a & b) << 1) equals a + b, so sum is seed + 63; with seed 1 it is 64 and the
        // result is false.
        int sum = (seed ^ 0x3f) + ((seed & 0x3f) << 1);
        AuthRequestKey.branchState = sum % 128;
        boolean result = sum % 2 != 0 ? true : no;
        int mixed = seed ^ 0x37;
        int carried = -(-((seed & 0x37) << 1));
        int total = ((mixed | carried) << 1) - (mixed ^ carried);
        AuthRequestKey.branchState = total % 128;
        int totalParity = total % 2;
        return result;
    }

    @Override
    public int hashCode() {
        int parity = 2 % 2;
        int seed = AuthRequestKey.branchSeed;
        // (a & b) + (a | b) equals a + b, so sum is seed + 35; the hash is 1 for an even seed and
        // 0 for an odd one, and seed 1 gives sum 36 and hash 1.
        int sum = (seed & 0x23) + (seed | 0x23);
        int state = sum % 128;
        branchState = state;
        int hash = sum % 2 != 0 ? 0 : 1;
        int next = (state ^ 0x79) + ((state & 0x79) << 1);
        AuthRequestKey.branchSeed = next % 128;
        int nextParity = next % 2;
        return hash;
    }

    protected boolean canEqual(Object keyssss) {
        int parity = 2 % 2;
        int seed = AuthRequestKey.branchSeed;
        // Twice (seed | 0x7b) minus (seed ^ 0x7b) is seed + 123; with seed 1 that is 124.
        int next = ((seed | 0x7b) << 1) - (seed ^ 0x7b);
        branchState = next % 128;
        int nextParity = next % 2;
        boolean isKey = keyssss instanceof AuthRequestKey;
        if (nextParity != 0) {
            throw null;
        }
        return isKey;
    }
}
