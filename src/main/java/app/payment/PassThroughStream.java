/*
 * Relays every signal from a source ObservableSource to a downstream Observer without changing it.
 * subscribeInternal wraps the downstream in PassThroughObserver and subscribes that wrapper to the
 * source. onSubscribe stores the upstream handle only when StreamHandles.validate accepts it, then
 * passes the wrapper itself downstream. As a result, the downstream's dispose and isDisposed calls
 * reach the upstream handle, while onNext, onError and onComplete are forwarded as they arrive.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class PassThroughStream<T>
        extends ChainedStream<T, T> {
    public PassThroughStream(ObservableSource<T> to) {
        super(to);
    }

    @Override
    public void subscribeInternal(Observer<? super T> lambda) {
        source.subscribe(new PassThroughObserver<>(lambda));
    }

    static final class PassThroughObserver<T> implements
            Observer<T>, StreamHandle {
        final Observer<? super T> downstream;
        StreamHandle upstream;

        PassThroughObserver(Observer<? super T> lambda) {
            downstream = lambda;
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
        public void onSubscribe(StreamHandle disposable) {
            if (StreamHandles.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T product) {
            downstream.onNext(product);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
