/*
 * Drives a home-screen widget that shows one payment card's art and launches the app to pay when
 * tapped. Every update goes through updateAppWidget, which uses the given card id or asks
 * SDKManager for the active card asynchronously. other then loads the card's metadata from
 * MetadataCache or, on a miss, from SDKManager, and caches the result. manageImageView turns the
 * card art into a rounded bitmap and pushes the views only when art exists, so failed lookups
 * leave the previous views in place. Taps return to onReceive as askToPayWithWidget broadcasts and
 * open LandingActivity.
 */
package com.cysafen.white_label_hce.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.utils.extractCardArt
import com.cysafen.white_label_hce.utils.getRoundedCornerBitmap
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class PaymentWidgetProvider : AppWidgetProvider() {

    /**
     * Create pending intent to launch application and initiate payment.
     */
    private fun getPendingSelfIntent(context: Context): PendingIntent {
        // The broadcast targets this provider itself, so the payment tap is handled in onReceive
        // rather than launching an activity directly.
        val intent = getPaymentIntent(context)

        // Android 12 and later require mutability to be declared explicitly; earlier versions get
        // no flags.
        return PendingIntent.getBroadcast(context, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else
                0)

    }

    private fun getPaymentIntent(context: Context): Intent {
        return Intent(context, this.javaClass).apply {
            action = "askToPayWithWidget"
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Handle resizing event for host size changes
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // When the options hold no string under this key, getString returns null and
        // updateAppWidget falls back to the active card.
        updateAppWidget(
            context, appWidgetManager, appWidgetId, newOptions.getString("")
        )
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Update the widget with the card art of the given card, or of the active card if none is given
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        dcId: String? = ""
    ) {
        // A null or empty id moves the work into getActiveCard's callback and returns at once; the
        // widget changes only when that callback runs with a card.
        val dcIdChecked = if (!dcId.isNullOrEmpty()) {
            dcId
        } else {
            // No card id given, so use the active card
            SDKManager.getActiveCard {
                if (it != null) {
                    other(context, appWidgetManager, appWidgetId, it)
                }
            }
            return
        }
        other(context, appWidgetManager, appWidgetId, dcIdChecked)
    }

    /**
     * Looks in the cache first: a stored metadata string is used directly, otherwise the SDK is
     * queried.
     */
    private fun other(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        dcId: String
    ) {
        val metaCache =
            MetadataCache(context, CoroutineScope(SupervisorJob()))
        val metadata = metaCache.getCardMetadataString(dcId, context)

        if (metadata != null) {
            val cardImage = extractCardArt(context, metadata, true)
            manageImageView(cardImage, context, appWidgetManager, appWidgetId)
        } else {
            // The fetched metadata is saved to the cache so the next update takes the direct path;
            // the empty error callback leaves the widget unchanged.
            SDKManager.getCardMetaData(
                dcId,
                {
                    it?.let { metadata ->
                        MetadataCache(context, CoroutineScope(SupervisorJob()))
                            .addCardMetadata(dcId, metadata, context)
                    }
                    // Null metadata gives a null image, which manageImageView ignores.
                    val cardImage = it?.let { metadata -> extractCardArt(context, metadata, true) }
                    manageImageView(cardImage, context, appWidgetManager, appWidgetId)
                },
                { }
            )
        }
    }

    private fun manageImageView(
        cardImage: ImageView?,
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        if (cardImage != null) {
            // Get the layout for the App Widget and attach an on-click listener
            // to the widget
            val views: RemoteViews =
                RemoteViews(context.packageName, R.layout.payment_widget).apply {
                    // Show the card art as a rounded bitmap
                    val drawable = cardImage.drawable
                    // The art is converted to a bitmap because RemoteViews cannot carry the
                    // ImageView itself.
                    setImageViewBitmap(
                        R.id.card_widget, getRoundedCornerBitmap(drawable.toBitmap())
                    )
                    // Click listener
                    setOnClickPendingIntent(R.id.relative_widget, getPendingSelfIntent(context))
                }
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action){
            "askToPayWithWidget" -> {
                LaunchByWidgetMachine.instance.isLaunchedByWidget = true
                val filterIntent = Intent(context, LandingActivity::class.java)
                    .putExtra("widget_time", System.currentTimeMillis())
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                ContextCompat.startActivity(context, filterIntent, null)
            }
        }
    }
}
