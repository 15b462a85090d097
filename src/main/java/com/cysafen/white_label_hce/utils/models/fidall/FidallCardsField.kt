/*
 * Turns a JSON array of brand cards into LoyaltyBrand rows, saves each through the repository in
 * its own coroutine, and calls onDatabaseUpdated once the processed count equals the list size.
 * Cards that fail to convert still count as processed.
 */
package com.cysafen.white_label_hce.utils.models.fidall

import com.cysafen.white_label_hce.utils.entities.Image
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrandV7
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object FidallCardsField : FidallField {

    override val value = "cards"

    const val LEGACY_ID = "legacy_id"

    override fun generateInsertionRequest(
            jsonElement: JsonElement,
            repository: LoyaltyRepository,
            scope: CoroutineScope,
            onDatabaseUpdated: () -> Unit
    ) {
        val listIds = object : TypeToken<List<LoyaltyBrandV7>>() {}.type
        // The TypeToken carries the generic list type that Gson needs to build LoyaltyBrandV7
        // objects.
        val brandsList = Gson().fromJson<List<LoyaltyBrandV7>>(jsonElement, listIds)
        // Counts saved and skipped cards alike: with 3 cards and 1 failure, 2 saves plus 1 skip
        // reach 3. An empty list never reaches the check, so the callback does not fire.
        var updateDone = 0
        brandsList.forEach { brand ->
            try {
                // brand.image is parsed into an Image just to take its relative_url.
                val brandImage = Gson().fromJson(brand.image, Image::class.java)
                // An empty countries list throws here and the card is counted as skipped. A null
                // legacy_id becomes -1.
                val brand = LoyaltyBrand(brand.created_at, brand.updated_at, brand.name, brandImage.relative_url,
                        brand.countries[0].asJsonObject[LEGACY_ID].asInt, brand.legacy_id ?: -1, brand.barcode_type,
                        brand.digit_number.toString(), null, null, brand.google_maps_keywords, null,
                        null, null,
                        brand.is_enabled.toString(), null, null,
                        null, null, null,
                        null)
                scope.launch {
                    repository.addLoyaltyBrandLocally(brand)
                    updateDone++
                    checkIfDatabaseIsReady(updateDone, brandsList.size, onDatabaseUpdated)
                }
            } catch (e: Exception) {
                updateDone++
                checkIfDatabaseIsReady(updateDone, brandsList.size, onDatabaseUpdated)
            }
        }
    }

    // Notifies once every card has been processed, whether inserted or skipped
    internal fun checkIfDatabaseIsReady(cardsInserted: Int, cardsCount: Int, onDatabaseUpdated: () -> Unit) {
        if (cardsInserted == cardsCount) {
            onDatabaseUpdated()
        }
    }
}
