package com.cysafen.white_label_hce.usecase.enrolment.tutorial.item

import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * The area of the screen a tutorial step highlights: the bounds of view on screen, widened by
 * padding on each side (negative values narrow it), drawn with corner radius radius. A null view
 * gives an empty area.
 */
class HighlightItem(
    view: View?,
    padding: Rect = Rect(),
    val radius: Float = 0f,
) {
    val rectHighlight: RectF = RectF()

    init {
        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            rectHighlight.set(
                (location[0] - padding.left).toFloat(),
                (location[1] - padding.top).toFloat(),
                (location[0] + view.width + padding.right).toFloat(),
                (location[1] + view.height + padding.bottom).toFloat(),
            )
        }
    }
}
