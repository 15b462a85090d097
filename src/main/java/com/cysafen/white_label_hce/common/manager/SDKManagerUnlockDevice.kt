/*
 * Wraps wallet, card-metadata, CVM and payment calls to the SDK entry point, which
 * getSDKEntryPoint hands over through a callback and which may be null. Most calls run inside
 * handleAsyncRemoteException, and when the entry point is null the SDK call is skipped and no
 * result callback fires, except in generateKeyboardMapping. Results reach the caller through the
 * success and failure lambdas, either via SDKCallbackFactory or via inline callback objects that
 * answer asBinder with the shared mLocalBinder. Biometric prompts take their title, message and
 * negative-button text from string resources read through context.
 */
package com.cysafen.white_label_hce.common.manager

import android.os.IBinder

import androidx.fragment.app.Fragment

import com.cysafen.cbp.application.Callback
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo
import com.cysafen.cbp.usecase.lifecycle.provide.cardmetadata.callback.CardMetaDataCallback
import com.cysafen.cbp.utils.tracing.Reason
import com.cysafen.dev.tools.usecase.payment.AskAuthenticationUtils
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.firebase.crashlytics.Reporting
import com.cysafen.white_label_hce.services.HCEQuickAccessWalletManager
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

import cysafen.white_label_hce.utils.SDKCallbackFactory

/**
 * @desc All call that need to unlock user device or interact directly with SDK
 */
abstract class SDKManagerUnlockDevice:SDKCommonManager() {

    override fun terminateWallet(successAction: () -> Unit, failureAction: (Failure?) -> Unit, stopHandlingErrorManager: Boolean, reason: Reason) {
        // The quick-access wallet is unbound before the SDK call is attempted, so this happens
        // even when the entry point turns out to be null.
        HCEQuickAccessWalletManager.unbind()
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
            sdkEntryPoint?.apply {
                terminateWalletWithReasons(object : Callback {
                    override fun asBinder(): IBinder = mLocalBinder
                    override fun onSuccess() {
                        // Local ShiftStrategy data is cleared on both outcomes, before the
                        // caller's lambda runs, so the caller always sees the cleared state.
                        ShiftStrategy.getInstance(context).clearData()
                        successAction()
                        // The Crashlytics SDK state is refreshed only on success, after
                        // successAction has returned.
                        Reporting.updateCrashlyticsSdk()
                    }
                    override fun onFailure(failure: Failure?) {
                        ShiftStrategy.getInstance(context).clearData()
                        failureAction(failure)
                    }
                }, reason)
            }}
        }
    }

    override fun getCardMetaData(dcId: String, successAction: (String?) -> Unit, failureAction: (Any?) -> Unit) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    getCardMetaData(dcId, object : CardMetaDataCallback {
                        override fun asBinder(): IBinder = mLocalBinder
                        // The raw metadata string is passed on unparsed, and failures reach
                        // failureAction as the SDK Failure, typed only as Any?.
                        override fun onCardMetaDataDone(cardMetaDataRaw: String) {
                            successAction(cardMetaDataRaw)
                        }
                        override fun onCardMetaDataError(failure: Failure) {
                            failureAction(failure)
                        }
                    })
                }
            }
        }
    }

    override fun askBiometricAuthentication(successAction: () -> Unit, failureAction: () -> Unit, fragment: Fragment, stopHandlingErrorManager: Boolean) {
        handleAsyncRemoteException {
            // Unlike the other calls, this prompt goes through AskAuthenticationUtils directly
            // rather than the SDK entry point, so it does not wait on getSDKEntryPoint.
            AskAuthenticationUtils.askBiometricPromptAuthentication(
                BiometricInfo(
                    getStringFromContext(context, R.string.biometric_os_title),
                    getStringFromContext(context, R.string.biometric_os_message),
                    getStringFromContext(context, R.string.biometric_os_negative_button_text),
                    fragment
                ),
                object : AskAuthenticationUtils.AuthenticationCallback {
                    // Showing the prompt triggers nothing; only the final outcome calls back.
                    override fun onAuthenticationAsked() { }
                    override fun onAuthenticationSucceeded() { successAction() }
                    override fun onAuthenticationFailed() {
                        // The error dialog needs both error handling left on and a current
                        // activity; failureAction runs in every failure case regardless.
                        if (!stopHandlingErrorManager)
                            ActivityContextProvider.getCurrentActivity()?.let {
                                ErrorManager(context = it, error = CustomError.BIOMETRIC_AUTHENTICATION_FAILURE)
                            }
                        failureAction()
                    }
                }
            )
        }
    }

    override fun generateKeyboardMapping(generateKeyBoardResponse: (ByteArray) -> Unit) {
        getSDKEntryPoint { sdkEntryPoint ->
            generateKeyBoardResponse(sdkEntryPoint?.generateKeyboardMapping() ?: byteArrayOf())
        }
    }

    override fun assignCvm(pinTypeId: String, cvmValues: Map<String, Any?>, successAction: () -> Unit, failureAction: (Failure?) -> Unit, stopHandlingErrorManager: Boolean) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    assignCvm(pinTypeId, cvmValues, SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager, "assignCvm"))
                }
                // This refresh runs as soon as assignCvm is requested, not when its callback
                // fires, and also when the entry point is null.
                Reporting.updateCrashlyticsSdk()
            }
        }
    }

    override fun startContactlessPayment(pinCode: ByteArray, successAction: () -> Unit, failureAction: (Failure?) -> Unit, stopHandlingErrorManager: Boolean) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    startContactlessPayment(pinCode, SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager, "startContactlessPayment"))
                }
            }
        }
    }

}
