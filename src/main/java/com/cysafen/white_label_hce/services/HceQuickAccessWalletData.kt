package com.cysafen.white_label_hce.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon

import androidx.appcompat.content.res.AppCompatResources

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.extractCardArt
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide lazy singleton holding the priority card chosen by the last reloadCache.
 */
class HceQuickAccessWalletData private constructor() {
    private var priorityPaymentCard: CardInfo? = null
    private var mutableHashMap: HashMap<String, Icon> = HashMap()

    companion object {
        /**
         * Get the [HceQuickAccessWalletData] instance
         *
         * @return the [HceQuickAccessWalletData] instance
         */
        val instance: HceQuickAccessWalletData by lazy { HceQuickAccessWalletData() }
    }

    /**
     * onCompleted runs inside the getCardList callback, after priorityPaymentCard is assigned.
     */
    fun reloadCache(context: Context, onCompleted: () -> Unit = {}) {
        reloadPriorityPaymentCard(context, onCompleted)
    }

    /**
     * Gets a Pair containing a card info and a card image connected to that card info
     *
     * @param cardWidthPx the card width in pixels used to get the card image
     * @param cardHeightPx the card height in pixels used to get the card image
     *
     * @return the pair connected to the priority card info
     */
    fun getPriorityCardInfos(cardWidthPx: Int, cardHeightPx: Int, context: Context) :
            Pair<CardInfo?, Icon?> {
        // No image is cached; the icon is rebuilt at the requested size on every call.
        return Pair(priorityPaymentCard, getIcon(cardWidthPx, cardHeightPx, context))
    }

    /**
     * Gets a [Icon] for the priority card
     */
    private fun getIcon(cardWidthPx: Int, cardHeightPx: Int, context: Context): Icon? {
        priorityPaymentCard?.let {
            return buildImageResource(it, cardWidthPx, cardHeightPx, context)
        }
        return null
    }

    /**
     * Reloads the priority payment card
     */
    private fun reloadPriorityPaymentCard(context: Context,
        onCompleted: () -> Unit = {}) {
        var paymentCard: CardInfo?
        SDKManager.getCardList { cardSuccess1 ->
            paymentCard = cardSuccess1.singleOrNull()

            if (paymentCard == null) {
                // With zero or several cards, the card matching the stored default dcId is used.
                // For example, with three cards and the default matching the second, the second is
                // chosen; with no match the result stays null.
                paymentCard = cardSuccess1.firstOrNull { it.dcId == UserPreferences.getDefaultCardDcId(context) }
            }

            priorityPaymentCard = paymentCard
            onCompleted()
        }
    }

    /**
     * Gets an icon representing the image paymentCard
     *
     * @param paymentCard the payment card
     * @param cardWidthPx the card width in pixels used to get the card image
     * @param cardHeightPx the card height in pixels used to get the card image
     *
     * @return an icon representing the card
     */
    private fun buildImageResource(
        paymentCard: CardInfo, cardWidthPx: Int, cardHeightPx: Int, context: Context
    ): Icon {

        val metadataCache = MetadataCache(
            context, CoroutineScope(
                SupervisorJob()
            ))
        val cachedMetadataLambda =
            metadataCache.getCardMetadataString(paymentCard.dcId, context)
        // If metadata, card art or the icon is null, the chain yields null and the placeholder is
        // used.
        cachedMetadataLambda?.let {
            extractCardArt(
                context,
                it,
                false
            )?.let {
                createIconFromDrawable(it.drawable, cardWidthPx, cardHeightPx)
            }
        }?.let {
            return it
        }

        return setDefaultCardDrawable(cardWidthPx, cardHeightPx, context)
    }

    /**
     * Gets a [Icon] from a [Drawable]
     *
     * @param drawable the [Drawable] used to create the [Icon]
     * @param cardWidthPx the card width in pixels
     * @param cardHeightPx the card height in pixels
     *
     * @return an [Icon] generated from the [Drawable]
     */
    private fun createIconFromDrawable(drawable: Drawable?, cardWidthPx: Int, cardHeightPx: Int):
            Icon {
        // Both sizes must be positive or createBitmap throws. ARGB_8888 takes 4 bytes per pixel,
        // so 800×500 uses 1.6 MB before the copy.
        val bmp = Bitmap.createBitmap(cardWidthPx, cardHeightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // A null drawable leaves a transparent bitmap of the requested size.
        drawable?.setBounds(0, 0, cardWidthPx, cardHeightPx)
        drawable?.draw(canvas)
        // Drawing must finish first, because the HARDWARE copy is immutable.
        val icon = Icon.createWithBitmap(bmp.copy(Bitmap.Config.HARDWARE, false))
        return icon
    }

    /**
     * Builds an [Icon] from the default card placeholder drawable
     */
    private fun setDefaultCardDrawable(cardWidthPx: Int, cardHeightPx: Int, context: Context): Icon {
        return createIconFromDrawable(
            AppCompatResources.getDrawable(context, R.drawable.waiting_socgen_card_placeholder),
            cardWidthPx,
            cardHeightPx
        )
    }
}
