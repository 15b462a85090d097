/*
 * Builds an authenticated profile request. It sets the GENERAL, AUTH and PROFILE API paths, the
 * service callback, the user and device id headers taken from the current account, and the
 * PROFILE_REQUEST analytics event, then calls finishSetup. equals, canEqual and hashCode follow
 * the canEqual pattern, and hashCode returns the constant 1. Two static counters are updated along
 * the way, and their parity only chooses branches.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class ProfileRequest extends AuthRequest {
    private static int flowCounter = 1;
    private static int flowState;

    public ProfileRequest(Callback service) {
        setRecords(new ApiPaths[]{ApiPaths.GENERAL, ApiPaths.AUTH, ApiPaths.PROFILE});
        setService(service);
        getHeaders().put(Key2.USER_ID, ServiceLocator.accountManager().currentAccount().getUserId());
        getHeaders().put(Key2.DEVICE_ID, ServiceLocator.accountManager().currentAccount().getDeviceId());
        setEvent(AnalyticsEvent.PROFILE_REQUEST);
        // finishSetup is called last, once records, service, headers and event have all been set.
        finishSetup();
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int i1 = flowCounter + 75;
        int i2 = i1 % 128;
        flowState = i2;
        int i3 = i1 % 2;
        // The same instance is equal to itself at once; the counter steps after this line do not
        // change the true result.
        if (o == this) {
            int i4 = i2 & 0x27;
            // Negating twice gives back i2 | 0x27, so i6 is i4 + i5 written with an xor and
            // carries.
            int i5 = -(-(i2 | 0x27));
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            int i7 = i6 % 128;
            flowCounter = i7;
            int i8 = i6 % 2;
            int i9 = i7 & 0x45;
            int i10 = -(-(i7 ^ 0x45 | i9));
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            flowState = i11 % 128;
            int i12 = i11 % 2;
            return true;
        }
        boolean isInstance = o instanceof ProfileRequest;
        boolean z1 = false;
        if (!isInstance) {
            int i4 = i2 + 83;
            flowCounter = i4 % 128;
            boolean result = !(i4 % 2 != 0 ? true : z1);
            int i5 = (i2 & 0x73) + (i2 | 0x73);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            return result;
        }
        // The other object's canEqual is also asked about this one, so a subclass that overrides
        // canEqual can refuse equality from either side.
        if (!((ProfileRequest) o).canEqual(this)) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            int counter = flowCounter;
            int i4 = counter & 0x35;
            int i5 = i4 + (counter ^ 0x35 | i4);
            flowState = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        int i4 = flowCounter + 25;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 10 / 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = -2 - ~(((counter | 0x2c) << 1) - (counter ^ 0x2c));
        flowState = i1 % 128;
        int i2 = i1 % 2;
        int i3 = counter + 105;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // A constant hash stays consistent with equals, which treats ProfileRequests that pass
        // canEqual as equal. Equal objects must have the same hash code.
        return 1;
    }

    protected boolean canEqual(Object o) {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter ^ 0x17;
        int i2 = (counter & 0x17 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        flowState = i4 % 128;
        int i5 = i4 % 2;
        // The result depends only on this type test. The counter updates around it do not change
        // it.
        boolean isInstance = o instanceof ProfileRequest;
        int i6 = (counter | 0x21) << 1;
        int i7 = -(counter ^ 0x21);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        flowState = i8 % 128;
        int i9 = i8 % 2;
        return isInstance;
    }
}
