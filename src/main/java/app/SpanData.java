/*
 * Holds one finished span for reporting. Ids, name, flags and timing are fixed in the constructor.
 * References, tags and logs start as empty lists and are replaced through the chainable with
 * methods, which change this instance and return it.
 */
package app;

import java.util.Collections;
import java.util.List;

/** A finished span in the reporting data model: ids, name, timing, references, tags and logs. */
public class SpanData {
    private final long traceIdLow;
    private final long traceIdHigh;
    private final long spanId;
    private final long parentSpanId;
    private final String operationName;
    private final int flags;
    private final long startTime;
    private final long duration;
    /**
     * Collections.emptyList is immutable, so adding to what a getter returns fails until a with
     * method installs a list that can change.
     */
    private List<Reference> references = Collections.emptyList();
    private List<Tag> tags = Collections.emptyList();
    private List<Log> logs = Collections.emptyList();

    public SpanData(long traceIdLow, long traceIdHigh, long spanId, long parentSpanId, String operationName,
            int flags, long startTime, long duration) {
        this.traceIdLow = traceIdLow;
        this.traceIdHigh = traceIdHigh;
        this.spanId = spanId;
        this.parentSpanId = parentSpanId;
        this.operationName = operationName;
        this.flags = flags;
        this.startTime = startTime;
        this.duration = duration;
    }

    /**
     * Stores the list as given, without copying, so later changes to it show through here; passing
     * null makes getReferences return null.
     */
    public SpanData withReferences(List<Reference> references) {
        this.references = references;
        return this;
    }

    public SpanData withTags(List<Tag> tags) {
        this.tags = tags;
        return this;
    }

    public SpanData withLogs(List<Log> logs) {
        this.logs = logs;
        return this;
    }

    public long getParentSpanId() {
        return parentSpanId;
    }

    public String getOperationName() {
        return operationName;
    }

    public List<Reference> getReferences() {
        return references;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Log> getLogs() {
        return logs;
    }
}
