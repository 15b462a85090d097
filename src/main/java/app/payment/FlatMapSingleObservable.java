/*
 * Turns the success value of a single-value source into an observable and relays that observable's
 * items and terminal signal downstream. One FlatMapObserver receives the single's onSuccess and
 * then observes the mapped ObservableSource. Its AtomicReference holds whichever upstream
 * Disposable is current, so disposing reaches the single first and the inner observable later.
 * Downstream gets onSubscribe before the single is subscribed. A mapper failure or a null mapping
 * goes to onError.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value of a SingleSource into an ObservableSource and subscribes to it.
 *
 * @param <T> the source sequence value type
 * @param <R> the result sequence and ObservableSource type
 */
public final class FlatMapSingleObservable<T, R> extends Observable<R> {

    final SingleSource<T> source;

    final Mapper<? super T, ? extends ObservableSource<? extends R>> mapper;

    public FlatMapSingleObservable(SingleSource<T> source,
            Mapper<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {
        // The parent is handed to downstream before the source is subscribed, so downstream can
        // dispose it before any signal arrives.
        FlatMapObserver<T, R> parent = new FlatMapObserver<T, R>(s, mapper);
        s.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * Serves as both the single's observer and the inner observable's observer, so both use the
     * same Disposable slot.
     */
    static final class FlatMapObserver<T, R> extends AtomicReference<Disposable>
            implements Observer<R>, ProgressObserver<T>, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;

        final Observer<? super R> downstream;

        final Mapper<? super T, ? extends ObservableSource<? extends R>> mapper;

        FlatMapObserver(Observer<? super R> downstream,
                Mapper<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onNext(R t) {
            downstream.onNext(t);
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
            DisposableUtil.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableUtil.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Called once for the single and again for the mapped observable; both go into this
            // same reference, so dispose() acts on the source that is current.
            DisposableUtil.set(this, s);
        }

        @Override
        public void onSuccess(T value) {
            ObservableSource<? extends R> o;

            try {
                // ArgChecker.requireValue turns a null mapping into a thrown error, so it is
                // handled like a mapper exception.
                o = ArgChecker.requireValue(mapper.apply(value),
                        "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
                // The return keeps the failed case from subscribing anything.
                downstream.onError(ex);
                return;
            }
            // Subscribing this observer makes the inner items flow through onNext straight to
            // downstream.
            o.subscribe(this);
        }
    }

}
