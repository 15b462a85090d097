/*
 * Base type for one transaction's details. Every property is open, nullable and null by default,
 * so a subclass such as TransactionDetails can fill in only what it has. The companion offers a
 * NONE object with all properties null, date formatting through FormatUtils, and fromJSON.
 * fromJSON parses into TransactionDetails with Gson and returns NONE instead of throwing when
 * parsing fails.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import android.content.Context

import com.cysafen.cbp.generic.broadcast.EventCause
import com.cysafen.cbp.wallet.common.model.TransactionData
import com.cysafen.white_label_hce.common.enumeration.Scheme
import com.cysafen.white_label_hce.utils.FormatUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

abstract class AbstractTransactionDetails(open val amount: String? = null, open val atc: String? = null,
    open val currencyCode: String? = null, open val merchantName: String? = null, open val cause: EventCause? =
    null, open val dcId: String? = null, open val financialTransactionStatus: String? = null, open val isOk:
    Boolean? = null, open val localDateTime: String? = null, open val scheme: Scheme? = null, open val
    technicalTransactionStatus: String? = null, open val tokenNumber: String? = null, open val transactionData: TransactionData?
    = null, open val encTransactionInfo: String? = null, open val industryCatgCode: Int? = null, open val industryCatgName: String? =
    null, open val industryCode: Int? = null, open val industryName: String? = null, open val transactionDate: String? = null, open val
    transactionID: String? = null, open val transactionStatus: Int? = null, open val transactionType: String? = null, open val
    merchantCity: String? = null, open val merchantZipCode: String? = null, open val usingThisToken: Boolean? = null, open val
    vProvisionedTokenID: String? = null) {
  companion object {
    /**
     * Anonymous subclass built with every default, so all its properties are null; fromJSON
     * returns this one shared object on failure.
     */
    val NONE = object: AbstractTransactionDetails() { }

    /**
     * Formats a timestamp for display through FormatUtils, passing the context, the timestamp and
     * the scheme text.
     */
    fun getFormattedDate(
      context: Context,
      date: Long,
      scheme: String
    ): String = FormatUtils.formatDateFromTimestamp(context, date, scheme)

    fun fromJSON(json: String?): AbstractTransactionDetails {
      // Gson reads only fields marked @Expose in TransactionDetails; other JSON keys are ignored.
      val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
      return try {
        // Gson returns null for null or empty input, so !! turns that into an exception, and the
        // catch below maps it to NONE.
        gson.fromJson(json, TransactionDetails::class.java)!!
      } catch (e: Exception) {
        // Every exception, whether a Gson one or not, ends in NONE.
        when (e) {
          is JsonSyntaxException, is JsonIOException, is JsonParseException -> NONE
          else -> NONE
        }
      }
    }
  }
}
