/*
 * Subscribes each observer to a connectable source and connects the source when the running
 * subscription count equals minSubscribers, passing the connection consumer to connect. The count
 * is never decremented here, so unsubscribing does not undo the connection.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountObservable<T> extends Observable<T> {
    final ConnectableObservable<? extends T> source;

    final int minSubscribers;
    final Consumer<? super Disposable> connection;
    final AtomicInteger subscriptionCount;

    public RefCountObservable(ConnectableObservable<? extends T> source,
            int minSubscribers,
            Consumer<? super Disposable> connection) {
        this.source = source;
        this.minSubscribers = minSubscribers;
        this.connection = connection;
        this.subscriptionCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(s);
        // The observer is subscribed before counting, so the one that reaches the threshold is
        // attached before connect. With minSubscribers 2, the first subscribe yields 1 and does
        // nothing, the second yields 2 and connects, and the third yields 3 and does not connect
        // again.
        if (subscriptionCount.incrementAndGet() == minSubscribers) {
            source.connect(connection);
        }
    }

}
