package app.payment;

import com.cysafen.cbp.generic.broadcast.Event;

import java.util.ArrayList;
import java.util.List;

public class EventSession {
    private PendingRegistry.TimeoutTask session;
    private Event event;
    private List<String> tags;
    private CvmTerminationToggle record;

    public EventSession(Event event, String tag) {
        this.event = event;
        this.tags = new ArrayList<>();
        this.record = new CvmTerminationToggle(event, tag);
    }

    public EventSession(String record) {
        this.tags = new ArrayList<>();
        this.record = new CvmTerminationToggle(this.event, record);
    }

    public PendingRegistry.TimeoutTask getSession() {
        return session;
    }

    public void setSession(PendingRegistry.TimeoutTask session) {
        this.session = session;
    }

    public int getTagCount() {
        return tags.size();
    }

    public boolean hasTag(String tagName) {
        return tags.contains(tagName);
    }

    public void addTag(String tagName) {
        tags.add(tagName);
    }

    public void removeTag(String tag) {
        tags.remove(tag);
    }

    public Event getEvent() {
        return event;
    }

    public boolean hasEvent() {
        return event != null;
    }

    public CvmTerminationToggle getRecord() {
        return record;
    }
}
