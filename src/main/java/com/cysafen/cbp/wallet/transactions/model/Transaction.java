/*
 * Holds one transaction's fields and moves them between processes, either as a Parcel or through
 * Java serialization. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: seven strings, the CVM and the status as constant names, then the timestamp and the
 * two coordinates. Only the status can change after construction, through setTransactionStatus.
 */
package com.cysafen.cbp.wallet.transactions.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.io.Serializable;

/**
 * One payment of a card as the wallet's transaction history keeps it: the card (dcId), its scheme,
 * the merchant (customer), the EMV amount, currency code, date and ATC as hex digits, the CVM used,
 * the status the backend validated, and when and where it happened.
 */
public class Transaction implements Parcelable, Serializable {

    /**
     * Kept fixed so serialized transactions still read back after compatible changes; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    private String dcId;
    private String scheme;
    private String atc;
    private String customer;
    private String amount;
    private String currencyCode;
    private String date;
    private CvmType cvmType;
    private ValidatedTechnicalTransactionStatus transactionStatus;
    private long timestamp;
    private double latitude;
    private double longitude;

    /**
     * Must stay in step with writeToParcel: a field added at a different position in one of them
     * makes every later field read the wrong bytes.
     */
    protected Transaction(Parcel in) {
        dcId = in.readString();
        scheme = in.readString();
        atc = in.readString();
        customer = in.readString();
        amount = in.readString();
        currencyCode = in.readString();
        date = in.readString();
        String cvm = in.readString();
        // A null name stands for a null CVM; valueOf throws IllegalArgumentException for a name no
        // constant has, so both sides need the same enum constants.
        cvmType = cvm == null ? null : CvmType.valueOf(cvm);
        String status = in.readString();
        transactionStatus = status == null ? null : ValidatedTechnicalTransactionStatus.valueOf(status);
        timestamp = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dcId);
        dest.writeString(scheme);
        dest.writeString(atc);
        dest.writeString(customer);
        dest.writeString(amount);
        dest.writeString(currencyCode);
        dest.writeString(date);
        // Enums travel as their names and null stays null, so the reading side can restore an
        // absent value as null.
        dest.writeString(cvmType == null ? null : cvmType.name());
        dest.writeString(transactionStatus == null ? null : transactionStatus.name());
        dest.writeLong(timestamp);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDcId() {
        return dcId;
    }

    public String getScheme() {
        return scheme;
    }

    public String getAtc() {
        return atc;
    }

    public String getCustomer() {
        return customer;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDate() {
        return date;
    }

    public CvmType getCvmType() {
        return cvmType;
    }

    public ValidatedTechnicalTransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(ValidatedTechnicalTransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
