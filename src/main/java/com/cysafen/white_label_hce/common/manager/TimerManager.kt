/*
 * Runs a start action at once and an end action after a delay, on one shared main-thread Handler.
 */
package com.cysafen.white_label_hce.common.manager

import android.os.Handler
import android.os.Looper

object TimerManager {
    private val timer = Handler(Looper.getMainLooper())

    fun startTimer(duration: Long = 10_000L, startAction: () -> Unit = {}, endAction: () -> Unit = {}) {
        startAction.invoke()
        timer.postDelayed({ endAction.invoke() }, duration)
    }

    fun cancelTimer(cancelAction: () -> Unit = {}) {
        // A null token removes every pending end action, from all earlier startTimer calls.
        timer.removeCallbacksAndMessages(null)
        cancelAction.invoke()
    }
}
