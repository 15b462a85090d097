package app.payment;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import java.util.ArrayDeque;

public final class FlowableTakeLast<T> extends FlowableWithUpstream<T, T> {
    
    final int count;

    public FlowableTakeLast(UpstreamFlowable<T> source, int n) {
        super(source);
        this.count = n;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> t) {
        source.subscribe(new TakeLastSubscriber<T>(t, count));
    }

    /**
     * The deque itself is the buffer. The subscriber forwards every item except the last count,
     * which are still held when onComplete runs. For example, with count 2 and items a, b, c, d,
     * only a and b are emitted.
     */
    static final class TakeLastSubscriber<T> extends ArrayDeque<T> implements FlowableSubscriber<T>, Subscription {
        private static final long serialVersionUID = -3807491841935125653L;

        final Subscriber<? super T> downstream;
        final int count;

        Subscription upstream;

        TakeLastSubscriber(Subscriber<? super T> actual, int count) {
            // Sized for exactly count buffered items.
            super(count);
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (count == size()) {
                downstream.onNext(poll());
            } else {
                // The item is held back, so one more is requested to keep downstream demand met.
                upstream.request(1);
            }
            offer(value);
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
            upstream.request(n);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
