/*
 * Holds the two optional arguments of the PIN-entry enrolment screen, a WalletCVM and a dcId
 * string, and moves them in and out of a Bundle or a SavedStateHandle under the keys "walletCVM"
 * and "dcId". The to-methods always write dcId, but write walletCVM only when its class implements
 * Parcelable or Serializable. The from-methods turn a missing key into null. They throw
 * UnsupportedOperationException only when a walletCVM key is present and the class implements
 * neither interface.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cysafen.white_label_hce.usecase.enrolment.authentication.model.WalletCVM
import java.io.Serializable

data class EnterPinEnrolmentFragmentArgs(
    val walletCVM: WalletCVM? = null,
    val dcId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable; if it implements neither, no walletCVM entry is written and a later read
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(WalletCVM::class.java)) {
            result.putParcelable("walletCVM", this.walletCVM as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletCVM::class.java)) {
            result.putSerializable("walletCVM", this.walletCVM as Serializable?)
        }

        // putString stores the key even when dcId is null, so fromBundle finds the key and reads
        // back null.
        result.putString("dcId", this.dcId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same Parcelable-first choice as toBundle, so both containers hold
        // walletCVM in the same form.
        if (Parcelable::class.java.isAssignableFrom(WalletCVM::class.java)) {
            result.set("walletCVM", this.walletCVM as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WalletCVM::class.java)) {
            result.set("walletCVM", this.walletCVM as Serializable?)
        }

        result.set("dcId", this.dcId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPinEnrolmentFragmentArgs {
            // Setting the class loader lets a stored Parcelable or Serializable WalletCVM be
            // rebuilt with this app's classes.
            bundle.classLoader = EnterPinEnrolmentFragmentArgs::class.java.classLoader
            val walletCVM: WalletCVM?
            if (bundle.containsKey("walletCVM")) {
                // The interface check runs only when the key is present, so a bundle without
                // walletCVM never throws here.
                if (!Parcelable::class.java.isAssignableFrom(WalletCVM::class.java) && !Serializable::class.java.isAssignableFrom(
                        WalletCVM::class.java
                    )
                ) {
                    throw UnsupportedOperationException(WalletCVM::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast throws ClassCastException if the stored value is not a WalletCVM; a
                // stored null stays null.
                walletCVM = bundle.get("walletCVM") as WalletCVM?
            } else {
                walletCVM = null
            }

            // The key check separates an absent dcId from one stored as null, but both cases end
            // as null.
            val dcId: String? = if (bundle.containsKey("dcId")) {
                bundle.getString("dcId")
            } else {
                null
            }

            return EnterPinEnrolmentFragmentArgs(walletCVM, dcId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnterPinEnrolmentFragmentArgs {
            val walletCVM: WalletCVM?
            if (savedStateHandle.contains("walletCVM")) {
                if (!Parcelable::class.java.isAssignableFrom(WalletCVM::class.java) && !Serializable::class.java.isAssignableFrom(
                        WalletCVM::class.java
                    )
                ) {
                    throw UnsupportedOperationException(WalletCVM::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast throws ClassCastException if the stored value is not a WalletCVM,
                // whereas a missing key has already become null above.
                walletCVM = savedStateHandle.get<WalletCVM>("walletCVM") as WalletCVM?
            } else {
                walletCVM = null
            }

            val dcId: String? = if (savedStateHandle.contains("dcId")) {
                savedStateHandle.get<String>("dcId") as String?
            } else {
                null
            }

            return EnterPinEnrolmentFragmentArgs(walletCVM, dcId)
        }
    }
}
