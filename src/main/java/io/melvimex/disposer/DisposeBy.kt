/*
 * Extension functions that attach Rx streams or disposables to a Disposer in fluent call chains.
 */
@file:JvmName("DisposerKt")

package io.melvimex.disposer

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Returns the result of disposer.bind rather than the receiver itself.
 */
fun <T : Any> Observable<T>.disposeBy(disposer: Disposer) = disposer.bind(this)

fun <T : Any> Flowable<T>.disposeBy(disposer: Disposer) = disposer.bind(this)

fun <T : Any> Single<T>.disposeBy(disposer: Disposer) = disposer.bind(this)

fun <T : Any> Maybe<T>.disposeBy(disposer: Disposer) = disposer.bind(this)

fun Completable.disposeBy(disposer: Disposer) = disposer.bind(this)

/**
 * Registers the disposable and returns the same instance for chaining.
 */
fun Disposable.disposeBy(disposer: Disposer): Disposable {
    disposer.add(this)
    return this
}
