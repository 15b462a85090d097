/*
 * Holds whether the splash animation has played, exposed to observers as read-only LiveData.
 */
package com.cysafen.white_label_hce.usecase.landing.splashscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashScreenViewModel : ViewModel() {
    private val _isAnimationPlayed = MutableLiveData<Boolean>()

    val isAnimationPlayed: LiveData<Boolean>
        get() = _isAnimationPlayed

    /**
     * postValue lets this be called from any thread; observers get it later on the main thread,
     * and only the last of several quick posts is delivered.
     */
    fun setIsAnimationPlayed(isAnimationPlayed: Boolean) =
        _isAnimationPlayed.postValue(isAnimationPlayed)
}
