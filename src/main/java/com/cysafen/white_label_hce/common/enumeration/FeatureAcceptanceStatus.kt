/*
 * Three-state answer for a feature prompt: never asked, accepted or declined.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class FeatureAcceptanceStatus {
    NEVER_ASKED,
    ACCEPTED,
    DECLINED
}
