/*
 * Base activity for the enrolment flow. It inflates the enrolment layout with its nav host and
 * registers itself with the shared EnrolmentViewModel, so fragments can route navigation requests
 * back to it. Fragment requests are matched on NavigationAction: the plain variant handles going
 * back, and the bundle variant checks which fragment class sent the request before navigating to a
 * nested graph. Intent-driven navigation instead checks the current destination. Unhandled actions
 * and mismatched fragments are reported through ErrorManager, and an unenrolled SDK is initialised
 * only once the MPA status is ELIGIBLE.
 */
package com.cysafen.white_label_hce.usecase.enrolment

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.listeners.IWelcomeActionListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment.EnterFingerprintFragment
import com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment.EnterFingerprintFragmentDirections
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragmentDirections
import com.cysafen.white_label_hce.utils.AbstractBackNavigationMachine
import com.cysafen.white_label_hce.utils.ActivityLifecycleFunctions
import com.cysafen.white_label_hce.utils.defineStartDestinationForNavGraph
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.manageSoftKeyboard
import com.cysafen.white_label_hce.utils.restartApp
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

/**
 * Open so that concrete enrolment activities can override its navigation hooks, including the
 * intent-driven ones.
 */
open class AbstractEnrolmentActivity : AbstractBackNavigationMachine(), IWelcomeActionListener {

    /**
     * Scoped to this activity, so every holder of this instance shares the listeners registered in
     * onCreate and the mpaStatus observed in onSDKNotEnrolled.
     */
    internal val activityViewModel: EnrolmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivityUIAndNavigation(
            layoutResourceId = R.layout.activity_enrolment, navhostResourceId = R.id.enrolment_nav_host_fragment
        )

