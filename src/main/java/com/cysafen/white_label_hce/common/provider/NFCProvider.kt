/*
 * Adapts an Android IsoDep tag connection to the EMV card parser's IProvider interface, so the
 * parser can send command APDUs and read the card's answer bytes. The caller must assign and
 * connect mTagCom first; while it is null, both methods return an empty array instead of failing.
 */
package com.cysafen.white_label_hce.common.provider

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.parser.IProvider
import java.io.IOException

/**
 * This class describes communication between device and smartcard
 * Note : SmartCard answers with response APDU
 *
 */
class NFCProvider : IProvider {

    var mTagCom: IsoDep? = null

    @Throws(CommunicationException::class)
    override fun transceive(pCommand: ByteArray): ByteArray {
        var response = ByteArray(0)

        if (mTagCom != null) {
            try {
                // An IOException from the tag, for example when the card leaves the field, is
                // rethrown as the parser's CommunicationException.
                response = mTagCom!!.transceive(pCommand)
            } catch (e: IOException) {
                throw CommunicationException(e.message)
            }

        }
        return response
    }

    override fun getAt(): ByteArray {


        if (mTagCom != null ) {
            // NFC-A cards supply historical bytes here; NFC-B cards return null and fall through
            // to the higher-layer response.
            val bytes = mTagCom!!.historicalBytes
            if(bytes != null){
                return bytes
            }
        }

        if (mTagCom != null) {
            val bytes = mTagCom!!.hiLayerResponse
            if(bytes != null){
                return bytes
            }
        }

        return ByteArray(0)
    }
}
