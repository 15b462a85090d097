/*
 * Supplies the CreationExtras for building the home fragment's view model. It tries three sources
 * in order: the producer's result, then the owner's default extras, then CreationExtras.Empty.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class HomeFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        // Falls back to the owner's defaults when there is no producer or it yields null
        val extras = factoryPromise?.invoke()
        return when {
            extras != null -> {
                extras
            }

            // The lazy owner is only read here, once the producer is missing or has returned null.
            ownerDelegate.value is HasDefaultViewModelProviderFactory -> {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            }

            else -> CreationExtras.Empty
        }
    }
}
