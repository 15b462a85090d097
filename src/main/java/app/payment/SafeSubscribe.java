/*
 * Moves a completion source's terminal signal onto a TaskScheduler: the observer stores any error,
 * schedules itself as a Runnable, and run then delivers onError or onComplete downstream. The task
 * object is also the downstream's handle, and its AtomicReference holds first the upstream handle
 * and then the scheduled work.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.atomic.AtomicReference;

public final class SafeSubscribe extends CompletionStream {

    final CompletionSource source;

    final TaskScheduler scheduler;

    public SafeSubscribe(CompletionSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new SubscribeTask(s, scheduler));
    }

    static final class SubscribeTask extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {

        private static final long serialVersionUID = 8571289934935992137L;

        final CompletableObserver downstream;

        final TaskScheduler scheduler;

        Throwable error;

        SubscribeTask(CompletableObserver downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onProgress(Disposable handle) {
            // The downstream is told only when setOnce succeeds for this handle.
            if (DisposableRefs.setOnce(this, handle)) {
                downstream.onProgress(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The error is stored before scheduling so that run, which may be on another thread,
            // finds it.
            this.error = t;
            // The scheduled work's handle takes the upstream's place in this reference, which
            // dispose and isDisposed use.
            DisposableRefs.replace(this, scheduler.schedule(this));
        }

        @Override
        public void onComplete() {
            DisposableRefs.replace(this, scheduler.schedule(this));
        }

        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableRefs.isDisposed(get());
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

}
