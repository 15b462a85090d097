package com.cysafen.white_label_hce.utils

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Base64
import android.util.Log

import androidx.annotation.StringRes

/**
 * Decodes a Base64-encoded string into a ByteArray.
 *
 * @param inputBase64String The Base64-encoded string to decode.
 * @return The decoded ByteArray if successful, or null if the input is null or decoding fails.
 */
fun decodeBase64ToByteArray(inputBase64String: String?): ByteArray? {
    if (inputBase64String != null) {
        // Malformed input is logged and yields null rather than throwing.
        try {
            return Base64.decode(inputBase64String, Base64.DEFAULT)
        } catch (throwable: IllegalArgumentException) {
            Log.e(TAG, "decodeBase64ToByteArray: $throwable")
        }
    }
    return null
}

/**
 * Falls back to the current activity when context is null, then to an empty string.
 */
fun getStringFromContext(context: Context?, @StringRes idRes: Int) =
    context?.getString(idRes) ?: ActivityContextProvider.getCurrentActivity()?.getString(idRes) ?: ""

/**
 * Same fallback order as above, with formatArgs passed to each getString.
 */
fun getStringFromContext(context: Context?, @StringRes idRes: Int, vararg formatArgs: Any) =
    context?.getString(idRes, *formatArgs) ?: ActivityContextProvider.getCurrentActivity()?.getString(idRes, *formatArgs) ?: ""

/**
 * The same lookups called on a context.
 */
@JvmName("getStringOn")
fun Context?.getStringFromContext(@StringRes idRes: Int) = getStringFromContext(this, idRes)

@JvmName("getStringOn")
fun Context?.getStringFromContext(@StringRes idRes: Int, vararg formatArgs: Any) =
    getStringFromContext(this, idRes, *formatArgs)
