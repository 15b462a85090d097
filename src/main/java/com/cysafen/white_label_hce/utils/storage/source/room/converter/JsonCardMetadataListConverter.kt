/*
 * Stores a CardMetaDataList in Room as a Gson JSON string and rebuilds it on read. On read, the
 * JSON's scheme field picks the concrete list class: MASTERCARD or MDES yields the MDES type, and
 * anything else yields the VTS type.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.converter

import androidx.room.TypeConverter
import com.cysafen.white_label_hce.usecase.lifecycle.model.CardMetaDataList
import com.cysafen.white_label_hce.usecase.lifecycle.model.Metadata
import com.cysafen.white_label_hce.usecase.lifecycle.model.mdes.MDESCardMetaDataList
import com.cysafen.white_label_hce.usecase.lifecycle.model.vts.VTSCardMetaDataList
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class JsonCardMetadataListConverter {

    @TypeConverter
    fun cardMetaDataListToJsonString(cardMetaDataList: CardMetaDataList<out Metadata>): String {
        return Gson().toJson(cardMetaDataList)
    }

    @TypeConverter
    fun jsonStringToCardMetaDataList(jsonString: String?): CardMetaDataList<out Metadata>? {
        jsonString?.let { notNullJson ->
            try {
                val jsonObject = JSONObject(notNullJson)
                // JSONObject.get throws when the scheme key is missing, which lands in the catch.
                // For example, scheme VISA skips this branch and is parsed as VTS.
                if (jsonObject.get("scheme") in arrayOf("MASTERCARD", "MDES")) {
                    return Gson().fromJson(jsonString, MDESCardMetaDataList::class.java) as CardMetaDataList<Metadata>
                }
            }catch (e : Exception){
                // not a JSON object or no scheme: fall back to the VTS format
            }

            try {
                return Gson().fromJson(jsonString, VTSCardMetaDataList::class.java) as CardMetaDataList<Metadata>
            }catch (e : JsonSyntaxException){
                // Gson rejects malformed text here, so the column reads back as null.
                return null
            }
        } ?: return null
    }
}
