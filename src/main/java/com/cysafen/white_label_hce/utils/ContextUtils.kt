/*
 * Walks down the ContextWrapper chain from a context until it reaches a LifecycleOwner, unwrapping
 * at most 20 times, and returns null if no owner is found.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

object ContextUtils {
    fun Context.lifecycleOwner(): LifecycleOwner? {
        var curContext = this
        var maxDepth = 20
        // The post-decrement check allows exactly 20 unwrap steps when starting from 20. A context
        // that is already a LifecycleOwner returns without any unwrapping.
        while (maxDepth-- > 0 && curContext !is LifecycleOwner) {
            // Each step assumes the current context is a ContextWrapper; if it is not, the cast
            // throws ClassCastException.
            curContext = (curContext as ContextWrapper).baseContext
        }
        return if (curContext is LifecycleOwner) {
            curContext
        } else {
            null
        }
    }
}
