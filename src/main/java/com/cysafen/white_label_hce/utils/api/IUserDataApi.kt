/*
 * Retrofit interface for remote loyalty card operations (list, create, read, update and delete)
 * under the loyalty_card path. Each call returns the raw Response, so callers check the status and
 * body themselves.
 */
package com.cysafen.white_label_hce.utils.api

import com.cysafen.white_label_hce.utils.entities.LoyaltyCard

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface IUserDataApi {
    @GET("loyalty_card")
    suspend fun fetchLoyaltyCards(): Response<List<LoyaltyCard>>

    @POST("loyalty_card")
    suspend fun addLoyaltyCard(@Body loyaltyCard : LoyaltyCard): Response<LoyaltyCard>

    /**
     * The remote id is placed into the URL path, and a successful call carries no body, hence
     * Response<Unit>.
     */
    @DELETE("loyalty_card/{loyalty_card_remote_id}")
    suspend fun deleteLoyaltyCard(
        @Path(value = "loyalty_card_remote_id") loyaltyCardRemoteId: String): Response<Unit>

    @GET("loyalty_card/{loyalty_card_remote_id}")
    suspend fun getLoyaltyCard(@Path(value = "loyalty_card_remote_id") loyaltyCardRemoteId: String)
            : Response<LoyaltyCard>

    @PATCH("loyalty_card")
    suspend fun updateLoyaltyCard(@Body loyaltyCard : LoyaltyCard): Response<LoyaltyCard>

}
