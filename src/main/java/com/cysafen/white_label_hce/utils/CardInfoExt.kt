/*
 * Reads the last four digits and expiry date of a card. If tokenLast4Digits is not exactly four
 * characters, the two fields are treated as swapped. A null tokenLast4Digits, or a null chosen
 * field, yields an empty string.
 */
package com.cysafen.white_label_hce.utils

import com.cysafen.cbp.wallet.common.model.CardInfo

fun CardInfo.getVerifiedTokenLast4Digits(): String {
    return this.tokenLast4Digits?.let { if (it.length == 4) this.tokenLast4Digits else this.expiryDate } ?: ""
}

fun CardInfo.getVerifiedExpiryDate(): String {
    return this.tokenLast4Digits?.let { if (it.length == 4) this.expiryDate else this.tokenLast4Digits } ?: ""
}
