/*
 * Defines value equality for a card session subtype that declares no fields of its own. Two
 * ValueToken objects are equal when the argument is a ValueToken whose canEqual accepts this, and
 * every instance hashes to 1. Each method also updates the static counters stateA and stateB,
 * which all instances share.
 */
package app.payment;

public class ValueToken extends BaseCardSession {

    /**
     * Shared by all instances and threads; every update reduces the new value with % 128.
     */
    private static int stateA = 1;
    private static int stateB;


    /**
     * No state is compared, so any two ValueToken instances whose canEqual accepts each other
     * count as equal. An argument that is not a ValueToken, including null, takes the final
     * branch.
     */
    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        int state = stateA;
        int doubled = (state | 0x5d) << 1;
        int negated = -(state ^ 0x5d);
        int next = (doubled & negated) + (doubled | negated);
        int mod = next % 128;
        stateB = mod;
        int parity = next % 2;
        boolean alwaysFalse = false;
        if (o == this) {
            int masked = mod & 0x63;
            int next2 = masked - ~(mod ^ 0x63 | masked) - 1;
            int mod2 = next2 % 128;
            stateA = mod2;
            boolean result = !(next2 % 2 == 0 ? true : alwaysFalse);
            mod2 += 103;
            stateB = mod2 % 128;
            int parity2 = mod2 % 2;
            return result;
        }
        if (o instanceof ValueToken) {
            // The argument's canEqual is asked, so a subclass that narrows canEqual can refuse
            // equality with a plain ValueToken.
            if (((ValueToken) o).canEqual(this)) {
                int current = stateB;
                int masked = current & 0x3d;
                int left = (current ^ 0x3d | masked) << 1;
                int right = -((current | 0x3d) & ~masked);
                int next2 = (left & right) + (right | left);
                stateA = next2 % 128;
                if (next2 % 2 == 0) {
                    throw null;
                }
                return true;
            }
            int current = stateB;
            int shifted = current + 60;
            int next2 = ~shifted + (shifted << 1);
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            int next3 = (current ^ 0x3b) + ((current & 0x3b) << 1);
            stateA = next3 % 128;
            if (next3 % 2 == 0) {
                throw null;
            }
            return false;
        }
        int left = (state ^ 0x3f | state & 0x3f) << 1;
        int right = -(state & ~0x3f | ~state & 0x3f);
        int next2 = ((left | right) << 1) - (left ^ right);
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        int next3 = ((state | 0x57) << 1) - (state ^ 0x57);
        stateB = next3 % 128;
        if (next3 % 2 != 0) {
            throw null;
        }
        return false;
    }


    /**
     * Returns the constant 1. Since equals compares no state, tokens it calls equal still get
     * equal hashes, but every token lands in the same hash bucket.
     */
    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int state = stateA;
        int masked = state & 0x29;
        int next = ((state ^ 0x29 | masked) << 1) - ((state | 0x29) & ~masked);
        int mod = next % 128;
        stateB = mod;
        int parity = next % 2;
        int next2 = (mod & 0x21) + (mod | 0x21);
        stateA = next2 % 128;
        int parity2 = next2 % 2;
        return 1;
    }

    /**
     * Reports whether o is a ValueToken; null gives false.
     */
    protected boolean canEqual(Object o) {
        int unused = 2 % 2;
        int state = stateA;
        int next = (state ^ 0x14) + ((state & 0x14) << 1) - 1;
        stateB = next % 128;
        int parity = next % 2;
        boolean result = o instanceof ValueToken;
        if (parity != 0) {
            throw null;
        }
        int left = (state ^ 0x63 | state & 0x63) << 1;
        int right = -(~state & 0x63 | state & ~0x63);
        int next2 = (left ^ right) + ((right & left) << 1);
        stateB = next2 % 128;
        if (next2 % 2 != 0) {
            int trap = 16 / 0;
        }
        return result;
    }
}
