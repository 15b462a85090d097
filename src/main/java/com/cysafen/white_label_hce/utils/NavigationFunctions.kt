package com.cysafen.white_label_hce.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

/**
 * Only resets the graph when the start destination differs, because setGraph restarts navigation
 * at the start destination and drops the current back stack.
 */
fun defineStartDestinationForNavGraph(
    navController: NavController,
    fragmentId: Int
) {
    val navGraph = navController.graph
    if (navGraph.startDestinationId != fragmentId) {
        navGraph.setStartDestination(fragmentId)
        navController.setGraph(navGraph, null)
    }
}

fun navigateToPhoneHome(context: Context) {
    Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        context.startActivity(it)
    }
}

/**
 * Brings the app's activity to the front using the provided context and activity class.
 *
 * This function creates an intent with the specified flags and activity details, and it
 * starts the activity using the application context. The intent is configured to ensure
 * that if the activity is already running, it will be brought to the foreground without
 * creating a duplicate instance.
 *
 * @param context The context from which the activity is brought to the front.
 * @param activityClass The class of the activity to be brought to the front.
 */
fun setActivityToFront(context: Context, activityClass: Class<out Activity>) {
    Intent(Intent.ACTION_MAIN).apply {
        component = ComponentName(context.packageName, activityClass.name)
        // Assigning flags replaces any existing flags. REORDER_TO_FRONT moves an existing instance
        // forward instead of creating one, and SINGLE_TOP reuses it when it is already on top.
        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        // The application context works only because NEW_TASK is set above.
        context.applicationContext.startActivity(it)
    }
}

fun restartApp(context : Context) {
    val destination: ActivityNavigator.Destination = ActivityNavigator(context).createDestination()
        .setIntent(Intent(context, LandingActivity::class.java))
    // No extras, options or navigator extras are passed, so LandingActivity starts from a plain
    // intent.
    ActivityNavigator(context).navigate(destination, null, null, null)
}

fun navigateBackToStartPoint(
    activity: FragmentActivity?,
    navController: NavController,
    promptProgressDialog: AlertDialog? = null,
    reason: TerminateReason = TerminateReason.ERROR_DURING_ENROLMENT
) {
    // Both callbacks dismiss the dialog, so it is closed whether termination succeeds or fails.
    if (activity is EnrolmentActivity) {
        SDKManager.terminateAppAndRestart(
            context = activity,
            successAction = {
                promptProgressDialog?.dismiss() // Dismiss the progress dialog if it exists
            },
            failureAction = {
                promptProgressDialog?.dismiss() // Dismiss the progress dialog if it exists
            },
            reason = reason.reason
        )
    } else if (activity is LifeCycleActivity) {
        // Stored data is cleared before the back stack is unwound.
        ShiftStrategy.getInstance(activity).clearData()
        promptProgressDialog?.dismiss() // Dismiss the progress dialog if it exists

        // Pop back until the home fragment is the current destination
        while (navController.currentDestination?.id != R.id.home_fragment) {
            navController.navigateUp()
        }
    } else {
        // A null activity does nothing. Any other activity type clears stored data and reports
        // ACTIVITY_NOT_EXPECTED without navigating.
        activity?.applicationContext?.let {
            ShiftStrategy.getInstance(it).clearData()
            ErrorManager(it, CustomError.ACTIVITY_NOT_EXPECTED)
        }
    }
}
