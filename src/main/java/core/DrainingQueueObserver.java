package core;

import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Base class with common structure and atomics to support basic drain work-queue logic
 * as well enter-leave protocol.
 *
 * @param <T> the value type this observer receives
 * @param <U> the queued value type
 * @param <V> the value type emitted to the downstream {@link Observer}
 */
public abstract class DrainingQueueObserver<T, U, V> extends AbstractWipBase implements Observer<T>, Emitter<U, V>  {

    protected final Observer<? super V> downstream;

    protected final SimplePlainQueue<U> queue;

    protected volatile boolean done;
    protected Throwable error;

    public volatile boolean cancelled;

    public DrainingQueueObserver(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    /** Enter the emission drain and let the caller to emit directly */
    @Override
    public final boolean enter() {
        // Every call bumps the counter, so a caller that fails to enter still leaves a missed
        // signal. The current drainer then loops again to pick up that work.
        return wip.getAndIncrement() == 0;
    }

    public final boolean tryAcquire() {
        // The plain read skips the CAS while another emission holds the counter. Unlike enter(), a
        // failed attempt leaves the counter untouched.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * Emits the value directly when no other emission is in progress, otherwise queues it,
     * then drains the queue if work remains.
     */
    protected final void tryEmit(U value, boolean delayError, Disposable dispose) {
        Observer<? super V> a = downstream;
        SimplePlainQueue<U> q = queue;
        // Fast path: nobody else is emitting, so the value goes out without touching the queue.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            emitTo(a, value);
            // A non-zero result means other callers queued values meanwhile, so this thread must
            // drain them.
            int w = leave(-1);
            if (w == 0) {
                return;
            }
        } else {
            // Offer before enter(). A running drainer that sees the increment must also find the
            // value in the queue.
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    @Override
    public void emitTo(final Observer<? super V> observer, final U value) {}

    /**
     * Like {@link #tryEmit}, but queues the value even on the fast path when items are
     * already waiting, so that the order is kept.
     */
    public final void emit(U value, boolean delayError, Disposable dispose) {
        final Observer<? super V> a = downstream;
        final SimplePlainQueue<U> q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // Emitting directly while items wait would overtake them. So the value is queued and
            // the counter is kept for the drain loop.
            if (q.isEmpty()) {
                emitTo(a, value);
                int w = leave(-1);
                if (w == 0) {
                    return;
                }
            } else {
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }
}
