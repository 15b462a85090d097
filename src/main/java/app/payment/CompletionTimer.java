/*
 * Completes a CompletableObserver after a fixed delay. subscribeActual creates a DelayTask, gives
 * it to the observer through onSubscribe, and then schedules it on the TaskScheduler for timeout
 * in unit. When the task runs, it calls onComplete. The task also serves as the observer's
 * disposable: it stores the scheduled resource in its own AtomicReference, and dispose and
 * isDisposed act on that slot through ResourceHelper.
 */
package app.payment;

import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletionTimer extends CompletionSource {
    final long timeout;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public CompletionTimer(long timeout, TimeUnit unit, TaskScheduler scheduler) {
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        DelayTask parent = new DelayTask(s);
        // onSubscribe comes before schedule, so the observer holds its disposable before any
        // onComplete can arrive, even with a zero timeout. setResource then stores the handle the
        // scheduler returned.
        s.onSubscribe(parent);
        parent.setResource(scheduler.schedule(parent, timeout, unit));
    }

    /**
     * Being its own AtomicReference lets the task hold the scheduled resource without an extra
     * field. dispose and setResource both pass the task itself to ResourceHelper.
     */
    static final class DelayTask extends AtomicReference<DisposableResource>
            implements Runnable, DisposableResource {

        private static final long serialVersionUID = 3167244060586201109L;

        final CompletableObserver downstream;

        DelayTask(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            ResourceHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return ResourceHelper.isDisposed(get());
        }

        void setResource(DisposableResource d) {
            ResourceHelper.set(this, d);
        }

    }
}
