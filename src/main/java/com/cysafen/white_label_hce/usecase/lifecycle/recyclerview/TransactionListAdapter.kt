/*
 * Shows transactions in a RecyclerView, one item_transaction_detail row each, diffed through
 * TransactionDiffCallback when a new list is submitted. Each bind writes the customer as the
 * merchant text, picks a status icon, and formats the date from timestamp and scheme. It also
 * formats the amount with currency code and scheme, then routes row clicks to
 * onTransactionClicked.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.TransactionDiffCallback
import com.cysafen.white_label_hce.usecase.lifecycle.model.AbstractTransactionDetails
import com.cysafen.white_label_hce.utils.FormatUtils

class TransactionListAdapter(
    val context: Context,
    val onTransactionClicked: (Transaction) -> Unit
) : ListAdapter<Transaction, TransactionListVH>(TransactionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListVH =
        LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_detail, parent, false)
            .let { TransactionListVH(it) }

    override fun onBindViewHolder(holder: TransactionListVH, position: Int) {
        with(getItem(position)) {
            fillItemViewFields(holder, this)
        }
    }

    private fun fillItemViewFields(view: TransactionListVH, transaction: Transaction) {
        with(view) {
            /** ------ Merchant name ------ **/
            merchant.text = transaction.customer.toString()

            /** ------ Status ------ **/
            when (transaction.transactionStatus) {
                // Only APPROVED gets the ok icon; every other status value shows the ko icon.
                ValidatedTechnicalTransactionStatus.APPROVED -> {
                    status.setImageDrawable(
                        ContextCompat.getDrawable(
                            status.context,
                            R.drawable.ic_ok_status
                        )
                    )
                }
                else -> {
                    status.setImageDrawable(
                        ContextCompat.getDrawable(
                            status.context,
                            R.drawable.ic_ko_status
                        )
                    )
                }
            }

            /** ------ Transaction date ------ **/
            date.text =
                AbstractTransactionDetails.getFormattedDate(context, transaction.timestamp, transaction.scheme)

            /** ------ Transaction amount ------ **/
            amount.text =
                FormatUtils.getStringAmountWithCurrency(
                    context,
                    transaction.amount,
                    transaction.currencyCode,
                    transaction.scheme
                )

            // The listener captures the transaction bound here, and a recycled holder gets a new
            // listener on rebind, so a click reports the row's current item.
            itemView.setOnClickListener {
                onTransactionClicked(transaction)
            }
        }
    }
}
