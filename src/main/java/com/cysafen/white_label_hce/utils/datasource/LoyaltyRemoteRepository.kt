/*
 * Declares the remote loyalty-card operations, each suspending and returning a Result instead of
 * throwing; get and delete take a whole card rather than an id.
 */
package com.cysafen.white_label_hce.utils.datasource

import com.cysafen.white_label_hce.utils.entities.LoyaltyCard

interface LoyaltyRemoteRepository {

    suspend fun fetchLoyaltyCards(): Result<List<LoyaltyCard>>
    suspend fun addLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard>
    suspend fun updateLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard>
    suspend fun deleteLoyaltyCard(loyaltyCard: LoyaltyCard): Result<Unit>
    suspend fun getLoyaltyCard(loyaltyCard: LoyaltyCard): Result<LoyaltyCard>
}
