package app.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * A component posted on the SDK's buses: its name, a flag, its parameters, the analytics event it
 * reports under, and the request key and scheduler its request is built with.
 */
public abstract class AbstractComponent {
    protected String name;
    protected boolean flag;
    protected Map<String, String> params = new HashMap<>();
    protected AnalyticsEvent eventType;
    protected Actions requestKey;
    protected Schedulers2 scheduler;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<>() : params;
    }

    public void setEventType(AnalyticsEvent eventType) {
        this.eventType = eventType;
    }

    /** The request key and scheduler this component's request is built with. */
    public void configure(Actions requestKey, Schedulers2 scheduler) {
        this.requestKey = requestKey;
        this.scheduler = scheduler;
    }

    public Actions getRequestKey() {
        return requestKey;
    }
}
