/*
 * Holds a guid, a type and content items, each read from a same-named JSON key.
 */
package app.payment

data class ContentMessage(
    @field:JsonField("guid") val guid: String,
    @field:JsonField("type") val type: String,
    @field:JsonField("content") val content: ArrayList<ContentItem>
)
