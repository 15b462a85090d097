/*
 * Receives stream values, an error or completion, and Subscription progress.
 */
package app.payment;

import org.reactivestreams.Subscription;

public interface ProgressObserver<T> {

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();

    void onProgress(Subscription s);
}
