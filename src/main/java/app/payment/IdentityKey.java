/*
 * Supplies equality and hashing for a component type whose equality ignores the flag set through
 * setFlag. equals accepts the same instance, or any IdentityKey whose canEqual accepts this one,
 * so a subclass can refuse the match from its own side. Two static counters, counterA and
 * counterB, are advanced mod 128 by equals and canEqual, each reading one counter and writing the
 * other. hashCode leaves both counters alone and works only from the identity hash.
 */
package app.payment;

public class IdentityKey extends AbstractComponent {
    /**
     * Shared by all instances and kept within 0..127 by the % 128 on each write, since every step
     * adds a positive constant to a non-negative counter.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Forwards the flag to the inherited setter; the no-argument constructor below does not call
     * setFlag.
     */
    public IdentityKey(boolean flag) {
        setFlag(flag);
    }
    public IdentityKey(){ }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int counter = counterB;
        // The XOR plus shifted AND is plain addition, counterB + 115; from the initial counterB of
        // 1 this gives 116, so counterA becomes 116 and parity is 0.
        int next = (counter ^ 0x73) + ((counter & 0x73) << 1);
        counterA = next % 128;
        int parity = next % 2;
        // Only the type test decides the result, so a subclass overriding canEqual can refuse
        // equality with plain IdentityKey instances.
        boolean contains = other instanceof IdentityKey;
        if (parity != 0) {
            int crash = 65 / 0;
        }
        return contains;
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int counter = counterA;
        // Works out to counterA + 125, because ((c | k) << 1) - (c ^ k) is c + k and -2 - ~x is x
        // - 1; with counterA at 0, counterB becomes 125.
        int next = -2 - ~(((counter | 0x7e) << 1) - (counter ^ 0x7e));
        int low = next % 128;
        counterB = low;
        int parity = next % 2;
        // An instance equals itself; the arithmetic in this branch only rewrites counterB before
        // returning true.
        if (o == this) {
            int shiftedA = (counter | 0x41) << 1;
            int negatedA = -(counter & ~0x41 | ~counter & 0x41);
            int sumA = ((shiftedA | negatedA) << 1) - (shiftedA ^ negatedA);
            counterB = sumA % 128;
            int parityA = sumA % 2;
            int shiftedB = (counter | 0x35) << 1;
            int negatedB = -(~counter & 0x35 | counter & ~0x35);
            int sumB = (shiftedB & negatedB) + (shiftedB | negatedB);
            counterB = sumB % 128;
            int parityB = sumB % 2;
            return true;
        }
        if (!!(o instanceof IdentityKey)) {
            // Asks the other object to accept this one, keeping equality symmetric when one side
            // is a subclass with a narrower canEqual.
            if (!((IdentityKey) o).canEqual(this)) {
                int current = counterB;
                int stepA = -2 - ~(((current | 0x4e) << 1) - (current ^ 0x4e));
                counterA = stepA % 128;
                int parityA = stepA % 2;
                int common = current & 0x45;
                // (c & k) + ((c ^ k) | (c & k)) equals (c & k) + (c | k), which is c + 69 for k =
                // 0x45.
                int stepB = common + (current ^ 0x45 | common);
                counterA = stepB % 128;
                if (stepB % 2 != 0) {
                    throw null;
                }
                return false;
            }
            int current = counterA;
            // Evaluates to counterA + 45 before it is stored in counterB.
            int step = ((current | 0x2d) << 1) - (current ^ 0x2d);
            counterB = step % 128;
            int stepParity = step % 2;
            return true;
        }
        // Reached for null and for non-IdentityKey arguments; counterA ends as (low + 105) % 128,
        // because low is raised by 106 and -2 - ~low then subtracts one.
        int stepA = ((low | 0x15) << 1) - (low ^ 0x15);
        counterA = stepA % 128;
        int parityA = stepA % 2;
        low += 106;
        int stepB = -2 - ~low;
        counterA = stepB % 128;
        int parityB = stepB % 2;
        return false;
    }

    // Mixed arithmetic on the identity hash; the final comparison always selects 1.
    @Override
    public int hashCode() {
        int i = 2 % 2;
        // Every term derives from System.identityHashCode, so the outcome depends on object
        // identity rather than on any field.
        int identity = System.identityHashCode(this);
        int inverted = ~identity;
        int xorA = ~identity & 0x8914ace5 | 0x76eb531a & identity;
        int andA = 0x8914ace5 & identity;
        int norA = ~(xorA & andA | xorA ^ andA);
        int andB = 0x275ce6a6 & identity;
        int xorB = (identity | 0x275ce6a6) & ~andB;
        int norB = ~(xorB & andB | xorB ^ andB);
        int result = 1;
        // left mixes the first identity read with fixed masks through multiplications by 1324; the
        // int arithmetic may wrap around.
        int sumA = 1790839321 + (inverted & 0x114a4a4 | inverted ^ 0x114a4a4) * 1324 - ~((norB & norA | norA ^ norB) * -1324) - 1;
        int xorC = sumA ^ 0xaef00942;
        int carryC = (0xaef00942 & sumA) << 1;
        int left = (xorC ^ carryC) + ((carryC & xorC) << 1);
        // The identity hash is read again to build the right-hand operand from three masked terms
        // scaled by -68 and 68.
        int identityAgain = System.identityHashCode(this);
        int invertedAgain = ~identityAgain;
        int maskD = ~identityAgain & (invertedAgain | identityAgain);
        int orD = maskD & 0xfdfe577f | 0xfdfe577f ^ maskD;
        int notD = (orD | ~orD) & ~orD;
        int xorE = notD ^ 0x40004320;
        int andE = notD & 0x40004320;
        int orE = andE & xorE | xorE ^ andE;
        int orF = identityAgain & 0x92d1bc97 | 0x92d1bc97 ^ identityAgain;
        int notF = (orF | ~orF) & ~orF;
        int scaledF = -~-(-((notF & orE | (~notF & orE | ~orE & notF)) * -68));
        int sumF = (0x4af42263 ^ scaledF) + ((scaledF & 0x4af42263) << 1);
        int decF = ~sumF + (sumF << 1);
        int andG = 0xd0d05737 & invertedAgain;
        int xorG = ~andG & (0xd0d05737 | invertedAgain);
        int orG = andG & xorG | xorG ^ andG;
        int andH = orG & 0x92d1bc97;
        int xorH = (0x92d1bc97 | orG) & ~andH;
        int scaledH = -(-(~(xorH & andH | xorH ^ andH) * -68));
        int shiftedOr = (decF | scaledH) << 1;
        int negatedXor = -(decF ^ scaledH);
        int sumH = ((shiftedOr | negatedXor) << 1) - (negatedXor ^ shiftedOr);
        int andI = 0x6d2e4368 & invertedAgain;
        int xorI = (0x6d2e4368 | invertedAgain) & ~andI;
        int norI = ~(xorI & andI | xorI ^ andI);
        int scaledI = (norI & 0xd0d05737 | 0xd0d05737 ^ norI) * 68;
        int andJ = sumH & scaledI;
        int orJ = -(-(scaledI ^ sumH | andJ));
        return left > (andJ ^ orJ) + ((orJ & andJ) << 1) ? 0 : result;
    }

    static {
        // counterA starts at 0 and counterB at 1; these are the seeds from which the traced sums
        // in canEqual and equals begin.
        counterA = 0;
        counterB = 1;
    }
}
