/*
 * Defines the fixed set of reasons the app can give when it terminates, each paired with a tracing
 * Reason made of a code string and a text description. Every constant overrides getReason() to
 * build a new Reason on each call, and the reason property returns that same call. The companion
 * turns an SDK Failure into one of these constants by matching its type, and adds an extension
 * that appends text to a Reason's description. One piece of state is shared: the mutable dcId
 * field. INTERNAL_STATE_TIMEOUT reads it inside its description, so callers must assign it before
 * asking for that reason.
 */
package com.cysafen.white_label_hce.utils

import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.utils.tracing.Reason

/**
 * this file sets out the description of TERMINATE_XX event
 */
enum class TerminateReason {
    /**
     * The first group covers user actions, PIN or fingerprint availability and splash-screen
     * status checks. The code strings are written by hand in each entry and do not follow
     * declaration order, so moving entries changes ordinal() but not the codes.
     */
    BIOMETRIC_FAILURE {
        override fun getReason(): Reason {
            return Reason("TERMINATE_01", "Biometric failure + cvmList doesn't contain MOBILE_PIN")
        }
    },
    RESET_NUMBER {
        override fun getReason(): Reason {
            return Reason("TERMINATE_02", "User ask to update is OTP number. Enrolment case, we deactivate service")
        }
    },
    FORGET_PASSWORD {
        override fun getReason(): Reason {
            return Reason("TERMINATE_03", "User forget password, ask to deactivate")
        }
    },
    EMPTY_CVM_LIST {
        override fun getReason(): Reason {
            return Reason("TERMINATE_04", "The cvmList get at this moment do not contain MOBILE_PIN or FINGERPRINT")
        }
    },
    DEACTIVATE_SERVICE {
        override fun getReason(): Reason {
            return Reason("TERMINATE_05", "User deactivate the service in settings menu")
        }
    },
    DELETE_CARD {
        override fun getReason(): Reason {
            return Reason("TERMINATE_06", "User delete is unique card")
        }
    },
    /**
     * The description quotes the splash-screen condition, in which the wallet is not registered
     * and the card status is outside INITIALIZED, CL_READY and SUSPENDED. The SSS_ entries further
     * down refine this case by registration state and card lists.
     */
    SPLASH_SCREEN_STATUS {
        override fun getReason(): Reason {
            return Reason("TERMINATE_07",
                          "MpaStatus != Registered && cardStatus != (INITIALIZED, CL_READY, SUSPENDED) in SplashScreen")
        }
    },
    EMPTY_CVM_LIST_ON_CHANGED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_08",
                          "The cvmList return by event stateChanged do not contain MOBILE_PIN or FINGERPRINT")
        }
    },
    /**
     * The keystore and cryptography entries from here down to CIPHER_INIT_EXCEPTION are reached
     * through getReasonFromSDKFailure, where each is matched one to one with the Failure.Type of
     * the same name.
     */
    INVALID_KEY_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_19", "Generic Authentication with KeyStore error")
        }
    },
    KEY_EXPIRED_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_20", "Indicates that a cryptographic operation failed because the employed key's validity end date is in the past")
        }
    },
    KEY_NOT_YET_VALID_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_21", "Indicates that a cryptographic operation failed because the employed key's validity start date is in the future")
        }
    },
    KEY_PERMANENTLY_INVALIDATED_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_22", "Indicates that the key can no longer be used because it has been permanently invalidated")
        }
    },
    USER_NOT_AUTHENTICATED_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_23", "Indicates that a cryptographic operation could not be performed because the user has not been authenticated recently enough. ")
        }
    },
    USER_PRESENCE_UNAVAILABLE_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_24", "Indicates the condition that a proof of user-presence was requested but this proof was not presented")
        }
    },
    CIPHER_INIT_EXCEPTION {
        override fun getReason(): Reason {
            return Reason("TERMINATE_25","Can't access Keystore")
        }
    },
    /**
     * The biometric entries share the TERMINATE_26 prefix and differ only by the numeric suffix,
     * from _1 to _14. Several of them are reached from SDK types named FINGERPRINT_*, so the enum
     * name does not always equal the SDK type name.
     */
    BIOMETRIC_ERROR_NONE_ENROLLED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_1","No user enrolled in biometric system options")
        }
    },
    BIOMETRIC_ERROR_HW_UNAVAILABLE {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_2","Biometric hardware not available")
        }
    },
    BIOMETRIC_ERROR_NO_HARDWARE {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_3","No biometric hardware")
        }
    },
    BIOMETRIC_ERROR_UNSUPPORTED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_4","The user can't authenticate because the specified options are incompatible with the current Android version")
        }
    },
    BIOMETRIC_ERROR_MAX_FAILED_ATTEMPTS {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_5","Max biometric failed attempts")
        }
    },
    BIOMETRIC_ERROR_TIMEOUT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_6","Biometric timeout")
        }
    },
    BIOMETRIC_ERROR_CANCELED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_7","Biometric canceled")
        }
    },
    BIOMETRIC_ERROR_USER_CANCELED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_8","Biometric user canceled")
        }
    },
    FINGERPRINT_ERROR_PERMISSION_NOT_GRANTED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_9","No permission to use fingerprint authentication")
        }
    },
    FINGERPRINT_UNKNOWN {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_10","Unknown fingerprint in system")
        }
    },
    BIOMETRIC_ERROR_NEGATIVE_BUTTON {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_11","Biometric negative button triggered")
        }
    },
    BIOMETRIC_STATUS_UNKNOWN {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_12","Unable to determine whether the user can authenticate")
        }
    },
    BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_13","Biometric system needs security update")
        }
    },
    BIOMETRIC_INFO_CREATION_FAILURE {
        override fun getReason(): Reason {
            return Reason("TERMINATE_26_14","Failed to create biometric info")
        }
    },
    /**
     * These entries report card-list, enrolment and SDK-binding failures. None of them appear in
     * getReasonFromSDKFailure, so callers must name them directly.
     */
    NO_ACTIVE_CARD {
        override fun getReason(): Reason {
            return Reason("TERMINATE_09",
                          "CardStatus != (INITIALIZED, CL_READY, SUSPENDED) in the list of cards return")
        }
    },
    ERROR_DURING_ENROLMENT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_10", "Error occurred in Enrolment states (OTP, Card Data...)")
        }
    },
    EMPTY_CARD_LIST {
        override fun getReason(): Reason {
            return Reason("TERMINATE_11", "CardList is empty after getCardListAsync")
        }
    },
    BIND_TO_SDK_FAILED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_12", "Failed to bind/rebind to SDK")
        }
    },
    /**
     * The six SSS_ entries split the TERMINATE_07 splash-screen case by whether the wallet is
     * REGISTERED and by the card-list shape. EMPTY_SUP0 means cards exist but the filtered list is
     * empty, EMPTY_EMPTY means there are no cards, and NOT_EMPTY means there are cards.
     */
    SSS_REGISTERED_EMPTY_SUP0 {
        override fun getReason(): Reason {
            return Reason("TERMINATE_13", "Linked to TERMINATE_07. REGISTERED with cards but empty filteredList")
        }
    },
    SSS_REGISTERED_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_14", "Linked to TERMINATE_07. REGISTERED without cards")
        }
    },
    SSS_REGISTERED_NOT_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_15", "Linked to TERMINATE_07. REGISTERED with cards")
        }
    },
    SSS_NOT_REGISTERED_EMPTY_SUP0 {
        override fun getReason(): Reason {
            return Reason("TERMINATE_16", "Linked to TERMINATE_07. NOT REGISTERED with cards but empty filteredList")
        }
    },
    SSS_NOT_REGISTERED_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17", "Linked to TERMINATE_07. NOT REGISTERED without cards")
        }
    },
    SSS_NOT_REGISTERED_NOT_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_18", "Linked to TERMINATE_07. NOT REGISTERED with cards")
        }
    },
    /**
     * UNMAPPED is not returned by getReasonFromSDKFailure, whose fallback branch picks a different
     * constant, so this entry is only produced where a caller names it.
     */
    UNMAPPED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_19", "This error is generated because the SDK returns an unmapped failure")
        }
    },
    /**
     * HTTP_TIMEOUT, SERVER_INTERNAL_ERROR and TIMEOUT are the three non-biometric SDK failure
     * types that getReasonFromSDKFailure maps by name. WALLET_RESET_BY_SDK is not mapped there.
     */
    HTTP_TIMEOUT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_20", "HTTP_TIMEOUT occurred")
        }
    },
    SERVER_INTERNAL_ERROR {
        override fun getReason(): Reason {
            return Reason("TERMINATE_21", "SERVER_INTERNAL_ERROR occurred")
        }
    },
    WALLET_RESET_BY_SDK {
        override fun getReason(): Reason {
            return Reason("TERMINATE_22", "The wallet was reset by the SDK. This could be required by backend")
        }
    },
    TIMEOUT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_23", "Enrollment exceeded time allowed")
        }
    },
    /**
     * These entries refine the TERMINATE_17 case (wallet not registered, no cards) by the wallet
     * state named in each constant, with codes _1 to _6.
     */
    SSS_ELIGIBLE_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_1", "Linked to TERMINATE_17. Wallet ELIGIBLE without cards")
        }
    },
    SSS_SECURED_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_2", "Linked to TERMINATE_17. Wallet SECURED without cards")
        }
    },
    SSS_SIGNED_UP_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_3", "Linked to TERMINATE_17. Wallet SIGNED_UP without cards")
        }
    },
    SSS_REGISTERED_WO_CVM_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_4", "Linked to TERMINATE_17. Wallet REGISTERED_WO_CVM without cards")
        }
    },
    SSS_REGISTERED_RESETTING_PIN_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_5", "Linked to TERMINATE_17. Wallet REGISTERED_RESETTING_PIN without cards")
        }
    },
    SSS_SUSPENDED_EMPTY_EMPTY {
        override fun getReason(): Reason {
            return Reason("TERMINATE_17_6", "Linked to TERMINATE_17. Wallet SUSPENDED without cards")
        }
    },
    /**
     * This is the only entry whose text depends on state. It reads the shared dcId when
     * getReason() is called, not when dcId is assigned. For example, after
     * INTERNAL_STATE_TIMEOUT.dcId = "C42", the description is "Internal timeout occurred for card
     * C42".
     */
    INTERNAL_STATE_TIMEOUT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_33", "Internal timeout occurred for card $dcId")
        }
    },
    /**
     * The three 3DS outcomes (failed, declined, timeout) share the TERMINATE_34 prefix. They are
     * not produced from SDK failures in this file.
     */
    AUTHENTICATION_3DS_FAILED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_34_1", "3DS Authentication has failed")
        }
    },
    AUTHENTICATION_3DS_DECLINED {
        override fun getReason(): Reason {
            return Reason("TERMINATE_34_2", "3DS Authentication was declined")
        }
    },
    AUTHENTICATION_3DS_TIMEOUT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_34_3", "3DS Authentication was timeout")
        }
    },
    /**
     * The TERMINATE_35 entries, _1 to _8, record which enrolment screen was showing when the app
     * was killed. There is one constant per screen, so a new screen needs a new constant and a new
     * suffix.
     */
    TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_CVM {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_1", "App was killed when in WaitingScreenFragment_CVM")
        }
    },
    TERMINATE_DURING_ENTER_PIN_FRAGMENT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_2", "App was killed when in EnterPinFragment")
        }
    },
    TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_OTP {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_3", "App was killed when in WaitingScreenFragment_OTP")
        }
    },
    TERMINATE_DURING_CHOOSE_OTP_FRAGMENT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_4", "App was killed when in ChooseOTPFragment")
        }
    },
    TERMINATE_DURING_ENTER_OTP_FRAGMENT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_5", "App was killed when in EnterOTPFragment")
        }
    },
    TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_AUTHO {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_6", "App was killed when in WaitingScreenFragment_Authorizations")
        }
    },
    TERMINATE_DURING_OTP_3DS_FRAGMENT {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_7", "App was killed when in OTP3DSFragment")
        }
    },
    TERMINATE_DURING_OTP_3DS_WEBVIEW {
        override fun getReason(): Reason {
            return Reason("TERMINATE_35_8", "App was killed when in OTP 3DS WebView")
        }
    };

    /**
     * Enum constants are single instances for the whole process, so this value is shared by every
     * user of a given constant and keeps the last value assigned. Only INTERNAL_STATE_TIMEOUT
     * reads it here. Setting it and then calling getReason() is not atomic, so concurrent callers
     * can see each other's card id.
     */
    var dcId: String = ""

    /**
     * Being abstract, this forces every constant to supply its own body. A new constant without an
     * override does not compile.
     */
    abstract fun getReason(): Reason

    /**
     * The same reason, read as a property as the callers do.
     */
    val reason: Reason
        /**
         * The getter needs a different JVM name because a Kotlin property named reason would
         * otherwise compile to a getReason() method, which clashes with the abstract function
         * above. Java callers see this getter as reasonValue().
         */
        @JvmName("reasonValue") get() = getReason()

    companion object {
        // The extension is declared in the companion, so code outside the enum must import it from
        // TerminateReason.Companion before using it. It returns a new Reason with the same code
        // and the text appended with no separator. For example, a description "Error occurred"
        // plus " (OTP)" becomes "Error occurred (OTP)".
        fun Reason.addToDesc(stringToAdd: String): Reason {
            return Reason(this.code, this.desc + stringToAdd)
        }

        // The function matches failure.type against the listed SDK types and returns the constant
        // with the same meaning. For example, FINGERPRINT_ERROR_TIMEOUT gives
        // BIOMETRIC_ERROR_TIMEOUT, whose reason code is "TERMINATE_26_6". Callers that need a code
        // or text then call getReason() or reason on the result.
        fun getReasonFromSDKFailure(failure: Failure) : TerminateReason {
            // The else branch makes the when exhaustive, so every Failure.Type yields a constant
            // and none throws here. SDK types that are not listed all go to that one branch.
            return when (failure.type) {
                Failure.Type.INVALID_KEY_EXCEPTION -> INVALID_KEY_EXCEPTION
                Failure.Type.KEY_EXPIRED_EXCEPTION -> KEY_EXPIRED_EXCEPTION
                Failure.Type.KEY_NOT_YET_VALID_EXCEPTION -> KEY_NOT_YET_VALID_EXCEPTION
                Failure.Type.KEY_PERMANENTLY_INVALIDATED_EXCEPTION -> KEY_PERMANENTLY_INVALIDATED_EXCEPTION
                Failure.Type.USER_NOT_AUTHENTICATED_EXCEPTION -> USER_NOT_AUTHENTICATED_EXCEPTION
                Failure.Type.USER_PRESENCE_UNAVAILABLE_EXCEPTION -> USER_PRESENCE_UNAVAILABLE_EXCEPTION
                Failure.Type.CIPHER_INIT_EXCEPTION -> CIPHER_INIT_EXCEPTION
                // The FINGERPRINT_ERROR_NO_USER_ENROLLED and
                // FINGERPRINT_ERROR_HARDWARE_UNAVAILABLE SDK types map to differently named
                // BIOMETRIC_ constants. A name-based lookup such as valueOf(type.name) would
                // therefore not give the same result as this table.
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
                // These three lines are the only non-biometric SDK types mapped by name; each
                // resolves to the constant that shares its name.
                Failure.Type.TIMEOUT -> TIMEOUT
                Failure.Type.HTTP_TIMEOUT -> HTTP_TIMEOUT
                Failure.Type.SERVER_INTERNAL_ERROR -> SERVER_INTERNAL_ERROR
                else -> EMPTY_CVM_LIST
            }
        }
    }
}
