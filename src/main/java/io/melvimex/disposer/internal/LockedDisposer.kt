/*
 * Ties Rx subscriptions to one CompositeDisposable. Each bind overload wraps its stream with
 * doOnSubscribe, so the subscription joins the composite only when a subscriber arrives, and
 * subscribing twice adds two entries. Flowable subscriptions are wrapped with
 * Disposable.fromSubscription, so dispose cancels them too. A disposed CompositeDisposable stays
 * disposed, so dispose ends every bound stream at once.
 */
package io.melvimex.disposer.internal

import io.melvimex.disposer.Disposer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * [Disposer] over a [CompositeDisposable]: a disposable added after [dispose] is disposed at once.
 * A bound stream adds its subscription when subscribed, so disposing this disposer ends it.
 */
internal class LockedDisposer : Disposer {

    private val disposables = CompositeDisposable()

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun plusAssign(disposable: Disposable) = add(disposable)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed

    override fun <T : Any> bind(observable: Observable<T>): Observable<T> =
        observable.doOnSubscribe { add(it) }

    override fun <T : Any> bind(flowable: Flowable<T>): Flowable<T> =
        flowable.doOnSubscribe { subscription -> add(Disposable.fromSubscription(subscription)) }

    override fun bind(completable: Completable): Completable = completable.doOnSubscribe { add(it) }

    override fun <T : Any> bind(maybe: Maybe<T>): Maybe<T> = maybe.doOnSubscribe { add(it) }

    override fun <T : Any> bind(single: Single<T>): Single<T> = single.doOnSubscribe { add(it) }
}
