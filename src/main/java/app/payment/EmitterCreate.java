/*
 * Turns an EventSource into a completion-only stream: each subscriber gets a CreateEmitter that
 * passes the handle, the error and the completion straight to the CompletableObserver and drops
 * every value.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class EmitterCreate<T> extends CompletionStream {

    final EventSource<T> source;

    public EmitterCreate(EventSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new CreateEmitter<>(s));
    }

    static final class CreateEmitter<T> implements EventObserver<T> {

        final CompletableObserver downstream;

        CreateEmitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onProgress(Disposable handle) {
            // The upstream handle goes downstream unwrapped, so disposing it acts on the source
            // directly.
            downstream.onProgress(handle);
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
    }
}
