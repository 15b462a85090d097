/*
 * Holds three ints fixed at construction; each getter also advances the shared static counters,
 * and getFirst, getSecond and getThird each throw on one parity, so a read can fail depending on
 * earlier calls.
 */
package app.payment;

public class IntTriple implements CipherHandler {

    private static int counterA;
    private static int counterB = 1;
    private int first;
    private int second;
    private int third;

    public IntTriple(int paramFirst, int paramSecond, int paramThird) {
        this.first = paramFirst;
        this.second = paramSecond;
        this.third = paramThird;
    }

    /**
     * Only getSecond writes counterB; from its initial 1 both sums here are 4, so the value is
     * returned.
     */
    public int getFirst() {
        int temp = 2 % 2;
        int current = IntTriple.counterB;
        int next = current + 3;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        int value = this.first;
        current += 3;
        counterA = current % 128;
        if (current % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * From counterB 1: counterA becomes 70, next is 179, odd, so it returns and counterB becomes
     * 51.
     */
    public int getSecond() {
        int extra = 2 % 2;
        int counterTemp = counterB + 69;
        int reduced = counterA = counterTemp % 128;
        int ops = counterTemp % 2;
        int value = this.second;
        int next = reduced + 109;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    public int getThird() {
        int check = 2 % 2;
        int counterTemp = counterB + 25;
        counterA = counterTemp % 128;
        int ops = counterTemp % 2;
        int value = this.third;
        if (ops != 0) {
            int flaw = 51 / 0;
        }
        return value;
    }
}
