package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class PinEvent extends AuthRequest {
    /**
     * Instantiates a new Pin event.
     */
    public PinEvent() {
        setPath(ApiPaths.resolve(ApiPaths.PIN_REQUEST));
        setAction(Actions.PIN_REQUEST);
    }

    /**
     * Instantiates a new Pin event.
     *
     * @param packageName the package name
     */
    public PinEvent(String packageName) {
        setPackageName(packageName);
        setPath(ApiPaths.resolve(ApiPaths.PIN_REQUEST));
        setAction(Actions.PIN_REQUEST);
    }

    /**
     * Instantiates a new Pin event.
     *
     * @param packageName the package name
     * @param service the service
     */
    public PinEvent(String packageName, Callback service) {
        setPackageName(packageName);
        setService(service);
        setPath(ApiPaths.resolve(ApiPaths.PIN_REQUEST));
        setAction(Actions.PIN_REQUEST);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PinEvent) {
            PinEvent that = (PinEvent) object;
            return that.matchesType(this);
        }
        return false;
    }

    protected boolean matchesType(Object object) {
        return object instanceof PinEvent;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
