package app

import com.google.gson.annotations.SerializedName

/** One media item of a card's metadata: its MIME type, its Base64 data and its size. */
data class MediaContent(
    @field:SerializedName(value = "type") val type: String?,
    @field:SerializedName(value = "data") val data: String?,
    @field:SerializedName(value = "width") val width: String?,
    @field:SerializedName(value = "height") val height: String?
)
