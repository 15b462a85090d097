/*
 * Turns an EventSource into a completion-only stream that drops every value and forwards only the
 * error or the completion. SubscriberWrap hands itself to the downstream as the handle and
 * forwards dispose and isDisposed to the upstream handle it stored. fuseToStream offers the same
 * source as an IgnoreElementsStream passed through AssemblyHooks.onAssembly.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class ObservableWrap<T> extends CompletionStream implements EventFusion<T> {

    final EventSource<T> source;

    public ObservableWrap(EventSource<T> source) {
        super();
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new SubscriberWrap<T>(s));
    }

    @Override
    public FingerprintManager<T> fuseToStream() {
        return AssemblyHooks.onAssembly(new IgnoreElementsStream<T>(source));
    }

    static final class SubscriberWrap<T> implements EventObserver<T>, Disposable {

        final CompletableObserver downstream;

        /**
         * Set in onProgress, which has to come before dispose or isDisposed because both of them
         * call it.
         */
        Disposable upstream;

        SubscriberWrap(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onProgress(Disposable handle) {
            this.upstream = handle;
            downstream.onProgress(this);
        }

        @Override
        public void onNext(T value) {
            // elements are ignored
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
