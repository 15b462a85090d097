/*
 * Folds every item from a Publisher into one value, starting from initial and applying reducer to
 * each item, and then hands the result to a single-result observer when the source completes. A
 * null accumulator marks the subscriber as finished. After that, later items are ignored, a late
 * error goes to ErrorReporter, and a late completion does nothing.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import org.reactivestreams.Subscriber;

public final class ReduceOperator<T, R> extends SingleStream<R> {

    final Publisher<T> source;
    final R initial;
    final Combiner<R, ? super T, R> reducer;


    public ReduceOperator(Publisher<T> source, R initial, Combiner<R, ? super T, R> reducer) {
        this.source = source;
        this.initial = initial;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(ResultObserver<? super R> s) {
        // Each subscriber gets its own ReduceSubscriber. All of them start from the same initial
        // object reference.
        source.subscribe(new ReduceSubscriber<>(s, reducer, initial));
    }

    static final class ReduceSubscriber<T, R> implements Subscriber<T>, Disposable {
        final ResultObserver<? super R> downstream;
        final Combiner<R, ? super T, R> reducer;
        R accumulator;

        Subscription subscription;

        ReduceSubscriber(ResultObserver<? super R> downstream,
                         Combiner<R, ? super T, R> reducer, R accumulator) {
            this.downstream = downstream;
            this.accumulator = accumulator;
            this.reducer = reducer;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second subscription once one has been set, so downstream is
            // notified only once.
            if (SubscriptionState.validate(subscription, s)) {
                subscription = s;
                downstream.onSubscribe(this);
                // Requests Long.MAX_VALUE, which means unbounded demand, because the whole source
                // has to be consumed before any result exists.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            R current = accumulator;
            if (current != null) {
                try {
                    // A reducer that returns null fails the null check, so that call goes down the
                    // error path instead of storing null.
                    accumulator = NullChecks.requireNonNull(reducer.apply(current, t), "The reducer returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // The upstream is cancelled before onError, so that no further items arrive
                    // after the failure. onError then clears the accumulator and sets the
                    // subscription to the cancelled marker.
                    subscription.cancel();
                    onError(e);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (accumulator != null) {
                accumulator = null;
                subscription = SubscriptionState.CANCELLED;
                downstream.onError(t);
            } else {
                ErrorReporter.report(t);
            }
        }

        @Override
        public void onComplete() {
            R current = accumulator;
            if (current != null) {
                accumulator = null;
                subscription = SubscriptionState.CANCELLED;
                // The accumulator is cleared before it is delivered, so a repeated onComplete
                // cannot deliver it a second time.
                downstream.onSuccess(current);
            }
        }

        @Override
        public void dispose() {
            subscription.cancel();
            subscription = SubscriptionState.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Also reports true after an error or completion, because both of those set the same
            // cancelled marker.
            return subscription == SubscriptionState.CANCELLED;
        }
    }
}
