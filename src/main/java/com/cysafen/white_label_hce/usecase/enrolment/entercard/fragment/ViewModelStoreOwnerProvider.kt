/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so any other result throws
 * ClassCastException.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProvider(
  private val ownerProducer: () -> Any
) : (() -> ViewModelStoreOwner) {

  override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
