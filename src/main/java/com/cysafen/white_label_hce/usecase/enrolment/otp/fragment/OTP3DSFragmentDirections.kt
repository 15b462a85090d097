/*
 * Lets the 3DS screen use two global enrolment actions by forwarding to
 * EnrolmentNavGraphDirections; each argument defaults to null, so callers may omit it.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections

class OTP3DSFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalWaitingScreen(dcId)
  }
}
