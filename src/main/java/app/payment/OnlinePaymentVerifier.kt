/*
 * Sets up a verification session for one pending transaction and starts its request from inside
 * the constructor, so creating an instance already sends it. The callback variant registers a
 * listener and leaves the cipher and policy null. The card variant passes the card to the base
 * session and keeps the given cipher with the default policy.
 */
package app.payment

import android.os.IInterface
import com.cysafen.cbp.application.Callback
import com.cysafen.cbp.generic.common.model.ApiPaths
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction
import javax.crypto.Cipher

/**
 * Cardholder verification for an online pending transaction. Both constructors target the
 * verification endpoint, send [Actions.ONLINE_PAYMENT] and start a request with the fingerprint
 * CVM type and the transaction id as parameters.
 */
internal class OnlinePaymentVerifier : BaseCardSession {
    /**
     * Stays null in the callback constructor; only the card constructor sets it.
     */
    private var cvmPolicy : CvmPolicy? = null
    val transaction: OnlinePendingTransaction
    val cipher: Cipher?

    constructor(transaction: OnlinePendingTransaction, callback: Callback?) : super() {
        endpoints = ApiPaths.path(ApiPaths.VERIFY_PATH)
        // A null callback passes through as null, but a non-null callback that is not an
        // IInterface throws ClassCastException.
        setCallback(callback as IInterface?)
        this.transaction = transaction
        sendEvent(Actions.ONLINE_PAYMENT)
        // Both parameters are written before startRequest, so they are already in place when the
        // request starts.
        getParams()[EventParam.CVM_TYPE] = CvmType.FINGERPRINT.name
        getParams()[EventParam.TRANSACTION_ID] = transaction.transactionId
        startRequest()
        cipher = null
    }

    constructor(transaction: OnlinePendingTransaction, card : CardRecord2?, cipher: Cipher?) : super(card) {
        endpoints = ApiPaths.path(ApiPaths.VERIFY_PATH)
        this.cvmPolicy = CvmPolicy.DEFAULT
        this.transaction = transaction
        this.cipher = cipher
        sendEvent(Actions.ONLINE_PAYMENT)
        getParams()[EventParam.CVM_TYPE] = CvmType.FINGERPRINT.name
        getParams()[EventParam.TRANSACTION_ID] = transaction.transactionId
        startRequest()
    }
}
