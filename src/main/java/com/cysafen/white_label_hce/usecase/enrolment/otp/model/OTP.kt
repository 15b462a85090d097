/*
 * Parcelable list item with a method, value, optional source, identifier and a mutable selection
 * flag, plus a DiffUtil callback for list adapters. writeToParcel and Creator must keep the same
 * field order, because the Parcel stores the values with no names.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class OTP(
    val method: String,
    val value: String,
    val source: String? = null,
    val identifier: String,
    var isSelected: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Shared single instance, but isSelected is a var, so setting it on NONE changes it for
         * every holder of NONE.
         */
        val NONE = OTP(
            method = "NONE",
            value = "",
            source = null,
            identifier = "-1",
            isSelected = false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<OTP> = Creator()
    }

    class Creator : Parcelable.Creator<OTP> {
        /**
         * Reads the fields in writeToParcel's order. Only source may be null: the other strings
         * use !! and throw on null. Any nonzero int gives isSelected true.
         */
        override fun createFromParcel(parcel: Parcel) = OTP(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<OTP>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method)
        dest.writeString(value)
        dest.writeString(source)
        dest.writeString(identifier)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class DiffCallback : DiffUtil.ItemCallback<OTP>() {
        /**
         * Identity is the method alone, so two items that share a method but differ in identifier
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: OTP, newItem: OTP): Boolean =
            oldItem.method == newItem.method

        /**
         * isSelected is left out, so toggling only the selection is not reported as a content
         * change.
         */
        override fun areContentsTheSame(oldItem: OTP, newItem: OTP): Boolean =
            oldItem.method == newItem.method &&
            oldItem.value == newItem.value &&
            oldItem.source == newItem.source &&
            oldItem.identifier == newItem.identifier
    }
}
