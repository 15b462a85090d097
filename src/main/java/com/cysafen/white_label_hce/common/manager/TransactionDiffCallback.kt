package com.cysafen.white_label_hce.common.manager

import androidx.recyclerview.widget.DiffUtil

import com.cysafen.cbp.wallet.transactions.model.Transaction

/**
 * Diff of the transaction list: a transaction is identified by its card (dcId) and its
 * application transaction counter (atc); its row changes when a field the row shows changes.
 */
class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {

    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem.dcId == newItem.dcId && oldItem.atc == newItem.atc

    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem.customer == newItem.customer &&
            oldItem.amount == newItem.amount &&
            oldItem.currencyCode == newItem.currencyCode &&
            oldItem.scheme == newItem.scheme &&
            oldItem.timestamp == newItem.timestamp &&
            oldItem.transactionStatus == newItem.transactionStatus
}
