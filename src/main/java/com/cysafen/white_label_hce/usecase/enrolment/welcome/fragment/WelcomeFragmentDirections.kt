/*
 * Supplies navigation directions out of the welcome screen to card scanning (camera or NFC) and to
 * manual card entry. It also reuses the graph-wide global actions for the not-eligible and waiting
 * screens.
 */
package com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.R

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
internal class WelcomeFragmentDirections private constructor() {
  companion object {
    public fun actionWelcomeFragmentToScanCardNfcFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_scan_card_nfc_fragment)

    public fun actionWelcomeFragmentToScanCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_scan_card_fragment)

    public fun actionWelcomeFragmentToEnterCardNestedGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_fragment_to_enter_card_nested_graph)

    /**
     * Both global actions default their argument to null and delegate to
     * EnrolmentNavGraphDirections.
     */
    public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections
        = EnrolmentNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    public fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalWaitingScreen(dcId)
  }
}
