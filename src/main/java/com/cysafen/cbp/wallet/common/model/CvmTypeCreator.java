/*
 * Parcelable creator for CvmType that rebuilds a value from one string in the Parcel using
 * CvmType.valueOf and allocates typed arrays.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class CvmTypeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readCvmType(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        Object[] array = createCvmTypeArray(size);
        return array;
    }

    public CvmType readCvmType(Parcel parcel) {
        // The next string in the Parcel has to be a name that CvmType.valueOf accepts, or no value
        // is returned.
        CvmType instance = CvmType.valueOf(parcel.readString());
        return instance;
    }

    public CvmType[] createCvmTypeArray(int size) {
        CvmType[] array = new CvmType[size];
        return array;
    }
}
