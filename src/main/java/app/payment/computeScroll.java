/*
 * Gives an abstract source, whose subclasses deliver to an observer through getIconResource, a set
 * of operators that each wrap it in a new FingerprintManager. The count, delay and scheduler
 * overloads (indexOfChild, saveLayer, cancel, isDuplicateParentStateEnabled) all funnel into the
 * four-argument dispatchDisplayHint, which validates and wraps unwrap() in
 * getSystemWindowInsetLeft. first and AssistContent funnel into the two-argument
 * dispatchDisplayHint, which either subscribes at once or defers to checkConnect.
 */
package app.payment;

import java.util.concurrent.TimeUnit;

public abstract class computeScroll<T> extends FingerprintManager<T> {
    public abstract void getIconResource(getDefaultColor<? super setFilterBitmap> observer);

    @setTitleMarginBottom(dispatchDisplayHint = "none")
    @setXfermode
    public FingerprintManager<T> serialize() {
        return setCountry.getDrawableState(new getSystemWindowInsetLeft<>(unwrap()));
    }

    /**
     * A setBounds instance has its source() rewrapped in isProfileable and passed through
     * setCountry.removeMslAltitude, so operators wrap that result; any other instance is used as
     * is.
     */
    private computeScroll<T> unwrap() {
        return this instanceof setBounds ? setCountry.removeMslAltitude(new isProfileable<>(((setBounds) this).source())) : this;
    }

    /**
     * The returned value is whatever the consumer captured while getIconResource ran, so it
     * depends on the subclass reporting to the consumer during that call.
     */
    public final setFilterBitmap blockingSingle() {
        onReceivedIcon consumer = new onReceivedIcon();
        getIconResource(consumer);
        return consumer.dispatchDisplayHint;
    }

    @setTitleMarginBottom(dispatchDisplayHint = "none")
    @setXfermode
    public final FingerprintManager<T> indexOfChild(int i) {
        return dispatchDisplayHint(i, 0, TimeUnit.NANOSECONDS, openFileInput.cancel());
    }

    @setTitleMarginBottom(dispatchDisplayHint = "custom")
    @setXfermode
    public final FingerprintManager<T> saveLayer(long j, TimeUnit timeUnit, setPadding padding) {
        return dispatchDisplayHint(1, j, timeUnit, padding);
    }

    @setTitleMarginBottom(dispatchDisplayHint = "custom")
    @setXfermode
    public final FingerprintManager<T> dispatchDisplayHint(int i, long j, TimeUnit timeUnit, setPadding padding) {
        // Validation runs before any wrapping, so a bad count or a null unit or scheduler fails
        // here with the given message.
        isScreenWideColorGamut.cancel(i, "subscriberCount");
        isScreenWideColorGamut.dispatchDisplayHint(timeUnit, "unit is null");
        isScreenWideColorGamut.dispatchDisplayHint(padding, "scheduler is null");
        return setCountry.getDrawableState(new getSystemWindowInsetLeft<>(unwrap(), i, j, timeUnit, padding));
    }

    @setTitleMarginBottom(dispatchDisplayHint = "io.reactivex:computation")
    @setXfermode
    public final FingerprintManager<T> cancel(int i, long j, TimeUnit timeUnit) {
        return dispatchDisplayHint(i, j, timeUnit, openFileInput.getDrawableState());
    }

    @setTitleMarginBottom(dispatchDisplayHint = "io.reactivex:computation")
    @setXfermode
    public final FingerprintManager<T> isDuplicateParentStateEnabled(long j, TimeUnit timeUnit) {
        return dispatchDisplayHint(1, j, timeUnit, openFileInput.getDrawableState());
    }

    public FingerprintManager<T> first() {
        return AssistContent(1);
    }

    public FingerprintManager<T> AssistContent(int i) {
        return dispatchDisplayHint(i, getScaledMinimumScalingSpan.getDrawableState());
    }

    public FingerprintManager<T> dispatchDisplayHint(int i, getDefaultColor<? super setFilterBitmap> getdefaultcolor) {
        // A count of zero or below subscribes the observer immediately and returns this source;
        // AssistContent(0) takes this path, while first() passes 1 and defers to checkConnect.
        if (i <= 0) {
            getIconResource(getdefaultcolor);
            return setCountry.removeMslAltitude(this);
        }
        return setCountry.getDrawableState(new checkConnect<>(this, i, getdefaultcolor));
    }
}
