/*
 * Lifts a completable: the operator wraps the downstream observer, and the wrapper is subscribed
 * to the source. A NullPointerException is rethrown to the caller. Other non-fatal failures are
 * reported to ErrorHooks, not to the observer.
 */
package app.payment;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Subscribes the source with the observer that the operator builds for the downstream observer.
 */

public final class Registration extends Completable {

    final CompletableSource source;

    final CompletableOperator transformer;

    public Registration(CompletableSource source, CompletableOperator transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            CompletableObserver lifted = transformer.apply(observer);
            source.subscribe(lifted);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Fatal errors are rethrown here rather than sent to the hook.
            Exceptions.throwIfFatal(ex);
            ErrorHooks.onError(ex);
        }
    }
}
