/*
 * Re-emits a source's single value or error after a delay on a TaskScheduler. subscribeActual
 * gives the downstream one SequentialHandle before subscribing upstream. DelayObserver first
 * places the upstream Disposable in that handle. Once a signal arrives, it swaps in the scheduled
 * task's Disposable, so disposing the downstream reaches whichever step is pending. The scheduled
 * tasks then call the downstream.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> extends SingleBase<T> {
    final SingleProducer<? extends T> source;
    final long delay;
    final TimeUnit unit;
    final TaskScheduler scheduler;
    final boolean delayError;

    public DelayOperator(SingleProducer<? extends T> source, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(final SingleConsumer<? super T> observer) {
        final SequentialHandle set = new SequentialHandle();
        // onSubscribe comes before the source subscription, so the downstream holds the handle
        // before any signal can arrive.
        observer.onSubscribe(set);
        this.source.subscribe(new DelayObserver(set, observer));
    }

    final class DelayObserver implements SingleConsumer<T> {
        private final SequentialHandle timer;
        final SingleConsumer<? super T> downstream;

        DelayObserver(SequentialHandle set, SingleConsumer<? super T> observer) {
            this.timer = set;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(final Disposable bd) {
            this.timer.replace(bd);
        }

        @Override
        public void onSuccess(final T t) {
            // Success is always delayed: with delay 500 and MILLISECONDS, the value is scheduled
            // 500 ms after the source emits.
            this.timer.replace(DelayOperator.this.scheduler.scheduleDirect(new OnSuccessTask(t), DelayOperator.this.delay, DelayOperator.this.unit));
        }

        @Override
        public void onError(final Throwable e) {
            // Errors are only delayed when delayError is set.
            this.timer.replace(DelayOperator.this.scheduler.scheduleDirect(new OnErrorTask(e), DelayOperator.this.delayError ? DelayOperator.this.delay : 0, DelayOperator.this.unit));
        }

        /**
         * Captures the value so the scheduled run delivers exactly what onSuccess received.
         */
        final class OnSuccessTask implements Runnable {
            private final T value;

            OnSuccessTask(final T t) {
                this.value = t;
            }

            @Override
            public void run() {
                DelayObserver.this.downstream.onSuccess(this.value);
            }
        }

        final class OnErrorTask implements Runnable {
            private final Throwable error;

            OnErrorTask(final Throwable t) {
                this.error = t;
            }

            @Override
            public void run() {
                DelayObserver.this.downstream.onError(this.error);
            }
        }
    }
}
