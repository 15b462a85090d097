/*
 * Samples a source. Each source item overwrites one held value, and each item from the second
 * ObservableSource (the scheduler field) emits that held value, if any, to downstream through an
 * ObserverWrapper. requestOn selects EmitLastObserver, which flushes the held value before
 * completing and serializes with a work counter, or DropLastObserver, which completes at once.
 * TriggerObserver routes the second source's signals into the shared SampleObserver logic.
 * SubscribeOnObservable2 passes items straight through, and its dispose hands the upstream
 * disposal to a TaskScheduler.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Emits the most recent item of the source each time the sampler source signals an item.
 *
 * @param <T> the value type
 */
public final class SubscribeOnObservable<T> extends UpstreamObservable<T, T> {
    final ObservableSource<?> scheduler;

    // when set, a pending item is still emitted before completing
    final boolean requestOn;

    public SubscribeOnObservable(ObservableSource<T> source, ObservableSource<?> scheduler, boolean requestOn) {
        super(source);
        this.scheduler = scheduler;
        this.requestOn = requestOn;
    }

    @Override
    public void subscribeActual(final Observer<? super T> s) {
        // Both the main source's and the sampler's signals reach s through this one wrapper.
        ObserverWrapper<T> serial = new ObserverWrapper<T>(s);
        if (requestOn) {
            source.subscribe(new EmitLastObserver<T>(serial, scheduler));
        } else {
            source.subscribe(new DropLastObserver<T>(serial, scheduler));
        }
    }

    /**
     * Only the caller that moves workCounter from 0 runs the emit loop. Concurrent callers only
     * increment it, which makes the running loop go round again.
     */
    static final class EmitLastObserver<T> extends SampleObserver<T> {

        private static final long serialVersionUID = -3029755663834015785L;

        /**
         * Volatile so that a sample loop on another thread sees a completion set by finish.
         */
        volatile boolean done;

        final AtomicInteger workCounter = new AtomicInteger();

        EmitLastObserver(Observer<? super T> actual, ObservableSource<?> sampler) {
            super(actual, sampler);
        }

        @Override
        void finish() {
            done = true;
            // finish never decrements, so once it holds the counter, later samples never enter. If
            // a sample loop is running at 1, finish bumps it to 2. The loop's decrement then gives
            // 1, so it repeats, reads done as true, emits and completes.
            if (workCounter.getAndIncrement() == 0) {
                emit();
                downstream.onComplete();
            }
        }

        @Override
        void sample() {
            if (workCounter.getAndIncrement() == 0) {
                do {
                    // done is read before emit, so any item stored before completion is flushed in
                    // the same pass that completes.
                    boolean isDone = done;
                    emit();
                    if (isDone) {
                        downstream.onComplete();
                        return;
                    }
                } while (workCounter.decrementAndGet() != 0);
            }
        }
    }

    /**
     * Completes without emitting a held value, and samples without a guard.
     */
    static final class DropLastObserver<T> extends SampleObserver<T> {

        private static final long serialVersionUID = -3029755663834015785L;

        DropLastObserver(Observer<? super T> actual, ObservableSource<?> sampler) {
            super(actual, sampler);
        }

        @Override
        void finish() {
            downstream.onComplete();
        }

        @Override
        void sample() {
            emit();
        }
    }

    static final class TriggerObserver<T> implements Observer<Object> {

        final SampleObserver<T> parent;

        TriggerObserver(SampleObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            parent.setSamplerDisposable(d);
        }

        @Override
        public void onNext(Object t) {
            parent.sample();
        }

        @Override
        public void onError(Throwable t) {
            parent.samplerError(t);
        }

        @Override
        public void onComplete() {
            parent.samplerComplete();
        }
    }

    /**
     * The inherited reference holds the latest unsent item, and null means nothing is pending.
     * samplerDisposable tracks the trigger subscription separately from the main upstream.
     */
    abstract static class SampleObserver<T> extends AtomicReference<T> implements Observer<T>, Disposable {

        private static final long serialVersionUID = -3517602651313910099L;

        Disposable upstream;

        final AtomicReference<Disposable> samplerDisposable = new AtomicReference<Disposable>();

        final Observer<? super T> downstream;

        final ObservableSource<?> sampler;

        SampleObserver(Observer<? super T> actual, ObservableSource<?> sampler) {
            this.downstream = actual;
            this.sampler = sampler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableUtil.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream is subscribed before the sampler starts, so no sampled item can reach
                // it earlier. The null check keeps the sampler from being subscribed twice.
                downstream.onSubscribe(this);
                if (samplerDisposable.get() == null) {
                    sampler.subscribe(new TriggerObserver<T>(this));
                }
            }
        }

        @Override
        public void onNext(T t) {
            // Overwrites without emitting. If 1, 2 and 3 arrive between ticks, the next tick emits
            // only 3, and a tick right after emits nothing.
            lazySet(t);
        }

        @Override
        public void onError(Throwable t) {
            // Stopping the sampler on upstream termination prevents later ticks.
            DisposableUtil.dispose(samplerDisposable);
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            DisposableUtil.dispose(samplerDisposable);
            finish();
        }

        boolean setSamplerDisposable(Disposable d) {
            return DisposableUtil.setOnce(samplerDisposable, d);
        }

        @Override
        public void dispose() {
            DisposableUtil.dispose(samplerDisposable);
            // upstream is assigned before downstream receives this object, so it is set whenever
            // downstream can call dispose.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the sampler slot is checked, so this also reports true after any upstream
            // terminal signal, because those dispose the sampler.
            return samplerDisposable.get() == DisposableUtil.DISPOSED;
        }

        public void samplerError(Throwable t) {
            // A sampler error cancels the main source and drops any held value.
            upstream.dispose();
            downstream.onError(t);
        }

        public void samplerComplete() {
            upstream.dispose();
            // After a sampler completion, finish still lets EmitLastObserver flush the held value.
            finish();
        }

        void emit() {
            // getAndSet(null) hands each held value to exactly one caller, even when sample and
            // finish race.
            T value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }

        abstract void finish();

        abstract void sample();
    }
}

final class SubscribeOnObservable2<T> extends UpstreamObservable<T, T> {

    final TaskScheduler scheduler;

    public SubscribeOnObservable2(ObservableSource<T> upstreamSource, TaskScheduler scheduler) {
        super(upstreamSource);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Subscribes upstream directly on the calling thread. The scheduler is used only for
        // disposal.
        source.subscribe(new SubscribeOnObserver<>(observer, this.scheduler));
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {

        private static final long serialVersionUID = 3256698449646456986L;
        final Observer<? super T> downstream;
        final TaskScheduler scheduler;
        Disposable upstream;

        SubscribeOnObserver(Observer<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            // Swapping in DISPOSED makes only the first dispose call schedule work. The replaced
            // Disposable is kept in upstream for run().
            Disposable current = (Disposable) this.getAndSet(DisposableStates.DISPOSED);
            if (current != DisposableStates.DISPOSED) {
                this.upstream = current;
                this.scheduler.scheduleNow(this);
            }

        }

        @Override
        public boolean isDisposed() {
            return DisposableStates.isDisposed(get());
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableStates.setOnce(this, disposable)) {
                // Downstream is told of the subscription only when setOnce accepts the first
                // Disposable.
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void run() {
            // Runs on the TaskScheduler, so the upstream's dispose happens there and not on the
            // disposing thread.
            this.upstream.dispose();
        }
    }
}
