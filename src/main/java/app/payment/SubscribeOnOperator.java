/*
 * Delays subscribing to the upstream source until a task runs on TaskScheduler. The downstream
 * observer receives its handle first, and the scheduled task then subscribes the source with the
 * same observer, so values and signals flow back unchanged. DisplayObserver keeps the upstream
 * handle in its atomic reference and the scheduled task's handle in timer, and dispose cancels
 * both.
 */
package app.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends UpstreamOperator<T, T> {
    final TaskScheduler scheduler;

    public SubscribeOnOperator(ResultSource<T> source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeInternal(ResultObserver<? super T> observer) {
        DisplayObserver<T> displayObserver = new DisplayObserver<>(observer);
        // The handle is handed downstream before scheduling, so downstream can dispose before the
        // task runs.
        observer.onSubscribe(displayObserver);
        // The scheduled task's handle goes into timer, so disposing DisplayObserver also reaches
        // the pending task.
        displayObserver.timer.replace(this.scheduler.schedule(new RemoveRunnable<>(displayObserver, this.source)));
    }

    static final class DisplayObserver<T> extends AtomicReference<Handle> implements ResultObserver<T>, Handle {
        private static final long serialVersionUID = 8571289934935992137L;
        final ResultObserver<? super T> downstream;
        /**
         * Holds the handle returned by the scheduler for the subscribe task.
         */
        final HandleSlot timer;

        @Override
        public void dispose() {
            // Clears the upstream slot first, then the scheduled task's handle.
            HandleHelper.dispose(this);
            this.timer.dispose();
        }

        @Override
        public boolean isDisposed() {
            return HandleHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        DisplayObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
            this.timer = new HandleSlot();
        }

        @Override
        public void onSubscribe(Handle handle) {
            // Called from the scheduled task once the source is subscribed; the handle is stored
            // through HandleHelper.setOnce.
            HandleHelper.setOnce(this, handle);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    /**
     * Performs the deferred subscription when the scheduler runs it.
     */
    static final class RemoveRunnable<T> implements Runnable {
        final ResultObserver<? super T> observer;
        final ResultSource<T> source;

        RemoveRunnable(ResultObserver<? super T> observer, ResultSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs wherever the scheduler executes the task, so the upstream subscription happens
            // there rather than on the caller's thread.
            this.source.subscribe(this.observer);
        }
    }
}
