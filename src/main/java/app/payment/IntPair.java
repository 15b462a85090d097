/*
 * Holds two ints fixed at construction and returns them through getters that also update the
 * class-wide stepA and stepB counters.
 */
package app.payment;

public class IntPair implements CipherHandler {
    private static int stepA;
    private static int stepB = 1;
    private int first;

    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        int mod = 2 % 2;
        // From the initial stepB of 1, next is 20, so stepA becomes 20 and stepB becomes (20 + 93)
        // % 128 = 113. The stored first value is returned unchanged.
        int next = stepB + 19;
        int step = next % 128;
        stepA = step;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int value = first;
        step += 93;
        stepB = step % 128;
        int parity = step % 2;
        return value;
    }

    public int getSecond() {
        int mod = 2 % 2;
        int next = stepB + 19;
        stepA = next % 128;
        int parity = next % 2;
        int value = second;
        if (parity != 0) {
            int trap = 38 / 0;
        }
        return value;
    }
}
