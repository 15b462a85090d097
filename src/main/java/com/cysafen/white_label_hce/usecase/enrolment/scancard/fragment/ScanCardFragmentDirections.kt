/*
 * Builds the navigation directions for leaving the scan-card screen. The companion functions
 * return NavDirections objects: one carries card details as Bundle string arguments into the
 * enter-card nested graph, and the others hand off to the enrolment graph's global actions. The
 * private constructor means callers use only the companion functions.
 */
package com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.R

class ScanCardFragmentDirections private constructor() {
  private data class ActionScanCardFragmentToEnterCardNestedGraph(
    val cardPAN: String = "",
    val cardExpDate: String = "",
    val cardHolderName: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_scan_card_fragment_to_enter_card_nested_graph

    /**
     * Builds a new Bundle on each read, and a null cardHolderName is stored as a null string under
     * its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardPAN", this.cardPAN)
        result.putString("cardExpDate", this.cardExpDate)
        result.putString("cardHolderName", this.cardHolderName)
        return result
      }
  }

  companion object {
    fun actionScanCardFragmentToEnterCardNestedGraph(
      cardPAN: String = "",
      cardExpDate: String = "",
      cardHolderName: String? = ""
    ): NavDirections =
        ActionScanCardFragmentToEnterCardNestedGraph(cardPAN, cardExpDate,
        cardHolderName)

    /**
     * Global actions are passed straight to EnrolmentNavGraphDirections, and their nullable
     * arguments default to null.
     */
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalWaitingScreen(dcId)
  }
}
