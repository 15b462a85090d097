/*
 * Holds a list of active CvmType values and an optional Failure, and moves both across Android
 * parcels by writing each one as a Serializable and reading them back in the same order.
 */
package com.cysafen.cbp.domain.cvm;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveCvms implements Parcelable, Serializable {

    /**
     * Starts empty, not null, so addActiveCvms can append at once; the getter hands out this same
     * list, not a copy.
     */
    private List<CvmType> activeCvms = new ArrayList<>();

    private Failure failure = null;

    public List<CvmType> getActiveCvms() {
        return activeCvms;
    }

    public Failure getFailure() {
        return failure;
    }

    /**
     * Appends instead of replacing, so calls with [A] and then [B] leave [A, B].
     */
    public void addActiveCvms(List<CvmType> activeCvms) {
        this.activeCvms.addAll(activeCvms);
    }

    public void setFailure(Failure failure) {
        this.failure = failure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The list is written before the failure; the Parcel constructor reads them back in that
        // order.
        parcel.writeSerializable((Serializable) activeCvms);
        parcel.writeSerializable((Serializable) failure);
    }

    public static final Creator<ActiveCvms> CREATOR = new Creator<ActiveCvms>() {
        @Override
        public ActiveCvms createFromParcel(Parcel parcel) {
            return new ActiveCvms(parcel);
        }

        @Override
        public ActiveCvms[] newArray(int i) {
            return new ActiveCvms[i];
        }
    };

    public ActiveCvms() {
    }


    public ActiveCvms(Parcel in) {
        activeCvms = (List<CvmType>) in.readSerializable();
        failure = (Failure) in.readSerializable();
    }
}
