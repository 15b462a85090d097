/*
 * Represents a failed card-session result. The String constructor stores a message and sets the
 * action to Actions.FAILURE. update records a Failure and then hands an event-parameter map to
 * updateParams, which fills the parameters before calling notifyChanged. Equality ignores every
 * stored value: equals and canEqual accept any FailureResponse and hashCode returns a constant, so
 * all instances act as one key in hash-based collections.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.Map;

public class FailureResponse extends BaseCardSession {

    /**
     * Class-wide counters shared by all instances. update, updateParams, equals, canEqual and
     * hashCode each rewrite them, taking new values % 128.
     */
    private static int goodCount = 1;
    private static int helloCount;

    public FailureResponse() {
    }

    /**
     * Sets the message before the action, which gives a ready FAILURE result without a separate
     * update call.
     */
    public FailureResponse(String str) {
        setMessage(str);
        setAction(Actions.FAILURE);
    }

    /**
     * The failure is recorded before the map is applied, so the parameter filling and the change
     * call in updateParams both come after recordFailure.
     */
    public void update(Failure apiError, Map<EventParam, Object> map) {
        int i = 2 % 2;
        int state = goodCount;
        int i1 = state & 0x33;
        int i2 = i1 - ~-(-(state ^ 0x33 | i1)) - 1;
        helloCount = i2 % 128;
        if (i2 % 2 != 0) {
            recordFailure(apiError);
            updateParams(map);
            ((Object) null).hashCode();
            throw null;
        }
        recordFailure(apiError);
        updateParams(map);
    }

    /**
     * notifyChanged runs only after fillParams has taken the map, so the change call always
     * follows the filled parameters.
     */
    public void updateParams(Map<EventParam, Object> map) {
        int i = 2 % 2;
        int i1 = helloCount + 123;
        goodCount = i1 % 128;
        if (i1 % 2 == 0) {
            fillParams(map);
            notifyChanged();
            ((Object) null).hashCode();
            throw null;
        }
        fillParams(map);
        notifyChanged();
    }

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        System.identityHashCode(this);
        System.identityHashCode(this);
        // Identical references are equal at once, before any type check.
        if (obj == this) {
            int state = goodCount;
            int i1 = state & 0x45;
            int i2 = state | 0x45;
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            int i4 = i3 % 128;
            helloCount = i4;
            int i5 = i3 % 2;
            int i6 = ((i4 | 0x7c) << 1) - (i4 ^ 0x7c) - 1;
            goodCount = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        boolean isFailureResponse = obj instanceof FailureResponse;
        boolean no = false;
        if (!isFailureResponse) {
            int state = goodCount;
            int i1 = -2 - ~(state + 10);
            helloCount = i1 % 128;
            boolean result = !(i1 % 2 == 0 ? true : no);
            int i2 = ((state | 0x13) << 1) - (state ^ 0x13);
            helloCount = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        // The other object's canEqual must also accept this one, so a subclass that overrides
        // canEqual can refuse equality in both directions.
        if (!((FailureResponse) obj).canEqual(this)) {
            int state = helloCount;
            int i1 = state & 7;
            int i2 = -(-(state ^ 7 | i1));
            int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
            goodCount = i3 % 128;
            int i4 = i3 % 2;
            int i5 = (state & 0x66) + (state | 0x66) - 1;
            goodCount = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        // No fields are compared, so any FailureResponse whose canEqual accepts this object is
        // equal to it.
        int state = goodCount;
        int i1 = state & ~0x3f | ~state & 0x3f;
        int i2 = -(-((state & 0x3f) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        helloCount = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Accepts any FailureResponse, subclasses included. null yields false because instanceof is
     * false for null.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int state = goodCount;
        int i1 = ((state ^ 0x35 | state & 0x35) << 1) - (~state & 0x35 | state & ~0x35);
        int i2 = i1 % 128;
        helloCount = i2;
        int i3 = i1 % 2;
        boolean matches = obj instanceof FailureResponse;
        int i4 = i2 & 0x1d;
        int i5 = ((i2 ^ 0x1d | i4) << 1) - ((i2 | 0x1d) & ~i4);
        goodCount = i5 % 128;
        int i6 = i5 % 2;
        return matches;
    }

    /**
     * Returns 1 for every instance, which matches equals treating all accepted instances as equal.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int state = goodCount;
        int i1 = (state & 7) + (state | 7);
        int i2 = i1 % 128;
        helloCount = i2;
        int i3 = i1 % 2;
        int i4 = i2 & 0x69;
        int i5 = i2 ^ 0x69 | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        goodCount = i6 % 128;
        int i7 = i6 % 2;
        return 1;
    }
}
