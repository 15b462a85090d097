/*
 * Cancels a contactless payment through SDKManager and reports the outcome with a toast.
 * Cancellation sits in the companion object, so it can be called without a PaymentManager
 * instance. The instance flag below is separate state that the cancel path does not touch.
 */
package com.cysafen.white_label_hce.common.manager

import android.content.Context
import android.widget.Toast
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * Provides methods to manage a contactless payment
 */
class PaymentManager {

    /**
     * Instance state that starts false; the companion's cancel neither sets nor reads it.
     */
    var isStartPaymentSucceeded = false

    companion object {

        fun cancelContactlessPayment(
            context: Context,
            successAction: () -> Unit = {},
            failureAction: (Failure?) -> Unit = {}
        ) {
            // The SDK's cancel takes no deleteCard flag (IServiceEntryPoint.cancelContactlessPayment
            // has only its callback), so none is passed.
            SDKManager.cancelContactlessPayment(
                successAction = {
                    buildToast(
                        context = context,
                        message = context.getStringFromContext(R.string.cancel_fp_payment_succeeded),
                        Toast.LENGTH_SHORT
                    )
                    successAction()
                },
                failureAction = { failure ->
                    if (failure?.type == Failure.Type.UNAUTHORIZED_OPERATION) {
                        // Unauthorized operation: no error dialog and no toast
                    } else {
                        // This branch covers every failure except UNAUTHORIZED_OPERATION,
                        // including a null failure, since null?.type is not equal to that type. In
                        // every case failureAction is still called with the possibly null failure.
                        ErrorManager(
                            context = context,
                            failure = failure
                        )
                        buildToast(
                            context = context,
                            message = context.getStringFromContext(R.string.cancel_fp_payment_failed),
                            Toast.LENGTH_SHORT
                        )
                    }
                    failureAction(failure)
                },
            )
        }

    }

}
