/*
 * Runs the SDK's wallet fingerprint check and reports the outcome to the user before handing it
 * back to the caller. useFingerprintAction wraps the private listener so that a failure also
 * builds an ErrorManager dialog. The listener shows a short toast on success or failure around
 * SDKManager.checkWalletFingerprint's callbacks. A null failure from the SDK still shows the
 * failure toast, but it reaches neither the dialog nor the caller's failureAction.
 */
package com.cysafen.white_label_hce.common.manager

import android.content.Context
import android.widget.Toast
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * String resource ids for the short toasts shown after the check fails or succeeds.
 */
private const val msgCheckFingerprintFailed = R.string.fp_check_fingerprint_failed
private const val msgCheckFingerprintSucceeded = R.string.fp_check_fingerprint_succeeded

class CheckWalletFingerprintManager : AbstractFingerprintManager() {
    override fun useFingerprintAction(
        context: Context,
        successAction: () -> Unit,
        failureAction: (Failure) -> Unit
    ) {
        // ErrorManager is created only for the dialog its constructor builds, and the instance
        // itself is discarded.
        listenForCheckFingerprint(
            context = context,
            successAction = { successAction() },
            failureAction = { failure ->
                ErrorManager(context, failure)
                failureAction(failure)
            })
    }

    private fun listenForCheckFingerprint(
        context: Context,
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {}
    ) {
        SDKManager.checkWalletFingerprint(
            successAction = {
                buildToast(
                    context,
                    context.getStringFromContext(msgCheckFingerprintSucceeded),
                    duration = Toast.LENGTH_SHORT
                )
                successAction()
            },
            failureAction = { failure ->
                buildToast(
                    context,
                    context.getStringFromContext(msgCheckFingerprintFailed),
                    duration = Toast.LENGTH_SHORT
                )
                failure?.let(failureAction)
            })
    }
}
