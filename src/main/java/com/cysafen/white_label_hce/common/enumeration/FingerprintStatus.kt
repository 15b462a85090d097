/*
 * Three fingerprint states, kept as plain constants with no attached data.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class FingerprintStatus {
    AVAILABLE,
    UNAVAILABLE,
    ADDED
}
