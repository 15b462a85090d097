/*
 * Declares the contract for a manager that drives a payment SDK: card listing, token deletion,
 * active-card and scheme choice, contactless payment, CVM and PIN handling, wallet termination,
 * metadata, step-up and OTP, and service binding. It holds no fields and no method bodies, so
 * every behaviour comes from a subclass. Most operations return Unit and report through callbacks,
 * usually a success lambda and a failure lambda that take a nullable Failure and default to doing
 * nothing, plus a stopHandlingErrorManager flag that defaults to false. Six members return a value
 * directly: the three scheme getters and setter, bindSDKService, isLvpModeActivated and
 * isFingerprintCvmActivated.
 */
package com.cysafen.white_label_hce.common.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.domain.cvm.ActiveCvms
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey
import com.cysafen.cbp.utils.tracing.Reason
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.Scheme

abstract class AbstractSDKManager {
    /**
     * Returns a non-null Scheme at once, while setInternationalScheme returns a nullable one, so
     * callers of the setter must handle null.
     */
    abstract fun getInternationalScheme(cardInfo: CardInfo): Scheme

    abstract fun setInternationalScheme(cardInfo: CardInfo): Scheme?

    abstract fun getCardList(cardList: (listInfo: List<CardInfo>) -> Unit)

    @SuppressLint("CheckResult")
    abstract fun getVersion(version: (value: String?) -> Unit)

    /**
     * Looks up the scheme for one card, keyed by dcId; setPreferredScheme is the matching writer
     * and reports through callbacks instead.
     */
    abstract fun getPreferredScheme(dcId: String): Scheme

    abstract fun getMpaStatus(mpaStatusResponse: (mpaStatus: MpaStatus?) -> Unit)

    abstract fun getCurrentCardStatus(currentCardStatus: (status: CardStatus?) -> Unit)

    abstract fun getTransactionHistory(
        dcId: String,
        transactionHistoryResponse: (listTransactions: List<Transaction>) -> Unit
    )

