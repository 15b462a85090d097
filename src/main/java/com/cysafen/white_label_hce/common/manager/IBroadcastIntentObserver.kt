package com.cysafen.white_label_hce.common.manager

import android.content.Intent
import com.cysafen.white_label_hce.common.receiver.IntentReceiver

/**
 * Implement to provide broadcast intent handling
 */
interface IBroadcastIntentObserver {

    /**
     * The function called when receiving a broadcast Intent
     */
    val onBroadcastIntentReceived: (Intent) -> Unit

    fun setBroadcastIntentObserver() {
        IntentReceiver.newIntentObserverFunction = onBroadcastIntentReceived
    }

    /**
     * Clears the observer function by setting it to null. Call this when the observer should stop
     * receiving broadcasts.
     */
    fun removeBroadcastIntentObserver() {
        IntentReceiver.newIntentObserverFunction = null
    }
}
