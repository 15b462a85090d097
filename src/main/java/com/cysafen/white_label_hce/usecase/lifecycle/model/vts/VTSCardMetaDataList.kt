/*
 * Groups a scheme, its VTSMetadata and a list of content entries, and merges newer data into
 * itself in place.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.vts

import com.cysafen.white_label_hce.usecase.lifecycle.model.CardMetaDataList

data class VTSCardMetaDataList(
    override val scheme: String? = null,
    override val metadata: VTSMetadata? = null,
    var contents: List<VTSCardMetaDataContents>? = null,
) : CardMetaDataList<VTSMetadata> {

    /**
     * Other list types are ignored. Non-null new metadata is merged field by field into ours, or
     * skipped if ours is null. Non-null new contents replace the whole list, and scheme is never
     * changed.
     */
    override fun update(newCardMetaDataList: CardMetaDataList<*>) {
        if (newCardMetaDataList is VTSCardMetaDataList) {
            newCardMetaDataList.metadata?.let { metadata?.update(it) }
            newCardMetaDataList.contents?.let { contents = it }
        }
    }

}
