/*
 * A CardView whose outline comes from CustomizableOutlineProvider, set up once with a 150f shadow
 * radius, 1.02 for both scale arguments, and offsets 30 and 25.
 */
package com.cysafen.white_label_hce.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.cysafen.white_label_hce.utils.CustomizableOutlineProvider

class CardViewWithCustomShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private val scale: Float = 1.02F
    private val shadowRadius = 150f
    private val endGravity = 30
    private val bottomGravity = 25

    private val outlineProvider = CustomizableOutlineProvider(
        shadowRadius,
        scale,
        scale,
        endGravity,
        bottomGravity
    )

    init {
        setOutlineProvider(outlineProvider)
        // With clipping off, the children are not cut to that outline.
        setClipToOutline(false)
    }
}
