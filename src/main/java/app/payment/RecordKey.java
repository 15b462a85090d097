/*
 * Gives RecordKey an equality that rests on type rather than fields. equals accepts the same
 * reference. For another RecordKey it calls that object's matchesOther with this as the argument,
 * which reports whether its argument is a RecordKey. All three methods also advance the shared
 * static stateFlag and stateCounter through bitwise forms of plain addition, and several branches
 * depend on the parity of those sums.
 */
package app.payment;

public class RecordKey extends BaseDecoder {
    private static int stateFlag = 0;
    private static int stateCounter = 1;

    @Override
    public boolean equals(Object obj) {
        int parity = 2 % 2;
        int counter = RecordKey.stateCounter;
        int shared = counter & 0x69;
        // This is counter + 0x69: (c ^ 0x69 | c & 0x69) is c | 0x69, and twice the OR minus the
        // XOR equals the sum. From the initial counter 1 it gives 106, so stateFlag becomes 106.
        int step = ((counter ^ 0x69 | shared) << 1) - ((counter | 0x69) & ~shared);
        int next = step % 128;
        RecordKey.stateFlag = next;
        if (step % 2 != 0) {
            throw null;
        }
        if (obj == this) {
            int sameBits = next & 0x65;
            int sameStep = ((next ^ 0x65 | sameBits) << 1) - ((next | 0x65) & ~sameBits);
            int counterNext = RecordKey.stateCounter = sameStep % 128;
            int sameParity = sameStep % 2;
            int flagStep = counterNext + 45;
            RecordKey.stateFlag = flagStep % 128;
            if (flagStep % 2 != 0) {
                throw null;
            }
            return true;
        }
        boolean isRecordKey = obj instanceof RecordKey;
        boolean fallback = false;
        if (!isRecordKey) {
            int mixed = next & ~0x65 | 0x65 & ~next;
            int carry = -(-((next & 0x65) << 1));
            int total = (mixed & carry) + (mixed | carry);
            RecordKey.stateCounter = total % 128;
            boolean result = total % 2 == 0 ? true : fallback;
            int low = next & 0xb;
            int high = next | 0xb;
            int combined = (low ^ high) + ((low & high) << 1);
            RecordKey.stateCounter = combined % 128;
            int combinedParity = combined % 2;
            return result;
        }
        // Unless a subclass overrides matchesOther, the other key only checks that this is a
        // RecordKey, which holds here, so any two RecordKeys reach this branch.
        if (!!((RecordKey) obj).matchesOther(this)) {
            int flag = RecordKey.stateFlag;
            int doubled = (flag ^ 0x31 | flag & 0x31) << 1;
            int negated = -(~flag & 0x31 | flag & ~0x31);
            int total = ((doubled | negated) << 1) - (negated ^ doubled);
            RecordKey.stateCounter = total % 128;
            if (total % 2 == 0) {
                throw null;
            }
            return true;
        }
        int flag = RecordKey.stateFlag;
        int total = (flag ^ 0x3f) + ((flag & 0x3f) << 1);
        RecordKey.stateCounter = total % 128;
        int totalParity = total % 2;
        int after = flag + 49;
        RecordKey.stateCounter = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override
    public int hashCode() {
        int parity = 2 % 2;
        int flag = RecordKey.stateFlag;
        int shared = flag & 0x71;
        // (flag & 0x71) + (flag | 0x71) equals flag + 0x71, so the returned hash is that sum's
        // parity. With stateFlag at its initial 0 the step is 113 and the hash is 1.
        int step = shared + (flag ^ 0x71 | shared);
        int next = step % 128;
        stateCounter = next;
        int hash = step % 2 == 0 ? 0 : 1;
        next += 123;
        RecordKey.stateFlag = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hash;
    }

    /**
     * Reports whether obj is a RecordKey; equals calls it on the other key, passing itself. Its
     * doubled/negated steps compute counter + 0x2b, since 2 * (a | b) - (a ^ b) is a + b.
     */
    protected boolean matchesOther(Object obj) {
        int parity = 2 % 2;
        int counter = RecordKey.stateCounter;
        int step = counter + 67;
        stateFlag = step % 128;
        int stepParity = step % 2;
        boolean isRecordKey = obj instanceof RecordKey;
        if (stepParity != 0) {
            throw null;
        }
        int doubled = (counter ^ 0x2b | counter & 0x2b) << 1;
        int negated = -(~counter & 0x2b | counter & ~0x2b);
        int total = ((doubled | negated) << 1) - (negated ^ doubled);
        stateFlag = total % 128;
        int totalParity = total % 2;
        return isRecordKey;
    }
}
