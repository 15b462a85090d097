/*
 * Reports MPA state through the StatusSource hooks: getStatus yields MpaStatus.ELIGIBLE when it
 * returns and isReady returns true on every call, while isEnabled depends on the shared static
 * counters. Each method advances counterA or counterB with bitwise expressions that amount to
 * adding a constant, so the counters carry state between calls on any instance.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class MpaEligibility extends StatusSource {
    public static final int LIMIT = 10;
    private static int counterA;
    private static int counterB = 1;

    @Override // app.payment.StatusSource
    public MpaStatus getStatus() {
        int i = 2 % 2;
        int i2 = counterA;
        // These lines reduce to counterA + 47, since (a & 0x2f) + (a | 0x2f) equals a + 0x2f; from
        // the initial counterA of 0, counterB becomes 47 and the parity is odd.
        int i1 = i2 & 0x2f;
        int i5 = -(-(i2 ^ 0x2f | i1));
        int i3 = (i1 & i5) + (i5 | i1);
        counterB = i3 % 128;
        int i4 = i3 % 2;
        MpaStatus status = MpaStatus.ELIGIBLE;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return status;
    }

    @Override // app.payment.StatusSource
    public boolean isEnabled() {
        int i = 2 % 2;
        int i5 = counterA;
        // Reduces to counterA + 43, since 2*(a | 43) - (a ^ 43) equals a + 43; the method returns
        // true when that sum is even, so with counterA at 0 it returns false.
        int i1 = i5 | 0x2b;
        int i2 = i1 << 1;
        int i3 = -(~(i5 & 0x2b) & i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        counterB = i4 % 128;
        return i4 % 2 == 0;
    }

    @Override // app.payment.StatusSource
    public boolean isReady() {
        int i = 2 % 2;
        int i10 = counterB;
        // The first block puts counterB + 91 into counterA and the second adds 17 to that for
        // counterB; from the initial counterB of 1 this gives counterA 92 and counterB 109. The
        // return value does not depend on them.
        int i1 = (i10 | 0x5b) << 1;
        int i2 = -(i10 ^ 0x5b);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        counterA = i4;
        int i5 = i3 % 2;
        int i6 = i4 & 0x11;
        int i7 = -(-(i4 ^ 0x11 | i6));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        counterB = i8 % 128;
        int i9 = i8 % 2;
        return true;
    }
}
