/*
 * Keeps only the latest value it receives and delivers it to its observers when the source
 * completes, or delivers the error instead. Observers sit in an array inside an AtomicReference;
 * add and remove swap in edited copies, and termination swaps in TERMINATED, which then marks the
 * subject as finished. Value and error are written before that swap, so a later subscriber is
 * served from them at once.
 */
package app.payment;

import core.DeferredValueDisposable;
import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class LastValueSubject<T> extends BaseSubject<T> {
    @CheckReturnValue
    public static <T> LastValueSubject<T> create() {
        return new LastValueSubject<>();
    }

    /**
     * Both arrays are empty but distinct, and every check compares by identity, so only TERMINATED
     * means the subject has ended; hasSubscribers is false for either.
     */
    static final LastValueDisposable[] EMPTY = new LastValueDisposable[0];
    static final LastValueDisposable[] TERMINATED = new LastValueDisposable[0];
    Throwable error;
    final AtomicReference<LastValueDisposable<T>[]> subscribers;
    T value;

    LastValueSubject() {
        subscribers = new AtomicReference(EMPTY);
    }

    @Override
    public void onSubscribe(Disposable s) {
        if (this.subscribers.get() == TERMINATED) {
            s.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        ObjectChecks.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Before termination each call overwrites the previous value, so for inputs 1, 2, 3 only 3
        // reaches the observers on completion; after termination values are ignored.
        if (this.subscribers.get() != TERMINATED) {
            this.value = t;
        }
    }

    @Override
    public void onError(Throwable t) {
        ObjectChecks.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (this.subscribers.get() == TERMINATED) {
            GlobalErrorHandler.onError(t);
            return;
        }
        this.value = null;
        this.error = t;
        // getAndSet gives the observer array to exactly one terminating call; an observer added
        // concurrently is either in this array or is refused by add and served the stored error.
        for (LastValueDisposable<T> inner : (LastValueDisposable[]) this.subscribers.getAndSet(TERMINATED)) {
            inner.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.subscribers.get() != TERMINATED) {
            T v = this.value;
            LastValueDisposable<T>[] array = (LastValueDisposable[]) this.subscribers.getAndSet(TERMINATED);
            int length = array.length;
            int i = 0;
            // Completing without any value sends only onComplete; otherwise each observer gets the
            // value through complete.
            if (v == null) {
                while (i < length) {
                    array[i].onComplete();
                    i++;
                }
            } else {
                while (i < length) {
                    array[i].complete(v);
                    i++;
                }
            }
        }
    }

    @Override
    public boolean hasSubscribers() {
        return ((LastValueDisposable[]) this.subscribers.get()).length != 0;
    }

    @Override
    public boolean hasThrowable() {
        return this.subscribers.get() == TERMINATED && this.error != null;
    }

    @Override
    public boolean hasComplete() {
        return this.subscribers.get() == TERMINATED && this.error == null;
    }

    @Override
    public Throwable getThrowable() {
        return this.subscribers.get() == TERMINATED ? this.error : null;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        LastValueDisposable<T> ps = new LastValueDisposable(observer, this);
        // onSubscribe runs before add, so an observer that disposes inside it has nothing to
        // remove yet; the isDisposed check after add takes it back out.
        observer.onSubscribe(ps);
        if (add(ps)) {
            if (ps.isDisposed()) {
                remove(ps);
                return;
            }
            return;
        }
        // add refused, so the subject has already ended: replay the error, the last value, or a
        // bare completion.
        Throwable ex = this.error;
        if (ex != null) {
            observer.onError(ex);
            return;
        }
        T v = this.value;
        if (v != null) {
            ps.complete(v);
        } else {
            ps.onComplete();
        }
    }

    boolean add(LastValueDisposable<T> inner) {
        LastValueDisposable[] oldArray;
        LastValueDisposable[] newArray;
        do {
            oldArray = (LastValueDisposable[]) this.subscribers.get();
            if (oldArray == TERMINATED) {
                return false;
            }
            int len = oldArray.length;
            // Each attempt copies the array one slot longer; if another thread swapped the array
            // meanwhile, compareAndSet fails and the copy is rebuilt from the new array.
            newArray = new LastValueDisposable[(len + 1)];
            System.arraycopy(oldArray, 0, newArray, 0, len);
            newArray[len] = inner;
        } while (!this.subscribers.compareAndSet(oldArray, newArray));
        return true;
    }

    void remove(LastValueDisposable<T> inner) {
        LastValueDisposable[] oldArray;
        LastValueDisposable[] newArray;
        do {
            oldArray = (LastValueDisposable[]) this.subscribers.get();
            int len = oldArray.length;
            if (len != 0) {
                // Only the first identity match is removed; a missing observer or an empty array
                // ends the call without a swap, so TERMINATED is never replaced here.
                int j = -1;
                int i = 0;
                while (i < len) {
                    if (oldArray[i] == inner) {
                        j = i;
                        break;
                    }
                    i++;
                }
                if (j >= 0) {
                    if (len == 1) {
                        newArray = EMPTY;
                    } else {
                        newArray = new LastValueDisposable[(len - 1)];
                        System.arraycopy(oldArray, 0, newArray, 0, j);
                        // For length 3 and j = 1, element 0 is copied to slot 0 and element 2 to
                        // slot 1.
                        System.arraycopy(oldArray, j + 1, newArray, j, (len - j) - 1);
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } while (!this.subscribers.compareAndSet(oldArray, newArray));
    }

    public boolean hasValue() {
        return this.subscribers.get() == TERMINATED && this.value != null;
    }

    public T getValue() {
        return this.subscribers.get() == TERMINATED ? this.value : null;
    }

    @Deprecated
    public Object[] getValues() {
        T v = getValue();
        if (v == null) {
            return new Object[0];
        }
        return new Object[]{v};
    }

    @Deprecated
    public T[] getValues(T[] array) {
        T v = getValue();
        // With no value, the first slot is nulled as an end marker; with one, it goes in slot 0, a
        // zero-length array is first grown to length 1, and a longer array gets null in slot 1.
        if (v == null) {
            if (array.length != 0) {
                array[0] = null;
            }
            return array;
        }
        if (array.length == 0) {
            array = Arrays.copyOf(array, 1);
        }
        array[0] = v;
        if (array.length != 1) {
            array[1] = null;
        }
        return array;
    }

    static final class LastValueDisposable<T> extends DeferredValueDisposable<T> {
        private static final long serialVersionUID = 5629876084736248016L;
        final LastValueSubject<T> parent;

        LastValueDisposable(Observer<? super T> actual, LastValueSubject<T> parent) {
            super(actual);
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // The observer is removed from the parent only when tryDispose returns true.
            if (super.tryDispose()) {
                this.parent.remove(this);
            }
        }

        void onComplete() {
            if (!isDisposed()) {
                this.downstream.onComplete();
            }
        }

        void onError(Throwable throwable) {
            // An error for an observer that has already disposed goes to GlobalErrorHandler
            // instead of being dropped.
            if (isDisposed()) {
                GlobalErrorHandler.onError(throwable);
            } else {
                this.downstream.onError(throwable);
            }
        }
    }
}
