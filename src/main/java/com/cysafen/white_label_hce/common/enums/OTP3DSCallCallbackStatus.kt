/*
 * Maps each 3DS OTP callback status string to the error and termination reason it raises; approved
 * carries neither, so both fields are null for it.
 */
package com.cysafen.white_label_hce.common.enums

import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.utils.TerminateReason

enum class OTP3DSCallCallbackStatus(
    val status: String,
    val customError: CustomError?,
    val terminateReason: TerminateReason?
) {
    APPROVED("approved", null, null),
    DECLINED("declined", CustomError.CALLBACK_OPERATION_DECLINED, TerminateReason.AUTHENTICATION_3DS_DECLINED), //erreur "operation declined"
    FAILURE("failure", CustomError.CALLBACK_OPERATION_FAILURE, TerminateReason.AUTHENTICATION_3DS_FAILED), //erreur "operation failure"
    /**
     * Timeout shares the failure error, so only terminateReason sets it apart from failure.
     */
    TIMEOUT("timeout", CustomError.CALLBACK_OPERATION_FAILURE, TerminateReason.AUTHENTICATION_3DS_TIMEOUT) //erreur "operation failure"
}
