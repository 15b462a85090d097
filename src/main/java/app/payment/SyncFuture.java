/*
 * A one-shot blocking future that receives its outcome through the ResultObserver callbacks.
 * onProgress stores the upstream Disposable in state, while onSuccess and onError record the
 * outcome, move state to this and release the latch. get waits on that latch, then reports
 * cancellation, an error or the value. cancel competes with the callbacks through compareAndSet on
 * state, and whichever call changes state first wins. Because the latch starts at one, isDone
 * becomes true once and stays true.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncFuture<T> extends CountDownLatch
        implements ResultObserver<T>, Disposable, Future<T> {

    T value;

    Throwable error;

    /**
     * Holds null, the upstream Disposable, DISPOSED after a cancel, or this after a result is
     * recorded; cancel refuses to act once the last two are present.
     */
    final AtomicReference<Disposable> state;

    public SyncFuture() {
        super(1);
        this.state = new AtomicReference<>();
    }

    @Override
    public boolean cancel(boolean forcibly) {
        // If another thread changes state between the get and the compareAndSet, the loop reads it
        // again and decides afresh.
        for (;;) {
            Disposable current = state.get();
            if (current == this || current == DisposableUtil.DISPOSED) {
                return false;
            }
            if (state.compareAndSet(current, DisposableUtil.DISPOSED)) {
                if (current != null) {
                    current.onDispose();
                }
                // Releases any blocked get, which then sees isCancelled true and throws
                // CancellationException.
                countDown();
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return DisposableUtil.isDisposed(state.get());
    }

    @Override
    public boolean isDone() {
        return getCount() == 0L;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        // The wait, and the verifyNonBlocking check, happen only when the outcome has not yet been
        // released.
        if (getCount() != 0L) {
            BlockingMethodsNotCalledException.verifyNonBlocking();
            await();
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return value;
    }

    @Override
    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0L) {
            BlockingMethodsNotCalledException.verifyNonBlocking();
            if (!await(timeout, unit)) {
                throw new TimeoutException(ErrorMessages.timeoutMessage(timeout, unit));
            }
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return value;
    }

    @Override
    public void onProgress(Disposable s) {
        DisposableUtil.set(state, s);
    }

    @Override
    public void onSuccess(T value) {
        Disposable current = state.get();
        // A success that arrives after cancel is dropped, so get keeps reporting cancellation.
        if (current == DisposableUtil.DISPOSED) {
            return;
        }
        this.value = value;
        state.compareAndSet(current, this);
        countDown();
    }

    @Override
    public void onError(Throwable error) {
        for (;;) {
            Disposable current = state.get();
            if (current == DisposableUtil.DISPOSED) {
                // An error that arrives after cancel has no caller left to receive it, so it goes
                // to the global hook.
                ErrorHooks.onError(error);
                return;
            }
            this.error = error;
            if (state.compareAndSet(current, this)) {
                countDown();
                return;
            }
        }
    }

    @Override
    public boolean isCompleted() {
        // Completion means the latch has reached zero, which is the case after success, error and
        // cancel alike.
        return isDone();
    }

    @Override
    public void onDispose() {
        // Nothing to do
    }
}
