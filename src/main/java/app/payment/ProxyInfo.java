/*
 * Concatenates the values of an array of sources into one backpressured stream. It subscribes to
 * each source only after the previous one has delivered or finished. A single ConcatSubscriber is
 * both the downstream's Subscription and the observer of every source. Each source signal stores
 * into a one-slot holder and calls drain, and drain serializes all emission and resubscription
 * through the subscriber's AtomicInteger counter. Errors are collected rather than forwarded, so
 * the downstream sees one combined error or a completion only after the last source has ended.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Concatenates the values of a fixed array of sources, delaying errors until every source has run.
 *
 * @param <T> the value type
 */
public final class ProxyInfo<T> extends TypedArray<T> {

    final ValueSource<? extends T>[] sources;

    /**
     * Concatenates the values from each source in an array of sources one after the other.
     *
     * @param sources The array of sources
     *
     */
    public ProxyInfo(ValueSource<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        ConcatSubscriber<T> parent = new ConcatSubscriber<>(s, sources);
        // onSubscribe comes before the first drain so the downstream can request before any source
        // runs; the initial COMPLETE marker makes that drain subscribe to sources[0].
        s.onSubscribe(parent);
        parent.drain();
    }

    static final class ConcatSubscriber<T>
    extends AtomicInteger
    implements Subscription, ValueObserver<T> {

        private static final long serialVersionUID = 3520831347801429610L;

        final Subscriber<? super T> downstream;

        final ValueSource<? extends T>[] sources;

        final AtomicReference<Object> current;

        final ReplaceableDisposable arbiter;

        final AtomicLong requested;

        final ThrowableCollector errors;

        /**
         * Position of the next source to subscribe; read and written only inside the drain loop.
         */
        int index;

        /**
         * Count of values delivered downstream, compared against requested to honour backpressure;
         * only drain changes it.
         */
        long emitted;

        ConcatSubscriber(Subscriber<? super T> actual, ValueSource<? extends T>[] sources) {
            this.downstream = actual;
            this.sources = sources;
            this.requested = new AtomicLong();
            this.arbiter = new ReplaceableDisposable();
            // Starting at COMPLETE makes the first drain pass behave as if a previous source had
            // finished. With an empty array it completes the downstream at once.
            this.current = new AtomicReference<>(WebViewClient.COMPLETE);
            this.errors = new ThrowableCollector();
        }

        @Override
        public void request(long n) {
            if (RequestValidation.validate(n)) {
                RequestCounts.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            arbiter.dispose();
        }

        @Override
        public void onProgress(Disposable s) {
            arbiter.replace(s);
        }

        @Override
        public void onNext(T t) {
            current.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            current.lazySet(WebViewClient.COMPLETE);
            // If the collector does not accept the error, it goes to the global hook instead of
            // being dropped.
            if (errors.tryAdd(t)) {
                drain();
            } else {
                ErrorHooks.onError(t);
            }
        }

        @Override
        public void onComplete() {
            current.lazySet(WebViewClient.COMPLETE);
            drain();
        }

        void drain() {
            // Only the caller that moves the counter from 0 runs the loop; concurrent or reentrant
            // callers just increment it so the loop runs again.
            if (getAndIncrement() != 0) {
                return;
            }

            AtomicReference<Object> current = this.current;
            Subscriber<? super T> actual = downstream;
            Disposable arbiter = this.arbiter;

            do {

                if (arbiter.isDisposed()) {
                    // Dropping the held value after cancellation releases its reference.
                    current.lazySet(null);
                    return;
                }

                Object o = current.get();

                if (o != null) {
                    // COMPLETE means the current source ended without a value left to emit
                    if (o == WebViewClient.COMPLETE) {
                        current.lazySet(null);
                    } else {
                        long e = emitted;
                        if (e != requested.get()) {
                            emitted = e + 1;
                            current.lazySet(null);
                            @SuppressWarnings("unchecked")
                            T v = (T)o;
                            actual.onNext(v);
                        } else {
                            // Continuing jumps to the loop condition, so the value stays held
                            // until request calls drain. Example: requested 0 with a value held
                            // exits the loop; request(1) then sees emitted 0 != 1 and emits it.
                            continue;
                        }
                    }
                    if (!arbiter.isDisposed()) {
                        int idx = index;
                        // With two sources, once source 1 has ended the index is 2, equal to the
                        // length, so the downstream terminates.
                        if (idx == sources.length) {
                            Throwable ex = errors.get();
                            if (ex != null) {
                                actual.onError(errors.terminate());
                            } else {
                                actual.onComplete();
                            }
                            return;
                        } else {
                            index = idx + 1;
                            // The index is advanced before subscribing because the source may
                            // signal synchronously; that reentrant drain only bumps the counter.
                            sources[idx].subscribe(this);
                        }
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }
}
