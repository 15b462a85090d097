/*
 * Wraps a Subscriber so that signals arriving from several threads reach it one at a time. The
 * thread that sets emitting delivers directly. Threads that find emitting set park their signal in
 * a queue, which the emitter drains after its onNext. The first terminal signal sets done, after
 * which items are dropped and errors go to ErrorReporter. Requests and cancellation pass straight
 * to the upstream subscription.
 */
package app.payment;

import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

/**
 * Emits the upstream events to the downstream in a serialized fashion,
 * without overlapping between onNext, onError and onComplete calls.
 *
 * @param <T> the value type
 */
public final class SerialSubscriber<T> implements FlowSubscriber<T>, Subscription {
    final Subscriber<? super T> actual;

    /**
     * When false, an error that arrives during emission is put at the head of the queue and
     * overtakes queued items; when true, it waits behind them.
     */
    final boolean delayError;

    Subscription s;

    static final int BUFFER_SIZE = 4;

    boolean emitting;
    EventQueue<Object> queue;
    /**
     * done is volatile so the unlocked checks see it. Each check is repeated under the lock
     * because another thread may set done in between.
     */
    volatile boolean done;

    public SerialSubscriber(Subscriber<? super T> actual) {
        this(actual, false);
    }

    public SerialSubscriber(Subscriber<? super T> actual, boolean delayError) {
        this.actual = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second subscription, so only the first one is stored and passed
        // downstream.
        if (SubscriptionUtil.validate(this.s, s)) {
            this.s = s;

            actual.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // Reactive Streams forbids null items, so a null cancels upstream and becomes an error
        // instead.
        if (t == null) {
            s.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                EventQueue<Object> q = this.queue;
                if (q == null) {
                    q = new EventQueue<>(BUFFER_SIZE);
                    this.queue = q;
                }
                // The item is queued and this call returns; the thread that is already emitting
                // delivers it in drainQueue.
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so a slow downstream does not block other threads while they
        // queue their signals.
        actual.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // After termination an error cannot go downstream, so it is reported instead of being
            // dropped silently.
            ErrorReporter.report(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set although the error is only queued, so items arriving afterwards
                    // are dropped.
                    done = true;
                    EventQueue<Object> q = this.queue;
                    if (q == null) {
                        q = new EventQueue<>(BUFFER_SIZE);
                        this.queue = q;
                    }

                    Object err = NotificationLite.error(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.addHead(err);
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            ErrorReporter.report(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                EventQueue<Object> q = this.queue;
                if (q == null) {
                    q = new EventQueue<>(BUFFER_SIZE);
                    this.queue = q;
                }
                // The completion is queued behind pending items and is delivered by the emitting
                // thread after them.
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        actual.onComplete();
    }

    /**
     * Takes the whole queue under the lock and delivers it outside the lock. The loop repeats
     * because new signals may be queued while earlier ones are being delivered.
     */
    void drainQueue() {
        for (; ; ) {
            EventQueue<Object> q;

            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            // When drainTo returns true, the loop ends and emitting stays set, so no later signal
            // starts a new emission.
            if (q.drainTo(actual)) {
                break;
            }
        }
    }

    @Override
    public void request(long n) {
        // Passed through as is; n is not checked here.
        s.request(n);
    }

    @Override
    public void cancel() {
        s.cancel();
    }
}
