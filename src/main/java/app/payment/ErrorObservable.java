/*
 * Maybe source that, on each subscription, hands the observer a disposed handle and then signals
 * the stored error.
 */
package app.payment;

public final class ErrorObservable<T> extends BaseMaybe<T> {
    final Throwable error;

    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        observer.onProgress(Handles.disposed());
        observer.onError(this.error);
    }
}
