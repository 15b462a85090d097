/*
 * Completable that subscribes to each CompletableSource an Iterable yields, without waiting for
 * earlier ones to finish. pending counts one share for the loop plus one per subscribed source,
 * and each InnerObserver gets the same counter, error collector and container. The loop releases
 * its own share last, so this method sends a terminal signal only when that release brings the
 * count to zero. Errors from iterating are collected, not signalled at once.
 */
package app.payment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class FromIterable extends Completable {
    final Iterable<? extends CompletableSource> sources;

    public FromIterable(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The container reaches the observer before iteration starts, so a disposal made during
        // iteration is seen by the isDisposed checks in the loop.
        DisposableContainer disposableContainer = new DisposableContainer();
        observer.onSubscribe(disposableContainer);
        Iterator<? extends CompletableSource> iterator;
        try {
            // If obtaining the iterator fails, the error goes straight to onError and nothing is
            // subscribed.
            iterator = Objects.requireNonNull(sources.iterator(), "The source iterator returned is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }

        // Starts at 1 for the loop itself; that share is released only at the final
        // decrementAndGet.
        AtomicInteger pending = new AtomicInteger(1);
        ErrorCollector errorCollector = new ErrorCollector();

        for (;;) {
            if (disposableContainer.isDisposed()) {
                return;
            }

            boolean b;
            CompletableSource source;
            try {
                // A failing hasNext or next stops the iteration. Its error is collected, so
                // sources already subscribed keep running.
                b = iterator.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                errorCollector.add(e);
                break;
            }

            if (!b) {
                break;
            }

            if (disposableContainer.isDisposed()) {
                return;
            }

            try {
                source = Objects.requireNonNull(iterator.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                errorCollector.add(e);
                break;
            }

            if (disposableContainer.isDisposed()) {
                return;
            }

            // The count goes up before subscribe, so a source that finishes during subscribe
            // cannot bring the count to zero early.
            pending.getAndIncrement();

            source.subscribe(new FlatMapOperator.InnerObserver(observer, disposableContainer, errorCollector, pending));
        }

        // A null result from terminate leads to onComplete; any collected error leads to onError.
        if (pending.decrementAndGet() == 0) {
            Throwable errors = errorCollector.terminate();
            if (errors == null) {
                observer.onComplete();
            } else {
                observer.onError(errors);
            }
        }
    }
}
