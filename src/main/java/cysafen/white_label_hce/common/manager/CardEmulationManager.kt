/*
 * Makes ContactlessEntryPoint the preferred NFC card-emulation service for an Activity, and clears
 * that preference, both through CardEmulation obtained from the NFC system service.
 */
package cysafen.white_label_hce.common.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation

import com.cysafen.cbp.application.ContactlessEntryPoint

class CardEmulationManager: CardEmulationInterface  {
    override fun overrideDefaultPaymentApp(activity: Activity) {
        try {
            val nfcManager = activity.getSystemService(Context.NFC_SERVICE) as NfcManager
            val adapter = CardEmulation.getInstance(nfcManager.defaultAdapter)
            // The preference is tied to this Activity; any NullPointerException in these steps is
            // caught and the method returns without effect.
            adapter.setPreferredService(activity, ComponentName(activity, ContactlessEntryPoint::class.java))
        } catch(e: NullPointerException){}
    }

    override fun unsetOverrideDefaultPaymentApp(activity: Activity) {
        try {
            val nfcManager = activity.getSystemService(Context.NFC_SERVICE) as NfcManager
            val adapter = CardEmulation.getInstance(nfcManager.defaultAdapter)
            adapter.unsetPreferredService(activity)
        } catch(e: NullPointerException){}
    }
}
