package com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel

import com.cysafen.cbp.wallet.common.model.CardInfo

/**
 * Receives the clicks on the cards of a carousel (home and transactions). The adapters pass the
 * clicked card's dcId and, when they have them, the carousel's cards, their card arts and the
 * width of the clicked card's view.
 */
interface CarrouselDelegation {
    fun onCardClicked(
        itemClickedDcId: String,
        data: List<CardInfo>? = null,
        dataCardArt: Map<String, String?>? = null,
        cardViewWidth: Int? = null
    )
}
