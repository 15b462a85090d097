/*
 * Supplies one shared Registry whose methods do nothing or return fixed objects: acceptEmpty
 * ignores its input, nullHandler returns null, bindEmpty and lookupEmpty return
 * checkLayoutParams.INSTANCE, and getEmptyDisposable returns Responses.INSTANCE.
 */
package app.payment;

import support.Format;
import support.Registry;
import app.trace.Responses;

public final class connect implements Registry {
    public static final Registry INSTANCE = new connect();

    @Override
    public <C> void acceptEmpty(setForegroundTintList setforegroundtintlist, Format<C> format, C c) {
    }

    @Override
    public onSpinWait nullHandler() {
        return null;
    }

    @Override
    public <C> setForegroundTintList bindEmpty(Format<C> format, C c) {
        return checkLayoutParams.INSTANCE;
    }

    @Override
    public focusSearch.cancel lookupEmpty(String str) {
        return checkLayoutParams.INSTANCE;
    }

    @Override
    public getGsmSignalStrength getEmptyDisposable() {
        return Responses.INSTANCE;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Package-private, so code outside the package goes through INSTANCE.
     */
    connect() {
    }
}
