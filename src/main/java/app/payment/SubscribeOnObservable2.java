package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable2<T> extends UpstreamObservable<T, T> {

    final TaskScheduler scheduler;

    public SubscribeOnObservable2(ObservableSource<T> upstreamSource, TaskScheduler scheduler) {
        super(upstreamSource);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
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
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void run() {
            this.upstream.dispose();
        }
    }
}
