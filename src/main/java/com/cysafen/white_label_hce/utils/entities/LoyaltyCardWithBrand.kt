/*
 * Pairs a loyalty card with its brand, which may be null.
 */
package com.cysafen.white_label_hce.utils.entities

import java.io.Serializable

data class LoyaltyCardWithBrand(
    val loyaltyCard: LoyaltyCard,
    val loyaltyBrand: LoyaltyBrand?
) : Serializable
