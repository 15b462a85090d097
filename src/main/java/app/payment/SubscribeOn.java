/*
 * Passes a single-result source through, but moves disposal of the upstream onto a TaskScheduler
 * instead of the calling thread. Subscription happens at once on the caller, and success and error
 * go straight downstream. SubscribeOnSubscriber keeps the upstream Disposable in its
 * AtomicReference and hands itself downstream as the disposable.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOn<T> extends SingleResult<T> {

    final SingleResultSource<T> source;

    final TaskScheduler scheduler;

    public SubscribeOn(SingleResultSource<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        source.subscribe(new SubscribeOnSubscriber<>(observer, scheduler));
    }

    static final class SubscribeOnSubscriber<T>
            extends AtomicReference<Disposable>
            implements SingleResultObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 3256698449646456986L;

        final SingleResultObserver<? super T> downstream;

        final TaskScheduler worker;

        Disposable upstream;

        SubscribeOnSubscriber(SingleResultObserver<? super T> downstream, TaskScheduler worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            // getAndSet makes dispose idempotent: only the first call sees a live Disposable and
            // schedules run, and later calls find DISPOSED.
            Disposable d = getAndSet(DisposableHandles.DISPOSED);
            if (d != DisposableHandles.DISPOSED) {
                // the upstream is disposed later on the scheduler
                this.upstream = d;
                worker.scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHandles.isDisposed(get());
        }

        @Override
        public void onProgress(Disposable d) {
            // Downstream receives this wrapper only when setOnce stores d and returns true.
            if (DisposableHandles.setOnce(this, d)) {
                downstream.onProgress(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }
    }
}
