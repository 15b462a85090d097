/*
 * Value type whose equality and hash code depend only on componentId, with canEqual letting a
 * subclass refuse to be equal to this class. Every method also rewrites the static counters
 * tempStateA and tempStateB, which all instances share. Each update adds a constant to one counter
 * and stores the result modulo 128 in the other, and some branches depend on the parity of those
 * values. The one-argument constructor gives the inherited name and componentId the same string,
 * so both start out equal.
 */
package app.payment;

public class ComponentRef extends AbstractComponent {
    /**
     * The only field that equals compares and hashCode hashes; the no-argument constructor leaves
     * it null.
     */
    private String componentId;
    /**
     * Starts at 1 in the static block; every update stores a value modulo 128, so it stays within
     * 0..127 and the small additions never overflow.
     */
    private static int tempStateA;
    private static int tempStateB;

    public boolean equals(Object o) {
        int i = 2 % 2;
        int i2 = tempStateA + 123;
        tempStateB = i2 % 128;
        int i3 = i2 % 2;
        // Identity check: the same reference is equal without looking at componentId.
        if (o == this) {
            int i4 = tempStateA + 101;
            int i5 = i4 % 128;
            tempStateB = i5;
            int i6 = i4 % 2;
            int i7 = (i5 ^ 11) + ((i5 & 11) << 1);
            tempStateA = i7 % 128;
            int i8 = i7 % 2;
            return true;
        }
        if (!(o instanceof ComponentRef)) {
            int arrayLength = (tempStateA ^ 66) + ((tempStateA & 66) << 1);
            int i6 = ~arrayLength + (arrayLength << 1);
            tempStateB = i6 % 128;
            return i6 % 2 != 0;
        }
        ComponentRef componentRef = (ComponentRef) o;
        // Asks the other object's canEqual, so a subclass that narrows canEqual can refuse
        // equality from either side.
        if (!componentRef.canEqual(this)) {
            int i7 = tempStateB;
            int i8 = i7 + 81;
            tempStateA = i8 % 128;
            int i9 = i8 % 2;
            int i10 = i7 + 113;
            tempStateA = i10 % 128;
            int i11 = i10 % 2;
            return false;
        }
        String componentId = this.getComponentId();
        String componentId2 = componentRef.getComponentId();
        // Two null ids count as equal; a null id against a non-null id falls through to the final
        // false.
        if (componentId == null) {
            int i12 = tempStateB + 85;
            tempStateA = i12 % 128;
            if (i12 % 2 == 0) {
                throw null;
            }

            if (componentId2 == null) {
                int i18 = tempStateB + 87;
                tempStateA = i18 % 128;
                int i19 = i18 % 2;
                return true;

            }
            int i14 = tempStateB + 115;
            tempStateA = i14 % 128;
            if (i14 % 2 == 0) {
                int i15 = 4 % 2;

            }
        } else {
            if (componentId.equals(componentId2)) {
                int i18 = tempStateB + 87;
                tempStateA = i18 % 128;
                int i19 = i18 % 2;
                return true;

            }
        }
        int i16 = tempStateA + 59;
        tempStateB = i16 % 128;
        int i17 = i16 % 2;
        return false;

    }

    public int hashCode() {
        int i = 2 % 2;
        int i2 = tempStateA;
        // The expression reduces to i2 + 88 - 1. From the start value tempStateA = 1 it gives 88,
        // which is even, so the base term i5 is 59.
        int i3 = (((i2 | 88) << 1) - (i2 ^ 88)) - 1;
        tempStateB = i3 % 128;
        int i4 = i3 % 2;
        String componentId = this.getComponentId();
        // The base is 59 when the derived counter is even and 0 when it is odd. In the traced
        // case, id "a" (hash 97) gives 59 + 97 = 156.
        int i5 = i4 != 0 ? 0 : 59;
        int i6;
        if (componentId == null) {
            int i7 = tempStateB + 103;
            int i8 = i7 % 128;
            tempStateA = i8;
            // A null id adds 19 or 43, chosen by the parity of tempStateB + 103.
            i6 = i7 % 2 == 0 ? 19 : 43;
            int i9 = i8 + 59;
            tempStateB = i9 % 128;
            int i10 = i9 % 2;
        } else {
            i6 = componentId.hashCode();
            int i11 = tempStateB + 33;
            tempStateA = i11 % 128;
            int i12 = i11 % 2;
        }
        int i13 = i5 + i6;
        int i14 = tempStateA + 75;
        tempStateB = i14 % 128;
        int i15 = i14 % 2;
        return i13;

    }

    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = tempStateB;
        int i3 = ((i2 ^ 101) + ((i2 & 101) << 1)) % 128;
        tempStateA = i3;
        int i4 = i3 % 2;

        // Only this instanceof result is returned; equals calls this method on the other operand.
        boolean isInstance = obj instanceof ComponentRef;
        if (i4 == 0) {
            int i5 = 11 / 0;
        }
        i3 += 74;
        int i6 = ~i3 + (i3 << 1);
        tempStateB = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return isInstance;
    }

    public String getComponentId() {
        int i = 2 % 2;
        int i2 = tempStateB;
        int i3 = i2 + 63;
        tempStateA = i3 % 128;
        int i4 = i3 % 2;
        String s = this.componentId;
        int i5 = i2 + 85;
        tempStateA = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 24 / 0;
        }
        return s;
    }
    static {
        tempStateA = 1;
        tempStateB = 0;
    }

    public ComponentRef() {
    }

    public ComponentRef(String me) {
        // setName is inherited from AbstractComponent and is given the same string as componentId.
        setName(me);
        this.componentId = me;
    }
}
