package com.cysafen.white_label_hce.common.manager

import android.content.Context

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType

abstract class AbstractFingerprintManager {

    /**
     * Runs a fingerprint authentication, then calls [successAction] when it succeeds
     * or [failureAction] with the [Failure] when it fails.
     */
    abstract fun useFingerprintAction(
        context: Context,
        successAction: () -> Unit = { },
        failureAction: (Failure) -> Unit = { }
    )

    fun cancelCVMListening(context: Context) {
        // This cancels listening for FINGERPRINT only, through the shared SDKManager; context is
        // not used.
        SDKManager.cancelCvmListening(CvmType.FINGERPRINT)
    }

}
