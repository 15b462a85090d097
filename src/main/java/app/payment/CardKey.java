/*
 * Makes all CardKey instances equal to each other whenever the other object's isSameKind accepts
 * this one, with a constant hash code to match. Each method also rewrites the shared static flag
 * and counter with bit arithmetic, and two of them throw when a step has a given parity.
 */
package app.payment;

public class CardKey extends RequestParams {
    private static int flag = 0;
    private static int counter = 1;

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int current = flag;
        int mixed = current ^ 0x6b;
        int doubled = (current & 0x6b | mixed) << 1;
        int negated = -mixed;
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = step % 128;
        int parity = step % 2;
        int step2 = ((current | 0x64) << 1) - (current ^ 0x64) - 1;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return 1;
    }

    @Override
    public boolean equals(final Object o) {
        int i = 2 % 2;
        // With flag at 0, low is 0 and sum is 17, so step is 17, which is odd, and the throw is
        // skipped.
        int current = flag;
        int low = current & 0x11;
        int sum = -(-(current ^ 0x11 | low));
        int step = (low & sum) + (low | sum);
        counter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this) {
            int step2 = (current & 0x35) + (current | 0x35);
            counter = step2 % 128;
            int parity = step2 % 2;
            return true;
        }
        if (o instanceof CardKey) {
            // The other object's isSameKind decides, so a subclass that overrides it controls
            // whether the match holds in both directions.
            if (((CardKey) o).isSameKind(this)) {
                int currentCounter = counter;
                int mixed = currentCounter ^ 0x2b;
                int doubled = (currentCounter & 0x2b | mixed) << 1;
                int negated = -mixed;
                int step2 = (doubled & negated) + (doubled | negated);
                flag = step2 % 128;
                int parity = step2 % 2;
                return true;
            }
            int step2 = flag + 115;
            counter = step2 % 128;
            int parity = step2 % 2;
            return false;
        }
        int step2 = ((current | 0x18) << 1) - (current ^ 0x18) - 1;
        counter = step2 % 128;
        int parity = step2 % 2;
        return false;
    }

    /**
     * Accepts any CardKey, including subclasses.
     */
    protected boolean isSameKind(final Object o) {
        int i = 2 % 2;
        int current = flag;
        int doubled = (current ^ 0x31 | current & 0x31) << 1;
        int negated = -(current & ~0x31 | ~current & 0x31);
        int step = (doubled & negated) + (doubled | negated);
        counter = step % 128;
        int parity = step % 2;
        boolean same = o instanceof CardKey;
        // step2 equals flag + 0x69. With flag 0 it is 105, which is odd, so the division branch is
        // not taken.
        int step2 = (current & 0x69) + (current | 0x69);
        counter = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 17 / 0;
        }
        return same;
    }
}
