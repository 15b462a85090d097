package com.cysafen.white_label_hce.utils

import android.content.Context

import androidx.viewpager2.widget.ViewPager2

import com.cysafen.white_label_hce.R

import kotlin.math.abs

/**
 *  public void setPageTransformer (ViewPager2.PageTransformer transformer)
 *  Set a PageTransformer that will be called for each attached page whenever the scroll
 *  position is changed.
 *
 *  Working with Margins and Item Decorations on ViewPager2
 *
 *  Margins :
 *      There are 2 different margins that need to be set, one for the offscreen pages and
 *      one for the pages in between.
 *      For the offscreen margin use ViewPager2's offscreenPageLimit attribute.
 *      For the small margin :
 *          ViewPager2 handles horizontal margins by allowing PageTransformers to be applied.
 *
 *  Item Decorations:
 *      The ViewPager2 works like a RecyclerView, assigning viewholders to its pages.
 *      This allow you to use a simple list upon which you only need to set an adapter in
 *      order to creates the pages.
 */
fun setTheOtherPagesVisibleOnEdgesOfTheViewPager(context: Context, viewPager: ViewPager2) {

    // Set the number of offscreen views to retain before adding them to the potentially shared
    // recycled view pool.
    viewPager.offscreenPageLimit = 1

    // Translate with a percentage related to the scroll position, take in consideration margins
    // to avoid overlap
    val pageTranslationX = context.resources.getDimension(R.dimen.viewpager_next_item_visible) +
            context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

    // Create the PageTransformer
    viewPager.setPageTransformer { page, position ->
        page.translationX = -pageTranslationX * position
        // Neighbours are pulled toward the centre by one peek width plus margin per page and
        // shrunk vertically: position 0 keeps scale 1, ±0.5 gives 0.875, ±1 gives 0.75.
        page.scaleY = 1 - 0.25f * abs(position)
    }

    // Add an ItemDecoration
    viewPager.addItemDecoration(HorizontalMarginItemDecoration(context,
            R.dimen.viewpager_current_item_horizontal_margin))
}
