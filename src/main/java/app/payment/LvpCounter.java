package app.payment;

/** The low-value payments counted so far and how many the card allows in a row. */
public class LvpCounter implements CipherHandler {
    private final int count;
    private final int threshold;

    public LvpCounter(int count, int threshold) {
        this.count = count;
        this.threshold = threshold;
    }

    public int getCount() {
        return count;
    }

    public int getThreshold() {
        return threshold;
    }
}
