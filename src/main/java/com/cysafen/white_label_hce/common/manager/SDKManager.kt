package com.cysafen.white_label_hce.common.manager

import androidx.fragment.app.Fragment

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.domain.cvm.ActiveCvms
import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.firebase.crashlytics.Reporting
import com.cysafen.white_label_hce.utils.getStringFromContext

import cysafen.white_label_hce.utils.SDKCallbackFactory

/**
 * Single shared instance. Every call goes through getSDKEntryPoint, and each method decides what
 * its caller gets when the entry point is null.
 */
object SDKManager:SDKManagerWithOTP() {

    /**
     * @desc Get activated cvm for specific user
     * @param userId identifier of user
     * @param activeCvmResponse callback used to get response
     */
    override fun getActivatedCvm(userId: String, activeCvmResponse: (List<CvmType>) -> Unit) {
        // A null entry point or a null CVM list becomes an empty list, so the callback is always
        // invoked and never gets null.
        getSDKEntryPoint { sdkEntryPoint ->
            activeCvmResponse(sdkEntryPoint?.getActiveCvm(userId)?: arrayListOf())
        }
    }

    /**
     * @desc Get activated cvm for specific user with reasons of unlocks
     * @param userId identifier of user
     * @param activeCvmResponse callback used to get response
     */
    override fun getActiveCvmWithReason(userId: String, activeCvmResponse: (ActiveCvms?) -> Unit) {
        // Unlike getActivatedCvm, null is passed straight through when the entry point is
        // unavailable, so callers must handle null.
        getSDKEntryPoint { sdkEntryPoint ->
            activeCvmResponse(sdkEntryPoint?.getActiveCvmWithReason(userId))
        }
    }

    /**
     * @desc Ask cvm biometric to user
     * @param cvmType type of cvm to activate
     * @param successAction callback used to get response
     * @param failureAction callback used to get response
     * @param fragment current fragment on which we create BiometricPrompt
     * @param stopHandlingErrorManager True or false
     */
    override fun activateCvmBio(cvmType: CvmType, successAction: () -> Unit, failureAction: (Failure?) -> Unit, fragment: Fragment, stopHandlingErrorManager: Boolean) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    // Qualified explicitly so the call plainly targets the entry point, not this
                    // object's override of the same name.
                    sdkEntryPoint.activateCvmBio(
                        cvmType,
                        SDKCallbackFactory.createSDKCallBack({
                            // The Crashlytics SDK state is refreshed on both outcomes before the
                            // caller's callback runs.
                            Reporting.updateCrashlyticsSdk()
                            successAction()
                        }, {
                            Reporting.updateCrashlyticsSdk()
                            failureAction(it)
                        }, stopHandlingErrorManager),
                        BiometricInfo(
                            getStringFromContext(context, R.string.biometric_os_title),
                            getStringFromContext(
                                context,
                                R.string.biometric_os_message
                            ),
                            getStringFromContext(
                                context,
                                R.string.biometric_os_negative_button_text
                            ),
                            fragment
                        )
                    )
                }
            }
        }
    }

    /**
     * @desc Start contact less payment biometric
     * @param successAction callback used to get response
     * @param failureAction callback used to get response
     * @param stopHandlingErrorManager True or false
     * @param fragment fragment whose activity hosts the BiometricPrompt
     */
    override fun startContactlessPaymentBiometric(successAction: () -> Unit, failureAction: (Failure?) -> Unit, stopHandlingErrorManager: Boolean, fragment: Fragment) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    // Inside apply the entry point is the innermost receiver, so this resolves to
                    // its method. The prompt gets fragment.activity, which is null when the
                    // fragment is not attached.
                    startContactlessPaymentBiometric(
                        SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager),
                        BiometricInfo(
                            getStringFromContext(context, R.string.biometric_os_title),
                            getStringFromContext(context, R.string.biometric_os_message),
                            getStringFromContext(
                                context,
                                R.string.biometric_os_negative_button_text
                            ),
                            fragment.activity
                        )
                    )
                }
            }
        }
    }

    /**
     * @desc Get metadata
     * @param dcId identifier of digitalized card
     * @param metadataKey Metadata Key
     * @param metadataResponse callback use to get response of metadata
     */
    override fun getMetadata(dcId: String, metadataKey: MetadataKey?, metadataResponse: (Metadata?) -> Unit) {
        // The callback gets null both when the entry point is unavailable and when the SDK returns
        // no metadata for this key.
        getSDKEntryPoint { sdkEntryPoint ->
            metadataResponse(sdkEntryPoint?.getMetadata(dcId, metadataKey))
        }
    }

    /**
     * @desc Set metadata
     * @param dcId identifier of digitalized card
     * @param metadataKey Metadata Key
     * @param value Metadata
     */
    override fun setMetadata(dcId: String, metadataKey: MetadataKey?, value: Metadata?) {
        // Fire-and-forget: with no entry point nothing is written and the caller is not told.
        getSDKEntryPoint { sdkEntryPoint ->
            sdkEntryPoint?.setMetadata(dcId, metadataKey, value)
        }
    }

    /**
     * @desc Get transaction history, keeping only approved and declined transactions
     * @param dcId identifier of digitalized card
     * @param transactionHistoryResponse callback used to get response
     */
    override fun getTransactionHistory(dcId: String, transactionHistoryResponse: (List<Transaction>) -> Unit) {
        // Only APPROVED and DECLINED survive. For example, [APPROVED, other status, DECLINED]
        // yields 2 entries. A null entry point or history gives an empty list, so the callback
        // runs exactly once.
        getSDKEntryPoint { sdkEntryPoint ->
            sdkEntryPoint?.getTransactionHistory(dcId)?.filter { it.transactionStatus in arrayOf(ValidatedTechnicalTransactionStatus.APPROVED, ValidatedTechnicalTransactionStatus.DECLINED) }?.let {
                // let returns Unit, which is never null, so the run branch is reached only when
                // the history itself is null.
                transactionHistoryResponse(it)
            }?: run {
                transactionHistoryResponse(listOf())
            }
        }
    }

    /**
     * @desc Cancel contactless payment
     * @param successAction callback for onSuccess
     * @param failureAction callback for failures
     */
    override fun cancelContactlessPayment(successAction: () -> Unit, failureAction: (Failure?) -> Unit, stopHandlingErrorManager: Boolean) {
        handleAsyncRemoteException {
            getSDKEntryPoint { sdkEntryPoint ->
                sdkEntryPoint?.apply {
                    cancelContactlessPayment(
                        SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager, "cancelContactlessPayment")
                    )
                }
            }
        }
    }
}
