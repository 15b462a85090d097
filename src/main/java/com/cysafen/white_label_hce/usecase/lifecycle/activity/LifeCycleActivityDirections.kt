/*
 * Gives the lifecycle activity the landing graph's global device-not-eligible action, passing the
 * optional compromise cause through unchanged and defaulting it to null.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.activity

import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.LandingNavGraphDirections

class LifeCycleActivityDirections private constructor() {
  companion object {
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
        LandingNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)
  }
}
