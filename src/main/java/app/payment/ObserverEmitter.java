package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Producer-facing callbacks; isDisposed lets a producer stop emitting once the consumer has gone.
 */
public interface ObserverEmitter<T>  {

    /**
     * Signals an error.
     * @param t the error to signal
     */
    void onError(Throwable t);

    /**
     * Signals a value.
     * @param value the value to signal
     */
    void onNext(T value);

    /**
     * Signals completion.
     */
    void onComplete();

    /**
     * Sets the cancel action of this emitter.
     * @param dispos the cancel action
     */
    void setDisposable(Disposable dispos);

    /**
     * Sets the disposable handle of this emitter.
     */
    void onProgress(Disposable handle);

    /**
     * Tries to signal an error.
     * @param t the error to signal
     * @return whether the error was signalled
     */
    boolean tryOnError(Throwable t);

    /**
     * Returns whether this emitter has been disposed.
     */
    boolean isDisposed();
}
