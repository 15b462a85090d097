package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Events the SDK broadcasts to the app.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum Event implements Parcelable {
    PAY_OK,
    PAY_KO,
    NOTIFY_STEP_UP_AVAILABLE,
    MPA_STATE_CHANGE,
    CARD_STATE_CHANGED,
    INFORMATION,
    CVM_SETTING_REQUIRED,
    AUTHENTICATION_REQUIRED,
    TRANSACTIONS_AVAILABLE,
    RESET_WALLET_PIN_TERMINATED,
    REPLENISHMENT_DONE,
    CVM_STATE_CHANGED,
    WALLET_VTS_READY,
    ONLINE_AUTHENTICATION_RESULT,
    MOBILE_COMPROMISED,
    HARDWARE_UNAVAILABLE,
    GENERIC_ERROR,
    FUNCTIONAL_STATUS_UPDATED,
    DEACTIVATE_CVM_TERMINATED,
    CARD_METADATA_CHANGED,
    ACTIVATE_CVM_TERMINATED,
    ONLINE_PENDING_TRANSACTIONS_AVAILABLE;

    public static final Parcelable.Creator<Event> CREATOR = new EventCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
