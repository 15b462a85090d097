/*
 * Builds the navigation actions that lead away from the enter-card screen. One action carries an
 * OTPList in its arguments under the key "OTPMethodList". The terms, scan-card and NFC scan
 * actions carry no arguments. Callers get a NavDirections from the companion factories and pass it
 * to navigation, which reads actionId and arguments.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class EnterCardFragmentDirections private constructor() {
    private data class ActionEnterCardFragmentToOtpNestedGraph(val OTPMethodList: OTPList) :
            NavDirections {
        override val actionId: Int = R.id.action_enter_card_fragment_to_otp_nested_graph

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The check looks at the OTPList class, not the instance, so every read takes the
                // same branch. Parcelable is tried first, so a type that implements both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
                    result.putParcelable("OTPMethodList", this.OTPMethodList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
                    result.putSerializable("OTPMethodList", this.OTPMethodList as Serializable)
                } else {
                    // Reached only if OTPList implements neither interface. The failure shows up
                    // when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(OTPList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Because the action is a data class, two actions built from equal lists compare equal.
         */
        fun actionEnterCardFragmentToOtpNestedGraph(OTPMethodList: OTPList): NavDirections =
                ActionEnterCardFragmentToOtpNestedGraph(OTPMethodList)

        fun actionEnterCardFragmentToTermsConditionsNestedGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_enter_card_fragment_to_terms_conditions_nested_graph)

        fun actionEnterCardFragmentToScanCardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_enter_card_fragment_to_scan_card_fragment)

        fun actionEnterCardFragmentToScanCardNfcFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_enter_card_fragment_to_scan_card_nfc_fragment)
    }
}
