/*
 * Counts the items a stream emits and delivers the total as a single Long result when the stream
 * completes. CountSubscriber requests everything and increments a counter per item. It marks
 * itself disposed by storing SubscriptionChecks.CANCELLED on completion, error or dispose.
 * toStream exposes the same count as a stream through CountStream.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CountingSource<T> extends SingleResult<Long> implements StreamConvertible<Long> {

    final DataStream<T> source;

    public CountingSource(DataStream<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleResultObserver<? super Long> s) {
        source.attach(new CountSubscriber(s));
    }

    @Override
    public DataStream<Long> toStream() {
        return Hooks.onAssembly(new CountStream<T>(source));
    }

    static final class CountSubscriber
    implements DataStreamSubscriber<Object>, Disposable {

        final SingleResultObserver<? super Long> downstream;

        DataSubscription upstream;

        /**
         * Plain long counter touched only by onNext; a stream that completes without items reports
         * 0.
         */
        long count;

        CountSubscriber(SingleResultObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(DataSubscription s) {
            if (SubscriptionChecks.validate(upstream, s)) {
                upstream = s;
                downstream.onProgress(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // Items are only counted, never kept, so their values and types do not matter.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Storing CANCELLED before signalling makes isDisposed report true once a terminal
            // event has been delivered.
            upstream = SubscriptionChecks.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionChecks.CANCELLED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionChecks.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionChecks.CANCELLED;
        }
    }
}
