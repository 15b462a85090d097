/*
 * Deserializes a JSON array of categories into LoyaltyCategory objects and saves each one through
 * the repository in a separate coroutine launched in the given scope.
 */
package com.cysafen.white_label_hce.utils.models.fidall

import com.cysafen.white_label_hce.utils.entities.LoyaltyCategory
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object FidallCategoriesField : FidallField {

    override val value = "categories"

    override fun generateInsertionRequest(
            jsonElement: JsonElement,
            repository: LoyaltyRepository,
            scope: CoroutineScope,
            onDatabaseUpdated: () -> Unit
    ) {
        val listIds = object : TypeToken<List<LoyaltyCategory>>() {}.type
        val categoriesList = Gson().fromJson<List<LoyaltyCategory>>(jsonElement, listIds)
        categoriesList.forEach {
            // Each launch returns at once, so this method returns before the saves finish, and
            // onDatabaseUpdated is never called for categories.
            scope.launch {
                repository.addLoyaltyCategoryLocally(it)
            }
        }
    }
}
