/*
 * Exposes the one navigation action from the OTP entry screen to the NFC card scan screen, with no
 * arguments.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.R

class EnterOTPFragmentDirections private constructor() {
  companion object {
    fun actionEnterOTPFragmentToScanCardNfcFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterOTPFragment_to_scan_card_nfc_fragment)
  }
}
