/*
 * Builds navigation actions for two global destinations, each pairing an action id with a Bundle
 * holding one optional string. Callers reach them only through the companion factories, because
 * the outer constructor and both data classes are private.
 */
package com.cysafen.white_label_hce

import android.os.Bundle
import androidx.navigation.NavDirections

internal class EnrolmentNavGraphDirections private constructor() {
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

  private data class ActionGlobalWaitingScreen(
    val dcId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_waiting_screen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null dcId is still stored under the "dcId" key, so the destination finds the key
        // present with a null value.
        result.putString("dcId", this.dcId)
        return result
      }
  }

  companion object {
    public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections
        = ActionGlobalToDeviceNotEligible(mobileCompromisedCause)

    public fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections =
        ActionGlobalWaitingScreen(dcId)
  }
}
