/*
 * Gives WindowChanges instances type-based equality. equals accepts the same instance or another
 * WindowChanges whose canEqual accepts this, and hashCode returns 1 for every instance. Each of
 * the three methods also overwrites the static fields sequence and counter using modulo-128
 * arithmetic. These fields are shared by all instances and threads without synchronization.
 */
package app.payment;

public class WindowChanges extends RequestParams {

    /**
     * Static and shared across all instances; each call to canEqual, equals or hashCode overwrites
     * it, so its value depends on call order.
     */
    private static int sequence = 1;
    /**
     * Read by all three methods, but in the shown code only the non-WindowChanges branch of equals
     * writes it.
     */
    private static int counter = 0;

    protected boolean canEqual(Object other) {
        int i  = 2 % 2;
        sequence = (counter + 31) % 128;
        // Only this instanceof test decides the returned value, and null gives false.
        boolean result = other instanceof WindowChanges;
        // Obfuscation check on the identity hash; both sides reduce to fixed values and the comparison is always false
        int hash = System.identityHashCode(this);
        int left = -169399735 + 920 * ((~(hash | 0x79b7fb1d) | (hash & ~(0x6113fb15 | 0xa7497df7)))
                + (0x864804e2 | (hash & ~0x58b68208))
                + (~(hash | 0xdefe86ea) | (hash & ~0x79b7fb1d) | ~(hash | 0xe75bfff7)));
        int right = -1080822737 + 50 * ((~(hash | 0x7fd76f97) | (hash & ~(0x3dd16783 | 0xa539b569)))
                + ((hash & ~0x3dd16783) | 0x42060814 | (hash & ~0xa539b569))
                - (0xa539b569 | hash));
        if (left > right) {
            int fault = 77 / 0;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        int i  = 2 % 2;
        // This local shadows the static field, so writes to the field below must qualify it as
        // WindowChanges.counter.
        int counter = WindowChanges.counter;
        sequence = ((((counter ^ 0x79) | (counter & 0x79)) << 1) - (counter ^ 0x79)) % 128;
        // The identity shortcut is checked before the type test, so o == this needs no cast.
        if (o == this) {
            sequence = ((counter ^ 0x7a) + ((counter & 0x7a) << 1) - 1) % 128;
            int next = (counter ^ 0x62) + ((counter & 0x62) << 1) - 1;
            sequence = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        } else if (!(o instanceof WindowChanges)) {
            int next = ( ( ( sequence ^ 0x43 ) | ( sequence & 0x43 ) ) << 1 ) - (~-( ( ~ ( sequence & 0x43 ) ) & ( sequence | 0x43 ) ) ) - 1;
            WindowChanges.counter = next % 128;
            int updated = WindowChanges.counter;
            int step = ( ( updated | 0x49 ) & ~( updated & 0x49 ) ) + ( ( updated & 0x49 ) << 1 );
            sequence = step % 128;
            if ( step % 2 == 0)
            {
                int fault = 81 / 0;
            }
            return false;
        } else if (!((WindowChanges) o).canEqual(this)) {
            int current = WindowChanges.counter;
            int doubled = ( ( current ^ 0x79 ) | ( current & 0x79 ) ) << 1;
            int negated = -( ( ( ~ ( current & 0x79 ) ) & ( current | 0x79 ) ) );
            int next = (( (doubled | negated) << 1) - (doubled ^ negated) ) % 128;
            sequence = next;
            int parity = ( next % 2 );
            return false;
        } else {
            int next = WindowChanges.counter + 93;
            sequence = next % 128;
            if ( next % 2 == 0 ) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i  = 2 % 2;
        int first = ((counter | 0x7c) << 1) - (counter ^ 0x7c) - 1;
        sequence = first % 128;
        int mixed = counter ^ 0x1d;
        int carry = -(-((counter & 0x1d) << 1));
        int second = (( mixed | carry ) << 1) - ( carry ^ mixed );
        sequence = second % 128;
        int parity = ( second % 2 );
        // A constant hash agrees with the field-free equals above, but it puts every instance in
        // the same hash bucket.
        return 1;
    }
}
