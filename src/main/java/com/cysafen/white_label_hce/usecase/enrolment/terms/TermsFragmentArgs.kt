/*
 * Holds the optional terms URL argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "termsURL". A missing key reads back as null, and null is
 * written as it is, so null survives a round trip.
 */
package com.cysafen.white_label_hce.usecase.enrolment.terms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TermsFragmentArgs(
  val termsURL: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("termsURL", this.termsURL)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("termsURL", this.termsURL)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsFragmentArgs {
      // Sets the class loader before reading so the bundle's contents are unparcelled with this
      // app's classes.
      bundle.setClassLoader(TermsFragmentArgs::class.java.classLoader)
      val __termsURL : String? = if (bundle.containsKey("termsURL")) {
        bundle.getString("termsURL")
      } else {
        null
      }
      return TermsFragmentArgs(__termsURL)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsFragmentArgs {
      // Both an absent key and a stored null end up as a null termsURL.
      val __termsURL : String? = if (savedStateHandle.contains("termsURL")) {
        savedStateHandle["termsURL"]
      } else {
        null
      }
      return TermsFragmentArgs(__termsURL)
    }
  }
}
