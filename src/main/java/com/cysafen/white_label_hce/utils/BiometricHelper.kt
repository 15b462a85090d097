/*
 * Checks whether the device can authenticate with weak-class biometrics and reports the result
 * through a shared listener rather than a return value. A caller must set
 * checkBiometricCapabilitiesListener before calling checkBiometricCapabilities; while the listener
 * is null, the outcome is dropped. Each BiometricManager status becomes either
 * `Result.success(true)` or a failure that carries the matching CustomError exception.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import com.cysafen.white_label_hce.common.enumeration.CustomError

object BiometricHelper {

    /**
     * This is a single global slot, so assigning it replaces any earlier listener. Whatever the
     * listener captures stays referenced until it is set back to null.
     */
    var checkBiometricCapabilitiesListener: ((Result<Any>) -> Unit)? = null

    fun checkBiometricCapabilities(context: Context) {
        val biometricManager = BiometricManager.from(context)
        // BIOMETRIC_WEAK also accepts strong-class biometrics, so a device with only strong
        // sensors still reports success.
        when (biometricManager.canAuthenticate(BIOMETRIC_WEAK)) {
            // The value true is wrapped as `Result<Any>`, so the listener has to cast it if it
            // needs a Boolean.
            BiometricManager.BIOMETRIC_SUCCESS ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.success(
                        true
                    )
                )

            // An unknown status and any status code not listed here both map to
            // BIOMETRIC_STATUS_UNKNOWN.
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_STATUS_UNKNOWN.exception
                    )
                )

            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_ERROR_UNSUPPORTED.exception
                    )
                )

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_ERROR_HW_UNAVAILABLE.exception
                    )
                )

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_ERROR_NO_HARDWARE.exception
                    )
                )

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_ERROR_NONE_ENROLLED.exception
                    )
                )

            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED.exception
                    )
                )

            else ->
                checkBiometricCapabilitiesListener?.invoke(
                    Result.failure(
                        CustomError.BIOMETRIC_STATUS_UNKNOWN.exception
                    )
                )
        }
    }
}
