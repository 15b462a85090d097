/*
 * Holds one process-wide mutable flag, initially false, in a lazily created single instance; Java
 * sees the setter as setIsLaunchedByFastPayment.
 */
package com.cysafen.white_label_hce.utils.launch_machine

class LaunchByFastPaymentMachine {

    companion object {
        val instance: LaunchByFastPaymentMachine by lazy {
            HOLDER.INSTANCE
        }
    }

    private constructor(isLaunchedByFastPayment: Boolean) {
        this.isLaunchedByFastPayment = isLaunchedByFastPayment
    }

    @set:JvmName("setIsLaunchedByFastPayment")
    var isLaunchedByFastPayment : Boolean = false

    private object HOLDER {
        val INSTANCE = LaunchByFastPaymentMachine(false)
    }
}
