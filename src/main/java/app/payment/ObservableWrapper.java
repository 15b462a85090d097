/*
 * Adapts a Reactive Streams Publisher into an Observable that passes on only termination: it
 * requests everything, drops every item and forwards onError or onComplete. WrapperObserver is the
 * Disposable given downstream, and disposing it cancels the Subscription.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class ObservableWrapper<T> extends Observable {

    final Publisher<T> source;

    public ObservableWrapper(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ObservableEmitter s) {
        source.subscribe(new WrapperObserver<>(s));
    }

    static final class WrapperObserver<T> implements Observer<T>, Disposable {
        final ObservableEmitter downstream;

        Subscription upstream;

        WrapperObserver(ObservableEmitter downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Accepts only the first Subscription. The field is then set and downstream is told
            // before any request is made.
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Unbounded demand, because values are dropped and only termination matters.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // values are ignored; only termination is passed on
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
        public void dispose() {
            upstream.cancel();
            // Marks the Subscription as CANCELLED so that isDisposed reports true afterwards.
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
