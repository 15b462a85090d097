/*
 * Drives navigation through card enrolment by turning fragment requests, intents and SDK broadcast
 * events into NavController moves between the welcome, card entry, scan, CVV, OTP, PIN,
 * fingerprint and waiting screens. Fragments call runNavigationActionFromFragment or its bundle
 * variant. Intent-driven steps go through runNavigationActionWhenIntentReceived, which splits by
 * wallet status into enterGoToChooseOtp or elseCase. Broadcasts arrive in
 * onBroadcastIntentReceived, which stores MPA status changes in the repository and in the shared
 * activityViewModel, and passes CVM, step-up and card events to
 * activityViewModel.activityEventListener. Many branches check navController.currentDestination,
 * so an event only has an effect from the screens listed for it.
 */
package com.cysafen.white_label_hce.usecase.enrolment

import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.OTPMethods
import com.cysafen.white_label_hce.common.enumeration.ProgressScreenStep
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragment
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragmentDirections
import com.cysafen.white_label_hce.common.listeners.IWaitingScreenActionListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment.EnterCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment.EnterCardFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.entercvv.fragment.EnterCvvFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.ChooseOTPFragment
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.ChooseOTPFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.EnterOTPFragment
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.EnterOTPFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.StepUpRequest
import com.cysafen.white_label_hce.usecase.enrolment.progressscreen.viewmodel.ProgressScreenViewModel
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment.ScanCardNFCFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment.ScanCardNFCFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment.WelcomeFragment
import com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment.WelcomeFragmentDirections
import com.cysafen.white_label_hce.utils.ActivityLifecycleFunctions
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStepUpRequest
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.navigateToPhoneHome
import com.cysafen.white_label_hce.utils.restartApp
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import cysafen.white_label_hce.common.manager.CvmManagerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The Koin interface lets the CVM manager below be resolved with inject(). Implementing
 * IWaitingScreenActionListener gives the waiting screen the onActionBtnClicked and
 * onSleepTimeEnded callbacks.
 */
class EnrolmentActivity : AbstractEnrolmentActivity(), KoinComponent, IWaitingScreenActionListener {

