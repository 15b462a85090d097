package com.cysafen.white_label_hce.usecase.lifecycle

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.cbp.generic.broadcast.EventCause
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.OTPMethods
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragment
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragmentDirections
import com.cysafen.white_label_hce.common.listeners.AbstractLifecycleSDKEventListeners
import com.cysafen.white_label_hce.common.listeners.IDrawerGesture
import com.cysafen.white_label_hce.common.listeners.IWaitingScreenActionListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.IBroadcastIntentObserver
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment.EnterCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment.EnterCardFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.ChooseOTPFragment
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.ChooseOTPFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.EnterOTPFragment
import com.cysafen.white_label_hce.usecase.enrolment.otp.fragment.EnterOTPFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.StepUpRequest
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment.ScanCardNFCFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment.ScanCardNFCFragmentDirections
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.HomeFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.HomeFragmentDirections
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.PaymentFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.SettingsFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.SettingsFragmentDirections
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.TransactionsListFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.TransactionsListFragmentDirections
import com.cysafen.white_label_hce.usecase.lifecycle.model.PaymentResult
import com.cysafen.white_label_hce.utils.ActivityLifecycleFunctions
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager
import com.cysafen.white_label_hce.utils.defineStartDestinationForNavGraph
import com.cysafen.white_label_hce.utils.getStepUpRequest
import com.cysafen.white_label_hce.utils.manageSoftKeyboard
import com.cysafen.white_label_hce.utils.restartApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Abstract base that adds the lifecycle navigation graph, broadcast dispatch and waiting-screen
 * callbacks on top of AbstractLifecycleSDKEventListeners. It implements the observer and listener
 * interfaces itself, so the view model and the fragments call back into this activity.
 */
