package com.cysafen.white_label_hce.common.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException

import androidx.fragment.app.Fragment

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.application.GetCardListCallback
import com.cysafen.cbp.application.IServiceEntryPoint
import com.cysafen.cbp.application.ServiceEntryPoint
import com.cysafen.cbp.usecase.enrollment.eligibility.check.callback.DeviceEligibilityCallback
import com.cysafen.cbp.usecase.enrollment.eligibility.check.model.EligibilityResponse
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
import com.cysafen.white_label_hce.firebase.crashlytics.Reporting
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.restartApp
import com.cysafen.white_label_hce.utils.storage.model.WalletData
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

import cysafen.white_label_hce.common.connection.SDKServiceConnection
import cysafen.white_label_hce.common.manager.CardEmulationInterface
import cysafen.white_label_hce.utils.SDKCallbackFactory

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Common implementation for SDK management.
 */
abstract class SDKCommonManager: AbstractSDKManager(), KoinComponent {

    /**
     * Koin resolves this lazily, on first use of the property.
     */
    private val cardEmulationInterface: CardEmulationInterface by inject()

    /**
     * This is assigned only when the service connects; reading it before then throws.
     */
    lateinit var mLocalBinder: ServiceEntryPoint.LocalBinder
    /**
     * This must be assigned before any bind, unbind or wallet-data access, since all of them read
     * it.
     */
    lateinit var context: Application
    /**
     * Null means no usable connection, and the next queued job rebinds.
     */
    private var entryPoint: IServiceEntryPoint? = null
    private val connection = SDKServiceConnection()
    /**
     * This holds the last id read from WalletData, and resetHceTechId clears it.
     */
    private var lastHceTechnicalId : String? = null
    /**
     * Lambdas run in FIFO order, each receiving the current entry point. The entry point can be
     * null, and every caller handles that with a safe call.
     */
    private val sdkOperationEnqueue = ConcurrentLinkedQueue<(IServiceEntryPoint?) -> Unit>()
    /**
     * This is set and cleared only by executeNextOperation and job.
     */
    private var isSdkOperationRunning = false


    /**
     * Updates the application context if it has changed.
     *
     * @param app The new [Application] instance.
     */
    fun updateContext(app: Application) {
        // context is lateinit, so it must already have been assigned before this comparison reads
        // it.
        if (context != app) {
            context = app
        }
    }

    /**
     * Retrieves the SDK's HCE technical identifier.
     * If not available, triggers an eligibility check to fetch it.
     *
     * @param context A [Context] instance.
     * @return The HCE technical ID or `null` if unavailable.
     */
    fun getHceTechnicalId(context: Context): String? {
        // Lookup order is the in-memory cache, then the stored WalletData, then an eligibility
        // check. When the check is started, this call still returns null. The id only becomes
        // available on a later call, after onSuccess has stored it.
        return lastHceTechnicalId
            ?: WalletDataRepositoryManager(
                context,
                CoroutineScope(SupervisorJob())
            )
                .getWalletData()
                ?.hceTechnicalId
                ?.also { lastHceTechnicalId = it }
            ?: let {
                // The result callbacks are no-ops. The only effect relied on is that onSuccess
                // writes the id into WalletData.
                this.checkEligibility({}, {}, {})
                null
            }
    }

    /**
     * Resets the cached HCE technical ID.
     */
    fun resetHceTechId() {
        // Afterwards getHceTechnicalId reads the stored WalletData again instead of this cache.
        lastHceTechnicalId = null
    }

    /**
     * Queues the given lambda function and executes it with the SDK entry point.
     * The app automatically binds the SDK if the entry point is missing.
     *
     * @param execute Lambda function with the retrieved entry point.
     */
    fun getSDKEntryPoint(execute: (IServiceEntryPoint?) -> Unit = {}) {
        // The lambda is enqueued before any attempt to run it, so calls keep their order even when
        // a bind is in progress.
        sdkOperationEnqueue.add(execute)
        executeNextOperation()
    }

