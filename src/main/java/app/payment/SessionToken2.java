package app.payment;

/**
 * Instances carry no compared state. equals returns true for any SessionToken2 whose canEqual
 * accepts this one, and hashCode always returns 1, so equal objects share a hash.
 */
public class SessionToken2 extends RequestParams {
    private static int displayHint = 1;
    private static int stateCounter;

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = counter & 0x47;
        int i2 = ~i1 & (counter | 0x47);
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        // Every write to displayHint and stateCounter in this class is a remainder mod 128, so
        // both stay within -127..127.
        displayHint = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            return true;
        }
        if (!(o instanceof SessionToken2)) {
            int i5 = counter & 0x75;
            int i6 = (counter ^ 0x75 | i5) << 1;
            int i7 = -(~i5 & (counter | 0x75));
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            displayHint = i8 % 128;
            int i9 = i8 % 2;
            counter += 13;
            displayHint = counter % 128;
            if (counter % 2 == 0) {
                int i10 = 47 / 0;
            }
            return false;
        }
        // The other object's canEqual is asked, so a subclass that overrides it can refuse
        // equality with a plain SessionToken2 and keep equals symmetric.
        if (!((SessionToken2) o).canEqual(this)) {
            int otherCounter = stateCounter;
            int i5 = (otherCounter ^ 0x61) + ((otherCounter & 0x61) << 1);
            int i6 = i5 % 128;
            displayHint = i6;
            int i7 = i5 % 2;
            int i8 = i6 & 0x41;
            int i9 = ((i6 ^ 0x41 | i8) << 1) - ((i6 | 0x41) & ~i8);
            stateCounter = i9 % 128;
            int i10 = i9 % 2;
            return false;
        }
        int lastCounter = stateCounter;
        int i5 = (lastCounter & 8) + (lastCounter | 8) - 1;
        displayHint = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int displayHint2 = displayHint;
        int i1 = (displayHint2 & 0x19) + (displayHint2 | 0x19);
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = displayHint2 & 0x2f;
        int i4 = (displayHint2 ^ 0x2f | i3) << 1;
        int i5 = -((displayHint2 | 0x2f) & ~i3);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        stateCounter = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 11 / 0;
        }
        return 1;
    }

    /**
     * A subclass that adds compared state should override this; otherwise a plain SessionToken2
     * would still report equal to it.
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int i1 = displayHint + 77;
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        boolean matches = other instanceof SessionToken2;
        int i4 = ((i2 | 1) << 1) - ~-(~i2 & 1 | i2 & ~1) - 1;
        displayHint = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 0 / 0;
        }
        return matches;
    }
}
