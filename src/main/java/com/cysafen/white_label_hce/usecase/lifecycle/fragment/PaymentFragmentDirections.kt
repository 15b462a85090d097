/*
 * Exposes the lifecycle graph's global actions under the payment screen's name. Each function only
 * forwards its arguments to the same-named function of LifecycleNavGraphDirections and returns
 * what that builds. The private constructor leaves the companion functions as the only way in.
 * Defaults declared here are filled in whenever a caller omits an argument, before the call is
 * forwarded: null for causes and ids, "enrolment" for waitingReason, false for isManualPayment and
 * "empty" for tokenLast4Digits.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

class PaymentFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToDeviceNotEligible(
            mobileCompromisedCause: String? = null
        ): NavDirections =
            LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

        fun actionGlobalWaitingScreen(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalWaitingScreen()

        /**
         * waitingReason cannot be null, so a caller that passes nothing gets "enrolment", while
         * cardMetadata and dcId stay null.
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
         * The false default matches what PaymentFragmentArgs reads when the key is absent, so
         * omitting the argument here and omitting it from the bundle give the same flag.
         */
        fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
            LifecycleNavGraphDirections.actionGlobalPaymentFragment(isManualPayment)

        /**
         * These three functions declare no return type, so each returns whatever type the
         * LifecycleNavGraphDirections call gives.
         */
        fun actionGlobalSettingsFragment() = LifecycleNavGraphDirections.actionGlobalSettingsFragment()

        fun actionGlobalAddLoyaltyCardFragment() =
            LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()

        fun actionGlobalHomeFragment() = LifecycleNavGraphDirections.actionGlobalHomeFragment()

        /**
         * tokenLast4Digits is not nullable. A caller with no digits must leave the argument out to
         * get the literal text "empty", since passing null will not compile.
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
