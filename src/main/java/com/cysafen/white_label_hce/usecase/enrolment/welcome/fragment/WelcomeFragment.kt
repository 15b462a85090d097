/*
 * Concrete welcome screen that sets up its view once the base class has bound the layout and view
 * model. It wires a cookie-policy link, builds the greeting text, starts the animations and
 * intercepts back presses. Connectivity updates decide how the activate button behaves, and its
 * action leads to the enrolment steps through the base class.
 */
package com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.receiver.ConnectivityReceiver
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.getStringFromContext

internal class WelcomeFragment : AbstractWelcomeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCookiesRedirection()

        addClientNameToWelcomeText()

        animations()

        callback()
    }

    /**
     * Passes the activate button and the navigation action on each connectivity change, leaving
     * the button handling to ConnectivityReceiver.
     */
    override fun onNetworkConnectivityUpdated(isConnected: Boolean) {
        ConnectivityReceiver.manageActionRequiringInternet(
            activity,
            isConnected,
            binding.activateBtn
        ) {
            navigateToEnrolmentSteps()
        }
    }

    /**
     * For example, a client name "Acme" and the welcome text "welcome" become "Acme welcome",
     * joined by a single space.
     */
    private fun addClientNameToWelcomeText() {
        // Concatenate two strings => clientName + welcomeText
        binding.landingWelcomeText.text = String.format(
            "%s %s",
            getStringFromContext(context, R.string.client_name), getStringFromContext(
                context,
                R.string.welcome_landing_text
            )
        )
    }

    private fun bindCookiesRedirection() {
        // Tapping the bottom info area opens the cookie-policy address in whatever app handles
        // ACTION_VIEW.
        binding.bottomInfosRl.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://customer.example/cookie-policy")
                )
            )
        }
    }

    private fun animations() {
        AnimUtils.setTransitionListener(binding.welcomeMotionLayout, onTransitionCompleted = {
            Handler(Looper.getMainLooper()).postDelayed({
                AnimUtils.fadeIn(binding.paymentOkCard)
                AnimUtils.fadeOut(binding.readyToPayTv, 100)
            }, 1000)
        })

        AnimUtils.setTransitionListener(binding.circlesMotionLayout, onTransitionCompleted = {
            binding.circlesMotionLayout.let {
                // Jumping back to the start before transitioning again makes the circles animation
                // loop every time it completes.
                it.jumpToState(R.id.start)
                it.transitionToEnd()
            }
        })
    }

    private fun callback() {
        /* INTERCEPT BACK NAVIGATION */
        BackNavigationDispatcher.onBackPressed(activity, this) {
            // Back presses go to the view model's back listener, and only while the fragment is
            // attached to an activity.
            activity?.let { activityRef ->
                activityViewModel.fragmentBackListener.value?.backHome(activityRef)
            }
        }
    }

}
