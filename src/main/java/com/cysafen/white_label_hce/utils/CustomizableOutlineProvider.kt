/*
 * Supplies a rounded-rectangle outline built from a view's background bounds, which are scaled
 * about their centre and then shifted.
 */
package com.cysafen.white_label_hce.utils

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

class CustomizableOutlineProvider(
        val cornerRadius: Float = 0f,
        var scaleX: Float = 1f,
        var scaleY: Float = 1f,
        var xShift: Int = 0,
        var yShift: Int = 0
) : ViewOutlineProvider() {
    private val rect = Rect()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(
            view: View?, outline: Outline?
    ) {
        // The rect field is reused, so a null view or background leaves the previous call's
        // bounds, or an empty rect on the first call.
        view?.background?.copyBounds(rect)

        rect.scale(scaleX, scaleY)

        rect.offset(xShift, yShift)

        outline?.setRoundRect(rect, cornerRadius)
    }
}

private fun Rect.scale(
        scaleX: Float,
        scaleY: Float
) {
    val scaledWidth = width() * scaleX
    val scaledHeight = height() * scaleY
    // Half the size change comes off each side, which keeps the centre: width 100 with scaleX 0.8
    // gives deltaX 10, so left moves in by 10 and right by 10.
    val deltaX = (width() - scaledWidth)/2
    val deltaY = (height() - scaledHeight)/2
    set((left + deltaX).toInt(), (top + deltaY).toInt(),
        (right - deltaX).toInt(), (bottom - deltaY).toInt())
}