    private fun executeNextOperation() {
        // Only one queued operation runs at a time. A lambda added while another is running waits,
        // and the running job calls this again once it finishes.
        if (!isSdkOperationRunning && !sdkOperationEnqueue.isEmpty()) {
            isSdkOperationRunning = true
            // poll is non-null here because the emptiness check above passed on this same path.
            val execute = sdkOperationEnqueue.poll()
            execute?.let {
                job(it)
            }
        }
    }

    /**
     * This is the single place a queued operation runs, and isSdkOperationRunning is already true
     * on entry. When no entry point is held, the lambda runs later from the connection callback,
     * not inside the caller's stack frame.
     */
    private fun job(execute: (IServiceEntryPoint?) -> Unit = {}) {
        if (entryPoint == null) {
            // Any earlier connection is released before binding again. unbindSDKService ignores
            // the error raised when nothing is bound, so this is harmless on the first call.
            unbindSDKService()
            bindSDKService({
                // The lambda gets the entry point just set by the connection callback. The queue
                // is then drained, one item per completion.
                execute(entryPoint)
                isSdkOperationRunning = false
                executeNextOperation()
            }, {
                // The flag is cleared before terminateAppAndRestart. With this class's
                // terminateWallet, that call reaches resetSDK, which queues through
                // getSDKEntryPoint. Because the flag is already clear, that reset starts a fresh
                // bind instead of waiting. Other queued operations are not drained here; they stay
                // queued until the next getSDKEntryPoint call.
                isSdkOperationRunning = false
                val reason = TerminateReason.BIND_TO_SDK_FAILED
                // The termination reason is recorded through ShiftStrategy before
                // terminateAppAndRestart runs. Note that terminateAppAndRestart starts by calling
                // clearData on the same instance.
                ShiftStrategy.getInstance(context).setLastUserShiftKey(
                    null, null, reason
                )
                terminateAppAndRestart(
                    context,
                    reason = reason.reason
                )
            })
        } else {
            // The entry point is already held, so the lambda runs synchronously. A RemoteException
            // it throws reaches the handleAsyncRemoteException that wraps the caller. In the
            // bound-later path above, the lambda runs from the connection callback, outside that
            // try.
            execute(entryPoint)
            isSdkOperationRunning = false
            executeNextOperation()
        }
    }

