/*
 * Builds the navigation targets for leaving the splash screen. One goes to enrolment with no
 * arguments. One goes to the lifecycle activity and carries whether it came from landing. The last
 * hands off to the landing graph's global device-not-eligible action. Callers only ever get
 * NavDirections, and the private data class keeps the lifecycle action's argument key in one
 * place.
 */
package com.cysafen.white_label_hce.usecase.landing.splashscreen.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.LandingNavGraphDirections
import com.cysafen.white_label_hce.R

class SplashScreenFragmentDirections private constructor() {
  private data class ActionSplashScreenFragmentToLifecycleActivity(
    val isComingFromLanding: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_screen_fragment_to_lifecycle_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one LifeCycleActivityArgs reads; a missing key reads there as
        // false, while this action defaults it to true.
        result.putBoolean("is_coming_from_landing", this.isComingFromLanding)
        return result
      }
  }

  companion object {
    fun actionSplashScreenFragmentToEnrolmentActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_screen_fragment_to_enrolment_activity)

    fun actionSplashScreenFragmentToLifecycleActivity(isComingFromLanding: Boolean = true):
        NavDirections = ActionSplashScreenFragmentToLifecycleActivity(isComingFromLanding)

    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null): NavDirections =
        LandingNavGraphDirections.actionGlobalToDeviceNotEligible(mobileCompromisedCause)
  }
}
