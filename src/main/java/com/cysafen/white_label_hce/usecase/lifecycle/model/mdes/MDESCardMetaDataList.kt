/*
 * Pairs a scheme and MDES metadata with a list of media contents, and merges a newer list into
 * itself in place.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.mdes

import com.cysafen.white_label_hce.usecase.lifecycle.model.CardMetaDataList
import com.cysafen.white_label_hce.usecase.lifecycle.model.Metadata

data class MDESCardMetaDataList(
    override val scheme: String? = null,
    override val metadata: MDESMetadata? = null,
    var mediaContents: List<MDESCardMetaDataContent>? = null
) : CardMetaDataList<MDESMetadata> {

    override fun update(newCardMetaDataList: CardMetaDataList<out Metadata>) {
        // Arguments of any other list type are ignored. The scheme is never changed.
        if (newCardMetaDataList is MDESCardMetaDataList) {
            // Metadata merges field by field. If this list has no metadata yet, the incoming
            // metadata is dropped rather than adopted.
            newCardMetaDataList.metadata?.let { newMetadata ->
                metadata?.update(newMetadata)
            }
            // A non-null incoming media list replaces the old one whole. A null one keeps the
            // current list.
            newCardMetaDataList.mediaContents?.let { newMediaContent ->
                mediaContents = newMediaContent
            }
        }
    }
}