    /**
     * Resolved by Koin on first use. onActionBtnClicked asks it to check biometric authorisation,
     * and the CVM_SETTING_REQUIRED broadcast branch asks it to validate the offered CVM list.
     */
    private val cvmManagerInterface : CvmManagerInterface by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this activity to the view model as the waiting screen listener, the role whose
        // callbacks onActionBtnClicked and onSleepTimeEnded implement.
        activityViewModel.setWaitingScreenListener(this)
        // The callback's enabled flag is computed once, here: it is on only if the nav controller
        // has no current destination at this moment, and nothing in this class changes it later.
        // While it is enabled, Back sends the user to the phone's home screen instead of popping
        // the enrolment back stack.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(navController.currentDestination?.id == null) {
            override fun handleOnBackPressed() {
                navigateToPhoneHome(this@EnrolmentActivity)
            }
        })
    }

    /**
     * Handles actions that need no source fragment. The whole when is passed as a block to
     * awaitActivityIsAtLeastResumed rather than run directly. Unlisted actions raise
     * NAVIGATION_ACTION_NOT_HANDLED through ErrorManager.
     */
    fun runGlobalNavigationAction(navigationAction: NavigationAction) {
        ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {
            when(navigationAction) {
                NavigationAction.GO_BACK -> {
                    navController.popBackStack()
                }
                NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN -> {
                    // Navigation happens only inside the getActiveCard callback, because the card
                    // it returns is the argument of the global waiting screen action.
                    SDKManager.getActiveCard { card ->
                        navController.navigate(
                            EnrolmentNavGraphDirections.actionGlobalWaitingScreen(card)
                        )
                    }
                }
                else -> {
                    ErrorManager(
                        this,
                        CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                        navController = navController
                    )
                }
            }
        }
    }

    override fun runNavigationActionFromFragment(
        fragment: Fragment,
        navigationAction: NavigationAction
    ) {
        // Each case passes runGlobalEnrolmentNavigationActionFromFragment the fragment class the
        // request is expected from, together with the generated direction. Actions not listed here
        // fall through to the base class.
        when(navigationAction) {
            NavigationAction.WELCOME_SCREEN_GO_TO_ENROLMENT_STEPS -> {
                try {
                    // The route depends on the device. With no NFC adapter, or with NFC switched
                    // off, the user goes to manual card entry. With an enabled adapter, the user
                    // goes to the NFC scan screen. For example, a phone without NFC hardware
                    // returns a null defaultAdapter and lands on the enter card graph.
                    val nfcAdapter =
                        (applicationContext.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
                    when {
                        nfcAdapter == null || !nfcAdapter.isEnabled -> {
                            runGlobalEnrolmentNavigationActionFromFragment(
                                fragment,
                                WelcomeFragment::class.java,
                                WelcomeFragmentDirections.actionWelcomeFragmentToEnterCardNestedGraph()
                            )
                        }
                        else -> {
                            runGlobalEnrolmentNavigationActionFromFragment(
                                fragment,
                                WelcomeFragment::class.java,
                                WelcomeFragmentDirections.actionWelcomeFragmentToScanCardNfcFragment()
                            )
                        }
                    }
                } catch (e: NullPointerException) {
                    // no navigation when the NFC service cannot be reached
                }
            }
            NavigationAction.WAITING_SCREEN_GO_TO_LIFECYCLE -> {
                // Leaving the waiting screen for the lifecycle activity requires the status
                // reported by SDKManager to be exactly REGISTERED. REGISTERED_WO_CVM, or any other
                // value, raises MPA_STATUS_NOT_REGISTERED.
                SDKManager.getMpaStatus {
                    if(it == MpaStatus.REGISTERED) {
                        runGlobalEnrolmentNavigationActionFromFragment(
                            fragment,
                            WaitingScreenFragment::class.java,
                            WaitingScreenFragmentDirections.actionWaitingScreenFragmentToLifecycleActivityEnrolment()
                        )
                    } else {
                        ErrorManager(this, CustomError.MPA_STATUS_NOT_REGISTERED, navController = navController)
                    }
                }
            }
            // This case and the ones below are fixed one-to-one routes between screens. The routes
            // into the enter card nested graph fill its arguments with empty strings.
            NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CARD -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                ScanCardNFCFragment::class.java,
                ScanCardNFCFragmentDirections.actionScanCardNfcFragmentToEnterCardNestedGraph("", "")
            )
            NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                EnterCardFragment::class.java,
                EnterCardFragmentDirections.actionEnterCardFragmentToScanCardFragment()
            )
            NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD_NFC -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                EnterCardFragment::class.java,
                EnterCardFragmentDirections.actionEnterCardFragmentToScanCardNfcFragment()
            )
            NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                ScanCardFragment::class.java,
                ScanCardFragmentDirections.actionScanCardFragmentToEnterCardNestedGraph("", "", "")
            )
            NavigationAction.CHOOSE_OTP_GO_TO_SCAN_CARD_NFC -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                ChooseOTPFragment::class.java,
                ChooseOTPFragmentDirections.actionChooseOtpFragmentToScanCardNfcFragment()
            )
            NavigationAction.ENTER_OTP_GO_TO_SCAN_CARD_NFC -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                EnterOTPFragment::class.java,
                EnterOTPFragmentDirections.actionEnterOTPFragmentToScanCardNfcFragment()
            )
            NavigationAction.WAITING_SCREEN_GO_TO_SCAN_CARD_NFC -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                WaitingScreenFragment::class.java,
                WaitingScreenFragmentDirections.actionWaitingScreenFragmentToScanCardNfcFragment()
            )
            else -> super.runNavigationActionFromFragment(fragment, navigationAction)
        }
    }

    //in this function we could use a dynamic way to pass parameters using a global object
    override fun runNavigationActionFromFragmentWithBundle(
        fragment: Fragment,
        navigationAction: NavigationAction,
        bundle: Bundle
    ) {
        // Only the NFC scan to CVV step reads the bundle. The values under cardPan and cardExpDate
        // become the CVV graph's cardPAN and cardExpDate arguments. A missing key falls back to
        // the empty-string default of getString.
        when (navigationAction) {
            NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CVV -> runGlobalEnrolmentNavigationActionFromFragment(
                fragment,
                ScanCardNFCFragment::class.java,
                ScanCardNFCFragmentDirections.actionScanCardNfcFragmentToEnterCvvNestedGraph(
                    cardPAN = bundle.getString("cardPan", "")!!,
                    cardExpDate = bundle.getString("cardExpDate", "")!!
                )
            )
            else -> super.runNavigationActionFromFragmentWithBundle(fragment, navigationAction, bundle)
        }
    }

    override fun runNavigationActionWhenIntentReceived(
        navigationAction: NavigationAction,
        intent: Intent
    ) {
        // The base class handles every intent action first, and this override then adds its own
        // routing. The two CHOOSE_OTP actions go to enterGoToChooseOtp and every other action goes
        // to elseCase. Each of those first asks SDKManager for the wallet status.
        super.runNavigationActionWhenIntentReceived(navigationAction, intent)
        when (navigationAction) {
            NavigationAction.ENTER_CVV_GO_TO_CHOOSE_OTP, NavigationAction.ENTER_CARD_GO_TO_CHOOSE_OTP -> {
                enterGoToChooseOtp()
            }

            else -> {
                elseCase(navigationAction, intent)
            }
        }
    }

    /**
     * Continues to OTP selection only when the wallet status is REGISTERED_WO_CVM. It reads DC_ID,
     * SCHEME and STEP_UP_METHOD from the activity's intent property, and getStepUpRequest turns
     * the scheme and method string into the step-up list.
     */
    private fun enterGoToChooseOtp() {
        SDKManager.getMpaStatus {
            if(it == MpaStatus.REGISTERED_WO_CVM) {
                val receivedDcId = intent.getStringExtra("DC_ID")
                val receivedScheme = intent.getStringExtra("SCHEME")
                val receivedStepUpMethod = intent.getStringExtra("STEP_UP_METHOD")
                // A missing DC_ID, or a null or empty STEP_UP_METHOD, ends the call here with
                // neither navigation nor an error.
                if (receivedDcId != null && receivedStepUpMethod != null && receivedStepUpMethod != "") {
                    val stepUpRequest = getStepUpRequest(receivedScheme, receivedStepUpMethod, applicationContext)
                    // The source screen decides which generated direction is used; both carry the
                    // same OTPList. From any destination other than enter card or enter CVV,
                    // nothing happens.
                    when (navController.currentDestination?.id) {
                        R.id.enter_card_fragment -> {
                            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                                R.id.enter_card_fragment,
                                EnterCardFragmentDirections.actionEnterCardFragmentToOtpNestedGraph(
                                    OTPList(dcId = receivedDcId, list = stepUpRequest.stepUpRequest)
                                )
                            )
                        }
                        R.id.enter_cvv_fragment -> {
                            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                                R.id.enter_cvv_fragment,
                                EnterCvvFragmentDirections.actionEnterCvvFragmentToOtpNestedGraph(
                                    OTPList(dcId = receivedDcId, list = stepUpRequest.stepUpRequest)
                                )
                            )
                        }
                    }
                }
            } else {
                // Any status other than REGISTERED_WO_CVM, null included, is reported as invalid
                // broadcast data.
                ErrorManager(this, CustomError.BROADCAST_DATA_INVALID, navController = navController)
            }
        }
    }

    /**
     * Routes intent actions that require a fully registered wallet. The status is compared by its
     * enum name, so only the REGISTERED constant passes, and REGISTERED_WO_CVM or null raises
     * MPA_STATUS_NOT_REGISTERED.
     */
    private fun elseCase(navigationAction: NavigationAction, intent: Intent) {
        SDKManager.getMpaStatus {
            if (it?.name == "REGISTERED") {
                when (navigationAction) {
                    NavigationAction.ENTER_CARD_GO_TO_CHOOSE_OTP -> {
                        // Same checks as in enterGoToChooseOtp, but on the intent passed in, and
                        // always from the enter card screen. Missing data raises
                        // NAVIGATION_ACTION_NOT_HANDLED rather than BROADCAST_DATA_INVALID.
                        val receivedDcId = intent.getStringExtra("DC_ID")
                        val receivedStepUpMethod = intent.getStringExtra("STEP_UP_METHOD")
                        val receivedScheme = intent.getStringExtra("SCHEME")
                        if (receivedDcId != null && receivedStepUpMethod != null && receivedStepUpMethod != "") {
                            val stepUpRequest = getStepUpRequest(receivedScheme, receivedStepUpMethod, applicationContext)
                            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                                R.id.enter_card_fragment,
                                EnterCardFragmentDirections.actionEnterCardFragmentToOtpNestedGraph(
                                    OTPList(dcId = receivedDcId, list = stepUpRequest.stepUpRequest)
                                )
                            )
                        } else {
                            ErrorManager(this, CustomError.NAVIGATION_ACTION_NOT_HANDLED, navController = navController)
                        }
                    }
                    NavigationAction.CHOOSE_OTP_GO_TO_ENTER_OTP -> {
                        // All four extras are required. The direction receives them in this key
                        // order: DC_ID, otpIdentifier, STEP_UP_METHOD, otpValue. Keep that key
                        // order when editing, because the local variable names do not follow it.
                        val receivedDcId = intent.getStringExtra("DC_ID")
                        val receivedOtp = intent.getStringExtra("STEP_UP_METHOD")
                        val receivedStepUpMethod = intent.getStringExtra("otpIdentifier")
                        val receivedMaxOtpCount = intent.getStringExtra("otpValue")
                        if (receivedDcId != null && receivedStepUpMethod != null && receivedOtp != null && receivedMaxOtpCount != null) {
                            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                                R.id.choose_otp_fragment,
                                ChooseOTPFragmentDirections.actionChooseOtpFragmentToEnterOtpFragment(
                                    receivedDcId,
                                    receivedStepUpMethod,
                                    receivedOtp,
                                    receivedMaxOtpCount
                                )
                            )
                        } else {
                            ErrorManager(this, CustomError.BROADCAST_DATA_INVALID, navController = navController)
                        }
                    }
                    else -> {
                        // The unlisted action's name is wrapped in an Exception so that the error
                        // report shows which action arrived.
                        ErrorManager(
                            this,
                            CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                            exception = Exception(navigationAction.name),
                            navController = navController
                        )
                    }
                }
            } else {
                ErrorManager(this, CustomError.MPA_STATUS_NOT_REGISTERED, navController = navController)
            }
        }
    }

    /**
     * Shared entry point for waiting screen transitions. It is also reached from onSleepTimeEnded
     * and from the PIN callback of onActionBtnClicked. After the base class runs, the event TYPE
     * decides the next step.
     */
    override fun runWaitingScreenNavigationActionWhenIntentReceived(intent: Intent) {
        super.runWaitingScreenNavigationActionWhenIntentReceived(intent)
        // From API 33 (TIRAMISU) on, the extra is read with the class-typed getParcelableExtra,
        // and with the older untyped overload before that. The same split is repeated for every
        // parcelable extra in this class.
        val eventType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TYPE", Event::class.java)
        } else {
            intent.getParcelableExtra("TYPE")
        }
        when (eventType) {
            Event.CVM_SETTING_REQUIRED -> {
                val cvmToProvide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("CVM_TO_PROVIDE", CvmType::class.java)
                } else {
                    intent.getParcelableArrayListExtra("CVM_TO_PROVIDE")
                }
                val dcId = intent.getStringExtra("DC_ID")
                // Needs a DC_ID and a CVM list that contains MOBILE_PIN. For example, a list
                // [MOBILE_PIN] with a DC_ID opens PIN enrolment. A list offering only other CVMs,
                // or a missing list, raises BROADCAST_DATA_INVALID.
                if (dcId != null && cvmToProvide?.contains(CvmType.MOBILE_PIN) == true) {
                    runGlobalEnrolmentNavigationActionWhenIntentReceived(
                        R.id.waiting_screen_fragment,
                        WaitingScreenFragmentDirections.actionWaitingScreenFragmentToEnterPinEnrolmentFragment(
                            dcId = dcId
                        )
                    )
                } else {
                    ErrorManager(this, CustomError.BROADCAST_DATA_INVALID, navController = navController)
                }
            }
            Event.NOTIFY_STEP_UP_AVAILABLE -> {
                val mpaStatus = activityViewModel.mpaStatus
                // Instead of reading the status once, this attaches a LiveData observer owned by
                // the activity. The branch runs when the observed value is REGISTERED. That
                // includes an already-set current value, and it runs again for later REGISTERED
                // values while the activity is active. Other statuses do nothing.
                mpaStatus.observe(this) {mpaStatusIt ->
                    if(mpaStatusIt == MpaStatus.REGISTERED) {
                        val dcId = intent.getStringExtra("DC_ID")
                        val scheme = intent.getStringExtra("SCHEME")
                        val stepUpMethod = intent.getStringExtra("STEP_UP_METHOD")
                        val failure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("FAILURE", Failure::class.java)
                        } else {
                            intent.getParcelableExtra("FAILURE")
                        }
                        when {
                            // Precedence: a DC_ID with a non-empty STEP_UP_METHOD wins even when
                            // FAILURE is present. Otherwise a FAILURE is shown, and failing both,
                            // STEP_UP_METHOD_EXCEPTION is shown. Both error dialogs restart the
                            // app as their primary action.
                            dcId != null && stepUpMethod != null && stepUpMethod != "" -> {
                                val stepUpRequest = getStepUpRequest(scheme, stepUpMethod, applicationContext)
                                handleStepUpRequest(dcId, stepUpRequest)
                            }
                            failure != null -> {
                                ErrorManager(
                                    this,
                                    failure,
                                    navController = navController,
                                    primaryAction = { restartApp(this) }
                                )
                            }
                            else -> {
                                ErrorManager(
                                    this,
                                    CustomError.STEP_UP_METHOD_EXCEPTION,
                                    navController = navController,
                                    primaryAction = { restartApp(this) }
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                ErrorManager(
                    this,
                    CustomError.BROADCAST_TYPE_NOT_RECOGNIZED,
                    navController = navController
                )
            }
        }
    }

    /**
     * Chooses the OTP screen for a step-up list received on the waiting screen. The 3DS route
     * needs, among its conditions, an element whose method is in OTPMethods.APP_TO_APP.values().
     * firstOrNull yields null for a null list, an empty list or no match, and that selects the
     * plain OTP graph. Both routes carry the same OTPList.
     */
    private fun handleStepUpRequest(dcId: String, stepUpRequest: StepUpRequest) {
        // an app-to-app OTP method goes through the 3DS screen
        val isUsing3DSecure = stepUpRequest.stepUpRequest?.firstOrNull { element ->
            OTPMethods.APP_TO_APP.values().contains(element.method)
        } != null && "https://integration.wallet.example/saas/bank/vts".isNotEmpty()
        if(isUsing3DSecure) {
            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                R.id.waiting_screen_fragment,
                WaitingScreenFragmentDirections.actionWaitingScreenFragmentToOtp3dsFragment(
                    OTPList(dcId = dcId, list = stepUpRequest.stepUpRequest)
                )
            )
        } else {
            runGlobalEnrolmentNavigationActionWhenIntentReceived(
                R.id.waiting_screen_fragment,
                WaitingScreenFragmentDirections.actionWaitingScreenFragmentToOtpNestedGraph(
                    OTPList(
                        dcId = dcId,
                        list = stepUpRequest.stepUpRequest
                    )
                )
            )
        }
    }

    /**
     * Reads the offered CVMs, using an empty list if the extra is missing. It passes them, the
     * intent and the view model's forcePIN flag to isBiometricAuthorized together with two
     * callbacks. The biometric callback binds a fingerprint prompt to DC_ID through
     * SDKManager.assignCvm. The PIN callback reruns the waiting screen routing with the intent it
     * receives.
     */
    override fun onActionBtnClicked(intent: Intent, fragment: WaitingScreenFragment) {
        val mpaAvailableCvm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("CVM_TO_PROVIDE", CvmType::class.java)
        } else {
            intent.getParcelableArrayListExtra("CVM_TO_PROVIDE")
        } ?: mutableListOf()
        cvmManagerInterface.isBiometricAuthorized(
            cvmList = mpaAvailableCvm,
            intent = intent,
            forcePin = activityViewModel.forcePIN,
            bioAction = { _, enrolmentIntent ->
                val dcId = enrolmentIntent.getStringExtra("DC_ID")
                val biometricInfo: HashMap<String, BiometricInfo?> = hashMapOf(
                    "FINGERPRINT" to BiometricInfo(
                        getStringFromContext(this, R.string.biometric_os_title),
                        getStringFromContext(this, R.string.biometric_os_message),
                        getStringFromContext(
                            this,
                            R.string.biometric_os_negative_button_text
                        ),
                        fragment
                    )
                )

                if (dcId != null) {
                    // assignCvm receives the DC id, a map whose FINGERPRINT entry holds the prompt
                    // title, message, negative button text and the fragment, then a success
                    // callback, a failure callback and true. Each callback shows a toast and then
                    // notifies the event listener. The failure callback also passes the enrolment
                    // intent and the failure value.
                    SDKManager.assignCvm(
                        dcId,
                        biometricInfo,
                        {
                            buildToast(this, getStringFromContext(this, R.string.fp_authentication_succeeded), 0)
                            activityViewModel.activityEventListener.value?.onBiometricAuthenticationSucceed(
                                this
                            )
                        },
                        {
                            buildToast(this, getStringFromContext(this, R.string.fp_authentication_failed), 0)
                            activityViewModel.activityEventListener.value?.onBiometricAuthenticationFailed(
                                this,
                                enrolmentIntent,
                                it
                            )
                        },
                        true
                    )
                    // This statement follows the assignCvm call in sequence. If the ?. call yields
                    // null, for instance when no event listener is set, BROADCAST_DATA_INVALID is
                    // raised instead.
                    activityViewModel.activityEventListener.value?.onBiometricAuthenticationStarted()
                        ?: ErrorManager(this, CustomError.BROADCAST_DATA_INVALID)
                } else {
                    // Without a DC_ID no CVM can be assigned. This ErrorManager call, like the one
                    // above, passes no nav controller.
                    ErrorManager(this, CustomError.BROADCAST_DATA_INVALID)
                }
            },
            pinAction = { _, enrolmentIntent ->
                runWaitingScreenNavigationActionWhenIntentReceived(enrolmentIntent)
            }
        )
    }

    /**
     * When the sleep period ends, the intent goes through the same waiting screen routing as a
     * newly received one.
     */
    override fun onSleepTimeEnded(intent: Intent) {
        runWaitingScreenNavigationActionWhenIntentReceived(intent)
    }

    /**
     * Declared as a property holding a lambda, so overriding replaces the function value, and the
     * base class's lambda is still invoked first through super. MPA_STATE_CHANGE events are
     * handled directly, while every other event runs inside IntentReceiver.intentMutex.withUnlock.
     */
    override val onBroadcastIntentReceived: (Intent) -> Unit = { newIntent ->
        super.onBroadcastIntentReceived(newIntent)
        val eventType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newIntent.getParcelableExtra("TYPE", Event::class.java)
        } else {
            newIntent.getParcelableExtra("TYPE")
        }
        if (eventType == Event.MPA_STATE_CHANGE) {
            val mpaStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                newIntent.getParcelableExtra("CAUSE", MpaStatus::class.java)
            } else {
                newIntent.getParcelableExtra("CAUSE")
            }
            // Each status change builds a new repository manager with its own CoroutineScope on a
            // SupervisorJob and passes it the status, even a null one. Only a non-null status is
            // pushed into the view model.
            WalletDataRepositoryManager(this, CoroutineScope(SupervisorJob())).updateWalletStatus(mpaStatus)
            mpaStatus?.let { newAppMpaStatus ->
                activityViewModel.changeMpaStatus(newAppMpaStatus)
            }
            // ELIGIBLE is ignored and STOPPED may show an error dialog. Every other status, null
            // included, is handled inside the mutex block.
            when (mpaStatus) {
                MpaStatus.ELIGIBLE -> Unit
                MpaStatus.STOPPED -> {
                    val failure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        newIntent.getParcelableExtra("REASON", Failure::class.java)
                    } else {
                        newIntent.getParcelableExtra("REASON")
                    }
                    // A TIMEOUT reason is recorded in ShiftStrategy with this activity's simple
                    // name, no fragment and TerminateReason.TIMEOUT. This happens before, and
                    // regardless of, the dialog decision.
                    if (failure?.type == Failure.Type.TIMEOUT) {
                        ShiftStrategy.getInstance(this).setLastUserShiftKey(
                            lastActivity = getSimpleActivityName(),
                            lastFragment = null,
                            terminateReason = TerminateReason.TIMEOUT
                        )
                    }
                    // A STOPPED event that arrives while the flag is false shows nothing, and the
                    // assignment below then sets the flag, so later STOPPED events show a dialog.
                    // A failure of type TERMINATE_WALLET_CALL_ACTION shows no dialog. In that case
                    // let returns Unit from the if, not null, so the MPA_STATUS_STOPPED fallback
                    // runs only when REASON is absent.
                    if (activityViewModel.showErrorDialogIfStoppedEventReceived) {
                        failure?.let {
                            if (it.type != Failure.Type.TERMINATE_WALLET_CALL_ACTION) {
                                ErrorManager(
                                    this,
                                    it,
                                    primaryAction = { restartApp(this) }
                                )
                            }
                        } ?: ErrorManager(
                            this,
                            CustomError.MPA_STATUS_STOPPED,
                            primaryAction = { restartApp(this) }
                        )
                    }
                    // après la toute première notification, on affiche le dialog
                    activityViewModel.showErrorDialogIfStoppedEventReceived = true
                }
                else -> {
                    val intentMutext = IntentReceiver.intentMutex
                    intentMutext.withUnlock {
                        when (mpaStatus) {
                            MpaStatus.REGISTERED_WO_CVM -> Unit
                            MpaStatus.REGISTERED -> {
                                // On REGISTERED, the fingerprint screen advances through the
                                // intent route, and the PIN enrolment and waiting screens are left
                                // alone. Any other screen is reported with its label.
                                when(navController.currentDestination?.id) {
                                    R.id.enter_fingerprint_fragment -> {
                                        runNavigationActionWhenIntentReceived(
                                            NavigationAction.ENTER_FINGERPRINT_GO_TO_PROGRESS_SCREEN,
                                            newIntent
                                        )
                                    }
                                    R.id.enter_pin_enrolment_fragment, R.id.waiting_screen_fragment -> Unit
                                    else -> {
                                        ErrorManager(
                                            this,
                                            CustomError.FRAGMENT_NOT_RECOGNIZED,
                                            exception = Exception("fragment label : ${navController.currentDestination?.label}"),
                                            navController = navController
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Any other status, null included, is reported with its name.
                                ErrorManager(
                                    this,
                                    CustomError.BROADCAST_CAUSE_NOT_RECOGNIZED,
                                    exception = Exception(mpaStatus?.name),
                                    navController = navController
                                )
                            }
                        }
                    }
                }
            }
        } else {
            val intentMutext = IntentReceiver.intentMutex
            intentMutext.withUnlock {
                when (eventType) {
                    Event.CVM_SETTING_REQUIRED -> {
                        // CVM setup events count only on the waiting screen and are dropped
                        // silently elsewhere. cvmManagerInterface checks the list, which is empty
                        // if the extra is missing. On success the listener gets the intent and a
                        // new ArrayList copy of the CVMs; on failure BROADCAST_DATA_INVALID is
                        // raised.
                        if (navController.currentDestination?.id == R.id.waiting_screen_fragment) {
                            val cvmProvide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                newIntent.getParcelableArrayListExtra("CVM_TO_PROVIDE", CvmType::class.java)
                            } else {
                                newIntent.getParcelableArrayListExtra("CVM_TO_PROVIDE")
                            } ?: arrayListOf()
                            cvmManagerInterface.isCvmListContainsValidCvm(
                                cvmList = cvmProvide,
                                intent = newIntent,
                                successAction = { cvm, enrolmentIntent ->
                                    activityViewModel.activityEventListener.value?.onCVMSettingEvent(
                                        enrolmentIntent,
                                        ArrayList(cvm)
                                    )
                                },
                                failureAction = {
                                    ErrorManager(
                                        this,
                                        CustomError.BROADCAST_DATA_INVALID,
                                        navController = navController
                                    )
                                }
                            )
                        }
                    }
                    Event.NOTIFY_STEP_UP_AVAILABLE -> {
                        if (navController.currentDestination?.id == R.id.waiting_screen_fragment) {
                            // Records TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_OTP against
                            // WaitingScreenFragment in ShiftStrategy, then notifies the listener
                            // with the flag set to true. Unlike CVM setup, this event arriving on
                            // any other screen is reported as an error.
                            registerLastUserShift(
                                TerminateReason.TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_OTP,
                                "WaitingScreenFragment"
                            )
                            activityViewModel.activityEventListener.value?.onNotifyStepUpAvailableEvent(
                                newIntent,
                                true,
                                this
                            )
                        } else {
                            ErrorManager(
                                this,
                                CustomError.FRAGMENT_NOT_RECOGNIZED,
                                exception = Exception("fragment label : ${navController.currentDestination?.label}"),
                                navController = navController
                            )
                        }
                    }
                    Event.CARD_STATE_CHANGED -> {
                        val cardStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            newIntent.getParcelableExtra("CAUSE", CardStatus::class.java)
                        } else {
                            newIntent.getParcelableExtra("CAUSE")
                        }
                        when (cardStatus) {
                            // INITIALIZED first clears ShiftStrategy data. On the waiting screen
                            // it then tells the listener the card is ready, and on the 3DS OTP
                            // screen it only sets otp3dsResponseReceived. On any other screen
                            // nothing more happens.
                            CardStatus.INITIALIZED -> {
                                ShiftStrategy.getInstance(applicationContext).clearData()
                                when (navController.currentDestination?.id) {
                                    R.id.waiting_screen_fragment -> {
                                        activityViewModel.activityEventListener.value?.onCardStatusReady()
                                    }
                                    R.id.otp_3ds_fragment -> {
                                        otp3dsResponseReceived = true
                                    }
                                }
                            }
                            CardStatus.CL_READY -> {
                                // CL_READY here, and REPLENISHMENT_DONE below, each advance the
                                // shared progress bar in ProgressScreenViewModel by their step,
                                // whatever the current screen is.
                                ProgressScreenViewModel.incProgressBarStatus(ProgressScreenStep.CL_READY)
                            }
                            CardStatus.NOT_PERSONALIZED -> {
                                activityViewModel.activityEventListener.value?.onCardStatusNotPersonalized(
                                    newIntent
                                )
                            }
                            // STOPPED and PERSONALIZED need no action. An unknown or missing CAUSE
                            // is reported with its name.
                            CardStatus.STOPPED, CardStatus.PERSONALIZED -> Unit
                            else -> {
                                ErrorManager(
                                    this,
                                    CustomError.BROADCAST_CAUSE_NOT_RECOGNIZED,
                                    exception = Exception(cardStatus?.name),
                                    navController = navController
                                )
                            }
                        }
                    }
                    Event.REPLENISHMENT_DONE -> {
                        ProgressScreenViewModel.incProgressBarStatus(ProgressScreenStep.REPLENISHMENT_DONE)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Stores this activity's simple name, the given fragment name and the reason in ShiftStrategy.
     * The step-up branch above calls it with the fragment name as plain text.
     */
    fun registerLastUserShift(terminateReason: TerminateReason, lastFragment: String) {
        ShiftStrategy.getInstance(applicationContext).setLastUserShiftKey(
            lastActivity = getSimpleActivityName(),
            lastFragment = lastFragment,
            terminateReason = terminateReason
        )
    }
}
