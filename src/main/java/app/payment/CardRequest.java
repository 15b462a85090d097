/*
 * Holds a card request's parameter map and enabled flag. Three constructors fill it differently:
 * one sets the name, service and records to the card path only, and resolves the scheme by name.
 * Another sets a joined service path, a callback, an identifier and an analytics event, then calls
 * `initialize`. The third sets only the map and the flag. Only `enabled` and `parameters` take
 * part in `equals` and `hashCode`, and `canEqual` keeps equality symmetric for subclasses.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Map;

public class CardRequest extends AuthRequest {

    public CardRequest() {

    }

    public CardRequest(String name, String schemeName, Callback callback) {
        setName(name);
        setService(callback);
        setRecords(new ApiPaths[]{ApiPaths.CARD});
        setScheme(CardScheme.fromName(schemeName));
    }

    /**
     * `initialize` runs last, after the parameters are stored and `enabled` is set to false.
     */
    public CardRequest(String identifier, Map<String, Object> parameters, Callback callback) {
        setService(ApiPaths.join(
                ApiPaths.ROOT,
                ApiPaths.GROUP,
                ApiPaths.MODULE,
                ApiPaths.RESOURCE,
                ApiPaths.ACTION));
        setCallback(callback);
        setIdentifier(identifier);
        this.parameters = parameters;
        enabled = false;
        setEvent(AnalyticsEvent.CARD_REQUEST);
        initialize();
    }

    private Map<String, Object> parameters;
    private boolean enabled;

    public CardRequest(Map<String, Object> parameters, boolean enabled) {
        this.parameters = parameters;
        this.enabled = enabled;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardRequest)) return false;
        CardRequest other = (CardRequest) o;
        // A subclass that overrides `canEqual` can refuse equality with a plain `CardRequest`.
        if (!other.canEqual((Object) this)) return false;
        if (this.isEnabled() != other.isEnabled()) return false;
        final Object this$parameters = this.getParameters();
        final Object other$parameters = other.getParameters();
        if (this$parameters == null ? other$parameters != null : !this$parameters.equals(other$parameters))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CardRequest;
    }

    /**
     * For enabled = true and null parameters: 1 * 59 + 79 = 138, then 138 * 59 + 43 = 8185.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $parameters = this.getParameters();
        result = result * PRIME + ($parameters == null ? 43 : $parameters.hashCode());
        return result;
    }
}
