/*
 * Holds home-screen state that survives configuration changes, mixing plain fields read and
 * written directly with observable values for the transaction list's loading state and QR
 * visibility.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysafen.cbp.wallet.common.model.CardInfo

class HomeViewModel : ViewModel() {

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var currentCard: CardInfo

    var isWaitingForgetTransactionsByContractIdCallback: Boolean = false

    var indexOfCard = -1

    var baseBrightness: Float? = 1.0F

    private var _isTransactionListLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    fun isTransactionListLoading(): MutableLiveData<Boolean> {
        return _isTransactionListLoading
    }

    fun changeStateOfIsTransactionListLoading(state: Boolean) {
        _isTransactionListLoading.postValue(state)
    }

    companion object {
        const val TRANSACTION_LIST_REFRESH_PERIOD = 1000L
    }

    val qrVisibility = MutableLiveData<Int>()

}
