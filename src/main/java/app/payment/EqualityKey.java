/*
 * EqualityKey implements equals, hashCode and canEqual so that any two EqualityKey instances
 * compare equal and share one hash code. equals first accepts the same reference, then rejects any
 * object that is not an EqualityKey, and then asks the other object's canEqual whether it accepts
 * this one. Every call also rewrites the static counter and savedState fields, so each method
 * changes state shared by all instances.
 */
package app.payment;

public class EqualityKey extends RequestParams {

	/**
	 * Shared by every instance and updated by every call to equals, hashCode and canEqual, always
	 * reduced modulo 128.
	 */
	private static int counter;
	private static int savedState = 1;

	// The counter updates and null throws are part of the obfuscated control flow.
    @Override
    public boolean equals(final Object other){
    	int unused = 2 % 2;
    	// With counter 0, next is 57 and state is 57, which is stored in savedState.
    	int next = counter + 57;
    	int state = next % 128;
    	savedState = state;
    	int parity = next % 2;
    	boolean result = true;
        if (other == this) {
        	int step = state + 17;
        	counter = step % 128;
        	int stepParity = step % 2;
        	state += 23;
        	counter = state % 128;
        	int stateParity = state % 2;
            return true;
        }
        if (!(other instanceof EqualityKey)) {
        	int low = state & 0x13;
        	int mixed = (~low & (state | 0x13)) + (low << 1);
        	counter = mixed % 128;
        	int mixedParity = mixed % 2;
        	int sum = (state & 0x5d) + (state | 0x5d);
        	counter = sum % 128;
        	if (sum % 2 != 0) {
        		((Object) null).hashCode();
        		throw null;
        	}
            return false;
        }
        // Asking the other object to accept this one keeps equals symmetric when a subclass
        // overrides canEqual to narrow what it matches.
        if (!((EqualityKey) other).canEqual(this)) {
        	int current = EqualityKey.counter;
        	int mixed = ((current | 0x39) << 1) - (current ^ 0x39);
        	savedState = mixed % 128;
            return mixed % 2 != 0 ? false : result;
        }
        int last = EqualityKey.counter + 65;
        savedState = last % 128;
        int lastParity = last % 2;
        return true;
    }

    @Override
    public int hashCode() {
    	int unused = 2 % 2;
    	int next = savedState + 81;
    	counter = next % 128;
    	int parity = next % 2;
        return 1;
    }

    protected boolean canEqual(final Object other) {
    	int unused = 2 % 2;
    	int current = EqualityKey.counter;
    	int low = current & 0x29;
    	int mixed = low + (current ^ 0x29 | low);
    	savedState = mixed % 128;
    	int parity = mixed % 2;
    	boolean result = other instanceof EqualityKey;
    	if (parity == 0) {
    		((Object) null).hashCode();
    		throw null;
    	}
        return result;
    }
}
