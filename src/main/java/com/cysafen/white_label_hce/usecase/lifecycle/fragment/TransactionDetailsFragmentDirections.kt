/*
 * Gives the transaction details screen access to the lifecycle navigation graph's global actions.
 * Each companion function passes its arguments unchanged to LifecycleNavGraphDirections and
 * returns that NavDirections, which a NavController can navigate with. The private constructor
 * leaves the companion as the only way in. Parameter defaults are filled in here first, so a
 * caller that leaves an argument out still sends a value.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.NavDirections

import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

class TransactionDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * With no cause given, null is sent as the cause.
     */
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null):
        NavDirections = LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreen()

    /**
     * Opening the payment waiting screen with no arguments sends null card metadata, a null dcId
     * and the reason "enrolment".
     */
    fun actionGlobalWaitingScreenForPayment(
      cardMetadata: String? = null,
      dcId: String? = null,
      waitingReason: String? = "enrolment"
    ): NavDirections = LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata,
        dcId, waitingReason)

    fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
        NavDirections = LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)

    /**
     * Left out, isManualPayment is false.
     */
    fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
        LifecycleNavGraphDirections.actionGlobalPaymentFragment(isManualPayment)

    fun actionGlobalSettingsFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalSettingsFragment()

    fun actionGlobalAddLoyaltyCardFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()

    fun actionGlobalHomeFragment(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalHomeFragment()

    /**
     * When no digits are given, tokenLast4Digits is the literal text "empty" rather than null, and
     * that text goes on to the details screen.
     */
    fun actionGlobalTransactionDetailsFragment(transactionDetails: Transaction, tokenLast4Digits:
        String = "empty"): NavDirections =
        LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(transactionDetails, tokenLast4Digits)
  }
}
