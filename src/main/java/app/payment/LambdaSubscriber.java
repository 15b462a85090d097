package app.payment;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class LambdaSubscriber<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;

    final Consumer<? super Disposable> onSubscribeConsumer;

    final Action onDispose;

    Disposable upstream;

    public LambdaSubscriber(Observer<? super T> downstream,
                            Consumer<? super Disposable> onSubscribeConsumer,
                            Action onDispose) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(Disposable s) {
        try {
            onSubscribeConsumer.accept(s);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            s.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }
        if (DisposableHelper.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            GlobalErrorHandler.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Disposable s = upstream;
        if (s != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                GlobalErrorHandler.onError(e);
            }

            s.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

}
