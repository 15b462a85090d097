/*
 * Emits a running accumulation over an upstream source: each subscription takes a fresh seed from
 * the supplier and emits it first. Each upstream item is then folded into the current value with
 * the accumulator, and the result is emitted. A failing seed supplier signals the error to the
 * observer without subscribing upstream. A failing or null accumulator result disposes upstream
 * and ends the stream with that error, and the `done` flag keeps later signals from reaching
 * downstream.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.Callable;

public final class SeededScan<T, R> extends UpstreamOperator<T, R> {

    final BinaryFunction<R, ? super T, R> accumulator;
    final Callable<R> seedSupplier;

    public SeededScan(ObservableSource<T> source, Callable<R> seedSupplier, BinaryFunction<R, ? super T, R> accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super R> t) {
        R r;
        try {
            // The supplier is called once per subscription, so separate subscribers never share an
            // accumulator state.
            r = Checks.requireNonNull(seedSupplier.call(), "The seed supplied is null");
        } catch (Throwable e) {
            // Fatal errors such as `VirtualMachineError` are rethrown here instead of being
            // delivered to the observer.
            Exceptions.throwIfFatal(e);
            EmptyHandle.error(e, t);
            return;
        }

        source.subscribe(new ScanSubscriber<T, R>(t, accumulator, r));
    }

    static final class ScanSubscriber<T, R> implements Observer<T>, StreamHandle {

        final Observer<? super R> downstream;

        final BinaryFunction<R, ? super T, R> accumulator;

        R value;

        StreamHandle upstream;

        boolean done;

        ScanSubscriber(Observer<? super R> actual, BinaryFunction<R, ? super T, R> accumulator, R value) {
            this.downstream = actual;
            this.accumulator = accumulator;
            this.value = value;
        }

        @Override
        public void onSubscribe(StreamHandle s) {
            // The handle is stored and downstream is notified only when
            // `HandleValidation.validate` accepts it.
            if (HandleValidation.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // The seed goes out right after `onSubscribe`, before any upstream item. For
                // example, with seed 0, a summing accumulator and upstream 1, 2, 3, the output is
                // 0, 1, 3, 6.
                downstream.onNext(value);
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
            if (done) {
                return;
            }

            R r = value;
            R u;
            try {
                u = Checks.requireNonNull(accumulator.apply(r, t), "The accumulator returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Upstream is disposed before the error is signalled so it stops producing;
                // `onError` then sets `done`, so any `onNext` already in flight is ignored.
                upstream.dispose();
                onError(e);
                return;
            }

            value = u;
            downstream.onNext(u);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // After a terminal event, a second error cannot go downstream, so it is routed to
                // the global error hook instead.
                ErrorHooks.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }
}
