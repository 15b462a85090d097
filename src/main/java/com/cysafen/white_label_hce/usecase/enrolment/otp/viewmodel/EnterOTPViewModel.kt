package com.cysafen.white_label_hce.usecase.enrolment.otp.viewmodel

import com.cysafen.white_label_hce.common.viewmodel.NumericPadViewModel

/**
 * ViewModel in charge of handling the interactions the user can have with the keys of the Numeric pad and with the
 * digit which has been entered previously.
 *
 *  This class extends [NumericPadViewModel] since the Numeric pad is used for OTP.
 */
class EnterOTPViewModel : NumericPadViewModel(NUMBER_OF_DIGITS_IN_CODE) {
    /**
     * Passed to the NumericPadViewModel constructor, so the pad is built for six-digit codes.
     */
    companion object {

        /**
         * The number of digits that make up an OTP.
         */
        const val NUMBER_OF_DIGITS_IN_CODE = 6
    }
}
