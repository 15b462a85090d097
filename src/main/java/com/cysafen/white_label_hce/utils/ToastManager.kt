/*
 * Shows short toasts, but only when mandatory is true, so calls left at the default show nothing.
 * A null context is skipped. The resource overload resolves the string first and then applies the
 * same rules.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.widget.Toast

fun buildToast(context: Context?, message: String, duration: Int, mandatory: Boolean = false) {
    if (!mandatory) return
    if (context?.packageName != null) {
        Toast.makeText(context, message, duration).show()
    }
}

fun buildToast(context: Context?, resource: Int, duration: Int, mandatory: Boolean = false) {
    buildToast(context, getStringFromContext(context, resource), duration, mandatory)
}

/**
 * The same toast called on a context.
 */
@JvmName("buildToastOn")
fun Context?.buildToast(message: String, duration: Int, mandatory: Boolean = false) =
    buildToast(this, message, duration, mandatory)
