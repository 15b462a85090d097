/*
 * An analytics component tagged with the SESSION event type, whose equality ignores state and
 * rests only on type checks through canEqual. Its methods also step two static counters modulo
 * 128. hashCode returns 0 or 1 from the parity of state + 123.
 */
package app.payment;

public class SessionComponent extends AbstractComponent {
    // Counters only advanced by the branch arithmetic below.
    private static int seed = 1;
    private static int state;

    @Override
    public boolean equals(Object obj) {
        int hashCode = 2 % 2;
        // No fields are compared: two SessionComponent instances are equal whenever the other's
        // canEqual accepts this one.
        if (obj == this) {
            int hashCode2 = seed + 71;
            state = hashCode2 % 128;
            int i = hashCode2 % 2;
            return true;
        } else if (!(obj instanceof SessionComponent)) {
            int hashCode3 = seed + 53;
            state = hashCode3 % 128;
            if (hashCode3 % 2 == 0) {
                return false;
            }
            return false;
        } else if (((SessionComponent) obj).canEqual(this)) {
            return true;
        } else {
            int hashCode4 = state + 55;
            seed = hashCode4 % 128;
            return hashCode4 % 2 == 0;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 2 % 2;
        int hashCode2 = state + 123;
        seed = hashCode2 % 128;
        // From state 0 the sum is 123, which is odd, so the result is 1.
        return hashCode2 % 2 == 0 ? 0 : 1;
    }

    protected boolean canEqual(Object obj) {
        int hashCode = 2 % 2;
        int hashCode2 = seed;
        int hashCode3 = hashCode2 + 103;
        state = hashCode3 % 128;
        int i = hashCode3 % 2;
        // A null obj fails instanceof, so canEqual returns false for it.
        boolean z = obj instanceof SessionComponent;
        int hashCode4 = hashCode2 + 43;
        state = hashCode4 % 128;
        int i2 = hashCode4 % 2;
        return z;
    }

    public SessionComponent() {
        // The event type is set at construction, so every instance carries SESSION from the start.
        setEventType(AnalyticsEvent.SESSION);
    }
}
