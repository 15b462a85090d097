/*
 * Carries the waiting screen's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the same keys. On reading, a missing key gives null, except
 * waitingReason, which falls back to "enrolment" just like the constructor default.
 */
package com.cysafen.white_label_hce.common.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All fields are nullable. Passing null for waitingReason keeps null, because the default applies
 * only when the argument is omitted.
 */
data class WaitingScreenFragmentArgs(
    val cardMetadata: String? = null,
    val dcId: String? = null,
    val waitingReason: String? = "enrolment"
) : NavArgs {
    /**
     * All three keys are written even when a value is null. For example, waitingReason = null puts
     * the key with a null value, and fromBundle then returns null rather than "enrolment".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardMetadata", this.cardMetadata)
        result.putString("dcId", this.dcId)
        result.putString("waitingReason", this.waitingReason)
        return result
    }

    /**
     * Same keys and null handling as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["cardMetadata"] = this.cardMetadata
        result["dcId"] = this.dcId
        result["waitingReason"] = this.waitingReason
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingScreenFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = WaitingScreenFragmentArgs::class.java.classLoader
            val __cardMetadata : String?
            if (bundle.containsKey("cardMetadata")) {
                __cardMetadata = bundle.getString("cardMetadata")
            } else {
                __cardMetadata = null
            }
            val __dcId : String?
            if (bundle.containsKey("dcId")) {
                __dcId = bundle.getString("dcId")
            } else {
                __dcId = null
            }
            val __waitingReason : String?
            if (bundle.containsKey("waitingReason")) {
                __waitingReason = bundle.getString("waitingReason")
            } else {
                __waitingReason = "enrolment"
            }
            return WaitingScreenFragmentArgs(__cardMetadata, __dcId, __waitingReason)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitingScreenFragmentArgs {
            val __cardMetadata : String?
            if (savedStateHandle.contains("cardMetadata")) {
                __cardMetadata = savedStateHandle["cardMetadata"]
            } else {
                __cardMetadata = null
            }
            val __dcId : String?
            if (savedStateHandle.contains("dcId")) {
                __dcId = savedStateHandle["dcId"]
            } else {
                __dcId = null
            }
            val __waitingReason : String?
            if (savedStateHandle.contains("waitingReason")) {
                __waitingReason = savedStateHandle["waitingReason"]
            } else {
                __waitingReason = "enrolment"
            }
            return WaitingScreenFragmentArgs(__cardMetadata, __dcId, __waitingReason)
        }
    }
}
