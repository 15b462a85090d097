package com.cysafen.white_label_hce.common.manager

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cysafen.white_label_hce.common.enumeration.NavigationAction

/**
 * Navigation contract covering three cases: setting the start destination, navigating in response
 * to a received intent, and navigating from a fragment.
 */
interface INavigationMethods {

    /**
     * Defines the starting destination of the current navigation graph
     */
    fun defineStartDestinationForCurrentNavGraph()

    /**
     * Runs the given navigation action when an intent is received
     */
    fun runNavigationActionWhenIntentReceived(
        navigationAction: NavigationAction,
        intent: Intent
    )

    /**
     * Runs the given navigation action from the fragment
     * @param fragment the fragment to navigate from
     * @param navigationAction the navigation action that should be run to change to the
     * right fragment
     */
    fun runNavigationActionFromFragment(
        fragment: Fragment,
        navigationAction: NavigationAction
    )
}
