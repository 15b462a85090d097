package com.cysafen.white_label_hce.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * CardView that honours setEnabled(false) for its whole content: while disabled, touches are
 * kept from its children.
 */
class CardViewWithDisableSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle,
) : CardView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isEnabled || super.onInterceptTouchEvent(ev)
}
