package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why an event was broadcast.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum EventCause implements Parcelable {
    ERROR,
    TRANSACTION_DATA_ERROR,
    INVALIDATED,
    PAYMENT_CONTACTLESS,
    NO_ACTIVATED_CARD_FOUND,
    REDIGITIZATION,
    REPERSO,
    INITIATING,
    BACKEND,
    INVALID_SCREEN_STATE,
    WRONG_WALLET_STATE,
    USER_ACTION,
    SDK,
    RF_LINK_LOSS_DURING_PAYMENT,
    RESETTING,
    NO_CREDENTIAL,
    NEW_TOKEN_INFORMATION,
    INTERNAL_ERROR,
    ELIGIBILITY_STATUS_UPDATED;

    public static final Parcelable.Creator<EventCause> CREATOR = new EventCauseCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
