/*
 * Hosts the landing navigation graph, which starts at the splash screen fragment and sends its
 * navigation actions on to the enrolment or lifecycle activity; any other fragment or action
 * raises an ErrorManager error. It also handles broadcast intents: after the parent's handler
 * runs, an MPA state change event's cause is stored through WalletDataRepositoryManager and
 * checked against the known statuses. On start it registers itself as the current activity. When
 * it is launched with notification transaction extras, it looks up the matching transaction and
 * passes it to LaunchByNotificationMachine.
 */
package com.cysafen.white_label_hce.usecase.landing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.usecase.landing.splashscreen.fragment.SplashScreenFragment
import com.cysafen.white_label_hce.usecase.landing.splashscreen.fragment.SplashScreenFragmentDirections
import com.cysafen.white_label_hce.utils.AbstractBackNavigationMachine
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.defineStartDestinationForNavGraph
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByNotificationMachine
import com.cysafen.white_label_hce.utils.navigateToPhoneHome
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class LandingActivity : AbstractBackNavigationMachine() {

    /**
     * Created lazily on first access by the viewModels() delegate and scoped to this activity.
     */
    val activityViewModel: LandingViewModel by viewModels()

    /**
     * Overrides the parent's handler property but calls it first, so the parent's handling of
     * every broadcast happens before the MPA checks below.
     */
    override val onBroadcastIntentReceived: (intent: Intent) -> Unit = {
        super.onBroadcastIntentReceived.invoke(it)

        val messageType: Event? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older versions fall back to the untyped
                // call, and both give null when the extra is absent.
                it.getParcelableExtra("TYPE", Event::class.java)
            } else {
                it.getParcelableExtra<Event>("TYPE")
            }
        if (messageType == Event.MPA_STATE_CHANGE) {
            val cause :MpaStatus? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("CAUSE", MpaStatus::class.java)
            } else {
                it.getParcelableExtra("CAUSE")
            }
            // The cause is stored before any status check, so even a null or unknown cause is
            // passed to updateWalletStatus.
            val walletDataRepositoryManager = WalletDataRepositoryManager(this, CoroutineScope(SupervisorJob()))
            walletDataRepositoryManager.updateWalletStatus(cause)
            // ELIGIBLE and STOPPED skip the block entirely, and REGISTERED and REGISTERED_WO_CVM
            // enter it without an error. Any other value, including a null cause, raises
            // BROADCAST_CAUSE_NOT_RECOGNIZED; for null, the exception message is also null.
            if (cause != MpaStatus.ELIGIBLE && cause != MpaStatus.STOPPED) {
                IntentReceiver.intentMutex.withUnlock {
                    if (cause != MpaStatus.REGISTERED_WO_CVM
                            && cause != MpaStatus.REGISTERED) {
                        ErrorManager(
                            context = this@LandingActivity,
                            error = CustomError.BROADCAST_CAUSE_NOT_RECOGNIZED,
                            exception = Exception(cause?.name)
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the back callback below, which reads navController.currentDestination.
        setupActivityUIAndNavigation(R.layout.activity_landing, R.id.landing_nav_host_fragment)
        activityViewModel.setFragmentBackListener(this)
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(
                enabled = navController.currentDestination == null
            ) {
                override fun handleOnBackPressed() {
                    // A handled back press sends the user to the phone's home screen instead of
                    // popping the back stack.
                    navigateToPhoneHome(this@LandingActivity)
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so ActivityContextProvider refers to this instance after returning
        // from another activity.
        ActivityContextProvider.currentActivity = this
        intent.extras?.let { extras ->
            val dcId: String? = extras.getString(
                "notification_transaction_dcId_key"
            )
            val atc: String? = extras.getString(
                "notification_transaction_atc_key"
            )
            // The history lookup runs only when both transaction keys are present; a notification
            // missing either key is ignored.
            if (dcId != null && atc != null) {
                // The value of notification_key is unused; only its presence marks the launch as
                // coming from a public broadcast.
                val isFromPublicBroadcast =
                    extras.getString("notification_key") != null
                SDKManager.getTransactionHistory(dcId) { transactionList ->
                    LaunchByNotificationMachine.instance
                        .setIsLaunchByNotification(
                            isFromPublicBroadcast,
                            transactionList.find {
                                // find returns the first transaction whose atc matches, or null if
                                // none does, and that result is what the machine receives.
                                it.atc == atc
                            }
                        )
                }
            }
        }
    }

    override fun runNavigationActionFromFragment(
        fragment: Fragment,
        navigationAction: NavigationAction
    ) {
        // Dispatches on the fragment type first, then on the action; only SplashScreenFragment
        // actions lead to navigation.
        when (fragment) {
            is SplashScreenFragment -> {
                when (navigationAction) {
                    NavigationAction.SPLASH_SCREEN_GO_TO_ENROLMENT -> {
                        navController.navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToEnrolmentActivity()
                        )
                    }
                    NavigationAction.SPLASH_SCREEN_GO_TO_LIFECYCLE -> {
                        navController.navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToLifecycleActivity()
                        )
                    }
                    else -> {
                        ErrorManager(
                            context = this,
                            error = CustomError.NAVIGATION_ACTION_NOT_HANDLED
                        )
                    }
                }
            }
            else -> {
                ErrorManager(
                    context = this,
                    error = CustomError.FRAGMENT_NOT_HANDLED
                )
            }
        }
    }

    override fun runNavigationActionWhenIntentReceived(
        navigationAction: NavigationAction,
        intent: Intent
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Makes the splash screen fragment the graph's start destination.
     */
    override fun defineStartDestinationForCurrentNavGraph() {
        defineStartDestinationForNavGraph(
            navController = navController,
            fragmentId = R.id.splash_screen_fragment
        )
    }
}
