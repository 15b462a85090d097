package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeCallbackObserver<T>
extends AtomicReference<Disposable>
implements CallbackIntrospection, ResultObserver<T>, Disposable {
    private static final long serialVersionUID = -6076952298809384986L;
    final ValueConsumer<? super Throwable> onErrorConsumer;
    final CompletionAction onCompleteAction;
    final ValueConsumer<? super T> onSuccessConsumer;

    public MaybeCallbackObserver(ValueConsumer<? super T> onSuccess, ValueConsumer<? super Throwable> onError, CompletionAction onComplete) {
        this.onSuccessConsumer = onSuccess;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
    }

    @Override
    public void dispose() {
        DisposableUtil.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableUtil.isDisposed(this.get());
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableUtil.setOnce(this, s);
    }

    @Override
    public void onSuccess(T t) {
        this.lazySet(DisposableUtil.DISPOSED);
        try {
            this.onSuccessConsumer.accept(t);
            return;
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            ErrorHooks.onError(throwable);
            return;
        }
    }

    @Override
    public void onError(Throwable t) {
        this.lazySet(DisposableUtil.DISPOSED);
        try {
            this.onErrorConsumer.accept(t);
            return;
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            ErrorHooks.onError(new io.reactivex.rxjava3.exceptions.CompositeException(t, throwable));
            return;
        }
    }

    @Override
    public void onComplete() {
        this.lazySet(DisposableUtil.DISPOSED);
        try {
            this.onCompleteAction.run();
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            ErrorHooks.onError(throwable);
            return;
        }
    }

    @Override
    public boolean hasCustomOnError() {
        return this.onErrorConsumer != DefaultCallbacks.MISSING_ERROR_HANDLER;
    }
}
