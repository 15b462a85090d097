package app.payment;

import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source and relays its items to the parent,
 * either directly or through a fused queue.
 *
 * @param <T> the source value type.
 */
public final class InnerSubscriber<T> extends AtomicReference<Subscription>
implements Observer<T>, Subscription {

    private static final long serialVersionUID = -5417183359794346637L;
    /** The parent subscriber. */
    final MainSubscriber<T> parent;
    /** The expected prefetch amount. */
    final int prefetch;

    /**
     * Stays null until onSubscribe succeeds; afterwards it is either the fused source itself or a
     * queue created here.
     */
    SimpleQueue<T> queue;

    /**
     * Stays 0 unless the source granted fusion; otherwise 1 or 2, as returned by requestFusion.
     */
    int sourceMode;

    /**
     * Volatile so a draining thread sees completion set on another thread.
     */
    volatile boolean done;
    /**
     * Constructor.
     * @param parent the parent subscriber
     * @param prefetch the prefetch amount
     */
    public InnerSubscriber(MainSubscriber<T> parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // A second subscription is rejected by setOnce, leaving queue and sourceMode untouched.
        if (SubscriptionHelper.setOnce(this, s)) {
            if (s instanceof QueueSubscription) {
                QueueSubscription<T> qs = (QueueSubscription<T>)s;
                // 3 accepts either fusion mode: 1 (synchronous) or 2 (asynchronous)
                int m = qs.requestFusion(3);
                // Synchronous fusion: every item can already be polled from qs, so completion is
                // signalled at once and no queue is created.
                if (m == 1) {
                    sourceMode = m;
                    queue = qs;
                    done = true;
                    parent.innerComplete(this);
                    return;
                }
                // Asynchronous fusion: items are polled from qs, and onNext only signals that more
                // are available.
                if (m == 2) {
                    sourceMode = m;
                    queue = qs;
                    return;
                }
            }

            // Reached when the source is not a QueueSubscription or grants no fusion; sourceMode
            // stays 0.
            queue = QueueFactory.createQueue(-prefetch);
        }
    }

    @Override
    public void onNext(T t) {
        // 0: not fused, the value is handed over directly
        if (sourceMode == 0) {
            parent.innerNext(this, t);
        } else {
            // In fused modes t is ignored; the parent polls the value from the queue.
            parent.drain();
        }

    }

    @Override
    public void onError(Throwable t) {
        // Does not set done; setDone is left to callers.
        parent.innerError(this, t);
    }

    @Override
    public void onComplete() {
        parent.innerComplete(this);
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public boolean isDisposed() {
        return SubscriptionHelper.isCancelled(get());
    }

    public boolean isDone() {
        return done;
    }

    public void setDone() {
        this.done = true;
    }

    public SimpleQueue<T> getQueue() {
        return queue;
    }

    public int getSourceMode() {
        return sourceMode;
    }

}
