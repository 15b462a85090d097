/*
 * Carries the card PAN, expiry date and optional holder name into the CVV screen. It writes them
 * to a Bundle or a SavedStateHandle under three string keys and reads them back with the matching
 * from-method. cardPAN and cardExpDate must be present and non-null. cardHolderName may be null,
 * and it falls back to an empty string when its key is missing.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercvv.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterCvvFragmentArgs(
    val cardPAN: String,
    val cardExpDate: String,
    val cardHolderName: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardPAN", this.cardPAN)
        result.putString("cardExpDate", this.cardExpDate)
        // A null holder name is still written under its key, so fromBundle later finds the key and
        // returns null rather than "".
        result.putString("cardHolderName", this.cardHolderName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardPAN", this.cardPAN)
        result.set("cardExpDate", this.cardExpDate)
        result.set("cardHolderName", this.cardHolderName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCvvFragmentArgs {
            bundle.classLoader = EnterCvvFragmentArgs::class.java.classLoader
            val __cardPAN : String?
            if (bundle.containsKey("cardPAN")) {
                __cardPAN = bundle.getString("cardPAN")
                if (__cardPAN == null) {
                    throw IllegalArgumentException("Argument \"cardPAN\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardPAN\" is missing and does not have an android:defaultValue")
            }
            val __cardExpDate : String?
            if (bundle.containsKey("cardExpDate")) {
                __cardExpDate = bundle.getString("cardExpDate")
                if (__cardExpDate == null) {
                    throw IllegalArgumentException("Argument \"cardExpDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardExpDate\" is missing and does not have an android:defaultValue")
            }
            val __cardHolderName : String?
            if (bundle.containsKey("cardHolderName")) {
                __cardHolderName = bundle.getString("cardHolderName")
            } else {
                __cardHolderName = ""
            }
            return EnterCvvFragmentArgs(__cardPAN, __cardExpDate, __cardHolderName)
        }

        /**
         * Applies the same rules as fromBundle but reads through contains and the indexed get. For
         * example, a handle with only cardPAN and cardExpDate set yields args whose cardHolderName
         * is "".
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnterCvvFragmentArgs {
            val __cardPAN : String?
            if (savedStateHandle.contains("cardPAN")) {
                __cardPAN = savedStateHandle["cardPAN"]
                if (__cardPAN == null) {
                    throw IllegalArgumentException("Argument \"cardPAN\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardPAN\" is missing and does not have an android:defaultValue")
            }
            val __cardExpDate : String?
            if (savedStateHandle.contains("cardExpDate")) {
                __cardExpDate = savedStateHandle["cardExpDate"]
                if (__cardExpDate == null) {
                    throw IllegalArgumentException("Argument \"cardExpDate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardExpDate\" is missing and does not have an android:defaultValue")
            }
            val __cardHolderName : String?
            if (savedStateHandle.contains("cardHolderName")) {
                __cardHolderName = savedStateHandle["cardHolderName"]
            } else {
                __cardHolderName = ""
            }
            return EnterCvvFragmentArgs(__cardPAN, __cardExpDate, __cardHolderName)
        }
    }
}
