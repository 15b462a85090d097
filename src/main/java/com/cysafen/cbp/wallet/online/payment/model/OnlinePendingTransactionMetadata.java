/*
 * A HashMap whose lookups return String. get forwards to getAsString, which casts whatever
 * super.get finds. A missing key gives null, and a value of another type raises
 * ClassCastException. The constructors pass straight to the matching HashMap constructors. Both
 * lookups also write cancelState from lookupState, which is never assigned after its initial 1.
 */
package com.cysafen.cbp.wallet.online.payment.model;

import java.util.HashMap;
import java.util.Map;

public class OnlinePendingTransactionMetadata extends HashMap {
    // Counters updated on every call
    private static int cancelState;
    private static int lookupState = 1;
    private static final long serialVersionUID = -4662169869523184598L;

    @Override
    public Object get(Object obj) {
        int i = 2 % 2;
        int lookup = lookupState;
        int i1 = lookup & 7;
        int i2 = i1 - ~(lookup ^ 7 | i1) - 1;
        cancelState = i2 % 128;
        int i3 = i2 % 2;
        String asString = getAsString(obj);
        int lookup1 = lookupState;
        int i4 = lookup1 & ~5 | ~lookup1 & 5;
        int i5 = -(-((lookup1 & 5) << 1));
        int i6 = (i4 & i5) + (i5 | i4);
        cancelState = i6 % 128;
        int i7 = i6 % 2;
        return asString;
    }

    public OnlinePendingTransactionMetadata(int i, float f) {
        super(i, f);
    }

    public OnlinePendingTransactionMetadata(int i) {
        super(i);
    }

    public OnlinePendingTransactionMetadata() {
    }

    public OnlinePendingTransactionMetadata(Map map) {
        super(map);
    }

    public String getAsString(Object obj) {
        int i = 2 % 2;
        // With lookupState fixed at 1, this sum is 64 and the sum below is 56. Both are even, so
        // str is returned.
        int i1 = lookupState + 63;
        cancelState = i1 % 128;
        int i2 = i1 % 2;
        String str = (String) super.get(obj);
        if (i2 != 0) {
            throw null;
        }
        int lookup = lookupState;
        int i3 = lookup & 55;
        int i4 = -(-(lookup ^ 55 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        cancelState = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }
}
