/*
 * Builds NavDirections objects for navigating from the add-loyalty-card screen. The only local
 * action, to the scan screen, is a private data class that carries its action id and writes
 * loyaltyBrandId into a Bundle. The other companion functions pass their arguments straight to
 * LifecycleNavGraphDirections for the graph's global actions. Callers reach every direction
 * through the companion, since the outer class's constructor is private.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

class AddLoyaltyCardFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same brand id compare equal; -1 is the default used
   * when no brand is chosen.
   */
  private data class ActionAddLoyaltyFragmentToScanLoyaltyFragment(
    public val loyaltyBrandId: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_add_loyalty_fragment_to_scan_loyalty_fragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to it never reach this
     * object's loyaltyBrandId.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("loyaltyBrandId", this.loyaltyBrandId)
        return result
      }
  }

  public companion object {
    public
        /**
         * Returns the NavDirections interface type, which keeps the private class hidden from
         * callers.
         */
        fun actionAddLoyaltyFragmentToScanLoyaltyFragment(loyaltyBrandId: Int = -1): NavDirections =
        ActionAddLoyaltyFragmentToScanLoyaltyFragment(loyaltyBrandId)

    public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null):
        NavDirections = LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    public fun actionGlobalWaitingScreen(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreen()

    public fun actionGlobalWaitingScreenForPayment(
      cardMetadata: String? = null,
      dcId: String? = null,
      waitingReason: String? = "enrolment"
    ): NavDirections = LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata,
        dcId, waitingReason)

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
     * tokenLast4Digits defaults to the literal text "empty" rather than null.
     */
    public fun actionGlobalTransactionDetailsFragment(transactionDetails: Transaction,
        tokenLast4Digits: String = "empty"): NavDirections =
        LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(transactionDetails,
        tokenLast4Digits)
  }
}
