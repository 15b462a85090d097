/*
 * Emits the single result of a Future to one subscriber, waiting with or without a timeout.
 */
package app.payment;

import org.reactivestreams.Subscriber;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class createChainEffect<T> extends TypedArray<T> {
    final Future<? extends T> future;
    final long timeout;
    final TimeUnit unit;

    public createChainEffect(Future<? extends T> future, long timeout2, TimeUnit timeUnit) {
        this.future = future;
        this.timeout = timeout2;
        this.unit = timeUnit;
    }

    /**
     * onSubscribe is called before the blocking get, so the query exists while waiting; a null
     * unit means waiting without limit.
     */
    @Override
    public void dispatchDisplayHint(Subscriber<? super T> subscriber) {
        clearQuery query = new clearQuery(subscriber);
        subscriber.onSubscribe(query);
        T t;
        try {
            if (this.unit != null) {
                t = this.future.get(this.timeout, this.unit);
            } else {
                t = this.future.get();
            }
        } catch (Throwable th) {
            // Every error goes to getTargetRequestCode.getDrawableState, but onError is sent only
            // when the query's getDrawableState() is false.
            getTargetRequestCode.getDrawableState(th);
            if (!query.getDrawableState()) {
                subscriber.onError(th);
            }
            return;
        }
        // A null result is reported as a NullPointerException instead of being delivered.
        if (t == null) {
            subscriber.onError(new NullPointerException("The future returned null"));
        } else {
            query.cancel(t);
        }
    }
}
