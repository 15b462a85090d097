/*
 * Carries one boolean flag, isManualPayment, between navigation destinations by reading and
 * writing it under the same key in either a Bundle or a SavedStateHandle. Each reader pairs with a
 * writer, so a value written by toBundle reads back unchanged through fromBundle, and likewise for
 * the handle pair. An absent key yields false in both readers, the same as the constructor
 * default.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentFragmentArgs(
    val isManualPayment: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
            val __isManualPayment :Boolean?
            if (savedStateHandle.contains("isManualPayment")) {
                __isManualPayment = savedStateHandle["isManualPayment"]
                // A key that is present but mapped to null is rejected here instead of being
                // defaulted like an absent key. The Bundle reader has no such branch because
                // getBoolean returns a primitive.
                if (__isManualPayment == null) {
                    throw IllegalArgumentException("Argument \"isManualPayment\" of type boolean does not support null values")
                }
            } else {
                __isManualPayment = false
            }
            return PaymentFragmentArgs(__isManualPayment)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
            val __isManualPayment : Boolean
            if (bundle.containsKey("isManualPayment")) {
                __isManualPayment = bundle.getBoolean("isManualPayment")
            } else {
                __isManualPayment = false
            }
            return PaymentFragmentArgs(__isManualPayment)
        }
    }

    /**
     * A new handle is built on each call and holds only this key, so fromSavedStateHandle on it
     * returns an instance equal to this one under data class equality.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isManualPayment"] = this.isManualPayment
        return result
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isManualPayment", this.isManualPayment)
        return result
    }
}
