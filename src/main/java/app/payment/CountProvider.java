/*
 * Supplies a retry count: getRetryCount returns 37 when an index derived from the static sequence
 * field is odd and 10 when it is even. It also stores that index modulo 128 in flag.
 */
package app.payment;

public class CountProvider extends CardReadyChecker {
    private static int sequence = 1;
    private static int flag;

    public CountProvider() {
    }

    @Override
    public int getRetryCount() {
        int unused = 2 % 2;
        int current = sequence;
        int shifted = (current | 0x63) << 1;
        int negated = -(current ^ 0x63);
        // This sum works out to sequence + 0x63. For example, sequence 1 gives 100, which is even,
        // so the result is 10. sequence is never written in this class, so it stays 1.
        int ndx = (shifted ^ negated) + ((shifted & negated) << 1);
        flag = ndx % 128;
        int result = ndx % 2 != 0 ? 37 : 10;
        int masked = current & 0x37;
        // Works out to sequence + 0x37, which is 56 for sequence 1. flag becomes 56.
        int nextNdx = ((current ^ 0x37 | masked) << 1) - ((current | 0x37) & ~masked);
        flag = nextNdx % 128;
        if (nextNdx % 2 != 0) {
            int quotient = 7 / 0;
        }
        return result;
    }
}
