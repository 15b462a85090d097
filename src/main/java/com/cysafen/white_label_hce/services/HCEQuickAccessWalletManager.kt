/*
 * Starts the quick access wallet integration only on Android 11 (API R) and later. bind reloads
 * the cached priority card and binds the wallet service once that reload completes, and unbind
 * stops and unbinds it.
 */
package com.cysafen.white_label_hce.services

import android.app.Application
import android.os.Build

class HCEQuickAccessWalletManager {
    companion object {
        fun bind(context: Application) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HceQuickAccessWalletData.instance.reloadCache(context) {
                    // Start QuickAccessWalletService once all payment cards have been retrieved
                    HCEQuickAccessWalletService.bindQuickAccessWalletService(context)
                }
            }
        }

        fun unbind() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HCEQuickAccessWalletService.unbindQuickAccessWalletService()
            }
        }
    }
}
