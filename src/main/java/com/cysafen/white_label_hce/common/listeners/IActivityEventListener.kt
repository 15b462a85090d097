/*
 * Callbacks an activity can receive for card status, payment results, transactions, biometric
 * authentication, CVM settings, step-up availability and up-navigation. Every method has an empty
 * default body, so implementers override only the subset they need.
 */
package com.cysafen.white_label_hce.common.listeners

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.transactions.model.Transaction

interface IActivityEventListener {

    fun onCardStatusReady() { }

    fun onPayKoReceived() { }

    fun onPayOkReceived() { }

    /**
     * The transaction is nullable, so implementers must handle a missing transaction.
     */
    fun onIntentTransactionsAvailable(context: Context, transaction : Transaction?) { }

    fun onCardStatusNotPersonalized(intent: Intent) { }

    fun updateCarrousel() { }

    fun onBiometricAuthenticationStarted() { }

    fun onBiometricAuthenticationSucceed(context: Context) { }

    fun onBiometricAuthenticationFailed(context: Context, intent: Intent, failure: Failure?) { }

    fun onStartContactlessPaymentPin(pinCode: ByteArray) { }

    fun onCVMSettingEvent(intent: Intent, cvmList: ArrayList<CvmType>) { }

    fun onNotifyStepUpAvailableEvent(intent: Intent, status: Boolean, activity: AppCompatActivity) { }

    fun onNavigateUpRequired() { }
}
