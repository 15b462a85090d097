/*
 * Declares setting and clearing a preferred NFC payment service for an Activity.
 */
package cysafen.white_label_hce.common.manager

import android.app.Activity

interface CardEmulationInterface {
    fun overrideDefaultPaymentApp(activity: Activity)
    fun unsetOverrideDefaultPaymentApp(activity: Activity)
}
