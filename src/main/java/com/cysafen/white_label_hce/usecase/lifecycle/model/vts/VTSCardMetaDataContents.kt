/*
 * Holds one card metadata entry with a numeric id, a type tag, a guid and a list of content items.
 * Each content item carries a MIME type, width and height strings and encoded data. Fields are
 * exposed only through getters, and the class itself never changes them from their 0 or null
 * defaults.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.vts

class VTSCardMetaDataContents {
    private var id = 0
    private var type: String? = null
    private var guid: String? = null
    private var content: List<Content?>? = null
    /**
     * True only when type exactly equals digitalCardArt with case respected; a null type or
     * "DigitalCardArt" gives false.
     */
    val isDigitalCardArt: Boolean
        get() = type.equals("digitalCardArt", ignoreCase = false)

    /**
     * Declared inner, so every Content instance belongs to an enclosing VTSCardMetaDataContents.
     */
    inner class Content {
        private var mimeType: String? = null
        // Width and height are held as strings rather than numbers.
        private var width: String? = null
        private var height: String? = null
        private var encodedData: String? = null

        fun getMimeType(): String? {
            return mimeType
        }

        fun getWidth(): String? {
            return width
        }

        fun getHeight(): String? {
            return height
        }

        fun getEncodedData(): String? {
            return encodedData
        }
    }

    fun getId(): Int {
        return id
    }

    fun getType(): String? {
        return type
    }

    fun getGuid(): String? {
        return guid
    }

    fun getContent(): List<Content?>? {
        return content
    }
}
