/*
 * Resolves CreationExtras for ViewModel creation. A non-null result from the supplied producer is
 * used first. Otherwise the lazy owner's default extras are used, or CreationExtras.Empty when the
 * owner offers no default factory.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

public class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  override operator fun invoke(): CreationExtras {
    extrasProducer?.invoke()?.let { return@invoke it }
    return (owner.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
