/*
 * Builds the navigation actions that leave the OTP choice screen. One goes to the OTP entry screen
 * with four string arguments, and one goes to the NFC card-scan screen with none. The private
 * constructor leaves the companion factories as the only way to get these actions.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.R

class ChooseOTPFragmentDirections private constructor() {
    companion object {
        fun actionChooseOtpFragmentToEnterOtpFragment(
            dcId: String,
            otpIdentifier: String,
            otpMethod: String,
            otpValue: String
        ): NavDirections =
            ActionChooseOtpFragmentToEnterOtpFragment(dcId, otpIdentifier, otpMethod, otpValue)

        /**
         * ActionOnlyNavDirections carries just the action id and no arguments.
         */
        fun actionChooseOtpFragmentToScanCardNfcFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_choose_otp_fragment_to_scan_card_nfc_fragment)
    }

    /**
     * Being a data class, two actions built from the same four strings compare equal.
     */
    private data class ActionChooseOtpFragmentToEnterOtpFragment(
        val dcId: String,
        val otpIdentifier: String,
        val otpMethod: String,
        val otpValue: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_choose_otp_fragment_to_enter_otp_fragment

        /**
         * A new Bundle is built on each read, and its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dcId", this.dcId)
                result.putString("otpIdentifier", this.otpIdentifier)
                result.putString("otpMethod", this.otpMethod)
                result.putString("otpValue", this.otpValue)
                return result
            }
    }
}
