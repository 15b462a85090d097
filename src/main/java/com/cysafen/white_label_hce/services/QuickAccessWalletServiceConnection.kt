/*
 * Provides the ServiceConnection that bindService needs for HCEQuickAccessWalletService. Both
 * callbacks do nothing, so the binding only keeps the service created.
 */
package com.cysafen.white_label_hce.services

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
class QuickAccessWalletServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Do nothing
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Do nothing
    }
}
