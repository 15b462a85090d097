/*
 * Adapts an upstream source into an Observable. Each downstream observer gets its own
 * WrappedObserver, which keeps the upstream Disposable, hands itself downstream as the handle and
 * relays only completion and error.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Subscribes to an upstream source and forwards only its completion or error to the observer.
 * @param <T> the element type
 */
public final class WrappedObservable<T> extends Observable<T> implements ObservableSource {

    final UpstreamSource upstream;

    public WrappedObservable(UpstreamSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public UpstreamSource getUpstream() {
        return upstream;
    }

    @Override
    public void subscribeObserver(Observer<? super T> observer) {
        upstream.subscribe(new WrappedObserver<T>(observer));
    }

    static final class WrappedObserver<T> implements Cancellable, Disposable {
        final Observer<? super T> observer;

        /**
         * Null until onSubscribe, so dispose and isDisposed need an earlier onSubscribe; after
         * termination or dispose it holds DISPOSED.
         */
        Disposable disposable;

        WrappedObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a handle that validate accepts is kept, and this wrapper is passed downstream
            // in its place.
            if (DisposableHelper.validate(disposable, d)) {
                disposable = d;
                observer.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // The field switches to DISPOSED before forwarding, so a dispose made from inside the
            // downstream callback goes to the marker, not the finished upstream.
            disposable = DisposableHelper.DISPOSED;
            observer.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            disposable = DisposableHelper.DISPOSED;
            observer.onError(e);
        }
    }
}
