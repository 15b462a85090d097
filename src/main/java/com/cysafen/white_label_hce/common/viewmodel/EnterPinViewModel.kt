/*
 * Fixes the numeric pad at four digits and keeps payment callbacks in the companion, shared by
 * every instance and no-ops by default.
 */
package com.cysafen.white_label_hce.common.viewmodel

import com.cysafen.cbp.application.Failure

class EnterPinViewModel : NumericPadViewModel(NUMBER_OF_DIGITS_IN_CODE) {

    companion object {
        const val NUMBER_OF_DIGITS_IN_CODE = 4

        var contactlessPaymentDismissAction = { }
        var contactlessPaymentSuccessAction = { }
        var contactlessPaymentFailureAction: (Failure) -> Unit = { _ -> }

    }
}