        // Registration comes after the UI and navigation setup, so callbacks that reach this
        // activity find navController ready.
        activityViewModel.setWelcomeActionListener(this)
        activityViewModel.setFragmentBackListener(this)
    }

    /**
     * The enrolment graph always starts on the welcome fragment.
     */
    override fun defineStartDestinationForCurrentNavGraph() {
        defineStartDestinationForNavGraph(
            navController = navController, fragmentId = R.id.welcome_fragment
        )
    }

    /**
     * Runs the navigation action requested by a fragment of the enrolment activity.
     * It runs the appropriate action inside the NavController of the EnrolmentActivity.
     */
    override fun runNavigationActionFromFragment(
        fragment: Fragment, navigationAction: NavigationAction
    ) {
        // Only GO_BACK is handled here, and every other action is reported as
        // NAVIGATION_ACTION_NOT_HANDLED; actions that carry data go through
        // runNavigationActionFromFragmentWithBundle instead.
        when (navigationAction) {
            NavigationAction.GO_BACK -> {
                navController.navigateUp()
            }

            else -> {
                ErrorManager(
                    context = this, error = CustomError.NAVIGATION_ACTION_NOT_HANDLED
                )
            }
        }
    }


    /**
     * This function is called by some fragments of the Activity when they need to call a global destination.
     * We check that the Fragment from which the function is called is an instance of the expected fragment class.
     * If the check is ok, we execute the navigation once the activity is at least resumed
     */
    fun runGlobalEnrolmentNavigationActionFromFragment(
        fragment: Fragment,
        fragmentClass: Class<out Fragment>,
        navDirections: NavDirections
    ) {
        // For example, a ScanCardFragment sending ENTER_FINGERPRINT_GO_TO_TERMS fails this check,
        // and its class name is reported instead of navigating.
        if (fragmentClass.isInstance(fragment)) {
            // The navigate call is handed over as a callback, so it can run after this method has
            // already returned.
            ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {
                navController.navigate(navDirections)
            }
        } else {
            ErrorManager(
                context = this, error = CustomError.FRAGMENT_NOT_HANDLED,
                exception = Exception(
                    fragment.javaClass.name
                )
            )
        }
    }


    /**
     * Hook for subclasses to move off a waiting screen when an intent arrives.
     */
    open fun runWaitingScreenNavigationActionWhenIntentReceived(intent: Intent) {
        // default implementation does nothing
    }

    override fun runNavigationActionWhenIntentReceived(
        navigationAction: NavigationAction, intent: Intent
    ) {
        // The lock takes the activity window, so it is run on the UI thread; this base version
        // does not navigate.
        runOnUiThread {
            IntentReceiver.intentMutex.lock(window)
        }
    }


    /**
     * This function is called when a fragment of the Activity needs to call a global destination with bundle.
     */
    open fun runNavigationActionFromFragmentWithBundle(
        fragment: Fragment, navigationAction: NavigationAction, bundle: Bundle
    ) {
        when (navigationAction) {
            NavigationAction.ENTER_FINGERPRINT_GO_TO_TERMS -> {

                // A missing or null termsURL becomes an empty string rather than null.
                val termsURL = bundle.getString("termsURL", "")

                runGlobalEnrolmentNavigationActionFromFragment(
                    fragment = fragment,
                    fragmentClass = EnterFingerprintFragment::class.java,
                    navDirections = EnterFingerprintFragmentDirections.actionEnterFingerprintFragmentToTermsConditionsNestedGraph(
                        termsURL = termsURL
                    )
                )
            }


            NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD -> {

                // Missing keys fall back to empty strings, so the !! assertions below do not throw
                // when the scanner supplied no value.
                val cardPan = bundle.getString("cardPan", "")
                val cardExpDate = bundle.getString("cardExpDate", "")
                val cardHolderName = bundle.getString("cardHolderName", "")

                runGlobalEnrolmentNavigationActionFromFragment(
                    fragment = fragment,
                    fragmentClass = ScanCardFragment::class.java,
                    navDirections = ScanCardFragmentDirections.actionScanCardFragmentToEnterCardNestedGraph(
                        cardPAN = cardPan!!,
                        cardExpDate = cardExpDate!!,
                        cardHolderName = cardHolderName
                    )
                )
            }


            else -> {
                // The rejected action's name is carried in the exception message.
                ErrorManager(
                    context = this, error = CustomError.NAVIGATION_ACTION_NOT_HANDLED,
                    exception = Exception(
                        navigationAction.name
                    )
                )
            }
        }
    }


    /**
     * Once the activity is at least resumed, navigates with the given directions if the current
     * destination is the given fragment, otherwise reports an error.
     */

    internal fun runGlobalEnrolmentNavigationActionWhenIntentReceived(
        fragmentId: Int, navDirections: NavDirections
    ) {
        // The destination check runs inside the deferred callback, so it compares against the
        // destination at navigation time, not at call time.
        ActivityLifecycleFunctions.awaitActivityIsAtLeastResumed {
            // A null currentDestination never matches, so that case is reported as an error too.
            if (navController.currentDestination?.id == fragmentId) {
                navController.navigate(navDirections)
            } else {
                // The message holds both the current destination label and the expected id, to
                // tell the two apart.
                ErrorManager(
                    context = this, error = CustomError.FRAGMENT_NOT_HANDLED,
                    exception = Exception(
                        "navController.currentDestination : ${navController.currentDestination?.label}" + " || FragmentId : $fragmentId"
                    )
                )
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        // This is a no-op when no connectivity listener is set on the view model.
        activityViewModel.connectivityEventListener.value?.onNetworkConnectivityUpdated(
            isConnected = isConnected
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch first passes the focused view to manageSoftKeyboard; the event is still
        // dispatched normally afterwards.
        currentFocus?.let { manageSoftKeyboard(it) }
        return super.dispatchTouchEvent(ev)
    }

    override fun onSDKNotEnrolled(fragment: Fragment) {
        // If the status is already ELIGIBLE, initialisation starts at once; otherwise the view
        // model's mpaStatus is observed for the lifecycle of this activity, and initialisation
        // runs when it reports ELIGIBLE.
        SDKManager.getMpaStatus {
            if (it == MpaStatus.ELIGIBLE) {
                initializeAppAndNavigate(fragment)
            } else {
                activityViewModel.mpaStatus.observe(this) {
                    if (it == MpaStatus.ELIGIBLE) {
                        initializeAppAndNavigate(fragment)
                    }
                }
            }
        }
    }

    private fun initializeAppAndNavigate(fragment: Fragment) {
        SDKManager.init(
            failureAction = {
                if (it?.type != Failure.Type.MOBILE_COMPROMISED) {
                    // A null failure maps to TerminateReason.UNMAPPED.
                    val reason = it?.let { failure -> TerminateReason.getReasonFromSDKFailure(failure) }
                        ?: TerminateReason.UNMAPPED
                    // The terminate reason is recorded with this activity's name before the error
                    // is shown.
                    ShiftStrategy.getInstance(this).setLastUserShiftKey(
                        getSimpleActivityName(), "AbstractEnrolmentActivity", reason
                    )
                    // Confirming the error restarts the app.
                    ErrorManager(
                        context = this,
                        failure = it,
                        primaryAction = { _ -> restartApp(this) },
                    )
                }
            }
        )
        // The navigation request is sent right after SDK init is called, without waiting for init
        // to succeed, and is resolved by runNavigationActionFromFragment, which subclasses may
        // override.
        runNavigationActionFromFragment(
            fragment,
            NavigationAction.WELCOME_SCREEN_GO_TO_ENROLMENT_STEPS
        )
    }
}
