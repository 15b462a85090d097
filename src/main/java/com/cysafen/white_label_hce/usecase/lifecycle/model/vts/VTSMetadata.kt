/*
 * Extends the shared Metadata with colours, contact details, a terms ID and unsupported-type
 * strings, and merges a newer VTSMetadata into this instance. The merge only overwrites with
 * non-null values, so no field can be cleared to null through update.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.vts

import com.cysafen.white_label_hce.usecase.lifecycle.model.Metadata

data class VTSMetadata(
    var backgroundColor: String? = null,
    var labelColor: String? = null,
    var contactWebsite: String? = null,
    var contactEmail: String? = null,
    var contactNumber: String? = null,
    var contactName: String? = null,
    var termsAndConditionsID: String? = null,
    var unsupportedPresentationTypes: String? = null,
    var unsupportedCardVerificationTypes: String? = null,
) : Metadata() {

    /**
     * Only a VTSMetadata argument has any effect. Each non-null field replaces ours and each null
     * one leaves ours as it is. For example, if the new labelColor is null and the new
     * contactEmail is set, labelColor keeps its old value and contactEmail changes.
     */
    override fun update(newMetadata: Metadata) {
        if (newMetadata is VTSMetadata) {
            // These first three fields are inherited from Metadata and are merged here along with
            // the subclass fields.
            newMetadata.foregroundColor?.let { foregroundColor = it }
            newMetadata.shortDescription?.let { shortDescription = it }
            newMetadata.longDescription?.let { longDescription = it }
            newMetadata.backgroundColor?.let { backgroundColor = it }
            newMetadata.labelColor?.let { labelColor = it }
            newMetadata.contactWebsite?.let { contactWebsite = it }
            newMetadata.contactEmail?.let { contactEmail = it }
            newMetadata.contactNumber?.let { contactNumber = it }
            newMetadata.contactName?.let { contactName = it }
            newMetadata.termsAndConditionsID?.let { termsAndConditionsID = it }
            newMetadata.unsupportedPresentationTypes?.let {
                unsupportedPresentationTypes = it
            }
            newMetadata.unsupportedCardVerificationTypes?.let {
                unsupportedCardVerificationTypes = it
            }
        }
    }
}
