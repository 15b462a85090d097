/*
 * Decides whether any item from an observable source matches a predicate, and delivers the answer
 * as a Single<Boolean>. Each subscription creates an AnyObserver, which requests every item and
 * tests each one. At the first match it cancels upstream and succeeds with true. If the source
 * completes with no match, it succeeds with false. A predicate that throws cancels upstream and
 * fails downstream. The done flag makes sure only one terminal signal is sent.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class AnyOperator<T> extends Single<Boolean> implements SingleSource<Boolean> {

    final ObservableSource<T> source;

    final Predicate<? super T> predicate;

    public AnyOperator(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyObserver<T>(observer, predicate));
    }

    @Override
    public ObservableSource<Boolean> fuseToObservable() {
        // Returns an AnyOperator2 over the same source and predicate, passed through the
        // RxJavaPlugins assembly hook.
        return RxJavaPlugins.onAssembly(new AnyOperator2(source, predicate));
    }

    static final class AnyObserver<T> implements Observer<T>, Disposable {

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Subscription upstream;

        /**
         * Set once a result or error has been sent, so that late items and signals are ignored.
         */
        boolean done;

        AnyObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Requests Long.MAX_VALUE, which means no backpressure limit, since every item has
                // to be tested until one matches.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T item) {
            // Items can still arrive after the cancel that follows a match. This check keeps them
            // from being tested again or from sending a second result.
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(item);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                // done is still false at this point, so onError forwards the predicate's exception
                // downstream rather than to the plugin handler.
                onError(ex);
                return;
            }

            // For example, with the items 1, 4, 6 and an "is even" predicate, 1 fails the test, 4
            // matches and sends true, and 6 is ignored because done is set.
            if (b) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal event has nowhere to go, so it is reported globally.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(false);
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed only after a terminal event or a dispose has replaced upstream with
            // CANCELLED.
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
