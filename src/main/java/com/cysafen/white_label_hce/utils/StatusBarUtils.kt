package com.cysafen.white_label_hce.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Height of the system status bar in pixels, from the framework's status_bar_height dimension
 * (0 where the framework has none).
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun getStatusBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}
