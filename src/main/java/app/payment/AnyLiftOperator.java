/*
 * Turns a single-value source into a Single<Boolean> that reports whether the source finished
 * empty. A completion with no value gives true, and a value gives false. An error is passed
 * through unchanged. Each subscription wraps the downstream in an AnyLiftSubscriber, and that
 * subscriber is also the disposable handed downstream.
 */
package app.payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AnyLiftOperator<T> extends Single<Boolean> implements Observable<Boolean>, FlowableSource<T> {

    final MaybeSource<T> source;

    public AnyLiftOperator(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public MaybeSource<T> getSource() {
        return source;
    }

    @Override
    public Maybe<Boolean> fuseToSingle() {
        // Builds an AnyLiftOperator2 over the same source and passes it through the RxJavaPlugins
        // assembly hook.
        return RxJavaPlugins.onAssembly(new AnyLiftOperator2<>(source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyLiftSubscriber<T>(observer));
    }

    static final class AnyLiftSubscriber<T> implements MaybeObserver<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;
        Disposable upstream;
        AnyLiftSubscriber(SingleObserver<? super Boolean> observer) {
            downstream = observer;
        }
        @Override
        public void dispose() {
            upstream.dispose();
            // The DISPOSED marker replaces the reference after disposing, so isDisposed keeps
            // returning true and the upstream object is not held any longer.
            upstream = DisposableHelper.DISPOSED;
        }
        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and lets only the first upstream through.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
        @Override
        public void onNext(T value) {
            // Every terminal path swaps upstream for DISPOSED before signalling, so the finished
            // subscription counts as disposed.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(false);
        }
        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }
        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(true);
        }
    }
}
