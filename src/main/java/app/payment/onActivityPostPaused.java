/*
 * Adapts a source of T into one of R. The mapper wraps each incoming observer of R into an
 * observer of T, and that observer is then subscribed to source.
 */
package app.payment;

public final class onActivityPostPaused<T, R> extends nextPowerOfTwo<R> {

    final getCutout<T> source;

    final clearFocus<? extends R, ? super T> mapper;

    public onActivityPostPaused(getCutout<T> source, clearFocus<? extends R, ? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void getObbDir(disableWriteAheadLogging<? super R> observer) {
        disableWriteAheadLogging<? super T> lifted;
        try {
            lifted = isScreenWideColorGamut.dispatchDisplayHint(mapper.dispatchDisplayHint(observer), "The onLift returned a null SingleObserver");
        } catch (Throwable e) {
            getTargetRequestCode.getDrawableState(e);
            saveHierarchyState.cancel(e, observer);
            return;
        }

        source.dispatchDisplayHint(lifted);
    }

}
