package com.cysafen.white_label_hce.utils

import android.view.View

/** Hides the view, keeping its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Hides the view and frees its space in the layout. */
fun View.gone() {
    visibility = View.GONE
}
