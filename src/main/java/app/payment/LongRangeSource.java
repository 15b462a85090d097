/*
 * Emits the consecutive long values of a range to a receiver, creating one subscription per
 * subscriber that carries its own cursor and cancelled flag. Conditional receivers get a
 * subscription that calls tryOnNext; others get one that calls onNext. A request of Long.MAX_VALUE
 * runs fastPath, which emits everything without counting. Any other positive request runs
 * slowPath, which stops when demand is used up and resumes on a later request. The same cursor
 * also serves pull-style access through poll, so queue methods and the emission loops share state.
 */
package app.payment;


public final class LongRangeSource extends Source<Long> {

    final long start;

    final long end;

    public LongRangeSource(long start, long end) {
        this.start = start;
        // The second argument is a count, not a bound: end is exclusive and equals start plus that
        // count, so (5, 3) yields 5, 6 and 7, and a count of zero completes at once.
        this.end = start + end;
    }

    @Override
    public void subscribeActual(Receiver<? super Long> s) {
        if (s instanceof ConditionalReceiver) {
            s.onSubscribe(new ConditionalRangeSubscription(
                    (ConditionalReceiver<? super Long>)s, start, end));
        } else {
            s.onSubscribe(new RangeSubscription(s, start, end));
        }
    }

    static final class ConditionalRangeSubscription extends BaseRangeSubscription {

        private static final long serialVersionUID = 2587302975077663557L;
        final ConditionalReceiver<? super Long> downstream;

        ConditionalRangeSubscription(ConditionalReceiver<? super Long> actual, long start, long end) {
            super(start, end);
            this.downstream = actual;
        }

        @Override
        void fastPath() {
            long f = end;
            ConditionalReceiver<? super Long> a = downstream;

            for (long i = index; i != f; i++) {

                if (cancelled) {
                    return;
                }

                // The result of tryOnNext is ignored here because demand is unbounded, so rejected
                // values need no accounting.
                a.tryOnNext(i);
            }

            // A final check keeps onComplete from being sent after a cancel that arrived during
            // the last value.
            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        void slowPath(long r) {
            long f = end;
            long e = 0;
            long i = index;
            ConditionalReceiver<? super Long> a = downstream;

            for (;;) {

                while (e != r && i != f) {

                    if (cancelled) {
                        return;
                    }

                    // only values the receiver accepted count against the demand
                    if (a.tryOnNext(i)) {
                        e++;
                    }

                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                // Re-reading the demand picks up requests made while emitting. For example, with a
                // demand of 2 over a range 0..5, values 0 and 1 go out and e becomes 2. If no new
                // request came in, get() returns 2, the cursor is saved and the demand drops to 0,
                // ending the loop. If a request of 3 arrived, get() returns 5 and emission goes
                // on.
                r = get();
                if (e == r) {
                    // The cursor is stored before the demand is lowered, so a request that raises
                    // demand from zero resumes at the right value.
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }

    static final class RangeSubscription extends BaseRangeSubscription {
        private static final long serialVersionUID = 2587302975077663557L;
        final Receiver<? super Long> downstream;

        RangeSubscription(Receiver<? super Long> actual, long start, long end) {
            super(start, end);
            this.downstream = actual;
        }

        @Override
        void fastPath() {
            long f = end;
            Receiver<? super Long> a = downstream;

            for (long i = index; i != f; i++) {

                if (cancelled) {
                    return;
                }

                a.onNext(i);
            }

            if (cancelled) {
                return;
            }

            a.onComplete();
        }

        @Override
        void slowPath(long r) {
            long f = end;
            long e = 0;
            long i = index;
            Receiver<? super Long> a = downstream;

            for (;;) {

                while (e != r && i != f) {

                    if (cancelled) {
                        return;
                    }

                    a.onNext(i);

                    e++;
                    i++;
                }

                if (i == f) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                r = get();
                if (e == r) {
                    index = i;
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }

    /**
     * The cursor index is advanced by both the emission loops and next(), and end is fixed at
     * construction.
     */
    static abstract class BaseRangeSubscription extends QueueSubscriptionBase {

        private static final long serialVersionUID = -2252972430506210021L;

        long index;
        final long end;

        volatile boolean cancelled;

        BaseRangeSubscription(long index, long end) {
            this.index = index;
            this.end = end;
        }

        @Override
        public Object poll() throws Exception {
            return next();
        }

        public final Long next() {
            long i = index;
            // An exhausted range returns null, which is how poll signals that no value is
            // available.
            if (i == end) {
                return null;
            }
            index = i + 1;
            return i;
        }

        @Override
        public final boolean isEmpty() {
            return index == end;
        }

        @Override
        public final void clear() {
            // Moving the cursor to end makes isEmpty true and makes later polls return null.
            index = end;
        }

        @Override
        public final void request(long n) {
            if (RequestValidator.validate(n)) {
                // only the caller that raises the demand from zero starts emitting
                if (RequestCounter.add(this, n) == 0L) {
                    // Long.MAX_VALUE is treated as unbounded demand and takes the path that skips
                    // counting.
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        @Override
        public final void cancel() {
            // Only sets the flag. Each loop checks it before every value, so emission stops within
            // one element.
            cancelled = true;
        }

        @Override
        public final int requestFusion(int requestedMode) {
            // Only the lowest bit of the requested mode is granted. For example, 3 gives 1 and 2
            // gives 0.
            return requestedMode & 1;
        }

        /** Emits all remaining values without counting demand. */
        abstract void fastPath();

        /** Emits values only as far as the requested amount allows. */
        abstract void slowPath(long r);
    }
}
