/*
 * Holds three approval flags for a payment (HCE, alternative CVM and online authentication); the
 * no-argument constructor leaves all three false, and the full constructor sets each one. Every
 * getter and setter also rewrites the class-wide static counters flowCounter and flowToggle using
 * bitwise additions, either before or after touching its own field. Those counters are shared by
 * all instances, so each accessor call changes the state that the next call, on any instance,
 * starts from.
 */
package app.payment;

public class EligibilityState {
    // Control-flow counters inserted by the obfuscator
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static final long serialVersionUID = 1613494175183352898L;

    /**
     * Defaults to false, like the other two flags, so a state built with the no-argument
     * constructor has no approval granted.
     */
    protected boolean hceApproved;

    protected boolean cvmApproved;

    protected boolean onlineAuthApproved;

    public EligibilityState() {
    }

    public EligibilityState(boolean hceApproved, boolean cvmApproved, boolean onlineAuthApproved) {
        this.hceApproved = hceApproved;
        this.cvmApproved = cvmApproved;
        this.onlineAuthApproved = onlineAuthApproved;
    }

    public boolean isHceApproved() {
        int i = 2 % 2;
        int toggle = flowToggle;
        // The expression works out to toggle + 63, so with flowToggle at its initial 1 the step is
        // 64 and flowCounter becomes 64.
        int step = ((toggle ^ 0x3f | toggle & 0x3f) << 1)
                - ~-(toggle & ~0x3f | ~toggle & 0x3f) - 1;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        boolean z = this.hceApproved;
        int low = toggle & 9;
        int high = toggle | 9;
        // The XOR-plus-shifted-AND form is a carry-based sum of low and high, and (toggle & 9) +
        // (toggle | 9) equals toggle + 9, so a toggle of 1 gives 10.
        int next = (low ^ high) + ((high & low) << 1);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 40 / 0;
        }
        return z;
    }

    public boolean isAlternativeCvmApproved() {
        int i = 2 % 2;
        int toggle = flowToggle;
        int low = toggle & 0x71;
        int high = -(-(toggle | 0x71));
        // Because low is a subset of high, this sum is simply toggle + 113; a toggle of 1 yields
        // 114, which is then stored as the counter.
        int sum = (low & high) + (high | low);
        int counter = sum % 128;
        flowCounter = counter;
        int parity = sum % 2;
        boolean z = this.cvmApproved;
        if (parity != 0) {
            int unused = 42 / 0;
        }
        // The value stored in flowCounter above, plus 57, becomes the new flowToggle after
        // reduction modulo 128.
        counter += 57;
        flowToggle = counter % 128;
        int nextParity = counter % 2;
        return z;
    }

    public boolean isOnlineAuthenticationApproved() {
        int i = 2 % 2;
        int counter = flowCounter;
        int both = counter & 0x39;
        int either = (counter | 0x39) & ~both;
        int doubled = -(-(both << 1));
        // Here either is counter XOR 0x39 and doubled is twice their common bits, so sum equals
        // flowCounter + 57; starting from 0 it is 57, which is stored as flowToggle.
        int sum = (either & doubled) + (either | doubled);
        flowToggle = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return this.onlineAuthApproved;
    }

    public void setHceApproved(boolean hceApproved) {
        int i = 2 % 2;
        int toggle = flowToggle;
        // This is a carry-based addition, so the step is toggle + 103, for example 104 when the
        // toggle is 1.
        int step = (toggle ^ 0x67) + ((toggle & 0x67) << 1);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.hceApproved = hceApproved;
            throw null;
        }
        this.hceApproved = hceApproved;
    }

    public void setCvmApproved(boolean cvmApproved) {
        int i = 2 % 2;
        int toggle = flowToggle;
        // (toggle & 0x73) + (toggle | 0x73) equals toggle + 115, so a toggle of 1 stores 116 in
        // flowCounter.
        int step = (toggle & 0x73) + (toggle | 0x73);
        flowCounter = step % 128;
        int parity = step % 2;
        this.cvmApproved = cvmApproved;
        // This equals toggle + 25 and is computed from the toggle read on entry, not from the
        // counter that was just stored.
        int next = ((toggle | 0x19) << 1) - (toggle ^ 0x19);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setOnlineAuthApproved(boolean onlineAuthApproved) {
        int i = 2 % 2;
        int counter = flowCounter;
        int both = counter & 0x2b;
        int doubled = (counter ^ 0x2b | both) << 1;
        int negated = -((counter | 0x2b) & ~both);
        // Here doubled is 2 * (counter | 0x2b) and negated is -(counter ^ 0x2b), so sum reduces to
        // counter + 43; from a counter of 0, flowToggle becomes 43.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        int toggle = sum % 128;
        flowToggle = toggle;
        int parity = sum % 2;
        this.onlineAuthApproved = onlineAuthApproved;
        // This uses the toggle that was just stored, so flowCounter ends as toggle + 61 modulo
        // 128, for example 104 when the toggle is 43.
        int next = (toggle & 0x3d) + (toggle | 0x3d);
        flowCounter = next % 128;
        int nextParity = next % 2;
    }
}
