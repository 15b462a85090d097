/*
 * Lets a thread block until a reactive source delivers a value, an error or completion, using a
 * latch of count one that each terminal callback counts down. The callbacks store the value or
 * error in plain fields before calling countDown, and the latch's happens-before rule makes those
 * writes visible to the thread that returns from await. When a wait is interrupted or times out,
 * cancelSubscription disposes the stored subscription. The volatile done flag covers the case
 * where that cancel runs before onProgress has handed over the Disposable.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An observer that can be awaited (blocking) until either a success value or error
 * arrives, or the wait times out or gets interrupted.
 */
public final class BlockingResultObserver<T> extends CountDownLatch
        implements CompletableObserver, SingleValueObserver<T>, OptionalValueObserver<T> {

    T value;
    Throwable error;

    Disposable subscription;

    volatile boolean done;

    public BlockingResultObserver() {
        // A count of one means the first terminal callback releases every waiter; any later
        // countDown does nothing once the count is zero.
        super(1);
    }

    /**
     * done is set before subscription is read, so an onProgress that arrives after this call sees
     * the flag and disposes its own Disposable.
     */
    void cancelSubscription() {
        done = true;
        Disposable s = subscription;
        if (s != null) {
            s.dispose();
        }
    }

    @Override
    public void onProgress(Disposable d) {
        subscription = d;
        if (done) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }

    /**
     * Returns the stored value, which stays null when the source signalled onComplete, or throws
     * the stored error through wrapOrThrow.
     */
    public T blockingGet() {
        if (getCount() != 0) {
            try {
                // The guard only runs while the latch is still open, so a result that has already
                // arrived is read without it.
                BlockingGuard.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                cancelSubscription();
                throw ExceptionWrapping.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionWrapping.wrapOrThrow(ex);
        }
        return value;
    }

    /**
     * Same wait as blockingGet, but a null stored value, for example after onComplete, yields
     * defaultValue instead.
     */
    public T blockingGet(T defaultValue) {
        if (getCount() != 0) {
            try {
                BlockingGuard.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                cancelSubscription();
                throw ExceptionWrapping.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionWrapping.wrapOrThrow(ex);
        }
        T v = value;
        return v != null ? v : defaultValue;
    }

    /**
     * Returns the error instead of throwing it; an interruption is returned as the result after
     * cancelling, so callers see it only by its type.
     */
    public Throwable blockingGetError() {
        if (getCount() != 0) {
            try {
                BlockingGuard.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                cancelSubscription();
                return ex;
            }
        }
        return error;
    }

    /**
     * Returns null on success or completion; on timeout it cancels the subscription and throws a
     * wrapped TimeoutException.
     */
    public Throwable blockingGetError(long time, TimeUnit unit) {
        if (getCount() != 0) {
            try {
                BlockingGuard.verifyNonBlocking();
                if (!await(time, unit)) {
                    cancelSubscription();
                    throw ExceptionWrapping.wrapOrThrow(new TimeoutException(ExceptionWrapping.timeoutMessage(time, unit)));
                }
            } catch (InterruptedException ex) {
                cancelSubscription();
                throw ExceptionWrapping.wrapOrThrow(ex);
            }
        }

        return error;
    }

    /**
     * Returns false after cancelling on timeout, true on success or completion, and throws the
     * stored error if there is one.
     */
    public boolean blockingAwait(long timeout, TimeUnit unit) {
        if (getCount() != 0) {
            try {
                BlockingGuard.verifyNonBlocking();
                if (!await(timeout, unit)) {
                    cancelSubscription();
                    return false;
                }
            } catch (InterruptedException ex) {
                cancelSubscription();
                throw ExceptionWrapping.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionWrapping.wrapOrThrow(ex);
        }
        return true;
    }
}
