/*
 * Picks the ViewModelProvider.Factory for the home fragment's view model: the owner's default
 * factory when the owner supplies one, otherwise the fragment's own default factory.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class HomeFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value creates the lazy owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory =
        if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory)
                .defaultViewModelProviderFactory
        } else {
            // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
            fragment.defaultViewModelProviderFactory
        }
}
