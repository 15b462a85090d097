/*
 * Gives all CancelToken objects one shared identity: equals decides by a reference check, a type
 * check and the other object's canEqual, and hashCode returns the constant 1. Each method also
 * rewrites the two static counters shared by the class, but what it returns comes from those
 * checks, not from the counters.
 */
package app.payment;

public class CancelToken extends RequestParams {
    
    /**
     * Shared by every instance; each method reads one of these counters and writes the other.
     */
    private static int branchCounter;
    private static int branchIndex = 1;
    
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int counter = branchCounter;
        // Adds 0x29 to counter by the xor-plus-carry identity: from 0 this gives 41, stored as
        // branchIndex 41.
        int i1 = (counter ^ 0x29) + ((counter & 0x29) << 1);
        int i2 = i1 % 128;
        branchIndex = i2;
        int i3 = i1 % 2;
        if (o == this) {
            // The same identity adds 0x5d, so a counter of 0 gives 93.
            int i4 = ((counter | 0x5d) << 1) - (counter ^ 0x5d);
            int i5 = i4 % 128;
            branchIndex = i5;
            int i6 = i4 % 2;
            int i7 = i5 & 0x43;
            int i8 = ((i5 ^ 0x43 | i7) << 1) - ~-((i5 | 0x43) & ~i7) - 1;
            branchCounter = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        boolean z = o instanceof CancelToken;
        boolean z2 = false;
        if (!z) {
            int i4 = i2 & ~0x29 | ~i2 & 0x29;
            int i5 = (i2 & 0x29) << 1;
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            int i7 = i6 % 128;
            branchCounter = i7;
            if (i6 % 2 != 0) {
                z2 = true;
            }
            int i8 = (i7 ^ 0x1b) + ((i7 & 0x1b) << 1);
            branchIndex = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return z2;
        }
        // Calls canEqual on the argument, passing this, so a subclass that overrides canEqual to
        // reject plain CancelTokens keeps equals symmetric.
        if (!((CancelToken) o).canEqual(this)) {
            int index = branchIndex;
            int i4 = index | 0x71;
            int i5 = (i4 << 1) - (i4 & ~(index & 0x71));
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            int i7 = index + 123;
            branchCounter = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 1 / 0;
            }
            return false;
        }
        int index = branchIndex;
        int i4 = ((index | 0x74) << 1) - (index ^ 0x74) - 1;
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = (counter & 0x43) - ~(counter | 0x43) - 1;
        int i2 = i1 % 128;
        branchIndex = i2;
        int i3 = i1 % 2;
        int i4 = (i2 & 0x78) + (i2 | 0x78);
        int i5 = ~i4 + (i4 << 1);
        branchCounter = i5 % 128;
        int i6 = i5 % 2;
        // A constant hash matches equals, which never compares fields, so tokens that compare
        // equal get the same hash.
        return 1;
    }
    
    /**
     * Returns whether obj is a CancelToken; equals calls it on the other object.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int counter = branchCounter;
        int i1 = counter + 111;
        branchIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean z = obj instanceof CancelToken;
        if (i2 == 0) {
            throw null;
        }
        counter += 91;
        branchIndex = counter % 128;
        int i3 = counter % 2;
        return z;
    }
}
