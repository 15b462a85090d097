/*
 * Relays each item from an observable source until the first one the predicate accepts, delivers
 * that item too, then cancels the upstream and completes. FilterObservable subscribes a
 * FilterSubscriber to source; the subscriber hands itself downstream as the subscription, passes
 * requests and cancellation up, and its done flag lets downstream see at most one terminal signal.
 * For items 1, 2, 3 and predicate x == 2, downstream gets 1, 2, then onComplete.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public final class FilterObservable<T>  extends UpstreamOperator<T, T> {
    final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new FilterSubscriber(s, predicate));
    }

    static final class FilterSubscriber<T> implements Observer<T>, Subscription {
        final Subscriber<? super T> downstream;

        final Predicate<? super T> predicate;

        Subscription upstream;

        boolean done;

        FilterSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription d) {
            // SubscriptionHelper.validate accepts only a first upstream; upstream is stored before
            // downstream gets this object, because onRequest and onCancel use it.
            if (SubscriptionHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                // The item goes downstream before the test, so a matching item is itself
                // delivered.
                downstream.onNext(t);

                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    ErrorHelper.handle(ex);
                    upstream.onCancel();
                    onError(ex);
                    return;
                }

                if (b) {
                    done = true;
                    upstream.onCancel();
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                downstream.onError(e);
            } else {
                RxErrors.report(e);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void onRequest(long n) {
            upstream.onRequest(n);
        }

        @Override
        public void onCancel() {
            upstream.onCancel();
        }
    }
}
