/*
 * Drains a queue of values into an Observer for a caller that has already won enter(). drainLoop
 * polls until the queue is empty, hands each value to emitTo, then subtracts the work it handled
 * through leave. Any enter by another thread in the meantime leaves a nonzero count and forces
 * another pass. checkTerminated decides at each step whether cancellation, an error or completion
 * ends the drain, dropping the queue and disposing the resource where it does.
 */
package core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.SimplePlainQueue;

/** The drain loop shared by queue-draining observers. */
public final class QueueDrainHelper {

    private QueueDrainHelper() {
    }

    /**
     * Emits the queued values through the emitter until the queue is empty and no missed work is left,
     * stopping at cancellation or termination.
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> a, boolean delayError,
            Disposable dispose, Emitter<T, U> qd) {
        // Starts at 1 for the caller's own successful enter.
        int missed = 1;
        for (;;) {
            if (checkTerminated(qd.isDone(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }
            for (;;) {
                // done is read before the poll, so a value queued before completion is still
                // polled and emitted before onComplete.
                boolean d = qd.isDone();
                T v = q.poll();
                boolean empty = v == null;
                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    break;
                }
                qd.emitTo(a, v);
            }
            // For example: missed is 1 and two more enters arrive, so the count is 3; leave(-1)
            // returns 2, the loop runs again, and leave(-2) returns 0.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    static <T, U> boolean checkTerminated(boolean d, boolean empty, Observer<?> observer, boolean delayError,
            SimplePlainQueue<?> q, Disposable disposable, Emitter<T, U> qd) {
        if (qd.isCancelled()) {
            // Cancellation takes priority: queued values are dropped and no terminal event is
            // sent.
            q.clear();
            disposable.dispose();
            return true;
        }
        if (d) {
            // With delayError, the error or completion is sent only once the queue is empty, so
            // every queued value is still emitted first.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.getError();
                    if (err != null) {
                        observer.onError(err);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.getError();
                if (err != null) {
                    // Without delayError, an error drops the values still queued and is sent at
                    // once.
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(err);
                    return true;
                } else if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }
        return false;
    }
}
