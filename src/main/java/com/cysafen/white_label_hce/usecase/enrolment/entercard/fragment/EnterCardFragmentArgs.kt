/*
 * Holds the three card fields passed as navigation arguments, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys cardPAN, cardExpDate and cardHolderName. Writers and
 * readers must use identical keys. Readers substitute an empty string for an absent key and reject
 * an explicit null for PAN and expiry date. Only the holder name accepts null.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Fields left out default to the empty string, and only cardHolderName may be null.
 */
data class EnterCardFragmentArgs(
  val cardPAN: String = "",
  val cardExpDate: String = "",
  val cardHolderName: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardPAN", this.cardPAN)
    result.putString("cardExpDate", this.cardExpDate)
    result.putString("cardHolderName", this.cardHolderName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardPAN", this.cardPAN)
    result.set("cardExpDate", this.cardExpDate)
    result.set("cardHolderName", this.cardHolderName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterCardFragmentArgs {
      // Sets the bundle's class loader before any read, so unparcelling uses this class's loader.
      bundle.classLoader = EnterCardFragmentArgs::class.java.classLoader
      val __cardPAN : String?
      if (bundle.containsKey("cardPAN")) {
        __cardPAN = bundle.getString("cardPAN")
        // A key that is present with a null value is an error rather than a fallback to the
        // default. For example, putString("cardPAN", null) throws here, while omitting cardPAN
        // yields an empty string.
        if (__cardPAN == null) {
          throw IllegalArgumentException("Argument \"cardPAN\" is marked as non-null but was passed a null value.")
        }
      } else {
        __cardPAN = ""
      }
      val __cardExpDate : String?
      if (bundle.containsKey("cardExpDate")) {
        __cardExpDate = bundle.getString("cardExpDate")
        if (__cardExpDate == null) {
          throw IllegalArgumentException("Argument \"cardExpDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        __cardExpDate = ""
      }
      val __cardHolderName : String?
      if (bundle.containsKey("cardHolderName")) {
        // The holder name is nullable, so a stored null is returned as null without a check.
        __cardHolderName = bundle.getString("cardHolderName")
      } else {
        __cardHolderName = ""
      }
      return EnterCardFragmentArgs(__cardPAN, __cardExpDate, __cardHolderName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterCardFragmentArgs {
      val __cardPAN : String?
      if (savedStateHandle.contains("cardPAN")) {
        __cardPAN = savedStateHandle["cardPAN"]
        if (__cardPAN == null) {
          throw IllegalArgumentException("Argument \"cardPAN\" is marked as non-null but was passed a null value")
        }
      } else {
        __cardPAN = ""
      }
      val __cardExpDate : String?
      if (savedStateHandle.contains("cardExpDate")) {
        __cardExpDate = savedStateHandle["cardExpDate"]
        if (__cardExpDate == null) {
          throw IllegalArgumentException("Argument \"cardExpDate\" is marked as non-null but was passed a null value")
        }
      } else {
        __cardExpDate = ""
      }
      val __cardHolderName : String?
      if (savedStateHandle.contains("cardHolderName")) {
        __cardHolderName = savedStateHandle["cardHolderName"]
      } else {
        __cardHolderName = ""
      }
      return EnterCardFragmentArgs(__cardPAN, __cardExpDate, __cardHolderName)
    }
  }
}
