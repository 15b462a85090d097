/*
 * Adapts a value source to a completable. Subscribing wraps the completable observer in
 * AdapterObserver and subscribes that wrapper to the source. toObservable returns a Maybe view:
 * IgnoreValueMaybe over the same source, passed through AssemblyHooks.wrap. AdapterObserver
 * forwards the subscription, turns the first value or a completion into onComplete, and passes
 * errors on.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;

// Completes when the source emits a value or completes; the value itself is dropped.
public final class ObservableAdapter<T> extends BaseCompletable implements MaybeConvertible<T> {

    final ValueSource<T> source;

    public ObservableAdapter(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new AdapterObserver<>(observer));
    }

    @Override
    public BaseMaybe<T> toObservable() {
        return AssemblyHooks.wrap(new IgnoreValueMaybe(this.source));
    }

    static final class AdapterObserver<T> implements ValueObserver<T>, Disposable {
        final CompletableObserver downstream;
        /**
         * Upstream handle; once a terminal signal arrives it is replaced by HandleHelper.DISPOSED.
         */
        Disposable upstream;

        AdapterObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onProgress(Disposable handle) {
            // Downstream sees onSubscribe only when HandleHelper.validate accepts the new handle
            // against the current one.
            if (HandleHelper.validate(this.upstream, handle)) {
                this.upstream = handle;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // The upstream reference is replaced before completing, so the first value ends the
            // adapter and later values are never waited for.
            this.upstream = HandleHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = HandleHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = HandleHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // Disposes the real upstream before swapping in the marker, so the source itself is
            // actually cancelled.
            this.upstream.dispose();
            this.upstream = HandleHelper.DISPOSED;
        }
    }
}
