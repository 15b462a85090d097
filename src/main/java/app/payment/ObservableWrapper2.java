/*
 * Exposes a ValueSource as an observable. Each subscriber is wrapped in an ObserverWrapper that
 * passes itself downstream as the handle and turns onNext, onError and onComplete into the base
 * class's complete(value), error and complete() calls.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableWrapper2<T> extends BaseObservable<T> implements SourceHolder<T> {

    final ValueSource<T> source;

    public ObservableWrapper2(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public ValueSource<T> getSource() {
        return this.source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(createObserver(observer));
    }

    public static <T> ValueObserver<T> createObserver(Observer<? super T> observer) {
        // Public so a ValueSource can be subscribed with a plain Observer without going through
        // this observable.
        return new ObserverWrapper<>(observer);
    }

    static final class ObserverWrapper<T> extends ScalarResultDisposable<T> implements ValueObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        Disposable disposable;

        ObserverWrapper(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public void onProgress(Disposable handle) {
            // Only the first valid handle is kept and announced downstream; the wrapper itself is
            // passed, so disposing downstream reaches both the base state and the upstream handle.
            if (DisposableUtils.validate(this.disposable, handle)) {
                this.disposable = handle;
                this.downstream.onProgress(this);
            }
        }

        @Override
        public void onNext(T t) {
            // An item is delivered as the single result through complete(t) rather than forwarded
            // as a stream element.
            complete(t);
        }

        @Override
        public void onError(Throwable th) {
            error(th);
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void dispose() {
            // Disposes the base class state first, then the upstream handle stored by onProgress.
            super.dispose();
            this.disposable.dispose();
        }
    }
}
