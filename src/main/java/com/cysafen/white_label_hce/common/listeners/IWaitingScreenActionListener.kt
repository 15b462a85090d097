/*
 * Reacts to the waiting screen's action button and to the end of its sleep time.
 */
package com.cysafen.white_label_hce.common.listeners

import android.content.Intent

import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragment

interface IWaitingScreenActionListener {

    fun onActionBtnClicked(intent: Intent, fragment: WaitingScreenFragment)

    fun onSleepTimeEnded(intent: Intent)
}
