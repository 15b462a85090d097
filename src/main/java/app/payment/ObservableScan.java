/*
 * Operator that emits a running accumulation. The first item passes through unchanged and becomes
 * the stored value. Each later item is combined with the stored value by the accumulator, and the
 * result is both stored and emitted. A done flag lets only one terminal signal reach downstream,
 * and any items after it are ignored.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableScan<T> extends ObservableOperator<T, T> {
    final BiFunction<T, T, T> accumulator;

    public ObservableScan(ObservableSource<T> source, BiFunction<T, T, T> accumulator) {
        super(source);
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ScanSubscriber<T>(observer, accumulator));
    }

    static final class ScanSubscriber<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final BiFunction<T, T, T> accumulator;

        Disposable upstream;

        /**
         * Null until the first item arrives; null means that no item has been accumulated yet.
         */
        T value;

        boolean done;

        ScanSubscriber(Observer<? super T> downstream, BiFunction<T, T, T> accumulator) {
            this.downstream = downstream;
            this.accumulator = accumulator;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects the subscription when upstream is already set, so only the first
            // Disposable is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passes itself downstream, so isDisposed and request calls from downstream go
                // through this subscriber to upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request() {
            upstream.request();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            Observer<? super T> observer = downstream;

            T v = value;
            if (v == null) {
                value = t;
                observer.onNext(t);
            } else {
                try {
                    // With an accumulator that adds, items 1, 2, 3 emit 1, then 1+2=3, then 3+3=6.
                    v = Objects.requireNonNull(accumulator.apply(v, t), "The value returned by the accumulator is null");
                } catch (Throwable e) {
                    // On failure the error goes through onError, which sets done, so later items
                    // are dropped.
                    Exceptions.throwIfFatal(e);
                    upstream.request();
                    onError(e);
                    return;
                }
                value = v;
                observer.onNext(v);
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal error is routed to RxPlugins.onError instead of downstream, which
            // keeps one terminal signal per downstream.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // A completion that arrives after termination is ignored.
            if (done) {
                return;
            }
            done = true;

            downstream.onComplete();
        }
    }
}
