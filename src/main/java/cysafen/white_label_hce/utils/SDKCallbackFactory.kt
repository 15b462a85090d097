/*
 * Builds SDK Callback objects from lambdas, exposing SDKManager's local binder and, on failure,
 * optionally routing the error to ErrorManager first.
 */
package cysafen.white_label_hce.utils

import com.cysafen.cbp.application.Callback
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.ActivityContextProvider

import android.os.IBinder

object SDKCallbackFactory {
    fun createSDKCallBack(
        successAction: () -> Unit,
        failureAction: (failure: Failure) -> Unit,
        stopHandlingErrorManager: Boolean = false,
        entryPointName: String = Thread.currentThread().stackTrace[4].methodName
    ) = object : Callback {
        override fun asBinder(): IBinder? = SDKManager.mLocalBinder
        override fun onSuccess() { successAction() }
        override fun onFailure(failure: Failure) {
            // Skipped when stopHandlingErrorManager is true or no Activity is current;
            // failureAction runs either way.
            if(!stopHandlingErrorManager) ActivityContextProvider.currentActivity?.let {
                ErrorManager(
                    it, failure
                )
            }
            failureAction(failure)
        }
    }
}
