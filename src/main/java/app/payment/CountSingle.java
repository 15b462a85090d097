/*
 * Counts how many items an upstream source emits and delivers that total as one result when the
 * source completes. subscribeInternal wraps the downstream result observer in a SubscriberImpl,
 * which bumps a counter for each item and emits it on completion. toStream gives a stream-shaped
 * counterpart over the same source, passed through the assembly hooks. An upstream error is
 * forwarded in place of a count.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class CountSingle<T> extends SingleStream<Long> implements StreamConvertible<Long> {

    final ObservableSource<T> source;

    public CountSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeInternal(ResultObserver<? super Long> observer) {
        // Each subscription gets its own SubscriberImpl, so counts from separate subscribers never
        // mix.
        source.subscribe(new SubscriberImpl(observer));
    }

    @Override
    public Stream<Long> toStream() {
        return AssemblyHooks.onAssembly(new CountStream(source));
    }

    /**
     * Subscriber that counts upstream values and reports the total on completion.
     */
    static final class SubscriberImpl implements Observer<Object>, Disposable {

        final ResultObserver<? super Long> downstream;

        Disposable upstream;

        /**
         * Running total, read only in onComplete; a source that completes with no items yields 0.
         */
        long count;

        SubscriberImpl(ResultObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposalHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposalHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(Object value) {
            // Items themselves are never forwarded, only counted: three items followed by
            // completion emit 3.
            count++;
        }

        @Override
        public void onError(Throwable e) {
            // The upstream reference is set to the DISPOSED marker before signalling, so
            // isDisposed reports through that marker from then on.
            upstream = DisposalHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposalHelper.DISPOSED;
            downstream.onSuccess(count);
        }
    }
}
