package app.payment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber that forwards its signals to the given callbacks.
 *
 * @param <T> the value type received
 */
public final class LambdaObserver<T> extends AtomicReference<Subscription>
        implements FlowSubscriber<T>, Subscription, ErrorHandlerInfo, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;
    final ThrowingConsumer<? super Subscription> onSubscribe;
    final ThrowingAction onComplete;
    final ThrowingConsumer<? super Throwable> onError;
    final ThrowingConsumer<? super T> onNext;

    /** The prefetch amount the batch size is derived from. */
    final int prefetch;
    /** The batch size (prefetch - prefetch/4). */
    final int limit;

    /** Counts the items received since the last batch request. */
    int produced;

    /**
     * Constructs a LambdaObserver.
     * @param onNext the consumer of onNext items
     * @param onError the consumer of onError
     * @param onComplete the action run on normal completion
     * @param onSubscribe the consumer that receives this subscriber once subscribed
     * @param prefetch the prefetch amount the batch size is derived from
     */
    public LambdaObserver(ThrowingConsumer<? super T> onNext,
            ThrowingConsumer<? super Throwable> onError,
            ThrowingAction onComplete,
            ThrowingConsumer<? super Subscription> onSubscribe,
            int prefetch) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
        this.prefetch = prefetch;
        this.limit = prefetch - (prefetch >> 2);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionStates.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);

                int p = produced + 1;
                if (p == limit) {
                    produced = 0;
                    get().request(limit);
                } else {
                    produced = p;
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionStates.CANCELLED) {
            lazySet(SubscriptionStates.CANCELLED);
            try {
                onError.accept(t);
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                RxJavaPlugins.onError(new CombinedException(t, e2));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionStates.CANCELLED) {
            lazySet(SubscriptionStates.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionStates.CANCELLED;
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        SubscriptionStates.cancel(this);
    }

    @Override
    public boolean hasCustomOnError() {
        return onError != ErrorCallbacks.MISSING;
    }
}
