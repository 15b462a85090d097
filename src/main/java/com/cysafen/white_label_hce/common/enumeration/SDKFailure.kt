package com.cysafen.white_label_hce.common.enumeration

import android.content.Context
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * The SDK failures the app shows, each with the SDK failure type it stands for, a user message, a
 * title and whether the dialog offers to contact the bank. The entry's name is the error code the
 * dialog shows. A failure type with no entry is shown as S067.
 */
enum class SDKFailure(
    val failureType: Failure.Type,
    val userMessageResourceId: Int,
    val userTitleResourceId: Int = R.string.error_title,
    val displayContactPopup: Boolean = false
) {
    S048(Failure.Type.INTERNAL_ERROR, R.string.SDK_INTERNAL_ERROR),
    S067(Failure.Type.UNKNOWN, R.string.UNKNOWN),
    S070(Failure.Type.PAYMENT_UNAVAILABLE, R.string.SDK_PAYMENT_UNAVAILABLE),
    S072(Failure.Type.OTP_VERIFICATION_BLOCKED, R.string.SDK_OTP_VERIFICATION_BLOCKED, displayContactPopup = true),
    S073(Failure.Type.VERIFICATION_FAILED, R.string.otp_error_wrong_code),
    S077(Failure.Type.ALREADY_STORED, R.string.SDK_DUPLICATE_CARD),
    S081(Failure.Type.NO_PENDING_OPERATION, R.string.SDK_NO_PENDING_OPERATION),
    S083(Failure.Type.OPERATION_REJECTED, R.string.SDK_OPERATION_REJECTED),
    S095(Failure.Type.INVALID_CARD_DATA, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S123(Failure.Type.DUPLICATE_CARD, R.string.SDK_DUPLICATE_CARD),
    S125(Failure.Type.UNSUPPORTED_SCHEME, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S126(Failure.Type.INVALID_CARD_ID, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S127(Failure.Type.CARD_ERROR, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S134(Failure.Type.CARD_FAILURE, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S137(Failure.Type.INVALIDATED_CARD, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE),
    S140(Failure.Type.DENIED, R.string.SDK_DENIED, displayContactPopup = true),
    S143(Failure.Type.CHECK_FAILED, R.string.CARD_VERIFICATION_FAILED, R.string.CARD_VERIFICATION_FAILED_TITLE);

    companion object {

        /** The entry of the failure's type; S067 for a null failure or a type with no entry. */
        fun getSDKFailureFromFailure(failure: Failure?): SDKFailure =
            values().firstOrNull { it.failureType == failure?.type } ?: S067

        /** A failure of the entry's type, carrying the entry's user message. */
        fun getFailureFromSDKFailureType(context: Context, sdkFailure: SDKFailure): Failure =
            Failure(sdkFailure.failureType, getStringFromContext(context, sdkFailure.userMessageResourceId))
    }
}
