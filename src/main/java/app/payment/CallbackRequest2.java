/*
 * Request session for the CALLBACK path. Each non-default constructor sets the records to a
 * one-element array holding ApiPaths.CALLBACK, then fills in a callback, a card record through the
 * superclass, or an identifier. Equality depends on type alone: no fields are compared, and every
 * instance hashes to the same value. The static counters change on each call, but the values that
 * equals and hashCode return do not depend on them.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class CallbackRequest2 extends BaseCardSession {
    // Counter state driven by the control-flow obfuscation.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    /**
     * Returns true for the same instance, or for a CallbackRequest2 whose canEqual accepts this
     * one. That symmetric check lets a subclass that overrides canEqual refuse equality.
     */
    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (obj == this) {
            int i = secondaryCounter + 21;
            int next = i % 128;
            primaryCounter = next;
            int i2 = i % 2;
            return true;
        } else if (!(obj instanceof CallbackRequest2)) {
            int sum = primaryCounter + 61;
            int next = sum % 128;
            secondaryCounter = next;
            int i3 = sum % 2;
            return false;
        } else if (!((CallbackRequest2) obj).canEqual(this)) {
            int sum = secondaryCounter + 113;
            int next = sum % 128;
            primaryCounter = next;
            int i4 = sum % 2;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Always returns 1. This agrees with equals, which compares no fields, so equal objects share
     * a hash.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int counter = primaryCounter;
        int i = counter + 97;
        int next = i % 128;
        secondaryCounter = next;
        int i2 = i % 2;
        int i3 = counter + 19;
        int next2 = i3 % 128;
        secondaryCounter = next2;
        int i4 = i3 % 2;
        return 1;
    }

    /**
     * The caller passes this object, so the other side of an equals call can decline a type match.
     */
    protected boolean canEqual(Object obj) {
        int zero = 2 % 2;
        int i = primaryCounter + 39;
        int next = i % 128;
        secondaryCounter = next;
        int i2 = i % 2;
        boolean z = obj instanceof CallbackRequest2;
        int i3 = next + 121;
        primaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return z;
        }
        throw null;
    }

    public CallbackRequest2() {
    }

    /**
     * The callback is set after the single CALLBACK path.
     */
    public CallbackRequest2(Callback callback) {
        setRecords(new ApiPaths[]{ApiPaths.CALLBACK});
        setCallback(callback);
    }

    /**
     * The superclass takes the card record first, and only then are the records set to the
     * CALLBACK path.
     */
    public CallbackRequest2(CardRecord2 cardRecord) {
        super(cardRecord);
        setRecords(new ApiPaths[]{ApiPaths.CALLBACK});
    }

    /**
     * Stores the identifier before setting the records, so the session is tied to it from the
     * start.
     */
    public CallbackRequest2(String str) {
        setIdentifier(str);
        setRecords(new ApiPaths[]{ApiPaths.CALLBACK});
    }
}
