/*
 * Supplies card pages to a RecyclerView, drawing each card into a custom layout and caching its
 * art as Base64 JPEG text keyed by dcId. Each bind either renders fresh with a loader or reuses
 * cached art through loadCardArt, picked by isLoadingAllowed and the stored current position.
 * Uncached art is then captured from the view's bitmap, and clicks pass the shared cache to the
 * carousel delegate.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewpager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel.CarrouselDelegation
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CardPagerAdapter(
    val data: List<CardInfo>,
    var dataCardArt: MutableMap<String, String?> = mutableMapOf(),
    private val activity: Activity,
    private val carrouselDelegation: CarrouselDelegation,
    private var currentPosition: Int = -1,
    private var isLoadingAllowed: Boolean = true
) : RecyclerView.Adapter<CardPagerAdapter.ViewHolder>() {

    /**
     * Gives every card id a key, turning missing or empty entries into null so binding treats them
     * as not yet cached.
     */
    init {
        data.map {
            if (dataCardArt[it.dcId].isNullOrEmpty()) {
                dataCardArt[it.dcId] = null
            }
        }
    }

    /**
     * With cached art, renders from it and leaves the loader alone; otherwise shows the loader and
     * hides it in the completion callback.
     */
    private fun loadCardArt(cardInfo: CardInfo, cardView: CardPageCustomLayout, cardLoader: ProgressBar) {
        dataCardArt[cardInfo.dcId]?.let {
            cardView.updateCardData(
                activity,
                cardInfo,
                preloadedMetadata = it,
            )
        } ?: run {
            cardLoader.visibility = View.VISIBLE
            cardView.updateCardData(
                activity,
                cardInfo,
            ) { cardLoader.visibility = View.INVISIBLE }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardPageCustomLayout = itemView.findViewById(R.id.card_item_view)
        val cardLoader: ProgressBar = itemView.findViewById(R.id.card_loader)

        fun bind(cardInfo: CardInfo, position: Int) {
            // Fresh loading runs only when allowed and this position differs from the stored one;
            // with currentPosition 2, position 2 takes the cached path, and with the initial -1
            // every position loads fresh.
            if(isLoadingAllowed && position != currentPosition) {
                cardLoader.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Main).launch {
                    cardView.updateCardData(
                        activity,
                        cardInfo,
                        preloadedMetadata = dataCardArt[cardInfo.dcId]
                    ) {
                        cardLoader.visibility = View.INVISIBLE
                    }
                }
            }
            else {
                loadCardArt(cardInfo, cardView, cardLoader)
            }

            // Null entries are filled by compressing the view's bitmap to JPEG at quality 70 in a
            // coroutine with no dispatcher given, so it runs on Dispatchers.Default.
            if (dataCardArt[cardInfo.dcId] == null) {
                CoroutineScope(SupervisorJob()).launch {
                    val baos = ByteArrayOutputStream()
                    (cardView.getCardImageView() as BitmapDrawable).bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        70,
                        baos
                    )
                    // NO_WRAP keeps the text on one line; later binds pass it as
                    // preloadedMetadata.
                    dataCardArt[cardInfo.dcId] = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                }
            }

            cardView.setOnClickListener {
                // The delegate gets the whole list, the shared art map and the view's current
                // pixel width.
                carrouselDelegation.onCardClicked(cardInfo.dcId, data, dataCardArt, cardView.width)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(id: Int): CardInfo {
        return data[id]
    }

    /**
     * Linear scan; duplicate dcIds resolve to the lowest index, no match gives null.
     */
    fun getItemPosition(dcId: String): Int? {
        data.withIndex().forEach {
            if (it.value.dcId == dcId) {
                return it.index
            }
        }
        return null
    }

    fun setCurrentItemPosition(position: Int) {
        this.currentPosition = position
    }

    /**
     * Like setCurrentItemPosition, this only affects later binds.
     */
    fun isLoadingAllowed(state: Boolean) {
        this.isLoadingAllowed = state
    }
}
