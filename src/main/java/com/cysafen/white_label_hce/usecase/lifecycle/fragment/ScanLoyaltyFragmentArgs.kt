/*
 * Carries one integer, loyaltyBrandId, between destinations by reading and writing it under a
 * single key in a Bundle or a SavedStateHandle. Both readers fall back to -1 when the key is
 * absent, the same value as the constructor default, so ScanLoyaltyFragmentArgs() equals what an
 * empty bundle yields. Each writer builds a new container holding only that key, and the matching
 * reader turns it back into an equal instance.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScanLoyaltyFragmentArgs(
    val loyaltyBrandId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScanLoyaltyFragmentArgs {
            val __loyaltyBrandId :Int?
            if (savedStateHandle.contains("loyaltyBrandId")) {
                __loyaltyBrandId = savedStateHandle["loyaltyBrandId"]
                // Presence of the key is not enough: a stored null raises IllegalArgumentException
                // instead of falling back to -1.
                if (__loyaltyBrandId == null) {
                    throw IllegalArgumentException("Argument \"loyaltyBrandId\" of type integer does not support null values")
                }
            } else {
                __loyaltyBrandId = -1
            }
            return ScanLoyaltyFragmentArgs(__loyaltyBrandId)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanLoyaltyFragmentArgs {
            bundle.setClassLoader(ScanLoyaltyFragmentArgs::class.java.classLoader)
            val __loyaltyBrandId : Int
            if (bundle.containsKey("loyaltyBrandId")) {
                // getInt returns a primitive, so this path has no null case. If the key holds a
                // value of another type, getInt gives 0, not -1.
                __loyaltyBrandId = bundle.getInt("loyaltyBrandId")
            } else {
                __loyaltyBrandId = -1
            }
            return ScanLoyaltyFragmentArgs(__loyaltyBrandId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["loyaltyBrandId"] = this.loyaltyBrandId
        return result
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("loyaltyBrandId", this.loyaltyBrandId)
        return result
    }
}
