/*
 * Holds one media item's type, data, width and height as nullable strings whose setters are
 * private.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model.mdes

class MDESCardMetaDataContent {
    var type: String? = null
        private set
    var data: String? = null
        private set
    var width: String? = null
        private set
    var height: String? = null
        private set
}
