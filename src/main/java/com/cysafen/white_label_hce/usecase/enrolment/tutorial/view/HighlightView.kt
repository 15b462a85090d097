package com.cysafen.white_label_hce.usecase.enrolment.tutorial.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.item.HighlightItem

/**
 * Root of the tutorial overlays: darkens everything below it except the area of the current
 * HighlightItem, then draws its children on top.
 */
class HighlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var item: HighlightItem? = null
    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val hole = RectF()
    private val location = IntArray(2)

    fun setHighlightItem(item: HighlightItem) {
        this.item = item
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The dimming and its hole are drawn in their own layer, so the hole clears only the
        // dimming and lets the screen below show through.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        item?.let {
            // The item's area is in screen coordinates; this view may not start at the screen's
            // origin.
            getLocationOnScreen(location)
            hole.set(it.rectHighlight)
            hole.offset(-location[0].toFloat(), -location[1].toFloat())
            canvas.drawRoundRect(hole, it.radius, it.radius, clearPaint)
        }
        canvas.restoreToCount(layer)
        super.dispatchDraw(canvas)
    }

    private companion object {
        val DIM_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}
