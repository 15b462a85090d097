/*
 * Starts the SDK's contactless payment authentication, either by fingerprint or by a biometric
 * prompt hosted in a fragment, and passes the result on. Both start methods show the same long
 * success toast before calling successAction. They pass failures straight through, with no toast
 * or error dialog. useFingerprintAction, the AbstractFingerprintManager entry point, always takes
 * the fingerprint route. The biometric route is reached only by calling
 * startContactlessPaymentBiometric directly with a Fragment.
 */
package com.cysafen.white_label_hce.common.manager

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext

class ContactlessPaymentFingerprintManager : AbstractFingerprintManager() {
    override fun useFingerprintAction(
        context: Context,
        successAction: () -> Unit,
        failureAction: (Failure) -> Unit
    ) {
        startContactlessPaymentFingerprint(
            context = context,
            successAction = {
                successAction()
            },
            failureAction = { failure ->
                failureAction(failure)
            })
    }

    /**
     * start contactless fingerprint
     *
     * @param context : context
     * @param successAction: return after a success
     * @param failureAction: return after a failure
     */
    fun startContactlessPaymentFingerprint(
        context: Context,
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {}
    ) {
        // A null failure is dropped here, so the caller's failureAction never sees it and the user
        // gets no feedback in that case.
        SDKManager.startContactlessPaymentFingerprint(
            successAction = {
                buildToast(
                    context,
                    context.getStringFromContext(R.string.succeed_start_contactless_payment_fingerprint),
                    duration = Toast.LENGTH_LONG
                )
                successAction()
            },
            failureAction = { failure ->
                failure?.let(failureAction)
            })
    }

    /**
     * start contactless biometric
     *
     * @param context : context
     * @param successAction: return after a success
     * @param failureAction: return after a failure
     * @param fragment: fragment hosting the biometric prompt
     */
    fun startContactlessPaymentBiometric(
        context: Context,
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {},
        fragment: Fragment
    ) {
        // Uses the same callbacks as the fingerprint start, including the success string resource;
        // only the SDK call and the fragment differ.
        SDKManager.startContactlessPaymentBiometric(
            successAction = {
                buildToast(
                    context,
                    context.getStringFromContext(R.string.succeed_start_contactless_payment_fingerprint),
                    duration = Toast.LENGTH_LONG
                )
                successAction()
            },
            failureAction = { failure ->
                failure?.let(failureAction)
            },
            fragment = fragment)
    }
}