    /**
     * Callers that omit successAction or failureAction get no-op lambdas, so the outcome is
     * silently dropped. The Failure passed to failureAction is nullable, so handlers cannot assume
     * a cause is present.
     */
    abstract fun deleteToken(
        dcId: String,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    /**
     * The dcId is nullable, so the callback must allow for no active card.
     */
    abstract fun getActiveCard(activeCard: (dcId: String?) -> Unit)

    /**
     * Unlike most operations here, failure is reported as a CustomError rather than a Failure.
     */
    abstract fun getTCs(successAction: (String?) -> Unit, failureAction: (CustomError) -> Unit)

    @SuppressLint("CheckResult")
    abstract fun generateKeyboardMapping(generateKeyBoardResponse: (result: ByteArray) -> Unit)

    abstract fun setPreferredScheme(
        dcId: String, scheme: Scheme,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun setActiveCard(
        dcId: String,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun cancelContactlessPayment(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun activateCvm(
        cvmType: CvmType,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun deactivateCvm(
        cvmType: CvmType,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    /**
     * The default activeCvmResponse builds a list and ignores it, so omitting the callback
     * discards the result. The userId default lets callers pass only the callback by name.
     */
    abstract fun getActivatedCvm(
        userId: String= "0000000000",
        activeCvmResponse: (cvms: List<CvmType>) -> Unit= { cvms: List<CvmType> -> mutableListOf<CvmType>() }
    )

    /**
     * The ActiveCvms result is nullable, and no default callback is given, so callers must supply
     * one.
     */
    abstract fun getActiveCvmWithReason(
        userId: String= "0000000000",
        activeCvmResponse: (cvms: ActiveCvms?) -> Unit
    )

    /**
     * The PIN travels as a ByteArray rather than a String, as it does in changeWalletPin,
     * startContactlessPayment and checkWalletPin.
     */
    abstract fun checkPinSanity(
        pinCode: ByteArray,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun changeWalletPin(
        oldPinCode: ByteArray, newPinCode: ByteArray,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun startContactlessPayment(
        pinCode: ByteArray,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun startContactlessPaymentFingerprint(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun checkWalletPin(
        pinCode: ByteArray, successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    /**
     * Reason has no default and follows defaulted parameters, so in Kotlin callers must pass it by
     * name unless they supply every earlier argument positionally.
     */
    abstract fun terminateWallet(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false,
        reason: Reason
    )

    /**
     * Besides success and failure, two required callbacks cover a missing screen lock and an
     * unsuccessful check, which is reported as a CustomError.
     */
    abstract fun checkEligibility(
        successAction: () -> Unit = { },
        noScreenLockAction: () -> Unit,
        unsuccessfulCheckEli: (CustomError) -> Unit,
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false,
    )

    abstract fun unbindSDKService()

    abstract fun refreshSDK()

    abstract fun resetSDK()

    abstract fun init(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun overrideDefaultPaymentApp(activity: Activity)

    abstract fun unsetOverrideDefaultPaymentApp(activity: Activity)

    /**
     * The Metadata handed back is nullable, and the key may be null too.
     */
    abstract fun getMetadata(
        dcId: String,
        metadataKey: MetadataKey?,
        metadataResponse: (metadataResponse: Metadata?) -> Unit
    )

    /**
     * Unlike the getter, this writer has no callback, so callers get no signal of success or
     * failure.
     */
    abstract fun setMetadata(dcId: String, metadataKey: MetadataKey?, value: Metadata?)

    abstract fun selectStepUpMethod(
        dcId: String,
        stepUpIdentifier: String,
        stepUpMethod: String,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun validateOtp(
        dcId: String,
        otpValue: String,
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun terminateAppAndRestart(
        context: Context,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false,
        reason: Reason
    )

    /**
     * Failure arrives as Any? rather than a Failure, so handlers must inspect its type themselves.
     */
    abstract fun getCardMetaData(
        dcId: String,
        successAction: (stepUpIdentifier: String?) -> Unit,
        failureAction: (stepUpIdentifier: Any?) -> Unit
    )

    /**
     * Neither callback has a default here, so both must be given; the result is a nullable String.
     */
    abstract fun getTransactionsByContractId(
        externalContractId: String, nbTransactions: Int,
        successAction: (str: String?) -> Unit, failureAction: (failure: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun createCard()

    /**
     * Reports through both a Boolean return value and callbacks; unbindSDKService is the
     * counterpart.
     */
    abstract fun bindSDKService(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}): Boolean

    abstract fun activateLvpMode(
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun deactivateLvpMode(
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun isLvpModeActivated(): Boolean

    /**
     * showErrorOnEmptyList defaults to true, unlike stopHandlingErrorManager, which defaults to
     * false.
     */
    abstract fun getCardListAsync(
        successAction: (list: MutableList<CardInfo>) -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false,
        showErrorOnEmptyList: Boolean = true
    )

    /**
     * Card fields arrive as CharArrays. failureAction receives both a nullable Failure and a
     * nullable Throwable, and defaults to ignoring both.
     */
    abstract fun useCardDataWrapper(
        pan: CharArray,
        cvv: CharArray,
        expMonth: CharArray,
        expYear: CharArray,
        successAction: () -> Unit = {},
        failureAction: (
        failure: Failure?, e: Throwable?) -> Unit = { _, _ -> },
        stopHandlingErrorManager: Boolean = false,
        errorManagerOnDismiss: () -> Unit = {}
    )

    /**
     * Fragment has no default and comes last after defaulted parameters, so callers must name it.
     */
    abstract fun startContactlessPaymentBiometric(
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false,
        fragment: Fragment
    )

    /**
     * Fragment sits between defaulted parameters without a default, so callers must name it or
     * supply every argument before it.
     */
    abstract fun activateCvmBio(
        cvmType: CvmType,
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        fragment: Fragment,
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun cancelCvmListening(
        cvmType: CvmType,
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun isFingerprintCvmActivated(): Boolean

    /**
     * The failure callback takes no argument, so no cause is passed to it.
     */
    abstract fun askBiometricAuthentication(
        successAction: () -> Unit = {},
        failureAction: () -> Unit = {},
        fragment: Fragment,
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun checkWalletBiometric(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        fragment: Fragment,
        stopHandlingErrorManager: Boolean = false
    )

    abstract fun checkWalletFingerprint(
        successAction: () -> Unit = { },
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )

    /**
     * Takes the same errorManagerOnDismiss callback type as useCardDataWrapper. postponed defaults
     * to false and className has a default, so both may be omitted.
     */
    abstract fun manageCardDataWrapperException(
        exception: Throwable, errorManagerOnDismiss: () -> Unit, postponed: Boolean = false, className : String = ""
    )

    /**
     * CVM values are keyed by String and may be null, and the entry is chosen by pinTypeId.
     */
    abstract fun assignCvm(
        pinTypeId: String,
        cvmValues: Map<String, Any?>,
        successAction: () -> Unit = {},
        failureAction: (failure: Failure?) -> Unit = { },
        stopHandlingErrorManager: Boolean = false
    )
}
