/*
 * A fixed readiness policy of 7 retries and a 2500 ms timeout, with each getter also stepping two
 * static counters.
 */
package app.payment;

public class RetryConfig extends CardReadyChecker {
    private static final int TIMEOUT_MS = 2500;
    private static int counter = 1;
    private static int counter2 = 0;

    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        int current = counter2;
        int sum = (current & 0x76) + (current | 0x76);
        // sum is counter2 + 0x76, and ~sum + 2·sum is sum − 1. With counter2 at 0 this gives 117,
        // and step2 is 117 + 99 = 216, which is even, so 7 is returned.
        int step = ~sum + (sum << 1);
        int next = step % 128;
        counter = next;
        int parity = step % 2;
        int step2 = ((next | 0x63) << 1) - (next ^ 0x63);
        counter2 = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 7;
    }

    @Override
    public long getTimeoutMs() {
        int i = 2 % 2;
        // With counter2 at 0, next is 49 and step2 is 49 + 125 = 174, which is even. The method
        // returns the literal 2500, the same value as TIMEOUT_MS.
        int step = counter2 + 49;
        int next = step % 128;
        counter = next;
        int parity = step % 2;
        int mixed = next ^ 0x7d;
        int carry = (next & 0x7d) << 1;
        int step2 = (mixed & carry) + (mixed | carry);
        counter2 = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 2500L;
    }
}
