/*
 * Stores the single wallet record through a WalletDao, converting between WalletData and
 * WalletDataEntity only in the add, update and get methods. Every single-field change follows the
 * same read-modify-write order: fetch the stored entity, change one field, then write it back with
 * update. If no record is stored yet, that change is silently skipped. So addWalletData must run
 * before any of these updates can take effect.
 */
package com.cysafen.white_label_hce.utils.storage.repository.manager

import android.content.Context

import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.utils.LoyaltyRoomDatabase
import com.cysafen.white_label_hce.utils.storage.model.WalletData
import com.cysafen.white_label_hce.utils.storage.repository.interfaces.WalletDataRepositoryInterface
import com.cysafen.white_label_hce.utils.storage.source.room.dao.WalletDao
import com.cysafen.white_label_hce.utils.storage.source.room.entities.WalletDataEntity

import kotlinx.coroutines.CoroutineScope

class WalletDataRepositoryManager(
    context: Context,
    scope: CoroutineScope,
    private val walletDao: WalletDao = LoyaltyRoomDatabase.getDatabase(context, scope).walletDao()): WalletDataRepositoryInterface {

    override fun addWalletData(walletData: WalletData) {
        val toEntity = WalletDataEntity.toEntity(walletData)
        walletDao.add(toEntity)
    }

    override fun updateWalletData(walletData: WalletData) {
        val toEntity = WalletDataEntity.toEntity(walletData)
        walletDao.update(toEntity)
    }

    override fun deleteWalletData() {
        walletDao.delete()
    }

    override fun getWalletData(): WalletData? {
        val walletDataEntity = walletDao.get()
        return WalletDataEntity.toDomain(walletDataEntity)
    }

    override fun updateHceTechnicalId(hceTechnicalId: String) {
        val walletDataEntity = walletDao.get()
        if (walletDataEntity != null) {
            walletDataEntity.hceTechnicalId = hceTechnicalId
            walletDao.update(walletDataEntity)
        }
    }

    override fun updateCardStatus(dcId: String?, cardStatus: CardStatus?) {
        val walletDataEntity = walletDao.get()

        // A null id, a null status or a missing record makes this a no-op, so passing null cannot
        // clear a card's status; removeCardStatus does that.
        if (walletDataEntity != null && dcId != null && cardStatus != null) {

            walletDataEntity.addCardStatus(dcId, cardStatus)

            walletDao.update(walletDataEntity)
        }
    }

    override fun removeCardStatus(dcId: String?) {
        val walletDataEntity = walletDao.get()

        if (walletDataEntity != null && dcId != null) {

            walletDataEntity.removeCardStatus(dcId)

            walletDao.update(walletDataEntity)
        }
    }

    override fun updateWalletStatus(walletStatus: MpaStatus?) {
        val walletDataEntity = walletDao.get()

        if (walletDataEntity != null) {

            // Unlike the card-status setters, a null status is not filtered out and is written to
            // the record.
            walletDataEntity.walletStatus = walletStatus

            walletDao.update(walletDataEntity)
        }
    }

    override fun incrementBiometricRetryCounter() {
        val walletDataEntity = walletDao.get()

        if (walletDataEntity != null) {

            // For example, a stored count of 2 becomes 3 and is saved; this method applies no
            // upper bound.
            walletDataEntity.biometricRetryCounter += 1

            walletDao.update(walletDataEntity)
        }
    }

    override fun resetBiometricRetryCounter() {
        val walletDataEntity = walletDao.get()

        if (walletDataEntity != null) {

            walletDataEntity.biometricRetryCounter = 0

            walletDao.update(walletDataEntity)
        }
    }
}