    /**
     * Binds to the SDK service.
     *
     * @param onSuccess Callback when binding is successful.
     * @param onFailure Callback when binding fails.
     * @return `true` if the service is bound, otherwise `false`.
     */
    override fun bindSDKService(onSuccess: () -> Unit, onFailure: () -> Unit): Boolean {
        // A RemoteException from the casts or the version read inside this try goes to onFailure,
        // and onSuccess is skipped. Other exception types are not caught here.
        connection.setOnSKDServiceConnected {
            try {
                // mLocalBinder is set before entryPoint, so asBinder in later callbacks can rely
                // on it.
                this.mLocalBinder = it as ServiceEntryPoint.LocalBinder
                entryPoint = mLocalBinder.service as IServiceEntryPoint
                (entryPoint as IServiceEntryPoint?)?.version
                // Crash reporting is updated only once the entry point is held, and before
                // onSuccess runs queued work.
                Reporting.updateCrashlyticsSdk()
                onSuccess()
            } catch (_: RemoteException) {
                onFailure()
            }
        }
        // Clearing entryPoint makes the next job rebind. onFailure is also invoked, which for a
        // job means recording BIND_TO_SDK_FAILED and restarting the app.
        connection.setOnSDKServiceDisconnectedUnit {
            entryPoint = null
            onFailure()
        }
        // The connection is asynchronous. The return value only says whether the system found the
        // service, and the callbacks above fire later on the main thread.
        return context.bindService(
            Intent(context, ServiceEntryPoint::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )
    }

    /**
     * Unbinds from the SDK service.
     */
    override fun unbindSDKService() {
        // unbindService throws when this connection is not bound. In that case entryPoint and the
        // crash-reporting state are left untouched, because both updates come after the call.
        try {
            context.unbindService(connection)
            entryPoint = null
            // The crash-reporting update runs only after a successful unbind.
            Reporting.updateCrashlyticsSdk(updateAfterUnbind = true)
        } catch (_: Exception) {
        }
    }

    /**
     * Handles an asynchronous remote exception.
     *
     * @param action Action to perform. This action most likely performs
     * calls on the SDK that might throw a [RemoteException].
     */
    protected fun handleAsyncRemoteException(action: () -> Unit) {
        // Only RemoteException is swallowed; any other exception reaches the caller. When the work
        // is deferred until a bind completes, exceptions raised later in the callback are outside
        // this try.
        try {
            action()
        } catch (_: RemoteException) {
        }
    }

    //region Miscellaneous calls
    /**
     * Retrieves the status of the Mobile Payment Application (MPA).
     *
     * @param mpaStatusResponse A callback to receive the MPA status response.
     */
    override fun getMpaStatus(mpaStatusResponse: (status: MpaStatus?) -> Unit) {
        // mpaStatus is read twice, once for the callback and once for storage. The two values come
        // from separate reads, and the callback runs before the status is persisted.
        getSDKEntryPoint {
            mpaStatusResponse(it?.mpaStatus)

            WalletDataRepositoryManager(
                context,
                CoroutineScope(SupervisorJob())
            ).updateWalletStatus(it?.mpaStatus)
        }
    }

    /**
     * Checks the eligibility of the device.
     * On successResponse, the HCE technical ID is saved in the [WalletData].
     *
     * @param successAction Callback executed on successful eligibility check.
     * @param noScreenLockAction Callback for devices without a screen lock; not invoked by this implementation.
     * @param unsuccessfulCheckEli Callback executed when eligibility check is unsuccessful.
     * @param failureAction Callback executed on failure with a [Failure] response if an error occurs.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun checkEligibility(
        successAction: () -> Unit,
        noScreenLockAction: () -> Unit,
        unsuccessfulCheckEli: (errorManager: CustomError) -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.checkDeviceEligibility(
                    object : DeviceEligibilityCallback {
                        override fun asBinder(): IBinder {
                            // The callback reports the service's local binder as its own binder.
                            // This relies on mLocalBinder having been assigned when the connection
                            // was made.
                            return mLocalBinder as IBinder
                        }

                        override fun onSuccess(
                            eligibilityResponse: EligibilityResponse?,
                            hceTechnicalId: String?,
                        ) {
                            // All three values are null when eligibilityResponse is null; they
                            // feed only the log string below.
                            val hceEligibility = eligibilityResponse?.isHceApproved
                            val alternativeCvm = eligibilityResponse?.isAlternativeCvmApproved
                            val securityHardwareBacked = eligibilityResponse?.isSecurityHardwareBacked


                            //region logs...
                            // Summary of the eligibility result; it is built but not emitted
                            @Suppress("UNUSED_VARIABLE", "ktlint:standard:max-line-length")
                            val logMessage = "[SDKManager] \n                                        Check eligibility performed with success\n                                            hceEligibility: $hceEligibility" +
                                "\n                                            alternativeCvm: $alternativeCvm" +
                                "\n                                            securityHardwareBacked: $securityHardwareBacked" +
                                "\n                                            hceTechnicalId: $hceTechnicalId" +
                                "\n                                    "
                            //endregion

                            resetHceTechId()

                            // The cache is cleared first, so the next getHceTechnicalId reads this
                            // stored value. A null id stores nothing and leaves any earlier stored
                            // id in place.
                            hceTechnicalId?.let { itId ->
                                WalletDataRepositoryManager(
                                    context,
                                    CoroutineScope(SupervisorJob())
                                ).addWalletData(
                                    WalletData(
                                        hceTechnicalId = itId
                                    )
                                )
                            }

                            // Only isSecurityHardwareBacked decides success. A null response or a
                            // false or null flag gives MC_DEFAULT, and hceEligibility and
                            // alternativeCvm are not consulted.
                            if (eligibilityResponse?.isSecurityHardwareBacked == true) {
                                successAction()
                            } else {
                                unsuccessfulCheckEli(CustomError.MC_DEFAULT)
                            }
                            Reporting.updateCrashlyticsSdk()
                        }

                        override fun onFailure(failure: Failure?) {
                            // The error dialog needs both an unsuppressed flag and a current
                            // activity. failureAction is always called afterwards, whether or not
                            // the dialog was shown.
                            if (stopHandlingErrorManager.not()) {
                                ActivityContextProvider.getCurrentActivity()?.let { itActivity ->
                                    ErrorManager(itActivity, failure)
                                }
                            }
                            // The caller's failureAction runs even when the error dialog is shown.
                            failureAction(failure)
                        }
                    }
                )
            }
        }
    }
    //endregion

    //region App orchestration
    /**
     * Initializes the SDK.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun init(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
        // A null entry point means the SDK init is skipped and neither callback runs.
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.init(
                    SDKCallbackFactory.createSDKCallBack(
                        successAction,
                        failureAction,
                        stopHandlingErrorManager,
                        "init"
                    )
                )
            }
        }
    }

    /**
     * Overrides the default payment app.
     *
     * @param activity The current activity context.
     */
    override fun overrideDefaultPaymentApp(activity: Activity) {
        // This delegates to the injected card emulation interface. The same applies to
        // unsetOverrideDefaultPaymentApp.
        cardEmulationInterface.overrideDefaultPaymentApp(activity)
    }

    /**
     * Unsets the override of the default payment app.
     *
     * @param activity The current activity context.
     */
    override fun unsetOverrideDefaultPaymentApp(activity: Activity) {
        cardEmulationInterface.unsetOverrideDefaultPaymentApp(activity)
    }

    /**
     * Returns a mapping to fill in the onscreen keyboard.
     *
     * @param generateKeyBoardResponse A callback to receive the keyboard mapping as a byte array.
     */
    override fun generateKeyboardMapping(
        generateKeyBoardResponse: (response: ByteArray) -> Unit
    ) {
        // The callback always receives an empty mapping.
        generateKeyBoardResponse(ByteArray(0))
    }

    /**
     * Sanity check on the PIN code; this implementation always reports success.
     *
     * @param pinCode The PIN from the ArrayList of Bytes from the keyboard.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun checkPinSanity(
        pinCode: ByteArray,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        // Success is reported without looking at pinCode.
        successAction()
    }

    /**
     * Returns a list of available CVMs (empty in this implementation).
     *
     * @param userId The user ID.
     * @param activeCvmResponse A callback to receive the list of active CVMs.
     */
    override fun getActivatedCvm(
        userId: String,
        activeCvmResponse: (response: List<CvmType>) -> Unit
    ) {
        // The callback always receives an empty list, whatever the userId.
        activeCvmResponse(ArrayList())
    }

    /**
     * Wallet termination is not supported here; the failure callback is always
     * invoked with a `null` [Failure].
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     * @param reason [Reason] of termination.
     */
    override fun terminateWallet(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
        reason: Reason
    ) {
        // This is always a failure with a null Failure, so callers reach their failure branch.
        failureAction(null)
    }

    /**
     * Terminates the wallet and restarts the application.
     *
     * @param context The application context.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     * @param reason [Reason] of termination.
     */
    override fun terminateAppAndRestart(
        context: Context,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
        reason: Reason
    ) {
        // Clear user monitoring data
        ShiftStrategy.getInstance(context).clearData()
        
        // User monitoring data is cleared before the wallet is terminated. terminateWallet in this
        // class always calls the failure branch with null.
        terminateWallet(
            { // success callback
                // In this branch the restart is requested before successAction runs and before
                // cached metadata is deleted.
                restartApp(context)
                successAction()
                MetadataCache(context, CoroutineScope(SupervisorJob())).deleteAll(context)
            },
            { // failure callback
                // resetSDK only queues its work, so the reset may run after restartApp has been
                // requested. Cached metadata is deleted last, after the caller's failureAction.
                resetSDK()
                restartApp(context)
                failureAction(it)
                MetadataCache(context, CoroutineScope(SupervisorJob())).deleteAll(context)
            },
            stopHandlingErrorManager,
            reason
        )
    }

    /**
     * Resets the SDK to its initial state.
     */
    override fun resetSDK() {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                // With no entry point, neither reset nor refresh happens, but crash reporting is
                // still updated.
                it?.reset()
                Reporting.updateCrashlyticsSdk()
            }
        }
    }

    /**
     * Refreshes the local SDK cache with the latest information.
     */
    override fun refreshSDK() {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.refresh()
            }
        }
    }

    //endregion

    //region Card life-cycle
    /**
     * Retrieves the list of cards stored in the SDK and updates their statuses
     * in the wallet data.
     *
     * @param cardList Callback to receive a list of [CardInfo].
     */
    override fun getCardList(
        cardList: (response: List<CardInfo>) -> Unit
    ) {
        getSDKEntryPoint {
            // cardList is read twice. Statuses are stored from the first read, while the callback
            // receives the second read, or an empty list when there is no entry point.
            it?.cardList?.forEach { itCard ->
                WalletDataRepositoryManager(
                    context,
                    CoroutineScope(SupervisorJob())
                ).updateCardStatus(itCard.dcId, itCard.cardStatus)
            }
            cardList(it?.cardList ?: ArrayList())
        }
    }
    //endregion

    //region Card lifecycle

    /**
     * Retrieves the version of the SDK.
     *
     * @param version Callback to receive the SDK version as a String.
     */
    override fun getVersion(
        version: (response: String?) -> Unit
    ) {
        getSDKEntryPoint {
            version(it?.version)
        }
    }

    /**
     * Retrieves the active dcId.
     *
     * @param activeCard Callback to receive the active card dcId.
     */
    override fun getActiveCard(
        activeCard: (response: String?) -> Unit
    ) {
        getSDKEntryPoint {
            activeCard(it?.activeCard)
        }
    }

    /**
     * Sets the active dcId.
     *
     * @param dcId ID of the [CardInfo].
     * @param successAction Callback to execute on success.
     * @param failureAction Callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun setActiveCard(
        dcId: String,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.setActiveCard(
                    dcId,
                    SDKCallbackFactory.createSDKCallBack(
                        successAction,
                        failureAction,
                        stopHandlingErrorManager,
                        "setActiveCard"
                    )
                )
                // This runs right after setActiveCard is issued, not from its callback, so it does
                // not wait for the outcome.
                Reporting.updateCrashlyticsSdk(changeActiveCard = true)
            }
        }
    }

    /**
     * Returns the current state of the [CardInfo].
     *
     * @param currentCardStatus Callback to receive the current [CardStatus].
     */
    override fun getCurrentCardStatus(
        currentCardStatus: (response: CardStatus?) -> Unit
    ) {
        getSDKEntryPoint {
            currentCardStatus(it?.currentCardStatus)
        }
    }

    /**
     * NONE is returned for every dcId.
     */
    override fun getPreferredScheme(dcId: String): Scheme {
        val currentPreferredScheme: Scheme = Scheme.NONE
        return currentPreferredScheme
    }

    override fun getInternationalScheme(cardInfo: CardInfo): Scheme {
        // Only the first supported scheme is considered, matched as an exact, case-sensitive
        // string. An empty list or any other value gives NONE.
        return when (cardInfo.supportedSchemes.firstOrNull()) {
            "VISA" -> Scheme.VISA
            "MASTERCARD" -> Scheme.MASTERCARD
            "VTS" -> Scheme.VTS
            "MDES" -> Scheme.MDES
            else -> Scheme.NONE
        }
    }

    /**
     * Sets the preferred international scheme.
     *
     * @param cardInfo Card for which the preferred international scheme is set.
     * @return The preferred international scheme [Scheme].
     */
    override fun setInternationalScheme(cardInfo: CardInfo): Scheme {
        getInternationalScheme(cardInfo).let {
            when (it) {
                // Only VISA and MASTERCARD are pushed as the preferred scheme, with no-op
                // callbacks and the error manager suppressed. VTS and MDES are returned without
                // being set.
                Scheme.VISA, Scheme.MASTERCARD -> setPreferredScheme(
                    cardInfo.dcId,
                    it,
                    {/* Success callback */},
                    {/* Failure callback */},
                    true
                )
                else -> {}
            }
            // The derived scheme is returned whether or not a preference was set, and NONE is
            // returned as-is.
            return it
        }
    }

    /**
     * Sets the scheme preference for the corresponding card.
     *
     * @param dcId ID of the [CardInfo].
     * @param scheme [Scheme] to set.
     * @param successAction Callback to execute on success.
     * @param failureAction Callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun setPreferredScheme(
        dcId: String,
        scheme: Scheme,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    /**
     * Retrieves the metadata of the card.
     *
     * @param dcId ID of the [CardInfo].
     * @param metadataKey Custom [MetadataKey] to identify a specific [Metadata].
     * @param metadataResponse Callback to receive the [Metadata] of the [CardInfo].
     */
    override fun getMetadata(
        dcId: String,
        metadataKey: MetadataKey?,
        metadataResponse: (response: Metadata?) -> Unit
    ) {
        // The callback always receives null, whatever the dcId or key.
        metadataResponse(null)
    }

    /**
     * Placeholder method to set metadata for a card.
     *
     * @param dcId ID of the [CardInfo].
     * @param metadataKey Custom [MetadataKey] to identify a specific [Metadata].
     * @param value The [Metadata] to set.
     */
    override fun setMetadata(
        dcId: String,
        metadataKey: MetadataKey?,
        value: Metadata?
    ) {}

    /**
     * ============================
     * TRANSACTION MANAGEMENT
     * ============================
     *
     * Get the transaction history for the associated dcId.
     *
     * @param dcId ID of the [CardInfo].
     * @param transactionHistoryResponse Callback to execute and get the list of [Transaction].
     */
    override fun getTransactionHistory(
        dcId: String,
        transactionHistoryResponse: (response: List<Transaction>) -> Unit
    ) {
        // The history is always empty, so getLatestTransaction always reports null.
        transactionHistoryResponse(listOf())
    }

    fun getLatestTransaction(dcId: String, latestTransactionResponse: (response: Transaction?) -> Unit) {
        getTransactionHistory(dcId) {
            // The last element of the history is taken, and an empty history yields null. With
            // this class's getTransactionHistory the result is always null.
            latestTransactionResponse(it.lastOrNull())
        }
    }

    //endregion

    //region Payment
    /**
     * Activates the payment mode for the default first payment in the list.
     *
     * @param successAction Callback to execute on success.
     * @param failureAction Callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun activateLvpMode(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.activateLvpMode(
                    SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager, "activateLvpMode")
                )
            }
        }
    }

    override fun cancelContactlessPayment(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Starts a contactless payment flow and starts the reader. After calling this method,
     * the process shall be terminated by [checkWalletPin] (in the case of [CvmType.MOBILE_PIN]),
     * [checkWalletBiometric] or [startContactlessPaymentFingerprint] (in the case of
     *  [CvmType.FINGERPRINT]). It once again depends on the activated Cvm during the [init] step.
     * To use the [CvmType.FINGERPRINT] mode, use the [startContactlessPaymentBiometric] method.
     *
     * @param pinCode The PIN as an [ByteArray] from the onscreen keyboard.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun startContactlessPayment(
        pinCode: ByteArray,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    /**
     * Starts a contactless payment flow if the [CvmType.FINGERPRINT] is activated.
     * After calling this method, the process shall be terminated by [checkWalletFingerprint].
     * This works only if you set the CVM configuration during the [init] step.
     * If you do not set the configuration during the [init] step,
     * you will have to use the [startContactlessPayment] method.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun startContactlessPaymentFingerprint(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Starts a contactless payment flow if the [CvmType.BIOMETRIC] is activated.
     * After calling this method, the process shall be terminated by [checkWalletBiometric].
     * This method requires a [Fragment] as an argument.
     * It once again depends on the activated Cvm during [init] step.
     * If you do not set the configuration during the [init] step,
     * you will have to use the [startContactlessPayment] method.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     * @param fragment Fragment used for the biometric prompt.
     */
    override fun startContactlessPaymentBiometric(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
        fragment: Fragment
    ) {
    }

    /**
     * Checks if the PIN code is valid (using the [CvmType.MOBILE_PIN]).
     * To check if the PIN is valid during the payment process, please refer to [startContactlessPayment].
     *
     * @param pinCode The PIN from the ArrayList of Bytes from the keyboard.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun checkWalletPin(
        pinCode: ByteArray,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    override fun checkWalletBiometric(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        fragment: Fragment,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Checks if the fingerprint is valid. If the fingerprint
     * matches a fingerprint that exists in the device and is valid.
     * To check if the fingerprint is valid during the payment process,
     * please refer to [startContactlessPaymentFingerprint].
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun checkWalletFingerprint(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    override fun changeWalletPin(
        oldPinCode: ByteArray,
        newPinCode: ByteArray,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Activates a [CvmType].
     *
     * @param cvmType [CvmType] to activate.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun activateCvm(
        cvmType: CvmType,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Activates an actionnable CVM (i.e. BIOMETRIC) different from [CvmType.MOBILE_PIN].
     *
     * @param cvmType [CvmType] to activate [CvmType.BIOMETRIC].
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param fragment Fragment used for the activation.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun activateCvmBio(
        cvmType: CvmType,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        fragment: Fragment,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    /**
     * Asks for biometric authentication.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param fragment A [Fragment] from which the biometric authentication is performed.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun askBiometricAuthentication(
        successAction: () -> Unit,
        failureAction: () -> Unit,
        fragment: Fragment,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Cancels an actionable CVM different from [CvmType.MOBILE_PIN].
     *
     * @param cvmType [CvmType] to cancel [CvmType.BIOMETRIC].
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun cancelCvmListening(
        cvmType: CvmType,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Deactivates a [CvmType].
     *
     * @param cvmType [CvmType] to deactivate.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun deactivateCvm(
        cvmType: CvmType,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Assigns a PIN code to a set of CVMs.
     *
     * @param pinTypeId [CvmType] to which the PIN code is assigned. It can be [CvmType.LVP_LOCAL_PIN],
     * [CvmType.MOBILE_PIN] or [CvmType.SRV_PIN].
     * @param cvmValues CVM parameters. For a typical [CvmType.MOBILE_PIN] configuration, the key
     * "pin" and its associated value must be present.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun assignCvm(
        pinTypeId: String,
        cvmValues: Map<String, Any?>,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Checks if a [CvmType.FINGERPRINT] is currently activated.
     *
     * @return `true` if it is, `false` otherwise.
     */
    override fun isFingerprintCvmActivated(): Boolean = false

    /**
     * Checks if LVP mode is currently activated.
     *
     * @return `true` if it is, `false` otherwise.
     */
    override fun isLvpModeActivated(): Boolean = false

    /**
     * Deactivates LVP mode.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun deactivateLvpMode(
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.deactivateLvpMode(
                    SDKCallbackFactory.createSDKCallBack(successAction, failureAction, stopHandlingErrorManager, "deactivateLvpMode")
                )
            }
        }
    }

    //endregion

    //region Card Data wrapper

    /**
     * Creates a card from a PAN, CVV and expiration date.
     *
     * @param pan PAN number as a [CharArray].
     * @param cvv CVV value as a [CharArray].
     * @param expMonth Expiration month as a [CharArray].
     * @param expYear Expiration year as a [CharArray].
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure. The first parameter is a [Failure],
     * the second one a [Throwable].
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun useCardDataWrapper(
        pan: CharArray,
        cvv: CharArray,
        expMonth: CharArray,
        expYear: CharArray,
        successAction: () -> Unit,
        failureAction: (response: Failure?, tuple: Throwable?) -> Unit,
        stopHandlingErrorManager: Boolean,
        errorManagerOnDismiss: () -> Unit,
    ) {
    }

    override fun manageCardDataWrapperException(
        exception: Throwable,
        errorManagerOnDismiss: () -> Unit,
        postponed: Boolean,
        className: String,
    ) {
    }

    override fun createCard() {}

    /**
     * An OTP must be checked when created, or requested.
     *
     * @param dcId ID of the [CardInfo].
     * @param otpValue The OTP value as a [String].
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun validateOtp(
        dcId: String,
        otpValue: String,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {}

    override fun deleteToken(
        dcId: String,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean
    ) {
    }

    /**
     * Gets transactions for the given external contract ID.
     *
     * @param externalContractId External contract ID of the card.
     * @param nbTransactions Number of transactions required.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun getTransactionsByContractId(
        externalContractId: String,
        nbTransactions: Int,
        successAction: (response: String?) -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    /**
     * Asynchronously retrieves the list of all cards stored in the SDK.
     *
     * @param successAction Callback to execute on success, providing a list of [CardInfo] items.
     * @param failureAction Callback to execute on failure, providing a [Failure] object with error details.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     * @param showErrorOnEmptyList Whether an error is shown when the list is empty.
     */
    override fun getCardListAsync(
        successAction: (response: MutableList<CardInfo>) -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
        showErrorOnEmptyList: Boolean,
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.getCardListAsync(object : GetCardListCallback {
                    override fun asBinder(): IBinder = mLocalBinder

                    override fun onSuccess(cards: List<CardInfo>?) {
                        val list = cards.orEmpty().toMutableList()
                        // An empty list is reported as a failed card list read when asked for.
                        if (list.isEmpty() && showErrorOnEmptyList && stopHandlingErrorManager.not()) {
                            ActivityContextProvider.getCurrentActivity()?.let { itActivity ->
                                ErrorManager(itActivity, CustomError.GET_CARD_LIST_FAILED)
                            }
                        }
                        successAction(list)
                    }

                    override fun onFailure(failure: Failure?) {
                        if (stopHandlingErrorManager.not()) {
                            ActivityContextProvider.getCurrentActivity()?.let { itActivity ->
                                ErrorManager(itActivity, failure)
                            }
                        }
                        failureAction(failure)
                    }
                })
            }
        }
    }

    /**
     * Get the card content.
     *
     * @param dcId ID of the [CardInfo].
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     */
    override fun getCardMetaData(
        dcId: String,
        successAction: (response: String?) -> Unit,
        failureAction: (response: Any?) -> Unit
    ) {
    }

    /**
     * Tool method to select the desired Step-Up.
     *
     * @param dcId ID of the [CardInfo].
     * @param stepUpIdentifier Step up id to identify the Step-Up.
     * @param stepUpMethod Step up method to select.
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     * @param stopHandlingErrorManager A boolean to stop the Error Manager if a false failure occurs.
     * This is used if you want to manage the displayed error yourself.
     */
    override fun selectStepUpMethod(
        dcId: String,
        stepUpIdentifier: String,
        stepUpMethod: String,
        successAction: () -> Unit,
        failureAction: (response: Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
    }

    /**
     * Get the remote TsP terms and conditions.
     *
     * @param successAction A callback to execute on success.
     * @param failureAction A callback to execute on failure.
     */
    override fun getTCs(
        successAction: (response: String?) -> Unit,
        failureAction: (response: CustomError) -> Unit
    ) {
    }
    //endregion

}
