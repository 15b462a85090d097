/*
 * Parcelable pairing a dcId with a nullable OTP list. Each item is written and read inline through
 * OTP's own writeToParcel and Creator.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.model

import android.os.Parcel
import android.os.Parcelable

data class OTPList(val dcId: String, val list: List<OTP>?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OTPList> = Creator()

    }

    class Creator : Parcelable.Creator<OTPList> {
        override fun createFromParcel(parcel: Parcel) = OTPList(
            parcel.readString()!!,
            when (parcel.readInt()) {
                // A zero flag restores null, which keeps a null list apart from an empty one. For
                // example, flag 1 with size 0 gives an empty ArrayList.
                0 -> null
                else -> ArrayList<OTP>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(OTP.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OTPList>(size)

    }

    override fun describeContents() = 0

    // Presence flag, then the size and the items when the list is not null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dcId)
        list?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Items go in with no per-item marker, so Creator must read back exactly it.size
            // items.
            it.forEach { otp -> otp.writeToParcel(dest, flags) }

        } ?: dest.writeInt(0)
    }

}
