/*
 * Holds one process-wide mutable flag, initially false, in a lazily created single instance, plus
 * the WIDGET_TIME key constant.
 */
package com.cysafen.white_label_hce.utils.launch_machine

class LaunchByWidgetMachine {

    companion object {
        const val WIDGET_TIME = "widget_time"

        val instance: LaunchByWidgetMachine by lazy {
            HOLDER.INSTANCE
        }
    }

    private constructor(isLaunchedByWidget: Boolean) {
        this.isLaunchedByWidget = isLaunchedByWidget
    }

    @set:JvmName("setIsLaunchedByWidget")
    var isLaunchedByWidget : Boolean = false

    private object HOLDER {
        val INSTANCE = LaunchByWidgetMachine(false)
    }
}
