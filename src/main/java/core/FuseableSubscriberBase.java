package core;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

/**
 * An abstract {@link QueueSubscription} implementation that implements the basic functionality
 * in an extendable fashion.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class FuseableSubscriberBase<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    /** The downstream subscriber. */
    protected final FlowableSubscriber<? super R> downstream;

    /** The subscription. */
    protected Subscription subscription;

    /**
     * The queue-subscription, if the upstream was a queue-subscription.
     */
    protected QueueSubscription<T> queue;

    /**
     * Flag indicating the sequence is finished.
     */
    protected boolean done;

    /**
     * Indicates the fusion mode in which the subscription operates.
     */
    protected int sourceMode;

    /**
     * Decides whether {@link #onSubscribe(Subscription)} hands this instance to the downstream.
     * @return {@code true} to subscribe the downstream and call {@link #onStart()}
     */
    protected boolean isEnabled() {
        return true;
    }

    /**
     * Called after a successful call to {@link FlowableSubscriber#onSubscribe(Subscription)}.
     */
    protected void onStart() {

    }

    /**
     * Constructs an instance by wrapping the given subscriber.
     * @param downstream the downstream-wrapped subscriber
     */
    public FuseableSubscriberBase(FlowableSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription s) {
        // The queue is stored before the downstream subscribes, so requestFusion calls made during
        // downstream onSubscribe can see it.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>)s;
            }

            // When disabled, the downstream is never subscribed and onStart never runs.
            if (isEnabled()) {
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // At most one terminal signal reaches the downstream; a late error goes to the global
        // handler instead.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    /**
     * Fail with the given Throwable after cancelling the upstream.
     * @param t the throwable to signal
     */
    protected final void fail(Throwable t) {
        // Fatal errors are rethrown. Cancelling first stops further items before the error is
        // signalled.
        Exceptions.throwIfFatal(t);
        subscription.cancel();
        onError(t);
    }

    @Override
    public void onComplete() {
        // A completion after any terminal signal is dropped silently.
        if (done) {
            return;
        }

        done = true;

        downstream.onComplete();
    }

    /**
     * Requests fusion from the upstream queue-subscription unless the mode has the boundary
     * flag (4) set; remembers and returns the granted mode, or 0 when no fusion happens.
     */
    protected final int requestUpstreamFusion(int mode) {
        QueueSubscription<T> qs = queue;
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                // sourceMode stays unchanged when the upstream refuses fusion.
                sourceMode = m;
            }
            return m;
        }

        return 0;
    }

    @Override
    public void request(long n) {
        subscription.request(n);
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }

    @Override
    public boolean isEmpty() {
        // Valid only when the upstream was a QueueSubscription; otherwise queue is null.
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(R value) {
        // Values are pulled through this queue view, never pushed into it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R v1, R v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
