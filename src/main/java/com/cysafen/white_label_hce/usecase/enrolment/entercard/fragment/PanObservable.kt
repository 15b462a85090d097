/*
 * Strips every whitespace character from the entered PAN, so "4111 1111" is checked as "41111111".
 * It then returns the ValidatorResponse from CreditCardValidator.isPANValid, for use as an RxJava
 * function.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.cysafen.white_label_hce.common.validator.ValidatorResponse

internal object PanObservable : io.reactivex.rxjava3.functions.Function<CharSequence, ValidatorResponse> {
    override fun apply(pan: CharSequence): ValidatorResponse {
        return CreditCardValidator.isPANValid(pan.replace("\\s".toRegex(), ""))
    }
}
