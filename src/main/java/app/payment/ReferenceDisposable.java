/*
 * Holds a Resource in an atomic reference and closes it at most once on disposal; a null reference
 * means disposed.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference<Resource> implements Disposable {

    private static final long serialVersionUID = 5718521705281392066L;

    /**
     * Constructor that sets the resource directly.
     */
    public ReferenceDisposable(Resource value) {
        super(value);
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public void dispose() {
        if (get() != null) {
            // getAndSet lets only one of several racing callers take the resource and close it.
            Resource r = getAndSet(null);
            if (r != null) {
                try {
                    r.close();
                } catch (Exception ex) {
                    // Close errors are logged and reported, never thrown from dispose.
                    ErrorLogger.log(ex);
                    Canceller.report(ex);
                }
            }
        }
    }
}
