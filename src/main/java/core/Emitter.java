package core;

import io.reactivex.rxjava3.core.Observer;

/**
 * The enter-leave protocol and state of an observer that drains a queue of {@code T} values,
 * emitting {@code U} values to a downstream {@link Observer}.
 */
public interface Emitter<T, U> {
    boolean isCancelled();

    boolean isDone();

    Throwable getError();

    /** Returns true if the caller is the only one draining. */
    boolean enter();

    /** Adds {@code m} to the work-in-progress count and returns the new value. */
    int leave(int m);

    /** Emits one queued value to the observer. */
    void emitTo(Observer<? super U> observer, T value);
}
