/*
 * Holds a list of TransactionDetails and an optional single entry. fromJSON parses
 * TransactionDetailsList with Gson, reading only @Expose fields, and returns the shared NONE
 * object, whose properties are null, for null input or any exception.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import java.util.ArrayList

abstract class AbstractTransactionDetailsList(open val transactions: ArrayList<TransactionDetails>? = null,
    open val transactionDetails: TransactionDetails? = null) {
  companion object {
    val NONE = object: AbstractTransactionDetailsList() { }

    fun fromJSON(json: String?): AbstractTransactionDetailsList {
      val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
      return try {
        gson.fromJson(json, TransactionDetailsList::class.java)!!
      } catch (e: Exception) {
        when (e) {
          is JsonSyntaxException, is JsonIOException, is JsonParseException -> NONE
          else -> NONE
        }
      }
    }
  }
}
