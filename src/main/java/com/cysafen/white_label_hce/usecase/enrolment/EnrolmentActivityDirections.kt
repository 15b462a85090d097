/*
 * Gives the enrolment flow the landing graph's global device-not-eligible action, forwarding an
 * optional compromise cause that defaults to null.
 */
package com.cysafen.white_label_hce.usecase.enrolment

import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.LandingNavGraphDirections

class EnrolmentActivityDirections private constructor() {
    companion object {
        fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
            LandingNavGraphDirections.actionGlobalToDeviceNotEligible(
                mobileCompromisedCause = mobileCompromisedCause
            )
    }
}
