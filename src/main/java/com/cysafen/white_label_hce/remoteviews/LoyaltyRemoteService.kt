/*
 * Refreshes every LoyaltyWidgetProvider home-screen widget whenever the loyalty card set changes.
 * createService builds an intent that carries a Command: UPDATE_ONE when the card count is exactly
 * 1, otherwise UPDATE_MANY. It starts this service with that intent, stopping it first if it is
 * already running. onStartCommand reads the command on a coroutine and writes the matching
 * "isManyCardsViewRequired" flag into each widget's options. It then tells each widget's grid to
 * reload, and the service stops itself. onGetViewFactory supplies the LoyaltyRemoteViewsFactory
 * that fills those grids.
 */
package com.cysafen.white_label_hce.remoteviews

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViewsService
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enums.Command
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.widget.LoyaltyWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoyaltyRemoteService : RemoteViewsService() {

    private var loyaltyRemoteViewsFactory: LoyaltyRemoteViewsFactory? = null

    companion object{

        fun createService(context:Context,cardsSize: Int) {
            startSafeLoyaltyRemoteService(context,cardsSize)
        }

        private fun startSafeLoyaltyRemoteService(context: Context,cardsSize: Int) {

            val intent = createLoyaltyRemoteServiceIntent(context, cardsSize)

            try {

                val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

                var isServiceRunning = false

                // Scans all running services and sets the flag if any has this class's name.
                for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (LoyaltyRemoteService::class.java.name == service.service.className) isServiceRunning = true
                }

                // A running instance is stopped before the new start, and a failed stop does not
                // prevent the start.
                if (isServiceRunning) {
                    try {
                        context.stopService(intent)
                    } catch (exception: Exception) {}
                    context.startService(intent)
                } else {
                    context.startService(intent)
                }

            } catch (exception: Exception) {}

        }

        private fun createLoyaltyRemoteServiceIntent(context: Context, cardsSize: Int): Intent {
            val intent = Intent(context, LoyaltyRemoteService::class.java)
            val bundle = Bundle()
            with(FormatUtils) {
                // The key is the simple name of Command. Only a count of exactly 1 gives
                // UPDATE_ONE, so 0 and 3 cards both give UPDATE_MANY.
                bundle.putEnum(
                    Command::class.java.simpleName,
                    if (cardsSize == 1) Command.UPDATE_ONE else Command.UPDATE_MANY
                )
            }
            intent.putExtras(bundle)

            return intent
        }
    }

    /**
     * Each widget gets the flag in its options before its grid is notified, so the reload sees the
     * new layout choice. The service stops only after all widgets are handled.
     */
    private fun notifyWidgets(isManyCardsViewRequired: Boolean = true) {
        val wm = AppWidgetManager.getInstance(applicationContext)
        val ids = wm.getAppWidgetIds(ComponentName(applicationContext, LoyaltyWidgetProvider::class.java))
        ids.forEach {
            val appWidgetOptions = AppWidgetManager.getInstance(applicationContext).getAppWidgetOptions(it)
            appWidgetOptions.putBoolean("isManyCardsViewRequired",isManyCardsViewRequired)
            wm.updateAppWidgetOptions(it,appWidgetOptions)
            wm.notifyAppWidgetViewDataChanged(it,R.id.widget_grid_view)
        }
        this.stopSelf()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = LoyaltyRemoteViewsFactory(applicationContext).apply {
        loyaltyRemoteViewsFactory = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The coroutine has no dispatcher, so it runs on Dispatchers.Default. A null intent or
        // missing extras does nothing, and the service is not stopped. A missing command key
        // defaults to UPDATE_ONE.
        CoroutineScope(SupervisorJob()).launch {
            intent?.extras?.let {
                val command = with(FormatUtils) { it.getEnum(Command::class.java.simpleName, Command.UPDATE_ONE) }
                when (command) {
                    Command.UPDATE_ONE -> notifyWidgets(false)
                    Command.UPDATE_MANY -> notifyWidgets()
                }
            }
        }
        // After being killed, the service is not recreated until the next explicit start.
        return START_NOT_STICKY
    }

}
