/*
 * Disposable that collects disposables and binds Rx streams; the companion builds LockedDisposer
 * instances.
 */
package io.melvimex.disposer

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.melvimex.disposer.internal.LockedDisposer

interface Disposer : Disposable {

    companion object {
        @Suppress("FunctionName")
        operator fun invoke(master: Disposer? = null) = create(master)

        fun create(master: Disposer? = null): Disposer {
            // With a master, the new disposer is added to it like any other disposable; with null,
            // it stands alone.
            return LockedDisposer().also { newDisposer ->
                master?.add(newDisposer)
            }
        }
    }

    fun add(disposable: Disposable)

    operator fun plusAssign(disposable: Disposable)

    override fun isDisposed(): Boolean = false

    fun <T : Any> bind(observable: Observable<T>): Observable<T>

    fun <T : Any> bind(flowable: Flowable<T>): Flowable<T>

    fun bind(completable: Completable): Completable

    fun <T : Any> bind(maybe: Maybe<T>): Maybe<T>

    fun <T : Any> bind(single: Single<T>): Single<T>
}
