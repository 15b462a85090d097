/*
 * Six fixed configuration choices with no attached data; code that uses them can branch on which
 * one is set.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class BuildConfiguration {
    WALLET_PIN,
    UNLOCK_DEVICE_CARD_FROM_ISSUER,
    UNLOCK_DEVICE_CARD_FROM_USER,
    WALLET_PIN_WITH_TERMS,
    CARD_PIN,
    UNLOCK_DEVICE_NFC_SCAN_CARD_FROM_USER,
}
