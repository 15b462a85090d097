/*
 * Buffers all items from an upstream source into one collection per subscriber and hands that
 * collection downstream as a single item when the upstream completes. subscribeActual obtains the
 * collection first and only then subscribes a CollectionSubscriber to the source. The subscriber
 * is passed downstream as the Disposable, so disposal goes straight to the upstream.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.Collection;
import java.util.concurrent.Callable;

/** Collects every upstream item into a supplied collection and emits it when the upstream completes. */
public final class ToCollectionOperator<T, U extends Collection<? super T>> extends UpstreamOperator<T, U> {
    final Callable<U> collectionSupplier;

    public ToCollectionOperator(Source<T> source, int bufferSize) {
        super(source);
        this.collectionSupplier = Suppliers.collectionSupplier(bufferSize);
    }

    public ToCollectionOperator(Source<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        U collection;
        try {
            // The supplier is called on every subscription, so subscribers never share a
            // collection; a null result fails with the message below.
            collection = Checks.requireNonNull(collectionSupplier.call(),
                    "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other error ends the observer through ErrorDisposable
            // without subscribing upstream.
            Errors.throwIfFatal(e);
            ErrorDisposable.error(e, observer);
            return;
        }
        source.subscribe(new CollectionSubscriber<T, U>(observer, collection));
    }

    static final class CollectionSubscriber<T, U extends Collection<? super T>>
            implements Observer<T>,
            Disposable {
        Disposable upstream;
        final Observer<? super U> downstream;
        U collection;

        CollectionSubscriber(Observer<? super U> downstream, U collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // d is stored and this subscriber handed downstream only when validate accepts it.
            if (DisposableRefs.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable e) {
            // Dropping the collection releases the partial results before the error goes
            // downstream.
            collection = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // An upstream with no items still emits the empty collection before completing.
            U v = collection;
            collection = null;
            downstream.onNext(v);
            downstream.onComplete();
        }
    }
}
