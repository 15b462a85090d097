/*
 * Supplies the NavDirections this settings screen can use. These are one local action into the
 * fingerprint nested graph, plus the lifecycle graph's global actions, each forwarded to
 * LifecycleNavGraphDirections with the same arguments and defaults. The private constructor leaves
 * only the companion functions, which are called statically.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments, so it is a plain action id wrapped in ActionOnlyNavDirections.
     */
    fun actionSettingsFragmentToEnterFingerprintNestedGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_enter_fingerprint_nested_graph)

    public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null):
        NavDirections =
        LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    public fun actionGlobalWaitingScreen(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreen()

    /**
     * Called with no arguments, it navigates with both ids null and waitingReason "enrolment".
     */
    public fun actionGlobalWaitingScreenForPayment(
      cardMetadata: String? = null,
      dcId: String? = null,
      waitingReason: String = "enrolment"
    ): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata, dcId,
            waitingReason)

    public fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
        NavDirections =
        LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)

    public fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
        LifecycleNavGraphDirections.actionGlobalPaymentFragment(isManualPayment)

    public fun actionGlobalSettingsFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalSettingsFragment()

    public fun actionGlobalAddLoyaltyCardFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()

    public fun actionGlobalHomeFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalHomeFragment()

    /**
     * tokenLast4Digits defaults to the literal "empty" rather than null, so the destination always
     * receives a non-null string.
     */
    public fun actionGlobalTransactionDetailsFragment(
      transactionDetails: Transaction,
      tokenLast4Digits: String = "empty"
    ): NavDirections =
        LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(transactionDetails,
            tokenLast4Digits)
  }
}
