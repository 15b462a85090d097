/*
 * Subscriber subinterface that only redeclares onSubscribe, adding no members.
 */
package app.payment;

import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

public interface TypedSubscriber<T> extends Subscriber<T> {
    @Override
    void onSubscribe(Subscription subscription);
}
