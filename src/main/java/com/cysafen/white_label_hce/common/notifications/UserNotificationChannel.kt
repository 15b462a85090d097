/*
 * Creates or deletes the app's two notification channels together, depending on whether
 * notifications are allowed. The companion reads each channel's id and display name from string
 * resources, then hands each pair to the top-level createChannel or deleteChannel.
 */
package com.cysafen.white_label_hce.common.notifications

import android.content.Context

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext

data class UserNotificationChannel(
    val id: String,
    val name: String,
    val description: String? = null,
    val showBadges: Boolean = false
) {
    companion object {
        public fun setAllUserNotificationChannels(context: Context, isNotificationAllowed: Boolean) {
            // Keys are channel ids and values are names; if both id resources held the same text,
            // the map would keep a single entry.
            val listNotificationChannels = hashMapOf(
                getStringFromContext(
                    context,
                    R.string.notification_payment_loyalty_channel_id
                ) to getStringFromContext(
                    context, R.string.notification_payment_loyalty_channel_name
                ),
                getStringFromContext(
                    context,
                    R.string.notification_state_changed_channel_id
                ) to getStringFromContext(
                    context, R.string.notification_state_change_channel_name
                ),
            )

            if (isNotificationAllowed) {
                setNotificationChannel(context, listNotificationChannels)
            } else {
                clearNotificationChannel(context, listNotificationChannels)
            }
        }

        private fun setNotificationChannel(
            context: Context, listNotificationChannels: HashMap<String, String>
        ) {
            // Channels built here use the defaults: no description and badges off.
            listNotificationChannels.forEach { (id, name) ->
                val channel = UserNotificationChannel(id, name)
                createChannel(channel, context)
            }
        }

        private fun clearNotificationChannel(
            context: Context, listNotificationChannels: HashMap<String, String>
        ) {
            // Deletion uses only the id; the name is ignored.
            listNotificationChannels.forEach { (id, name) ->
                deleteChannel(context, id)
            }
        }
    }
}
