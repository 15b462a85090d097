/*
 * Maps a CVV character sequence to whether CreditCardValidator.isCVVValid accepts it, for use as
 * an RxJava function.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import com.cysafen.white_label_hce.common.validator.CreditCardValidator

internal object CvvObservable : io.reactivex.rxjava3.functions.Function<CharSequence, Boolean> {
    override fun apply(cvv: CharSequence): Boolean {
        return CreditCardValidator.isCVVValid(cvv)
    }
}
