/*
 * Maps single-field expiry date text to the Boolean from
 * CreditCardValidator.isExpiryDateOneFieldValid, for use as an RxJava function.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import com.cysafen.white_label_hce.common.validator.CreditCardValidator

internal object ExpiryDateObservable : io.reactivex.rxjava3.functions.Function<CharSequence, Boolean> {
    override fun apply(it: CharSequence): Boolean {
        return CreditCardValidator.isExpiryDateOneFieldValid(it)
    }
}
