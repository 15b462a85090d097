/*
 * Holds the two arguments of the transaction details screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys transaction_details and token_last_4_digits. The
 * transaction is stored as Parcelable when its class implements Parcelable, and as Serializable
 * otherwise, decided by reflection on the Transaction class at runtime. The readers require the
 * transaction and reject a null one, while a missing token falls back to "empty". Each writer and
 * its matching reader must agree on the keys for a round trip to work.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.cysafen.cbp.wallet.transactions.model.Transaction

import java.io.Serializable

/**
 * tokenLast4Digits defaults to "empty" here, and both readers use the same value when the key is
 * absent.
 */
data class TransactionDetailsFragmentArgs(
    val transactionDetails: Transaction,
    val tokenLast4Digits: String = "empty"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putParcelable(
                "transaction_details",
                this.transactionDetails as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.putSerializable(
                "transaction_details",
                this.transactionDetails as Serializable
            )
        } else {
            // Reached when Transaction implements neither interface; writing then fails before any
            // key is added.
            throw UnsupportedOperationException(
                Transaction::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        // The token is always written, so a reader finds the key after a round trip and never
        // needs the fallback.
        result.putString("token_last_4_digits", this.tokenLast4Digits)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so both forms store the
        // transaction the same way.
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.set(
                "transaction_details",
                this.transactionDetails as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
            result.set(
                "transaction_details",
                this.transactionDetails as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                Transaction::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        result["token_last_4_digits"] = this.tokenLast4Digits
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // The class loader is set before reading, so a Parcelable Transaction can be
            // unmarshalled with this app's classes.
            bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
            val __transactionDetails : Transaction?
            if (bundle.containsKey("transaction_details")) {
                // The same type check as the writers, done again on read before any value is cast.
                if (!Parcelable::class.java.isAssignableFrom(Transaction::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Transaction::class.java)
                ) {
                    throw UnsupportedOperationException(Transaction::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Read with the untyped getter and cast, which covers both the Parcelable and the
                // Serializable storage path.
                __transactionDetails = bundle.get("transaction_details") as Transaction?
                if (__transactionDetails == null) {
                    throw IllegalArgumentException("Argument \"transaction_details\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default transaction, so a bundle without this key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"transaction_details\" is missing and does not have an android:defaultValue")
            }
            val __tokenLast4Digits : String
            if (bundle.containsKey("token_last_4_digits")) {
                // A key that is present but holds null is rejected, unlike an absent key, which
                // yields "empty".
                __tokenLast4Digits = bundle.getString("token_last_4_digits") ?: throw IllegalArgumentException("Argument \"token_last_4_digits\" is marked as non-null but was passed a null value.")
            } else {
                __tokenLast4Digits = "empty"
            }
            return TransactionDetailsFragmentArgs(__transactionDetails, __tokenLast4Digits)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransactionDetailsFragmentArgs {
            val __transactionDetails : Transaction?
            if (savedStateHandle.contains("transaction_details")) {
                if (!Parcelable::class.java.isAssignableFrom(Transaction::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Transaction::class.java)
                ) {
                    throw UnsupportedOperationException(Transaction::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The handle returns whatever was stored under the key; the declared type makes it
                // be treated as a Transaction.
                __transactionDetails = savedStateHandle["transaction_details"]
                if (__transactionDetails == null) {
                    throw IllegalArgumentException("Argument \"transaction_details\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction_details\" is missing and does not have an android:defaultValue")
            }
            val __tokenLast4Digits : String?
            if (savedStateHandle.contains("token_last_4_digits")) {
                // Same rule as fromBundle: a key present with null throws, and an absent key falls
                // back to "empty".
                __tokenLast4Digits = savedStateHandle["token_last_4_digits"]
                if (__tokenLast4Digits == null) {
                    throw IllegalArgumentException("Argument \"token_last_4_digits\" is marked as non-null but was passed a null value")
                }
            } else {
                __tokenLast4Digits = "empty"
            }
            return TransactionDetailsFragmentArgs(__transactionDetails, __tokenLast4Digits)
        }
    }
}
