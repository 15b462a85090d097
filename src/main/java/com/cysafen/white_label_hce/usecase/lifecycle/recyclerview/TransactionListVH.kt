/*
 * Holds the four views of an item_transaction_detail row, looked up once at creation so
 * TransactionListAdapter can set merchant, amount, date and status on each bind without repeating
 * findViewById.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysafen.white_label_hce.R

class TransactionListVH(view: View) : RecyclerView.ViewHolder(view) {
    var merchant: TextView = view.findViewById(R.id.merchant_name_tv)
    var amount: TextView = view.findViewById(R.id.transaction_amount_tv)
    var date: TextView = view.findViewById(R.id.transaction_date_tv)
    var status: ImageView = view.findViewById(R.id.status_icon_iv)
}
