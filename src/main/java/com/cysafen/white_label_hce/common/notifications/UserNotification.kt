/*
 * Describes one notification for NotificationManager.sendNotification to render; only the title
 * can be reassigned.
 */
package com.cysafen.white_label_hce.common.notifications

import android.content.Intent

import androidx.core.app.NotificationCompat

data class UserNotification(
    val id: Int = DEFAULT_NOTIFICATION_ID,
    var title: String,
    val messageBody: String? = null,
    val smallIconId: Int,
    val largeIconId: Int? = null,
    val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val channelId: String,
    val intent: Intent? = null
) {
    companion object {
        /**
         * Shared fallback id: notifications posted with the same id replace one another.
         */
        private const val DEFAULT_NOTIFICATION_ID = 0
    }
}
