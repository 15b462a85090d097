/*
 * Carries one transaction's data as an immutable data class that passes every field up to
 * AbstractTransactionDetails and can be sent between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the seventeen fields in the same order
 * and with the same types, because a Parcel stores values by position. Gson includes the @Expose
 * fields when it is configured to honour that annotation. DiffCallback lets a RecyclerView list
 * adapter match rows by transaction id.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose

data class TransactionDetails(
    @Expose override val amount: String,
    override val atc: String,
    @Expose override val currencyCode: String,
    override val encTransactionInfo: String,
    override val industryCatgCode: Int,
    override val industryCatgName: String,
    override val industryCode: Int,
    override val industryName: String,
    @Expose override val merchantCity: String,
    @Expose override val merchantName: String,
    @Expose override val merchantZipCode: String,
    @Expose override val transactionDate: String,
    @Expose override val transactionID: String,
    @Expose override val transactionStatus: Int,
    @Expose override val transactionType: String,
    override val usingThisToken: Boolean,
    override val vProvisionedTokenID: String
): AbstractTransactionDetails(
    amount = amount,
    atc = atc,
    currencyCode = currencyCode,
    encTransactionInfo = encTransactionInfo,
    industryCatgCode = industryCatgCode,
    industryCatgName = industryCatgName,
    industryCode = industryCode,
    industryName = industryName,
    transactionDate = transactionDate,
    transactionID = transactionID,
    transactionStatus = transactionStatus,
    transactionType = transactionType,
    merchantCity = merchantCity,
    merchantZipCode = merchantZipCode,
    usingThisToken = usingThisToken,
    vProvisionedTokenID = vProvisionedTokenID,
    merchantName = merchantName
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(atc)
        parcel.writeString(currencyCode)
        parcel.writeString(encTransactionInfo)
        parcel.writeInt(industryCatgCode)
        parcel.writeString(industryCatgName)
        parcel.writeInt(industryCode)
        parcel.writeString(industryName)
        // The merchant fields sit at this position on both sides of the Parcel, which differs from
        // their order in the superclass call. Moving one of them here needs the same move in
        // createFromParcel.
        parcel.writeString(merchantCity)
        parcel.writeString(merchantName)
        parcel.writeString(merchantZipCode)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionID)
        parcel.writeInt(transactionStatus)
        parcel.writeString(transactionType)
        // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel reads any
        // non-zero value back as true.
        parcel.writeInt(if (usingThisToken) 1 else 0)
        parcel.writeString(vProvisionedTokenID)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetails?> {
        override fun createFromParcel(parcel: Parcel): TransactionDetails {

            // Each readString result is asserted non-null with !!, so a Parcel that holds a null
            // string throws NullPointerException instead of building an object.
            val transactionDetails = TransactionDetails(
                amount = parcel.readString()!!,
                atc = parcel.readString()!!,
                currencyCode = parcel.readString()!!,
                encTransactionInfo = parcel.readString()!!,
                industryCatgCode = parcel.readInt(),
                industryCatgName = parcel.readString()!!,
                industryCode = parcel.readInt(),
                industryName = parcel.readString()!!,
                merchantCity = parcel.readString()!!,
                merchantName = parcel.readString()!!,
                merchantZipCode = parcel.readString()!!,
                transactionDate = parcel.readString()!!,
                transactionID = parcel.readString()!!,
                transactionStatus = parcel.readInt(),
                transactionType = parcel.readString()!!,
                usingThisToken = parcel.readInt() != 0,
                vProvisionedTokenID = parcel.readString()!!
            )

            return transactionDetails
        }

        override fun newArray(size: Int): Array<TransactionDetails?> {
            // The returned slots start as null, which is why the creator is typed with
            // TransactionDetails?.
            return arrayOfNulls(size)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TransactionDetails>() {
        override fun areItemsTheSame(oldItem: TransactionDetails, newItem: TransactionDetails): Boolean {
            // Identity depends on the transaction id alone, so two rows with the same id count as
            // one item even when other fields differ.
            return oldItem.transactionID == newItem.transactionID
        }

        override fun areContentsTheSame(oldItem: TransactionDetails, newItem: TransactionDetails): Boolean {
            // Only the id, amount, merchant name and date are compared, so a change to the status,
            // type or any other field does not rebind the row.
            return (
                    oldItem.transactionID == newItem.transactionID
                            && oldItem.amount == newItem.amount
                            && oldItem.merchantName == newItem.merchantName
                            && oldItem.transactionDate == newItem.transactionDate
                    )
        }
    }
}
