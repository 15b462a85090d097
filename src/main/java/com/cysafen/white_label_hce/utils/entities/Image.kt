/*
 * Holds an image's file metadata and URLs; every field is nullable and defaults to null, so any
 * subset may be set.
 */
package com.cysafen.white_label_hce.utils.entities

data class Image (
    val cloudfare_id: String?=null,
    val name: String?=null,
    val original_name: String?=null,
    val mime_type: String?=null,
    val size: Int?=null,
    val relative_url: String?=null,
    val absolute_url: String?=null,
    val cdn_url: String?=null
)
