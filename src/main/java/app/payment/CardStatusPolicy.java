/*
 * Returns a fixed card policy: status SUSPENDED, locked, a 30000 ms timeout, and a match only for
 * SUSPENDED. Every method also updates the static counters cancelState and mslAltitude by adding a
 * constant and reducing modulo 128. Because these counters are shared by all instances and
 * methods, the order of calls changes them. The parity of those sums picks the results of
 * getRetryCount (77 or 9) and isActive.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardStatusPolicy extends CardSessionBase {
    private static int cancelState = 1;
    private static int mslAltitude = 0;
    public static final int STATE_CODE = 11;
    public static final int DEFAULT_RETRY_COUNT = 9;

    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        int r2 = cancelState;
        // (r2 & 93) + (r2 | 93) equals r2 + 93. With cancelState still at its initial 1, i3 is 94,
        // which is even, so 9 is returned. mslAltitude becomes 94, and cancelState becomes (94 +
        // 103) % 128 = 69.
        int i3 = (r2 & 93) + (r2 | 93);
        int r3 = i3 % 128;
        mslAltitude = r3;
        int retryCount = i3 % 2 != 0 ? 77 : 9;
        int i4 = (r3 & 103) + (r3 | 103);
        cancelState = i4 % 128;
        int i5 = i4 % 2;
        return retryCount;
    }

    @Override
    public CardStatus getCardStatus() {
        int i = 2 % 2;
        int r0 = mslAltitude;
        int i2 = (r0 & 39) + (r0 | 39);
        cancelState = i2 % 128;
        int r2 = i2 % 2;
        CardStatus cardStatus = CardStatus.SUSPENDED;
        int i3 = (r0 & 87) + (r0 | 87);
        cancelState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 64 / 0;
        }
        return cardStatus;
    }

    @Override
    public boolean isLocked() {
        int i = 2 % 2;
        int r0 = mslAltitude;
        int i2 = (r0 & 125) + (r0 | 125);
        cancelState = i2 % 128;
        int r2 = i2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return true;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int r0 = cancelState;
        int i2 = r0 & 83;
        // i3 reduces to r0 | 83, so i4 is r0 + 83. From the initial cancelState of 1 that gives
        // 84, which is even, so the result is true. An odd sum returns false.
        int i3 = -(-((r0 ^ 83) | i2));
        int i4 = (i3 & i2) + (i3 | i2);
        mslAltitude = i4 % 128;
        boolean z = false;
        if (i4 % 2 == 0) {
            z = true;
        }
        int r2 = cancelState;
        int i5 = (r2 ^ 65) + ((r2 & 65) << 1);
        mslAltitude = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    @Override
    public long getTimeoutMs() {
        int i = 2 % 2;
        int i2 = mslAltitude;
        int i5 = (i2 & 27) + (i2 | 27);
        cancelState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        int i6 = i2 & 7;
        int i7 = ((i2 | 7) & ~i6) - ~(i6 << 1) - 1;
        cancelState = i7 % 128;
        int i8 = i7 % 2;
        return 30000;
    }

    @Override
    public boolean matchesStatus(CardStatus cardStatus) {
        int i = 2 % 2;
        int r0 = mslAltitude;
        int i2 = (r0 & 29) + (r0 | 29);
        cancelState = i2 % 128;
        int r2 = i2 % 2;
        // Only SUSPENDED keeps true, which matches getCardStatus. Any other value, null included,
        // takes the else branch and returns false.
        boolean z = true;
        if (cardStatus == CardStatus.SUSPENDED) {
            int r3 = cancelState;
            int i3 = r3 & 103;
            int i4 = -(-(r3 | 103)) | i3;
            int i5 = (i3 & i4) + (i3 | i4);
            int i6 = i5 % 128;
            mslAltitude = i6;
            int i7 = i5 % 2;
            int i8 = i6 ^ 123;
            int i9 = (i6 & 123) << 1;
            int i10 = (i8 & i9) + (i8 | i9);
            cancelState = i10 % 128;
            int i11 = i10 % 2;
        } else {
            int r4 = mslAltitude;
            int i12 = (r4 & 85) + (r4 | 85);
            cancelState = i12 % 128;
            int r1 = i12 % 2;
            z = false;
        }
        int r7 = mslAltitude;
        int i13 = (r7 ^ 113) + ((r7 & 113) << 1);
        cancelState = i13 % 128;
        int r12 = i13 % 2;
        return z;
    }
}
