/*
 * Shows loyalty cards in a RecyclerView, using a one-column or a two-column item layout chosen at
 * construction. On each bind the caller-supplied imagePath function is asked for the card's image
 * location. When it answers, Picasso loads that image on the main thread and the image and option
 * button clicks are wired back to the caller. Lists are diffed with LoyaltyCard.DiffCallback.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.recyclerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.squareup.picasso.Picasso

/**
 * onOptionClicked receives the card plus the x and y window coordinates of the pressed option
 * button. imagePath gets the card and a callback taking a nullable path.
 */
class LoyaltyCardListAdapter(
    val context: Context,
    val imagePath: (LoyaltyCard, (String?) -> Unit) -> Unit,
    val onCardClicked: (LoyaltyCard) -> Unit,
    val onOptionClicked: (LoyaltyCard, Int, Int) -> Unit,
    private val displayOneColumn: Boolean
) : ListAdapter<LoyaltyCard, LoyaltyCardListVH>(LoyaltyCard.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyCardListVH =
        LayoutInflater.from(parent.context).inflate(
            if (displayOneColumn) R.layout.item_card_loyalty
            else R.layout.item_card_loyalty_two_columns,
            parent, false
        ).let { LoyaltyCardListVH(it) }

    override fun onBindViewHolder(holder: LoyaltyCardListVH, position: Int) {
        with(getItem(position)) {
            fillItemViewFields(holder, this)
        }
    }

    private fun fillItemViewFields(holder: LoyaltyCardListVH, loyaltyCard: LoyaltyCard) {
        // A new spinner is built for each bind and shown as Picasso's placeholder while the image
        // loads. It is started here so it animates as soon as it appears.
        val progressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(ContextCompat.getColor(context, R.color.red_500))
            start()
        }

        // The callback may run on any thread, so all view work is posted to the main looper. A
        // null or empty path, like a failed load, falls back to the ic_loyalty_card drawable.
        imagePath(loyaltyCard) { path ->
            Handler(Looper.getMainLooper()).post {
                // set loyalty card image
                if (!path.isNullOrEmpty())
                    Picasso.get().load(path).placeholder(progressDrawable)
                        .error(R.drawable.ic_loyalty_card).fit().centerCrop().into(holder.image)
                else
                    holder.image.setImageResource(R.drawable.ic_loyalty_card)

                // set loyalty card click action
                holder.image.setOnClickListener {
                    onCardClicked(loyaltyCard)
                }

                // set loyalty card item options click action
                holder.button.setOnClickListener { view ->
                    val position = getPositionOfViewInWindow(view)
                    onOptionClicked(loyaltyCard, position[0], position[1])
                }
            }
        }
    }

    /**
     * Fills a two-element array from getLocationInWindow and returns it as [x, y].
     */
    private fun getPositionOfViewInWindow(view: View): List<Int> {
        val positions = IntArray(2).apply { view.getLocationInWindow(this) }

        return listOf(positions[0], positions[1])
    }
}
