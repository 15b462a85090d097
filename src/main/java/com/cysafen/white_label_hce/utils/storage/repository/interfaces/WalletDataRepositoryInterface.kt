package com.cysafen.white_label_hce.utils.storage.repository.interfaces

import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.utils.storage.model.WalletData

/**
 * Holds a single wallet record: delete and get take no key. In the shown implementation, each
 * single-field update does nothing when no record is stored, so addWalletData has to run first.
 */
interface WalletDataRepositoryInterface {
    /**
     * Insert wallet data
     *
     * @param walletData : WalletData: wallet data to insert
     */
    fun addWalletData(walletData: WalletData)

    /**
     * Update wallet data
     *
     * @param walletData : WalletData: wallet data to update
     */
    fun updateWalletData(walletData: WalletData)

    /**
     * Delete wallet data
     */
    fun deleteWalletData()

    /**
     * Get the wallet data
     *
     * @return WalletData?: return the wallet data or null
     */
    fun getWalletData(): WalletData?

    /**
     * Update a card status in wallet data (add or update)
     *
     * @param dcId : String: MPA card id
     * @param cardStatus : CardStatus: card status to update
     */
    fun updateCardStatus(dcId: String?, cardStatus: CardStatus?)

    /**
     * Remove a card status in wallet data
     *
     * @param dcId : String: MPA card id
     */
    fun removeCardStatus(dcId: String?)

    /**
     * Update the MPA status in wallet data
     *
     * @param walletStatus: MpaStatus: MPA status
     */
    fun updateWalletStatus(walletStatus: MpaStatus?)

    /**
     * Increment biometricRetryCounter by 1
     */
    fun incrementBiometricRetryCounter()

    /**
     * Reset biometricRetryCounter to 0
     */
    fun resetBiometricRetryCounter()

    /**
     * Update hceTechnicalId
     *
     * @param hceTechnicalId: String
     */
    fun updateHceTechnicalId(hceTechnicalId: String)
}
