package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;

/** Receives a stream's signals: the handle that cancels it, then its items, and an error or the end. */
public interface EventObserver<T> {

    void onProgress(Disposable handle);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
