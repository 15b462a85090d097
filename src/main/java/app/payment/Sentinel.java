/*
 * Implements equality for a sentinel type, updating two static counters on each call, reduced
 * modulo 128 and shared by all instances. Some outcomes depend on the parity of those counters:
 * certain branches throw a NullPointerException or an ArithmeticException instead of returning.
 * hashCode returns 1 whenever it returns at all. equals hands the final check to the other
 * object's canEqual.
 */
package app.payment;

public class Sentinel extends RequestParams {
    @Override
    public boolean equals(Object o) {
        int integer = 2 % 2;
        int index = cancelValue;
        int sum = (index & 27) + (index | 27);
        int number = sum % 128;
        obbValue = number;
        int sumParity = sum % 2;
        // Identity is tested only after obbValue has been written, so every call changes the
        // shared state.
        if (o == this) {
            int impar = number ^ 75;
            int shifted = (number & 75 | impar) << 1;
            int negated = -impar;
            int result = (shifted ^ negated) + ((negated & shifted) << 1);
            cancelValue = result % 128;
            int resultParity = result % 2;
            return true;
        }
        if (!(o instanceof Sentinel)) {
            int pair = number & 45;
            int merged = -(-(number ^ 45 | pair));
            int total = ((pair | merged) << 1) - (pair ^ merged);
            cancelValue = total % 128;
            // The result for a non-Sentinel comes from the parity of total, not from a fixed
            // value.
            boolean flag = total % 2 != 0;
            int low = number & 47;
            int high = number ^ 47 | low;
            int result = ((low | high) << 1) - (high ^ low);
            cancelValue = result % 128;
            // An odd result evaluates 43 / 0, which throws an ArithmeticException before the
            // method can return.
            if (result % 2 != 0) {
                int unused = 43 / 0;
            }
            return flag;
        }
        // Asks the other object, so a subclass overriding canEqual can refuse equality with a
        // plain Sentinel.
        if (!((Sentinel) o).canEqual(this)) {
            int group = cancelValue;
            int common = group & 83;
            int total = common + (group ^ 83 | common);
            int next = obbValue = total % 128;
            int totalParity = total % 2;
            int step = next + 11;
            cancelValue = step % 128;
            // An odd step throws a NullPointerException; only an even step reaches the false
            // return.
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        int group = cancelValue;
        int common = group & 37;
        int impar = (group | 37) & ~common;
        int doubled = -(-(common << 1));
        int result = (impar & doubled) + (impar | doubled);
        obbValue = result % 128;
        int resultParity = result % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int integer = 2 % 2;
        int index = obbValue;
        // sum works out to index + 1. With obbValue at 1, next is 2, and result is 127, which is
        // odd, so 1 is returned. An even result throws.
        int low = index & 1;
        int merged = index ^ 1 | low;
        int sum = (low & merged) + (merged | low);
        int next = sum % 128;
        cancelValue = next;
        int sumParity = sum % 2;
        int flipped = next ^ 125;
        int doubled = -(-((next & 125) << 1));
        int result = (flipped ^ doubled) + ((doubled & flipped) << 1);
        obbValue = result % 128;
        if (result % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    protected boolean canEqual(Object other) {
        int password2 = 2 % 2;
        int group = cancelValue;
        int sum = (group & 67) + (group | 67);
        obbValue = sum % 128;
        int parity = sum % 2;
        // The type test is computed before the parity check. result works out to group + 69, so
        // with cancelValue at 0 it is 69, which is odd, and the method returns normally.
        boolean sameType = other instanceof Sentinel;
        int flipped = group ^ 69;
        int result = ((group & 69 | flipped) << 1) - flipped;
        obbValue = result % 128;
        if (result % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sameType;
    }

    // Scrambled state shared by the methods above.
    private static int obbValue = 1;
    private static int cancelValue;
}
