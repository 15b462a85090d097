/*
 * An enum with no constants whose static initializer only sets a counter.
 */
package app.payment;

public enum StatusFlags {
    ;

    private static int counter = 1;
    private static int counter2 = 0;

    static {
        // mixed is 1 ^ 0x5b = 90 and carry is 2, so step is 92, which is even, and initialization
        // completes without throwing.
        int mixed = 1 & ~0x5b | ~1 & 0x5b;
        int carry = -(-((1 & 0x5b) << 1));
        int step = ((mixed | carry) << 1) - (mixed ^ carry);
        counter2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
}
