/*
 * Holds back subscription to a single-result source until a publisher signals. The first item or
 * completion from the publisher makes ComposeSubscriber subscribe the source with a
 * ResumingObserver built from itself and the original observer. An error from the publisher goes
 * straight to the observer, and the source is not subscribed. ComposeSubscriber hands itself to
 * the observer as the disposable and requests an unbounded amount from the publisher. Its done
 * flag keeps the switch to the source to at most one time.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class ComposePublisher<T, U> extends SingleResult<T> {

    final SingleResultSource<T> source;

    final DataPublisher<U> publisher;

    public ComposePublisher(SingleResultSource<T> source, DataPublisher<U> publisher) {
        this.source = source;
        this.publisher = publisher;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super T> observer) {
        // The publisher is subscribed first; the source is subscribed later, from onComplete.
        publisher.subscribe(new ComposeSubscriber<T, U>(observer, source));
    }

    static final class ComposeSubscriber<T, U> extends AtomicReference<Disposable>
            implements DataStreamSubscriber<U>, Disposable {
        private static final long serialVersionUID = -8565274649390031272L;

        final SingleResultObserver<? super T> downstream;

        final SingleResultSource<T> source;

        DataSubscription upstream;

        boolean done;

        ComposeSubscriber(SingleResultObserver<? super T> downstream, SingleResultSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(DataSubscription s) {
            // Only when validate accepts s is it stored, announced downstream and given an
            // unbounded request.
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onProgress(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(U t) {
            // One item is enough: the publisher is cancelled before the switch so it sends nothing
            // more, and onComplete's done check stops a second switch.
            upstream.cancel();
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // Once done is set, by the switch or an earlier error, any further error goes to
            // Hooks.onError instead of the observer.
            if (done) {
                Hooks.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            source.subscribe(new ResumingObserver<T>(this, downstream));
        }

        @Override
        public void dispose() {
            // Cancels the publisher, then disposes whatever Disposable this reference holds.
            upstream.cancel();
            DisposableHandles.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHandles.isDisposed(get());
        }
    }
}
