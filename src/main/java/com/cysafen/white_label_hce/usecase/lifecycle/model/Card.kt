/*
 * A selectable card keyed by dcId; DiffCallback tells a RecyclerView adapter which rows match and
 * when to redraw them.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import androidx.recyclerview.widget.DiffUtil

data class Card (val dcId: String, var contractId: String? = null, var isSelected: Boolean = false) {
  companion object {
    val NONE = Card("1234567890")
  }

  class DiffCallback: DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(
      oldItem: Card,
      newItem: Card
    ): Boolean = oldItem.dcId == newItem.dcId

    /**
     * isSelected is not compared.
     */
    override fun areContentsTheSame(
      oldItem: Card,
      newItem: Card
    ): Boolean = oldItem.dcId == newItem.dcId &&
        oldItem.contractId == newItem.contractId
  }
}
