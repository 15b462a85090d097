/*
 * Keeps one shared launch-by-notification flag plus an optional selected Transaction, and hands
 * the flag out only once per setting. A changed flag or a non-null transaction re-arms that read,
 * while getSelectedTransaction can be read any number of times.
 */
package com.cysafen.white_label_hce.utils.launch_machine

import com.cysafen.cbp.wallet.transactions.model.Transaction

class LaunchByNotificationMachine {
    companion object {
        val instance: LaunchByNotificationMachine by lazy {
            HOLDER.INSTANCE
        }

        const val NOTIFICATION_INTENT_KEY = "notification_key"
        const val NOTIFICATION_INTENT_VALUE = "notification_value"
        const val NOTIFICATION_TRANSACTION_DCID_KEY = "notification_transaction_dcId_key"
        const val NOTIFICATION_TRANSACTION_ATC_KEY = "notification_transaction_atc_key"

    }


    private constructor(isLaunchByNotification: Boolean, isValueAlreadyGet: Boolean, selectedTransaction: Transaction?) {
        this.isLaunchByNotification = isLaunchByNotification
        this.isValueAlreadyGet = isValueAlreadyGet
        this.selectedTransaction = selectedTransaction
    }

    private var isLaunchByNotification : Boolean = false
    private var isValueAlreadyGet : Boolean = false
    private var selectedTransaction : Transaction? = null

    fun getSelectedTransaction() = this.selectedTransaction

    /**
     * Returns the stored flag on the first call after a setting and false afterwards; for example,
     * after setting true, reads give true, false, false.
     */
    fun isLaunchByNotification() : Boolean {
        return if (!isValueAlreadyGet) {
            isValueAlreadyGet = true
            isLaunchByNotification
        }
        else false
    }

    fun setIsLaunchByNotification(isLaunchByNotification : Boolean, newSelectedTransaction : Transaction? = null) {
        // Repeating the same flag with no transaction changes nothing and leaves a consumed read
        // consumed; a changed flag with a null transaction clears the stored one.
        if (this.isLaunchByNotification != isLaunchByNotification || newSelectedTransaction != null) {
            this.isLaunchByNotification = isLaunchByNotification
            selectedTransaction = newSelectedTransaction
            isValueAlreadyGet = false
        }
    }
    private object HOLDER {
        val INSTANCE = LaunchByNotificationMachine(false, false, null)
    }
}
