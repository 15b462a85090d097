/*
 * Gives the view model store of an owner that is looked up lazily.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The lazy delegate finds the owner on first use and reuses it on later calls.
        val owner by ownerDelegate
        return owner.viewModelStore
    }
}
