/*
 * Caches the card image and the option button of a loyalty card row, which LoyaltyCardListAdapter
 * fills and wires on each bind.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.recyclerview

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.cysafen.white_label_hce.R

class LoyaltyCardListVH(view: View) : RecyclerView.ViewHolder(view) {
    var button: ImageButton = view.findViewById(R.id.extra_button)
    var image: ImageView = view.findViewById(R.id.card_view_image)
}
