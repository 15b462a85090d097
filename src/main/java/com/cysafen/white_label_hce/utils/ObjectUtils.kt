package com.cysafen.white_label_hce.utils

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.widget.TransparentActivity

/**
 * Executes the given closure if all elements in the array are non-null.
 *
 * This function filters out null elements from the array and invokes the provided closure with
 * the resulting list of non-null elements. If the array contains any null elements, the closure
 * will not be executed. The type parameter `T` can be nullable.
 *
 * @param <T> The type of elements in the array.
 * @param elements The array of elements to check for non-null values.
 * @param closure The closure to execute with a list of non-null elements if the array contains no null elements.
 */
inline fun <T> ifLet(elements: Array<T?>, closure: (List<T>) -> Unit) {
    // This is all-or-nothing: a single null skips the closure. An empty array runs it with an
    // empty list.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

/**
 * Returns a random value from the enum type `T`.
 */
inline fun <reified T : Enum<T>> randomEnumValue(): T = enumValues<T>().random()

/**
 * Returns false when no fragment has the nav host id. In recursive mode, any child of the host
 * matches, whether or not it is visible. Otherwise, only the primary navigation fragment counts,
 * and it must be visible.
 */
inline fun <reified T : Fragment> isFragmentDisplayed(
    fragmentManager: FragmentManager,
    navHostFragmentId: Int,
    isRecursive : Boolean = false
): Boolean {
    // Looks for current fragment in navigation host fragment
    val navHostFragment = fragmentManager.findFragmentById(navHostFragmentId)

    if (isRecursive) {
        navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            fragment?.let {
                if (it is T) {
                    return true
                }
            }
        }
    } else {
        val currentFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        currentFragment?.let {
            if (it is T && it.isVisible) {
                return true
            }
        }
    }


    return false
}

fun Activity?.getSimpleActivityName(): String {
    // A null receiver also yields "UnknownActivity".
    return when (this) {
        is EnrolmentActivity -> "EnrolmentActivity"
        is LifeCycleActivity -> "LifeCycleActivity"
        is LandingActivity -> "LandingActivity"
        is TransparentActivity -> "TransparentActivity"
        else -> "UnknownActivity"
    }
}

/** This extension function checks if two maps are equal. */
fun <K, V> Map<K, V>.isEqualToMap(map: Map<K, V>): Boolean =
    size == map.size && entries.containsAll(map.entries)
