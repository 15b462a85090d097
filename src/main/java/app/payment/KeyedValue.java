/*
 * Component value whose equals compares no fields, so any two KeyedValue instances are equal
 * unless a subclass narrows canEqual; construction either sets a name or hands a record to the
 * superclass.
 */
package app.payment;

public class KeyedValue extends AbstractComponent {
    private static int flowState;
    private static int flowStep = 1;

    public KeyedValue() {
    }

    /**
     * Sets the name through the inherited setter after the superclass no-argument constructor
     * runs.
     */
    public KeyedValue(String name) {
        setName(name);
    }

    public KeyedValue(CardRecord2 VERSION_2) {
        super(VERSION_2);
    }

    /**
     * Checks identity, then type, then asks the other object's canEqual, so a subclass that
     * narrows canEqual refuses this object in either direction and equality stays symmetric.
     */
    @Override
    public boolean equals(Object object) {
        int zero = 2 % 2;
        if (object == this) {
            int next = flowStep + 17;
            flowState = next % 128;
            int parity = next % 2;
            return true;
        }
        if (!(object instanceof KeyedValue)) {
            return false;
        }
        KeyedValue other = (KeyedValue) object;
        if (!other.canEqual(this)) {
            int next = flowState + 125;
            flowStep = next % 128;
            int parity = next % 2;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 103;
        flowStep = next % 128;
        int result = next % 2 == 0 ? 0 : 1;
        state += 73;
        flowStep = state % 128;
        int parity = state % 2;
        return result;
    }

    /**
     * Hook for subclasses that add state: overriding it to accept only their own type keeps them
     * from equalling plain KeyedValue objects.
     */
    protected boolean canEqual(Object object) {
        int zero = 2 % 2;
        int next = flowStep + 89;
        int state = flowState = next % 128;
        int parity = next % 2;
        boolean result = object instanceof KeyedValue;
        int step = state + 23;
        flowStep = step % 128;
        int stepParity = step % 2;
        return result;
    }
}
