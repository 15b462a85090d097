/*
 * Catalogues the app's errors as enum entries, each holding a user-facing message resource, a
 * dialog title resource, an error code string, a contact-popup flag and its own exception object,
 * plus a log message that every entry supplies by overriding an abstract method. Log text is
 * either fixed English or read from a string resource through getStringFromContext, so building it
 * needs a Context. The companion turns outside input into an entry in three ways: a thrown object
 * is matched against the stored exceptions, a mobile-compromised code is matched by entry name,
 * and an SDK Failure is mapped by its type. Each lookup falls back to a fixed entry instead of
 * returning null.
 */
package com.cysafen.white_label_hce.common.enumeration

import android.content.Context
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * This enum stores the custom errors of the app, each with a user message, an error code and a log message.
 */
enum class CustomError(
    val userMessageResourceId: Int = R.string.UNKNOWN_ERROR,
    val exception: Throwable = Exception(),
    val errorCode: String = "DEFAULT",
    val titleResourceId: Int = R.string.error_title,
    val displayContactPopup: Boolean? = false
) {
    /**
     * The first ten entries (C001 to C010), plus NO_MAPPING, CHECK_DEVICE_ELIGIBILITY_FAILED and
     * CVM_TYPE_NOT_HANDLED further down, pass only an errorCode. The user therefore sees the
     * UNKNOWN_ERROR string under the error_title title with no contact popup, and only their log
     * text tells them apart.
     */
    FRAGMENT_NOT_HANDLED(errorCode = "C001") {
        override fun getLogMessage(context: Context) = "This fragment is not handled by this function"
    },
    NAVIGATION_ACTION_NOT_HANDLED(errorCode = "C002") {
        override fun getLogMessage(context: Context) = "This navigation action is not handled by this function"
    },
    ACTIVITY_NOT_EXPECTED(errorCode = "C003") {
        override fun getLogMessage(context: Context) = "This activity does not correspond to what is expected"
    },
    BROADCAST_TYPE_NOT_RECOGNIZED(errorCode = "C004") {
        override fun getLogMessage(context: Context) = "Broadcast type not found or unexpected"
    },
    FRAGMENT_NOT_RECOGNIZED(errorCode = "C005") {
        override fun getLogMessage(context: Context) = "Fragment not found or unexpected"
    },
    BROADCAST_CAUSE_NOT_RECOGNIZED(errorCode = "C006") {
        override fun getLogMessage(context: Context) = "Broadcast cause not found or unexpected"
    },
    MPA_STATUS_NOT_REGISTERED(errorCode = "C007") {
        override fun getLogMessage(context: Context) = "MpaStatus is not registered"
    },
    /**
     * UNKNOWN_ERROR (C008) is a separate entry from UNKNOWN (C000), though both show the same
     * UNKNOWN_ERROR string. Only UNKNOWN is returned by getByThrowable, so checks against one will
     * not catch the other.
     */
    UNKNOWN_ERROR(errorCode = "C008") {
        override fun getLogMessage(context: Context) = "Sorry, an unknown error occurred."
    },
    BUILD_CONFIGURATION_NOT_HANDLED(errorCode = "C009") {
        override fun getLogMessage(context: Context) = "There is no action for this build configuration."
    },
    BROADCAST_DATA_INVALID(errorCode = "C010") {
        override fun getLogMessage(context: Context) = "Provided data from the received intent are invalid."
    },
    /**
     * From here most entries pass a dedicated message resource positionally as
     * userMessageResourceId. No entry passes the exception argument, so each keeps its own
     * Exception, created once when the enum class is initialised.
     */
    MPA_STATUS_STOPPED(R.string.ERROR_MPA_STATUS_STOPPED, errorCode = "C100") {
        override fun getLogMessage(context: Context) = "Mpa Status is stopped. The wallet needs to be initiated"
    },
    ERROR_ASSIGN_CVM(R.string.ERROR_ASSIGN_CVM, errorCode = "C101") {
        override fun getLogMessage(context: Context) = "Assign CVM has failed"
    },
    ERROR_WHILE_CHECKING_PIN(R.string.ERROR_WHILE_CHECKING_PIN, errorCode = "C102") {
        override fun getLogMessage(context: Context) = "Error while checking the pin"
    },
    NO_MAPPING(errorCode = "C103") {
        override fun getLogMessage(context: Context) = "The mapping could not be generated."
    },
    SECOND_PIN_CODE_ENTERED_INCORRECT(R.string.ERROR_SECOND_PIN_CODE_ENTERED_INCORRECT, errorCode = "C104") {
        override fun getLogMessage(context: Context) = "Second pin code entered is incorrect"
    },
    FAIL_CHANGE_WALLET_PIN(R.string.ERROR_CHANGE_WALLET_PIN, errorCode = "C105") {
        override fun getLogMessage(context: Context) = "The wallet pin has not been updated"
    },
    /**
     * For entries like this one, the log message and the user message read the same resource.
     * Editing that string therefore changes both what the user reads and what gets logged.
     */
    STEP_UP_METHOD_EXCEPTION(R.string.ERROR_SELECT_STEP_UP_METHOD, errorCode = "C106") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.ERROR_SELECT_STEP_UP_METHOD)
    },
    GET_CARD_LIST_FAILED(R.string.ERROR_GET_CARD_LIST_ASYNC, errorCode = "C107") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.ERROR_GET_CARD_LIST_ASYNC)
    },
    CHECK_DEVICE_ELIGIBILITY_FAILED(errorCode = "C108") {
        override fun getLogMessage(context: Context) = "Check device eligibility failed"
    },
    ACTIVE_CARD_NOT_FOUND(R.string.active_card_not_found, errorCode = "C109") {
        override fun getLogMessage(context: Context) = "Active card not found"
    },
    /**
     * This is one of three entries that replace the default error_title. The others are
     * NFC_CARD_NOT_SUPPORTED and CARD_VERIFICATION_FAILED.
     */
    NFC_READER_ERROR(R.string.nfc_reader_error, errorCode = "C110", titleResourceId = R.string.scan_has_failed) {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.nfc_reader_error)
    },
    /**
     * displayContactPopup is true here, on KEY_PERMANENTLY_INVALIDATED_EXCEPTION and on
     * CARD_VERIFICATION_FAILED. Every other entry keeps the default false, and no entry sets it to
     * null even though the type allows it.
     */
    NFC_CARD_NOT_SUPPORTED(
        R.string.scan_invalid_card,
        errorCode = "C111",
        titleResourceId = R.string.scan_invalid_card_title,
        displayContactPopup = true
    ) {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.scan_invalid_card)
    },
    CVM_TYPE_NOT_HANDLED(errorCode = "C112") {
        override fun getLogMessage(context: Context) = "This CVM type is not handled."
    },
    NO_ACTIVE_CVM(R.string.NO_ACTIVE_CVM, errorCode = "C113") {
        override fun getLogMessage(context: Context) = "There is no active CVM method."
    },
    /**
     * The key and cipher entries C114 to C120, except C117, all use GENERIC_TERMINATE_WALLET as
     * both user and log message. They differ only by errorCode and by the Failure type that
     * getCustomErrorFromSDKFailure maps onto each.
     */
    INVALID_KEY_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C114") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    KEY_EXPIRED_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C115") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    KEY_NOT_YET_VALID_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C116") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    /**
     * Unlike its neighbours, this key entry has its own KEY_PERMANENTLY_INVALIDATED message and
     * also asks for the contact popup, so the user sees different guidance for this key failure
     * than for the other key failures.
     */
    KEY_PERMANENTLY_INVALIDATED_EXCEPTION(
        R.string.KEY_PERMANENTLY_INVALIDATED,
        errorCode = "C117",
        displayContactPopup = true
    ) {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.KEY_PERMANENTLY_INVALIDATED)
    },
    USER_NOT_AUTHENTICATED_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C118") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    USER_PRESENCE_UNAVAILABLE_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C119") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    CIPHER_INIT_EXCEPTION(R.string.GENERIC_TERMINATE_WALLET, errorCode = "C120") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.GENERIC_TERMINATE_WALLET)
    },
    CALLBACK_OPERATION_DECLINED(R.string.CALLBACK_OPERATION_DECLINED, errorCode = "C121") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.CALLBACK_OPERATION_DECLINED)
    },
    CALLBACK_OPERATION_FAILURE(R.string.CALLBACK_OPERATION_FAILURE, errorCode = "C122") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.CALLBACK_OPERATION_FAILURE)
    },
    INVALID_SERVICE_ENTRYPOINT_EXCEPTION(R.string.INVALID_SERVICE_ENTRYPOINT_EXCEPTION, errorCode = "C201") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INVALID_SERVICE_ENTRYPOINT_EXCEPTION)
    },
    INVALID_PAN_EXCEPTION(R.string.INVALID_PAN_EXCEPTION, errorCode = "C202") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INVALID_PAN_EXCEPTION)
    },
    INVALID_CVV_EXCEPTION(R.string.INVALID_CVV_EXCEPTION, errorCode = "C203") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INVALID_CVV_EXCEPTION)
    },
    INVALID_EXPIRY_DATE_EXCEPTION(R.string.INVALID_EXPIRY_DATE_EXCEPTION, errorCode = "C204") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INVALID_EXPIRY_DATE_EXCEPTION)
    },
    CARD_DATA_ENCRYPTION_EXCEPTION(R.string.CARD_DATA_ENCRYPTION_EXCEPTION, errorCode = "C205") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.CARD_DATA_ENCRYPTION_EXCEPTION)
    },
    CARD_VERIFICATION_FAILED(
        R.string.CARD_VERIFICATION_FAILED,
        errorCode = "C206",
        titleResourceId = R.string.CARD_VERIFICATION_FAILED_TITLE,
        displayContactPopup = true
    ) {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.CARD_VERIFICATION_FAILED)
    },
    BIOMETRIC_AUTHENTICATION_FAILURE(R.string.BIOMETRIC_AUTHENTICATION_FAILURE, errorCode = "C207") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.BIOMETRIC_AUTHENTICATION_FAILURE)
    },
    /**
     * The log text here is fixed English rather than the SCHEME_IS_INVALID resource, so editing or
     * translating the user message leaves the log unchanged.
     */
    SCHEME_IS_INVALID(R.string.SCHEME_IS_INVALID, errorCode = "C301") {
        override fun getLogMessage(context: Context) = "The given scheme is invalid, VISA or MASTERCARD is expected"
    },
    ERROR_FROM_ISSUER_WHILE_CREATING_CARD(R.string.ERROR_FROM_ISSUER_WHILE_CREATING_CARD, errorCode = "C302") {
        override fun getLogMessage(context: Context) = "Failure after sending a create card request to the issuer"
    },
    ERROR_FROM_ISSUER_WHILE_GET_TERMS(R.string.ERROR_FROM_ISSUER_WHILE_GET_TERMS, errorCode = "C303") {
        override fun getLogMessage(context: Context) = "Failure after sending a get terms & conditions request to the issuer"
    },
    NO_TERMS_FROM_ISSUER_WHILE_GET_TERMS(R.string.NO_TERMS_FROM_ISSUER_WHILE_GET_TERMS, errorCode = "C304") {
        override fun getLogMessage(context: Context) = "No terms & conditions after sending a get terms & conditions request to the issuer"
    },
    /**
     * The biometric entries are not declared in code order: C403 comes before C402 and C401, and
     * the camera and network codes C407 to C409 and C422 are declared after C429. So values()
     * order and ordinal do not follow errorCode order.
     */
    BIOMETRIC_ERROR_NONE_ENROLLED(R.string.FP_NONE_ENROLLED, errorCode = "C403") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_NONE_ENROLLED)
    },
    BIOMETRIC_ERROR_HW_UNAVAILABLE(R.string.FP_HW_UNAVAILABLE, errorCode = "C402") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_HW_UNAVAILABLE)
    },
    BIOMETRIC_ERROR_NO_HARDWARE(R.string.FP_NO_HARDWARE, errorCode = "C401") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_NO_HARDWARE)

    },
    BIOMETRIC_ERROR_UNSUPPORTED(R.string.FP_UNSUPPORTED, errorCode = "C405") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_UNSUPPORTED)

    },
    BIOMETRIC_ERROR_MAX_FAILED_ATTEMPTS(R.string.FP_MAX_ATTEMPTS, errorCode = "C423") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_MAX_ATTEMPTS)

    },
    BIOMETRIC_ERROR_TIMEOUT(R.string.FP_TIMEOUT, errorCode = "C424") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_TIMEOUT)

    },
    BIOMETRIC_ERROR_CANCELED(R.string.FP_CANCELED, errorCode = "C425") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_CANCELED)

    },
    BIOMETRIC_ERROR_USER_CANCELED(R.string.FP_USER_CANCELED, errorCode = "C426") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_USER_CANCELED)

    },
    FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED(R.string.FP_PERMISSION_NOT_GRANTED, errorCode = "C411") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_PERMISSION_NOT_GRANTED)

    },
    FINGERPRINT_UNKNOWN(R.string.FP_UNKNOWN, errorCode = "C410") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_UNKNOWN)

    },
    BIOMETRIC_ERROR_NEGATIVE_BUTTON(R.string.FP_NEGATIVE_BUTTON, errorCode = "C427") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_NEGATIVE_BUTTON)

    },
    BIOMETRIC_STATUS_UNKNOWN(R.string.FP_STATUS_UNKNOWN, errorCode = "C406") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_STATUS_UNKNOWN)

    },
    BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED(R.string.FP_SECURITY_UPDATE_REQUIRED, errorCode = "C404") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_SECURITY_UPDATE_REQUIRED)

    },
    BIOMETRIC_INFO_CREATION_FAILURE(R.string.FP_INFO_CREATION_FAILURE, errorCode = "C428") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_INFO_CREATION_FAILURE)

    },
    BIOMETRIC_TEMPORARILY_UNAVAILABLE(R.string.FP_TEMPORARILY_UNAVAILABLE, errorCode = "C429") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.FP_TEMPORARILY_UNAVAILABLE)
    },
    /**
     * The log message here comes from camera_permission_not_granted, while the user message uses
     * scan_card_permission_not_granted, which is a different resource.
     */
    CAMERA_PERMISSION_NOT_GRANTED(R.string.scan_card_permission_not_granted, errorCode = "C407") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.camera_permission_not_granted)
    },
    CAMERA_TIMEOUT(R.string.scan_card_timeout, errorCode = "C408") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.scan_card_timeout)
    },
    /**
     * The log text is fixed English, while the user sees the NO_INTERNET_CONNECTION resource, so
     * the two can read differently.
     */
    NO_INTERNET_CONNECTION(R.string.NO_INTERNET_CONNECTION, errorCode = "C409") {
        override fun getLogMessage(context: Context) = "The device is not connected to a Wifi network or a cellular data network."
    },
    CAMERA_INITIALIZATION_FAILED(R.string.camera_initialization_failed, errorCode = "C422") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.camera_initialization_failed)
    },
    TRANSACTION_DATA_ERROR(R.string.TRANSACTION_DATA_ERROR, errorCode = "C501") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.TRANSACTION_DATA_ERROR)
    },
    RF_LINK_LOSS_DURING_PAYMENT(R.string.RF_LINK_LOSS_DURING_PAYMENT, errorCode = "C502") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.RF_LINK_LOSS_DURING_PAYMENT)
    },
    NO_ACTIVATED_CARD_FOUND(R.string.NO_ACTIVATED_CARD_FOUND, errorCode = "C503") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.NO_ACTIVATED_CARD_FOUND)
    },
    INVALID_SCREEN_STATE(R.string.INVALID_SCREEN_STATE, errorCode = "C504") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INVALID_SCREEN_STATE)
    },
    INCOMPLETE_PAY_OK(R.string.INCOMPLETE_PAY_OK, errorCode = "C506") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.INCOMPLETE_PAY_OK)
    },
    /**
     * MC_DEFAULT and the MC_ entries after it are found by name in
     * getMobileCompromisedCustomError. The part of each name after "MC_" must match the incoming
     * code text exactly; renaming an entry sends that code to MC_DEFAULT without any error.
     */
    MC_DEFAULT(R.string.MC_DEFAULT, errorCode = "C507") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.MC_DEFAULT)
    },
    MC_1D0006(R.string.MC_1D0006, errorCode = "C508") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.MC_1D0006)
    },
    MC_1D0009(R.string.MC_1D0009, errorCode = "C509") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.MC_1D0009)
    },
    MC_1A0001(R.string.MC_1A0001, errorCode = "C510") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.MC_1A0001)
    },
    /**
     * This is the fallback that getByThrowable returns when no stored exception matches. Its
     * errorCode is C000.
     */
    UNKNOWN(R.string.UNKNOWN_ERROR, errorCode = "C000") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.UNKNOWN_ERROR)
    },
    /**
     * C-1 is the only code whose part after the C is not all digits. Every entry sets errorCode,
     * so the constructor default "DEFAULT" never appears on any entry.
     */
    ENTRYPOINT_NOT_PRESENT_FOR_THIS_FLOW(R.string.ENTRYPOINT_NOT_PRESENT_FOR_THIS_FLOW_ERROR, errorCode = "C-1") {
        override fun getLogMessage(context: Context) = getStringFromContext(context, R.string.ENTRYPOINT_NOT_PRESENT_FOR_THIS_FLOW_ERROR)
    };

    /**
     * None of these lookups returns null. Unmatched input always ends in UNKNOWN, MC_DEFAULT or
     * NO_ACTIVE_CVM, depending on the lookup.
     */
    companion object {
        fun getByThrowable(error: Throwable): CustomError {
            // The scan goes through entries in declaration order and returns the first whose
            // stored exception equals error. No entry replaces the default Exception(), and
            // Throwable keeps Object equality, so a match happens only when error is the very
            // instance read from some entry's exception property. Any other throwable, even an
            // Exception with the same message, falls through to UNKNOWN.
            for (e in CustomError.values()) {
                if (e.exception == error) return e
            }

            return UNKNOWN
        }

        // Looks up the entry named "MC_" + errorCode, falling back to MC_DEFAULT
        fun getMobileCompromisedCustomError(errorCode: String?): CustomError {
            // The let block ends in a return from the whole function, so the run block after ?: is
            // reached only when errorCode is null. A null code gives MC_DEFAULT directly.
            errorCode?.let {
                var e: CustomError? = null
                for (entry in CustomError.values()) {
                    // The name check is exact and case-sensitive. For example, "1D0006" builds
                    // "MC_1D0006" and returns that entry, while "1d0006" or "C508" (that entry's
                    // own errorCode) match nothing and yield MC_DEFAULT. The input "DEFAULT"
                    // matches MC_DEFAULT by name.
                    if (entry.name == "MC_$errorCode") {
                        e = entry
                        break
                    }
                }

            // The variable stays null when the loop finishes without a match, for example after an
            // empty string builds "MC_". In that case MC_DEFAULT is returned.
            return if(e != null) {
                e
            } else {
                CustomError.MC_DEFAULT
            }
            } ?: kotlin.run {
                return CustomError.MC_DEFAULT
            }

        }

        fun getCustomErrorFromSDKFailure(failure: Failure): CustomError {
            // Key and cipher failure types map to entries of the same name, and fingerprint and
            // biometric types map to the biometric entries. Any type not listed falls into else
            // and becomes NO_ACTIVE_CVM, not UNKNOWN, so a new SDK type needs its own branch here
            // if NO_ACTIVE_CVM is not the intended result.
            return when(failure.type){
                Failure.Type.INVALID_KEY_EXCEPTION -> INVALID_KEY_EXCEPTION
                Failure.Type.KEY_EXPIRED_EXCEPTION -> KEY_EXPIRED_EXCEPTION
                Failure.Type.KEY_NOT_YET_VALID_EXCEPTION -> KEY_NOT_YET_VALID_EXCEPTION
                Failure.Type.KEY_PERMANENTLY_INVALIDATED_EXCEPTION -> KEY_PERMANENTLY_INVALIDATED_EXCEPTION
                Failure.Type.USER_NOT_AUTHENTICATED_EXCEPTION -> USER_NOT_AUTHENTICATED_EXCEPTION
                Failure.Type.USER_PRESENCE_UNAVAILABLE_EXCEPTION -> USER_PRESENCE_UNAVAILABLE_EXCEPTION
                Failure.Type.CIPHER_INIT_EXCEPTION -> CIPHER_INIT_EXCEPTION
                // Here the SDK's FINGERPRINT_ prefix becomes the entry's BIOMETRIC_ prefix,
                // whereas FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED and FINGERPRINT_UNKNOWN keep
                // their names. No branch leads to BIOMETRIC_TEMPORARILY_UNAVAILABLE, so that entry
                // cannot come from an SDK Failure through this method.
                Failure.Type.FINGERPRINT_ERROR_NO_USER_ENROLLED -> BIOMETRIC_ERROR_NONE_ENROLLED
                Failure.Type.FINGERPRINT_ERROR_HARDWARE_UNAVAILABLE -> BIOMETRIC_ERROR_HW_UNAVAILABLE
                Failure.Type.BIOMETRIC_ERROR_NO_HARDWARE -> BIOMETRIC_ERROR_NO_HARDWARE
                Failure.Type.BIOMETRIC_ERROR_UNSUPPORTED -> BIOMETRIC_ERROR_UNSUPPORTED
                Failure.Type.FINGERPRINT_ERROR_MAX_FAILED_ATTEMPTS -> BIOMETRIC_ERROR_MAX_FAILED_ATTEMPTS
                Failure.Type.FINGERPRINT_ERROR_TIMEOUT -> BIOMETRIC_ERROR_TIMEOUT
                Failure.Type.FINGERPRINT_ERROR_CANCELED -> BIOMETRIC_ERROR_CANCELED
                Failure.Type.FINGERPRINT_ERROR_USER_CANCELED -> BIOMETRIC_ERROR_USER_CANCELED
                Failure.Type.FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED -> FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED
                Failure.Type.FINGERPRINT_UNKNOWN -> FINGERPRINT_UNKNOWN
                Failure.Type.FINGERPRINT_ERROR_NEGATIVE_BUTTON -> BIOMETRIC_ERROR_NEGATIVE_BUTTON
                Failure.Type.FINGERPRINT_STATUS_UNKNOWN -> BIOMETRIC_STATUS_UNKNOWN
                Failure.Type.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
                Failure.Type.BIOMETRIC_INFO_CREATION_FAILURE -> BIOMETRIC_INFO_CREATION_FAILURE
                else -> NO_ACTIVE_CVM
            }
        }
    }

    /**
     * Every entry overrides this. The Context is used by overrides that read string resources and
     * ignored by those returning fixed text. The result can differ from the userMessageResourceId
     * text, as it does for CAMERA_PERMISSION_NOT_GRANTED and the entries with fixed English log
     * messages.
     */
    abstract fun getLogMessage(context: Context): String

}
