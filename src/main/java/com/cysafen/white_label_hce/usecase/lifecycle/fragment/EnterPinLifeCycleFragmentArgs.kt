/*
 * Carries one navigation argument, navigationAction, which defaults to NONE, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "navigation_action". The writers store the
 * value as Parcelable if the type allows, else as Serializable. The readers rebuild it, fall back
 * to NONE when the key is absent, and reject an explicit null.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.cysafen.white_label_hce.common.enumeration.NavigationAction

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Being a data class, two instances with the same action are equal.
 */
data class EnterPinLifeCycleFragmentArgs(
  val navigationAction: NavigationAction = NavigationAction.NONE
) : NavArgs {
  /**
   * If NavigationAction were neither Parcelable nor Serializable, the bundle would stay empty, and
   * fromBundle would then yield NONE.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NavigationAction::class.java)) {
      result.putParcelable("navigation_action", this.navigationAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationAction::class.java)) {
      result.putSerializable("navigation_action", this.navigationAction as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NavigationAction::class.java)) {
      result.set("navigation_action", this.navigationAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationAction::class.java)) {
      result.set("navigation_action", this.navigationAction as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterPinLifeCycleFragmentArgs {
      // Uses this class's loader so the stored value's class can be resolved when the bundle is
      // read.
      bundle.classLoader = EnterPinLifeCycleFragmentArgs::class.java.classLoader
      val `tmp_navigation_action`: NavigationAction?
      if (bundle.containsKey("navigation_action")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationAction::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationAction::class.java)) {
          `tmp_navigation_action` = bundle.get("navigation_action") as NavigationAction?
          if (`tmp_navigation_action` == null) {
            throw IllegalArgumentException("Argument \"navigation_action\" is marked as non-null but was passed a null value.")
          }
        } else {
          // The type check is reached only when the key is present, so an unsupported type with no
          // stored key still returns NONE.
          throw UnsupportedOperationException(NavigationAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `tmp_navigation_action` = NavigationAction.NONE
      }
      return EnterPinLifeCycleFragmentArgs(`tmp_navigation_action`)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterPinLifeCycleFragmentArgs {
      val `tmp_navigation_action`: NavigationAction?
      if (savedStateHandle.contains("navigation_action")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationAction::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationAction::class.java)) {
          // Same rules as fromBundle: absent means NONE, and a stored null throws.
          `tmp_navigation_action` = savedStateHandle.get<NavigationAction?>("navigation_action")
          if (`tmp_navigation_action` == null) {
            throw IllegalArgumentException("Argument \"navigation_action\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NavigationAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        `tmp_navigation_action` = NavigationAction.NONE
      }
      return EnterPinLifeCycleFragmentArgs(`tmp_navigation_action`)
    }
  }
}
