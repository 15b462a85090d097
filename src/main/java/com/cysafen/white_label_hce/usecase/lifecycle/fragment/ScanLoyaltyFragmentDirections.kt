/*
 * Offers the lifecycle graph's global actions to the loyalty scan screen, forwarding every
 * argument unchanged to LifecycleNavGraphDirections and returning the NavDirections it produces.
 * The companion functions are the only entry point because the constructor is private. The
 * functions and their defaults match PaymentFragmentDirections one for one, so both screens build
 * the same directions for the same arguments.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

class ScanLoyaltyFragmentDirections private constructor() {
    companion object {
        /**
         * mobileCompromisedCause may be null and defaults to null, so the call needs no argument.
         */
        fun actionGlobalToDeviceNotEligible(
            mobileCompromisedCause: String? = null
        ): NavDirections =
            LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

        fun actionGlobalWaitingScreen(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalWaitingScreen()

        /**
         * With no arguments, both ids are null and waitingReason is "enrolment". Only
         * waitingReason rejects null.
         */
        fun actionGlobalWaitingScreenForPayment(cardMetadata: String? = null, dcId: String? =
                null, waitingReason: String = "enrolment"):
                NavDirections =
            LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(cardMetadata, dcId,
                waitingReason)

        fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
                NavDirections =
            LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)

        /**
         * The flag defaults to false, the same value PaymentFragmentArgs uses when the key is
         * missing.
         */
        fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
            LifecycleNavGraphDirections.actionGlobalPaymentFragment(isManualPayment)

        /**
         * No return type is declared here, so the result type is taken from
         * LifecycleNavGraphDirections.
         */
        fun actionGlobalSettingsFragment() = LifecycleNavGraphDirections.actionGlobalSettingsFragment()

        fun actionGlobalAddLoyaltyCardFragment() =
            LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()

        fun actionGlobalHomeFragment() = LifecycleNavGraphDirections.actionGlobalHomeFragment()

        /**
         * A Transaction is required. tokenLast4Digits falls back to the literal "empty" only when
         * omitted, because null is not accepted.
         */
        fun actionGlobalTransactionDetailsFragment(
            transactionDetails: Transaction,
            tokenLast4Digits: String = "empty"
        ): NavDirections =
            LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(
                transactionDetails,
                tokenLast4Digits
            )
    }
}
