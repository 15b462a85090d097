/*
 * Plays the OptionalSources one after another, each giving at most one value, and relays those
 * values to a FlowSubscriber only as far as it has requested. One ConcatSubscriber is both the
 * downstream's FlowRequest and the observer of each source in turn. The drain loop, serialized by
 * its AtomicInteger count, emits the held value, subscribes the next source and completes after
 * the last one.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableConcatArray<T> extends TypedArray<T> {
    final OptionalSource<? extends T>[] sources;

    public ObservableConcatArray(OptionalSource<? extends T>[] sources){
        this.sources = sources;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> s) {
        ConcatSubscriber<T> action = new ConcatSubscriber<T>(s,sources);
        s.onSubscribe(action);
        action.drain();
    }

    static final class ConcatSubscriber<T> extends AtomicInteger implements FlowRequest, OptionalObserver<T> {

        private static final long serialVersionUID = 3520831347801429610L;

        final FlowSubscriber<? super T> downstream;

        final OptionalSource<? extends T>[] sources;

        final SerialHandle arbiter;

        int index;

        long produced;

        final AtomicLong requested;

        /**
         * Holds the pending value, COMPLETE when the active source ended without one, or null
         * while waiting; it starts as COMPLETE so the first drain subscribes to sources[0].
         */
        final AtomicReference<Object> current;

        ConcatSubscriber(FlowSubscriber<? super T> downstream, OptionalSource<? extends T>[] sources) {
            this.downstream = downstream;
            this.sources = sources;
            this.requested = new AtomicLong();
            this.arbiter = new SerialHandle();
            this.current = new AtomicReference<Object>(WebViewClient.COMPLETE);
        }

        @Override
        public void request(long n) {
            if (RequestValidator.validate(n)) {
                RequestCounter.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            arbiter.dispose();
        }

        @Override
        public void onSubscribe(Disposable handle) {
            arbiter.replace(handle);
        }

        @Override
        public void onNext(T value) {
            current.lazySet(value);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            current.lazySet(WebViewClient.COMPLETE);
            drain();
        }

        void drain() {
            // Only the caller that raises the count from 0 runs the loop; others just increment
            // it, and decrementAndGet below makes the runner go round again for each missed call.
            if (getAndIncrement() != 0) {
                return;
            }

            AtomicReference<Object> c = current;
            FlowSubscriber<? super T> a = downstream;
            Disposable sad = arbiter;

            do {

                if (sad.isDisposed()) {
                    c.lazySet(null);
                    return;
                }

                Object o = c.get();

                if (o != null) {

                    if (o != WebViewClient.COMPLETE) {
                        long p = produced;
                        // When produced equals requested, the value stays held and continue jumps
                        // to the loop test; a later request calls drain and emits it.
                        if (p != requested.get()) {
                            produced = p + 1;
                            c.lazySet(null);

                            a.onNext((T)o);
                        } else {
                            continue;
                        }
                    } else {
                        c.lazySet(null);
                    }

                    if (!sad.isDisposed()) {
                        int idx = index;
                        // After the last source, or at once for an empty array (0 == length on the
                        // first pass), the downstream completes.
                        if (idx == sources.length) {
                            a.onComplete();
                            return;
                        }
                        index = idx + 1;
                        sources[idx].subscribe(this);
                    }

                }

            } while (decrementAndGet() != 0);
        }
    }
}
