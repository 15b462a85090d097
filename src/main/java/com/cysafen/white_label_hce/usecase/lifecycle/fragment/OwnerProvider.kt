/*
 * Returns the producer's result cast to ViewModelStoreOwner.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the result is null or is not an owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
