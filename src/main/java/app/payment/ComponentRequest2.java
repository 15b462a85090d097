/*
 * Models a request for one payment component on top of AuthRequest. The constructor stores a
 * ComponentIdentifier, sets the instance identifier, the COMPONENT then INSTANCE records, the
 * callback as service and the COMPONENT analytics event, then calls prepare(). Equality and
 * hashing depend only on the identifier, read through its getter. equals, hashCode, canEqual and
 * the getter all advance two static counters shared by all instances.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

public class ComponentRequest2 extends AuthRequest {

    /**
     * Set by the constructor; equals and hashCode compare nothing else from this class.
     */
    ComponentIdentifier componentIdentifier;

    @Override
    public boolean equals(final Object o) {
        int counter = guardCounter + 27;
        int value = counter % 128;
        guardValue = value;
        // The identity result depends on parity: from guardCounter 1, value is 28 and next is 37,
        // which is odd, so it returns true.
        if (o == this) {
            int next = value + 9;
            guardCounter = next % 128;
            return next % 2 != 0;
        }
        if (!(o instanceof ComponentRequest2)) {
            int next = value + 45;
            guardCounter = next % 128;
            next = value + 71;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        ComponentRequest2 other = (ComponentRequest2) o;
        // canEqual is asked of the other object, so a subclass overriding it can refuse equality
        // from its side.
        if (!other.canEqual(this)) {
            int next = guardValue + 41;
            guardCounter = next % 128;
            return false;
        }
        ComponentIdentifier identifier = getComponentIdentifier();
        ComponentIdentifier otherIdentifier = other.getComponentIdentifier();
        boolean same;
        // Two null identifiers are equal, while a null on only one side is unequal.
        if (identifier == null) {
            int current = guardCounter;
            int next = current + 23;
            guardValue = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            same = otherIdentifier == null;
            if (!same) {
                guardValue = (current + 15) % 128;
            }
        } else {
            same = identifier.equals(otherIdentifier);
        }
        if (!same) {
            int next = guardValue + 85;
            guardCounter = next % 128;
            return false;
        }
        int next = guardValue + 95;
        guardCounter = next % 128;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked case: with guardCounter 1, counter is 126, so parity is 0 and seed is 59. A null
        // identifier then gives 59 + 43 = 102, and next is 139, which is odd, so 102 is returned.
        int counter = guardCounter + 125;
        guardValue = counter % 128;
        int parity = counter % 2;
        ComponentIdentifier identifier = getComponentIdentifier();
        int seed = parity != 0 ? 81 : 59;
        int identifierHash;
        if (identifier == null) {
            int next = guardValue + 69;
            guardCounter = next % 128;
            identifierHash = 43;
        } else {
            identifierHash = identifier.hashCode();
            int next = guardValue + 57;
            guardCounter = next % 128;
        }
        // Seed plus the identifier's hash, 43 standing in for a missing identifier
        int result = seed + identifierHash;
        int next = guardValue + 13;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * True for ComponentRequest2 and its subclasses; equals calls it on the other object.
     */
    protected boolean canEqual(final Object o) {
        int current = guardValue;
        int next = current + 61;
        guardCounter = next % 128;
        boolean result = o instanceof ComponentRequest2;
        if (next % 2 == 0) {
            throw null;
        }
        next = current + 61;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public ComponentIdentifier getComponentIdentifier() {
        int counter = (guardValue + 83) % 128;
        guardCounter = counter;
        ComponentIdentifier identifier = componentIdentifier;
        int next = counter + 99;
        guardValue = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return identifier;
    }

    public ComponentRequest2(
            ComponentIdentifier componentIdentifier,
            String instanceIdentifier,
            Callback callback
    ) {
        super();

        this.componentIdentifier = componentIdentifier;

        setInstanceIdentifier(instanceIdentifier);
        setRecords(new ApiPaths[] {
                ApiPaths.COMPONENT,
                ApiPaths.INSTANCE
        });
        setService(callback);
        setAnalyticsEvent(AnalyticsEvent.COMPONENT);
        // prepare() runs last, after every setter above has filled the request.
        prepare();
    }

    /**
     * Each update reduces these with % 128, so from their starts of 0 and 1 they stay within
     * 0..127.
     */
    private static int guardValue;
    private static int guardCounter = 1;
}
