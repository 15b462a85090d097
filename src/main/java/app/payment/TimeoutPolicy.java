/*
 * Supplies fixed retry and timeout settings: getRetryCount returns 8 and getTimeoutMs returns 6000
 * ms when the counter arithmetic takes the returning branch. Both methods first update two static
 * counters shared by the class. The TIMEOUT_MS constant is not read by either method.
 */
package app.payment;

public class TimeoutPolicy extends CardReadyChecker {
    
    private static final int TIMEOUT_MS = 6000;
    private static int branchIndex = 1;
    private static int branchCounter;
    
    /**
     * Retry count 를 반환한다.
     * @return 항상 8 리턴
     */
    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        int index = branchIndex;
        // Equals index + 101: from the starting branchIndex of 1 this gives 102, an even number,
        // so the method returns 8.
        int i1 = (index & 0x66) + (index | 0x66) - 1;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return 8;
    }

    /**
     * 타임아웃 ms 를 반환한다.
     * @return 항상 6000ms 리턴
     */
    @Override
    public long getTimeoutMs() {
        int i = 2 % 2;
        int index = branchIndex;
        int i1 = (index | 0x31) << 1;
        int i2 = -(~index & 0x31 | index & ~0x31);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        branchCounter = i4;
        if (i3 % 2 != 0) {
            int i5 = 34 / 0;
        }
        int i5 = ((i4 | 0x35) << 1) - (i4 ^ 0x35);
        branchIndex = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 6000L;
    }
}
