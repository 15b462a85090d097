/*
 * Retrofit endpoint that fetches card updates since a given date as raw JSON, paged by limit and
 * offset and filtered by country code.
 */
package com.cysafen.white_label_hce.utils.api

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FidallApi {
    @GET("/v7/cards")
    suspend fun getUpdates(
        @Query("updated_at") date:String,
        @Query("limit") limit:Int,
        @Query("offset") offset:Int,
        @Query("country_code") countryCode:String): Response<JsonObject>
}
