/*
 * Maps each upstream item to a completable source and keeps only the newest one running:
 * subscribing to a new inner source first cancels the one before it. FlatMapMainObserver holds the
 * running inner observer in an AtomicReference; the TERMINATED sentinel in that slot marks the
 * whole chain as disposed, and ErrorCollector gathers errors. Inner observers report back through
 * innerError and innerComplete, which clear the slot only if that observer is still current.
 * Downstream completes once upstream has completed and the slot is empty. delayErrors decides
 * whether the first error ends the chain at once or waits until upstream and the active inner have
 * finished.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObservable<T> extends BaseCompletable {
    final boolean delayErrors;
    final Mapper<? super T, ? extends CompletionSource> mapper;
    final BaseFlowable<T> source;

    public FlatMapObservable(BaseFlowable<T> source, Mapper<? super T, ? extends CompletionSource> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // A fresh main observer is built per subscription, so the inner slot, the error collector
        // and the done flag are never shared between subscribers.
        this.source.subscribe(new FlatMapMainObserver(observer, this.mapper, this.delayErrors));
    }

    static final class FlatMapMainObserver<T> implements FlowSubscriber<T>, Disposable {
        /**
         * Collects errors from upstream and from inner sources; terminate() hands back what was
         * gathered (null when there was none) and seals the collector for the final signal.
         */
        final ErrorCollector errors;
        /**
         * Holds null when no inner source is running, the active inner observer while one is
         * running, or TERMINATED after disposal; every change goes through a CAS or getAndSet.
         */
        final AtomicReference<FlatMapInnerObserver> current;
        final boolean delayErrors;
        /**
         * Set by onComplete and read by innerError and innerComplete, so whichever of upstream or
         * the last inner finishes second emits the terminal event.
         */
        volatile boolean done;
        final CompletableObserver downstream;
        final Mapper<? super T, ? extends CompletionSource> mapper;
        UpstreamSubscription upstream;
        /**
         * Shared sentinel with no parent; this class only stores and compares it and never
         * subscribes it to a source.
         */
        static final FlatMapInnerObserver TERMINATED = new FlatMapInnerObserver(null);

        FlatMapMainObserver(CompletableObserver downstream, Mapper<? super T, ? extends CompletionSource> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.current = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(UpstreamSubscription subscription) {
            if (SubscriptionUtils.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.setDisposable(this);
                // Requests Long.MAX_VALUE, so upstream is never throttled; each item simply
                // replaces the running inner source.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            CompletionSource completionSource;
            try {
                completionSource = NullChecks.requireNonNull(this.mapper.apply(t), "The mapper returned a null CompletableSource");
            } catch (Throwable th) {
                // Fatal errors are rethrown here; any other mapper failure cancels upstream first,
                // so no more items arrive, and is then handled like an upstream error.
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                return;
            }
            FlatMapInnerObserver innerObserver = new FlatMapInnerObserver(this);
            // CAS retry loop: if another thread changes the slot between get and compareAndSet,
            // the swap is retried against the new value.
            while (true) {
                FlatMapInnerObserver previous = this.current.get();
                if (previous == TERMINATED) {
                    // Once disposed, the mapped source is dropped without ever being subscribed.
                    return;
                }
                if (this.current.compareAndSet(previous, innerObserver)) {
                    if (previous != null) {
                        previous.cancelSelf();
                    }
                    // The new observer is installed before subscribing, so a synchronous
                    // completion from the source already finds itself current and can clear the
                    // slot.
                    completionSource.subscribe(innerObserver);
                    return;
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            // If the collector does not accept the throwable, it goes to the global ErrorHooks
            // handler instead of downstream.
            if (!this.errors.add(th)) {
                ErrorHooks.onError(th);
            } else if (this.delayErrors) {
                // In delay mode an upstream error is treated as completion, and the collected
                // error is emitted once no inner source is running.
                onComplete();
            } else {
                disposeInner();
                Throwable error = this.errors.terminate();
                if (error != TerminalErrors.TERMINATED) {
                    this.downstream.onError(error);
                }
            }
        }

        @Override
        public void onComplete() {
            // done is set before the slot is checked, so an inner source that finishes right after
            // this check sees done and emits the terminal event itself.
            this.done = true;
            // Only an empty slot finishes here; with an active inner source innerComplete or
            // innerError finishes later, and after disposal (TERMINATED) nothing is emitted.
            if (this.current.get() == null) {
                Throwable error = this.errors.terminate();
                if (error == null) {
                    this.downstream.onComplete();
                } else {
                    this.downstream.onError(error);
                }
            }
        }

        void disposeInner() {
            AtomicReference<FlatMapInnerObserver> current = this.current;
            FlatMapInnerObserver terminated = TERMINATED;
            // getAndSet makes disposal one-shot: a second call reads TERMINATED and cancels
            // nothing.
            FlatMapInnerObserver previous = current.getAndSet(terminated);
            if (previous != null && previous != terminated) {
                previous.cancelSelf();
            }
        }

        @Override
        public void dispose() {
            // Cancels upstream before the inner source, so no new item can install another inner
            // observer during disposal.
            this.upstream.cancel();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return this.current.get() == TERMINATED;
        }

        void innerError(FlatMapInnerObserver innerObserver, Throwable th) {
            // The CAS succeeds only for the current inner observer, so an error from one already
            // replaced goes to ErrorHooks rather than downstream.
            if (this.current.compareAndSet(innerObserver, null) && this.errors.add(th)) {
                if (this.delayErrors) {
                    // In delay mode the error is only recorded while upstream is still active;
                    // onComplete emits it later through errors.terminate().
                    if (this.done) {
                        Throwable error = this.errors.terminate();
                        this.downstream.onError(error);
                        return;
                    }
                    return;
                }
                // Without delay the first inner error cancels upstream and disposes, then emits
                // the error unless the collector was already terminated.
                dispose();
                Throwable error = this.errors.terminate();
                if (error != TerminalErrors.TERMINATED) {
                    this.downstream.onError(error);
                    return;
                }
                return;
            }
            ErrorHooks.onError(th);
        }

        void innerComplete(FlatMapInnerObserver innerObserver) {
            // A completion from a replaced observer fails the CAS and is ignored; a current one
            // finishes the chain only when upstream is done too.
            if (this.current.compareAndSet(innerObserver, null) && this.done) {
                Throwable error = this.errors.terminate();
                if (error == null) {
                    this.downstream.onComplete();
                } else {
                    this.downstream.onError(error);
                }
            }
        }

        /**
         * Stores the inner source's Disposable in its own AtomicReference, so cancelSelf can
         * dispose it even before or while it is being set.
         */
        static final class FlatMapInnerObserver extends AtomicReference<Disposable> implements CompletableObserver {
            private static final long serialVersionUID = -8003404460084760287L;
            final FlatMapMainObserver<?> parent;

            FlatMapInnerObserver(FlatMapMainObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void setDisposable(Disposable handle) {
                // setOnce accepts only the first handle; a later call is rejected by
                // DisposableUtils.
                DisposableUtils.setOnce(this, handle);
            }

            @Override
            public void onError(Throwable th) {
                this.parent.innerError(this, th);
            }

            @Override
            public void onComplete() {
                this.parent.innerComplete(this);
            }

            void cancelSelf() {
                DisposableUtils.dispose(this);
            }
        }
    }
}
