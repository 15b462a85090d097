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
    /** The channel its subscribers listen on. */
    protected Channel channel = Channel.MAIN;
    /** The component this one was raised for, whose parameters then go to the event log. */
    protected AbstractComponent origin;
    /** What the subscriber that handled it returned. */
    protected Object payload;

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

    /** The flag: the bus remembers whether the component it last took was flagged. */
    public boolean isLast() {
        return flag;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Channel getChannel() {
        return channel;
    }

    public AbstractComponent getOrigin() {
        return origin;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
