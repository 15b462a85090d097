@file:JvmName("Disposer_createSlaveKt")

package io.melvimex.disposer

/**
 * Creates a new [Disposer] that is implicitely
 * disposed, when this [Disposer] is disposed
 */
fun Disposer.createSlave(): Disposer {
    // Passes this disposer as master, registering the new one with it.
    return Disposer(this)
}
