/*
 * Forwards each subscriber straight to the wrapped source and counts subscriptions; the
 * subscription that makes the count exactly numberOfSubscribers calls connect with the connection
 * callback.
 */
package app.payment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscriber;
import java.util.concurrent.atomic.AtomicInteger;

public final class AutoConnectFlowable<T> extends Flowable<T> {
    final int numberOfSubscribers;
    final Consumer<? super Disposable> connection;
    final Publisher<? extends T> source;
    final AtomicInteger subscriberCount = new AtomicInteger();

    public AutoConnectFlowable(Publisher<? extends T> source, int numberOfSubscribers, Consumer<? super Disposable> connection) {
        this.source = source;
        this.numberOfSubscribers = numberOfSubscribers;
        this.connection = connection;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        this.source.subscribe(s);
        // incrementAndGet equals the threshold only once, so later subscribers never connect
        // again; a threshold of zero or less is never reached.
        if (this.subscriberCount.incrementAndGet() == this.numberOfSubscribers) {
            this.source.connect(this.connection);
        }
    }
}
