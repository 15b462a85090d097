/*
 * Tracks numeric pad entry: a cursor index kept within 0..numberOfDigits, the entered bytes in
 * tempCode, and a flag that tells the view to clear its text.
 */
package com.cysafen.white_label_hce.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class NumericPadViewModel(val numberOfDigits: Int) : ViewModel() {

    private val _codeIndex = MutableLiveData(0)
    val codeIndex: LiveData<Int> get() = _codeIndex

    var tempCode: ArrayList<Byte> = arrayListOf()
    var lastTempCode: ArrayList<Byte>? = null
    private val _clearTextRequired = MutableLiveData(false)
    val clearTextRequired: LiveData<Boolean> get() = _clearTextRequired

    /**
     * The bound check reads value, but the change is posted, so value shows it only after the main
     * thread runs the post.
     */
    fun incrementCodeIndex() {
        _codeIndex.value?.let {
            if (it < numberOfDigits) {
                _codeIndex.postValue(it + 1)
            }
        }
    }

    fun decrementCodeIndex() {
        _codeIndex.value?.let {
            if (it > 0) {
                _codeIndex.postValue(it - 1)
            }
        }
    }

    fun resetCodeIndex() {
        _codeIndex.postValue(0)
    }

    /**
     * Empties the digits, posts index 0 and raises the clear flag so the view also empties its
     * field.
     */
    fun clearTempCode() {
        tempCode.clear()
        resetCodeIndex()
        setClearTextRequired(true)
    }

    fun setClearTextRequired(isRequired: Boolean) {
        _clearTextRequired.postValue(isRequired)
    }
}
