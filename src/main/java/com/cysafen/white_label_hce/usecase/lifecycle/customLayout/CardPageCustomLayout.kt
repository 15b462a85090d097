/*
 * A FrameLayout that inflates the card page layout, fills it with one card's visuals and can draw
 * itself dimmed. updateCardData clears the dimmed flag and passes the card's fields and the bound
 * views to setVisualCardData. Its completion lambda forwards the art-loaded flag and the JSON
 * string to the two caller callbacks. For darkable cards it then sets the flag from the card
 * status. draw and dispatchDraw read that shared flag and, only while it is true, render through
 * an offscreen layer filtered by the dimming paint.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.customLayout

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.CardPageCustomLayoutBinding
import com.cysafen.white_label_hce.utils.getVerifiedExpiryDate
import com.cysafen.white_label_hce.utils.setVisualCardData

class CardPageCustomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CardPageCustomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts true, so the view is drawn dimmed until updateCardData first runs.
     */
    private var darkened: Boolean = true

    // Dims the RGB channels to 65% while keeping alpha unchanged
    private val paint = Paint().apply {
        // A pixel (200, 100, 40, alpha 255) comes out as (130, 65, 26, alpha 255).
        val cm = ColorMatrix()
        cm.set(
            floatArrayOf(
                0.65f, 0f, 0f, 0f, 0f,
                0f, 0.65f, 0f, 0f, 0f,
                0f, 0f, 0.65f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
        colorFilter = ColorMatrixColorFilter(cm)
    }

    init {
        // Both this view and the inflated root get the same elevation.
        elevation = 7F
        binding.root.elevation = 7F
    }

    private fun setDarkened(value: Boolean) {
        darkened = value
        requestLayout()
    }

    fun updateCardData(
        activity: Activity,
        cardInfo: CardInfo,
        isDarkableCard: Boolean = true,
        preloadedMetadata: String? = null,
        callback: ((String?) -> Unit) = { },
        whenCardArtLoadedAction: ((Boolean) -> Unit) = { },
    ) {
        // The caller's CardInfo is changed in place, and the VOID status then fails the readiness
        // check below, so the card is dimmed.
        if (cardInfo.cardStatus == null) {
            cardInfo.cardStatus = CardStatus.VOID
        }

        // Resets first, so a reused view showing a non-darkable card does not keep the dimming
        // from an earlier card.
        unDarkenImageView()

        // A null last4Digits is shown as "0000"; the callback order is the art flag first, then
        // the JSON.
        setVisualCardData(
            last4Digits = cardInfo.last4Digits ?: "0000",
            scheme = SDKManager.setInternationalScheme(cardInfo),
            expirationDate = cardInfo.getVerifiedExpiryDate(),
            cardScheme = binding.cardScheme,
            expiryTextView = binding.expiryTextView,
            titleTextView = binding.titleTextView,
            cardNbr = binding.cardNbr,
            imageViewToSet = binding.cardImageView,
            activity = activity,
            dcId = cardInfo.dcId,
            fragmentCardPageLoaderBtn = binding.fragmentCardPageLoaderBtn,
            preloadedMetadata = preloadedMetadata,
        ) { isArtLoaded, json ->
            whenCardArtLoadedAction.invoke(isArtLoaded)
            callback.invoke(json)
        }

        // Only INITIALIZED and CL_READY end undimmed; for example VOID or any other status stays
        // dimmed, while a non-darkable card is never dimmed here.
        if (isDarkableCard) {
            darkenImageView()
            if (cardInfo.cardStatus == CardStatus.INITIALIZED || cardInfo.cardStatus == CardStatus.CL_READY) {
                unDarkenImageView()
            } else {
                darkenImageView()
            }
        }
    }

    fun getCardImageView(): Drawable {
        return binding.cardImageView.drawable
    }


    private fun darkenImageView() {
        setDarkened(true)
    }

    private fun unDarkenImageView() {
        setDarkened(false)
    }

    /**
     * saveLayer with null bounds covers the whole canvas, and restore composites it back through
     * the color filter; both calls sit behind the same flag check so they stay paired.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (darkened) canvas.saveLayer(null, paint)
        super.dispatchDraw(canvas)
        if (darkened) canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        if (darkened) canvas.saveLayer(null, paint)
        super.draw(canvas)
        if (darkened) canvas.restore()
    }

    lateinit var activity: Activity
}
