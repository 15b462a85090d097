/*
 * Builds the one global action to the device-not-eligible destination, whose Bundle carries the
 * optional cause string; the companion factory is its only entry point.
 */
package com.cysafen.white_label_hce

import android.os.Bundle
import androidx.navigation.NavDirections

internal class LandingNavGraphDirections private constructor() {
  private data class ActionGlobalToDeviceNotEligible(
    val mobileCompromisedCause: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_device_not_eligible

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile_compromised_cause", this.mobileCompromisedCause)
        return result
      }
  }

  companion object {
    public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections
        = ActionGlobalToDeviceNotEligible(mobileCompromisedCause)
  }
}
