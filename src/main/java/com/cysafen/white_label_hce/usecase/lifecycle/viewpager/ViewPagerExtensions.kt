/*
 * Extension functions that set up a ViewPager2 as a vertical carousel and switch its pages'
 * visibility and click handling. Each helper reaches the pages through the ViewPager2's first
 * child, cast to RecyclerView, and looks up view holders by adapter position. A position with no
 * bound holder is left unchanged.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewpager

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel.CarrouselDelegation

object ViewPagerExtensions {

    fun ViewPager2.addVerticalCarouselEffect(size: Int) {
        clipChildren = false
        clipToPadding = false
        // Keeps up to size pages on each side of the current one laid out, so neighbouring cards
        // stay attached for the transformer and the position lookups below.
        offscreenPageLimit = size

        (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        setPageTransformer(VerticalSliderTransformer())
    }

    fun ViewPager2.hideAllItemExceptOne(activeIndex: Int, onComplete: () -> Unit = {}) {
        // Tries positions 0 through childCount + 1 inclusive, so with 3 children it tries 0 to 4.
        // The callback runs after the loop however many items were hidden.
        for (i in 0..childCount + 1) {
            if (i != activeIndex) {
                val recycleView = getChildAt(0) as RecyclerView
                val viewHolder = recycleView.findViewHolderForAdapterPosition(i)

                viewHolder?.itemView?.apply {
                    this.visibility = View.INVISIBLE
                }
            }
        }
        onComplete()
    }

    fun ViewPager2.showAllItem() {
        // Tries the same position range as hideAllItemExceptOne, so every holder that one hid is
        // made visible again.
        for (i in 0..childCount + 1) {
            val recycleView = getChildAt(0) as RecyclerView
            val viewHolder = recycleView.findViewHolderForAdapterPosition(i)
            viewHolder?.itemView?.apply {
                this.visibility = View.VISIBLE
            }
        }
    }

    fun ViewPager2.disableItemClicked() {
        for (i in 0..childCount) {
            val recycleView = getChildAt(0) as RecyclerView
            val viewHolder = recycleView.findViewHolderForAdapterPosition(i)
            // Replaces each found item's listener with an empty one, so taps are consumed but do
            // nothing.
            viewHolder?.itemView?.setOnClickListener {

            }
        }
    }

    fun ViewPager2.enableItemClicked(carrouselDelegation: CarrouselDelegation, data: List<CardInfo>, dataCardArt: Map<String, String?>) {
        for (i in 0..childCount) {
            val recycleView = getChildAt(0) as RecyclerView
            val viewHolder = recycleView.findViewHolderForAdapterPosition(i)
            // Position i is also used as the index into data, so data must be in the same order as
            // the adapter.
            viewHolder?.itemView?.setOnClickListener {
                carrouselDelegation.onCardClicked(data[i].dcId, data, dataCardArt)
            }
        }
    }
}
