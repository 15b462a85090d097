/*
 * Builds the NavDirections a NavController uses to leave the home screen. Routes without arguments
 * wrap only an action id in ActionOnlyNavDirections. The payment and waiting routes use private
 * data classes that pack their parameters into a Bundle under fixed string keys, and the
 * destination must read them under the same names. Each actionGlobal function forwards its
 * arguments unchanged to LifecycleNavGraphDirections, so its action id and argument packing are
 * defined there.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

/**
 * The private constructor keeps the class from being instantiated, so callers reach every route
 * through the companion functions.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same flag are equal and share a hash code.
     */
    private data class ActionHomeFragmentToPaymentFragment(
        val isManualPayment: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_home_fragment_to_payment_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changing a returned Bundle does
                // not affect later reads.
                val result = Bundle()
                // The key must match the argument name the payment destination declares, or the
                // flag is not found there.
                result.putBoolean("isManualPayment", this.isManualPayment)
                return result
            }
    }

    /**
     * The defaults apply only when an argument is left out; passing null for waitingReason
     * explicitly stores null rather than "enrolment".
     */
    private data class ActionHomeFragmentToWaitingFragment(
        val cardMetadata: String? = null,
        val dcId: String? = null,
        val waitingReason: String? = "enrolment"
    ) : NavDirections {
        override val actionId = R.id.action_home_fragment_to_waiting_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null value is still written, so each of the three keys is present even when
                // its value is null.
                result.putString("cardMetadata", this.cardMetadata)
                result.putString("dcId", this.dcId)
                result.putString("waitingReason", this.waitingReason)
                return result
            }
    }

    companion object {
        fun actionHomeFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_settings_fragment)

        fun actionHomeFragmentToAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_account_fragment)

        fun actionHomeFragmentToTermsConditionsNestedGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_terms_conditions_nested_graph)

        fun actionHomeFragmentToEnterCardNestedGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_enter_card_nested_graph)

        /**
         * A call with no argument gives a non-manual payment, because isManualPayment defaults to
         * false.
         */
        fun actionHomeFragmentToPaymentFragment(isManualPayment: Boolean = false):
                NavDirections = ActionHomeFragmentToPaymentFragment(isManualPayment)

        fun actionHomeFragmentToWaitingFragment(
            cardMetadata: String? = null,
            dcId: String? = null,
            waitingReason: String? = "enrolment"
        ): NavDirections = ActionHomeFragmentToWaitingFragment(cardMetadata, dcId, waitingReason)

        fun actionHomeFragmentToScanCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_scan_card_fragment)

        fun actionHomeFragmentToScanCardNfcFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_scan_card_nfc_fragment)

        fun actionHomeFragmentToTransactionsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_fragment_to_transactions_list_fragment)

        /**
         * The cause is optional and is passed through as null when omitted.
         */
        fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
            LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)

        fun actionGlobalWaitingScreen(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalWaitingScreen()

        /**
         * Takes the same parameters and defaults as actionHomeFragmentToWaitingFragment, but
         * delegates to LifecycleNavGraphDirections instead of using the home-to-waiting action id.
         */
        fun actionGlobalWaitingScreenForPayment(
            cardMetadata: String? = null,
            dcId: String? = null,
            waitingReason: String? = "enrolment"
        ): NavDirections = LifecycleNavGraphDirections.actionGlobalWaitingScreenForPayment(
            cardMetadata,
            dcId,
            waitingReason
        )

        /**
         * Has no default, so every caller must choose a NavigationAction.
         */
        fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
                NavDirections =
            LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)


        fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
            LifecycleNavGraphDirections.actionGlobalPaymentFragment(isManualPayment)

        fun actionGlobalSettingsFragment(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalSettingsFragment()

        fun actionGlobalAddLoyaltyCardFragment(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()

        fun actionGlobalHomeFragment(): NavDirections =
            LifecycleNavGraphDirections.actionGlobalHomeFragment()

        /**
         * When tokenLast4Digits is omitted it defaults to the literal string "empty", not null.
         */
        fun actionGlobalTransactionDetailsFragment(
            transactionDetails: Transaction,
            tokenLast4Digits: String = "empty"
        ): NavDirections = LifecycleNavGraphDirections.actionGlobalTransactionDetailsFragment(
            transactionDetails,
            tokenLast4Digits
        )
    }
}
