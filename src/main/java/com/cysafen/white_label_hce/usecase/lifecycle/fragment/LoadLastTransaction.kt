/*
 * Asks the SDK for a card's latest transaction and shows it on the home fragment.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.content.Context

import com.cysafen.white_label_hce.common.manager.SDKManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HomeFragment.loadLastTransaction(dcId: String, context: Context, tokenLast4Digits: String) {
    SDKManager.getLatestTransaction(dcId) { transaction ->
        CoroutineScope(Dispatchers.Main).launch {
            displayTransactionItem(context, transaction, tokenLast4Digits)
        }
    }
}
