/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.viewmodel

import androidx.lifecycle.ViewModel

class ChooseOTPViewModel : ViewModel() {
}
