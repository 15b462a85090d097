/*
 * Builds the one navigation action from the CVV screen to the OTP nested graph. The given OTPList
 * is packed into the arguments Bundle under "OTPMethodList", the same key the enter-card action
 * uses.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercvv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import java.io.Serializable

class EnterCvvFragmentDirections private constructor() {
    private data class ActionEnterCvvFragmentToOtpNestedGraph(val OTPMethodList: OTPList) :
            NavDirections {
        override val actionId: Int = R.id.action_enter_cvv_fragment_to_otp_nested_graph

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The branch is chosen from the OTPList class each time arguments is read.
                // Parcelable wins over Serializable, and a class that implements neither throws
                // UnsupportedOperationException at that read.
                if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
                    result.putParcelable("OTPMethodList", this.OTPMethodList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
                    result.putSerializable("OTPMethodList", this.OTPMethodList as Serializable)
                } else {
                    throw UnsupportedOperationException(OTPList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers only see actionId and arguments and
         * never the private class.
         */
        fun actionEnterCvvFragmentToOtpNestedGraph(OTPMethodList: OTPList): NavDirections =
                ActionEnterCvvFragmentToOtpNestedGraph(OTPMethodList)
    }
}
