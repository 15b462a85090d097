/*
 * Carries the four string arguments of the OTP entry screen and converts them to and from a Bundle
 * or a SavedStateHandle for navigation. Both directions use the same keys, spelled as the property
 * names, so a value written by toBundle or toSavedStateHandle is read back by the matching
 * companion method. The readers treat every argument as required and non-null, and throw
 * IllegalArgumentException rather than build a partial object.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnterOTPFragmentArgs(
  val dcId: String,
  val otpIdentifier: String,
  val otpMethod: String,
  val otpValue: String
) : NavArgs {
  /**
   * Writes every property under its own name; all four are non-null, so fromBundle can read this
   * result back without throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("dcId", this.dcId)
    result.putString("otpIdentifier", this.otpIdentifier)
    result.putString("otpMethod", this.otpMethod)
    result.putString("otpValue", this.otpValue)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle with the same four keys, so fromSavedStateHandle
   * accepts the result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dcId", this.dcId)
    result.set("otpIdentifier", this.otpIdentifier)
    result.set("otpMethod", this.otpMethod)
    result.set("otpValue", this.otpValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterOTPFragmentArgs {
      bundle.classLoader = EnterOTPFragmentArgs::class.java.classLoader
      // Keys are checked in declaration order, so the first failing key decides the exception: a
      // bundle that lacks "otpIdentifier" and holds a null "dcId" fails on "dcId" with the
      // non-null message.
      val __dcId : String?
      if (bundle.containsKey("dcId")) {
        __dcId = bundle.getString("dcId")
        // A key that is present with a null value fails with a different message from an absent
        // key, so the two cases can be told apart.
        if (__dcId == null) {
          throw IllegalArgumentException("Argument \"dcId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No argument has a default, so an absent key always ends the read.
        throw IllegalArgumentException("Required argument \"dcId\" is missing and does not have an android:defaultValue")
      }
      val __otpIdentifier : String?
      if (bundle.containsKey("otpIdentifier")) {
        __otpIdentifier = bundle.getString("otpIdentifier")
        if (__otpIdentifier == null) {
          throw IllegalArgumentException("Argument \"otpIdentifier\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpIdentifier\" is missing and does not have an android:defaultValue")
      }
      val __otpMethod : String?
      if (bundle.containsKey("otpMethod")) {
        __otpMethod = bundle.getString("otpMethod")
        if (__otpMethod == null) {
          throw IllegalArgumentException("Argument \"otpMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpMethod\" is missing and does not have an android:defaultValue")
      }
      val __otpValue : String?
      if (bundle.containsKey("otpValue")) {
        __otpValue = bundle.getString("otpValue")
        if (__otpValue == null) {
          throw IllegalArgumentException("Argument \"otpValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpValue\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four values were found non-null, so the nullable locals smart-cast
      // to String here.
      return EnterOTPFragmentArgs(__dcId, __otpIdentifier, __otpMethod, __otpValue)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EnterOTPFragmentArgs {
      // Same checks and order as fromBundle, but through the handle's contains and get, and the
      // null messages lack a trailing period.
      val __dcId : String?
      if (savedStateHandle.contains("dcId")) {
        __dcId = savedStateHandle["dcId"]
        if (__dcId == null) {
          throw IllegalArgumentException("Argument \"dcId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dcId\" is missing and does not have an android:defaultValue")
      }
      val __otpIdentifier : String?
      if (savedStateHandle.contains("otpIdentifier")) {
        __otpIdentifier = savedStateHandle["otpIdentifier"]
        if (__otpIdentifier == null) {
          throw IllegalArgumentException("Argument \"otpIdentifier\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpIdentifier\" is missing and does not have an android:defaultValue")
      }
      val __otpMethod : String?
      if (savedStateHandle.contains("otpMethod")) {
        __otpMethod = savedStateHandle["otpMethod"]
        if (__otpMethod == null) {
          throw IllegalArgumentException("Argument \"otpMethod\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpMethod\" is missing and does not have an android:defaultValue")
      }
      val __otpValue : String?
      if (savedStateHandle.contains("otpValue")) {
        __otpValue = savedStateHandle["otpValue"]
        if (__otpValue == null) {
          throw IllegalArgumentException("Argument \"otpValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpValue\" is missing and does not have an android:defaultValue")
      }
      // All four checks have passed by this point, as in fromBundle.
      return EnterOTPFragmentArgs(__dcId, __otpIdentifier, __otpMethod, __otpValue)
    }
  }
}
