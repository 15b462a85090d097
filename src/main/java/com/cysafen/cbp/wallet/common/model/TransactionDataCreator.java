/*
 * Parcelable creator that turns a Parcel back into a TransactionData by handing it to
 * TransactionData's Parcel constructor. It also supplies typed TransactionData arrays for the
 * framework.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class TransactionDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        TransactionData c = readTransactionData(parcel);
        return c;
    }


    @Override
    public Object[] newArray(int size) {
        TransactionData[] item = createTransactionDataArray(size);
        return item;
    }


    public TransactionData readTransactionData(Parcel parcel) {
        // The constructor reads the fields, so it must read them in the same order they were
        // written.
        TransactionData c = new TransactionData(parcel);
        return c;
    }


    public TransactionData[] createTransactionDataArray(int size) {
        // The array is returned with all slots null.
        TransactionData[] item = new TransactionData[size];
        return item;
    }
}
