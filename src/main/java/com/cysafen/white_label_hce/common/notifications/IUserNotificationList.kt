/*
 * Contract for posting notifications; the default body does nothing, so only an implementer that
 * overrides it sends anything.
 */
package com.cysafen.white_label_hce.common.notifications

import android.content.Context

import com.cysafen.cbp.wallet.transactions.model.Transaction

interface IUserNotificationList {
    fun sendSpecificNotification(stateChangedText: String? = null, appContext: Context, transaction: Transaction? = null) {}
}
