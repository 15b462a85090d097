package app;

import java.util.List;

/** A timestamped set of fields logged on a reported span. */
public class Log {
    private long timestamp;
    private List<Tag> fields;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFields(List<Tag> fields) {
        this.fields = fields;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Tag> getFields() {
        return fields;
    }
}
