/*
 * Numbers four tutorial screens from 1 to 4 and lets a caller step forward until the last one.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class TutorialStep(val value: Int) {
    SCREEN1(1),
    SCREEN2(2),
    SCREEN3(3),
    SCREEN4(4);

    /**
     * Returns the step whose value is one higher, or null past SCREEN4; SCREEN3 gives SCREEN4,
     * SCREEN4 gives null.
     */
    fun next(): TutorialStep? {
        return if (value + 1 > SCREEN4.value) null else fromInt(value + 1)
    }
    companion object {
        /**
         * Finds the constant with a matching value; first throws NoSuchElementException for any
         * number outside 1 to 4.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
