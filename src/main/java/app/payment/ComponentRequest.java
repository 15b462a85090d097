/*
 * A card-session request carrying a ComponentIdentifier, with equality and hashing built on that
 * identifier. The constructor stores the identifier, sets a label, the COMPONENT_ID and
 * COMPONENT_LABEL API paths, a callback and an analytics event, then calls prepare(). Every method
 * other than the constructor reads one of two static int fields, writes the other with a remainder
 * by 128, and uses the parity of an intermediate value to decide between going on and throwing.
 * These fields are shared by all instances, so whether a call returns depends on the calls made
 * before it on any instance.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

/**
 * Two requests compare equal when their identifiers are equal or both null, and both sides must
 * pass canEqual.
 */
public class ComponentRequest extends BaseCardSession {
    // Static state advanced by the obfuscated arithmetic below; some values make methods throw.
    private static int flowCounter = 1;
    /**
     * Starts at 0 while flowCounter starts at 1; each write is a Java remainder by 128, so either
     * field can hold any value from -127 to 127, including negatives.
     */
    private static int flowState;
    /**
     * Package-private and set once by the constructor; equals and hashCode read it through
     * getComponentIdentifier rather than directly, so each read also moves flowCounter.
     */
    ComponentIdentifier componentIdentifier;

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int identityHashCode = System.identityHashCode(this);
        int i1 = ~identityHashCode;
        int i2 = identityHashCode & ~0x21e5 | 0x21e5 & i1;
        int i3 = identityHashCode & 0x21e5;
        int i4 = -1279746020 - ~-(-((i2 & i3 | i2 ^ i3) * 988));
        int i5 = 0xfd4071e5 & i1 | i1 ^ 0xfd4071e5;
        int i6 = (i5 | ~i5) & ~i5;
        int i7 = -(-((i6 & 0x21a0010 | 0x21a0010 ^ i6) * -1976));
        int i8 = (i4 ^ i7) + ((i7 & i4) << 1);
        int i9 = 0xa5afef & identityHashCode;
        int i10 = (0xa5afef | identityHashCode) & ~i9;
        int i11 = ~(i10 & i9 | i10 ^ i9);
        int i12 = i11 & 0x21e5 | 0x21e5 ^ i11;
        int i13 = ~identityHashCode;
        int i14 = i13 & ~0xa5afef;
        int i15 = (i13 | 0xff5a5010) & ~i14;
        int i16 = i15 & i14 | i15 ^ i14;
        int i17 = (i16 | ~i16) & ~i16;
        int i18 = i12 ^ i17;
        int i19 = i17 & i12;
        int i20 = (i19 & i18 | i18 ^ i19) * 988;
        int i21 = (i8 ^ i20) + ((i20 & i8) << 1);
        int identityHash = System.identityHashCode(this);
        int i22 = 0x6ddfda91 ^ identityHash;
        int i23 = 0x6ddfda91 & identityHash;
        int i24 = ~(i23 & i22 | i22 ^ i23);
        int i25 = 0x201bc201 & i24;
        int i26 = -(-(((i24 | 0x201bc201) & ~i25 | i25) * 501));
        int i27 = (0x17004734 | i26) << 1;
        int i28 = -(i26 & 0xe8ffb8cb | 0x17004734 & ~i26);
        int i29 = ((i27 | i28) << 1) - (i28 ^ i27) - -1728570625;
        int i30 = ~identityHash;
        int i31 = i30 & 0x205bc211 | 0x205bc211 ^ i30;
        int i32 = i31 & 0x6d9fda81;
        // When this comparison between two values derived from the identity hash holds, the method
        // throws before obj is examined at all.
        if (i21 > -2 - ~(~i29 + (i29 << 1) - ~(~((i31 | 0x6d9fda81) & ~i32 | i32) * 501))) {
            ((Object) null).hashCode();
            throw null;
        }
        // Same reference: returns true at once, after flowCounter is set to flowState + 101, taken
        // as a remainder by 128.
        if (obj == this) {
            int state = ComponentRequest.flowState;
            int i33 = (state ^ 0x66) + ((state & 0x66) << 1);
            int i34 = ~i33 + (i33 << 1);
            ComponentRequest.flowCounter = i34 % 128;
            int i35 = i34 % 2;
            return true;
        }
        // The check is made from both sides: other.canEqual(this) must also accept, so a subclass
        // that narrows canEqual refuses equality in either direction.
        if (obj instanceof ComponentRequest) {
            ComponentRequest other = (ComponentRequest) obj;
            if (!other.canEqual(this)) {
                int state = ComponentRequest.flowState;
                int i33 = state + 73;
                ComponentRequest.flowCounter = i33 % 128;
                int i34 = i33 % 2;
                int i35 = state & 0x6f;
                int i36 = state | 0x6f;
                int i37 = ((i35 | i36) << 1) - (i36 ^ i35);
                ComponentRequest.flowCounter = i37 % 128;
                if (i37 % 2 == 0) {
                    throw null;
                }
                return false;
            }
            ComponentIdentifier identifier = getComponentIdentifier();
            ComponentIdentifier otherIdentifier = other.getComponentIdentifier();
            // Breaking out of this labeled block means the identifiers matched and leads to the
            // true return below; falling off its end reaches the false return.
            sameIdentifier: {
                if (identifier == null) {
                    int counter = ComponentRequest.flowCounter;
                    int i33 = counter | 0x1d;
                    int i34 = i33 << 1;
                    int i35 = -(~(counter & 0x1d) & i33);
                    int i36 = (i34 & i35) + (i35 | i34);
                    int i37 = i36 % 128;
                    ComponentRequest.flowState = i37;
                    // This step stores flowCounter + 29 in flowState and throws when that sum is
                    // odd; from the initial flowCounter of 1 it gives 30, which is even, so the
                    // comparison goes on.
                    if (i36 % 2 != 0) {
                        throw null;
                    }
                    // Two null identifiers count as equal; a null identifier against a non-null
                    // one falls through to false.
                    if (otherIdentifier == null) {
                        break sameIdentifier;
                    }
                    i37 += 121;
                    ComponentRequest.flowCounter = i37 % 128;
                    int i38 = i37 % 2;
                } else if (identifier.equals(otherIdentifier)) {
                    break sameIdentifier;
                }
                int counter = ComponentRequest.flowCounter;
                int i33 = counter ^ 0x5d;
                int i34 = -(-((counter & 0x5d) << 1));
                int i35 = ((i33 | i34) << 1) - (i34 ^ i33);
                ComponentRequest.flowState = i35 % 128;
                int i36 = i35 % 2;
                return false;
            }
            int state = ComponentRequest.flowState;
            int i33 = (state ^ 0x57) - ~((state & 0x57) << 1) - 1;
            ComponentRequest.flowCounter = i33 % 128;
            int i34 = i33 % 2;
            return true;
        }
        // obj is null or not a ComponentRequest: the result is false, unless the parity check just
        // below throws first.
        int counter = ComponentRequest.flowCounter;
        int i33 = counter & 0x79;
        int i34 = i33 + (counter ^ 0x79 | i33);
        ComponentRequest.flowState = i34 % 128;
        int i35 = i34 % 2;
        int i36 = ((counter | 0x56) << 1) - (counter ^ 0x56);
        int i37 = ~i36 + (i36 << 1);
        ComponentRequest.flowState = i37 % 128;
        if (i37 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int counter = ComponentRequest.flowCounter;
        int i1 = counter & ~0x51 | ~counter & 0x51;
        int i2 = (counter & 0x51) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        ComponentRequest.flowState = i3 % 128;
        int i4 = i3 % 2;
        ComponentIdentifier identifier = getComponentIdentifier();
        int i5;
        // Without an identifier the fixed seed 43 takes the place of a hash, so every request
        // lacking one starts from the same seed.
        if (identifier == null) {
            int current = ComponentRequest.flowCounter;
            int i6 = (current ^ 0x65 | current & 0x65) << 1;
            int i7 = -(~current & 0x65 | current & ~0x65);
            int i8 = (i6 & i7) + (i7 | i6);
            int i9 = i8 % 128;
            ComponentRequest.flowState = i9;
            int i10 = i8 % 2;
            int i11 = i9 & 0x57;
            int i12 = ((i9 ^ 0x57 | i11) << 1) - ((i9 | 0x57) & ~i11);
            ComponentRequest.flowCounter = i12 % 128;
            int i13 = i12 % 2;
            i5 = 43;
        } else {
            // Otherwise the identifier's own hashCode becomes the seed.
            i5 = identifier.hashCode();
            int state = ComponentRequest.flowState;
            int i6 = state & 0x55;
            int i7 = state | 0x55;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            ComponentRequest.flowCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        int identityHashCode = System.identityHashCode(this);
        // From here the seed i5 is combined with the identity hash through multiplications and bit
        // operations into the returned int; products that exceed the int range wrap around, as
        // Java int arithmetic does.
        int i6 = i5 * 495 - 29087;
        int i7 = -~-(-((i5 ^ 0xffffffc4 | i5 & ~0x3b) * -988));
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        int i9 = ~i8 + (i8 << 1);
        int i10 = ~i5;
        int i11 = 0x3b ^ i10 | 0x3b & i10;
        int i12 = ~identityHashCode;
        int i13 = i11 & i12;
        int i14 = (i11 | i12) & ~i13;
        int i15 = (i14 & i13 | i14 ^ i13) * 494;
        int i16 = ~i15 & i9 | ~i9 & i15;
        int i17 = -(-((i9 & i15) << 1));
        int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
        int i19 = i10 & ~0x3b;
        int i20 = (i10 | 0xffffffc4) & ~i19;
        int i21 = i19 & i20 | i20 ^ i19;
        int i22 = (i21 | ~i21) & ~i21;
        int i23 = ~(i12 & 0x3b | (i12 & ~0x3b | 0x3b & ~i12));
        int i24 = i23 & i22 | i22 ^ i23;
        int i25 = i5 & 0x3b;
        int i26 = (i5 | 0x3b) & ~i25;
        int i27 = i26 & i25 | i26 ^ i25;
        int i28 = (i27 | ~i27) & ~i27;
        int i29 = i24 & i28;
        int i30 = (i28 | i24) & ~i29;
        int i31 = -(-((i30 & i29 | i30 ^ i29) * 494));
        int i32 = i18 & i31;
        int i33 = i31 | i18;
        // The final counter step sets flowCounter to flowState + 95 before the value is returned.
        int state = ComponentRequest.flowState;
        int i34 = state & 0x5f;
        int i35 = state | 0x5f;
        int i36 = (i34 ^ i35) + ((i35 & i34) << 1);
        ComponentRequest.flowCounter = i36 % 128;
        int i37 = i36 % 2;
        return ((i32 | i33) << 1) - (i33 ^ i32);
    }

    /**
     * Reports whether obj is a ComponentRequest after setting flowCounter to flowState + 1, and
     * throws when that sum is even; with the initial flowState of 0 the sum is 1, so the answer is
     * returned.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int state = ComponentRequest.flowState;
        int i1 = (state ^ 1 | state & 1) << 1;
        int i2 = -(~state & 1 | state & ~1);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        boolean matches = obj instanceof ComponentRequest;
        if (i4 == 0) {
            throw null;
        }
        return matches;
    }

    /**
     * Returns the stored identifier after setting flowCounter to flowState + 69; an even sum
     * reaches the division by zero, which raises ArithmeticException, so the getter returns
     * normally only while flowState is even, e.g. 0 gives 69.
     */
    public ComponentIdentifier getComponentIdentifier() {
        int i = 2 % 2;
        int state = ComponentRequest.flowState;
        int i1 = state & 0x45;
        int i2 = state ^ 0x45 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        ComponentIdentifier identifier = componentIdentifier;
        if (i4 == 0) {
            int i5 = 26 / 0;
        }
        return identifier;
    }

    /**
     * The identifier is stored first, then the label, both paths, the callback and the
     * COMPONENT_REQUEST event are set, and prepare() is called only after all of them.
     */
    public ComponentRequest(ComponentIdentifier componentIdentifier, String label, Callback callback) {
        this.componentIdentifier = componentIdentifier;
        setLabel(label);
        setPaths(new ApiPaths[]{ApiPaths.COMPONENT_ID, ApiPaths.COMPONENT_LABEL});
        setCallback(callback);
        setEvent(AnalyticsEvent.COMPONENT_REQUEST);
        prepare();
    }
}
