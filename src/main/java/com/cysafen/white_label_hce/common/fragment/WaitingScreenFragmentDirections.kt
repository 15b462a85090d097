/*
 * Builds the navigation actions that leave the waiting screen, each pairing a destination action
 * id with a Bundle of arguments for the Navigation component. Callers use only the companion
 * factory functions, which return NavDirections. Actions without arguments come back as
 * ActionOnlyNavDirections, and the rest come back as private data classes whose arguments getter
 * packs a fresh Bundle on each read. Nothing is shared between calls, and the key strings put in
 * each Bundle are the names the receiving destination reads them by.
 */
package com.cysafen.white_label_hce.common.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.authentication.model.WalletCVM
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in.
 */
class WaitingScreenFragmentDirections private constructor() {
  /**
   * Both defaults are a two-character string made of quote marks, not an empty string, so a caller
   * that omits them still sends that literal text.
   */
  private data class ActionWaitingScreenFragmentToEnterCardNestedGraph(
    val cardPAN: String = "\"\"",
    val cardExpDate: String = "\"\""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_waiting_screen_fragment_to_enter_card_nested_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardPAN", this.cardPAN)
        result.putString("cardExpDate", this.cardExpDate)
        return result
      }
  }

  private data class ActionWaitingScreenFragmentToEnterPinEnrolmentFragment(
    val walletCVM: WalletCVM? = null,
    val dcId: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_waiting_screen_fragment_to_enter_pin_enrolment_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type checks run on the WalletCVM class itself, not on the value, so the same branch
        // is taken on every call. If neither interface fits, no walletCVM key is written at all,
        // whereas the OTPList actions below throw instead.
        if (Parcelable::class.java.isAssignableFrom(WalletCVM::class.java)) {
          // A null walletCVM passes the nullable cast and is stored as a null entry under the key.
          result.putParcelable("walletCVM", this.walletCVM as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletCVM::class.java)) {
          result.putSerializable("walletCVM", this.walletCVM as Serializable?)
        }
        // dcId is written in every case, null or not, after whichever walletCVM branch ran.
        result.putString("dcId", this.dcId)
        return result
      }
  }

  private data class ActionWaitingScreenFragmentToOtp3dsFragment(
    val OTPMethodList: OTPList
  ) : NavDirections {
    override val actionId: Int = R.id.action_waiting_screen_fragment_to_otp_3ds_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OTPList::class.java)) {
          result.putParcelable("OTPMethodList", this.OTPMethodList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OTPList::class.java)) {
          result.putSerializable("OTPMethodList", this.OTPMethodList as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is built, so the failure
          // appears only at navigation time.
          throw UnsupportedOperationException(OTPList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWaitingScreenFragmentToOtpNestedGraph(
    val OTPMethodList: OTPList
  ) : NavDirections {
    override val actionId: Int = R.id.action_waiting_screen_fragment_to_otp_nested_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Each factory maps to one action id and takes the same parameters and defaults as its data
   * class, so omitting arguments gives the same Bundle.
   */
  companion object {
    fun actionWaitingScreenFragmentToLifecycleActivityEnrolment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_waiting_screen_fragment_to_lifecycle_activity_enrolment)

    fun actionWaitingScreenFragmentToEnterPinLifecycleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_waiting_screen_fragment_to_enter_pin_lifecycle_fragment)

    /**
     * Both arguments may be left out; dcId then goes in as a null entry.
     */
    fun actionWaitingScreenFragmentToEnterPinEnrolmentFragment(walletCVM: WalletCVM? = null,
        dcId: String? = null): NavDirections =
        ActionWaitingScreenFragmentToEnterPinEnrolmentFragment(walletCVM, dcId)

    fun actionWaitingScreenFragmentToOtpNestedGraph(OTPMethodList: OTPList): NavDirections =
        ActionWaitingScreenFragmentToOtpNestedGraph(OTPMethodList)

    fun actionWaitingScreenFragmentToEnterCardNestedGraph(cardPAN: String = "\"\"",
        cardExpDate: String = "\"\""): NavDirections =
        ActionWaitingScreenFragmentToEnterCardNestedGraph(cardPAN, cardExpDate)

    fun actionWaitingScreenFragmentToScanCardNfcFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_waiting_screen_fragment_to_scan_card_nfc_fragment)

    fun actionWaitingScreenFragmentToOtp3dsFragment(OTPMethodList: OTPList): NavDirections =
        ActionWaitingScreenFragmentToOtp3dsFragment(OTPMethodList)
  }
}
