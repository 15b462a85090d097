package com.cysafen.white_label_hce.common.manager

import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.SDKFailure

/**
 * Returns the user message string resource identifier of the receiver SDK failure
 */
fun Failure.getUserMessageResourceId() : Int =
    try {
        // single throws when no SDKFailure matches or when more than one does. Either case falls
        // back to R.string.UNKNOWN.
        SDKFailure.values().single { failure ->
            failure.failureType == type
        }.userMessageResourceId
    }
    catch (exc : Exception) {
        R.string.UNKNOWN
    }

/**
 * Returns the user title string resource identifier of the receiver SDK failure
 */
fun Failure.getUserTitleResourceId() : Int =
    SDKFailure.values().singleOrNull { failure ->
        failure.failureType == type
    }?.userTitleResourceId ?: R.string.UNKNOWN

/**
 * Returns the string form of the corresponding [SDKFailure] of the receiver SDK failure
 */
fun Failure.getFailureCode() : String? =
    try {
        // Same lookup as the message, but a missing or ambiguous match gives null instead of a
        // fallback.
        SDKFailure.values().single { failure ->
            failure.failureType == type
        }.toString()
    }
    catch (exc : java.lang.Exception) {
        null
    }
