package com.cysafen.white_label_hce.utils.storage.source.room.entities

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.utils.isEqualToMap
import com.cysafen.white_label_hce.utils.storage.model.WalletData
import java.io.Serializable

/**
 * WalletData table DB
 *
 * @property hceTechnicalId         HCE technical ID
 * @property walletStatus           Wallet status
 * @property cardsStatus            Whitelabel cards status. Key is DCID
 * @property biometricRetryCounter  number of wrong biometric retries
 * @constructor Create empty WalletData table DB
 */
@Entity(tableName = "WalletData_table")
class WalletDataEntity(
    var hceTechnicalId: String
) : Serializable {

    /**
     * With autoGenerate, the default id 0 lets Room assign a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Null until a status is set; persisted as the enum name through SDKConverter.
     */
    var walletStatus: MpaStatus? = null
    /**
     * Keyed by DCID and stored as one JSON string column through SDKConverter.
     */
    var cardsStatus: MutableMap<String, CardStatus> = mutableMapOf()
    var biometricRetryCounter: Int = 0

    /**
     * Adds cards status to WL Cards map
     *
     * @param dcId          DCID
     * @param cardStatus    CardStatus
     * @return              Old CardStatus if existed, null otherwise
     */
    fun addCardStatus(dcId: String, cardStatus: CardStatus): CardStatus? =
        cardsStatus.put(dcId, cardStatus)

    /**
     * Removes cards status to WL Cards map
     *
     * @param dcId              DCID
     * @return                  Previous CardStatus if existed, null otherwise
     */
    fun removeCardStatus(dcId: String): CardStatus? =
        cardsStatus.remove(dcId)

    class DiffCallback: DiffUtil.ItemCallback<WalletDataEntity>() {
        override fun areItemsTheSame(
            oldItem: WalletDataEntity,
            newItem: WalletDataEntity
        ): Boolean {
            // This compares every field, just like areContentsTheSame. Any change therefore counts
            // as a different item and is removed and re-added rather than updated in place.
            return  (oldItem.hceTechnicalId == newItem.hceTechnicalId
                    && oldItem.walletStatus == newItem.walletStatus
                    && oldItem.cardsStatus.isEqualToMap(newItem.cardsStatus)
                    && oldItem.biometricRetryCounter == newItem.biometricRetryCounter)
        }

        override fun areContentsTheSame(
            oldItem: WalletDataEntity,
            newItem: WalletDataEntity
        ): Boolean {
            return  (oldItem.hceTechnicalId == newItem.hceTechnicalId
                    && oldItem.walletStatus == newItem.walletStatus
                    && oldItem.cardsStatus.isEqualToMap(newItem.cardsStatus)
                    && oldItem.biometricRetryCounter == newItem.biometricRetryCounter)
        }
    }

    /**
     * The companion implements ConverterEntity, so WalletDataEntity itself can be passed wherever
     * a WalletData converter is expected.
     */
    companion object : ConverterEntity<WalletData, WalletDataEntity> {
        override fun toDomain(entry: WalletDataEntity?): WalletData? =
            entry?.let {
                WalletData(it.hceTechnicalId).also { walletData ->
                    it.walletStatus?.let { walletData.walletStatus = it }
                    walletData.addCardsStatus(it.cardsStatus)
                    walletData.biometricRetryCounter = it.biometricRetryCounter
                }
            }

        override fun toEntity(entry: WalletData): WalletDataEntity =
            WalletDataEntity(entry.hceTechnicalId).also {
                it.walletStatus = entry.walletStatus
                it.cardsStatus = entry.getCardStatus().toMutableMap()
                it.biometricRetryCounter = entry.biometricRetryCounter
            }
    }
}
