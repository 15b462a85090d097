/*
 * Builds navigation directions for the PIN-entry lifecycle screen by forwarding each call, with
 * its arguments unchanged, to the matching global action of the lifecycle navigation graph.
 * Callers use the companion functions and navigate with the returned NavDirections; the only logic
 * here is the default values applied before forwarding.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

/**
 * The private constructor means no instances exist, so every direction comes from the companion
 * object.
 */
class EnterPinLifeCycleFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, null is forwarded as the compromise cause.
     */
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
        LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreen()

    /**
     * A bare call forwards (null, null, "enrolment"), so the waiting reason is never null unless a
     * caller passes null explicitly.
     */
    fun actionGlobalWaitingScreenForPayment(
      cardMetadata: String? = null,
      dcId: String? = null,
      waitingReason: String? = "enrolment"
    ): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata, dcId,
            waitingReason)

    fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction): NavDirections =
        LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)

    /**
     * Without an argument the payment screen receives false for manual payment.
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
     * When no last four digits are given, the literal string "empty" is forwarded in their place.
     */
    fun actionGlobalTransactionDetailsFragment(transactionDetails: Transaction,
        tokenLast4Digits: String = "empty"): NavDirections =
        LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(transactionDetails,
            tokenLast4Digits)
  }
}
