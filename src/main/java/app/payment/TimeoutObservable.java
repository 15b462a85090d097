/*
 * Runs a completion source against a deadline. The source's terminal signal and the scheduled
 * timer race to flip a shared AtomicBoolean, and only the winner acts. subscribeActual hands the
 * observer a DisposableSet and adds the timer and the source's disposable to it. If the timer
 * wins, the set is cleared and the observer gets either a TimeoutException or the fallback's
 * signals. The fallback's disposable then joins the same set. A source error arriving after the
 * timeout goes to RxJavaPlugins.onError.
 */
package app.payment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends BaseCompletable {

    final long timeout;
    final CompletionSource fallback;
    final CompletionSource source;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public TimeoutObservable(CompletionSource source, long timeout, TimeUnit unit, TaskScheduler scheduler, CompletionSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        DisposableSet set = new DisposableSet();
        // The same set later holds the timer's and the source's disposables, so the handle the
        // observer receives covers both.
        observer.onSubscribe(set);
        AtomicBoolean done = new AtomicBoolean();
        // The timer is scheduled before the source is subscribed, so a source that finishes
        // synchronously still finds done unset, wins the race and disposes the timer.
        set.add(this.scheduler.scheduleDelayed(new TimeoutTask(done, set, observer), this.timeout, this.unit));
        this.source.subscribe(new TimeoutObserver(set, done, observer));
    }

    final class TimeoutTask implements Runnable {

        final DisposableSet timer;
        private final AtomicBoolean done;
        final CompletableObserver observer;

        TimeoutTask(AtomicBoolean done, DisposableSet timer, CompletableObserver observer) {
            this.done = done;
            this.timer = timer;
            this.observer = observer;
        }

        @Override
        public void run() {
            // Only the first of timer and source to flip done proceeds, so a timer firing after
            // the source finished does nothing.
            if (this.done.compareAndSet(false, true)) {
                // The set is cleared rather than disposed because the fallback's disposable is
                // added to it afterwards and disposed on the fallback's terminal signal.
                this.timer.clear();
                if (TimeoutObservable.this.fallback == null) {
                    // Without a fallback the deadline ends in a TimeoutException whose message
                    // TimeoutMessages builds from timeout and unit.
                    this.observer.onError(new TimeoutException(TimeoutMessages.format(TimeoutObservable.this.timeout, TimeoutObservable.this.unit)));
                } else {
                    TimeoutObservable.this.fallback.subscribe(new FallbackObserver());
                }
            }
        }

        /**
         * No done check here: the fallback is subscribed only after done was set, so its signals
         * pass straight to the observer.
         */
        final class FallbackObserver implements CompletableObserver {

            @Override
            public void onError(Throwable e) {
                TimeoutTask.this.timer.dispose();
                TimeoutTask.this.observer.onError(e);
            }

            @Override
            public void onComplete() {
                TimeoutTask.this.timer.dispose();
                TimeoutTask.this.observer.onComplete();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                TimeoutTask.this.timer.add(disposable);
            }
        }
    }

    static final class TimeoutObserver implements CompletableObserver {

        private final DisposableSet timer;
        private final AtomicBoolean done;
        private final CompletableObserver observer;

        TimeoutObserver(DisposableSet timer, AtomicBoolean done, CompletableObserver observer) {
            this.timer = timer;
            this.done = done;
            this.observer = observer;
        }

        @Override
        public void onError(Throwable e) {
            if (this.done.compareAndSet(false, true)) {
                this.timer.dispose();
                this.observer.onError(e);
            } else {
                // The timer already won, so this late error is reported globally instead of
                // reaching the observer a second time.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // If the timer already won, this completion is dropped without any report.
            if (this.done.compareAndSet(false, true)) {
                this.timer.dispose();
                this.observer.onComplete();
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Added to the shared set so that a timeout's clear or the observer's disposal reaches
            // the source.
            this.timer.add(disposable);
        }
    }
}
