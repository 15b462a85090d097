/*
 * Represents a card-state request: an inherited token, callback service and records looked up for
 * CARD_STATE, plus an enabled flag that alone decides equality and the hash. The static ints
 * counter and stateHolder are shared by all instances and rewritten by equals, hashCode, canEqual
 * and isEnabled; each bitwise formula on them reduces to adding a small constant, taken mod 128.
 * The parity of those sums decides whether equals, canEqual and isEnabled return or throw, so
 * outcomes depend on earlier calls on any instance.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class CallbackRequest extends BaseCardSession {

    private static int counter;
    private static int stateHolder = 1;
    /**
     * Compared by equals and the only instance value that hashCode depends on.
     */
    boolean enabled;

    @Override
    public boolean equals(Object o) {
        // stateHolder becomes (counter + 0x4b) % 128; an even sum throws before any comparison,
        // e.g. counter 0 gives 75 and continues.
        int mod = 2 % 2;
        int current = CallbackRequest.counter;
        int masked = current & 0x4b;
        int xorPart = (current | 0x4b) & ~masked;
        int carry = -(-(masked << 1));
        int sum = (xorPart & carry) + (xorPart | carry);
        int reduced = sum % 128;
        CallbackRequest.stateHolder = reduced;
        if (sum % 2 == 0) {
            throw null;
        }
        // reduced is odd here, since an even sum threw above, so reduced + 83 is even and the same
        // object yields true.
        if (o == this) {
            int next = (reduced & 0x1c) + (reduced | 0x1c) - 1;
            CallbackRequest.counter = next % 128;
            int nextParity = next % 2;
            reduced += 83;
            CallbackRequest.counter = reduced % 128;
            if (reduced % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (!(o instanceof CallbackRequest)) {
            int common = reduced & 0x65;
            int diff = (reduced | 0x65) & ~common;
            int shifted = common << 1;
            int total = ((diff | shifted) << 1) - (shifted ^ diff);
            int totalReduced = total % 128;
            CallbackRequest.counter = totalReduced;
            int totalParity = total % 2;
            int after = (totalReduced & 0x15) + (totalReduced | 0x15);
            CallbackRequest.stateHolder = after % 128;
            int afterParity = after % 2;
            return false;
        }

        CallbackRequest other = (CallbackRequest) o;
        // The other object's canEqual gets a veto, so a subclass that narrows canEqual can refuse
        // equality.
        if (!other.canEqual(this)) {
            int latest = CallbackRequest.counter;
            int first = (latest ^ 0x16) + ((latest & 0x16) << 1) - 1;
            CallbackRequest.stateHolder = first % 128;
            int firstParity = first % 2;
            int second = (latest ^ 0x24) + ((latest & 0x24) << 1) - 1;
            CallbackRequest.stateHolder = second % 128;
            if (second % 2 == 0) {
                int trap = 2 / 0;
            }
            return false;
        }

        // isEnabled runs on both objects and rewrites counter each time, and it throws when
        // stateHolder is even.
        if (isEnabled() != other.isEnabled()) {
            int latest = CallbackRequest.stateHolder;
            int common = latest & 0x1b;
            int total = common + (latest ^ 0x1b | common);
            int totalReduced = CallbackRequest.counter = total % 128;
            int totalParity = total % 2;
            int after = totalReduced + 37;
            CallbackRequest.stateHolder = after % 128;
            if (after % 2 == 0) {
                int trap = 39 / 0;
            }
            return false;
        }

        int latest = CallbackRequest.counter;
        int xorNext = latest ^ 0x53;
        int carryNext = (latest & 0x53) << 1;
        int total = ((xorNext | carryNext) << 1) - (carryNext ^ xorNext);
        CallbackRequest.stateHolder = total % 128;
        int totalParity = total % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int mod = 2 % 2;
        int current = CallbackRequest.counter;
        int masked = current & 0xb;
        int combined = -(-(current ^ 0xb | masked));
        int sum = (masked ^ combined) + ((combined & masked) << 1);
        CallbackRequest.stateHolder = sum % 128;
        int parity = sum % 2;
        int base;
        // isEnabled returns only when stateHolder is odd, so next is even and an enabled request
        // gets base 79; the formula below reduces to 0x3b + base, giving 138, while a disabled one
        // gets 97 + 59 = 156.
        if (isEnabled()) {
            int latest = CallbackRequest.stateHolder;
            int next = latest + 31;
            CallbackRequest.counter = next % 128;
            if (next % 2 != 0) {
                base = 95;
            } else {
                base = 79;
            }
            int after = (latest ^ 0x59) + ((latest & 0x59) << 1);
            CallbackRequest.counter = after % 128;
            int afterParity = after % 2;
        } else {
            int latest = CallbackRequest.counter;
            int common = latest & 7;
            int diff = (latest | 7) & ~common;
            int shifted = -(-(common << 1));
            int total = (diff & shifted) + (diff | shifted);
            CallbackRequest.stateHolder = total % 128;
            int totalParity = total % 2;
            base = 97;
        }
        int common = 0x3b & base;
        int doubled = (0x3b ^ base | common) << 1;
        int negated = -((0x3b | base) & ~common);
        int hash = (doubled & negated) + (negated | doubled);
        int latest = CallbackRequest.counter;
        int next = ((latest | 0x1e) << 1) - (latest ^ 0x1e) - 1;
        CallbackRequest.stateHolder = next % 128;
        int nextParity = next % 2;
        return hash;
    }

    /**
     * Accepts any CallbackRequest, subclasses included; stateHolder becomes (counter + 9) % 128
     * and an even sum throws ArithmeticException.
     */
    protected boolean canEqual(Object o) {
        int mod = 2 % 2;
        int current = CallbackRequest.counter;
        int next = (current ^ 9) + ((current & 9) << 1);
        stateHolder = next % 128;
        int parity = next % 2;
        boolean result = o instanceof CallbackRequest;
        if (parity == 0) {
            int trap = 40 / 0;
        }
        return result;
    }

    /**
     * Returns enabled when stateHolder is odd; when it is even, stateHolder + 83 is odd and a
     * NullPointerException is thrown instead.
     */
    public boolean isEnabled() {
        int mod = 2 % 2;
        int current = CallbackRequest.stateHolder;
        int sum = (current & 0x79) + (current | 0x79);
        counter = sum % 128;
        int parity = sum % 2;
        boolean result = enabled;
        int next = current + 83;
        counter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Sets the inherited fields through their setters; the counters are not touched.
     */
    public CallbackRequest(String token, boolean isEnabled, Callback callback) {
        setToken(token);
        setService(callback);
        setRecords(ApiPaths.recordsFor(ApiPaths.CARD_STATE));
        enabled = isEnabled;
    }
}
