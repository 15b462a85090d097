/*
 * Creates the real Publisher only when someone subscribes. subscribeInternal calls the supplier
 * once per subscriber, so each subscriber can get a separate publisher.
 */
package app.payment;

import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.exceptions.Exceptions;
import org.reactivestreams.Subscriber;
import java.util.concurrent.Callable;

public final class DeferredPublisher<T> extends PublisherBase<T> {
    final Callable<? extends Publisher<? extends T>> supplier;

    public DeferredPublisher(Callable<? extends Publisher<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override // app.payment.PublisherBase
    public void subscribeInternal(Subscriber<? super T> s) {
        Publisher<? extends T> pub;
        try {
            // A null from the supplier becomes a NullPointerException with this message.
            pub = (Publisher) NullChecks.requireNonNull(this.supplier.call(), "The publisher supplied is null");
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Any other failure goes to the subscriber through
            // EmptySubscriptions.error, and no publisher is subscribed.
            Exceptions.throwIfFatal(ex);
            EmptySubscriptions.error(ex, s);
            return;
        }
        pub.subscribe(s);
    }
}
