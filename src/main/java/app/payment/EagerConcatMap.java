/*
 * Maps each upstream item to an inner producer, subscribes to it at once, and emits the inner
 * results to the downstream strictly in upstream order. EagerConcatReceiver queues one
 * InnerReceiver per upstream item as it arrives, and emitLoop takes them from that queue one at a
 * time, emitting the current one's buffered items up to the downstream request. When the current
 * source finishes, it asks upstream for one more item. A work-in-progress counter, inherited from
 * AtomicInteger, lets only one thread run emitLoop or drain at a time. Errors are gathered in an
 * ErrorCollector and sent downstream at a point chosen by the ErrorPolicy.
 */
package app.payment;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class EagerConcatMap<T, R> extends UpstreamFlow<T, R> {
    /**
     * Called once per upstream item in onNext; a null result is turned into an error that cancels
     * upstream.
     */
    final Mapper<? super T, ? extends Producer<? extends R>> mapper;

    /**
     * END holds errors until upstream and every queued source have finished; IMMEDIATE also stops
     * while a source is partway through; any other value stops only between sources.
     */
    final ErrorPolicy errorMode;

    /**
     * Also the number of upstream items requested at subscription time.
     */
    final int maxConcurrency;

    final int bufferSize;

    public EagerConcatMap(SourceFlow<T> T, Mapper<? super T, ? extends Producer<? extends R>> mapper, int maxConcurrency, int bufferSize, ErrorPolicy errorMode) {
        super(T);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
        this.errorMode = errorMode;
    }

    /**
     * Subscribes the upstream source with a receiver that forwards the mapped items to {@code tbp}.
     *
     * @param tbp the downstream receiver.
     */
    @Override
    public void subscribeActual(Receiver<? super R> tbp) {
        // Each subscription gets its own receiver, so no queue, counter or error state is shared
        // between subscribers.
        source.subscribe(new EagerConcatReceiver<T, R>(tbp, mapper, maxConcurrency, bufferSize, errorMode));
    }

    /**
     * The inherited int is the work-in-progress counter shared by emitLoop and drain. A call that
     * finds it non-zero only increments it, and the running loop then repeats.
     */
    static final class EagerConcatReceiver<T, R>
            extends AtomicInteger
            implements FlowReceiver<T>, StreamHandle, InnerQueueSupport<R> {

        private static final long serialVersionUID = -4255299542215038287L;
        /**
         * The maximum number of active inner sources.
         */
        final int maxConcurrency;
        /**
         * Buffer size handed to each inner receiver.
         */
        final int bufferSize;
        /**
         * Receives every item and the single terminal signal; nothing else calls it concurrently
         * because emission happens only inside emitLoop.
         */
        final Receiver<? super R> downstream;
        final Mapper<? super T, ? extends Producer<? extends R>> mapper;
        /**
         * Outstanding downstream demand, added to by request and reduced by emitLoop;
         * Long.MAX_VALUE means unbounded and is never reduced.
         */
        final AtomicLong requested;
        /**
         * Inner receivers in upstream arrival order, which is the emission order.
         */
        final LinkedArrayQueue<InnerReceiver<R>> queue;
        final ErrorCollector errors;
        final ErrorPolicy errorMode;
        /**
         * Set by onComplete and by onError once the error is recorded; no further upstream items
         * are expected after that.
         */
        volatile boolean done;
        volatile boolean cancelled;
        StreamHandle upstream;
        /**
         * The source now being emitted; drainQueue reads it to cancel it, which is why it is
         * volatile.
         */
        volatile InnerReceiver<R> current;

        EagerConcatReceiver(Receiver<? super R> downstream,
                 Mapper<? super T, ? extends Producer<? extends R>> mapper,
                 int maxConcurrency,
                 int bufferSize,
                 ErrorPolicy errorMode) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
            this.bufferSize = bufferSize;
            this.errorMode = errorMode;
            // Initial capacity is the smaller of the two limits, for example bufferSize 128 and
            // maxConcurrency 4 give 4.
            this.queue = new LinkedArrayQueue<InnerReceiver<R>>(Math.min(bufferSize, maxConcurrency));
            this.errors = new ErrorCollector();
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(StreamHandle d) {
            if (HandleChecks.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream gets the handle before upstream is asked for items, so it can request
                // or cancel before anything arrives.
                downstream.onSubscribe(this);

                int mc = maxConcurrency;
                if (mc == Integer.MAX_VALUE) {
                    d.request(Long.MAX_VALUE);
                } else {
                    d.request(mc);
                }
            }
        }

        @Override
        public void onNext(T t) {
            Producer p;
            try {
                // A thrown exception or a null producer follows the catch path. Non-fatal errors
                // cancel upstream first so that no more items come after the error.
                p = NullChecks.requireNonNull(mapper.map(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            InnerReceiver<R> inner = new InnerReceiver<R>(this, bufferSize);
            // The receiver exists but is not yet queued or subscribed, so a cancelled stream can
            // just drop it.
            if (cancelled) {
                return;
            }

            // Queued before subscribing, so items the producer emits during subscribe already have
            // a place in the order.
            queue.offer(inner);

            p.subscribe(inner);

            // Cancellation can happen during subscribe; drainQueue would have missed an inner that
            // was not queued, so it is cancelled here and the queue is emptied again.
            if (cancelled) {
                inner.cancel();
                drain();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Only an error the collector accepts ends the stream; one it rejects goes to the
            // global hook instead.
            if (errors.add(t)) {
                done = true;
                emitLoop();
            } else {
                ErrorHooks.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            emitLoop();
        }

        @Override
        public void cancel() {
            // The flag makes repeated cancels do nothing. The drain that follows cancels the
            // current source and every queued one.
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                drain();
            }
        }

        void drain() {
            // Shares the counter with emitLoop. If emitLoop is running, this increment makes that
            // loop go round again rather than draining here.
            if (getAndIncrement() == 0) {
                do {
                    drainQueue();
                } while (decrementAndGet() != 0);
            }
        }

        void drainQueue() {
            // Clearing current before cancelling stops emitLoop from reusing a source that is
            // being discarded.
            InnerReceiver<R> cleanupTarget = current;
            current = null;
            if (cleanupTarget != null) {
                cleanupTarget.cancel();
            }

            InnerReceiver<R> inner;

            while ((inner = queue.poll()) != null) {
                inner.cancel();
            }
        }

        @Override
        public void request(long n) {
            // Demand is added with RequestCounters, and the loop then emits whatever is already
            // buffered.
            if (HandleChecks.validateRequest(n)) {
                RequestCounters.add(requested, n);
                emitLoop();
            }
        }

        @Override
        public void innerNext(InnerReceiver<R> inner, R value) {
            // A full inner buffer means the producer sent more than was requested from it. That
            // source is cancelled and reported as a missing-backpressure error.
            if (inner.queue().offer(value)) {
                emitLoop();
            } else {
                inner.cancel();
                innerError(inner, new io.reactivex.rxjava3.exceptions.MissingBackpressureException());
            }
        }

        @Override
        public void innerError(InnerReceiver<R> inner, Throwable e) {
            if (errors.add(e)) {
                inner.setDone();
                // Under END the upstream keeps going, and the error only waits in the collector
                // until everything has finished.
                if (errorMode != ErrorPolicy.END) {
                    this.upstream.cancel();
                }
                emitLoop();
            } else {
                ErrorHooks.onError(e);
            }
        }

        @Override
        public void innerComplete(InnerReceiver<R> inner) {
            // Marking it done lets emitLoop move past it once its buffer is empty.
            inner.setDone();
            emitLoop();
        }

        // Emits the items of the inner sources in order, moving to the next source once the current one completes.
        @Override
        public void emitLoop() {
            // Only the caller that moves the counter from zero runs the loop; others just
            // increment it.
            if (getAndIncrement() != 0) {
                return;
            }

            InnerReceiver<R> inner = current;
            Receiver<? super R> downstream = this.downstream;
            ErrorPolicy errorMode = this.errorMode;

            // Counts the signals this run has taken in. The loop only exits when subtracting it
            // brings the counter to zero.
            int missed = 1;

            for (; ; ) {

                for (; ; ) {

                    // Demand is read once per pass, so a later request is caught on the next pass
                    // through the missed count.
                    long r = requested.get();

                    if (inner == null) {
                        if (errorMode != ErrorPolicy.END && errors.get() != null) {
                            drainQueue();
                            downstream.onError(errors.terminate());
                            return;
                        }

                        // done is read before polling. If it was already true and the poll finds
                        // nothing, no inner can still be on its way into the queue.
                        boolean d = done;
                        inner = queue.poll();
                        boolean empty = inner == null;

                        if (d && empty) {
                            Throwable ex = errors.terminate();
                            if (ex != null) {
                                downstream.onError(ex);
                            } else {
                                downstream.onComplete();
                            }
                            return;
                        }
                        if (!empty) {
                            current = inner;
                        }
                    }

                    // Set when the current source finishes, so the outer pass starts again at once
                    // with the next queued source.
                    boolean continueNextSource = false;
                    long produced = 0L;

                    if (inner != null) {
                        ItemQueue<R> q = inner.queue();

                        if (q != null) {
                            // Emits until the demand read this pass is used up. An empty but
                            // unfinished buffer ends the loop early.
                            while (produced != r) {
                                if (cancelled) {
                                    drainQueue();
                                    return;
                                }

                                if (errorMode == ErrorPolicy.IMMEDIATE && errors.get() != null) {
                                    current = null;
                                    inner.cancel();
                                    drainQueue();
                                    downstream.onError(errors.terminate());
                                    return;
                                }

                                // Read before polling for the same reason as done: done together
                                // with an empty poll proves the source has nothing left.
                                boolean d = inner.isDone();

                                R v;

                                try {
                                    v = q.poll();
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    current = null;
                                    inner.cancel();
                                    drainQueue();
                                    downstream.onError(e);
                                    return;
                                }

                                boolean empty = v == null;

                                if (d && empty) {
                                    inner = null;
                                    current = null;
                                    // Replaces the finished source with one more upstream item, so
                                    // at most maxConcurrency sources are requested at once. With
                                    // 2, the third item is asked for only after the first source
                                    // ends.
                                    upstream.request(1);
                                    continueNextSource = true;
                                    break;
                                }

                                if (empty) {
                                    break;
                                }

                                downstream.onNext(v);

                                produced++;

                                // Replaces the consumed item in the inner buffer, so each source
                                // stays within bufferSize outstanding items.
                                inner.requestOne();
                            }

                            // Also runs when r is 0, so a source that has finished with an empty
                            // buffer is still moved past without waiting for downstream demand.
                            if (produced == r) {
                                if (cancelled) {
                                    drainQueue();
                                    return;
                                }

                                if (errorMode == ErrorPolicy.IMMEDIATE && errors.get() != null) {
                                    current = null;
                                    inner.cancel();
                                    drainQueue();
                                    downstream.onError(errors.terminate());
                                    return;
                                }

                                boolean d = inner.isDone();
                                boolean empty = q.isEmpty();

                                if (d && empty) {
                                    inner = null;
                                    current = null;
                                    upstream.request(1);
                                    continueNextSource = true;
                                }
                            }
                        }
                    }

                    // Unbounded demand is never reduced. Otherwise the emitted count is
                    // subtracted, for example r 5 and produced 3 leave 2.
                    if (produced != 0L && r != Long.MAX_VALUE) {
                        requested.addAndGet(-produced);
                    }

                    // Starting the next source skips the missed check, so its items go out in the
                    // same run.
                    if (continueNextSource) {
                        continue;
                    }

                    // Subtracts the signals this run has handled. A non-zero result means new
                    // signals arrived and the loop runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }
    }

}
