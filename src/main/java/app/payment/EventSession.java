package app.payment;

import app.payment.SessionTypes.SessionHandle;
import com.cysafen.cbp.generic.broadcast.Event;

import java.util.ArrayList;
import java.util.List;

public class EventSession {
    private SessionHandle session;
    private Event event;
    private List<String> tags;
    private EventRecord record;

    public EventSession(Event event, String tag) {
        this.event = event;
        this.tags = new ArrayList<>();
        this.record = new EventRecord(event, tag);
    }

    public EventSession(String record) {
        this.tags = new ArrayList<>();
        this.record = new EventRecord(this.event, record);
    }

    public SessionHandle getSession() {
        return session;
    }

    public void setSession(SessionHandle session) {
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

    public EventRecord getRecord() {
        return record;
    }
}
