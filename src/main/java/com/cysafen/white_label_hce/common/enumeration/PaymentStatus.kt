/*
 * Payment outcome constants, with NONE as a third value beside success and failure.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class PaymentStatus {
    PAY_OK,
    PAY_KO,
    NONE
}
