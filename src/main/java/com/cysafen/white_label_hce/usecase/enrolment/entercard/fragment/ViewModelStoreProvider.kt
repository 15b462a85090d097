/*
 * Forces the lazy owner and returns its ViewModelStore, so the owner is resolved only when the
 * store is first needed.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

public class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
  (() -> ViewModelStore) {

  override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
