/*
 * Carries the required OTPList argument for the OTP choice screen under the key "OTPMethodList".
 * It writes that list to a Bundle or SavedStateHandle and rebuilds it from either. Each conversion
 * checks at runtime whether OTPList is Parcelable or Serializable and uses the matching API,
 * throwing UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException
 * when the key is missing or holds null, so a successful read always returns a non-null OTPList.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import java.io.Serializable

/**
 * The property name matches the key string "OTPMethodList" used by every conversion below.
 */
data class ChooseOTPFragmentArgs(
    val OTPMethodList: OTPList
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
            putParcelable("OTPMethodList", this@ChooseOTPFragmentArgs.OTPMethodList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
            putSerializable("OTPMethodList",
                this@ChooseOTPFragmentArgs.OTPMethodList as Serializable)
        } else {
            throw UnsupportedOperationException(OTPList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Uses the same Parcelable-before-Serializable order as toBundle, so both targets hold the
     * value in the same form.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
            set("OTPMethodList", this@ChooseOTPFragmentArgs.OTPMethodList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
            set("OTPMethodList", this@ChooseOTPFragmentArgs.OTPMethodList as Serializable)
        } else {
            throw UnsupportedOperationException(OTPList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseOTPFragmentArgs {
            // The app's class loader is needed so a Parcelable OTPList can be recreated from the
            // bundle.
            bundle.classLoader = ChooseOTPFragmentArgs::class.java.classLoader
            val otpMethodList : OTPList?
            if (bundle.containsKey("OTPMethodList")) {
                if (Parcelable::class.java.isAssignableFrom(OTPList::class.java) ||
                    Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
                    // bundle.get returns an untyped value; the cast gives null for a stored null
                    // and throws ClassCastException if the key holds some other type.
                    otpMethodList = bundle.get("OTPMethodList") as OTPList?
                } else {
                    throw UnsupportedOperationException(OTPList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle mapping "OTPMethodList" to null passes the containsKey
                // check above but fails here.
                if (otpMethodList == null) {
                    throw IllegalArgumentException("Argument \"OTPMethodList\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached only when the key is absent; there is no fallback value, so the argument
                // must always be supplied.
                throw IllegalArgumentException("Required argument \"OTPMethodList\" is missing and does not have an android:defaultValue")
            }
            return ChooseOTPFragmentArgs(otpMethodList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseOTPFragmentArgs {
            val otpMethodList : OTPList?
            if (savedStateHandle.contains("OTPMethodList")) {
                if (Parcelable::class.java.isAssignableFrom(OTPList::class.java) ||
                    Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
                    // The generic get infers OTPList? from the declaration, so the stored value's
                    // type is not checked at this point.
                    otpMethodList = savedStateHandle["OTPMethodList"]
                } else {
                    throw UnsupportedOperationException(OTPList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Catches a key present with a null value, the same rule as in fromBundle.
                if (otpMethodList == null) {
                    throw IllegalArgumentException("Argument \"OTPMethodList\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"OTPMethodList\" is missing and does not have an android:defaultValue")
            }
            return ChooseOTPFragmentArgs(otpMethodList)
        }
    }
}
