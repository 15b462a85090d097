/*
 * Holds three byte arrays, budget, cancel and monotonicNow, copying each on construction and in
 * every setter so later writes to a caller's array do not reach the stored one. The getters return
 * the stored arrays themselves, so a caller that writes into one changes this object's state.
 * decrypt passes all three to ByteUtils.concat2 and returns its result. Every getter, setter and
 * decrypt also steps the static counters shift and size, which all instances share.
 */
package app.payment;

import java.io.IOException;

public class KeyMaterial {
    /**
     * Shared by all instances; each method adds a constant and reduces modulo 128, so from these
     * non-negative starts both stay in 0 to 127.
     */
    private static int shift = 1;
    private static int size;
    private byte[] budget;
    private byte[] cancel;
    private byte[] monotonicNow;

    public byte[] getBudget() {
        int i = 2 % 2;
        int next = size + 17;
        shift = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return budget;
    }

    public byte[] getMonotonicNow() {
        int i = 2 % 2;
        int current = KeyMaterial.shift;
        int next = current + 29;
        size = next % 128;
        int parity = next % 2;
        byte[] value = monotonicNow;
        int after = current + 103;
        size = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public byte[] getCancel() {
        int i = 2 % 2;
        int current = KeyMaterial.size;
        int next = current + 3;
        shift = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        byte[] value = cancel;
        current += 11;
        shift = current % 128;
        int parity = current % 2;
        return value;
    }

    public KeyMaterial(byte[] budget, byte[] cancel, byte[] monotonicNow) {
        // clone makes a shallow copy; a null argument throws NullPointerException and construction
        // fails.
        this.budget = (byte[]) budget.clone();
        this.cancel = (byte[]) cancel.clone();
        this.monotonicNow = (byte[]) monotonicNow.clone();
    }

    public void setBudget(byte[] value) {
        int i = 2 % 2;
        int next = shift + 69;
        size = next % 128;
        int parity = next % 2;
        this.budget = (byte[]) value.clone();
        int after = size + 75;
        shift = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setCancel(byte[] value) {
        int i = 2 % 2;
        int next = shift + 121;
        size = next % 128;
        int parity = next % 2;
        this.cancel = (byte[]) value.clone();
        int after = shift + 49;
        size = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setMonotonicNow(byte[] value) {
        int i = 2 % 2;
        int next = shift + 17;
        size = next % 128;
        int parity = next % 2;
        this.monotonicNow = (byte[]) value.clone();
        int after = size + 7;
        shift = after % 128;
        int afterParity = after % 2;
    }

    public byte[] decrypt() throws IOException {
        int i = 2 % 2;
        int next = size + 61;
        shift = next % 128;
        int parity = next % 2;
        // The helper receives the arrays in the order monotonicNow, cancel, budget, not the field
        // declaration order.
        byte[] result = ByteUtils.concat2(this.monotonicNow, this.cancel, this.budget);
        int after = shift + 33;
        size = after % 128;
        int afterParity = after % 2;
        return result;
    }
}
