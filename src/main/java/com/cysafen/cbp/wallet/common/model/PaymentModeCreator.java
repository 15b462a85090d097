package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Factory for creating {@link PaymentMode} instances from {@link Parcel}.
 * <p>
 * This creator is used by Android's {@link android.os.Parcelable} framework to
 * reconstruct {@link PaymentMode} values.
 * </p>
 */

class PaymentModeCreator implements Parcelable.Creator {

    /**
     * Creates a {@link PaymentMode} from the given {@link Parcel}.
     *
     * @param parcel the parcel containing serialized {@link PaymentMode} data
     * @return the deserialized {@link PaymentMode} instance
     */

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Consumes exactly one string from the parcel, so the writer must write only the
        // constant's name.
        PaymentMode c = readPaymentMode(parcel);

        return c;
    }

    /**
     * Creates an array for {@link PaymentMode} instances.
     *
     * @param amount the desired array size
     * @return a new array of the given size
     */

    @Override
    public Object[] newArray(int amount) {
        Object[] c = createPaymentModeArray(amount);

        return c;
    }

    /**
     * Reads a single {@link PaymentMode} from the given {@link Parcel}.
     *
     * @param parcel the parcel containing the serialized name
     * @return the deserialized {@link PaymentMode}
     */

    public PaymentMode readPaymentMode(Parcel parcel) {
        // The string must match a PaymentMode constant name exactly, case included. Otherwise
        // valueOf throws IllegalArgumentException, and a null string throws NullPointerException.
        PaymentMode c = PaymentMode.valueOf(parcel.readString());

        return c;
    }


    /**
     * Allocates a new array for {@link PaymentMode} instances.
     *
     * @param size the size of the array
     * @return a newly created array of {@link PaymentMode}
     */

    public PaymentMode[] createPaymentModeArray(int size) {
        // Every element starts null, and a negative size throws NegativeArraySizeException.
        PaymentMode[] c = new PaymentMode[size];

        return c;
    }
}
