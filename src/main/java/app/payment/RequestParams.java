package app.payment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An event posted to the SDK's buses: its kind, its name, the request it belongs to and its
 * parameters. Subclasses add the values that tell one event from another.
 */
public class RequestParams {
    private final EventKind kind;
    private final String name;
    private final RequestInfo info;
    private final Map<ParamKey, Object> params;

    public RequestParams() {
        this(null, null, null, null);
    }

    public RequestParams(EventKind kind, String name, RequestInfo info, Map<ParamKey, Object> params) {
        this.kind = kind;
        this.name = name;
        this.info = info;
        this.params = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public EventKind getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public RequestInfo getInfo() {
        return info;
    }

    public Map<ParamKey, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }
}
