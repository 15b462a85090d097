/*
 * Fills the home screen's card name label. It asks SDKManager for the card's CUSTOM_NAME metadata
 * by dcId and shows that value, or a placeholder built from the card's last four digits when none
 * is returned.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.getStringFromContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun HomeFragment.loadCardNameView(cardInfo: CardInfo) {
    SDKManager.getMetadata(
        cardInfo.dcId,
        MetadataKey.CUSTOM_NAME
    ) { result ->
        // The callback may arrive off the main thread; update the view on it
        CoroutineScope(Dispatchers.Main).launch {
            // Any non-null result is shown as text; with a null result and last4Digits "1234", the
            // card_name_placeholder format gets "1234".
            when {
                result != null -> binding.cardName.text = result.value.toString()
                else -> binding.cardName.text = getStringFromContext(
                    context,
                    R.string.card_name_placeholder,
                    cardInfo.last4Digits
                )
            }
        }
    }
}
