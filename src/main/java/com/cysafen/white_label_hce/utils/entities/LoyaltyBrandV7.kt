/*
 * Holds one loyalty brand record for Gson, whose field names are read as the JSON keys unchanged.
 */
package com.cysafen.white_label_hce.utils.entities

import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * Only countries and id are required; image stays raw JSON of any shape.
 */
data class LoyaltyBrandV7(
    val countries: JsonArray,
    val name: String? = null,
    val barcode_type: String? = null,
    val digit_number: Int? = null,
    val google_maps_keywords: String? = null,
    val is_enabled: Boolean? = null,
    val image: JsonElement? = null,
    var id: String,
    val legacy_id: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
