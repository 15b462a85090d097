/*
 * Turns a Future into an Observable that emits its one non-null result or an error. subscribe
 * blocks the calling thread on Future.get, bounded by timeout and unit when a unit is given. It
 * delivers the outcome through a DeferredValueHandle, skipping delivery if the observer has
 * disposed it.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends ObservableBase<T> {
    final Future<? extends T> future;
    final long timeout;
    final TimeUnit unit;

    public FutureSingle(final Future<? extends T> future, final long timeout, final TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribe(final Observer<? super T> observer) {
        final DeferredValueHandle deferred;
        final Object value;
        deferred = new DeferredValueHandle<>(observer);
        observer.onSubscribe(deferred);
        // A dispose made inside onSubscribe skips the blocking wait entirely.
        if (!deferred.isDisposed()) {
            try {
                // Without a time unit the future is awaited without a timeout.
                value = Checks.requireNonNull(((this.unit != null) ? this.future.get(this.timeout, this.unit) : this.future.get()), "Future returned null");
            }
            catch (final Throwable t) {
                // Any exception from get ends here, including a timeout, the future's own failure
                // or the null check. It is reported only while the observer is still subscribed.
                ErrorUtils.throwIfFatal(t);
                if (!deferred.isDisposed()) {
                    observer.onError(t);
                }
                return;
            }
            deferred.complete(value);
        }
    }
}