abstract class AbstractLifeCycleActivity : AbstractLifecycleSDKEventListeners(), IBroadcastIntentObserver,
    IWaitingScreenActionListener, IDrawerGesture {

    /**
     * Activity-scoped view model obtained through viewModels(), so it outlives configuration
     * changes. It carries the flags and listener holders that the event handlers below read and
     * write.
     */
    protected val activityViewModel by viewModels<LifeCycleViewModel>()


    /**
     * Sets the content layout and nav host before anything touches navController, then registers
     * this activity as the waiting-screen and fragment-back listener on the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivityUIAndNavigation(R.layout.activity_lifecycle, R.id.lifecycle_nav_host_fragment)

        activityViewModel.setWaitingScreenListener(this)
        activityViewModel.setFragmentBackListener(this)
    }

    /**
     * Paired with unsetOverrideDefaultPaymentApp in onPause, so the override is requested only
     * between resume and pause.
     */
    override fun onResume() {
        super.onResume()
        SDKManager.overrideDefaultPaymentApp(this)
    }

    override fun onPause() {
        super.onPause()
        SDKManager.unsetOverrideDefaultPaymentApp(this)
    }

    /**
     * Hands the focused view, if any, to manageSoftKeyboard on every touch, before normal
     * dispatch. The return value still comes from the framework's dispatch, so touch handling
     * itself is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        currentFocus?.let { manageSoftKeyboard(it) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Makes home_fragment the start destination of the lifecycle graph.
     */
    override fun defineStartDestinationForCurrentNavGraph() {
        defineStartDestinationForNavGraph(navController, R.id.home_fragment)
    }

    /* ************************************************************************************** *
     * Navigation Functions *
     * ************************************************************************************** */

    fun runGlobalNavigationAction(navigationAction: NavigationAction) {

        // The whole when block is passed to awaitActivityIsAtLeastResumed rather than run
        // directly, so each navigate call goes through that helper.
        ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {


            // The three ENTER_PIN actions reach the same destination and differ only in the action
            // passed as its argument, which tells the PIN screen what the PIN is for.
            when (navigationAction) {

                NavigationAction.GLOBAL_GO_TO_ENTER_PIN_CHANGE_PIN -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)
                )

                NavigationAction.GLOBAL_GO_TO_ENTER_PIN_START_CONTACTLESS_PAYMENT -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)
                )

                NavigationAction.GLOBAL_GO_TO_ENTER_PIN_CHECK_WALLET_PIN -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalEnterPinLifecycleFragment(navigationAction)
                )

                NavigationAction.GLOBAL_GO_TO_PAYMENT -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalPaymentFragment()
                )

                NavigationAction.GLOBAL_GO_TO_HOME -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalHomeFragment()
                )

                NavigationAction.GLOBAL_GO_TO_SETTINGS -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalSettingsFragment()
                )

                NavigationAction.GLOBAL_GO_TO_ADD_LOYALTY_CARD -> navController.navigate(
                    LifecycleNavGraphDirections.actionGlobalAddLoyaltyCardFragment()
                )

                // The waiting screen action comes from EnrolmentNavGraphDirections, not from the
                // lifecycle graph's directions, unlike the other branches.
                NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN -> navController.navigate(
                    EnrolmentNavGraphDirections.actionGlobalWaitingScreen()
                )

                // popBackStack here, while runNavigationActionFromFragment uses navigateUp for
                // GO_BACK.
                NavigationAction.GO_BACK -> navController.popBackStack()

                else -> run {
                    // Any action not listed is reported as NAVIGATION_ACTION_NOT_HANDLED, with the
                    // NavController passed along, and no navigation happens.
                    ErrorManager(
                        context = this,
                        error = CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                        navController = navController
                    )
                }
            }
        }
    }


    /**
     * Navigates only when the requesting fragment is an instance of fragmentClass; if it is not,
     * the call does nothing and reports nothing. A srcNavId of 0 (the default) skips the
     * destination check. A non-zero srcNavId must equal the current destination, or
     * FRAGMENT_NOT_HANDLED is reported and no navigation happens. It has no resume wait of its own
     * and relies on its caller.
     */
    private fun runGlobalLifeCycleNavigationAction(
        fragment: Fragment,
        fragmentClass: Class<out Fragment>,
        navDirections: NavDirections,
        @IdRes srcNavId: Int = 0
    ) {

        // Example: HOME_GO_TO_SETTINGS sent by a SettingsFragment fails this check, so nothing
        // happens.
        if (fragmentClass.isInstance(fragment)) {
            if (srcNavId != 0) {
                if (navController.currentDestination?.id != srcNavId) {
                    ErrorManager(
                        context = this,
                        error = CustomError.FRAGMENT_NOT_HANDLED
                    )
                    return
                }
            }
            navController.navigate(navDirections)
        }
    }

    /**
     * Public variant with the opposite handling. A fragment of the wrong class is reported as
     * FRAGMENT_NOT_HANDLED, with the class name in the exception. A destination mismatch returns
     * silently. The destination is read inside the awaited block, so the check uses the
     * destination current when the block runs, not when the call was made.
     */
    fun runGlobalLifecycleNavigationActionFromFragment(
        fragment: Fragment,
        fragmentClass: Class<out Fragment>,
        navDirections: NavDirections,
        @IdRes srcNavId: Int = 0
    ) {

        if (fragmentClass.isInstance(fragment)) {
            ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {
                if (srcNavId != 0) {
                    // Returning from the lambda label leaves only this deferred block; no error is
                    // raised for a mismatched destination.
                    if (navController.currentDestination?.id != srcNavId) return@awaitActivityIsAtLeastResumed
                }
                navController.navigate(navDirections)
            }
        } else {
            ErrorManager(
                context = this,
                error = CustomError.FRAGMENT_NOT_HANDLED,
                exception = Exception(fragment.javaClass.name)
            )
        }
    }

    /**
     * Used for intent-driven navigation, where no fragment reference exists. The current
     * destination must be exactly fragmentId; otherwise FRAGMENT_NOT_HANDLED is reported, with the
     * current destination's label and the expected id in the message.
     */
    private fun runGlobalLifecycleNavigationActionWhenIntentReceived(fragmentId: Int, navDirections: NavDirections) {
        ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {
            // The check runs inside the awaited block, so it uses the destination current at that
            // point.
            if (navController.currentDestination?.id == fragmentId) {
                navController.navigate(navDirections)
            } else {
                ErrorManager(
                    context = this,
                    error = CustomError.FRAGMENT_NOT_HANDLED,
                    exception = Exception("navController.currentDestination : ${navController.currentDestination?.label} || FragmentId : $fragmentId")
                )
            }
        }

    }

    /**
     * Maps each fragment-originated action to a directions object and the fragment class allowed
     * to request it. Most branches use the private helper, which ignores requests from the wrong
     * fragment without reporting them.
     */
    override fun runNavigationActionFromFragment(fragment: Fragment, navigationAction: NavigationAction) {

        ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {

            when (navigationAction) {
                NavigationAction.GO_BACK -> navController.navigateUp()

                NavigationAction.HOME_GO_TO_PAYMENT -> {
                    // isManualPayment = true marks this payment screen as opened from home, unlike
                    // the SDK-triggered GLOBAL_GO_TO_PAYMENT path, which passes no such argument.
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToPaymentFragment(isManualPayment = true)
                    )
                }
                NavigationAction.HOME_GO_TO_WAITING -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToWaitingFragment()
                    )
                }
                NavigationAction.WAITING_SCREEN_GO_TO_ENTER_PIN_LIFECYCLE -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment,
                        WaitingScreenFragment::class.java,
                        WaitingScreenFragmentDirections.actionWaitingScreenFragmentToEnterPinLifecycleFragment()
                    )
                }
                // The card number and expiry are passed as empty strings here. The bundle variant
                // of this action forwards the scanned values instead.
                NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, ScanCardFragment::class.java,
                        ScanCardFragmentDirections.actionScanCardFragmentToEnterCardNestedGraph("", "")
                    )
                }
                NavigationAction.ENTER_CARD_TO_TERMS -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, EnterCardFragment::class.java,
                        EnterCardFragmentDirections.actionEnterCardFragmentToTermsConditionsNestedGraph()
                    )
                }
                NavigationAction.HOME_TO_TERMS -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToTermsConditionsNestedGraph()
                    )
                }

                NavigationAction.HOME_GO_TO_SETTINGS -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToSettingsFragment()
                    )
                }

                NavigationAction.HOME_GO_TO_ACCOUNT -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToAccountFragment()
                    )
                }
                NavigationAction.HOME_GO_TO_ENTER_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToEnterCardNestedGraph()
                    )
                }

                NavigationAction.HOME_GO_TO_SCAN_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToScanCardFragment()
                    )
                }
                // Only this HOME branch also requires the current destination to be home_fragment,
                // so a request made after leaving home is reported instead of navigating.
                NavigationAction.HOME_GO_TO_NFC_SCAN_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToScanCardNfcFragment(),
                        srcNavId = R.id.home_fragment
                    )
                }
                NavigationAction.SETTINGS_GO_TO_FINGERPRINT -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, SettingsFragment::class.java,
                        SettingsFragmentDirections.actionSettingsFragmentToEnterFingerprintNestedGraph()
                    )
                }

                // These two back actions ignore which fragment sent them and simply move up one
                // level.
                NavigationAction.ENTER_OTP_GO_BACK_CHOOSE_OTP -> {
                    navController.navigateUp()
                }
                NavigationAction.FINGERPRINT_GO_BACK_SETTINGS -> {
                    navController.navigateUp()
                }

                NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, ScanCardNFCFragment::class.java,
                        ScanCardNFCFragmentDirections.actionScanCardNfcFragmentToEnterCardNestedGraph("", "")
                    )
                }
                NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, EnterCardFragment::class.java,
                        EnterCardFragmentDirections.actionEnterCardFragmentToScanCardFragment()
                    )
                }
                NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD_NFC -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, EnterCardFragment::class.java,
                        EnterCardFragmentDirections.actionEnterCardFragmentToScanCardNfcFragment()
                    )
                }
                NavigationAction.CHOOSE_OTP_GO_TO_SCAN_CARD_NFC -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, ChooseOTPFragment::class.java,
                        ChooseOTPFragmentDirections.actionChooseOtpFragmentToScanCardNfcFragment()
                    )
                }
                NavigationAction.ENTER_OTP_GO_TO_SCAN_CARD_NFC -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, EnterOTPFragment::class.java,
                        EnterOTPFragmentDirections.actionEnterOTPFragmentToScanCardNfcFragment()
                    )
                }
                NavigationAction.WAITING_SCREEN_GO_TO_SCAN_CARD_NFC -> {
                    runGlobalLifeCycleNavigationAction(
                        fragment, WaitingScreenFragment::class.java,
                        WaitingScreenFragmentDirections.actionWaitingScreenFragmentToScanCardNfcFragment()
                    )
                }
                // Delegates to runGlobalNavigationAction, which defers again, so this navigation
                // goes through the resume wait twice.
                NavigationAction.WAITING_SCREEN_GO_TO_LIFECYCLE -> {
                    runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
                }

                // Uses the public variant, so a request from a fragment other than HomeFragment is
                // reported, while being off home_fragment is ignored silently.
                NavigationAction.HOME_GO_TO_TRANSACTIONS_LIST -> {
                    runGlobalLifecycleNavigationActionFromFragment(
                        fragment, HomeFragment::class.java,
                        HomeFragmentDirections.actionHomeFragmentToTransactionsListFragment(), srcNavId = R.id.home_fragment
                    )
                }

                else -> ErrorManager(
                    context = this,
                    error = CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                    exception = Exception(navigationAction.name)
                )
            }
        }
    }

    /**
     * Called when a broadcast should trigger navigation. It first locks IntentReceiver.intentMutex
     * with the window on the UI thread, then asks the SDK for the MPA status through a callback.
     * It only navigates when the status is REGISTERED; any other status is reported as
     * MPA_STATUS_NOT_REGISTERED.
     */
    override fun runNavigationActionWhenIntentReceived(
        navigationAction: NavigationAction,
        intent: Intent
    ) {
        // Posted through runOnUiThread because the lock takes the window and this method can be
        // reached from a non-UI caller.
        runOnUiThread { IntentReceiver.intentMutex.lock(window) }

        SDKManager.getMpaStatus { mpaStatus ->
            if (mpaStatus == MpaStatus.REGISTERED) {
                when (navigationAction) {
                    // Needs DC_ID and a non-empty STEP_UP_METHOD, while SCHEME may be null and is
                    // handed to getStepUpRequest as is. Example: DC_ID present and STEP_UP_METHOD
                    // "" goes to the else branch and reports NAVIGATION_ACTION_NOT_HANDLED.
                    NavigationAction.ENTER_CARD_GO_TO_CHOOSE_OTP -> {
                        val dcId = intent.getStringExtra("DC_ID")
                        val scheme = intent.getStringExtra("SCHEME")
                        val stepUpMethod = intent.getStringExtra("STEP_UP_METHOD")


                        if (dcId != null && stepUpMethod != null && stepUpMethod != "") {
                            val stepUpRequest = getStepUpRequest(scheme, stepUpMethod, applicationContext)

                            // Navigates only if enter_card_fragment is still the current
                            // destination when the deferred block runs.
                            runGlobalLifecycleNavigationActionWhenIntentReceived(
                                R.id.enter_card_fragment, EnterCardFragmentDirections.actionEnterCardFragmentToOtpNestedGraph(
                                    OTPList(dcId, stepUpRequest.stepUpRequest)
                                )
                            )

                        } else {
                            ErrorManager(
                                context = this,
                                error = CustomError.NAVIGATION_ACTION_NOT_HANDLED
                            )
                        }
                    }
                    // Extras are read from the intent by key. Any missing one of the four reports
                    // BROADCAST_DATA_INVALID instead of navigating.
                    NavigationAction.CHOOSE_OTP_GO_TO_ENTER_OTP -> {
                        val dcId = intent.getStringExtra("DC_ID")
                        val stepUpMethod = intent.getStringExtra("STEP_UP_METHOD")
                        val otpIdentifier = intent.getStringExtra("otpIdentifier")
                        val otpValue = intent.getStringExtra("otpValue")

                        if (dcId != null && stepUpMethod != null && otpIdentifier != null && otpValue != null) {
                            runGlobalLifecycleNavigationActionWhenIntentReceived(
                                R.id.choose_otp_fragment,
                                ChooseOTPFragmentDirections.actionChooseOtpFragmentToEnterOtpFragment(
                                    dcId, otpIdentifier, stepUpMethod, otpValue
                                )
                            )
                        } else {
                            ErrorManager(
                                context = this,
                                error = CustomError.BROADCAST_DATA_INVALID
                            )
                        }
                    }
                    else -> ErrorManager(
                        context = this,
                        error = CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                        exception = Exception(navigationAction.name)
                    )
                }
            } else {
               ErrorManager(
                    context = this,
                    error = CustomError.MPA_STATUS_NOT_REGISTERED
                )
            }
        }
    }

    /**
     * Bundle-carrying counterpart of runNavigationActionFromFragment, with no resume wait at this
     * level; each branch relies on the helper it calls. Missing string keys mostly default to "",
     * so the destination receives empty values rather than null.
     */
    open fun runNavigationActionFromFragmentWithBundle(
        fragment: Fragment,
        navigationAction: NavigationAction,
        bundle: Bundle
    ) {
        when (navigationAction) {
            NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD -> {
                val cardNumber = bundle.getString("cardPan", "")
                val cardExpirationDate = bundle.getString("cardExpDate", "")
                val cardholderName = bundle.getString("cardHolderName", "")

                runGlobalLifecycleNavigationActionFromFragment(
                    fragment, ScanCardFragment::class.java,
                    ScanCardFragmentDirections.actionScanCardFragmentToEnterCardNestedGraph(
                        cardPAN = cardNumber,
                        cardExpDate = cardExpirationDate,
                        cardHolderName = cardholderName,
                    )
                )
            }
            // waitingReason and cardMetadata default to null, not "", and are passed as nullable
            // arguments. This branch calls the private helper directly, so it is not wrapped in
            // the resume wait, and it requires home_fragment to be current.
            NavigationAction.HOME_GO_TO_WAITING -> {

                val dcId = bundle.getString("dcId", "")
                val waitingReason = bundle.getString("waitingReason", null)
                val cardMetadataId = bundle.getString("cardMetadata", null)

                runGlobalLifeCycleNavigationAction(
                    fragment, HomeFragment::class.java,
                    HomeFragmentDirections.actionHomeFragmentToWaitingFragment(cardMetadataId, dcId, waitingReason),
                    srcNavId = R.id.home_fragment
                )
            }
            // Forwards only the scanned number and expiry to the CVV entry graph; no cardholder
            // name is read here.
            NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CVV -> {
                val cardNumber = bundle.getString("cardPan", "")
                val cardExpirationDate = bundle.getString("cardExpDate", "")

                runGlobalLifecycleNavigationActionFromFragment(
                    fragment, ScanCardNFCFragment::class.java,
                    ScanCardNFCFragmentDirections.actionScanCardNfcFragmentToEnterCvvNestedGraph(
                        cardPAN = cardNumber,
                        cardExpDate = cardExpirationDate
                    )
                )
            }
            NavigationAction.HOME_GO_TO_TRANSACTION_DETAILS -> {

                // On API 33 (TIRAMISU) and above the typed getParcelable overload is used; older
                // versions fall back to the deprecated untyped call.
                val transactionDetails =  if (Build.VERSION.SDK_INT >=   Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("transactionDetails", Transaction::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable<Transaction>("transactionDetails")
                }

                val tokenLast4Digits = bundle.getString("tokenLast4Digits")

                // Both values must be present; otherwise the request is dropped without an error
                // report.
                if (transactionDetails != null && tokenLast4Digits != null) {
                    runGlobalLifecycleNavigationActionFromFragment(
                        fragment,
                        HomeFragment::class.java,
                        HomeFragmentDirections.actionGlobalTransactionDetailsFragment(
                            transactionDetails = transactionDetails,
                            tokenLast4Digits = tokenLast4Digits
                        )
                    )
                }
            }

            // Same extraction as the home branch, but it is accepted only from
            // TransactionsListFragment and uses that fragment's directions.
            NavigationAction.TRANSACTIONS_GO_TO_TRANSACTION_DETAILS -> {
                val transactionDetails =  if (Build.VERSION.SDK_INT >=   Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("transactionDetails", Transaction::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable<Transaction>("transactionDetails")
                }

                val tokenLast4Digits = bundle.getString("tokenLast4Digits")
                if (transactionDetails != null && tokenLast4Digits != null) {
                    runGlobalLifecycleNavigationActionFromFragment(
                        fragment,
                        TransactionsListFragment::class.java,
                        TransactionsListFragmentDirections.actionGlobalTransactionDetailsFragment(
                            transactionDetails = transactionDetails,
                            tokenLast4Digits = tokenLast4Digits
                        )
                    )
                }
            }

            else -> ErrorManager(
                context = this,
                error = CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                exception = Exception(navigationAction.name)
            )
        }
    }

    /**
     * Shared handler for both waiting-screen callbacks. Only a NOTIFY_STEP_UP_AVAILABLE type is
     * handled; any other type, including a missing one, reports BROADCAST_TYPE_NOT_RECOGNIZED.
     */
    private fun runWaitingScreenNavigationActionWhenIntentReceived(intent: Intent) {

        val cause = if (Build.VERSION.SDK_INT >=   Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("TYPE", Event::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<Event>("TYPE")
        }
        if (cause == Event.NOTIFY_STEP_UP_AVAILABLE) {
            val dcId = intent.getStringExtra("DC_ID")
            val scheme = intent.getStringExtra("SCHEME")
            val stepUpMethod = intent.getStringExtra("STEP_UP_METHOD")
            val failure = if (Build.VERSION.SDK_INT >=   Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("FAILURE", Failure::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Failure>("FAILURE")
            }
            when {
                dcId != null && stepUpMethod != null && stepUpMethod != "" -> handleStepUpRequest(dcId, getStepUpRequest(scheme, stepUpMethod, applicationContext))
                failure != null -> {
                    ErrorManager(
                        context = this,
                        failure = failure,
                        navController = navController,
                        primaryAction = {
                            runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
                        }
                    )
                }
                else -> {
                    ErrorManager(
                        context = this,
                        error = CustomError.STEP_UP_METHOD_EXCEPTION,
                        primaryAction = {
                            runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
                        },
                        navController = navController
                    )
                }
            }
        } else {
            ErrorManager(
                context = this,
                error = CustomError.BROADCAST_TYPE_NOT_RECOGNIZED,
                navController = navController
            )
        }
    }

    /**
     * Picks the OTP destination from the waiting screen. app2App is the first step-up entry whose
     * method is among the APP_TO_APP values and that passes the takeIf check. A null step-up list
     * or no match yields null and the OTP nested graph. Otherwise the 3DS OTP fragment is used.
     * Both destinations get the same OTPList of dcId and the full step-up list.
     */
    private fun handleStepUpRequest(dcId: String, stepUpRequest: StepUpRequest) {
        // app-to-app OTP is only used when the server URL is not empty
        val app2App = stepUpRequest.stepUpRequest?.firstOrNull { it.method in OTPMethods.APP_TO_APP.values() }?.takeIf { "https://integration.wallet.example/saas/bank/vts".isNotEmpty() }
        // Navigates only if waiting_screen_fragment is current when the deferred block runs;
        // otherwise FRAGMENT_NOT_HANDLED is reported.
        runGlobalLifecycleNavigationActionWhenIntentReceived(
            R.id.waiting_screen_fragment, when (app2App) {
                null -> WaitingScreenFragmentDirections.actionWaitingScreenFragmentToOtpNestedGraph(
                    OTPList(
                        dcId,
                        stepUpRequest.stepUpRequest
                    )
                )
                else -> WaitingScreenFragmentDirections.actionWaitingScreenFragmentToOtp3dsFragment(
                    OTPList(
                        dcId,
                        stepUpRequest.stepUpRequest
                    )
                )
            }
        )
    }

    /* ************************************************************************************** *
     * IBroadcastIntentObserver functions *
     * ************************************************************************************** */

    override var onBroadcastIntentReceived: (newIntent: Intent) -> Unit =  {newIntent: Intent ->
        super.onBroadcastIntentReceived(newIntent)

        val cause =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The event kind comes from the Parcelable "TYPE" extra. A TYPE not listed below,
                // or a missing one, falls to the empty else and is ignored.
                newIntent.getParcelableExtra("TYPE", Event::class.java)
            } else {
                @Suppress("DEPRECATION") newIntent.getParcelableExtra<Event>("TYPE")
            }
        when (cause) {
            Event.NOTIFY_STEP_UP_AVAILABLE -> onNotifyStepUpAvailableEvent(newIntent)
            Event.MPA_STATE_CHANGE -> onMpaStateChangeEvent(newIntent)
            Event.AUTHENTICATION_REQUIRED -> onAuthenticationRequiredEvent(newIntent)
            Event.PAY_OK -> onPayOKEvent(newIntent)
            Event.PAY_KO -> onPayKOEvent(newIntent)
            Event.TRANSACTIONS_AVAILABLE -> onTransactionsAvailableEvent(newIntent)
            Event.REPLENISHMENT_DONE -> onReplenishmentDoneEvent(newIntent)
            Event.DEACTIVATE_CVM_TERMINATED -> onDeactivateCVMTerminatedEvent(newIntent)
            Event.ACTIVATE_CVM_TERMINATED -> onActivateCVMTerminatedEvent(newIntent)
            Event.CVM_STATE_CHANGED -> onCVMStateChangedEvent(newIntent)
            Event.CARD_METADATA_CHANGED -> onCardMetadataChangedEvent(newIntent)
            // A card state change first runs the generic handler, which stores the status, then a
            // per-status handler chosen from the same "CAUSE" extra.
            Event.CARD_STATE_CHANGED -> {
                onCardStateChangedEvent(newIntent)

                val extraCause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newIntent.getParcelableExtra("CAUSE", CardStatus::class.java)
                } else {
                    @Suppress("DEPRECATION") newIntent.getParcelableExtra<CardStatus>("CAUSE")
                }
                when (extraCause) {
                    CardStatus.PERSONALIZED -> onCardStatusPERSONALIZEDEvent(newIntent)
                    CardStatus.CL_READY -> onCardStatusCLREADYEvent(newIntent)
                    CardStatus.INITIALIZED -> onCardStatusINITIALIZEDEvent(newIntent)
                    CardStatus.STOPPED -> onCardStatusSTOPPEDEvent(newIntent)
                    CardStatus.SUSPENDED -> onCardStatusSUSPENDEDEvent(newIntent)
                    CardStatus.NOT_PERSONALIZED -> onCardStatusNOTPERSONALIZEDEvent(newIntent)
                    else -> run {
                        // An unknown status reports BROADCAST_CAUSE_NOT_RECOGNIZED. When CAUSE is
                        // absent, the exception message is null.
                        ErrorManager(
                            context = this,
                            error = CustomError.BROADCAST_CAUSE_NOT_RECOGNIZED,
                            exception = Exception(extraCause?.name)
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Persists the new status through a fresh WalletDataRepositoryManager on a new SupervisorJob
     * scope, even when the status is null. The view model is updated only for a non-null status.
     * Only STOPPED triggers further handling.
     */
    override fun onMpaStateChangeEvent(newIntent: Intent) {
        val cause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newIntent.getParcelableExtra("CAUSE", MpaStatus::class.java)
        } else {
            @Suppress("DEPRECATION") newIntent.getParcelableExtra<MpaStatus>("CAUSE")
        }

        WalletDataRepositoryManager(
            context = this,
            scope = CoroutineScope(SupervisorJob())
        ).updateWalletStatus(cause)

        cause?.let { activityViewModel.changeMpaStatus(it) }

        when (cause) {
            MpaStatus.STOPPED -> onMpaStatusSTOPPEDEvent(newIntent)
            else -> {
            }
        }
    }

    /**
     * The dialog depends on a one-shot flag. onCVMStateChangedEvent sets it to false just before
     * terminating and restarting. The next STOPPED event then skips the dialog and sets the flag
     * back to true, so later STOPPED events show it again.
     */
    override fun onMpaStatusSTOPPEDEvent(newIntent: Intent) {
        if (activityViewModel.showErrorDialogIfStoppedEventReceived) {
            ErrorManager(
                context = this,
                error = CustomError.MPA_STATUS_STOPPED,
                primaryAction = {
                    restartApp(this)
                }
            )
        }
        activityViewModel.showErrorDialogIfStoppedEventReceived = true
    }

    /**
     * Opens the payment screen first, then sets the view model flag the payment screen reads to
     * ask for authentication.
     */
    override fun onAuthenticationRequiredEvent(newIntent: Intent) {
        runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_PAYMENT)
        activityViewModel.setAuthenticationRequired(true)
    }

    /**
     * Navigates to payment only if it is not already the visible primary fragment, so repeated
     * results do not stack payment screens. AMOUNT and CURRENCY_CODE may be null and are passed on
     * unchanged.
     */
    override fun onPayOKEvent(newIntent: Intent) {
        if (!isPaymentFragmentDisplayed()) {
            runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_PAYMENT)
        }
        val operationAmount = newIntent.getStringExtra("AMOUNT")
        val operationCurrencyCode = newIntent.getStringExtra("CURRENCY_CODE")
        activityViewModel.setPaymentResult(PaymentResult().setPaymentResultToSuccess(operationAmount, operationCurrencyCode))
    }

    /**
     * Every other cause, including a missing one, becomes a failure result on the payment screen.
     * Only RF_LINK_LOSS_DURING_PAYMENT is reported as an error instead.
     */
    override fun onPayKOEvent(newIntent: Intent) {
        if (!isPaymentFragmentDisplayed()) {
            runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_PAYMENT)
        }

        val cause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newIntent.getParcelableExtra("CAUSE", EventCause::class.java)
        } else {
            @Suppress("DEPRECATION") newIntent.getParcelableExtra<EventCause>("CAUSE")
        }
        if (cause != EventCause.RF_LINK_LOSS_DURING_PAYMENT) {
            activityViewModel.setPaymentResult(
                PaymentResult().setPaymentResultToFailure(cause)
            )
        } else {
            ErrorManager(
                context = this,
                error = CustomError.RF_LINK_LOSS_DURING_PAYMENT
            )
        }
    }

    /**
     * Fetches the latest transaction for DC_ID and forwards it to the view model's event listener.
     * A null transaction is dropped. A missing DC_ID reports BROADCAST_DATA_INVALID.
     */
    override fun onTransactionsAvailableEvent(newIntent: Intent) {
        val dcId = newIntent.getStringExtra("DC_ID")
        if (dcId != null) {
            SDKManager.getLatestTransaction(dcId) { latestTransaction ->
                if (latestTransaction != null) {
                    // send immediately if home is top destination
                    if (isHomeFragmentDisplayed()) {

                        activityViewModel.activityEventListener.value?.onIntentTransactionsAvailable(
                            context = this,
                            transaction = latestTransaction
                        )
                    } else {
                        // otherwise send after a delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            activityViewModel.activityEventListener.value?.onIntentTransactionsAvailable(
                                context = this,
                                transaction = latestTransaction
                            )
                        }, 4000)
                    }
                }
            }
        } else {
            ErrorManager(
                context = this,
                error = CustomError.BROADCAST_DATA_INVALID
            )
        }
    }

    /**
     * An INVALIDATED cause ends the session through terminateAppAndRestart with EMPTY_CVM_LIST,
     * whichever dialog action is chosen. For any other cause the activated CVMs are fetched, and
     * the app restarts unless at least one of fingerprint, temporarily unavailable fingerprint or
     * mobile PIN remains.
     */
    override fun onCVMStateChangedEvent(newIntent: Intent) {
        val cause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newIntent.getParcelableExtra("CAUSE", EventCause::class.java)
        } else {
            @Suppress("DEPRECATION") newIntent.getParcelableExtra<EventCause>("CAUSE")
        }
        if (cause == EventCause.INVALIDATED) {
            ErrorManager(
                context = this,
                error = CustomError.KEY_PERMANENTLY_INVALIDATED_EXCEPTION ,
                primaryAction = {
                    SDKManager.terminateAppAndRestart(this,reason = TerminateReason.EMPTY_CVM_LIST.reason)
                },
                secondaryAction = {
                    SDKManager.terminateAppAndRestart(this,reason = TerminateReason.EMPTY_CVM_LIST.reason)
                }
            )
        } else {
            SDKManager.getActivatedCvm { activatedCvm ->
                if (activatedCvm == null ||
                    (activatedCvm.find { it == CvmType.FINGERPRINT ||
                                it == CvmType.FINGERPRINT_TEMPORARILY_UNAVAILABLE ||
                                it == CvmType.MOBILE_PIN} == null)
                ) {
                    // Example: activated CVMs [MOBILE_PIN] keep the app running, while null or a
                    // list with none of the three restarts it. The flag is cleared first so the
                    // STOPPED event expected during termination shows no dialog.
                    activityViewModel.showErrorDialogIfStoppedEventReceived = false
                    SDKManager.terminateAppAndRestart(this,reason = TerminateReason.EMPTY_CVM_LIST_ON_CHANGED.reason)
                }
            }
        }
    }

    /**
     * Replenishment completion needs no action in this activity.
     */
    override fun onReplenishmentDoneEvent(newIntent: Intent) {
    }

    /**
     * Step-up broadcasts are acted on here only while the card entry screen is current; on any
     * other destination this handler does nothing. The navigation call runs inside
     * intentMutex.withUnlock.
     */
    override fun onNotifyStepUpAvailableEvent(newIntent: Intent) {

        if (navController.currentDestination?.id == R.id.enter_card_fragment) {
            IntentReceiver.intentMutex.withUnlock {
                runNavigationActionWhenIntentReceived(
                    navigationAction = NavigationAction.ENTER_CARD_GO_TO_CHOOSE_OTP,
                    intent = newIntent
                )
            }
        }

    }

    /* ************************************************************************************** *
     * onCardMetadataChanged functions *
     * ************************************************************************************** */

    override fun onCardMetadataChangedEvent(newIntent: Intent) {
        // Without DC_ID no metadata is fetched. On success, non-null metadata is cached through a
        // new MetadataCache on its own scope, and a failed fetch is ignored.
        newIntent.getStringExtra("DC_ID")?.let { dcId ->
            SDKManager.getCardMetaData(
                dcId = dcId,
                successAction = { metaData ->
                    metaData?.let {
                        MetadataCache(this, CoroutineScope(SupervisorJob())).addCardMetadata(dcId, metaData, this)
                    }
                },
                failureAction = {
                    // nothing to do
                }
            )
        }
        // Runs outside the metadata callbacks, so the carousel refresh also happens when DC_ID is
        // missing or the fetch fails.
        activityViewModel.activityEventListener.value?.updateCarrousel()
    }


    /* ************************************************************************************** *
     * onCardStateChanged functions *
     * ************************************************************************************** */

    override fun onCardStateChangedEvent(newIntent: Intent) {
        // Status and DC_ID may each be null and are passed to updateCardStatus unchanged.
        val cardStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                newIntent.getParcelableExtra("CAUSE", CardStatus::class.java)
            } else {
                @Suppress("DEPRECATION") newIntent.getParcelableExtra<CardStatus>("CAUSE")
            }
        val dcId = newIntent.getStringExtra("DC_ID")
        WalletDataRepositoryManager(
            context = this,
            scope = CoroutineScope(SupervisorJob())
        ).updateCardStatus(dcId, cardStatus)
    }

    override fun onCardStatusPERSONALIZEDEvent(newIntent: Intent) {

        // Personalisation completes the enrolment flow, so the user is returned home only from the
        // OTP or card entry screens. On any other destination the event changes nothing here.
        IntentReceiver.intentMutex.withUnlock {
            // Come back to Homepage from card entry or OTP entry
            when (navController.currentDestination?.id) {
                R.id.enter_otp_fragment, R.id.enter_card_fragment -> {
                    runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
                }
            }
        }
    }

    /**
     * isBackgroundPaymentLaunched works as a one-shot suppression. When it is set, this event
     * clears it and skips the carousel refresh. Only the next INITIALIZED event refreshes.
     */
    override fun onCardStatusINITIALIZEDEvent(newIntent: Intent) {
        if (activityViewModel.isBackgroundPaymentLaunched) {
            activityViewModel.isBackgroundPaymentLaunched = false
        } else {
            activityViewModel.activityEventListener.value?.updateCarrousel()
        }
    }

    override fun onCardStatusSTOPPEDEvent(newIntent: Intent) {
        // if deleted card is a default one reset it
        newIntent.extras?.let {
            it.getString("DC_ID")?.let { dcId ->
                if (UserPreferences.getDefaultCardDcId(this) == dcId) {
                    UserPreferences.setDefaultCardDcId(this, null)
                }
            }
        }

        // The carousel is not refreshed while settings is on screen; every other destination
        // refreshes it.
        when (navController.currentDestination?.id) {
            R.id.settings_fragment -> { /*do nothing*/
            }
            else -> activityViewModel.activityEventListener.value?.updateCarrousel()
        }
    }

    override fun onCardStatusSUSPENDEDEvent(newIntent: Intent) {
        // Same rule as STOPPED, but without touching the default card preference.
        when (navController.currentDestination?.id) {
            R.id.settings_fragment -> { /*do nothing*/
            }
            else -> activityViewModel.activityEventListener.value?.updateCarrousel()
        }
    }


    /* ************************************************************************************** *
     * Lifecycle callback listener Functions *
     * ************************************************************************************** */

    // WaitingScreenFragment callback

    override fun onActionBtnClicked(intent: Intent, fragment: WaitingScreenFragment) {
        // The button and the timer both end in the same handler, so they produce identical
        // navigation or errors for the same intent.
        runWaitingScreenNavigationActionWhenIntentReceived(intent)
    }

    override fun onSleepTimeEnded(intent: Intent) {
        runWaitingScreenNavigationActionWhenIntentReceived(intent)
    }

    // ConnectivityManager callback

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // The inherited handling runs first, then the connectivity listener in the view model is
        // told, if one is set.
        super.onNetworkConnectionChanged(isConnected)

        activityViewModel.connectivityEventListener.value?.onNetworkConnectivityUpdated(isConnected)
    }

    /* ************************************************************************************** *
     * Class Functions *
     * ************************************************************************************** */

    fun onStartContactlessPaymentPin(tempCode: ByteArray) {
        // Passes the PIN bytes to the registered listener. Nothing happens when no listener is
        // set.
        activityViewModel.activityEventListener.value?.onStartContactlessPaymentPin(
            pinCode = tempCode
        )
    }

    /**
     * True only when the nav host's primary navigation fragment is a PaymentFragment and is
     * visible. The cast in the second half is reached only after the is check succeeds, because &&
     * stops at the first false.
     */
    private fun isPaymentFragmentDisplayed() = (supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
        ?.childFragmentManager
        ?.primaryNavigationFragment is PaymentFragment)
            && (supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
        ?.childFragmentManager
        ?.primaryNavigationFragment as PaymentFragment).isVisible

    /**
     * With isRecursive false, this needs a visible HomeFragment as the primary navigation
     * fragment. With true, it is enough that any fragment listed by the nav host's child manager
     * is a HomeFragment, visible or not. A missing nav host gives false in both modes.
     */
    fun isHomeFragmentDisplayed(isRecursive: Boolean = false) = if (isRecursive) {
        supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            ?.childFragmentManager
            ?.fragments?.any { it is HomeFragment } ?: false
    } else {
        (supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment is HomeFragment)
                && (supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment as HomeFragment).isVisible
    }


    /**
     * Required by IDrawerGesture; this activity does nothing when asked to open the drawer.
     */
    override fun openDrawerLayout() {
    }
}
