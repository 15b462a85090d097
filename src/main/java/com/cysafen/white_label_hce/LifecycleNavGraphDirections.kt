/*
 * Builds the navigation requests for the app-wide actions of a navigation graph. Each factory in
 * the companion object returns a NavDirections that pairs an action resource id with a Bundle of
 * arguments. Actions without arguments use ActionOnlyNavDirections. Actions with arguments use
 * private data classes, so callers only ever see the NavDirections interface. The bundle keys used
 * here must match the argument names the target destinations read.
 */
package com.cysafen.white_label_hce

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import java.io.Serializable

/**
 * The private constructor means the class itself is never instantiated; only its companion
 * factories are used.
 */
public class LifecycleNavGraphDirections private constructor() {
    private data class ActionGlobalToDeviceNotEligible(
        public val mobileCompromisedCause: String? = null,
    ) : NavDirections {
        /**
         * Navigation resolves this id against the graph to find the destination, so it must name
         * an action defined there.
         */
        public override val actionId: Int = R.id.action_global_to_device_not_eligible

        public override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                // A new Bundle is built on every read of arguments. A null cause is still written
                // under its key, with a null value.
                val result = Bundle()
                result.putString("mobile_compromised_cause", this.mobileCompromisedCause)
                return result
            }
    }

    /**
     * waitingReason falls back to "enrolment" only when the caller omits it. Passing null
     * explicitly stores null in the bundle.
     */
    private data class ActionGlobalWaitingScreenForPayment(
        public val cardMetadata: String? = null,
        public val dcId: String? = null,
        public val waitingReason: String? = "enrolment",
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_waiting_screen_for_payment

        public override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                result.putString("cardMetadata", this.cardMetadata)
                result.putString("dcId", this.dcId)
                result.putString("waitingReason", this.waitingReason)
                return result
            }
    }

    private data class ActionGlobalEnterPinLifecycleFragment(
        public val navigationAction: NavigationAction,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_enter_pin_lifecycle_fragment

        public override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                // The type is checked at runtime: Parcelable is tried first, then Serializable. An
                // enum implements Serializable, so an enum NavigationAction is stored with
                // putSerializable.
                if (Parcelable::class.java.isAssignableFrom(NavigationAction::class.java)) {
                    result.putParcelable("navigation_action", this.navigationAction as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationAction::class.java)) {
                    result.putSerializable("navigation_action", this.navigationAction as
                            Serializable)
                } else {
                    // This fails when arguments is read, not when the direction is created, so a
                    // bad type surfaces only at navigation time.
                    throw UnsupportedOperationException(NavigationAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionGlobalPaymentFragment(
        public val isManualPayment: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_payment_fragment

        public override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                // The flag is always written, so the destination receives false rather than a
                // missing key when the default is used.
                result.putBoolean("isManualPayment", this.isManualPayment)
                return result
            }
    }

    /**
     * tokenLast4Digits defaults to the literal string "empty", not to null, so the destination
     * always gets a non-null value.
     */
    private data class ActionGlobalTransactionDetailsFragment(
        public val transactionDetails: Transaction,
        public val tokenLast4Digits: String = "empty",
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_transaction_details_fragment

        public override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                // Same Parcelable-then-Serializable choice as for NavigationAction. If Transaction
                // is neither, no bundle is returned at all.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction_details", this.transactionDetails as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction_details", this.transactionDetails as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This key is added only after the transaction branch succeeds, because the
                // throwing branch exits before reaching it.
                result.putString("token_last_4_digits", this.tokenLast4Digits)
                return result
            }
    }

    /**
     * The defaults on these factories mirror those of the data classes, so omitted arguments
     * produce identical bundles either way.
     */
    public companion object {
        public fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
            ActionGlobalToDeviceNotEligible(mobileCompromisedCause)

        /**
         * With no arguments, only the action id is carried to the destination.
         */
        public fun actionGlobalWaitingScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_waiting_screen)

        public fun actionGlobalWaitingScreenForPayment(
            cardMetadata: String? = null,
            dcId: String? = null,
            waitingReason: String? = "enrolment",
        ): NavDirections = ActionGlobalWaitingScreenForPayment(cardMetadata, dcId, waitingReason)

        public fun actionGlobalEnterPinLifecycleFragment(navigationAction: NavigationAction):
                NavDirections = ActionGlobalEnterPinLifecycleFragment(navigationAction)

        public fun actionGlobalPaymentFragment(isManualPayment: Boolean = false): NavDirections =
            ActionGlobalPaymentFragment(isManualPayment)

        public fun actionGlobalSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settings_fragment)

        public fun actionGlobalAddLoyaltyCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_add_loyalty_card_fragment)

        public fun actionGlobalHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_home_fragment)

        /**
         * A Transaction is required, while the token digits may be omitted and then become
         * "empty".
         */
        public fun actionGlobalTransactionDetailsFragment(transactionDetails: Transaction,
                tokenLast4Digits: String = "empty"): NavDirections =
            ActionGlobalTransactionDetailsFragment(transactionDetails, tokenLast4Digits)
    }
}
