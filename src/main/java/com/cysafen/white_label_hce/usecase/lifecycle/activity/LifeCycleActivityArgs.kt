/*
 * Moves the lifecycle activity's one navigation argument, whether it was opened from landing, to
 * and from a Bundle or a SavedStateHandle under one key. Both readers fall back to false when the
 * key is missing, matching the constructor default.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LifeCycleActivityArgs(
  val isComingFromLanding: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_coming_from_landing", this.isComingFromLanding)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_coming_from_landing", this.isComingFromLanding)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LifeCycleActivityArgs {
      bundle.classLoader = LifeCycleActivityArgs::class.java.classLoader
      val __isComingFromLanding : Boolean
      // A missing key yields false; getBoolean would also return false for a missing key, so the
      // check only makes the default explicit.
      if (bundle.containsKey("is_coming_from_landing")) {
          __isComingFromLanding = bundle.getBoolean("is_coming_from_landing")
      } else {
          __isComingFromLanding = false
      }
      return LifeCycleActivityArgs(__isComingFromLanding)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LifeCycleActivityArgs {
      val __isComingFromLanding : Boolean?
      if (savedStateHandle.contains("is_coming_from_landing")) {
          __isComingFromLanding = savedStateHandle["is_coming_from_landing"]
          if (__isComingFromLanding == null) {
              throw IllegalArgumentException("Argument \"is_coming_from_landing\" of type boolean does not support null values")
          }
      } else {
          __isComingFromLanding = false
      }
      return LifeCycleActivityArgs(__isComingFromLanding)
    }
  }
}
