/*
 * Wraps each loyalty-card call of a nullable user-data API in a Kotlin Result, so callers get
 * success or failure instead of exceptions or null responses. Every method takes the same path:
 * call the API, accept only a successful response (with a non-null body where one is read), and
 * otherwise fall through to a fixed failure.
 */
package com.cysafen.white_label_hce.utils.datasource

import com.cysafen.white_label_hce.utils.api.IUserDataApi
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard

/**
 * When userDataApi is null, no request is made and every method returns its failure Result.
 */
class LoyaltyCardRemoteDataSource(
    private val userDataApi: IUserDataApi?
) : LoyaltyRemoteRepository {

    override suspend fun fetchLoyaltyCards(): Result<List<LoyaltyCard>> {
        try {
            // A non-null body is required, so a successful response with an empty body still ends
            // in the failure below.
            userDataApi?.fetchLoyaltyCards()?.let { response ->
                if (response.isSuccessful) {
                    response.body()?.let { loyaltyCards ->
                        return Result.success(loyaltyCards)
                    }
                }
            }
        } catch (_: Exception) {
            // Api error
        }
        // Reached on a null API, an unsuccessful status, a null body or a caught exception; the
        // exception itself is not kept in the Result.
        return Result.failure(Throwable("Can't find loyalty cards in response"))
    }

    override suspend fun addLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard> {
        try {
            userDataApi?.addLoyaltyCard(loyaltyCard)?.let { response ->
                if (response.isSuccessful) {
                    // The returned card is the one from the response body, which shadows the
                    // argument.
                    response.body()?.let { loyaltyCard ->
                        return Result.success(loyaltyCard)
                    }
                }
            }
        } catch (_: Exception) {
            // Api error
        }
        return Result.failure(Throwable("Can't add loyalty card $loyaltyCard"))
    }

    override suspend fun updateLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard> {
        try {
            userDataApi?.updateLoyaltyCard(loyaltyCard)?.let { response ->
                if (response.isSuccessful) {
                    response.body()?.let { loyaltyCard ->
                        return Result.success(loyaltyCard)
                    }
                }
            }
        } catch (_: Exception) {
            // Api error
        }
        return Result.failure(Throwable("Can't update loyalty card $loyaltyCard"))
    }

    override suspend fun deleteLoyaltyCard(loyaltyCard: LoyaltyCard): Result<Unit> {
        try {
            // Deletion needs remoteId: a card without one fails without any request, and the
            // response body is never read.
            loyaltyCard.remoteId?.let { id ->
                userDataApi?.let { api ->
                    val response = api.deleteLoyaltyCard(id)
                    if (response.isSuccessful) {
                        return Result.success(Unit)
                    }
                }
            }
        } catch (_: Exception) {
            // Api error
        }
        return Result.failure(Throwable("Can't delete loyalty card $loyaltyCard"))
    }

    override suspend fun getLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard> {
        // Here try sits inside the null checks, so a null remoteId or API gives the final message,
        // while a failed or empty request gives the message naming the id.
        loyaltyCard.remoteId?.let { id ->
            userDataApi?.let { api ->
                try {
                    val response = api.getLoyaltyCard(id)
                    if (response.isSuccessful) {
                        response.body()?.let { loyaltyCard ->
                            return Result.success(loyaltyCard)
                        }
                    }
                } catch (_: Exception) {
                    // Api error
                }
                return Result.failure(Throwable("Can't get loyalty card with remoteId ${loyaltyCard.remoteId}"))
            }
        }
        return Result.failure(Throwable("Can't get loyalty card remoteId"))
    }
}
