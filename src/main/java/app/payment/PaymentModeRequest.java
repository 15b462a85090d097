/*
 * A card-session request carrying a PaymentMode, with equality and hashing built on that mode. The
 * two-argument constructor sets the callback, the single PAYMENT_MODE path and the mode; the
 * no-argument one sets nothing. Like the other request class, every method other than the
 * constructors moves two static counters shared by all instances, each stored as a remainder by
 * 128. The parity of an intermediate value decides whether a method returns or throws, so a call's
 * outcome depends on earlier calls on any instance.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

/**
 * Two requests compare equal when their modes are equal or both null, and both sides must pass
 * canEqual.
 */
public class PaymentModeRequest extends BaseCardSession {
    // Static state advanced by the obfuscated arithmetic below; some values make methods throw.
    private static int flowCounter = 1;
    /**
     * Starts at 0 while flowCounter starts at 1; the fields are overwritten in turn as equals,
     * hashCode, canEqual and getPaymentMode run.
     */
    private static int flowState;
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null, which
     * equals and hashCode handle as a separate case.
     */
    PaymentMode paymentMode;

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        // The first step stores flowCounter + 33 in flowState and throws on an odd sum; from the
        // initial flowCounter of 1 it gives 34, so the comparison proceeds.
        int counter = PaymentModeRequest.flowCounter;
        int i1 = counter & ~0x21 | ~counter & 0x21;
        int i2 = -(-((counter & 0x21) << 1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        int i4 = i3 % 128;
        PaymentModeRequest.flowState = i4;
        if (i3 % 2 != 0) {
            throw null;
        }
        if (obj == this) {
            int i5 = ((i4 ^ 0x33 | i4 & 0x33) << 1) - (i4 & ~0x33 | ~i4 & 0x33);
            PaymentModeRequest.flowCounter = i5 % 128;
            int i6 = i5 % 2;
            return true;
        }
        // Not a PaymentModeRequest, null included: returns false after flowState has been written
        // twice, ending as the original counter + 11.
        if (!(obj instanceof PaymentModeRequest)) {
            int i5 = counter + 1;
            PaymentModeRequest.flowState = i5 % 128;
            int i6 = i5 % 2;
            counter += 11;
            PaymentModeRequest.flowState = counter % 128;
            int i7 = counter % 2;
            return false;
        }
        PaymentModeRequest other = (PaymentModeRequest) obj;
        // The check is made from both sides: the other request's canEqual must accept this one as
        // well.
        if (!other.canEqual(this)) {
            int current = PaymentModeRequest.flowCounter;
            int i5 = current ^ 0x65;
            int i6 = -(-((current & 0x65) << 1));
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            int i8 = i7 % 128;
            PaymentModeRequest.flowState = i8;
            int i9 = i7 % 2;
            int i10 = i8 & 0x39;
            int i11 = i10 - ~-(-(i8 ^ 0x39 | i10)) - 1;
            PaymentModeRequest.flowCounter = i11 % 128;
            if (i11 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        PaymentMode mode = getPaymentMode();
        PaymentMode otherMode = other.getPaymentMode();
        int i5;
        // Two null modes are equal; a null mode against a non-null one drops through to the false
        // return at the end.
        if (mode == null) {
            int current = PaymentModeRequest.flowCounter;
            int i6 = current & 0x1d;
            int i7 = ((current ^ 0x1d | i6) << 1) - ((current | 0x1d) & ~i6);
            int i8 = i7 % 128;
            PaymentModeRequest.flowState = i8;
            int i9 = i7 % 2;
            if (otherMode == null) {
                i5 = PaymentModeRequest.flowCounter + 121;
                PaymentModeRequest.flowState = i5 % 128;
                int i10 = i5 % 2;
                return true;
            }
            i8 += 67;
            PaymentModeRequest.flowCounter = i8 % 128;
            int i10 = i8 % 2;
        } else if (mode.equals(otherMode)) {
            i5 = PaymentModeRequest.flowCounter + 121;
            PaymentModeRequest.flowState = i5 % 128;
            int i6 = i5 % 2;
            return true;
        }
        // Mismatch path: flowCounter becomes flowState + 51 and the result is false.
        int state = PaymentModeRequest.flowState;
        int i6 = state & ~0x33 | ~state & 0x33;
        int i7 = -(-((state & 0x33) << 1));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        PaymentModeRequest.flowCounter = i8 % 128;
        int i9 = i8 % 2;
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int state = PaymentModeRequest.flowState;
        // First sets flowCounter to flowState + 19.
        int i1 = (state & 0x13) + (state | 0x13);
        PaymentModeRequest.flowCounter = i1 % 128;
        int i2 = i1 % 2;
        PaymentMode mode = getPaymentMode();
        int i3;
        // Without a mode the seed is not a single constant: a comparison of two values built from
        // the identity hash picks 96 or 43.
        if (mode == null) {
            int i4 = ~System.identityHashCode(this);
            int i5 = 0x35940e4b & i4 | i4 ^ 0x35940e4b;
            int i6 = 0xcb9074e1 & i5 | ~i5 & 0x346f8b1e;
            int i7 = i5 & 0x346f8b1e;
            int i8 = i7 & i6 | i6 ^ i7;
            int i9 = (i8 | ~i8) & ~i8;
            int i10 = 0x34040a0a ^ i9;
            int i11 = i9 & 0x34040a0a;
            int i12 = -(-((i11 & i10 | i10 ^ i11) * -828));
            int i13 = 0x35ff8f5f ^ i4;
            int i14 = i4 & 0x35ff8f5f;
            int i15 = (~i12 & 0x4da7c905 | 0xb25836fa & i12) - ~((i12 & 0x4da7c905) << 1) - 1
                    + (i14 & i13 | i13 ^ i14) * -828;
            int i16 = i15 ^ 0x596c4580;
            int i17 = -(-((0x596c4580 & i15) << 1));
            int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
            int identityHashCode = System.identityHashCode(this);
            int i19 = 0xeff9bbfd & identityHashCode;
            int i20 = (0xeff9bbfd | identityHashCode) & ~i19;
            int i21 = ~(i20 & i19 | i20 ^ i19);
            int i22 = ~identityHashCode;
            int i23 = (~identityHashCode | identityHashCode) & i22;
            int i24 = i23 & 0xcf58a3b9 | 0xcf58a3b9 ^ i23;
            int i25 = ~(i24 & 0x58166722 | (i24 & 0xa7e998dd | ~i24 & 0x58166722));
            int i26 = i21 ^ i25;
            int i27 = i21 & i25;
            int i28 = 746548834 + (i27 & i26 | i26 ^ i27) * 497;
            int i29 = 0xa7e998dd & i22;
            int i30 = (i22 | 0xa7e998dd) & ~i29;
            int i31 = ~(i29 & i30 | i30 ^ i29);
            int i32 = i31 & 0x48102320 | i31 ^ 0x48102320;
            int i33 = 0xdf5ee7bb ^ identityHashCode;
            int i34 = identityHashCode & 0xdf5ee7bb;
            int i35 = ~(i34 & i33 | i33 ^ i34);
            int i36 = i32 ^ i35;
            int i37 = i35 & i32;
            int i38 = (i37 & i36 | i36 ^ i37) * 497;
            int i39 = i28 ^ i38;
            int i40 = (i38 & i28 | i39) << 1;
            int i41 = -i39;
            if (i18 <= (i40 & i41) + (i40 | i41)) {
                i3 = 96;
            } else {
                i3 = 43;
            }
            int nextState = PaymentModeRequest.flowState;
            int i42 = nextState & 0x69;
            int i43 = -(-(nextState | 0x69));
            int i44 = (i42 & i43) + (i43 | i42);
            PaymentModeRequest.flowCounter = i44 % 128;
            int i45 = i44 % 2;
        } else {
            // Otherwise the mode's own hashCode becomes the seed.
            i3 = mode.hashCode();
            int counter = PaymentModeRequest.flowCounter;
            int i4 = counter & 0x5b;
            int i5 = ((counter ^ 0x5b | i4) << 1) - ~-((counter | 0x5b) & ~i4) - 1;
            PaymentModeRequest.flowState = i5 % 128;
            int i6 = i5 % 2;
        }
        // The seed i3 is then mixed with the identity hash through multiplications and bit
        // operations into i28, the returned value; int overflow wraps.
        int identityHashCode = System.identityHashCode(this);
        int i4 = i3 * -109;
        int i5 = i4 & 0x1995;
        int i6 = (i4 | 0x1995) & ~i5;
        int i7 = i5 << 1;
        int i8 = ~i3;
        int i9 = ~identityHashCode & 0x3b | identityHashCode & ~0x3b;
        int i10 = 0x3b & identityHashCode;
        int i11 = i9 & i10 | i9 ^ i10;
        int i12 = (i11 | ~i11) & ~i11;
        int i13 = ~i12 & i8 | ~i8 & i12;
        int i14 = i12 & i8;
        int i15 = (i6 & i7) + (i6 | i7) - ~-(-((i14 & i13 | i13 ^ i14) * -220)) - 1;
        int i16 = ~(i3 ^ 0x3b | i3 & 0x3b);
        int i17 = identityHashCode ^ 0x3b;
        int i18 = ~(i17 & i10 | i17 ^ i10);
        int i19 = -(-((i18 & i16 | i16 ^ i18) * 220));
        int i20 = (i15 & i19) + (i19 | i15);
        int i21 = ~(i8 ^ 0x3b | i8 & 0x3b);
        int i22 = ~i3 & ~0x3b | i3 & 0x3b;
        int i23 = i3 & ~0x3b;
        int i24 = ~(i23 & i22 | i22 ^ i23);
        int i25 = ~i24 & i21 | ~i21 & i24;
        int i26 = i24 & i21;
        int i27 = -(-((i26 & i25 | i25 ^ i26) * 110));
        int i28 = (i20 & i27) + (i27 | i20);
        int nextState = PaymentModeRequest.flowState;
        int i29 = (nextState ^ 0x73 | nextState & 0x73) << 1;
        int i30 = -(~nextState & 0x73 | nextState & ~0x73);
        int i31 = (i29 ^ i30) + ((i30 & i29) << 1);
        PaymentModeRequest.flowCounter = i31 % 128;
        // Before returning, flowCounter becomes flowState + 115, and an even sum throws instead of
        // returning i28.
        if (i31 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i28;
    }

    /**
     * The first parity check throws when flowState + 71 is even, that is when flowState is odd;
     * since 25 is odd too, the second check on flowState + 25 can never throw once the first one
     * has passed.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int state = PaymentModeRequest.flowState;
        int i1 = state & 0x47;
        int i2 = state ^ 0x47 | i1;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        boolean matches = obj instanceof PaymentModeRequest;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 25;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return matches;
    }

    /**
     * Leaves paymentMode null and sets no callback or paths.
     */
    public PaymentModeRequest() {
    }

    /**
     * Returns the stored mode after flowCounter becomes flowState + 65; an even sum reaches the
     * division by zero, so the getter returns only while flowState is even, e.g. 0 gives 65.
     */
    public PaymentMode getPaymentMode() {
        int i = 2 % 2;
        int i1 = flowState + 66;
        int i2 = ~i1 + (i1 << 1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        PaymentMode mode = paymentMode;
        if (i3 == 0) {
            int i4 = 92 / 0;
        }
        return mode;
    }

    /**
     * Sets the callback, the PAYMENT_MODE path and the mode in that order; unlike ComponentRequest
     * it sets no label or analytics event and does not call prepare().
     */
    public PaymentModeRequest(PaymentMode paymentMode, Callback callback) {
        setCallback(callback);
        setPaths(new ApiPaths[]{ApiPaths.PAYMENT_MODE});
        this.paymentMode = paymentMode;
    }
}
