/*
 * Rebuilds CardScheme enum constants from a Parcel by reading each constant's name as a string and
 * resolving it with valueOf, and allocates typed CardScheme arrays for the Parcelable.Creator
 * contract. createFromParcel hands off to readFromParcel, and newArray hands off to createArray.
 * Each method also steps the shared static counters state and lastState, reading values left by
 * earlier calls, so their contents depend on the whole call order.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

class ResultCodeCreator implements Parcelable.Creator {

    /**
     * Both counters stay in 0 to 127: state starts at 1, and each step adds a positive constant
     * and then reduces modulo 128.
     */
    private static int state;
    private static int lastState;

    static {
        state = 1;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int i2 = state;
        // The bit expression reduces to state + 23; with state = 1, lastState becomes 24.
        int next = (i2 & 0x17) - ~-(-(i2 | 0x17)) - 1;
        lastState = next % 128;
        int parity = next % 2;
        CardScheme cardScheme = readFromParcel(parcel);
        int i3 = lastState;
        // Equals lastState + 85; for example, 102 + 85 = 187 gives state = 59.
        int following = (i3 ^ 0x55) + ((i3 & 0x55) << 1);
        state = following % 128;
        if (following % 2 == 0) {
            int crash = 34 / 0;
        }

        return cardScheme;
    }

    @Override
    public Object[] newArray(int i) {
        int i3 = 2 % 2;
        int i4 = state;
        int common = i4 & 0x69;
        int either = i4 ^ 0x69 | common;
        // AND plus OR of the same operands, so this is state + 105.
        int next = ((common | either) << 1) - (either ^ common);
        lastState = next % 128;
        int parity = next % 2;

        Object[] objArr = createArray(i);

        int i5 = lastState;
        int shared = i5 & 0x47;
        int doubled = (i5 ^ 0x47 | shared) << 1;
        int negated = -((i5 | 0x47) & ~shared);
        // doubled is twice the OR and negated is minus the XOR, so sum is lastState + 71.
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        state = sum % 128;
        int sumParity = sum % 2;

        return objArr;
    }

    public CardScheme readFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int current = state;
        int xor = current & ~0x4b | ~current & 0x4b;
        int carry = -(-((current & 0x4b) << 1));
        // XOR plus the shifted carry is plain addition, so next is state + 75.
        int next = ((xor | carry) << 1) - (carry ^ xor);
        lastState = next % 128;
        int parity = next % 2;

        String name = parcel.readString();
        // valueOf throws NullPointerException for a null string and IllegalArgumentException for a
        // name that matches no constant.
        CardScheme result = CardScheme.valueOf(name);

        int after = state;
        // Equals state + 101, stored only in lastState; createFromParcel updates state afterwards.
        int following = (after & 0x66) + (after | 0x66) - 1;
        lastState = following % 128;
        int followingParity = following % 2;

        return result;
    }

    /**
     * Creates an array of CardScheme objects of the given size.
     */
    public CardScheme[] createArray(int i) {
        int i1 = 2 % 2;
        int next = state + 73;
        lastState = next % 128;
        int parity = next % 2;
        // Elements start null; a negative size throws NegativeArraySizeException.
        CardScheme[] cardSchemes = new CardScheme[i];
        if (parity != 0) {
            int crash = 36 / 0;
        }
        return cardSchemes;
    }

}
