/*
 * Two payment modes, automatic or manual, as plain constants.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class PaymentMode {
    AUTOMATIC,
    MANUAL
}
