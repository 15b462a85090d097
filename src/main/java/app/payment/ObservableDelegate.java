/*
 * Merges two sources into one backpressured stream for a single Subscriber: items from the
 * operator's upstream Flowable are prefetched, queued and re-requested in batches, while values
 * from the ObservableSource `source` go into a one-item slot where a newer value overwrites an
 * undelivered one. BackpressureSubscriber is both the Subscription handed downstream and the
 * Observer of the upstream, and InnerSubscriber forwards the second source's signals into it. The
 * AtomicInteger that BackpressureSubscriber extends is a work-in-progress counter. The caller that
 * moves it up from zero does the emitting, and any other caller only bumps it so that the emitter
 * loops again.
 */
package app.payment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDelegate<T> extends AbstractObservableOperator<T, T> {
    final ObservableSource<? extends T> source;

    public ObservableDelegate(Flowable<T> flow, ObservableSource<? extends T> publisher) {
        super(flow);
        this.source = publisher;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        BackpressureSubscriber<T> bs = new BackpressureSubscriber<>(s);
        // The Subscription is handed downstream before either source is subscribed, so downstream
        // requests and cancels made early are stored in `requested` and `cancelled` rather than
        // lost.
        s.onSubscribe(bs);

        upstreamSource.subscribe(bs);

        // The second source is subscribed after the main upstream, and its values reach the parent
        // through `bs.inner`.
        source.subscribe(bs.inner);
    }

    static final class BackpressureSubscriber<T> extends AtomicInteger implements Observer<T>, Subscription {

        private static final long serialVersionUID = -4592979584110982903L;

        final Subscriber<? super T> downstream;

        /**
         * Filled once by onSubscribe. The replenishing code calls `upstream.get().request(...)`
         * and expects it to be set by then.
         */
        final AtomicReference<Subscription> upstream;

        final InnerSubscriber<T> inner;

        final ErrorTracker error;

        final AtomicLong requested;

        final int prefetch;

        /**
         * Replenish threshold of three quarters of the prefetch: with a prefetch of 128 it is 128
         * - (128 >> 2) = 96, so every 96 delivered upstream items trigger a request for 96 more.
         */
        final int limit;

        volatile SimpleQueue<T> queue;

        volatile boolean done;

        volatile boolean cancelled;

        /**
         * Upstream items delivered since the last replenish. It is only changed by the thread that
         * holds the work-in-progress counter.
         */
        int consumed;

        static final int SYNC_STATE_VALUE = 1;
        static final int SYNC_STATE_DONE = 2;
        /**
         * 0 until the second source has delivered anything, SYNC_STATE_VALUE while `latest` holds
         * an undelivered value, and SYNC_STATE_DONE once a second-source value has gone
         * downstream. Completion requires SYNC_STATE_DONE.
         */
        volatile int emitState;

        /**
         * Total onNext calls made downstream. Demand exists while this differs from `requested`.
         */
        long emitted;

        T latest;

        BackpressureSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
            this.inner = new InnerSubscriber<>(this);
            this.error = new ErrorTracker();
            this.requested = new AtomicLong();
            this.prefetch = Flowable.bufferSize();
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Stores the Subscription once and requests the prefetch amount, plus any request
            // issued before the Subscription arrived.
            SubscriptionHelper.deferredRequest(upstream, s, prefetch);
        }

        @Override
        public void onNext(T t) {
            // Fast path taken when no other thread is emitting. Winning the 0-to-1 swap gives this
            // thread exclusive right to call downstream.
            if (compareAndSet(0, 1)) {
                long e = emitted;
                if (requested.get() != e) {
                    SimpleQueue<T> q = queue;
                    // When items are already queued, the new one goes behind them so that upstream
                    // order is kept.
                    if (q != null && !q.isEmpty()) {
                        q.offer(t);
                    } else {
                        emitted = e + 1;
                        downstream.onNext(t);

                        // replenish
                        int i = consumed + 1;
                        if (i == limit) {
                            consumed = 0;
                            upstream.get().request(i);
                        } else {
                            consumed = i;
                        }
                    }
                } else {
                    queue().offer(t);
                }
                // A non-zero result means other signals arrived while this thread was emitting, so
                // it falls through to drainLoop to handle them.
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Another thread is emitting, so the item is queued. Only the caller that raises
                // the counter from 0 goes on to drain.
                queue().offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            // When `error.addThrowable` returns false, the error goes to RxJavaPlugins. Otherwise
            // the second source is disposed so that no more values enter `latest`.
            if (error.addThrowable(t)) {
                DisposableHelper.dispose(inner);
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completion is only recorded here. drainLoop signals onComplete after the queue is
            // empty.
            done = true;
            drain();
        }

        @Override
        public void request(long pnumberRequested) {
            // BackpressureHelper.add caps the running total at Long.MAX_VALUE instead of
            // overflowing.
            BackpressureHelper.add(requested, pnumberRequested);
            drain();
        }

        @Override
        public void cancel() {
            cancelled = true;
            SubscriptionHelper.cancel(upstream);
            DisposableHelper.dispose(inner);
            // If no drain is running, the buffers are cleared here. Otherwise the running
            // drainLoop sees `cancelled` and clears them itself.
            if (getAndIncrement() == 0) {
                queue = null;
                latest = null;
            }
        }

        /**
         * Same hand-off as onNext, but with the single `latest` slot instead of the queue, so an
         * undelivered value is replaced by a newer one.
         */
        void tryEmit(T value) {
            if (compareAndSet(0, 1)) {
                long e = emitted;
                if (requested.get() != e) {
                    emitted = e + 1;
                    downstream.onNext(value);
                    // A directly delivered value leaves the slot empty, which lets completion
                    // proceed.
                    this.emitState = SYNC_STATE_DONE;
                } else {
                    latest = value;
                    this.emitState = SYNC_STATE_VALUE;

                    if (decrementAndGet() == 0) {
                        return;
                    }
                }
            } else {
                latest = value;
                this.emitState = SYNC_STATE_VALUE;

                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        void tryError(Throwable e) {
            if (error.addThrowable(e)) {
                // An error from the second source also cancels the main upstream, so both sources
                // stop.
                SubscriptionHelper.cancel(upstream);
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        /**
         * Creates the unbounded single-producer queue on first use. Only the onNext path calls it.
         */
        SimpleQueue<T> queue() {
            SimpleQueue<T> q = queue;
            if (q == null) {
                q = new SpscLinkedArrayQueue<>(Flowable.bufferSize());
                queue = q;
            }
            return q;
        }

        void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        /**
         * Local copies of the counters are used inside the loop and written back before the
         * work-in-progress count is released.
         */
        void drainLoop() {
            Subscriber<? super T> downstream = this.downstream;
            long emitted = this.emitted;
            int consumed = this.consumed;
            int limit = this.limit;

            int missed = 1;
            for (; ; ) {

                long requestAmount = requested.get();

                while (emitted != requestAmount) {
                    if (cancelled) {
                        latest = null;
                        queue = null;
                        return;
                    }

                    if (error.get() != null) {
                        latest = null;
                        queue = null;
                        downstream.onError(error.terminate());
                        return;
                    }

                    int state = emitState;
                    // A pending second-source value is delivered before any queued upstream item.
                    if (state == SYNC_STATE_VALUE) {
                        T value = latest;
                        latest = null;
                        emitState = SYNC_STATE_DONE;
                        downstream.onNext(value);
                        emitted++;
                        continue;
                    }

                    boolean d = done;
                    SimpleQueue<T> q = queue;

                    T v = q != null ? q.poll() : null;
                    boolean empty = v == null;

                    // Completion requires that upstream is done, that the queue is empty and that
                    // the second source's value has already been delivered.
                    if (d && empty && state == SYNC_STATE_DONE) {
                        queue = null;
                        downstream.onComplete();
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    downstream.onNext(v);
                    emitted++;

                    // Each `limit` queued items taken from the queue replenish upstream by
                    // `limit`, matching the fast path in onNext.
                    if (++consumed == limit) {
                        consumed = 0;
                        upstream.get().request(limit);
                    }
                }

                // With demand used up, cancellation, errors and completion are still checked,
                // because terminal signals need no request.
                if (emitted == requestAmount) {
                    if (cancelled) {
                        latest = null;
                        queue = null;
                        return;
                    }

                    if (error.get() != null) {
                        latest = null;
                        queue = null;
                        downstream.onError(error.terminate());
                        return;
                    }

                    boolean d = done;
                    SimpleQueue<T> q = queue;
                    boolean empty = q == null || q.isEmpty();

                    if (d && empty && emitState == SYNC_STATE_DONE) {
                        queue = null;
                        downstream.onComplete();
                        return;
                    }
                }

                this.emitted = emitted;
                this.consumed = consumed;
                // Subtracts the signals this pass handled. A non-zero remainder means more arrived
                // meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Holds the second source's Disposable in itself so that the parent's dispose calls can
         * reach it, and passes values and errors to the parent.
         */
        static final class InnerSubscriber<T> extends AtomicReference<Disposable> implements InnerObserver<T> {

            private static final long serialVersionUID = -2935427570954647017L;

            final BackpressureSubscriber<T> parent;

            InnerSubscriber(BackpressureSubscriber<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onProgress(Disposable o) {
                DisposableHelper.set(this, o);
            }

            @Override
            public void onNext(T o) {
                parent.tryEmit(o);
            }

            @Override
            public void onError(Throwable t) {
                parent.tryError(t);
            }
        }
    }
}
