/*
 * Exposes a read-only observable flag, false at start, telling whether card art has loaded.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CardPageViewModel : ViewModel() {
    private val _isCardArtLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    fun isCardArtLoaded(): LiveData<Boolean> {
        return _isCardArtLoaded
    }

    fun setCardArtLoaded(isLoaded: Boolean) {
        // postValue allows setting from any thread; observers receive the value on the main
        // thread.
        _isCardArtLoaded.postValue(isLoaded)
    }
}
