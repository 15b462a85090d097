/*
 * Base view model for the lifecycle screens. It shares a payment result and an
 * authentication-required flag through LiveData, alongside plain flags for background payment and
 * hidden home elements. Its setters post values, so they may be called off the main thread.
 * setDrawerLayoutState does nothing here unless a subclass overrides it.
 */
package com.cysafen.white_label_hce.usecase.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.model.PaymentResult

abstract class AbstractLifeCycleViewModel : AbstractSDKViewModel() {

    /**
     * Starts with a default PaymentResult, so an observer gets a value as soon as it subscribes.
     */
    private val _paymentResult = MutableLiveData<PaymentResult>(PaymentResult())
    /**
     * Starts false, so the flag reads as not required until set.
     */
    private val _authenticationRequired = MutableLiveData(false)

    var isBackgroundPaymentLaunched = false

    var homeFromTransactionsElementsHidden = false
    var homeFromPaymentElementsHidden = false

    open fun setDrawerLayoutState(enabled: Boolean) {}

    val paymentStatus: LiveData<PaymentResult>
        get() = _paymentResult

    val authenticationRequiredStatus: LiveData<Boolean>
        get() = _authenticationRequired

    fun setPaymentResult(paymentResult: PaymentResult) {
        _paymentResult.postValue(paymentResult)
    }

    fun setAuthenticationRequired(isRequired: Boolean) {
        _authenticationRequired.postValue(isRequired)
    }


}
