/*
 * Holds the outcome of one payment as a mutable status, a user-facing string resource, and an
 * optional amount and currency, all set through three chained methods. Each setter mutates this
 * instance and returns it, so a caller can create and configure a result in one expression. A
 * failure replaces the message only when an EventCause is given: known causes map to specific
 * error resources and any other cause maps to the generic unknown error.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import com.cysafen.cbp.generic.broadcast.EventCause
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.PaymentStatus
import com.cysafen.white_label_hce.common.enumeration.SDKFailure

class PaymentResult {

    var paymentStatus: PaymentStatus = PaymentStatus.NONE
    var messageResourceId: Int = R.string.unknown_error
    var transactionAmount: String = "N/A"
    var currencyCode: String? = null

    fun setPaymentResultToSuccess(transactionAmount: String?, currencyCode: String?): PaymentResult {
        paymentStatus = PaymentStatus.PAY_OK
        messageResourceId = R.string.home_payment_succeed
        // A null amount keeps the previous value, which is "N/A" on a fresh instance.
        transactionAmount?.let { this.transactionAmount = it }
        this.currencyCode = currencyCode

        return this
    }

    fun setPaymentResultToFailure(eventCause: EventCause? = null): PaymentResult {
        paymentStatus = PaymentStatus.PAY_KO
        eventCause?.let { messageResourceId = getMessageResourceIdFromEventCause(it) }

        return this
    }

    /**
     * Resets only the status and message; the amount and currency keep their last values.
     */
    fun setPaymentResultToNone(): PaymentResult {
        paymentStatus = PaymentStatus.NONE
        messageResourceId = R.string.unknown_error

        return this
    }

    private fun getMessageResourceIdFromEventCause(eventCause: EventCause): Int {

        return when (eventCause) {
            EventCause.NO_CREDENTIAL -> SDKFailure.S070.userMessageResourceId
            EventCause.TRANSACTION_DATA_ERROR -> CustomError.TRANSACTION_DATA_ERROR.userMessageResourceId
            EventCause.NO_ACTIVATED_CARD_FOUND -> CustomError.NO_ACTIVATED_CARD_FOUND.userMessageResourceId
            EventCause.INVALID_SCREEN_STATE -> CustomError.INVALID_SCREEN_STATE.userMessageResourceId
            EventCause.INTERNAL_ERROR -> SDKFailure.S048.userMessageResourceId
            else -> R.string.unknown_error
        }
    }
}
