/*
 * Shows a transaction for its matching card and then clicks the transaction status item, as if the
 * user had tapped it.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.getVerifiedTokenLast4Digits

suspend fun HomeFragment.showMatchingTransaction(transaction: Transaction, cardInfo: List<CardInfo>) {

    // This throws if the fragment has no activity or the activity is not a LifeCycleActivity.
    val context = activity as LifeCycleActivity

    // first throws if no card has the transaction's dcId.
    val transactionCardInfo = cardInfo.first { it.dcId == transaction.dcId }

    displayTransactionItem(context, transaction, transactionCardInfo.getVerifiedTokenLast4Digits())
    binding.includeItemHomeTransactionStatus.itemHomeTransactionStatusContentLl.performClick()
}
