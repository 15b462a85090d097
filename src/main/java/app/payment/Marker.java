/*
 * Implements equality for a marker type while updating two static counters on every call. Each
 * counter update is reduced modulo 128. equals accepts only the same instance or a Marker whose
 * canEqual accepts this one, and hashCode gives the same value for all instances. The counters are
 * static, so calls on any instance change the state seen by every other instance.
 */
package app.payment;

public class Marker extends RequestParams {
    // Scrambled state shared by the methods below.
    private static int cancelValue = 1;
    private static int obbValue;

    @Override
    public boolean equals(Object o) {
        int password2 = 2 % 2;
        int group = obbValue;
        int ID = group & 107;
        int mixed = ~ID & (group | 107);
        int doubled = -(-(ID << 1));
        int total = (mixed ^ doubled) + ((doubled & mixed) << 1);
        int next = total % 128;
        cancelValue = next;
        int zOne = total % 2;
        // Identity is checked after the counters are updated, so even a self-comparison changes
        // the shared state.
        if (o == this) {
            int step = next + 97;
            obbValue = step % 128;
            int stepParity = step % 2;
            int flipped = next ^ 97;
            int result = ((next & 97 | flipped) << 1) - flipped;
            obbValue = result % 128;
            int resultParity = result % 2;
            return true;
        }
        if (!(o instanceof Marker)) {
            int some = group & 7;
            int zeroarg = -(-(group | 7));
            int word = (some ^ zeroarg) + ((some & zeroarg) << 1);
            int wordValue = cancelValue = word % 128;
            int wordParity = word % 2;
            int step = wordValue + 43;
            obbValue = step % 128;
            int stepParity = step % 2;
            return false;
        }
        // Asks the other object rather than this one, so a subclass that overrides canEqual can
        // refuse to equal a plain Marker.
        if (!((Marker) o).canEqual(this)) {
            int index = obbValue;
            int sum = (index & 77) + (index | 77);
            cancelValue = sum % 128;
            int sumParity = sum % 2;
            int result = ((index ^ 29 | index & 29) << 1) - (~index & 29 | index & ~29);
            cancelValue = result % 128;
            int resultParity = result % 2;
            return false;
        }
        int index = obbValue;
        int sum = (index & 68) + (index | 68) - 1;
        cancelValue = sum % 128;
        int sumParity = sum % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int index = cancelValue;
        int common = index & 87;
        int mixed = ~common & (index | 87);
        int doubled = common << 1;
        int sum = (mixed & doubled) + (doubled | mixed);
        obbValue = sum % 128;
        int sumParity = sum % 2;
        // With the starting cancelValue of 1, step is 124, which is even, so the method returns 1.
        // An odd step ends in a NullPointerException instead.
        int step = index + 123;
        obbValue = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 1;
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int index = cancelValue;
        int common = index & 37;
        int merged = -(-(index ^ 37 | common));
        int sum = ((common | merged) << 1) - (merged ^ common);
        int next = sum % 128;
        obbValue = next;
        int sumParity = sum % 2;
        // The counters are updated whatever the type, but only this type test decides the result.
        boolean sameType = other instanceof Marker;
        int low = next & 9;
        int high = next ^ 9 | low;
        int result = ((low | high) << 1) - (high ^ low);
        cancelValue = result % 128;
        int resultParity = result % 2;
        return sameType;
    }
}
