/*
 * Keeps UI state shared by SDK screens as LiveData: the MPA status, an enrolment progress counter,
 * the currently registered screen listeners and the id of a card that is not personalized. Each
 * value lives in a private MutableLiveData and is exposed read-only. Setters for the status, the
 * listeners and the card id use postValue, so they may be called from any thread, and observers
 * receive the value later on the main thread. The progress methods read and write value directly,
 * so they must run on the main thread.
 */
package com.cysafen.white_label_hce.common.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.listeners.IActivityEventListener
import com.cysafen.white_label_hce.common.listeners.IConnectivityEventListener
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.listeners.IWaitingScreenActionListener
import com.cysafen.white_label_hce.common.listeners.IWelcomeActionListener

abstract class AbstractSDKViewModel : ViewModel() {

    private val _mpaStatus = MutableLiveData<MpaStatus>()
    val mpaStatus: LiveData<MpaStatus> get() = _mpaStatus

    fun changeMpaStatus(mpaStatus: MpaStatus) {
        this._mpaStatus.postValue(mpaStatus)
    }

    private val _barProgress = MutableLiveData(0)
    val barProgress: LiveData<Int> get() = _barProgress

    /**
     * Writes synchronously, so the next progressEnrolment call reads 0 straight away.
     */
    fun initializeProgress() {
        _barProgress.value = 0
    }

    /**
     * Adds one step whenever the current count is at most the enrolment_steps resource integer.
     * With enrolment_steps of 5, a count of 5 still advances to 6, and then 6 stays 6.
     */
    fun progressEnrolment(context: Context) {
        _barProgress.value?.let {
            if (it <= context.resources.getInteger(R.integer.enrolment_steps)) {
                _barProgress.value = it + 1
            }
        }
    }

    /**
     * Steps back two positions and never goes below zero, e.g. 5 becomes 3, while 2 or 1 become 0.
     */
    fun retrogressEnrolment() {
        _barProgress.value?.let {
            _barProgress.value = if (it > 2) it - 2 else 0
        }
    }

    private val _waitingScreenListener = MutableLiveData<IWaitingScreenActionListener>()
    val waitingScreenListener: LiveData<IWaitingScreenActionListener> get() = _waitingScreenListener

    private val _activityEventListener = MutableLiveData<IActivityEventListener>()
    val activityEventListener: LiveData<IActivityEventListener> get() = _activityEventListener

    private val _connectivityEventListener = MutableLiveData<IConnectivityEventListener>()
    val connectivityEventListener: LiveData<IConnectivityEventListener> get() = _connectivityEventListener

    private val _fragmentBackListener = MutableLiveData<IFragmentBackNavigationListener>()
    val fragmentBackListener: LiveData<IFragmentBackNavigationListener> get() = _fragmentBackListener

    private val _welcomeActionListener = MutableLiveData<IWelcomeActionListener>()
    val welcomeActionListener: LiveData<IWelcomeActionListener> get() = _welcomeActionListener

    var showErrorDialogIfStoppedEventReceived: Boolean = true

    fun setWaitingScreenListener(listener: IWaitingScreenActionListener) {
        this._waitingScreenListener.postValue(listener)
    }

    fun setActivityEventListener(listener: IActivityEventListener) {
        this._activityEventListener.postValue(listener)
    }

    fun setConnectivityEventListener(listener: IConnectivityEventListener) {
        this._connectivityEventListener.postValue(listener)
    }

    fun setFragmentBackListener(listener: IFragmentBackNavigationListener) {
        this._fragmentBackListener.postValue(listener)
    }

    fun setWelcomeActionListener(listener: IWelcomeActionListener) {
        this._welcomeActionListener.postValue(listener)
    }

    private val _cardNotPersonalizedDcId = MutableLiveData<String>()
    val cardNotPersonalizedDcId: LiveData<String> get() = _cardNotPersonalizedDcId

    /**
     * Calling it with no argument posts null, so observers receive a null id.
     */
    fun setCardNotPersonalized(dcId: String? = null) {
        _cardNotPersonalizedDcId.postValue(dcId)
    }
}
