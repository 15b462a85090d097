/*
 * Reasons for waiting; START_PAYMENT is the only one.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class WaitingReason {
    START_PAYMENT
}
