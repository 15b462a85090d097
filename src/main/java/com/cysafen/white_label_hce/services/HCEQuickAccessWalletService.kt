/*
 * Provides the system quick access wallet with at most one card: the priority card and its image
 * from HceQuickAccessWalletData. The companion object manages the service's lifecycle. bind
 * enables the component, binds, and then starts the service, restarting it if it is already
 * running. unbind stops it, unbinds, and disables the component. Selecting the card sets app-wide
 * launch flags once per wallet session, and dismissing the wallet clears them.
 */
package com.cysafen.white_label_hce.services

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.IBinder
import android.service.quickaccesswallet.GetWalletCardsCallback
import android.service.quickaccesswallet.GetWalletCardsRequest
import android.service.quickaccesswallet.GetWalletCardsResponse
import android.service.quickaccesswallet.QuickAccessWalletService
import android.service.quickaccesswallet.SelectWalletCardRequest
import android.service.quickaccesswallet.WalletCard

import androidx.annotation.RequiresApi

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByFastPaymentMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByQuickAccessWalletMachine

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RequiresApi(Build.VERSION_CODES.R)
class HCEQuickAccessWalletService : QuickAccessWalletService() {
    companion object {
        const val REQUEST_CODE = 0x24
        /**
         * Non-null while a binding exists. bind checks it to avoid binding twice, and unbind
         * checks it before unbinding and disabling the component.
         */
        private var quickAccessWalletConnection: QuickAccessWalletServiceConnection? = null
        /**
         * Set only by bind and read by unbind. If unbind runs first, reading it inside the try
         * block throws, the exception is swallowed, and the null connection skips the rest.
         */
        private lateinit var appContext: Application
        lateinit var intent: Intent

        @RequiresApi(Build.VERSION_CODES.R)
        fun bindQuickAccessWalletService(context: Application) {
            if (quickAccessWalletConnection == null) { // Do not bind multiple times
                appContext = context
                // Enable QuickAccessWalletService
                appContext.packageManager.setComponentEnabledSetting(
                    ComponentName(
                        appContext,
                        HCEQuickAccessWalletService::class.java
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                // The connection is assigned before bindService, so it is never null when passed
                // to bindService.
                quickAccessWalletConnection = QuickAccessWalletServiceConnection()
                intent = Intent(appContext, HCEQuickAccessWalletService::class.java)
                // BIND_AUTO_CREATE creates the service if needed and keeps it alive while this
                // binding lasts.
                appContext.bindService(
                    intent,
                    quickAccessWalletConnection!!,
                    Context.BIND_AUTO_CREATE
                )
                // Any failure while looking up or restarting the service is ignored, and the
                // binding made above stays in place.
                try {
                    val manager =
                        appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Restart the service if it is already running
                    if (manager.getRunningServices(Integer.MAX_VALUE).any { service ->
                            HCEQuickAccessWalletService::class.java.name == service.service.className
                        }) {
                        try {
                            appContext.stopService(intent)
                        } catch (_: Exception) {
                        }
                    }
                    // Run whether or not the service was stopped just before, so the service ends
                    // up in the started state as well as bound.
                    appContext.startService(intent)
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Runs in this order: stop the started service, release the binding, then disable the
         * component.
         */
        fun unbindQuickAccessWalletService() {
            try {
                val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // getRunningServices with Int.MAX_VALUE returns every running service the platform
                // reports, and a match is found by comparing class names.
                if (manager.getRunningServices(Int.MAX_VALUE).any { service ->
                        HCEQuickAccessWalletService::class.java.name == service.service.className
                    })
                    appContext.stopService(intent)
            } catch (_: Exception) {}
            if (quickAccessWalletConnection != null) {
                try {
                    appContext.unbindService(quickAccessWalletConnection!!)
                } catch (_: Exception) {}
                // Cleared even when unbindService threw, so a later bind goes through the full
                // setup again.
                quickAccessWalletConnection = null
                // Disable QuickAccessWalletService
                appContext.packageManager.setComponentEnabledSetting(
                    ComponentName(appContext, HCEQuickAccessWalletService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    private var walletDismissed: Boolean = false
    /**
     * Counts selections since the last dismissal, and only the first one sets the launch flags.
     * For example, select, select, dismiss, select sets the flags on the first and fourth
     * selections.
     */
    private var requestPaymentCount = 0

    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Stop the service once it is unbound
        stopSelf()
        return super.onUnbind(intent)
    }

    /**
     * The requested pixel size is passed through so the card image is drawn to exactly that width
     * and height.
     */
    override fun onWalletCardsRequested(request: GetWalletCardsRequest, callback: GetWalletCardsCallback) {
        val cardWidth = request.cardWidthPx
        val cardHeight = request.cardHeightPx
        val infosResearched = HceQuickAccessWalletData.instance.getPriorityCardInfos(
            cardWidth,
            cardHeight,
            this
        )

        val cardsImage = infosResearched.second
        val paymentCard = infosResearched.first

        // The callback is answered only when both a card and an image exist.
        if (paymentCard != null && cardsImage != null) {
            val dataList: MutableList<WalletCard> = mutableListOf()
            dataList.add(buildWalletCard(cardsImage, paymentCard))
            // The list holds one card, so selected index 0 points to it.
            callback.onSuccess(GetWalletCardsResponse(dataList, 0))
        }
    }

    override fun onWalletCardSelected(request: SelectWalletCardRequest) {
        if (requestPaymentCount == 0) {
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = true
            LaunchByQuickAccessWalletMachine.instance.isLaunchedByQuickAccessWallet = true
            requestPaymentCount++
        }
        walletDismissed = false
    }

    /**
     * Each dismissal creates a new single-thread scheduler that clears only the quick access
     * wallet flag five seconds later, leaving the fast payment flag set. The counter resets
     * immediately, so the next selection sets both flags again.
     */
    override fun onWalletDismissed() {
        // Reset the quick access wallet launch flag after a delay
        Executors.newSingleThreadScheduledExecutor().schedule({
            LaunchByQuickAccessWalletMachine.instance.isLaunchedByQuickAccessWallet = false
        },5, TimeUnit.SECONDS)
        requestPaymentCount = 0
    }

    /**
     * The third Builder argument is the content description, and the same text is set again as the
     * label. The PendingIntent always opens LifeCycleActivity with the same request code and
     * intent.
     */
    private fun buildWalletCard(cardImage: Icon, paymentCard: CardInfo): WalletCard {
        return WalletCard.Builder(
            // Card identifier
            paymentCard.dcId,
            // Card image that will be displayed in the Quick Access Wallet
            cardImage,
            // Card label that will be displayed in the Quick Access Wallet
            getString(R.string.four_point_string) + paymentCard.last4Digits,
            // Intent that will be launched after a user selects this card in the Quick Access Wallet
            PendingIntent.getActivity(applicationContext, REQUEST_CODE,
                Intent(applicationContext, LifeCycleActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
        )
            .setCardIcon(
                Icon.createWithResource(applicationContext, R.drawable.ico_launcher_socgen_quick_access_wallet)
            )
            .setCardLabel(getString(R.string.four_point_string) + paymentCard.last4Digits)
            .build()
    }
}
