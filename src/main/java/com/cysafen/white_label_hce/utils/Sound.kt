/*
 * Maps each playable sound to its raw audio resource.
 */
package com.cysafen.white_label_hce.utils

import androidx.annotation.RawRes
import com.cysafen.white_label_hce.R

internal enum class Sound {
    PayOk;

    @RawRes
    internal fun res() = when (this) {
        PayOk -> R.raw.pay_ok
    }
}
