/*
 * Request parameter holder whose equality ignores content: two KeyedPayload objects are equal when
 * the other side's sameKind accepts this one. Every instance hashes to 1, which keeps hashCode
 * consistent with that equality. All three methods also step the static counters guardA and
 * guardB, which all instances share, using additions written as bit expressions.
 */
package app.payment;

import java.util.Map;

public class KeyedPayload extends RequestParams {
    public KeyedPayload() {}

    public KeyedPayload(EventKind kind, String name, RequestInfo info, Map<ParamKey, Object> params) {
        super(kind, name, info, params);
    }

    /**
     * Each bit expression reduces to a plain sum, since (a & k) + (a | k) and 2(a | k) - (a ^ k)
     * both equal a + k. From guardA 1 and guardB 0, equals(this) sets guardB to 1 + 17 = 18 and
     * returns true. A KeyedPayload argument instead sets guardB to 50, sameKind moves guardA to
     * 19, then guardA becomes 50 + 67 = 117 and true is returned.
     */
    @Override
    public boolean equals(Object other) {
        int zero = 2 % 2;
        int current = guardA;
        int low = current & 0x31;
        int high = -(-(current ^ 0x31 | low));
        int step = (low & high) + (low | high);
        guardB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = false;
        if (other == this) {
            int mask = current & 0x11;
            int next = ((current ^ 0x11 | mask) << 1) - ~-((current | 0x11) & ~mask) - 1;
            guardB = next % 128;
            return !(next % 2 != 0 ? true : result);
        }
        if (!(other instanceof KeyedPayload)) {
            int next = (current & 0x2a) + (current | 0x2a) - 1;
            guardB = next % 128;
            int parity = next % 2;
            int following = (current & 0xd) + (current | 0xd);
            guardB = following % 128;
            if (following % 2 != 0) {
                throw null;
            }
            return false;
        }
        // The check runs on the other object with this as argument, so a subclass overriding
        // sameKind can refuse equality.
        if (!((KeyedPayload) other).sameKind(this)) {
            int latest = guardA;
            int next = ((latest ^ 0x43 | latest & 0x43) << 1) - ~-(~latest & 0x43 | latest & ~0x43) - 1;
            int reduced = next % 128;
            guardB = reduced;
            int parity = next % 2;
            int following = ((reduced | 0x21) << 1) - (reduced ^ 0x21);
            guardA = following % 128;
            int followingParity = following % 2;
            return false;
        }
        int latest = guardB;
        int next = (latest & 0x43) + (latest | 0x43);
        guardA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Answers only whether the argument is a KeyedPayload; guardA ends at (guardB + 97) % 128.
     */
    protected boolean sameKind(Object other) {
        int zero = 2 % 2;
        int current = guardB;
        int low = current & 0xb;
        int rest = ~low & (current | 0xb);
        int doubled = low << 1;
        int step = (rest & doubled) + (doubled | rest);
        guardA = step % 128;
        int parity = step % 2;
        boolean result = other instanceof KeyedPayload;
        int mask = current & 0x61;
        int next = ((current ^ 0x61 | mask) << 1) - ((current | 0x61) & ~mask);
        guardA = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * ~s + (s << 1) equals s - 1, so guardB ends at (guardA + 95) % 128.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int current = guardA;
        int step = (current ^ 0x11) + ((current & 0x11) << 1);
        guardB = step % 128;
        int parity = step % 2;
        int shifted = current + 96;
        int next = ~shifted + (shifted << 1);
        guardB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    /**
     * Each write to one counter adds an odd constant to the other modulo 128, so from these start
     * values guardA stays odd and guardB even.
     */
    private static int guardA = 1;
    private static int guardB = 0;
}
