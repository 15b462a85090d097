/*
 * Defers building a SingleResultSource until subscription and subscribes the observer straight to
 * it. The supplier runs once per subscribe; a null result or a non-fatal exception is sent to the
 * observer as an error.
 */
package app.payment;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends BaseSingle<T> {
    final Callable<? extends SingleResultSource<? extends T>> supplier;

    public SingleFromCallable(Callable<? extends SingleResultSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        SingleResultSource resultSource;
        try {
            resultSource = NullChecks.requireNonNull(this.supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // The observer receives an empty handle together with the error, so it still gets a
            // handle before the terminal event.
            EmptyHandles.error(th, observer);
            return;
        }
        resultSource.subscribe(observer);
    }
}
