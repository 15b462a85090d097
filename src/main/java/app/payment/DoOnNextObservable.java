/*
 * Wraps a source so each item it emits is also handed to a consumer. Subscribing wraps the
 * downstream observer in DoOnNextObserver and subscribes that wrapper to the source, so items,
 * errors and disposal all pass through it. The wrapper keeps the upstream disposable it receives
 * and forwards dispose and isDisposed to it.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class DoOnNextObservable<T> extends Observable<T> {

    final ObservableSource<T> source;
    final Consumer<? super T> onNext;

    public DoOnNextObservable(ObservableSource<T> source, Consumer<? super T> onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new DoOnNextObserver<T>(s, onNext));
    }

    // Passes each item downstream first, then hands it to the consumer.
    static final class DoOnNextObserver<T> implements Observer<T>, Disposable {

        final Observer<? super T> actual;
        final Consumer<? super T> onNext;

        Disposable s;

        DoOnNextObserver(Observer<? super T> actual, Consumer<? super T> onNext) {
            this.actual = actual;
            this.onNext = onNext;
        }

        @Override
        public void onProgress(Disposable s) {
            // validate rejects a second upstream disposable and keeps the first; downstream
            // receives this wrapper rather than the upstream, so its disposal goes through here.
            if (DisposableHelper.validate(this.s, s)) {
                this.s = s;
                actual.onProgress(this);
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
            // The item has already been delivered, so a consumer failure is only reported and
            // never reaches downstream as an error; the stream continues.
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
                ErrorUtil.handle(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
        }

        @Override
        public void dispose() {
            // s is set only in onProgress, so dispose and isDisposed need that call to have
            // happened first.
            s.dispose();
        }

        @Override
        public boolean isDisposed() {
            return s.isDisposed();
        }
    }

}
