/*
 * Wraps an upstream source so a callback sees each subscription handle before the downstream
 * observer does. subscribeObserver subscribes an ObserverWrapper upstream, which runs the action
 * in onProgress and only then forwards the handle. If the action throws, the handle is disposed,
 * the downstream is given the error through EmptyHandle.error, and the done flag blocks later
 * successes while sending later errors to ErrorHooks.
 */
package a;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObservableWrapper<T> extends BaseSource<T> {
    public ObservableWrapper(UpstreamSource<T> source, ValueConsumer<? super SubscriptionHandle> action) {
        this.getFillDownstream = source;
        this.action = action;
    }

    @Override
    public void subscribeObserver(ResultObserver<? super T> observer) {
        // A new wrapper per subscriber, so done is tracked per subscription.
        this.getFillDownstream.subscribe(new ObserverWrapper<>(observer, this.action));
    }

    final UpstreamSource<T> getFillDownstream;
    final ValueConsumer<? super SubscriptionHandle> action;

    static final class ObserverWrapper<T> implements ResultObserver<T> {

        /**
         * Set only when the action fails; afterwards onSuccess is dropped and onError goes to
         * ErrorHooks.
         */
        boolean done;
        final ResultObserver<? super T> downstream;
        final ValueConsumer<? super SubscriptionHandle> action;

        ObserverWrapper(ResultObserver<? super T> downstream, ValueConsumer<? super SubscriptionHandle> action) {
            this.downstream = downstream;
            this.action = action;
        }

        @Override
        public void onProgress(SubscriptionHandle handle) {
            try {
                this.action.accept(handle);
            } catch (Throwable throwable) {
                // throwIfFatal rethrows fatal errors such as VirtualMachineError instead of
                // passing them downstream.
                Exceptions.throwIfFatal(throwable);
                this.done = true;
                handle.dispose();
                EmptyHandle.error(throwable, this.downstream);
                return;
            }
            this.downstream.onProgress(handle);
        }

        @Override
        public void onSuccess(T value) {
            if (this.done) {
                return;
            }
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable throwable) {
            if (this.done) {
                ErrorHooks.onError(throwable);
                return;
            }
            this.downstream.onError(throwable);
        }
    }
}
