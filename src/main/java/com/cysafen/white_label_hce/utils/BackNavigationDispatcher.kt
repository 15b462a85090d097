/*
 * Registers a back-press handler tied to a fragment's lifecycle, which hands the host activity to
 * a caller-supplied action. The registration is launched on the main thread in a new coroutine
 * scope, and a null activity registers nothing.
 */
package com.cysafen.white_label_hce.utils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BackNavigationDispatcher {
    fun onBackPressed(
        activity: FragmentActivity?,
        fragment: Fragment,
        action: (FragmentActivity) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.let {
                // Passing the fragment as the lifecycle owner means the callback only takes effect
                // while the fragment is started, and it is removed when the fragment is destroyed.
                it.onBackPressedDispatcher.addCallback(
                    fragment,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            action(it)
                        }
                    }
                )
            }
        }
    }
}
