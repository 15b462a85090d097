/*
 * Holds enter-card screen state: whether the terms are accepted and the validation button text.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.viewmodel

import androidx.lifecycle.ViewModel

class EnterCardViewModel : ViewModel() {

    var termsReadAndAccepted: Boolean = false

    lateinit var validationButtonText: CharSequence

}
