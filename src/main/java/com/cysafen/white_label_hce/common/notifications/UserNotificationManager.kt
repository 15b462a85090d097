/*
 * Renders a UserNotification as an Android notification and manages channels. sendNotification
 * builds a tap PendingIntent keyed by the notification id and an optional resized large icon, then
 * posts through notify. createChannel and deleteChannel wrap the NotificationManager channel
 * calls.
 */
package com.cysafen.white_label_hce.common.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

import androidx.core.app.NotificationCompat

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.landing.LandingActivity

import kotlin.math.round

fun NotificationManager.sendNotification(
    notification: UserNotification,
    applicationContext: Context,
) {
    val largeIcon = notification.largeIconId?.let {
        getResizedLargeIcon(it, applicationContext)
    }

    val mainIntent = notification.intent ?: Intent(
        applicationContext,
        LandingActivity::class.java
    )
    // Added to every intent, including one passed in by the caller, which is changed in place.
    mainIntent.putExtra(
        "notification_key",
        "notification_value"
    )

    // The request code is the notification id. With FLAG_UPDATE_CURRENT, a later notification that
    // reuses an id with an equal intent overwrites the extras of the earlier pending intent.
    val contentPIntent = PendingIntent.getActivity(
        applicationContext,
        notification.id,
        mainIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val builder =
        NotificationCompat.Builder(applicationContext, notification.channelId)
            .setSmallIcon(notification.smallIconId)
            .setLargeIcon(largeIcon)
            .setContentTitle(
                notification.title
            )
            .setContentText(notification.messageBody)
            .setAutoCancel(true)
            .setPriority(notification.priority)
            .setContentIntent(contentPIntent)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    notification.messageBody
                )
            )

    notify(notification.id, builder.build())
}

fun createChannel(channel: UserNotificationChannel, applicationContext: Context) {
    // Importance is fixed at default for every channel; recreating an existing id does not change
    // its importance.
    val notificationChannel = NotificationChannel(
        channel.id,
        channel.name,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    notificationChannel.setShowBadge(channel.showBadges)
    notificationChannel.description = channel.description

    applicationContext.getSystemService(NotificationManager::class.java)
        .createNotificationChannel(notificationChannel)
}

fun deleteChannel(applicationContext: Context, channelId: String) {
    applicationContext.getSystemService(NotificationManager::class.java).apply {
        // Deletes by id once per existing channel; when the app has no channels the loop body
        // never runs, so nothing is deleted.
        notificationChannels.forEach {
            deleteNotificationChannel(channelId)
        }
    }
}

/**
 * Fits the icon to the maximum large-icon width while keeping its aspect ratio, and centres it
 * vertically in a box of the maximum height. Returns null when the decoded bitmap has no config.
 */
private fun getResizedLargeIcon(largeIconId: Int, applicationContext: Context): Bitmap? {
    val res = applicationContext.resources

    val bitmap = BitmapFactory.decodeResource(res, largeIconId)

    //Scale the bitmap to fit the standard layout
    val width = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
    val height = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
    //maximum available for a notification on the given smallest screen width
    val widthDp = width / res.displayMetrics.density
    val heightDp = height / res.displayMetrics.density

    // The density-divided sizes are used as pixel counts. Example: 128 px at density 2 gives 64,
    // so a 200x100 bitmap scales to 64x32 and is drawn at y=(heightDp-32)/2.
    val scaledHeight = round(widthDp * bitmap.height / bitmap.width)

    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, widthDp.toInt(), scaledHeight.toInt(), true)
    with(bitmap) {
        return this.config?.let {
            Bitmap.createBitmap(widthDp.toInt(), heightDp.toInt(), it)
        }?.also {
            //draw scaled bitmap on canvas, vertically centered
            Canvas(it).apply {
                drawBitmap(scaledBitmap, 0f, (heightDp-scaledHeight)/2, null)
            }
        }
    }
}
