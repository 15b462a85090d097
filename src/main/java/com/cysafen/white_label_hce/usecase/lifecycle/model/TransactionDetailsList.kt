/*
 * Wraps one TransactionDetails, possibly null, for the abstract list type and exposes it to Gson.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import com.google.gson.annotations.Expose

data class TransactionDetailsList(
    @Expose override val transactionDetails: TransactionDetails?
) : AbstractTransactionDetailsList(transactionDetails = transactionDetails)
