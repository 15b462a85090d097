/*
 * Shared named durations as Long constants, ranging from NO_TIME at 10 up to TIME_ENORMOUS at
 * 8000.
 */
package com.cysafen.white_label_hce.utils

object TimeUtils {
    const val NO_TIME: Long = 10
    const val TIME_SHORTEST: Long = 500
    const val TIME_SHORTER: Long = 800
    const val TIME_SHORT: Long = 1000
    const val TIME_MID: Long = 1200
    const val TIME_LONG: Long = 1500
    const val TIME_LONGER: Long = 2000
    const val TIME_LONGEST: Long = 4000
    const val TIME_ENORMOUS: Long = 8000
}
