/*
 * Gives the account fragment navigation directions. Each factory delegates to the function of the
 * same name on LifecycleNavGraphDirections and returns its NavDirections. Kotlin default values
 * for optional arguments are added here.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.NavDirections

import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, a null cause is passed on.
     */
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null):
        NavDirections = LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreen()

    /**
     * waitingReason defaults to "enrolment", but an explicit null is still passed through
     * unchanged.
     */
    fun actionGlobalWaitingScreenForPayment(
      cardMetadata: String? = null,
      dcId: String? = null,
      waitingReason: String? = "enrolment",
    ): NavDirections =
        LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata, dcId,
            waitingReason)

    fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
        NavDirections =
        LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)

    /**
     * Defaults to a non-manual payment.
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
     * If no token digits are given, the literal string "empty" is passed rather than null.
     */
    fun actionGlobalTransactionDetailsFragment(transactionDetails: Transaction,
        tokenLast4Digits: String = "empty"): NavDirections =
        LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(transactionDetails,
            tokenLast4Digits)
  }
}
