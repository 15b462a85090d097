/*
 * Tracks network connectivity. onReceive reports the current status to the single listener held in
 * the companion object, and the companion helpers test connectivity and gate actions on it. A
 * network counts as connected only when the active network has Wi-Fi or cellular transport.
 * manageActionRequiringInternet either runs the success or failure action at once or binds that
 * choice to a view's click, and its default failure path reports a no-internet error through
 * ErrorManager.
 */
package com.cysafen.white_label_hce.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.AbstractCommonActivity
import com.cysafen.white_label_hce.common.manager.ErrorManager

/**
 * Broadcast receiver that listens for network connectivity changes.
 *
 */
class ConnectivityReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Only one listener is held, so assigning a new one replaces the previous one, and
         * broadcasts are dropped while it is null.
         */
        var connectivityReceiverListener: IConnectivityReceiverListener? = null

        fun isConnectedOrConnecting(context: Context): Boolean {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // The result is false when there is no active network, when it has no capabilities, or
            // when it has only another transport such as Ethernet.
            return connMgr.activeNetwork?.let { network ->
                connMgr.getNetworkCapabilities(network)
            }?.let {
                (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            } ?: false
        }

        /**
         * Executes a specific action based on internet connectivity status.
         * @param activity The current activity, used by the default failure action
         * @param isConnected Current internet connectivity status
         * @param clickableView Optional view to apply click listener
         * @param successAction Action to execute when connected
         * @param failureAction Action to execute when not connected
         */
        fun manageActionRequiringInternet(
            activity: FragmentActivity?,
            isConnected: Boolean,
            clickableView: View? = null,
            successAction: () -> Unit = {},
            failureAction: () -> Unit = { handleInternetError(activity.takeIf { it is AbstractCommonActivity } as AbstractCommonActivity) }
        ) {
            // isConnected is captured when the listener is set, so a later click uses that value
            // rather than the connectivity at click time.
            if (clickableView != null) {
                clickableView.setOnClickListener {
                    if (isConnected) {
                        successAction()
                    } else{
                        failureAction()
                    }
                }
            } else if (isConnected) {
                successAction()
            } else{
                failureAction()
            }
        }

        private fun handleInternetError(activity: AbstractCommonActivity) {
            // The primary action opens the Wi-Fi settings screen through the activity's
            // wifiLauncher.
            ErrorManager(
                context = activity,
                error = CustomError.NO_INTERNET_CONNECTION,
                primaryAction = {
                    activity.wifiLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
                },
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { ctx ->
            connectivityReceiverListener?.onNetworkConnectionChanged(isConnectedOrConnecting(ctx))
        }
    }

    interface IConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
