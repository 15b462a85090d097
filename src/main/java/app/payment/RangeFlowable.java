/*
 * Emits the integers from start up to, but not including, end, honouring backpressure. Each
 * subscriber gets its own subscription holding the next index. A request adds to an atomic
 * outstanding count, and only the caller that raises it from zero runs the emit loop, either an
 * unbounded fast path or a counted slow path. Synchronous fusion lets a subscriber pull values
 * through poll instead.
 */
package app.payment;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public final class RangeFlowable extends Flowable<Integer> {
    final int end;
    final int start;

    /**
     * Variant for subscribers whose tryOnNext reports whether an item counts toward their request.
     */
    static final class RangeConditionalSubscription extends BaseRangeSubscription {

        private static final long serialVersionUID = 2587302975077663557L;
        final ConditionalSubscriber<? super Integer> downstream;

        RangeConditionalSubscription(ConditionalSubscriber<? super Integer> actual, int start, int end) {
            super(start, end);
            this.downstream = actual;
        }

        @Override
        void fastPath() {
            int e = this.end;
            ConditionalSubscriber<? super Integer> actual = this.downstream;
            // With an unbounded request no accounting is needed, so tryOnNext results are ignored
            // and cancellation is checked before every item.
            for (int i = this.index; i != e; i++) {
                if (this.cancelled) {
                    return;
                }
                actual.tryOnNext(i);
            }
            if (!this.cancelled) {
                actual.onComplete();
            }
        }

        @Override
        void slowPath(long requestedAmount) {
            long emitted;
            int e = this.end;
            int index = this.index;
            ConditionalSubscriber<? super Integer> actual = this.downstream;
            long e2 = requestedAmount;
            while (true) {
                emitted = 0;
                while (true) {
                    if (e2 != emitted && index != e) {
                        if (this.cancelled) {
                            return;
                        }
                        // A rejected item still advances index but does not consume request, so
                        // the next value is tried in its place.
                        if (actual.tryOnNext(index)) {
                            emitted++;
                        }
                        index++;
                    } else if (index == e) {
                        if (!this.cancelled) {
                            actual.onComplete();
                        }
                        return;
                    } else {
                        // Re-read the outstanding count; if more was requested meanwhile, emission
                        // continues without leaving the loop.
                        e2 = get();
                        if (e2 == emitted) {
                            // Index is stored before subtracting, so a concurrent request that
                            // finds zero and starts its own loop resumes from the right value;
                            // e.g. 5 requested, 5 emitted and nothing new leaves 0 and returns.
                            this.index = index;
                            e2 = addAndGet(-emitted);
                            if (e2 == 0) {
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    static final class RangeSubscription extends BaseRangeSubscription {

        private static final long serialVersionUID = 2587302975077663557L;
        final Subscriber<? super Integer> downstream;

        RangeSubscription(Subscriber<? super Integer> actual, int start, int end) {
            super(start, end);
            this.downstream = actual;
        }

        @Override
        void fastPath() {
            int e = this.end;
            Subscriber<? super Integer> actual = this.downstream;
            for (int i = this.index; i != e; i++) {
                if (this.cancelled) {
                    return;
                }
                actual.onNext(i);
            }
            if (!this.cancelled) {
                actual.onComplete();
            }
        }

        @Override
        void slowPath(long requestedAmount) {
            long emitted;
            int e = this.end;
            int index = this.index;
            Subscriber<? super Integer> actual = this.downstream;
            long e2 = requestedAmount;
            while (true) {
                emitted = 0;
                while (true) {
                    // Same accounting as the conditional variant, except every onNext consumes one
                    // unit of request.
                    if (e2 != emitted && index != e) {
                        if (this.cancelled) {
                            return;
                        }
                        actual.onNext(index);
                        emitted++;
                        index++;
                    } else if (index == e) {
                        if (!this.cancelled) {
                            actual.onComplete();
                        }
                        return;
                    } else {
                        e2 = get();
                        if (e2 == emitted) {
                            this.index = index;
                            e2 = addAndGet(-emitted);
                            if (e2 == 0) {
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared state and request handling: index is the next value to emit, end is exclusive, and
     * the inherited atomic counter holds outstanding requests.
     */
    static abstract class BaseRangeSubscription extends BasicQueueSubscription {

        private static final long serialVersionUID = -2252972430506210021L;
        volatile boolean cancelled;
        int index;
        final int end;

        @Override
        public Object poll() throws Exception {
            return nextValue();
        }

        // Emits all remaining values, used when the request is unbounded
        abstract void fastPath();

        // Emits values as far as the outstanding request allows
        abstract void slowPath(long j);

        BaseRangeSubscription(int index, int end) {
            this.index = index;
            this.end = end;
        }

        /**
         * Fusion pull: returns the current index and advances it, or null once index reaches end,
         * which signals the range is drained.
         */
        public final Integer nextValue() {
            int i = this.index;
            if (i == this.end) {
                return null;
            }
            this.index = i + 1;
            return Integer.valueOf(i);
        }

        @Override
        public final boolean isEmpty() {
            return this.index == this.end;
        }

        @Override
        public final void clear() {
            // Jumping index to end makes isEmpty true and poll return null without emitting the
            // rest.
            this.index = this.end;
        }

        @Override
        public final void request(long n) {
            // validate rejects non-positive n; BackpressureHelper.add returns the previous count,
            // so only a call finding zero starts emitting, while concurrent or reentrant calls
            // merely add to the count the running loop re-reads.
            if (SubscriptionHelper.validate(n) && BackpressureHelper.add(this, n) == 0L) {
                if (n == Long.MAX_VALUE) {
                    fastPath();
                } else {
                    slowPath(n);
                }
            }
        }

        @Override
        public final void cancel() {
            this.cancelled = true;
        }

        @Override
        public final int requestFusion(int mode) {
            // Grants only synchronous fusion: bit 1 is SYNC, so asking for ANY yields SYNC and
            // asking for ASYNC alone yields none.
            return mode & 1;
        }
    }

    public RangeFlowable(int start, int count) {
        this.start = start;
        // The range is half-open: start 5, count 3 gives end 8 and emits 5, 6, 7; count 0
        // completes on the first request without emitting.
        this.end = start + count;
    }

    @Override
    public void subscribeActual(Subscriber<? super Integer> s) {
        // Conditional subscribers get the variant that tolerates rejected items.
        if (s instanceof ConditionalSubscriber) {
            s.onSubscribe(new RangeConditionalSubscription((ConditionalSubscriber) s, this.start, this.end));
        } else {
            s.onSubscribe(new RangeSubscription(s, this.start, this.end));
        }
    }
}
