/*
 * Drives a home-screen widget that lists loyalty cards in a grid filled by LoyaltyRemoteService
 * and offers a payment button. updateAppWidget picks one of three layouts from the reported width
 * and a flag. It then binds the grid adapter, a shared click template for grid items and the
 * payment pending intent. onUpdate and onAppWidgetOptionsChanged both route through it. Taps come
 * back as broadcasts to this same provider, and onReceive turns them into activity launches: a
 * grid item opens TransparentActivity with its barcode, and the payment button opens
 * LandingActivity flagged as launched by the widget.
 */
package com.cysafen.white_label_hce.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.remoteviews.LoyaltyRemoteService
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class LoyaltyWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Sentinel -1 values stand for a missing extra or width; the position check in onReceive
         * compares against a literal -1 instead of DEFAULT_POSITION.
         */
        private const val DEFAULT_APP_WIDGET_ID = -1
        private const val DEFAULT_POSITION = -1
        private const val DEFAULT_WIDTH_VALUE = -1
        private const val TWO_COLUMNS = 2
    }

    /**
     * The defaults make onUpdate render the full multi-card layout, since an unset width skips the
     * one-column branch.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        isManyCardsViewRequired: Boolean = true,
        width: Int = DEFAULT_WIDTH_VALUE
    ) {
        val intent = Intent(context, LoyaltyRemoteService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Encoding the intent into its own data URI makes intents for different widget ids unequal
        // under Intent.filterEquals, so the system does not reuse one remote adapter for every
        // widget.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        // Example: width 180 gives 210 / 70 = 3, minus one for the exact multiple, so 2 cells,
        // which still counts as one column.
        val isOneColumn = getCellsForSize(width) <= TWO_COLUMNS

        // Branch order matters: the single centered card wins over any size, and the one-card
        // layout needs a real width, so the -1 default always falls through to the full grid.
        val views = when {
            !isManyCardsViewRequired -> RemoteViews(context.packageName, R.layout.loyalty_widget_one_card_center)
            width != DEFAULT_WIDTH_VALUE && isOneColumn -> RemoteViews(context.packageName, R.layout.loyalty_widget_one_card)
            else -> RemoteViews(context.packageName, R.layout.loyalty_widget)
        }

        views.setRemoteAdapter(R.id.widget_grid_view, intent)

        val clickIntent = Intent(context, LoyaltyWidgetProvider::class.java).apply {
            action = "loyaltyWidgetClickAction"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // All grid items share this template and each item's fill-in intent adds its own extras,
        // which on Android 12 and later requires the pending intent to be mutable.
        views.setPendingIntentTemplate(
            R.id.widget_grid_view,
            PendingIntent.getBroadcast(
                context,
                0,
                clickIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
                else 0
            )
        )
        // The payment button bypasses the grid template and sends its own askToPayWithWidget
        // broadcast.
        views.setOnClickPendingIntent(R.id.payment_button, getPendingSelfIntent(context))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Handle resizing event by picking the matching layout
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A missing min width yields 0, not the -1 sentinel, so it counts as one cell and selects
        // the one-card layout.
        val width = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        // A custom option key; when it is absent, the multi-card view is assumed.
        val isManyCardsViewRequired =
            newOptions.getBoolean(
                "isManyCardsViewRequired", true
            )
        updateAppWidget(context, appWidgetManager, appWidgetId, isManyCardsViewRequired, width)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    private fun getPendingSelfIntent(context: Context): PendingIntent {
        val intent = getPaymentIntent(context)

        return PendingIntent.getBroadcast(context, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else
                0)
    }

    private fun getPaymentIntent(context: Context): Intent {
        // this.javaClass addresses the broadcast back to this provider, so onReceive handles it.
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
            // Asks the grid's remote factory to reload its data before the views are rebuilt.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_grid_view)
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            "loyaltyWidgetAdded" -> {
                // Build cardRepository, but does not matter the scope
                val loyaltyRepository = LoyaltyRepository(
                    context,
                    CoroutineScope(SupervisorJob())
                )
                // Create the service with the current loyalty cards count
                LoyaltyRemoteService.createService(
                    context,
                    loyaltyRepository.getLoyaltyCardsCountSync()
                )
            }
            "loyaltyWidgetClickAction" -> {
                // Position, barcode and barcode type are not in the template intent; they arrive
                // merged from the tapped item's fill-in intent.
                val position = intent.getIntExtra(
                    "loyaltyWidgetItemPosition",
                    DEFAULT_POSITION
                )
                val barcode = intent.getStringExtra("loyaltyWidgetBarcode")
                val barcodeType =
                    intent.getStringExtra("loyaltyWidgetBarcodeType")
                val appWidgetId =
                    intent.getIntExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        DEFAULT_APP_WIDGET_ID
                    )

                // Opens the overlay only when both an item position and a widget id came through;
                // otherwise the tap is ignored.
                if (position > -1 && appWidgetId > DEFAULT_APP_WIDGET_ID) {
                    val transparentActivityIntent =
                        Intent(context, TransparentActivity::class.java).apply {
                            putExtra(
                                "transparentWidgetBarcodeType",
                                barcodeType
                            )
                            putExtra("transparentWidgetBrandText", barcode)
                            // Starting an activity from a broadcast receiver needs NEW_TASK, and
                            // CLEAR_TASK clears any task the overlay would join so it opens alone.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    ContextCompat.startActivity(context, transparentActivityIntent, null)
                }
            }
            "askToPayWithWidget" -> {
                // The flag is set before LandingActivity starts so it can tell a widget launch
                // apart; widget_time stamps when the tap happened.
                LaunchByWidgetMachine.instance.isLaunchedByWidget = true
                val filterIntent = Intent(context, LandingActivity::class.java)
                    .putExtra("widget_time", System.currentTimeMillis())
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                ContextCompat.startActivity(context, filterIntent, null)
            }
        }
    }

    /**
     * Calculate the number of columns
     * newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
     */
    private fun getCellsForSize(size: Int): Int {
        // In effect this is ceil((size + 30) / 70) - 1 with a floor of 1: 110 gives 1, 180 gives
        // 2, 250 gives 3, and 0 gives 30 / 70 = 0, which is raised to 1.
        val metric = 70
        var n = (size + 30) / metric
        if ((size + 30) % metric == 0) n--
        return if (n == 0) 1 else n
    }
}
