/*
 * Converts lists, maps, enum values and model objects to and from text, mostly JSON written by
 * Gson, or a JSONObject, with methods in opposing pairs. The value-entry pair builds on the
 * string-list pair: each entry becomes a JSONObject's text, and the list of those texts is written
 * as a JSON string array. Most readers return null for null input.
 */
package app.payment

import com.cysafen.cbp.card.common.model.CardVisibility
import com.cysafen.cbp.domain.card.IssuerMobileApp
import com.google.gson.Gson as JsonConverter
import com.google.gson.reflect.TypeToken as TypeHolder
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts complex objects to and from a [String] (mostly JSON written by [JsonConverter]) or a [JSONObject].
 */
class TypeConverters {
    fun toJsonStrings(list: List<String>?): String {
        return JsonConverter().toJson(list)
    }

    fun fromJsonStrings(json: String?): List<String>? {
        return json?.let { JsonConverter().fromJson(it, Array<String>::class.java)?.toList() }
    }

    /**
     * Entries whose JSON yields no text are dropped, and a null list is written as an empty array
     * rather than null.
     */
    fun toJsonValues(list: List<ValueEntry>?): String {
        return list?.mapNotNull {
            toJsonObject(it.toJson())
        }.let { toJsonStrings(it ?: emptyList()) }
    }

    /**
     * Each array element is parsed as a JSONObject and read into a fresh ValueEntry; unlike the
     * other readers, null input gives an empty list.
     */
    fun fromJsonValues(json: String?): List<ValueEntry> {
        return fromJsonStrings(json)?.map { ValueEntry().parseFields(parseJsonObject(it)) }
            ?: emptyList()
    }

    fun toJsonBytes(list: List<Byte>?): String? {
        return JsonConverter().toJson(list)
    }

    fun fromJsonBytes(json: String?): List<Byte>? {
        return json?.let { JsonConverter().fromJson(it, Array<Byte>::class.java)?.toList() }
    }

    fun toJsonMap(map: Map<String, Any?>?): String? {
        return JsonConverter().toJson(map)
    }

    fun fromJsonMap(json: String?): Map<String, Any?>? {
        return json?.let {
            // The anonymous TypeToken subclass keeps the generic map type, which a plain class
            // literal would lose.
            JsonConverter().fromJson(it, object : TypeHolder<Map<String, Any?>>() {}.type)
        }
    }

    fun toJsonObject(obj: JSONObject?): String? {
        return obj?.toString()
    }

    fun parseJsonObject(json: String?): JSONObject? {
        return json?.let { JSONObject(json) }
    }

    /**
     * Expects the exact enum name written by fromCardVisibility, as do the two enum readers below;
     * any other text makes valueOf throw IllegalArgumentException.
     */
    fun toCardVisibility(visibility: String?): CardVisibility? {
        return visibility?.let { CardVisibility.valueOf(it) }
    }

    fun fromCardVisibility(visibility: CardVisibility?): String? {
        return visibility?.name
    }

    fun toCardHolderRecord(record: String?): CardHolderRecord? {
        return record?.let { CardHolderRecord.valueOf(it) }
    }

    fun fromCardHolderRecord(record: CardHolderRecord?): String? {
        return record?.name
    }

    fun toCardScheme(scheme: String?): CardScheme? {
        return scheme?.let { CardScheme.valueOf(it) }
    }

    fun fromCardScheme(scheme: CardScheme?): String? {
        return scheme?.name
    }

    fun fromIssuerMobileApp(app: IssuerMobileApp?): JSONObject? {
        return app?.toJson()
    }

    /**
     * Reads the object into a new IssuerMobileApp and returns the result of readFromJson.
     */
    fun toIssuerMobileApp(obj: JSONObject?): IssuerMobileApp? {
        return obj?.let { IssuerMobileApp().readFromJson(it) }
    }

    @Throws(JSONException::class)
    fun fromRecordEntry(entry: RecordEntry?): JSONObject? {
        return entry?.toJson()
    }

    @Throws(JSONException::class)
    fun toRecordEntry(obj: JSONObject?): RecordEntry? {
        return obj?.let { RecordEntry().parseInto(it) }
    }
}
