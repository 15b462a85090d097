/*
 * Delivers at most one outcome to a single Observer: a value followed by completion, an error, or
 * completion alone, with progress kept in the inherited int state. Before fusion the state is 0
 * and onSuccess emits directly. Once requestFusion accepts, the state is STATE_VALUE_RACING and
 * onSuccess stores the value for poll, which hands it out once and then moves to STATE_CONSUMED.
 * After any of the four blocking bits is set, later signals do nothing, except that late errors go
 * to RxJavaPlugins.
 */
package core;

import io.reactivex.rxjava3.internal.observers.BasicIntQueueDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observer;

public class DeferredValueDisposable<T> extends BasicIntQueueDisposable<T> {

    private static final long serialVersionUID = -5502432239815349361L;
    static final int STATE_DISPOSED = 4;
    static final int STATE_COMPLETED = 2;
    static final int STATE_CONSUMED = 32;
    static final int STATE_HAS_VALUE = 16;
    static final int STATE_VALUE_RACING = 8;
    protected final Observer<? super T> downstream;
    protected T value;

    public DeferredValueDisposable(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    // Only mode 2 is accepted; the value is then handed over through poll()
    @Override
    public final int requestFusion(int mode) {
        if ((mode & 2) != 0) {
            lazySet(STATE_VALUE_RACING);
            return 2;
        }
        return 0;
    }

    public final void onSuccess(T t) {
        int state = get();
        // Only state 0 (plain) or STATE_VALUE_RACING (fused) gets past this check, so the first
        // accepted signal wins.
        if ((state & (STATE_COMPLETED | STATE_HAS_VALUE | STATE_DISPOSED | STATE_CONSUMED)) != 0) {
            return;
        }

        Observer<? super T> observer = this.downstream;

        if (state == STATE_VALUE_RACING) {
            value = t;
            lazySet(STATE_HAS_VALUE);
            // In fused mode a null item tells the observer to poll the stored value
            observer.onNext(null);
        } else {
            lazySet(STATE_COMPLETED);
            observer.onNext(t);
        }
        // The observer may dispose from inside onNext, and skipping onComplete then keeps a
        // disposed observer from receiving a terminal event.
        if (get() != 4) {
            observer.onComplete();
        }
    }

    public final void onError(Throwable e) {
        if ((get() & (STATE_COMPLETED | STATE_HAS_VALUE | STATE_DISPOSED | STATE_CONSUMED)) != 0) {
            RxJavaPlugins.onError(e);
            return;
        }

        lazySet(STATE_COMPLETED);
        downstream.onError(e);
    }

    public final void onComplete() {
        if ((get() & (STATE_COMPLETED | STATE_HAS_VALUE | STATE_DISPOSED | STATE_CONSUMED)) != 0) {
            return;
        }

        lazySet(STATE_COMPLETED);
        downstream.onComplete();
    }

    @Override
    public final T poll() throws Exception {
        // The value is returned only once: after the hand-off the state becomes STATE_CONSUMED, so
        // a second poll yields null.
        if (get() == STATE_HAS_VALUE) {
            T v = value;
            value = null;
            lazySet(STATE_CONSUMED);
            return v;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != STATE_HAS_VALUE;
    }

    @Override
    public final void clear() {
        lazySet(STATE_CONSUMED);
        value = null;
    }

    @Override
    public void dispose() {
        set(STATE_DISPOSED);
        value = null;
    }

    public final boolean tryDispose() {
        // Returns true only for the first caller, because getAndSet lets later callers see the
        // earlier STATE_DISPOSED.
        return getAndSet(STATE_DISPOSED) != STATE_DISPOSED;
    }

    @Override
    public final boolean isDisposed() {
        return get() == STATE_DISPOSED;
    }
}
