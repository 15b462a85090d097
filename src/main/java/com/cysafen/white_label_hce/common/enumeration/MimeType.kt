/*
 * Maps each constant to its MIME type string; PDF and IMAGE_PDF carry different strings.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class MimeType(val value: String) {
    PNG("image/png"),
    PDF("application/pdf"),
    IMAGE_PDF("image/pdf"),
    JSON("application/json")
}
