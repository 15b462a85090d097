/*
 * Merges the lists a ParallelSource emits, one per rail, into one stream for a single subscriber;
 * the output follows comparator order when each list already does. Each InnerSubscriber stores its
 * rail's list in the shared queues array and counts down remaining. Once every list is in, drain
 * repeatedly emits the smallest head element within the requested amount and advances that rail's
 * index. The AtomicInteger that JoinSubscription extends counts pending work, so only one thread
 * drains at a time and calls made meanwhile make it loop again. The first error goes downstream
 * and later ones go to ErrorReporter.
 */
package app.payment;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SortedListJoin<T> extends EventStream<T> {

    final ParallelSource<List<T>> source;

    final Comparator<? super T> comparator;

    public SortedListJoin(ParallelSource<List<T>> source, Comparator<? super T> comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public void subscribeInternal(StreamSubscriber<? super T> s) {
        // The subscription reaches downstream before the rails are subscribed, so a request may
        // come while lists are missing; request drains only once remaining is 0.
        JoinSubscription<T> parent = new JoinSubscription<T>(s, source.parallelism(), comparator);
        s.onSubscribe(parent);

        // Rail i feeds subscribers[i], whose index picks the queues slot it fills.
        source.subscribe(parent.subscribers);
    }

    static final class JoinSubscription<T> extends AtomicInteger implements StreamSubscription {

        private static final long serialVersionUID = 3481980673745556697L;

        final StreamSubscriber<? super T> downstream;

        final Comparator<? super T> comparator;

        final InnerSubscriber<T>[] subscribers;

        /**
         * Outstanding downstream demand; Long.MAX_VALUE counts as unbounded and is never
         * decremented.
         */
        final AtomicLong requested;

        /**
         * Number of rails that have not yet delivered their list.
         */
        final AtomicInteger remaining;

        final AtomicReference<Throwable> error;

        final List<T>[] queues;

        /**
         * For each rail, the position of the next element to emit from its list.
         */
        final int[] indexes;

        volatile boolean cancelled;

        JoinSubscription(StreamSubscriber<? super T> actual, int n, Comparator<? super T> comparator) {
            super();
            requested = new AtomicLong();
            remaining = new AtomicInteger();
            error = new AtomicReference<Throwable>();
            this.downstream = actual;
            this.comparator = comparator;
            @SuppressWarnings("unchecked")
            InnerSubscriber<T>[] s = new InnerSubscriber[n];
            for (int i = 0; i < n; i++) {
                s[i] = new InnerSubscriber<T>(this, i);
            }
            this.subscribers = s;
            @SuppressWarnings("unchecked")
            List<T>[] q = new List[n];
            this.queues = q;
            this.indexes = new int[n];
            // With n = 0, remaining starts at 0, so the first request drains and completes at once
            // because no rail has a head.
            remaining.lazySet(n);
        }

        @Override
        public void request(long n) {
            if (SubscriptionSupport.validate(n)) {
                RequestMath.add(requested, n);
                if (remaining.get() == 0) {
                    drain();
                }
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                cancelAll();

                // A zero work count means no drain is running, so cancel clears the lists itself;
                // otherwise the increment makes the running drain loop again, see cancelled and
                // clear them.
                if (getAndIncrement() == 0) {
                    Arrays.fill(queues, null);
                }
            }
        }

        void cancelAll() {
            for (InnerSubscriber<T> s : subscribers) {
                s.cancelSubscription();
            }
        }

        void innerNext(List<T> value, int index) {
            // Each rail writes only its own slot; the atomic decrement publishes that write to
            // whichever thread brings remaining to 0 and drains.
            queues[index] = value;
            if (remaining.decrementAndGet() == 0) {
                drain();
            }
        }

        void innerError(Throwable e) {
            // Only the first error is stored and drained; a different later error is reported, and
            // a repeat of the stored one is dropped.
            if (error.compareAndSet(null, e)) {
                drain();
            } else
                if (e != error.get()) {
                    ErrorReporter.report(e);
                }
        }

        // Emits the smallest head element across all sorted lists while there is demand.
        void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers leave
            // their increment to be seen at the end of the pass.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            final StreamSubscriber<? super T> a = downstream;
            final List<T>[] lists = queues;
            final int[] indexes = this.indexes;
            final int n = indexes.length;

            for (;;) {

                long r = requested.get();
                long e = 0L;

                while (e != r) {
                    // Cancellation and errors are checked before any list is read, so an error
                    // that arrives while some slots are still null is delivered without touching
                    // them.
                    if (cancelled) {
                        Arrays.fill(lists, null);
                        return;
                    }

                    Throwable ex = error.get();
                    if (ex != null) {
                        cancelAll();
                        Arrays.fill(lists, null);
                        a.onError(ex);
                        return;
                    }


                    T min = null;
                    int minIndex = -1;

                    for (int i = 0; i < n; i++) {
                        List<T> list = lists[i];
                        int index = indexes[i];

                        // A rail whose index equals its list size is used up and skipped.
                        if (list.size() != index) {
                            if (min == null) {
                                min = list.get(index);
                                minIndex = i;
                            } else {
                                T b = list.get(index);
                                boolean smaller;
                                try {
                                    // Strictly greater means ties keep the earlier rail. Example:
                                    // lists [1, 4] and [2, 3] with enough demand emit 1, 2, 3, 4,
                                    // then no head remains and onComplete follows.
                                    smaller = comparator.compare(min, b) > 0;
                                } catch (Throwable exc) {
                                    // Fatal errors are rethrown; others cancel the rails and end
                                    // the stream, and if an error was already stored the
                                    // comparator's exception is reported while the stored one is
                                    // sent.
                                    Exceptions.throwIfFatal(exc);
                                    cancelAll();
                                    Arrays.fill(lists, null);
                                    if (!error.compareAndSet(null, exc)) {
                                        ErrorReporter.report(exc);
                                    }
                                    a.onError(error.get());
                                    return;
                                }
                                if (smaller) {
                                    min = b;
                                    minIndex = i;
                                }
                            }
                        }
                    }

                    if (min == null) {
                        Arrays.fill(lists, null);
                        a.onComplete();
                        return;
                    }

                    a.onNext(min);

                    indexes[minIndex]++;
                    e++;
                }

                // Demand is met but the lists may already be used up; checking here lets
                // completion go out without another request, as with request(2) on lists [1] and
                // [2].
                if (e == r) {
                    if (cancelled) {
                        Arrays.fill(lists, null);
                        return;
                    }

                    Throwable ex = error.get();
                    if (ex != null) {
                        cancelAll();
                        Arrays.fill(lists, null);
                        a.onError(ex);
                        return;
                    }

                    boolean empty = true;
                    for (int i = 0; i < n; i++) {
                        List<T> list = lists[i];
                        int index = indexes[i];

                        if (index != list.size()) {
                            empty = false;
                            break;
                        }
                    }

                    if (empty) {
                        Arrays.fill(lists, null);
                        a.onComplete();
                        return;
                    }
                }

                if (e != 0) {
                    if (r != Long.MAX_VALUE) {
                        // Subtracting only what was emitted keeps any demand added during the
                        // loop.
                        requested.addAndGet(-e);
                    }
                }

                // If no call arrived since the last pass, the counter drops to 0 and the drain
                // exits; otherwise it runs again with the new count.
                int w = get();
                if (w == missed) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    missed = w;
                }
            }
        }

    }

    /**
     * Handles one rail, passing its list to the parent tagged with the rail index and holding the
     * rail's subscription so the parent can cancel it.
     */
    static final class InnerSubscriber<T> extends AtomicReference<StreamSubscription> implements SourceSubscriber {

        private static final long serialVersionUID = 6751017204873808094L;

        final JoinSubscription<T> parent;

        final int index;

        InnerSubscriber(JoinSubscription<T> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            // Long.MAX_VALUE is passed as the request amount for this rail.
            SubscriptionSupport.setOnce(this, s, Long.MAX_VALUE);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(Object t) {
            // The cast checks only for List, so a non-List value throws ClassCastException here;
            // the element type is unchecked.
            emit((List<T>) t);
        }

        public void emit(List<T> data) {
            parent.innerNext(data, index);
        }

        @Override
        public void onError(Throwable t) {
            parent.innerError(t);
        }

        /**
         * Completion carries nothing; draining depends on every rail having delivered a list
         * through onNext.
         */
        @Override
        public void onComplete() {

        }

        void cancelSubscription() {
            SubscriptionSupport.cancel(this);
        }
    }

}
