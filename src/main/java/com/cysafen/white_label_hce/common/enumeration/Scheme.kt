/*
 * Payment schemes, each with a drawable icon id; only MASTERCARD and VISA set one, and the other
 * four default to 0.
 */
package com.cysafen.white_label_hce.common.enumeration

import com.cysafen.white_label_hce.R

enum class Scheme(val icon: Int = 0) {
    MASTERCARD(R.drawable.ic_mastercard_logo),
    VISA(R.drawable.ic_visawhite),
    PURE,
    MDES,
    VTS,
    NONE
}
