/*
 * Holds one wallet's in-memory state: a technical id, an MPA status that starts at STOPPED, a
 * biometric retry count, and card statuses keyed by card id.
 */
package com.cysafen.white_label_hce.utils.storage.model

import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.MpaStatus

class WalletData(
    var hceTechnicalId: String
) {
    var walletStatus: MpaStatus = MpaStatus.STOPPED
    var biometricRetryCounter: Int = 0
    private val cardsStatus: MutableMap<String, CardStatus> = mutableMapOf()

    fun addCardStatus(dcId: String, cardStatus: CardStatus): CardStatus? {
        return cardsStatus.put(dcId, cardStatus)
    }

    fun removeCardStatus(dcId: String): CardStatus? {
        return cardsStatus.remove(dcId)
    }

    /**
     * Returns the backing map itself as a read-only view, so later add or remove calls show
     * through it.
     */
    fun getCardStatus(): Map<String, CardStatus> = cardsStatus
    fun addCardsStatus(map: Map<String, CardStatus>) {
        cardsStatus.putAll(map)
    }
}
