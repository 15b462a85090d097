/*
 * Reports a decoder that is never ready: isReady returns false on every call, after updating two
 * static counters.
 */
package app.payment;

public class HintGate extends BaseDecoder {
    private static int branchIndex = 1;
    private static int branchCounter;

    /**
     * @return 무조건 False 리턴
     */
    @Override
    public boolean isReady() {
        int i = 2 % 2;
        int index = branchIndex;
        int i1 = ((index | 0x59) << 1) - (index ^ 0x59);
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = index & 0x17;
        int i4 = ((index | 0x17) & ~i3) - ~(i3 << 1) - 1;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }
}
