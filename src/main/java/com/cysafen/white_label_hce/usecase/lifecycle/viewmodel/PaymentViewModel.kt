/*
 * Holds payment-screen options, with the progress bar's maximum and default precision kept as
 * shared constants.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

class PaymentViewModel(
    var useMobilePinOnly: Boolean = false,
    val progressBarPrecision: Int = PROGRESS_BAR_PRECISION
) : ViewModel() {

    companion object {
        const val PROGRESS_BAR_MAX_PROGRESS = 30
        const val PROGRESS_BAR_PRECISION = 25
    }

}
