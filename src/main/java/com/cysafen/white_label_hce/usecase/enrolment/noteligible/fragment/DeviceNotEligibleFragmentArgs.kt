/*
 * Carries the optional mobile-compromised cause between screens under the single key
 * "mobile_compromised_cause". It converts the cause to and from a Bundle or a SavedStateHandle.
 * Both read paths return null when the key is absent, so a missing argument and an explicit null
 * give the same result.
 */
package com.cysafen.white_label_hce.usecase.enrolment.noteligible.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceNotEligibleFragmentArgs(
    val mobileCompromisedCause: String? = null
) : NavArgs {
    /**
     * The key is written even when the value is null, so fromBundle finds it and reads null back.
     */
    fun toBundle() = Bundle().apply {
        putString("mobile_compromised_cause", this@DeviceNotEligibleFragmentArgs.mobileCompromisedCause)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("mobile_compromised_cause", this@DeviceNotEligibleFragmentArgs.mobileCompromisedCause)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceNotEligibleFragmentArgs {
            // The bundle's class loader is set to this class's loader before anything is read, so
            // any unparcelling done on this read uses the app's classes.
            bundle.classLoader = DeviceNotEligibleFragmentArgs::class.java.classLoader
            val mobileCompromisedCause : String?
            if (bundle.containsKey("mobile_compromised_cause")) {
                mobileCompromisedCause = bundle.getString("mobile_compromised_cause")
            } else {
                mobileCompromisedCause = null
            }
            return DeviceNotEligibleFragmentArgs(mobileCompromisedCause)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeviceNotEligibleFragmentArgs {
            val mobileCompromisedCause : String?
            if (savedStateHandle.contains("mobile_compromised_cause")) {
                mobileCompromisedCause = savedStateHandle["mobile_compromised_cause"]
            } else {
                mobileCompromisedCause = null
            }
            return DeviceNotEligibleFragmentArgs(mobileCompromisedCause)
        }
    }
}
