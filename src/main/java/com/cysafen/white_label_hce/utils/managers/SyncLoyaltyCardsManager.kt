/*
 * Keeps loyalty cards in step between a local store and the backend that the repository's
 * remoteRepository exposes. synchronize first pulls the backend list and matches each entry to its
 * local copy by remoteId. Only if that pull succeeds does it push every local card that is not
 * REMOTELY_SAVED. A push creates or updates the card remotely and stores the returned card
 * locally, keeping the local id and image path. Several local writes run in detached coroutines
 * and failed remote calls are dropped silently.
 */
package com.cysafen.white_label_hce.utils.managers

import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the repository, and every read and write goes through localRepository.
 */
class SyncLoyaltyCardsManager(
    val localRepository: LoyaltyRepository
    ) {
    companion object {
        /**
         * A remoteId equal to this value is handled like a null one, so the card is created
         * remotely instead of updated.
         */
        private const val DEFAULT_CURSOR_VALUE = "-1"
    }

    /**
     * Returns success with the backend list as received, without waiting for the local writes it
     * launches, and skips backend entries whose remoteId is null.
     */
    suspend fun fetchLoyaltyCards(): Result<List<LoyaltyCard>> {
        return localRepository.remoteRepository.fetchLoyaltyCards().fold(
            onSuccess = { loyaltyCards ->
                loyaltyCards.forEach { backendLoyaltyCard ->
                    backendLoyaltyCard.remoteId?.let { remoteId ->
                        val localLoyaltyCard =
                            localRepository.getLoyaltyCardByRemoteId(remoteId)

                        // If a local card exists
                        localLoyaltyCard?.let {
                            if (backendLoyaltyCard.isDeleted) {
                                // Delete local card if it has been marked as deleted on API sync
                                CoroutineScope(SupervisorJob()).launch {
                                    localRepository.deleteLoyaltyCardLocally(localLoyaltyCard)
                                }
                            } else {
                                // Skipping PENDING cards keeps backend data from overwriting them
                                // before remoteSaveLoyaltyCards pushes them.
                                if (localLoyaltyCard.syncStatus != SyncStatus.PENDING) {
                                    CoroutineScope(SupervisorJob()).launch {
                                        // Update local card infos based on backend data if local card is not dirty yet
                                        localRepository.updateLoyaltyCardLocallyIfDifferent(localLoyaltyCard, backendLoyaltyCard)
                                    }
                                }
                            }
                        } ?: run {
                            // If no local card exists and api data does not show that card as deleted
                            if (!backendLoyaltyCard.isDeleted) {
                                // Create local card (holding the remoteId)
                                if (!backendLoyaltyCard.isCustom) {
                                    // Non-custom cards are saved straight from the list entry,
                                    // while custom ones below wait for a second backend call whose
                                    // failure is ignored.
                                    CoroutineScope(SupervisorJob()).launch {
                                        localRepository.addLoyaltyCardLocally(backendLoyaltyCard)
                                    }
                                } else {
                                    // If data is custom, fetch the full card from the backend and then save it locally
                                    localRepository.remoteRepository.getLoyaltyCard(backendLoyaltyCard).fold(
                                        onSuccess = { customLoyaltyCard ->
                                            localRepository.addCustomLoyaltyCardLocally(customLoyaltyCard)
                                        },
                                        onFailure = {}
                                    )
                                }
                            }
                        }
                    }
                }
                Result.success(loyaltyCards)
            },
            onFailure = {
                Result.failure(it ?: Throwable("Can't fetch loyalty cards"))
            }
        )
    }

    suspend fun remoteSaveLoyaltyCards() {
        // Works on one snapshot, the first emission of loyaltyCards, so cards changed during the
        // loop are not picked up until the next run.
        localRepository.loyaltyCards.first().forEach { localLoyaltyCard ->
            if (localLoyaltyCard.syncStatus != SyncStatus.REMOTELY_SAVED) {
                if (localLoyaltyCard.remoteId != null) {
                    if (localLoyaltyCard.remoteId == DEFAULT_CURSOR_VALUE) {
                        addLoyaltyCardRemotely(localLoyaltyCard)
                    } else {
                        // On failure nothing is written locally, so the card is still not
                        // REMOTELY_SAVED and is tried again on a later run.
                        localRepository.remoteRepository.updateLoyaltyCard(localLoyaltyCard).fold(
                            onSuccess = { returnedCard ->
                                returnedCard.imageB64 = null
                                // Add local id to response before updating local data
                                returnedCard.id = localLoyaltyCard.id
                                // Restore the locally known image path
                                returnedCard.imagePath = localLoyaltyCard.imagePath

                                localRepository.updateLoyaltyCardLocally(returnedCard)
                            },
                            onFailure = {}
                        )
                    }
                } else {
                    addLoyaltyCardRemotely(localLoyaltyCard)
                }
            }
        }
    }

    /**
     * Cards whose brand value is above a seconds timestamp get the brand's image path and are sent
     * as custom cards, while all others are sent as they are.
     */
    private suspend fun addLoyaltyCardRemotely(localLoyaltyCard: LoyaltyCard) {
        // convert to seconds
        val olderFirstFirebaseLoyaltyBrandCreationDateSec = TimeUnit.MILLISECONDS.toSeconds(
            Calendar.getInstance().apply { set(2021, 1, 1) }.timeInMillis)

        // The threshold keeps the current time of day, because set(year, month, day) leaves the
        // other Calendar fields unchanged, so it can shift by up to a day's worth of seconds
        // between calls.
        if (localLoyaltyCard.brand > olderFirstFirebaseLoyaltyBrandCreationDateSec) {
            localRepository.getLoyaltyBrandByID(localLoyaltyCard.brand) { localLoyaltyBrand ->
                localLoyaltyCard.isCustom = true

                localLoyaltyCard.imagePath = localLoyaltyBrand?.image_path
                // set brand to custom
                localLoyaltyCard.brand = 1
                // The add runs in a new coroutine, so this method can return before the backend
                // call has finished.
                CoroutineScope(SupervisorJob()).launch {
                    addLoyaltyCardToBackend(localLoyaltyCard)
                }
            }
        } else {
            // Here the add is awaited, unlike the custom-brand path above.
            addLoyaltyCardToBackend(localLoyaltyCard)
        }
    }

    suspend fun addLoyaltyCardToBackend(localLoyaltyCard: LoyaltyCard) {
        if (localLoyaltyCard.isCustom) {
            // Only custom cards carry their image in the request, as a Base64 string built from
            // the card's imagePath.
            localLoyaltyCard.imageB64 = localRepository.generateB64StringFromImagePath(localLoyaltyCard)
        }
        // On success the returned card, with its Base64 image cleared, replaces the local one.
        localRepository.remoteRepository.addLoyaltyCard(localLoyaltyCard).fold(
            onSuccess = { returnedCard ->
                returnedCard.imageB64 = null
                // Add local id to response before updating local data
                returnedCard.id = localLoyaltyCard.id
                // Restore the locally known image path
                returnedCard.imagePath = localLoyaltyCard.imagePath

                localRepository.updateLoyaltyCardLocally(returnedCard)
            },
            onFailure = {}
        )
    }

    /**
     * The push runs only after a successful pull, and a failed pull ends the sync with no error
     * reported.
     */
    suspend fun synchronize() {
        fetchLoyaltyCards().fold(
            onSuccess = { cards ->
                remoteSaveLoyaltyCards()
            },
            onFailure = {}
        )

    }
}
