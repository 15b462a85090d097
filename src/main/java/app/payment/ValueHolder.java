/*
 * Parameter holder whose instances are all equal to one another when canEqual accepts, with a
 * constant hash code of 1. equals, hashCode and canEqual each also rewrite the two static counters
 * stateA and stateB with bit arithmetic, but no returned value depends on them: every return in
 * these methods is a constant or an instanceof result.
 */
package app.payment;

public class ValueHolder extends RequestParams {
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public boolean equals(Object o) {
        int modA = 2 % 2;
        int seed = stateB;
        int entryStep = (seed ^ 0x68) + ((seed & 0x68) << 1) - 1;
        stateA = entryStep % 128;
        int entryParity = entryStep % 2;
        // Same reference returns true; the counter updates before it do not affect the answer.
        if (o == this) {
            int step = (seed & 0x33) + (seed | 0x33);
            stateA = step % 128;
            int parity = step % 2;
            int andPart = seed & 0x61;
            int orPart = seed | 0x61;
            int exitStep = ((andPart | orPart) << 1) - (andPart ^ orPart);
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
            return true;
        }
        // Objects of other types, and null, return false here.
        if (!(o instanceof ValueHolder)) {
            int shifted = (seed ^ 0x4b | seed & 0x4b) << 1;
            int negated = -(~seed & 0x4b | seed & ~0x4b);
            int step = (shifted & negated) + (shifted | negated);
            int next = step % 128;
            stateA = next;
            int parity = step % 2;
            int andPart = next & 0x35;
            int high = (next ^ 0x35 | andPart) << 1;
            int low = -((next | 0x35) & ~andPart);
            int exitStep = (high ^ low) + ((low & high) << 1);
            stateB = exitStep % 128;
            int exitParity = exitStep % 2;
            return false;
        }
        // Consults o's canEqual, so a subclass overriding it can refuse equality with a plain
        // ValueHolder.
        if (!((ValueHolder) o).canEqual(this)) {
            int current = stateA;
            int step = (current & ~0x67 | ~current & 0x67) - ~-(-((current & 0x67) << 1)) - 1;
            int next = step % 128;
            stateB = next;
            int parity = step % 2;
            int exitStep = (next & 0x28) + (next | 0x28) - 1;
            stateA = exitStep % 128;
            int exitParity = exitStep % 2;
            return false;
        }
        int current = stateA;
        int flipped = current ^ 0xd;
        int shifted = (current & 0xd | flipped) << 1;
        int negated = -flipped;
        int exitStep = (shifted ^ negated) + ((shifted & negated) << 1);
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
        // No fields are compared, so any two mutually accepting ValueHolder instances are equal.
        return true;
    }

    @Override
    public int hashCode() {
        int modC = 2 % 2;
        int current = stateA;
        int flipped = current ^ 0x63;
        int carry = (current & 0x63) << 1;
        int step = (flipped & carry) + (flipped | carry);
        stateB = step % 128;
        int parity = step % 2;
        int exitStep = current + 61;
        stateB = exitStep % 128;
        int exitParity = exitStep % 2;
        // A constant hash stays consistent with equals treating all instances alike, at the cost
        // of every instance sharing one hash bucket.
        return (1);
    }

    protected boolean canEqual(Object o) {
        int modB = 2 % 2;
        int seed = stateB;
        int step = (seed ^ 0xf) - ~-(-((seed & 0xf) << 1)) - 1;
        stateA = step % 128;
        int parity = step % 2;
        // The result depends only on the type check; null yields false.
        boolean res = o instanceof ValueHolder;
        int flipped = seed & ~0x29 | ~seed & 0x29;
        int carry = -(-((seed & 0x29) << 1));
        int exitStep = (flipped & carry) + (carry | flipped);
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return res;
    }
}
