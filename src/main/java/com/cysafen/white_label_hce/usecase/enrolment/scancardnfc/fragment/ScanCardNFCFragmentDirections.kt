/*
 * Builds the NavDirections used to leave the NFC card-scan screen. Each private data class pairs a
 * fixed action id with the card number and expiry strings, and packs them into a Bundle under
 * "cardPAN" and "cardExpDate". The companion functions are the only way to create them, and two
 * more functions forward to the shared enrolment graph's global actions.
 */
package com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysafen.white_label_hce.EnrolmentNavGraphDirections
import com.cysafen.white_label_hce.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ScanCardNFCFragmentDirections private constructor() {
  /**
   * Each default is a two-character string made of double quotes, not an empty string, so a caller
   * that omits an argument passes those quote characters along.
   */
  private data class ActionScanCardNfcFragmentToEnterCardNestedGraph(
    val cardPAN: String = "\"\"",
    val cardExpDate: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_scan_card_nfc_fragment_to_enter_card_nested_graph

    /**
     * Because this is a getter, each read builds a new Bundle from the current property values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cardPAN", this.cardPAN)
      result.putString("cardExpDate", this.cardExpDate)
      return result
    }
  }

  private data class ActionScanCardNfcFragmentToEnterCvvNestedGraph(
    val cardPAN: String = "\"\"",
    val cardExpDate: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_scan_card_nfc_fragment_to_enter_cvv_nested_graph

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cardPAN", this.cardPAN)
      result.putString("cardExpDate", this.cardExpDate)
      return result
    }
  }

  companion object {
    fun actionScanCardNfcFragmentToEnterCardNestedGraph(cardPAN: String = "\"\"",
        cardExpDate: String = "\"\""): NavDirections =
        ActionScanCardNfcFragmentToEnterCardNestedGraph(cardPAN, cardExpDate)

    fun actionScanCardNfcFragmentToEnterCvvNestedGraph(cardPAN: String = "\"\"",
        cardExpDate: String = "\"\""): NavDirections =
        ActionScanCardNfcFragmentToEnterCvvNestedGraph(cardPAN, cardExpDate)

    /**
     * Delegates to the shared graph's directions so this screen can fire the global action, and
     * passes a null cause through unchanged.
     */
    fun actionGlobalToDeviceNotEligible(mobileCompromisedCause: String? = null):
        NavDirections = EnrolmentNavGraphDirections
        .actionGlobalToDeviceNotEligible(mobileCompromisedCause)

    fun actionGlobalWaitingScreen(dcId: String? = null): NavDirections =
        EnrolmentNavGraphDirections.actionGlobalWaitingScreen(dcId)
  }
}
