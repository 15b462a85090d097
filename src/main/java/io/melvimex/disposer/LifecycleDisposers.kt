package io.melvimex.disposer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One [Disposer] per lifecycle event of one [Lifecycle]. When the event happens, its disposer is
 * disposed and a fresh one takes its place, so a lifecycle that passes the same event again (e.g.
 * onPause after each onResume) disposes only what was bound since. On ON_DESTROY every disposer
 * is disposed and the set leaves the [Store].
 */
class LifecycleDisposers internal constructor(private val lifecycle: Lifecycle) {

    private val disposers = HashMap<Lifecycle.Event, Disposer>()

    val onCreate: Disposer get() = disposerFor(Lifecycle.Event.ON_CREATE)
    val onStart: Disposer get() = disposerFor(Lifecycle.Event.ON_START)
    val onResume: Disposer get() = disposerFor(Lifecycle.Event.ON_RESUME)
    val onPause: Disposer get() = disposerFor(Lifecycle.Event.ON_PAUSE)
    val onStop: Disposer get() = disposerFor(Lifecycle.Event.ON_STOP)
    val onDestroy: Disposer get() = disposerFor(Lifecycle.Event.ON_DESTROY)

    private val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        synchronized(disposers) { disposers.remove(event) }?.dispose()
        if (event == Lifecycle.Event.ON_DESTROY) {
            val rest = synchronized(disposers) { disposers.values.toList().also { disposers.clear() } }
            rest.forEach { it.dispose() }
            Store.remove(lifecycle)
        }
    }

    private fun disposerFor(event: Lifecycle.Event): Disposer = synchronized(disposers) {
        disposers.getOrPut(event) { Disposer() }
    }

    internal fun observe() {
        lifecycle.addObserver(observer)
    }

    internal fun release() {
        lifecycle.removeObserver(observer)
    }

    /**
     * The sets of the lifecycles in use, one per lifecycle.
     */
    object Store {
        internal val sets = HashMap<Lifecycle, LifecycleDisposers>()

        internal fun remove(lifecycle: Lifecycle) {
            synchronized(sets) { sets.remove(lifecycle) }?.release()
        }
    }
}
