/*
 * Emits each element of an Iterable to a Reactive Streams subscriber while honouring backpressure.
 * On subscribe it gets a fresh iterator and calls hasNext once: a failing or empty iterator ends
 * the subscriber at once, and otherwise the subscriber receives a subscription and items flow only
 * after request. Demand builds up in the subscription's own counter, and whichever request raises
 * it from zero runs the drain loop, unbounded in fastPath or counted in slowPath.
 * ConditionalSubscriber gets a variant in which rejected items do not use up demand, and the
 * subscription can also be polled as a synchronous fused queue.
 */
package app.payment;

import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import org.reactivestreams.Subscriber;
import java.util.Iterator;

/**
 * A cold source: each subscription calls source.iterator() anew.
 */
public final class IterableSource<T> extends BaseFlowable<T> {

    final Iterable<? extends T> source;

    public IterableSource(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Iterator<? extends T> it;

        try {
            it = source.iterator();
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError; every other failure
            // goes to the subscriber as onError.
            Exceptions.throwIfFatal(e);
            EmptySubscriptions.error(e, s);
            return;
        }

        subscribeIterator(s, it);
    }

    /**
     * hasNext is called once here, so poll and the drain loops start with next without checking
     * again.
     */
    public static <T> void subscribeIterator(Subscriber<? super T> s, Iterator<? extends T> it) {

        boolean has;

        try {
            has = it.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscriptions.error(e, s);
            return;
        }

        if (!has) {
            EmptySubscriptions.complete(s);
        } else if (s instanceof ConditionalSubscriber) {
            s.onSubscribe(new ConditionalIterableSubscription<>((ConditionalSubscriber<? super T>)s, it));
        } else {
            s.onSubscribe(new IterableSubscription<>(s, it));
        }
    }

    /**
     * Holds the iterator (cleared to null by clear), a volatile cancelled flag that other threads
     * may set, and started for fused polling; the base class is the outstanding-request counter
     * read by get and addAndGet.
     */
    static abstract class BaseIterableSubscription<T> extends QueueSubscriptionBase<T>{

        private static final long serialVersionUID = -2252972430506210021L;

        Iterator<? extends T> iterator;

        volatile boolean cancelled;

        boolean started;

        BaseIterableSubscription(Iterator<? extends T> iterator) {
            this.iterator = iterator;
        }

        @Override
        public final boolean isEmpty() {
            Iterator<? extends T> it = iterator;
            // May call hasNext, so it can advance iterators that compute elements lazily.
            return it == null || !it.hasNext();
        }

        @Override
        public final T poll() {
            // In fused mode a null return means the sequence has ended.
            Iterator<? extends T> it = iterator;
            if (it == null) {
                return null;
            }
            // The first item was already checked by hasNext() when subscribing.
            if (!started) {
                started = true;
            } else
            if (!it.hasNext()) {
                return null;
            }

            return NullChecks.requireNonNull(iterator.next(), "Iterator.next() returned a null value");
        }

        @Override
        public final void clear() {
            iterator = null;
        }

        @Override
        public final int requestFusion(int mode) {
            // Only synchronous fusion (bit 1) is granted; any other requested bits are masked off,
            // so mode 3 yields 1.
            return mode & 1;
        }

        @Override
        public final void request(long n) {
            if (RequestChecks.validate(n)) {
                // Backpressure.add returns the earlier count, and only the caller that lifts it
                // from zero runs a drain; concurrent requests just add demand for the loop already
                // running.
                if (Backpressure.add(this, n) == 0L) {
                    // Long.MAX_VALUE means unbounded demand, so no counting is needed.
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
            // Only sets the flag; the drain loops check it after each next, onNext and hasNext and
            // then stop without further signals.
            cancelled = true;
        }

        /** Emits items while honouring the outstanding request amount. */
        abstract void slowPath(long r);

        /** Emits all items without counting requests. */
        abstract void fastPath();
    }

    static final class IterableSubscription<T> extends BaseIterableSubscription<T> {

        private static final long serialVersionUID = -6022804456014692607L;

        final Subscriber<? super T> subscriber;

        IterableSubscription(Subscriber<? super T> subscriber, Iterator<? extends T> iterator) {
            super(iterator);
            this.subscriber = subscriber;
        }

        @Override
        void slowPath(long r) {

            long e = 0L;

            Iterator<? extends T> it = iterator;
            Subscriber<? super T> s = subscriber;

            for (;;) {

                while (e != r) {
                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        // next comes before hasNext because hasNext was already true on entry and
                        // after each earlier item.
                        t = it.next();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    // A cancel that happens inside next must stop the item from being delivered.
                    if (cancelled) {
                        return;
                    }

                    // A null element is reported as an error, because Reactive Streams forbids
                    // null onNext values.
                    if (t == null) {
                        s.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    s.onNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean b;

                    try {
                        b = it.hasNext();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    // Completion is signalled straight after the last item, without waiting for
                    // more demand.
                    if (!b) {
                        if (!cancelled) {
                            s.onComplete();
                        }
                        return;
                    }

                    e++;
                }

                r = get();
                if (e == r) {
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }

        @Override
        void fastPath() {
            Iterator<? extends T> it = iterator;
            Subscriber<? super T> s = subscriber;

            for (;;) {
                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = it.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                if (t == null) {
                    s.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                s.onNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Same drain logic, but it calls tryOnNext so the subscriber can reject items without that
     * demand being used up.
     */
    static final class ConditionalIterableSubscription<T> extends BaseIterableSubscription<T> {

        private static final long serialVersionUID = -6022804456014692607L;

        final ConditionalSubscriber<? super T> conditionalSubscriber;

        ConditionalIterableSubscription(ConditionalSubscriber<? super T> conditionalSubscriber,
                                        Iterator<? extends T> iterator) {
            super(iterator);
            this.conditionalSubscriber = conditionalSubscriber;
        }

        @Override
        void slowPath(long r) {

            long e = 0L;

            Iterator<? extends T> it = iterator;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;

            for (;;) {

                while (e != r) {
                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        t = it.next();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        s.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    // false means the subscriber dropped the item and wants another in its place.
                    boolean b = s.tryOnNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean c;

                    try {
                        c = it.hasNext();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (!c) {
                        if (!cancelled) {
                            s.onComplete();
                        }
                        return;
                    }

                    // Only accepted items count against the request.
                    if (b) {
                        e++;
                    }
                }

                r = get();
                if (e == r) {
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }

        @Override
        void fastPath() {

            Iterator<? extends T> it = iterator;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;

            for (;;) {
                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = it.next();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                if (t == null) {
                    s.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                // The accept result is ignored because unbounded mode counts nothing.
                s.tryOnNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }
            }
        }
    }
}
