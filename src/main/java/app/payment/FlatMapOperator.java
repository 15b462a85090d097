/*
 * Chains two single-result sources. When the upstream source delivers a value, mapper turns it
 * into a second ResultSource, and that source's value, completion or error is forwarded
 * downstream. FlatMapObserver keeps the upstream handle in its upstream field and the inner
 * source's handle in its own atomic reference, and dispose cancels both. Completion and errors
 * from either stage pass through unchanged.
 */
package app.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapOperator<T, R> extends UpstreamOperator<T, R> {
    final Mapper<? super T, ? extends ResultSource<? extends R>> mapper;

    public FlatMapOperator(ResultSource<T> source, Mapper<? super T, ? extends ResultSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeInternal(ResultObserver<? super R> observer) {
        // Each subscription builds a new FlatMapObserver, so subscribers share no per-subscription
        // state.
        this.source.subscribe(new FlatMapObserver<>(observer, this.mapper));
    }

    /**
     * The inherited AtomicReference slot holds the inner source's handle, set through
     * InnerObserver.onSubscribe.
     */
    static final class FlatMapObserver<T, R> extends AtomicReference<Handle> implements ResultObserver<T>, Handle {
        private static final long serialVersionUID = 4375739915521278546L;
        final ResultObserver<? super R> downstream;
        final Mapper<? super T, ? extends ResultSource<? extends R>> mapper;
        Handle upstream;

        @Override
        public void dispose() {
            // Clears the inner slot first, then cancels upstream.
            HandleHelper.dispose(this);
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the inner slot, which dispose clears.
            return HandleHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        FlatMapObserver(ResultObserver<? super R> downstream, Mapper<? super T, ? extends ResultSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Handle handle) {
            // upstream is assigned, and this observer handed downstream, only when
            // HandleHelper.validate accepts the new handle.
            if (HandleHelper.validate(this.upstream, handle)) {
                this.upstream = handle;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            ResultSource source;
            try {
                // A null from the mapper becomes an exception here, so it reaches downstream
                // through onError like any mapper failure.
                source = Checks.requireNonNull(this.mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Exception e) {
                // Fatal errors are rethrown by ErrorHelper; any other exception is delivered
                // downstream, and the inner source is not subscribed.
                ErrorHelper.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            // If downstream disposed while the mapper ran, the inner source is never subscribed.
            if (!isDisposed()) {
                source.subscribe(new InnerObserver());
            }
        }

        final class InnerObserver implements ResultObserver<R> {
            @Override
            public void onComplete() {
                FlatMapObserver.this.downstream.onComplete();
            }

            @Override
            public void onError(Throwable th) {
                FlatMapObserver.this.downstream.onError(th);
            }

            InnerObserver() {
            }

            @Override
            public void onSubscribe(Handle handle) {
                // Stores the inner handle in the outer observer's reference, so the outer dispose
                // also reaches the inner source.
                HandleHelper.setOnce(FlatMapObserver.this, handle);
            }

            @Override
            public void onSuccess(R r) {
                FlatMapObserver.this.downstream.onSuccess(r);
            }
        }
    }
}
