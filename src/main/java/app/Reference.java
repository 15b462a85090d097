package app;

/** A reported span's link to another span, by that span's trace and span ids. */
public class Reference {
    private final ReferenceType type;
    private final long traceIdLow;
    private final long traceIdHigh;
    private final long spanId;

    public Reference(ReferenceType type, long traceIdLow, long traceIdHigh, long spanId) {
        this.type = type;
        this.traceIdLow = traceIdLow;
        this.traceIdHigh = traceIdHigh;
        this.spanId = spanId;
    }

    public ReferenceType getType() {
        return type;
    }

    public long getSpanId() {
        return spanId;
    }
}
