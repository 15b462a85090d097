/*
 * Mirrors an upstream source, but if it completes without emitting an item, switches to a second
 * source and relays that one instead. subscribeInternal hands the downstream the sink's
 * replaceable disposable before subscribing upstream, so cancelling reaches whichever source is
 * active. The same Sink then subscribes to the fallback, and the fallback's completion ends the
 * stream.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class FallbackIfEmptyStream<T> extends UpstreamStream<T, T> {

    final ObservableSource<? extends T> other;

    public FallbackIfEmptyStream(ObservableSource<T> source, ObservableSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeInternal(Observer<? super T> t) {
        Sink<T> parent = new Sink<>(t, other);
        // Given to the downstream before upstream subscription, so cancellation also covers the
        // later switch to the fallback.
        t.onSubscribe(parent.serial);
        source.subscribe(parent);
    }

    /**
     * Relays upstream values and subscribes to the fallback source if upstream completes without any.
     */
    static final class Sink<T> implements Observer<T> {

        final Observer<? super T> downstream;

        final ObservableSource<? extends T> source;

        final ReplaceableDisposable serial;

        /**
         * True until the first item arrives.
         */
        boolean first;

        Sink(Observer<? super T> downstream, ObservableSource<? extends T> other) {
            this.downstream = downstream;
            this.source = other;
            this.first = true;
            this.serial = new ReplaceableDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            serial.replace(d);
        }

        @Override
        public void onNext(T t) {
            if (first) {
                first = false;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // onComplete also clears the flag before subscribing to the fallback, so the
            // fallback's own completion reaches the else branch and ends the stream, even if the
            // fallback was empty too.
            if (first) {
                first = false;
                source.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
