/*
 * Wraps a card token; equality never compares tokens, so distinct Identifier objects that pass the
 * type checks compare equal, and the hash is the constant 1. The static counter and tracker are
 * rewritten by equals, hashCode and canEqual, each bitwise formula reducing to adding a constant
 * mod 128, and some parities make equals or hashCode throw.
 */
package app.payment;

public class Identifier extends BaseCardSession {

    private static int counter = 1;
    private static int tracker;

    @Override
    public boolean equals(Object o) {
        int check = 2 % 2;
        int current = Identifier.counter;
        int next = current + 55;
        int reduced = next % 128;
        tracker = reduced;
        int parity = next % 2;
        boolean fallback = false;
        // Here counter + 5 decides: an even sum returns true, an odd one returns fallback, which
        // is false.
        if (o == this) {
            int xorPart = current & ~5 | ~current & 5;
            int carry = (current & 5) << 1;
            int sum = ((xorPart | carry) << 1) - (xorPart ^ carry);
            int sumReduced = sum % 128;
            tracker = sumReduced;
            boolean result = sum % 2 == 0 ? true : fallback;
            int after = (sumReduced & 0x4e) + (sumReduced | 0x4e) - 1;
            Identifier.counter = after % 128;
            int afterParity = after % 2;
            return result;
        }

        // Non-Identifier objects give false after counter is rewritten twice.
        if (!(o instanceof Identifier)) {
            int low = reduced & 1;
            int doubled = (reduced ^ 1 | low) << 1;
            int negated = -(~low & (reduced | 1));
            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
            Identifier.counter = sum % 128;
            int sumParity = sum % 2;
            int xorPart = reduced ^ 0x19;
            int shifted = (reduced & 0x19 | xorPart) << 1;
            int negatedXor = -xorPart;
            int total = ((shifted | negatedXor) << 1) - (negatedXor ^ shifted);
            Identifier.counter = total % 128;
            int totalParity = total % 2;
            return false;
        }

        // The other object's canEqual may refuse; it never throws.
        if (!((Identifier) o).canEqual(this)) {
            int latest = Identifier.counter;
            int sum = (latest & 0x79) + (latest | 0x79);
            tracker = sum % 128;
            int sumParity = sum % 2;
            return false;
        }

        // tracker becomes (counter + 0x3d) % 128; an odd sum throws NullPointerException instead
        // of returning true.
        int latest = Identifier.counter;
        int masked = latest & 0x3d;
        int sum = ((latest | 0x3d) & ~masked) - ~-(-(masked << 1)) - 1;
        tracker = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int check = 2 % 2;
        int current = Identifier.counter;
        int masked = current & 0x67;
        int combined = current ^ 0x67 | masked;
        int sum = (masked & combined) + (masked | combined);
        tracker = sum % 128;
        int parity = sum % 2;
        int next = (current ^ 0x2d) - ~((current & 0x2d) << 1) - 1;
        tracker = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    /**
     * Accepts any Identifier; counter becomes (tracker + 0x55) % 128 and tracker that plus 0x73,
     * mod 128.
     */
    protected boolean canEqual(Object o) {
        int flag = 2 % 2;
        int current = Identifier.tracker;
        int masked = current & 0x55;
        int combined = -(-(current ^ 0x55 | masked));
        int sum = (masked ^ combined) + ((combined & masked) << 1);
        int reduced = sum % 128;
        counter = reduced;
        int parity = sum % 2;
        boolean result = o instanceof Identifier;
        int maskedNext = reduced & 0x73;
        int combinedNext = -(-(reduced ^ 0x73 | maskedNext));
        int next = (maskedNext ^ combinedNext) + ((combinedNext & maskedNext) << 1);
        Identifier.tracker = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Unlike CallbackRequest, only the token is set.
     */
    public Identifier(String token) {
        setToken(token);
    }
}
