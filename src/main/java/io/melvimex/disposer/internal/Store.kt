package io.melvimex.disposer.internal

import androidx.lifecycle.Lifecycle
import io.melvimex.disposer.LifecycleDisposers

/**
 * The disposer set of [lifecycle], made (and set to follow the lifecycle) on first use.
 */
internal fun LifecycleDisposers.Store.get(lifecycle: Lifecycle): LifecycleDisposers =
    synchronized(sets) {
        sets.getOrPut(lifecycle) { LifecycleDisposers(lifecycle).also { it.observe() } }
    }
