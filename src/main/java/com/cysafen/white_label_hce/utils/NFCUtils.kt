/*
 * Turns NFC reader mode on and off for an activity, doing nothing when the adapter is null.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import com.cysafen.white_label_hce.common.manager.AbstractCommonActivity

fun enableNfcReader(activity: AbstractCommonActivity, callback: NfcAdapter.ReaderCallback, silenceMode: Boolean = false) {
    var targetedAdapterFlags = 131 // FLAG_READER_NFC_A | FLAG_READER_NFC_B | FLAG_READER_SKIP_NDEF_CHECK
    // The flags sum to 1 + 2 + 128 = 131, polling only NFC-A and NFC-B tags; silence mode adds 256
    // for 387.
    if (silenceMode) targetedAdapterFlags+= 256 // FLAG_READER_NO_PLATFORM_SOUNDS
    try {
        val nfcManager = activity.getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        adapter?.enableReaderMode(activity, callback, targetedAdapterFlags, null)
    }
    catch (e: NullPointerException) {}
}

fun disableNfcReader(activity: AbstractCommonActivity) {
    try {
        val nfcManager = activity.getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter = nfcManager.defaultAdapter
        // Without ?. a null adapter throws here, and the catch below turns that into a no-op.
        adapter.disableReaderMode(activity)
    }
    catch (e: NullPointerException) {}
}
