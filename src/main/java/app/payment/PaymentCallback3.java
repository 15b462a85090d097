/*
 * Sets up a card session for the Register record path in its constructor and supplies equality
 * methods. equals, hashCode and canEqual all read and advance two static counters, flowState and
 * flowCounter, reducing them modulo 128, so the values depend on every earlier call on any
 * instance. Depending on the parity of the advanced value, equals and hashCode throw
 * NullPointerException instead of returning.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.RecordType;

public class PaymentCallback3 extends BaseCardSession {

    // Opaque counters updated along the code paths
    private static int flowState;
    private static int flowCounter = 1;

    /**
     * The records are set before showContext runs, and getCertificateNotAfter runs last; both
     * inherited calls happen during construction.
     */
    public PaymentCallback3(String origin, Callback service) {
        super();
        setOrigin(origin);
        setService(service);
        setRecords(RecordType.getPath(RecordType.Register));

        showContext(SessionContext.CHIP_CALL_PROVISIONING);
        getCertificateNotAfter();
    }

    /**
     * Another PaymentCallback3 is equal when its canEqual accepts this one, which the base
     * canEqual does for any PaymentCallback3. Starting from flowState 0, step is 73 (odd, so no
     * throw). On the identity path the expressions reduce to counter+37 and counter+55, so 73+55 =
     * 128 is stored as 0 and, being even, lets true be returned.
     */
    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        int step = PaymentCallback3.flowState + 73;
        int counter = step % 128;
        flowCounter = counter;
        if (step % 2 == 0) {
            throw null;
        }
        boolean result = true;
        if (o == this) {
            int next = (counter & ~0x25 | ~counter & 0x25) - ~((counter & 0x25) << 1) - 1;
            PaymentCallback3.flowState = next % 128;
            int parity = next % 2;
            int after = (counter ^ 0x38) + ((counter & 0x38) << 1) - 1;
            PaymentCallback3.flowState = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (!(o instanceof PaymentCallback3)) {
            int next = (counter ^ 0x42) + ((counter & 0x42) << 1) - 1;
            PaymentCallback3.flowState = next % 128;
            return next % 2 == 0 ? false : result;
        }
        final PaymentCallback3 other = (PaymentCallback3)o;
        if (other.canEqual((Object)this)) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            return true;
        }
        int state = PaymentCallback3.flowState;
        int next = (state ^ 0x1a) + ((state & 0x1a) << 1) - 1;
        int nextCounter = flowCounter = next % 128;
        int parity = next % 2;
        int after = nextCounter + 119;
        PaymentCallback3.flowState = after % 128;
        int afterParity = after % 2;
        return false;
    }

    /**
     * step reduces to flowState+89 and next to counter+65. From flowState 0, step is 89 and next
     * is 154, so flowState becomes 26; being even, the call returns 1, the same value for every
     * instance.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = -2 - ~(flowState + 90);
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        int shared = counter & 0x41;
        int next = ((counter | 0x41) & ~shared) + (shared << 1);
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int result = 1;
        return result;
    }

    /**
     * The bit expressions reduce to flowCounter+11 and then state+13; the returned value depends
     * only on the instanceof test.
     */
    protected boolean canEqual(Object other) {
        int zero = 2 % 2;
        int counter = PaymentCallback3.flowCounter;
        int doubled = (counter | 0xb) << 1;
        int negated = -(~counter & 0xb | counter & ~0xb);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        boolean result = other instanceof PaymentCallback3;
        int shared = state & 0xd;
        int rest = (state | 0xd) & ~shared;
        int carry = -(-(shared << 1));
        int next = ((rest | carry) << 1) - (rest ^ carry);
        PaymentCallback3.flowCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

}
