/*
 * Contract for one JSON field type: value names the field, and generateInsertionRequest stores its
 * parsed contents through the repository within the scope.
 */
package com.cysafen.white_label_hce.utils.models.fidall

import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope

interface FidallField {

    val value: String

    fun generateInsertionRequest(
            jsonElement: JsonElement,
            repository: LoyaltyRepository,
            scope: CoroutineScope,
            onDatabaseUpdated: () -> Unit
    )
}
