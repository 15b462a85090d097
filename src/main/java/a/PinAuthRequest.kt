/*
 * Builds the fingerprint cardholder-verification request on top of AuthRequest, tagging it with
 * the fingerprint record path and a FINGERPRINT_CVM analytics event whose CVM_TYPE parameter is
 * the fingerprint type's name. One constructor sends errors to a callback service and carries no
 * cipher; the other binds a card and the given cipher.
 */
package a

import app.payment.AnalyticsEvent
import com.cysafen.cbp.wallet.common.model.CvmPolicy
import app.payment.EventParam
import android.os.IInterface
import com.cysafen.cbp.application.Callback
import com.cysafen.cbp.generic.common.model.ApiPaths
import com.cysafen.cbp.wallet.common.model.CvmType
import javax.crypto.Cipher

/**
 * ## Description
 * This model is used to react to fingerprint CVM challenge
 *
 * @property cipher cipher needed for CDCVM
 */
class PinAuthRequest : AuthRequest {
    val cipher: Cipher?
    private var cvmPolicy: CvmPolicy? = null
    constructor(errorListener: Callback?) : super() {
        setRecords(arrayOf(ApiPaths.FINGERPRINT))
        setService(errorListener as IInterface?)
        setEvent(AnalyticsEvent.FINGERPRINT_CVM)
        eventParams()[EventParam.CVM_TYPE] = CvmType.FINGERPRINT.name
        initialize()
        cipher = null
    }

    constructor(card: Card2?, cipher: Cipher?) : super(card) {
        setRecords(arrayOf(ApiPaths.FINGERPRINT))
        cvmPolicy = CvmPolicy.DEFAULT
        setEvent(AnalyticsEvent.FINGERPRINT_CVM)
        eventParams()[EventParam.CVM_TYPE] = CvmType.FINGERPRINT.name
        initialize()
        this.cipher = cipher
    }
}
