/*
 * Wraps a disposable in an AtomicReference and delegates replace, setOnce, dispose and the
 * disposed test to DisposableRefs, so every state change goes through that one reference. get
 * hides the internal DISPOSED marker by returning DisposableFactory.disposed() in its place.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

/** Holds a single disposable that can be set once or replaced. */
public final class ReplaceableDisposable implements Disposable {
    final AtomicReference<Disposable> state;

    public ReplaceableDisposable() {
        this.state = new AtomicReference<Disposable>();
    }

    public ReplaceableDisposable(Disposable initialResource) {
        this.state = new AtomicReference<Disposable>(initialResource);
    }

    public boolean replace(Disposable next) {
        return DisposableRefs.replace(this.state, next);
    }

    public boolean setOnce(Disposable next) {
        return DisposableRefs.setOnce(this.state, next);
    }

    public Disposable get() {
        Disposable d = this.state.get();
        // The test is by reference, so only the shared marker object is swapped out.
        return d == DisposableRefs.DISPOSED ? DisposableFactory.disposed() : d;
    }

    @Override
    public void dispose() {
        DisposableRefs.dispose(state);
    }

    @Override
    public boolean isDisposed() {
        return DisposableRefs.isDisposed(state.get());
    }
}
