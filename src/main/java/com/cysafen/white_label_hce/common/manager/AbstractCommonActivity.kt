/*
 * Base activity that connects each screen host to connectivity updates, SDK broadcast events and
 * its navigation graph. onCreate registers a connectivity receiver and the Wi-Fi result launcher.
 * onResume installs the broadcast observer and makes this activity the receiver's static listener,
 * and onPause removes both, so only the resumed activity reacts. Subclasses must call
 * setupActivityUIAndNavigation before any navigation, because navController is lateinit. A
 * GENERIC_ERROR broadcast for a not-personalized timeout builds an ErrorManager whose primary
 * action returns to the start point, and MOBILE_COMPROMISED routes to the device-not-eligible
 * screen of the concrete activity's graph.
 */
package com.cysafen.white_label_hce.common.manager

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.LandingNavGraphDirections
import com.cysafen.white_label_hce.LifecycleNavGraphDirections
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.receiver.ConnectivityReceiver
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.navigateBackToStartPoint
import com.cysafen.white_label_hce.utils.restartApp

abstract class AbstractCommonActivity :
    AppCompatActivity(),
    IBroadcastIntentObserver,
    INavigationMethods,
    IFragmentBackNavigationListener,
    ConnectivityReceiver.IConnectivityReceiverListener {

    protected lateinit var navController: NavController

    var otp3dsResponseReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new ConnectivityReceiver is registered in each onCreate. Its callbacks reach this
        // activity only through the static listener set in onResume.
        registerReceiver(
            ConnectivityReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED
        )
        // registerForActivityResult has to run before the activity is started, so it happens here.
        // The empty callback means any result from a launch is discarded.
        wifiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        ActivityContextProvider.setCurrentActivity(this)
    }

    override fun onResume() {
        super.onResume()
        setBroadcastIntentObserver()
        // The listener is static and shared, so the most recently resumed activity replaces any
        // earlier one. Clearing it in onPause stops a paused activity from getting updates.
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    override fun onPause() {
        super.onPause()
        removeBroadcastIntentObserver()
        ConnectivityReceiver.connectivityReceiverListener = null
    }

    /**
     * Sets up the UI content of the current Activity with [layoutResourceId], sets the navigation controller
     * using [navhostResourceId], and defines the start destination of the current navigation graph.
     */
    internal fun setupActivityUIAndNavigation(
        @LayoutRes layoutResourceId: Int,
        @IdRes navhostResourceId: Int
    ) {
        // The nav host lives inside this layout, so setContentView must come before
        // findNavController, or the lookup fails.
        setContentView(layoutResourceId)
        navController = Navigation.findNavController(this, navhostResourceId)
        defineStartDestinationForCurrentNavGraph()
    }

    /**
     * Handles intents delivered to the observer installed in onResume. The event type comes from
     * the "TYPE" extra, read with the typed API on API 33 and above and with the deprecated call
     * below it. A null or unlisted event falls through to the empty else branch.
     */
    override val onBroadcastIntentReceived: (newIntent: Intent) -> Unit = { intent ->
        val event = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("TYPE", Event::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Event>("TYPE")
        }
        when (event) {
            Event.GENERIC_ERROR -> {
                val failure = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("FAILURE", Failure::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Failure>("FAILURE")
                }
                val ctx = intent.getStringExtra("VALUE")

                // The safe call makes a null failure fail this check, so nothing happens unless
                // both the type and the message match.
                if (failure?.type == Failure.Type.INTERNAL_STATE_TIMEOUT) {
                    // Only the "NOT_PERSONALIZED" message is handled; any other timeout message is
                    // ignored.
                    when(failure.message) {
                        "NOT_PERSONALIZED" -> {
                            ErrorManager(
                                context = this,
                                failure = failure,
                                primaryAction = { dialog ->
                                    navigateBackToStartPoint(
                                        activity = this,
                                        navController = navController,
                                        promptProgressDialog = dialog,
                                        reason = TerminateReason.INTERNAL_STATE_TIMEOUT.apply {
                                            // The "VALUE" extra, when present, is written into
                                            // dcId on the TerminateReason constant before
                                            // navigation.
                                            if (ctx != null) dcId = ctx
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
            // The "CAUSE" extra is passed through a bundle under "mobileCompromisedCause", the key
            // that runGlobalNavigationActionWithBundle reads back.
            Event.MOBILE_COMPROMISED -> {
                val cause = intent.getStringExtra("CAUSE")
                val bdl = Bundle().apply {
                    this.putString("mobileCompromisedCause", cause)
                }
                runGlobalNavigationActionWithBundle(
                    NavigationAction.GLOBAL_GO_TO_DEVICE_NOT_ELIGIBLE,
                    bdl
                )
            }
            else -> { }
        }
    }

    internal fun runGlobalNavigationActionWithBundle(
        @NonNull navigationAction: NavigationAction,
        @NonNull bundle: Bundle
    ) {
        when (navigationAction) {
            NavigationAction.GLOBAL_GO_TO_DEVICE_NOT_ELIGIBLE -> {
                // A missing or null cause becomes "". For example, a MOBILE_COMPROMISED intent
                // without "CAUSE" navigates with cause "".
                val cause = bundle.getString("mobileCompromisedCause", "")
                // Each of the three activity types owns a different nav graph, so the global
                // action must come from that activity's own directions class. Any other subclass
                // yields null.
                val actionToExec = when(this) {
                    is LandingActivity -> LandingNavGraphDirections.actionGlobalToDeviceNotEligible(cause)
                    is EnrolmentActivity -> EnrolmentNavGraphDirections.actionGlobalToDeviceNotEligible(cause)
                    is LifeCycleActivity -> LifecycleNavGraphDirections.actionGlobalToDeviceNotEligible(cause)
                    else -> null
                }

                // When no direction matches, the failure is reported through ErrorManager with
                // ACTIVITY_NOT_EXPECTED instead of navigating.
                actionToExec?.let {
                    navController.navigate(it)
                } ?: ErrorManager(
                    context = this,
                    error = CustomError.ACTIVITY_NOT_EXPECTED
                )
            }

            else -> {
                // Every action except GLOBAL_GO_TO_DEVICE_NOT_ELIGIBLE is reported as
                // NAVIGATION_ACTION_NOT_HANDLED.
                ErrorManager(
                    context = this,
                    error = CustomError.NAVIGATION_ACTION_NOT_HANDLED
                )
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        /**
         * For any common actions while network connection status is changed
         */
    }

    private fun restartAppOnDialog(
        activity: AppCompatActivity,
        dialog: AlertDialog
    ) {
        restartApp(activity)
    }

    /**
     * Assigned in onCreate, so it must not be read before onCreate has run.
     */
    lateinit var wifiLauncher: ActivityResultLauncher<Intent>

}
