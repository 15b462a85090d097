/*
 * Turns a payment transaction or a card state change into user notifications that open
 * LandingActivity when tapped. Each call draws one random id, builds a UserNotification through
 * one of three builder methods and posts it with the NotificationManager.sendNotification
 * extension. Transaction notifications go to the payment-loyalty channel with a success or failure
 * icon. State changes go to the state-changed channel, with the given text as the body. Channel
 * ids come from string resources, so these channels must have been created through
 * UserNotificationChannel.
 */
package com.cysafen.white_label_hce.common.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.getStringFromContext

object UserNotificationList : IUserNotificationList
{
    // Either argument may be null, and its notification is then skipped. When both are given, both
    // are posted under the same id, so the state-change notification, sent second, takes the place
    // of the transaction one.
    override fun sendSpecificNotification(stateChangedText: String?, appContext: Context, transaction: Transaction?)
    {
        // May be null when the service is unavailable; the ?. calls below then post nothing.
        val notificationManager = ContextCompat.getSystemService(
            appContext, NotificationManager::class.java
        )
        // The range is inclusive, giving 10001 values. The id also becomes the PendingIntent
        // request code, so separate calls rarely share a tap intent, though two calls can draw the
        // same number.
        val notificationId = (0..10000).random()

        transaction?.let {
            sendTransactionNotification(transaction, appContext, notificationId, notificationManager)
        }

        stateChangedText?.let {
            sendStateChangeNotification(appContext, stateChangedText, notificationId, notificationManager)
        }
    }

    private fun sendStateChangeNotification(appContext: Context, stateChangedText: String, notificationId: Int, notificationManager: NotificationManager?) {
        val stateChangedNotification = getStateChangedNotification(
            appContext,
            notificationId,
            stateChangedText,
            Intent(appContext, LandingActivity::class.java)
        )

        notificationManager?.sendNotification(stateChangedNotification, appContext)
    }

    private fun sendTransactionNotification( transaction: Transaction, appContext: Context, notificationId: Int, notificationManager: NotificationManager?) {
        val amountFormatted = FormatUtils.getStringAmountWithCurrency(
            appContext,
            transaction.amount,
            transaction.currencyCode,
            transaction.scheme
        )

        val mainIntent = Intent(appContext, LandingActivity::class.java).apply {
            // Both values must be non-null Strings: the casts throw otherwise, before anything is
            // posted.
            putExtra("notification_transaction_dcId_key", transaction.dcId as String)
            putExtra("notification_transaction_atc_key", transaction.atc as String)
        }

        // Only APPROVED counts as success; every other status gets the failure notification.
        val pushPaymentLoyaltyUserNotification =
            if (transaction.transactionStatus == ValidatedTechnicalTransactionStatus.APPROVED) {
                getSuccessfulPaymentLoyaltyUserNotification(
                    appContext,
                    notificationId,
                    amountFormatted,
                    transaction,
                    mainIntent
                )
            } else {
                getFailedPaymentLoyaltyUserNotification(
                    appContext,
                    notificationId,
                    amountFormatted,
                    transaction,
                    mainIntent
                )
            }
        notificationManager?.sendNotification(pushPaymentLoyaltyUserNotification, appContext)
    }

    private fun getSuccessfulPaymentLoyaltyUserNotification(
        context: Context,
        notificationId: Int,
        amountWithCurrency: String,
        transaction: Transaction,
        transactionIntent: Intent,
    ): UserNotification {
        // The title resource takes two format arguments: the formatted amount and the customer,
        // with an empty string when customer is null.
        val paymentLoyaltyTitle = getStringFromContext(
            context,
            R.string.notification_payment_loyalty_title_success,
            amountWithCurrency,
            transaction.customer ?: ""
        )
        // There is no messageBody, so only the title shows; priority stays at the default.
        return UserNotification(
            id = notificationId,
            title = paymentLoyaltyTitle,
            smallIconId = R.drawable.ic_notification_small_icon,
            largeIconId = R.drawable.ic_ok_status,
            channelId = getStringFromContext(
                context,
                R.string.notification_payment_loyalty_channel_id
            ),
            intent = transactionIntent
        )
    }

    private fun getFailedPaymentLoyaltyUserNotification(
        context: Context,
        notificationId: Int,
        amountWithCurrency: String,
        transaction: Transaction,
        transactionIntent: Intent,
    ): UserNotification {
        val paymentLoyaltyTitle = getStringFromContext(
            context, R.string.notification_payment_loyalty_title_failed, amountWithCurrency, transaction.customer ?: ""
        )
        // Matches the success builder except for the title resource and the failure status icon.
        return UserNotification(
            id = notificationId,
            title = paymentLoyaltyTitle,
            smallIconId = R.drawable.ic_notification_small_icon,
            largeIconId = R.drawable.ic_ko_status,
            channelId = getStringFromContext(
                context,
                R.string.notification_payment_loyalty_channel_id
            ),
            intent = transactionIntent
        )
    }

    private fun getStateChangedNotification(
        context: Context, notificationId: Int, stateChangedText: String, stateChangedIntent: Intent
    ): UserNotification {
        // The title is fixed from resources, and the caller's text becomes the body, which
        // sendNotification also uses for the expanded big-text view.
        return UserNotification(
            id = notificationId,
            title = context.getString(R.string.notification_card_stopped_title),
            messageBody = stateChangedText,
            smallIconId = R.drawable.ic_notification_small_icon,
            channelId = getStringFromContext(
                context,
                R.string.notification_state_changed_channel_id
            ),
            intent = stateChangedIntent
        )
    }
}
