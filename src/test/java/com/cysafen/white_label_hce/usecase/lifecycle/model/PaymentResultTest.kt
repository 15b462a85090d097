package com.cysafen.white_label_hce.usecase.lifecycle.model

import com.cysafen.cbp.generic.broadcast.EventCause
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.PaymentStatus
import com.cysafen.white_label_hce.common.enumeration.SDKFailure
import org.junit.Assert.assertEquals
import org.junit.Test

/** The message the payment screen shows for the SDK's payment events. */
class PaymentResultTest {

    @Test
    fun aDeclinedPaymentShowsTheMessageOfItsCause() {
        val result = PaymentResult().setPaymentResultToFailure(EventCause.NO_CREDENTIAL)
        assertEquals(PaymentStatus.PAY_KO, result.paymentStatus)
        assertEquals(SDKFailure.S070.userMessageResourceId, result.messageResourceId)

        // A later failure without a cause keeps the message; a cause the app does not know shows the generic one.
        assertEquals(SDKFailure.S070.userMessageResourceId, result.setPaymentResultToFailure().messageResourceId)
        assertEquals(R.string.unknown_error, PaymentResult().setPaymentResultToFailure(EventCause.values().first {
            it !in setOf(EventCause.NO_CREDENTIAL, EventCause.TRANSACTION_DATA_ERROR, EventCause.NO_ACTIVATED_CARD_FOUND,
                EventCause.INVALID_SCREEN_STATE, EventCause.INTERNAL_ERROR)
        }).messageResourceId)
    }
}
