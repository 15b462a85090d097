/*
 * Three PIN kinds; WALLET_PIN_BEFORE_OTP is a separate constant from WALLET_PIN.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class PinType {
    WALLET_PIN,
    CARD_PIN,
    WALLET_PIN_BEFORE_OTP,
}
