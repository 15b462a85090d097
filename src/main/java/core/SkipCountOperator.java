/*
 * Wraps a source so that each subscriber gets a SkipSubscriber, which drops the first count items
 * and forwards the rest, along with errors and completion. The SkipSubscriber is also the
 * downstream's subscription and passes requests and cancellation straight upstream.
 */
package core;

import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

/**
 * Skips the first {@code count} items of the source and passes on the rest.
 */
public final class SkipCountOperator<T> extends AbstractOperator<T, T> {
    final long count;
    public SkipCountOperator(Publisher<T> source, long n) {
        super(source);
        this.count = n;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SkipSubscriber<T>(s, count));
    }

    static final class SkipSubscriber<T> implements FlowSubscriber<T>, Subscription {
        final Subscriber<? super T> downstream;

        /**
         * Counts the items still to drop. Only onNext changes it after construction.
         */
        long remaining;

        Subscription subscription;

        SkipSubscriber(Subscriber<? super T> actual, long n) {
            this.downstream = actual;
            this.remaining = n;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.subscription, s)) {
                long n = this.remaining;

                this.subscription = s;
                downstream.onSubscribe(this);

                // This request comes on top of the downstream's own demand, so the dropped items
                // do not use it up. For example, with a count of 3 and a downstream request of 5,
                // 8 items are requested and the last 5 are delivered.
                s.request(n);
            }
        }

        @Override
        public void onNext(T t) {
            long r = remaining;

            // Once remaining reaches zero it stays there, and every later item is forwarded.
            if (r != 0L) {
                remaining = r - 1;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            subscription.request(n);
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }
}
