package app.payment

import com.cysafen.cbp.generic.broadcast.EventCause
import com.cysafen.cbp.generic.broadcast.EventParameter
import org.json.JSONObject

/**
 * Card component request whose [JSONObject] also carries the redigitization event cause.
 *
 * @param name The name of the card component concerned.
 * @param id The identifier of the card component concerned.
 * @param code Third value handed to [CardComponentRequest], exposed by [code].
 */

class CardCancelRequest(private val name:String,private val id:String,private val code:String) : CardComponentRequest(name,id,code) {

    /**
     * The third constructor value.
     */
    fun code(): String {
        return code
    }
    override fun getName(): String {
        return name
    }

    /**
     * The identifier of the card component concerned.
     */
    override fun getId(): String {
        return id
    }

    override fun toJson(): JSONObject {
        // Builds on the parent's JSON so its fields are kept; put() then overwrites any existing
        // cause entry.
        val jsonObject = super.toJson()
        // The key is the lowercased enum constant name, while the value keeps the constant's
        // original case.
        jsonObject.put(EventParameter.CAUSE.name.lowercase(), EventCause.REDIGITIZATION.name)
        return jsonObject
    }
}
