/*
 * Holds the single OTPList argument of the 3DS screen and moves it into and out of a Bundle or
 * SavedStateHandle under the key "OTPMethodList". Because the value is an object, each method
 * checks at run time whether OTPList implements Parcelable or Serializable and picks the matching
 * call, throwing UnsupportedOperationException if it implements neither. Readers require the key
 * and a non-null value.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import java.io.Serializable

data class OTP3DSFragmentArgs(
  val OTPMethodList: OTPList
) : NavArgs {
  /**
   * The casts below compile against a class whose interfaces are checked only at run time; the
   * branch checks make the chosen cast match.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
      result.putParcelable("OTPMethodList", this.OTPMethodList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
      result.putSerializable("OTPMethodList", this.OTPMethodList as Serializable)
    } else {
      throw UnsupportedOperationException(OTPList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same preference order as toBundle, so both forms store the value the same way.
    if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
      result.set("OTPMethodList", this.OTPMethodList as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
      result.set("OTPMethodList", this.OTPMethodList as Serializable)
    } else {
      throw UnsupportedOperationException(OTPList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OTP3DSFragmentArgs {
      // Set before any read so that a Parcelable or Serializable OTPList can be rebuilt with this
      // app's classes.
      bundle.classLoader = OTP3DSFragmentArgs::class.java.classLoader
      val __OTPMethodList : OTPList?
      if (bundle.containsKey("OTPMethodList")) {
        if (Parcelable::class.java.isAssignableFrom(OTPList::class.java) ||
            Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
          // The untyped get returns whichever form was stored, and the cast to OTPList works for
          // both.
          __OTPMethodList = bundle.get("OTPMethodList") as OTPList?
        } else {
          throw UnsupportedOperationException(OTPList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored null and a missing key fail with different messages.
        if (__OTPMethodList == null) {
          throw IllegalArgumentException("Argument \"OTPMethodList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"OTPMethodList\" is missing and does not have an android:defaultValue")
      }
      return OTP3DSFragmentArgs(__OTPMethodList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OTP3DSFragmentArgs {
      val __OTPMethodList : OTPList?
      if (savedStateHandle.contains("OTPMethodList")) {
        if (Parcelable::class.java.isAssignableFrom(OTPList::class.java) ||
            Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
          // The interface check only decides whether to throw first; the value itself comes from
          // the handle's typed get.
          __OTPMethodList = savedStateHandle.get<OTPList?>("OTPMethodList")
        } else {
          throw UnsupportedOperationException(OTPList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__OTPMethodList == null) {
          throw IllegalArgumentException("Argument \"OTPMethodList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"OTPMethodList\" is missing and does not have an android:defaultValue")
      }
      return OTP3DSFragmentArgs(__OTPMethodList)
    }
  }
}
