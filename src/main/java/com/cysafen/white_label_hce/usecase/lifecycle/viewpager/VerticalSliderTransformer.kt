/*
 * Stacks ViewPager2 pages vertically: each page shifts along Y by a share of its height, shrinks
 * as it moves away from the center, and gets lower elevation with distance so the focused page
 * draws on top.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewpager

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class VerticalSliderTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val DEFAULT_TRANSLATION_FACTOR = 1.2F

        private const val DEFAULT_TRANSLATION_Y = 0F

        private const val SCALE_FACTOR = 0.14F
        private const val DEFAULT_SCALE = 1F
    }

    override fun transformPage(page: View, position: Float) {

        ViewCompat.setElevation(page, -abs(position))

        // At position 0.5 scaleFactorReverse is 0.93, and at -0.5 scaleFactor is 0.93, so both
        // sides shrink equally.
        val scaleFactor = 1 + position * SCALE_FACTOR
        val scaleFactorReverse = 1 - position * SCALE_FACTOR

        when {

            //Page is to right
            position > 0 -> {

                // A 1200 px page at position 0.5 gives -(1200 / 1.2) * 0.5 = -500 px.
                page.translationY = -(page.height / DEFAULT_TRANSLATION_FACTOR) * position

                page.scaleY = scaleFactorReverse
                page.scaleX = scaleFactorReverse

                page.alpha = 1 - (position - 1)// shadow
            }
            //Page is to left
            position < 0 -> {

                page.translationY = -(page.height / DEFAULT_TRANSLATION_FACTOR) * position

                page.scaleY = scaleFactor
                page.scaleX = scaleFactor

                page.alpha = 1 - (-position - 1)// shadow
            }

            // Page is focused
            position.toInt() == 0 -> {
                page.scaleY = DEFAULT_SCALE
                page.scaleX = DEFAULT_SCALE
                page.alpha = DEFAULT_SCALE
            }


        }

    }
}
