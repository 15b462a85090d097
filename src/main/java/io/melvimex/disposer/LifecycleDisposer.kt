/*
 * Exposes per-lifecycle-event Disposers on Lifecycle and LifecycleOwner, looked up through
 * LifecycleDisposers.Store.
 */
@file:JvmName("Lifecycle_DisposerKt")

package io.melvimex.disposer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.melvimex.disposer.internal.get

/**
 * Each getter reads through disposers, so every access goes back to the store; no value is held
 * here.
 */
val Lifecycle.onCreate get() = disposers.onCreate

val Lifecycle.onStart get() = disposers.onStart

val Lifecycle.onResume get() = disposers.onResume

val Lifecycle.onPause get() = disposers.onPause

val Lifecycle.onStop get() = disposers.onStop

val Lifecycle.onDestroy get() = disposers.onDestroy

/**
 * Owner variants forward to the owner's lifecycle, so both receivers resolve through the same
 * Lifecycle.
 */
val LifecycleOwner.onCreate get() = lifecycle.onCreate

val LifecycleOwner.onStart get() = lifecycle.onStart

val LifecycleOwner.onResume get() = lifecycle.onResume

val LifecycleOwner.onPause get() = lifecycle.onPause

val LifecycleOwner.onStop get() = lifecycle.onStop

val LifecycleOwner.onDestroy get() = lifecycle.onDestroy

val Lifecycle.disposers: LifecycleDisposers
    get() {
        return LifecycleDisposers.Store.get(this)
    }

val LifecycleOwner.disposers: LifecycleDisposers
    get() = lifecycle.disposers
