/*
 * Shows a transaction delivered through an intent: it fetches the card list, finds the card whose
 * dcId matches the transaction and takes its verified last four digits. It then displays the item
 * on the main thread.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.content.Context

import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.getVerifiedTokenLast4Digits

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeFragment.showIntentTransaction(transaction: Transaction, context: Context) {
    SDKManager.getCardList { cardInfoList ->
        val transactionCardInfo = cardInfoList.first { it.dcId == transaction.dcId }
        val tokenLast4Digits = transactionCardInfo.getVerifiedTokenLast4Digits()
        CoroutineScope(Dispatchers.Main).launch {
            displayTransactionItem(context, transaction, tokenLast4Digits)
        }
    }
}
