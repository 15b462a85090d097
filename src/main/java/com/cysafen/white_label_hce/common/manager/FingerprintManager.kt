/*
 * Wraps the SDK's fingerprint CVM activation and deactivation with short toast feedback for the
 * user. useFingerprintAction goes through the private listenForCVMActivation, which calls
 * SDKManager.activateCvm with CvmType.FINGERPRINT, shows a success or failure toast and then calls
 * the caller's matching callback. On failure, useFingerprintAction also constructs an ErrorManager
 * from the failure before passing it on. listenForCVMDeactivation follows the same pattern with
 * deactivateCvm, but it builds no ErrorManager.
 */
package com.cysafen.white_label_hce.common.manager

import android.content.Context
import android.widget.Toast
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext

class FingerprintManager : AbstractFingerprintManager() {

    override fun useFingerprintAction(
        context: Context,
        successAction: () -> Unit,
        failureAction: (Failure) -> Unit
    ) {
        // The ErrorManager is constructed and not kept, so only its construction matters here, and
        // it comes before the caller's failureAction.
        listenForCVMActivation(
            context = context,
            successAction = { successAction() },
            failureAction = { failure ->
                ErrorManager(
                    context = context,
                    failure = failure
                )
                failureAction(failure)
            }
        )
    }

    private fun listenForCVMActivation(
        context: Context,
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {}
    ) {
        // When the SDK reports a null failure, the failure toast still shows, but failure?.let
        // skips failureAction. The caller, and the ErrorManager step in useFingerprintAction, then
        // get no callback.
        SDKManager.activateCvm(
            cvmType = CvmType.FINGERPRINT,
            successAction = {
                buildToast(
                    context = context,
                    message = context.getStringFromContext(R.string.fp_authentication_succeeded),
                    Toast.LENGTH_SHORT
                )
                successAction()
            },
            failureAction = { failure ->
                buildToast(
                    context = context,
                    message = context.getStringFromContext(R.string.fp_authentication_failed),
                    Toast.LENGTH_SHORT
                )
                failure?.let(failureAction)
            }
        )
    }

    /**
     * Public counterpart of activation with no-op default callbacks; a null failure again produces
     * only the toast.
     */
    fun listenForCVMDeactivation(
        context: Context,
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {}
    ) {
        SDKManager.deactivateCvm(
            cvmType = CvmType.FINGERPRINT,
            successAction = {
                buildToast(
                    context = context,
                    message = context.getStringFromContext(R.string.fp_deactivation_succeeded),
                    Toast.LENGTH_SHORT
                )
                successAction()
            },
            failureAction = { failure ->
                buildToast(
                    context = context,
                    message = context.getStringFromContext(R.string.fp_deactivation_failed),
                    Toast.LENGTH_SHORT
                )
                failure?.let(failureAction)
            }
        )
    }
}
