/*
 * Carries a wallet identifier and an optional list of CvmType values across a Parcel.
 * writeToParcel writes the id, then a 0/1 presence flag, then the count and each element.
 * createFromParcel must read these in exactly that order, so the two methods have to change
 * together.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.cysafen.cbp.wallet.common.model.CvmType

class WalletCVM(val walletId: String,
                val cvmToProvide: List<CvmType>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletId)
        // A 0 flag marks a null list. An empty list is written differently, as 1 followed by a
        // count of 0, so the two cases stay distinct after reading.
        if (cvmToProvide == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val countList = cvmToProvide.size
            dest.writeInt(countList)
            for (cvmType in cvmToProvide) {
                dest.writeParcelable(cvmType, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletCVM> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WalletCVM {
            val id = parcel.readString()
            val cvmType = if(parcel.readInt() == 0) null else {

                val countList = parcel.readInt()
                val cvmList = ArrayList<CvmType?>(countList)
                for (i in 0 until countList) {
                    val cvm = parcel.readParcelable<CvmType>(WalletCVM::class.java.classLoader)
                    cvmList.add(cvm)
                }
                // The unchecked cast passes the list through as read, so element types are not
                // checked at runtime.
                cvmList as List<CvmType>
            }
            // id!! throws if the string read back is null.
            return WalletCVM(id!!, cvmType)
        }

        override fun newArray(size: Int): Array<WalletCVM?> {
            return arrayOfNulls(size)
        }
    }

}
