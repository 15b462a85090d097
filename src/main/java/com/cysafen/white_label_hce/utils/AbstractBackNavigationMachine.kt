/*
 * Maps each screen's back action to navigation that depends on which activity is calling. The
 * handlers pass one lambda per activity type to manageCallingActivityNavigation, which runs only
 * the lambda matching the activity's type. A lambda left out defaults to doing nothing, so for
 * example a back from transaction details inside the enrolment activity has no effect. Steps
 * inside a graph use findNavController on this activity with the enrolment or lifecycle nav host
 * id. Exits from the app flow go through navigateToPhoneHome or restartApp, which come from the
 * inherited base.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.nfc.NfcManager

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.AbstractCommonActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity

abstract class AbstractBackNavigationMachine : AbstractCommonActivity() {

    /**
     * Reacts in the enrolment and lifecycle activities only, leaving to the phone home; from the
     * landing activity nothing happens.
     */
    override fun backHome(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            enrolmentActivityAction = {
                navigateToPhoneHome(activity)
            },
            lifecycleActivityAction = {
                navigateToPhoneHome(activity)
            }
        )
    }

    /**
     * Lifecycle only: pops the current entry off the lifecycle back stack, returning to whatever
     * screen opened the details.
     */
    override fun backTransactionDetails(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            lifecycleActivityAction = {
                findNavController(R.id.lifecycle_nav_host_fragment).popBackStack()
            }
        )
    }

    override fun backEnterCard(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            lifecycleActivityAction = {
                val controller = findNavController(R.id.lifecycle_nav_host_fragment)
                while (controller.currentBackStackEntry?.destination?.id != R.id.home_fragment) {
                    controller.navigateUp()
                }
            }
        )
    }

    override fun backEnterCVV(activity: FragmentActivity) {
        try {
            // The NFC state decides how many screens are popped.
            val manager = applicationContext.getSystemService(Context.NFC_SERVICE) as NfcManager
            val adapter = manager.defaultAdapter

            // With an adapter present and enabled, one navigateUp returns to the previous screen.
            // With NFC off or no adapter, two navigateUp calls go back one screen further, in both
            // the enrolment and lifecycle graphs.
            if(adapter != null && adapter.isEnabled) {
                manageCallingActivityNavigation(
                    activity,
                    enrolmentActivityAction = {
                        findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
                    },
                    lifecycleActivityAction = {
                        findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
                    }
                )
            } else {
                manageCallingActivityNavigation(
                    activity,
                    enrolmentActivityAction = {
                        findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
                        findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
                    },
                    lifecycleActivityAction = {
                        findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
                        findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
                    }
                )
            }
        } catch (e: NullPointerException) {}
    }

    override fun backScanCard(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            enrolmentActivityAction = {
                findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
            },
            lifecycleActivityAction = {
                findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
            }
        )
    }

    override fun backScanCardNFC(activity: FragmentActivity) {
        try {
            // Here the NFC manager is taken from the passed activity rather than from the
            // application context.
            val manager = activity.getSystemService(Context.NFC_SERVICE) as NfcManager
            val adapter = manager.defaultAdapter

            manageCallingActivityNavigation(
                activity,
                enrolmentActivityAction = {
                    if(adapter != null && adapter.isEnabled) {
                        // In the enrolment flow, an enabled NFC adapter leaves for the phone home,
                        // passing this activity, while a missing or disabled adapter goes back one
                        // screen. The lifecycle flow always goes back one screen.
                        navigateToPhoneHome(this)
                    } else {
                        findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
                    }
                },
                lifecycleActivityAction = {
                    findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
                }
            )
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Lifecycle only: goes up one screen, so from the enrolment activity the terms screen's back
     * does nothing.
     */
    override fun backTerms(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            lifecycleActivityAction = {
                findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
            }
        )
    }

    /**
     * Only the enrolment activity reacts, leaving to the phone home; the landing and lifecycle
     * activities do nothing.
     */
    override fun backEnterPinEnrolment(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            enrolmentActivityAction = {
                navigateToPhoneHome(activity)
            }
        )
    }

    override fun backEnterPinLifecycle(activity: FragmentActivity) {
        TODO("Not yet implemented")
    }

    /**
     * Both the enrolment and the lifecycle activity leave to the phone home from the OTP choice
     * screen.
     */
    override fun backChooseOtp(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            enrolmentActivityAction = {
                navigateToPhoneHome(activity)
            },
            lifecycleActivityAction = {
                navigateToPhoneHome(activity)
            }
        )
    }

    /**
     * Goes up one screen in whichever graph the calling activity hosts.
     */
    override fun backEnterOtp(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            enrolmentActivityAction = {
                findNavController(R.id.enrolment_nav_host_fragment).navigateUp()
            },
            lifecycleActivityAction = {
                findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
            }
        )
    }

    /**
     * Lifecycle only: goes up one screen from payment.
     */
    override fun backPayment(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            lifecycleActivityAction = {
                findNavController(R.id.lifecycle_nav_host_fragment).navigateUp()
            }
        )
    }

    /**
     * Lifecycle only: leaving the waiting screen goes to the phone home instead of a previous
     * screen.
     */
    override fun backWaiting(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            lifecycleActivityAction = {
                navigateToPhoneHome(activity)
            }
        )
    }

    /**
     * The only handler that also acts for the landing activity; all three activity types restart
     * the app.
     */
    override fun backDeviceNotEligible(activity: FragmentActivity) {
        manageCallingActivityNavigation(
            activity,
            landingActivityAction = {
                restartApp(activity)
            },
            enrolmentActivityAction = {
                restartApp(activity)
            },
            lifecycleActivityAction = {
                restartApp(activity)
            }
        )
    }

    /**
     * Dispatches on the runtime type of the passed activity, checking LandingActivity, then
     * EnrolmentActivity, then LifeCycleActivity. Only the first matching branch runs, and an
     * activity of any other type runs none.
     */
    private fun manageCallingActivityNavigation(
        activity: FragmentActivity,
        landingActivityAction: () -> Unit = {},
        enrolmentActivityAction: () -> Unit = {},
        lifecycleActivityAction: () -> Unit = {}
    ) {
        if (activity is LandingActivity) {
            landingActivityAction()
        } else if (activity is EnrolmentActivity) {
            enrolmentActivityAction()
        } else if (activity is LifeCycleActivity) {
            lifecycleActivityAction()
        }
    }

}
