/*
 * Decides, on every resume, where the landing flow goes next, based on the SDK's MPA status and
 * its card list. A registered wallet with cards that pass the card filter is refreshed and sent to
 * the lifecycle screen. A stopped wallet goes straight to an eligibility check and then enrolment.
 * Every other non-null status terminates the wallet first, giving a reason from the last stored
 * user shift or from the status and card counts, and then runs the same eligibility check.
 * Eligibility navigation waits on the view model's animation-played flag, which
 * setAnimationListener sets.
 */
package com.cysafen.white_label_hce.usecase.landing.splashscreen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cysafen.cbp.utils.tracing.Reason
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.FragmentSplashScreenBinding
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.landing.splashscreen.viewmodel.SplashScreenViewModel
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.CardUtils
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.displayImageDialog
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByFastPaymentMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class SplashScreenFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by the animation and navigation code, so it must not be
     * touched before the view exists.
     */
    private lateinit var binding: FragmentSplashScreenBinding
    private val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The listener is armed before the SDK flow starts, so the animation-played flag is being
        // tracked by the time any eligibility callback observes it.
        setAnimationListener()

        // Because this runs from onResume, coming back to the fragment repeats the status query
        // and can start another termination.
        chooseSDKFlow()
    }

    private fun chooseSDKFlow() {
        // A null status only shows a toast; nothing navigates in that case.
        SDKManager.getMpaStatus { mpaStatus ->
            if (mpaStatus != null) {
                buildToast(context, getStringFromContext(context, R.string.sdk_mpa_status, mpaStatus.name), Toast.LENGTH_LONG)
                SDKManager.getCardList { cards ->
                    val filteredCards = CardUtils.filterListCardsByStatus(cards)
                    // The raw count is kept beside the filtered list to tell "cards exist but none
                    // pass the filter" apart from "no cards at all".
                    val size = cards.size
                    // This is the only branch that keeps the wallet; every other non-null status
                    // ends in enrolment.
                    if (mpaStatus == MpaStatus.REGISTERED && filteredCards.isNotEmpty()) {
                        SDKManager.refreshSDK()
                        navigateToNextSteps()
                    } else if (mpaStatus == MpaStatus.STOPPED) {
                        // A stopped wallet is not terminated, only checked for eligibility before
                        // enrolment.
                        checkEligibility(NavigationAction.SPLASH_SCREEN_GO_TO_ENROLMENT)
                    } else if (!terminateWithLastUserShift()) {
                        if (mpaStatus == MpaStatus.REGISTERED) {
                            // For example, a REGISTERED wallet with 3 cards, none of which pass
                            // the filter, uses the SUP0 reason.
                            if (filteredCards.isEmpty() && size > 0) {
                                terminateWallet(TerminateReason.SSS_REGISTERED_EMPTY_SUP0.reason)
                            } else if (filteredCards.isEmpty() && size == 0) {
                                terminateWallet(TerminateReason.SSS_REGISTERED_EMPTY_EMPTY.reason)
                            } else {
                                terminateWallet(TerminateReason.SSS_REGISTERED_NOT_EMPTY.reason)
                            }
                        }
                        else {
                            if (filteredCards.isEmpty() && size > 0) {
                                terminateWallet(TerminateReason.SSS_NOT_REGISTERED_EMPTY_SUP0.reason)
                            } else if (filteredCards.isEmpty() && size == 0) {
                                // A status-specific reason is chosen only when the SDK returned no
                                // cards at all; unlisted statuses use the generic not-registered
                                // reason.
                                when (mpaStatus) {
                                    MpaStatus.ELIGIBLE -> terminateWallet(TerminateReason.SSS_ELIGIBLE_EMPTY_EMPTY.reason)
                                    MpaStatus.SECURED -> terminateWallet(TerminateReason.SSS_SECURED_EMPTY_EMPTY.reason)
                                    MpaStatus.SIGNED_UP -> terminateWallet(TerminateReason.SSS_SIGNED_UP_EMPTY_EMPTY.reason)
                                    MpaStatus.REGISTERED_WO_CVM -> terminateWallet(TerminateReason.SSS_REGISTERED_WO_CVM_EMPTY_EMPTY.reason)
                                    MpaStatus.REGISTERED_RESETTING_PIN -> terminateWallet(TerminateReason.SSS_REGISTERED_RESETTING_PIN_EMPTY_EMPTY.reason)
                                    MpaStatus.SUSPENDED -> terminateWallet(TerminateReason.SSS_SUSPENDED_EMPTY_EMPTY.reason)
                                    else -> terminateWallet(TerminateReason.SSS_NOT_REGISTERED_EMPTY_EMPTY.reason)
                                }
                            } else {
                                // Reached for a status other than REGISTERED or STOPPED when some
                                // cards pass the filter.
                                terminateWallet(TerminateReason.SSS_NOT_REGISTERED_NOT_EMPTY.reason)
                            }
                        }
                    }
                }
            } else {
                buildToast(context, "No MPA Status", Toast.LENGTH_LONG)
            }

        }
    }

    /**
     * Jumps the splash animation to its end, then hands navigation to the host, but only when the
     * host is a LandingActivity.
     */
    private fun navigateToNextSteps() {
        //Force to the end of animation when playing
        binding.motionLayout.progress = 1f
        if (activity is LandingActivity) {
            (activity as LandingActivity).run {
                if (UserPreferences.isFastPaymentEnabled(this)) {
                    // A widget launch takes precedence, so the fast-payment launch flag is set
                    // only when fast payment is enabled and the widget flag is not already set.
                    if (!LaunchByWidgetMachine.instance.isLaunchedByWidget) {
                        LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = true
                    }
                }
                runNavigationActionFromFragment(this@SplashScreenFragment, NavigationAction.SPLASH_SCREEN_GO_TO_LIFECYCLE)
            }
        }
    }

    /**
     * Returns true only when a stored shift has a non-null reason. Termination runs
     * asynchronously, so true means termination was requested, not that it finished.
     */
    private fun terminateWithLastUserShift(): Boolean {
        var hasBeenTerminatedByShift = false
        context?.let { c ->
            ShiftStrategy.getInstance(c).getLastShiftStored()?.let { userShift ->
                userShift.reason?.let {
                    terminateWallet(it)
                    hasBeenTerminatedByShift = true
                }
            }
        }
        return hasBeenTerminatedByShift
    }

    /**
     * Both outcomes lead to an eligibility check with enrolment as the target and a wipe of the
     * metadata cache. On failure the SDK is reset first.
     */
    private fun terminateWallet(reason: Reason) {
        SDKManager.terminateWallet(
            successAction = {
                // Start enrollment
                checkEligibility(NavigationAction.SPLASH_SCREEN_GO_TO_ENROLMENT)
                context?.let { c ->
                    MetadataCache(c, CoroutineScope(SupervisorJob())).deleteAll(c)
                }
            },
            failureAction = {
                SDKManager.resetSDK()
                // Start enrollment
                checkEligibility(NavigationAction.SPLASH_SCREEN_GO_TO_ENROLMENT)
                context?.let { c ->
                    MetadataCache(c, CoroutineScope(SupervisorJob())).deleteAll(c)
                }
            },
            stopHandlingErrorManager = true,
            reason = reason
        )
    }

    /**
     * Handles three outcomes: success navigates, a missing screen lock shows a blocking dialog,
     * and an unsuccessful check may route to the not-eligible screen.
     */
    private fun checkEligibility(successNavAction: NavigationAction) {
        SDKManager.checkEligibility(
            successAction = {
                ActivityContextProvider.getCurrentActivity()?.let { a ->
                    checkIfAnimationIsPlayed {
                        if (a is LandingActivity) {
                            a.runNavigationActionFromFragment(this@SplashScreenFragment, successNavAction)
                        }
                    }
                }
            },
            noScreenLockAction = {
                ActivityContextProvider.getCurrentActivity()?.let { a ->
                    checkIfAnimationIsPlayed {
                        displayImageDialog(layoutInflater, a, R.drawable.screen_lock_dialog_img,
                            R.string.screen_lock_dialog_title, R.string.screen_lock_dialog_message, false) {
                            // The dialog gives no way forward; dismissing it closes the whole
                            // task.
                            a.finishAndRemoveTask()
                        }
                    }
                }
            },
            unsuccessfulCheckEli = { customError ->
                activity?.run {
                    // Only MC_DEFAULT leads to the device-not-eligible screen, with its error code
                    // in the bundle; other errors leave the user on the splash screen.
                    if (customError == CustomError.MC_DEFAULT) {
                        if (this is LandingActivity) {
                            runGlobalNavigationActionWithBundle(NavigationAction.GLOBAL_GO_TO_DEVICE_NOT_ELIGIBLE, Bundle().apply {
                                putString("mobileCompromisedCause", customError.errorCode)
                            })
                        }
                    }
                }
            },
            // Other failures are ignored
            { },
            stopHandlingErrorManager = true
        )
    }

    /**
     * Check animation during stop of app / start of app
     */
    private fun setAnimationListener() {
        // The flag waits for the transition only when it lasts at least 500 ms and is not already
        // at its end state. A 300 ms transition, or one already finished, marks the flag at once.
        if (binding.motionLayout.transitionTimeMs >= 500L
            && binding.motionLayout.currentState != binding.motionLayout.endState)
        {
            AnimUtils.setTransitionListener(binding.motionLayout, onTransitionCompleted = {
                viewModel.setIsAnimationPlayed(true)
            })
        } else {
            viewModel.setIsAnimationPlayed(true)
        }
    }

    private fun checkIfAnimationIsPlayed(successAction: () -> Unit = {}) {
        // The observer is tied to the view lifecycle and receives the latest value when it becomes
        // active. If the flag is already true, the action runs right away; otherwise it runs once
        // the transition completes.
        viewModel.isAnimationPlayed.observe(viewLifecycleOwner) { isTransitionCompleted ->
            if (isTransitionCompleted) {
                successAction.invoke()
            }
        }
    }

}
