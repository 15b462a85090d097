/*
 * An immutable value holding three booleans, each fixed by the constructor and read back unchanged
 * through its own getter.
 */
package app.payment;

/** Three flags read together, in the order they were given. */
public final class BooleanTriple {
    /**
     * Final, so a triple shared between callers cannot change after it is built.
     */
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final boolean thirdFlag;

    public BooleanTriple(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }

    public boolean getThirdFlag() {
        return thirdFlag;
    }
}
