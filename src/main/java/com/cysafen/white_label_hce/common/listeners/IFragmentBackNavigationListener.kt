/*
 * One back-navigation handler per screen, each given the FragmentActivity to act on. None has a
 * default body, so every concrete implementer must supply all fourteen. AbstractCommonActivity
 * declares this interface, which leaves the handlers to its concrete subclasses.
 */
package com.cysafen.white_label_hce.common.listeners

import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity

interface IFragmentBackNavigationListener {

    fun backEnterCard(@NonNull activity: FragmentActivity)
    fun backEnterPinEnrolment(@NonNull activity: FragmentActivity)
    fun backHome(@NonNull activity: FragmentActivity)
    fun backScanCard(@NonNull activity: FragmentActivity)
    fun backScanCardNFC(@NonNull activity: FragmentActivity)
    fun backEnterPinLifecycle(@NonNull activity: FragmentActivity)
    fun backTransactionDetails(@NonNull activity: FragmentActivity)
    fun backTerms(@NonNull activity: FragmentActivity)
    fun backEnterOtp(@NonNull activity: FragmentActivity)
    fun backChooseOtp(@NonNull activity: FragmentActivity)
    fun backEnterCVV(@NonNull activity: FragmentActivity)
    fun backDeviceNotEligible(@NonNull activity: FragmentActivity)
    fun backWaiting(@NonNull activity: FragmentActivity)
    fun backPayment(@NonNull activity: FragmentActivity)
}
