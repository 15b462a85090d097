/*
 * Receives broadcast intents, reacts to some SDK events at once and hands every intent to a single
 * observer in the companion object. onReceive first acts on the TYPE extra, which can send a
 * stopped-card notification, bring the lifecycle activity to front or send transaction
 * notifications, and then assigns newIntent. Assigning newIntent forwards the intent to
 * newIntentObserverFunction, or queues it when no observer is set. Setting the observer from null
 * drains that queue in arrival order. All this state is shared process-wide through the companion
 * object.
 */
package com.cysafen.white_label_hce.common.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.app.MainApplication
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.notifications.UserNotificationList
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.CustomMutex
import com.cysafen.white_label_hce.utils.setActivityToFront
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.UserPreferences
import java.util.LinkedList
import java.util.Queue
import kotlin.properties.Delegates

class IntentReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Holds intents received while no observer is set, in FIFO order, so the oldest is
         * delivered first.
         */
        val intentQueue: Queue<Intent> = LinkedList()
        // Once an observer is set for the first time, intents queued meanwhile are delivered to it
        var newIntentObserverFunction: ((Intent) -> Unit)? by Delegates.observable(null) { _, oldValue, newValue ->
            if (oldValue == null && newValue != null) {
                // poll removes each intent as it is delivered, so a later null-to-non-null change
                // of the observer does not deliver it again.
                while (!intentQueue.isEmpty()) {
                    intentQueue.poll()?.let { newValue(it) }
                }
            }
        }
        val intentMutex = CustomMutex()
        /**
         * The callback fires on every assignment, including a repeated one with the same intent,
         * and the initial empty Intent is never delivered.
         */
        var newIntent: Intent by Delegates.observable(Intent()) { _, _, newValue ->
            if (newIntentObserverFunction != null) {
                newIntentObserverFunction!!(newValue)
            } else {
                intentQueue.offer(newValue)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        logIntentReceived(context, intent)
        // Events are handled before the intent reaches the observer, so any notification or
        // activity switch is started first.
        awakeActivityIfNecessary(intent, context)
        newIntent = intent
    }

    private fun awakeActivityIfNecessary(intent: Intent, context: Context) {
        try {
            val event =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // Android 13 (TIRAMISU) and later use the type-safe getParcelableExtra, and
                    // older versions use the untyped overload.
                    intent.getParcelableExtra("TYPE", Event::class.java)
                else
                    intent.getParcelableExtra<Event>("TYPE")

            when (event) {
                Event.CARD_STATE_CHANGED -> {
                    val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra("CAUSE", CardStatus::class.java)
                    else
                        intent.getParcelableExtra<CardStatus>("CAUSE")

                    // Only a STOPPED cause leads to a notification, and other card states do
                    // nothing here.
                    if (state == CardStatus.STOPPED) {
                        val message = getStringFromContext(
                            context,
                            R.string.notification_card_stopped_message,
                        )
                        sendBackgroundStateNotification(message, context)
                    }
                }

                Event.AUTHENTICATION_REQUIRED -> {
                    setActivityToFront(
                        SDKManager.context,
                        LifeCycleActivity::class.java
                    )
                }

                Event.TRANSACTIONS_AVAILABLE -> {
                    sendTransactionNotification(context, intent)
                }

                else -> {}
            }
        } catch (e: Exception) {
        }
    }


    private fun sendBackgroundStateNotification(state: String, context: Context) {
        // The notification is skipped while the app's process is in the foreground.
        if (!isAppOnForeground(context)) {
            UserNotificationList.sendSpecificNotification(
                stateChangedText = state,
                appContext = context
            )
        }
    }

    private fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, and that case counts as not in foreground, so the
        // notification is sent.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = context.packageName
        appProcesses.forEach { appProcess ->
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    private fun sendTransactionNotification(
        context: Context,
        intent: Intent
    ) {
        // Notifications go out only when appIsInBackground's value is true, the user allows
        // notifications, and a current activity exists to supply the application context.
        if (MainApplication.appIsInBackground.value == true && UserPreferences.areNotificationsAllowed(
                context
            )
        ) {
            ActivityContextProvider.currentActivity?.applicationContext?.let { applicationContext ->
                val dcId = intent.getStringExtra("DC_ID")
                val transactionListId = intent.getStringArrayListExtra("TRANSACTION_LIST_IDS")
                if (dcId != null && !transactionListId.isNullOrEmpty()) {
                    // Each fetched transaction whose atc appears in TRANSACTION_LIST_IDS gets its
                    // own notification, so ids ["12","13"] checked against a history with atc 11,
                    // 12 and 13 produce two notifications.
                    SDKManager.getTransactionHistory(dcId) { transactionList ->
                        transactionList.filter { transactionListId.contains(it.atc) }
                            .forEach { transaction ->
                                UserNotificationList.sendSpecificNotification(
                                    appContext = applicationContext,
                                    transaction = transaction
                                )
                            }

                    }
                }
            }
        }
    }

    private fun logIntentReceived(context: Context, intent: Intent) {
    }
}
