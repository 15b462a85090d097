/*
 * Narrows card lists to the usable statuses, and reads payment-result extras such as token number,
 * merchant, transaction data and cryptograms from an intent, deriving a hex substring from the
 * transaction's iad bytes.
 */
package com.cysafen.white_label_hce.utils

import android.content.Intent
import android.os.Build
import com.cysafen.cbp.generic.broadcast.CryptogramsWrapper
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.TransactionData

object CardUtils {
    /**
     * Shared by every caller because the object is a singleton; the value is null until it is
     * assigned.
     */
    var cardMetadata: String? = null

    /**
     * Builds a new list holding only INITIALIZED, CL_READY and SUSPENDED cards, in input order,
     * and leaves the input list unchanged. An empty input gives an empty result.
     */
    fun filterListCardsByStatus(list: List<CardInfo>): List<CardInfo> {
        val resultList = mutableListOf<CardInfo>()
        list.forEach {
            if (it.cardStatus == CardStatus.INITIALIZED
                || it.cardStatus == CardStatus.CL_READY
                || it.cardStatus == CardStatus.SUSPENDED
            ) resultList.add(it)
        }
        return resultList
    }

    fun getPayOKInformation(intent: Intent) {
        val tokenNumber = intent.getStringExtra("TOKEN_NUMBER")
        val currencyCode = intent.getStringExtra("CURRENCY_CODE")
        val date = intent.getStringExtra("DATE")
        val merchantName = intent.getStringExtra("MERCHANT")
        val scheme = intent.getStringExtra("SCHEME")
        // The two-argument, class-typed getParcelableExtra only exists from API 33, so older
        // devices use the untyped overload instead.
        val transactionData = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                "TRANSACTION_DATA",
                TransactionData::class.java
            )
        else
            intent.getParcelableExtra<TransactionData>("TRANSACTION_DATA")

        val cryptograms = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                "CRYPTOGRAMS",
                CryptogramsWrapper::class.java
            )
        else
            intent.getParcelableExtra<CryptogramsWrapper>("CRYPTOGRAMS")

        // This is null when transactionData or its iad is null. Otherwise it takes hex characters
        // 27 through 33 (seven characters), so the hex string must be at least 34 characters long
        // or substring throws StringIndexOutOfBoundsException.
        val atc = transactionData?.iad?.let {
            FormatUtils.formatByteArrayToHexString(
                it
            ).substring(27, 34)
        }
    }


    /**
     * Reads the same extras in the same order as getPayOKInformation and applies the same iad
     * substring rule.
     */
    fun getPayOKInformationMDES(intent: Intent) {
        val tokenNumber = intent.getStringExtra("TOKEN_NUMBER")
        val currencyCode = intent.getStringExtra("CURRENCY_CODE")
        val date = intent.getStringExtra("DATE")
        val merchantName = intent.getStringExtra("MERCHANT")
        val scheme = intent.getStringExtra("SCHEME")
        val transactionData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "TRANSACTION_DATA",
                TransactionData::class.java
            )
        } else {
            intent.getParcelableExtra<TransactionData>("TRANSACTION_DATA")
        }

        val cryptograms = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                "CRYPTOGRAMS",
                CryptogramsWrapper::class.java
            )
        else
            intent.getParcelableExtra<CryptogramsWrapper>("CRYPTOGRAMS")

        // The same 34-character minimum applies here, so a shorter hex string throws.
        val atc = transactionData?.iad?.let {
            FormatUtils.formatByteArrayToHexString(
                it
            ).substring(27, 34)
        }
    }
}
