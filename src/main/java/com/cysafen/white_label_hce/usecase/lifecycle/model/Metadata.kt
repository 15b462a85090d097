package com.cysafen.white_label_hce.usecase.lifecycle.model

/**
 * What the metadata of every card scheme (MDES, VTS) holds: the colour of the text drawn on the
 * card and its descriptions. Each scheme merges an update of its own kind into its fields.
 */
abstract class Metadata(
    var foregroundColor: String? = null,
    var shortDescription: String? = null,
    var longDescription: String? = null,
) {
    abstract fun update(newMetadata: Metadata)
}
