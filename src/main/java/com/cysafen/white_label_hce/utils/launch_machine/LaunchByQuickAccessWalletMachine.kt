/*
 * Holds one process-wide mutable flag, initially false, in a lazily created single instance; Java
 * sees the setter as setIsLaunchedByQuickAccessWallet, not the default name.
 */
package com.cysafen.white_label_hce.utils.launch_machine

class LaunchByQuickAccessWalletMachine {

    companion object {
        val instance: LaunchByQuickAccessWalletMachine by lazy {
            HOLDER.INSTANCE
        }
    }

    private constructor(isLaunchedByQuickAccessWallet: Boolean) {
        this.isLaunchedByQuickAccessWallet = isLaunchedByQuickAccessWallet
    }

    @set:JvmName("setIsLaunchedByQuickAccessWallet")
    var isLaunchedByQuickAccessWallet : Boolean = false

    private object HOLDER {
        val INSTANCE = LaunchByQuickAccessWalletMachine(false)
    }
}
