/*
 * Scheme name plus typed card metadata; update takes a list of any Metadata type.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

interface CardMetaDataList<T: Metadata> {
  val scheme: String?
  val metadata: T?
  fun update(newCardMetaDataList: CardMetaDataList<out Metadata>)
}
