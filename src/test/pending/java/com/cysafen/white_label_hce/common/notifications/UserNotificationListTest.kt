/*
 * Checks that a transaction event becomes a payment notification. The test turns the channels on,
 * builds a Transaction from a Parcel and passes it to
 * UserNotificationList.sendSpecificNotification. It then reads the posted notification's channel,
 * title and tap intent through Robolectric's shadow of NotificationManager. Turning the channels
 * off must then remove both channels.
 */
package com.cysafen.white_label_hce.common.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment notification the SDK's transaction event brings, on the channels the settings switch. */
@RunWith(RobolectricTestRunner::class)
class UserNotificationListTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric keeps posted notifications and created channels in memory, where the shadow
     * reads them back.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * Transaction is built through its CREATOR, so the values must be written in the order and
     * types its parcel reading expects: nine strings, one of them null, then a long and two
     * doubles.
     */
    private fun transaction(status: String): Transaction = Parcel.obtain().run {
        listOf("dc-1", "MDES", "0042", "Bakery", "1250", "978", "2026-12-19", null, status).forEach { writeString(it) }
        writeLong(0L); writeDouble(0.0); writeDouble(0.0)
        // Rewinds so that createFromParcel starts from the first value written.
        setDataPosition(0)
        // The parcel is recycled once the transaction has been read out of it.
        Transaction.CREATOR.createFromParcel(this).also { recycle() }
    }

    @Test
    fun paymentIsNotifiedOnItsChannelAndTheChannelsGoWhenNotificationsAreOff() {
        UserNotificationChannel.setAllUserNotificationChannels(context, true)
        // Turning notifications on creates two channels.
        assertEquals(2, manager.notificationChannels.size)

        UserNotificationList.sendSpecificNotification(null, context, transaction("APPROVED"))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.notification_payment_loyalty_channel_id), notification.channelId)
        val title = shadowOf(notification).contentTitle.toString()
        // Passing the title as the assertion message shows it whenever "12" or the merchant name
        // is missing.
        assertTrue(title, title.contains("12") && title.contains("Bakery"))
        // The tap intent carries the transaction's keys: dcId from the first string written to the
        // parcel and atc from the third.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("dc-1", tap.getStringExtra("notification_transaction_dcId_key"))
        assertEquals("0042", tap.getStringExtra("notification_transaction_atc_key"))

        UserNotificationChannel.setAllUserNotificationChannels(context, false)
        assertEquals(0, manager.notificationChannels.size)
    }
}
