/*
 * Carries MDES card display data (brand and co-brand asset ids, issuer details and links, product
 * config code) and merges a newer copy into itself. Only non-null incoming values overwrite, so a
 * partial update keeps everything else.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.mdes

import com.cysafen.white_label_hce.usecase.lifecycle.model.Metadata

data class MDESMetadata(
    var brandLogoAssetId: String? = null,
    var coBrandedName: String? = null,
    var coBrandedAssetId: String? = null,
    var cardBackgroundCombinedAssetId: String? = null,
    var issuerName: String? = null,
    var customerServiceUrl: String? = null,
    var termsAndConditionUrl: String? = null,
    var privacyPoliceUrl: String? = null,
    var issuerProductConfigCode: String? = null
) : Metadata() {

    /**
     * Arguments that are not MDESMetadata are ignored. A null field never clears an existing
     * value: if the new issuerName is null, the old name stays.
     */
    override fun update(newMetadata: Metadata) {
        if (newMetadata is MDESMetadata) {
            // foregroundColor, shortDescription and longDescription are inherited from Metadata
            // and merged the same way as the fields declared here.
            newMetadata.foregroundColor?.let { foregroundColor = it }
            newMetadata.shortDescription?.let { shortDescription = it }
            newMetadata.longDescription?.let { longDescription = it }
            newMetadata.brandLogoAssetId?.let { brandLogoAssetId = it }
            newMetadata.coBrandedName?.let { coBrandedName = it }
            newMetadata.coBrandedAssetId?.let { coBrandedAssetId = it }
            newMetadata.cardBackgroundCombinedAssetId?.let { cardBackgroundCombinedAssetId = it }
            newMetadata.issuerName?.let { issuerName = it }
            newMetadata.customerServiceUrl?.let { customerServiceUrl = it }
            newMetadata.termsAndConditionUrl?.let { termsAndConditionUrl = it }
            newMetadata.privacyPoliceUrl?.let { privacyPoliceUrl = it }
            newMetadata.issuerProductConfigCode?.let { issuerProductConfigCode = it }
        }
    }
}
