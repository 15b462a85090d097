package app.payment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class FlowableFromPublisher<T> extends Flowable<T> {

    final Publisher<T> source;

    public FlowableFromPublisher(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Downstream<? super T> s) {
        source.subscribe(new WrappingSubscriber<>(s));
    }

    /**
     * Keeps only the latest item. On completion that item is delivered as a success, or plain
     * completion if none arrived.
     */
    static final class WrappingSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        final Downstream<? super T> downstream;

        Subscription subscription;

        T value;

        WrappingSubscriber(Downstream<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            // Marks the subscription cancelled so isDisposed reports true afterwards.
            subscription.dispose();
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(this.subscription, s)) {
                this.subscription = s;
                downstream.onProgress(this);
                // Unbounded demand, so the whole sequence is drained before one result is chosen.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Overwrites, so earlier items are dropped.
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            subscription = SubscriptionHelper.CANCELLED;
            // Drops the held item so an error never also yields a success.
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscription = SubscriptionHelper.CANCELLED;
            T v = value;
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
