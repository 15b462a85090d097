/*
 * Turns each value from a ValueSource into a CompletableTask through the mapper, and completes
 * downstream once the source has finished and no mapped task is still running. subscribeActual
 * first offers the subscription to ScalarMapHelper and subscribes a FlatMapObserver to the source
 * only when the helper declines. FlatMapObserver keeps at most one inner subscription in an atomic
 * slot. Each new value swaps in a fresh InnerObserver and disposes the previous one, and the inner
 * callbacks clear the slot and may finish downstream. Errors are gathered in an ErrorCollector and
 * sent at once, or with delayErrors only after the upstream has completed.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSource<T> extends BaseCompletable {
    final ValueSource<T> source;

    final Mapper<? super T, ? extends CompletableTask> mapper;

    final boolean delayErrors;

    public FlatMapSource(ValueSource<T> source, Mapper<? super T, ? extends CompletableTask> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        if (!ScalarMapHelper.tryAsCompletable(source, mapper, observer)) {
            source.subscribe(new FlatMapObserver<>(observer, mapper, delayErrors));
        }
    }

    static final class FlatMapObserver<T> implements ValueObserver<T>, Disposable {
        final CompletableObserver downstream;

        final Mapper<? super T, ? extends CompletableTask> mapper;

        /**
         * Holds the running inner observer. It is null when no inner task is running, and
         * TERMINATED after dispose or an immediate error; isDisposed reads exactly this state.
         */
        final AtomicReference<InnerObserver> inner;

        final ErrorCollector errors;

        final boolean delayErrors;

        /**
         * Set by onComplete so that an inner observer finishing later knows it must signal
         * downstream itself.
         */
        volatile boolean done;

        Disposable upstream;

        /**
         * Sentinel with no parent; once it is stored in inner, no further inner source is
         * subscribed.
         */
        static final InnerObserver TERMINATED = new InnerObserver(null);

        FlatMapObserver(CompletableObserver downstream, Mapper<? super T, ? extends CompletableTask> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.inner = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableRefs.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            CompletableTask cs;

            try {
                cs = NullChecks.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is disposed before the mapper failure is routed through onError, so the
                // source stops producing values.
                upstream.dispose();
                onError(ex);
                return;
            }

            InnerObserver inner = new InnerObserver(this);

            // Only the latest inner source stays subscribed; the previous one is disposed.
            for (; ; ) {
                // Loops until the swap succeeds, in case another thread changed the slot between
                // get and compareAndSet. On TERMINATED the mapped task is dropped without being
                // subscribed.
                InnerObserver current = this.inner.get();
                if (current == TERMINATED) {
                    break;
                }
                if (this.inner.compareAndSet(current, inner)) {
                    if (current != null) {
                        current.dispose();
                    }
                    // Subscribing after the swap puts the new observer in the slot before any of
                    // its callbacks run, so their compareAndSet in innerComplete and innerError
                    // matches it.
                    cs.subscribe(inner);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (errors.tryAdd(e)) {
                if (delayErrors) {
                    // With delayErrors the error is kept and treated as completion. Downstream
                    // gets it at once if no inner task is running, otherwise when the current one
                    // ends.
                    onComplete();
                } else {
                    disposeInner();
                    Throwable ex = errors.terminate();

                    if (ex != TerminalErrors.TERMINATED) {
                        downstream.onError(ex);
                    }
                }
            } else {
                // An error the collector refuses goes to the global hook instead of downstream.
                ErrorHooks.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            // Finishes here only when no inner task is running; otherwise innerComplete finishes
            // once the slot is cleared. A TERMINATED slot is not null, so nothing is signalled
            // after dispose.
            if (inner.get() == null) {

                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }

        void disposeInner() {
            InnerObserver current = inner.getAndSet(TERMINATED);

            if (current != null && current != TERMINATED) {
                current.dispose();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return inner.get() == TERMINATED;
        }

        void innerError(InnerObserver inner, Throwable e) {
            // compareAndSet fails when a newer value already replaced this observer or the slot is
            // TERMINATED, so errors from stale inner tasks go to the hook.
            if (this.inner.compareAndSet(inner, null)) {
                if (errors.tryAdd(e)) {
                    if (delayErrors) {
                        // Until upstream is done, the error waits in the collector for onComplete
                        // to terminate it.
                        if (done) {
                            Throwable ex = errors.terminate();
                            downstream.onError(ex);
                        }
                    } else {
                        dispose();
                        Throwable ex = errors.terminate();
                        if (ex != TerminalErrors.TERMINATED) {
                            downstream.onError(ex);
                        }
                    }
                    return;
                }
            }
            ErrorHooks.onError(e);
        }

        void innerComplete(InnerObserver inner) {
            // A stale observer's completion is ignored: only the current inner task can finish
            // downstream, and only after upstream has completed.
            if (this.inner.compareAndSet(inner, null)) {
                if (done) {
                    Throwable ex = errors.terminate();
                    if (ex == null) {
                        downstream.onComplete();
                    } else {
                        downstream.onError(ex);
                    }
                }
            }
        }

        static final class InnerObserver extends AtomicReference<Disposable> implements CompletableObserver {
            private static final long serialVersionUID = -8003404460084760287L;

            final FlatMapObserver<?> parent;

            InnerObserver(FlatMapObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the inner subscription so that dispose can cancel it when a newer value
                // replaces this observer.
                DisposableRefs.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            void dispose() {
                DisposableRefs.dispose(this);
            }
        }
    }
}
