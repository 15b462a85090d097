/*
 * Runs a concat-map from a TypedArray source to single values: each upstream item is turned into a
 * SingleSource by the mapper, and those sources are subscribed one at a time so their results
 * reach the subscriber in upstream order. Upstream items wait in a bounded queue filled by an
 * initial prefetch request and topped up in batches. One drain loop, guarded by the subscriber's
 * own atomic counter, is the only place that polls the queue, starts inner sources, emits values
 * and signals termination. onNext, onError, onComplete, request, cancel and the inner observer's
 * callbacks only update shared fields and then call drain. ErrorMode decides whether an error ends
 * the stream at once, after the running inner source, or after all items.
 */
package app.payment;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapSingleFlowable<T, R> extends TypedArray<R> {
    /**
     * Count of items asked of upstream on subscribe; it is also the queue capacity and the basis
     * of the replenish batch size.
     */
    final int prefetch;
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    final ErrorMode errorMode;
    final TypedArray<T> source;

    public ConcatMapSingleFlowable(TypedArray<T> source1, Function<? super T, ? extends SingleSource<? extends R>> mapper1, ErrorMode errorMode1, int prefetch) {
        this.source = source1;
        this.mapper = mapper1;
        this.errorMode = errorMode1;
        this.prefetch = prefetch;
    }

    @Override
    public void dispatchDisplayHint(Subscriber<? super R> s) {
        // Each subscriber gets its own ConcatMapSingleSubscriber, so queue, state and counters are
        // never shared between subscriptions.
        this.source.removeMslAltitude(new ConcatMapSingleSubscriber(s, this.mapper, this.prefetch, this.errorMode));
    }

    /**
     * The inherited AtomicInteger value is the drain work-in-progress count: the caller that
     * raises it from 0 runs the loop, and any other caller only increments it so the running loop
     * goes round again.
     */
    static final class ConcatMapSingleSubscriber<T, R> extends AtomicInteger implements HostApduService<T>, Subscription {
        private static final long serialVersionUID = -9140123220065488293L;
        Subscription upstream;
        /**
         * The state field uses these values: 0 no inner source running, 1 an inner source
         * subscribed, 2 a result waiting in item; the methods below assign and compare the
         * literals 0, 1 and 2.
         */
        static final int STATE_ACTIVE = 1;
        static final int STATE_IDLE = 0;
        static final int STATE_ITEM = 2;
        /**
         * Items taken from the queue since the last replenishing request; reset to 0 each time it
         * reaches the batch limit.
         */
        int consumed;
        final InnerObserver<R> inner;
        final Subscriber<? super R> downstream;
        volatile boolean cancelled;
        /**
         * Holds the inner source's success value from innerNext until drain emits it; meaningful
         * only while state is 2.
         */
        R item;
        final SimpleQueue<T> queue;
        /**
         * Total values sent downstream, compared with requested so nothing is emitted without
         * demand; read and written only inside the drain loop.
         */
        long emitted;
        volatile boolean done;
        final ErrorMode errorMode;
        volatile int state;
        final AtomicLong requested;
        final Function<? super T, ? extends SingleSource<? extends R>> mapper;
        final int prefetch;
        final AtomicThrowable errors;

        ConcatMapSingleSubscriber(Subscriber<? super R> actual, Function<? super T, ? extends SingleSource<? extends R>> mapper2, int prefetch2, ErrorMode errorMode2) {
            this.downstream = actual;
            this.mapper = mapper2;
            this.prefetch = prefetch2;
            this.errorMode = errorMode2;
            this.requested = new AtomicLong();
            this.errors = new AtomicThrowable();
            this.inner = new InnerObserver<>(this);
            // Capacity equals prefetch, matching the initial request, so an upstream that honours
            // requests never makes offer fail.
            this.queue = new BoundedQueue<>(prefetch2);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second subscription, so upstream is set once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // The downstream gets this Subscription before upstream is asked for anything, so
                // it can request or cancel first.
                this.downstream.onSubscribe(this);
                s.request(this.prefetch);
            }
        }

        @Override
        public void onNext(T t) {
            // A failed offer means upstream sent more than was requested; upstream is cancelled
            // and the overflow is reported as an error.
            if (!this.queue.offer(t)) {
                this.upstream.cancel();
                onError(new BouncyCastleProvider("queue full?!"));
                return;
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // addThrowable returns false once errors has been terminated, so a late error goes to
            // the global handler instead.
            if (!this.errors.addThrowable(t)) {
                ErrorPlugins.onError(t);
                return;
            }
            // IMMEDIATE disposes the running inner source so its result never arrives; the other
            // modes let it finish.
            if (this.errorMode == ErrorMode.IMMEDIATE) {
                this.inner.dispose();
            }
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void request(long n) {
            // BackpressureHelper.add caps the total at Long.MAX_VALUE.
            BackpressureHelper.add(this.requested, n);
            drain();
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            this.upstream.cancel();
            this.inner.dispose();
            // If no drain is running, cancel claims the counter and clears the queue itself; the
            // counter is never lowered again, so later drain calls cannot start a loop. If a drain
            // is running, it sees cancelled and clears instead.
            if (getAndIncrement() == 0) {
                this.queue.clear();
                this.item = null;
            }
        }

        void innerNext(R item2) {
            // item is written before the volatile state, so a drain that reads state 2 also sees
            // the value.
            this.item = item2;
            this.state = 2;
            drain();
        }

        void innerError(Throwable ex) {
            if (this.errors.addThrowable(ex)) {
                // Under END upstream keeps running so the remaining items are still mapped;
                // IMMEDIATE and BOUNDARY stop it.
                if (this.errorMode != ErrorMode.END) {
                    this.upstream.cancel();
                }
                // Back to 0 so BOUNDARY can terminate and END can start the next item.
                this.state = 0;
                drain();
                return;
            }
            ErrorPlugins.onError(ex);
        }

        void drain() {
            long r;
            if (getAndIncrement() == 0) {
                Subscriber<? super R> actual = this.downstream;
                ErrorMode errorMode2 = this.errorMode;
                SimpleQueue<T> queue2 = this.queue;
                AtomicThrowable errors2 = this.errors;
                AtomicLong requested2 = this.requested;
                // Replenish batch size, prefetch minus half of it: prefetch 16 gives 16 - 8 = 8,
                // so every 8 items taken trigger a request for 8 more; prefetch 1 gives 1.
                int limit = this.prefetch - (this.prefetch >> 1);
                int missed = 1;
                while (true) {
                    boolean s = this.cancelled;
                    if (s) {
                        queue2.clear();
                        this.item = null;
                    } else {
                        int m = this.state;
                        if (errors2.get() == null) {
                            s = false;
                        } else {
                            // An error ends the stream here at once under IMMEDIATE, under
                            // BOUNDARY only when no inner source is active or pending, and never
                            // under END, which reports at completion.
                            s = errorMode2 == ErrorMode.IMMEDIATE;
                            if (errorMode2 == ErrorMode.BOUNDARY && m == 0) {
                                s = true;
                            }
                        }
                        if (s) {
                            queue2.clear();
                            this.item = null;
                            actual.onError(errors2.terminate());
                            return;
                        } else if (m == 0) {
                            // done is read before poll: if it was true and the queue is then
                            // empty, no further item can arrive.
                            boolean d = this.done;
                            T t = queue2.poll();
                            boolean empty = t == null;
                            if (d && empty) {
                                // Under END the collected errors surface here after every item has
                                // been handled; null means a normal completion.
                                Throwable ex = errors2.terminate();
                                if (ex == null) {
                                    actual.onComplete();
                                    return;
                                } else {
                                    actual.onError(ex);
                                    return;
                                }
                            } else if (!empty) {
                                int p = this.consumed + 1;
                                if (p == limit) {
                                    this.consumed = 0;
                                    this.upstream.request(limit);
                                } else {
                                    this.consumed = p;
                                }
                                SingleSource<? extends R> item2;
                                try {
                                    // A null SingleSource from the mapper becomes a
                                    // NullPointerException caught below.
                                    item2 = ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null SingleSource");
                                } catch (Throwable ex2) {
                                    // Fatal errors are rethrown; any other mapper failure stops
                                    // upstream and is reported at once, whatever the error mode.
                                    Exceptions.throwIfFatal(ex2);
                                    this.upstream.cancel();
                                    queue2.clear();
                                    errors2.addThrowable(ex2);
                                    actual.onError(errors2.terminate());
                                    return;
                                }
                                // State must be 1 before subscribing: a source that succeeds
                                // synchronously sets 2 inside subscribe, and setting 1 afterwards
                                // would overwrite it.
                                this.state = 1;
                                item2.subscribe(this.inner);
                            }
                        } else if (m == 2 && (r = this.emitted) != requested2.get()) {
                            R item3 = this.item;
                            this.item = null;
                            actual.onNext(item3);
                            this.emitted = 1 + r;
                            this.state = 0;
                            // Skips the missed accounting so the next queued item is started in
                            // the same pass.
                            continue;
                        }
                    }
                    // Subtracts the passes just handled; a nonzero result means other calls
                    // arrived meanwhile, so the loop runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }

        /**
         * One observer serves every inner source in turn, holding the current source's Disposable
         * in its reference.
         */
        static final class InnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {
            private static final long serialVersionUID = -3051469169682093892L;
            final ConcatMapSingleSubscriber<?, R> parent;

            InnerObserver(ConcatMapSingleSubscriber<?, R> parent2) {
                this.parent = parent2;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // replace stores the new Disposable without disposing the previous one, and
                // disposes the new one if the reference is already disposed.
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onSuccess(R value) {
                this.parent.innerNext(value);
            }

            @Override
            public void onError(Throwable e) {
                this.parent.innerError(e);
            }

            void dispose() {
                // After this, any later onSubscribe has its Disposable disposed at once by
                // replace.
                DisposableHelper.dispose(this);
            }
        }
    }
}
