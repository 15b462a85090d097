/*
 * convertSpan turns a finished span into SpanData by reading ids from its context and choosing
 * between a parent id and an explicit reference list. It then attaches tags built by createTags
 * and logs built by createLogs. createTags maps each map entry to a typed Tag through createTag,
 * and createLogs reuses createTags for log fields.
 */
package app.trace;

import app.Log;
import app.SpanData;
import app.Reference;
import app.ReferenceType;
import app.FieldType;
import app.Tag;

import io.jaegertracing.internal.JaegerSpan;
import io.jaegertracing.internal.JaegerSpanContext;
import io.jaegertracing.internal.LogData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Converts finished spans, their tags, logs and references into the reporting data model.
 */
public class SpanConverter {

    /**
     * String fallback; String.valueOf turns null into the text "null" rather than failing.
     */
    static void setStringValue(Tag tag, Object value) {
        tag.setType(FieldType.STRING);
        tag.setValue(String.valueOf(value));
    }

    static Tag createTag(String key, Object value) {
        Tag tag = new Tag();
        tag.setKey(key);

        // Byte and other Number types are not listed, so they fall through to the string branch;
        // Integer 7 becomes a LONG tag with value 7.
        if (value instanceof Integer || value instanceof Short || value instanceof Long) {
            tag.setType(FieldType.LONG);
            tag.setValue(((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            tag.setType(FieldType.DOUBLE);
            tag.setValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            tag.setType(FieldType.BOOL);
            tag.setBoolValue((Boolean) value);
        } else {
            setStringValue(tag, value);
        }

        return tag;
    }

    public static List<Tag> createTags(Map<String, ?> tags) {
        List<Tag> convertedTags = new ArrayList<>();
        // A null map yields an empty list rather than null.
        if (tags != null) {
            for (Map.Entry<String, ?> kv : tags.entrySet()) {
                convertedTags.add(createTag(kv.getKey(), kv.getValue()));
            }
        }
        return convertedTags;
    }

    static List<Log> createLogs(List<LogData> logRecords) {
        List<Log> convertedLogs = new ArrayList<>();
        if (logRecords != null) {
            for (LogData logRecord : logRecords) {
                Log log = new Log();
                log.setTimestamp(logRecord.getTime());
                // Structured fields take precedence; without them the message becomes a single
                // "event" tag, and a log with neither gets an empty field list.
                if (logRecord.getFields() != null) {
                    log.setFields(createTags(logRecord.getFields()));
                } else {
                    List<Tag> fields = new ArrayList<>();
                    if (logRecord.getMessage() != null) {
                        fields.add(createTag("event", logRecord.getMessage()));
                    }
                    log.setFields(fields);
                }
                convertedLogs.add(log);
            }
        }
        return convertedLogs;
    }

    static List<Reference> createReferences(List<io.jaegertracing.internal.Reference> refs) {
        List<Reference> protobufRefs = new ArrayList<>(refs.size());
        for (io.jaegertracing.internal.Reference ref : refs) {
            // Any type other than "child_of", null included, maps to FOLLOWS_FROM.
            ReferenceType refType = "child_of".equals(
                          ref.getType()) ? ReferenceType.CHILD_OF : ReferenceType.FOLLOWS_FROM;
            protobufRefs.add(new Reference(refType, ref.getSpanContext().getTraceIdLow(), ref.getSpanContext().getTraceIdHigh(), ref.getSpanContext().getSpanId()));
        }
        return protobufRefs;
    }

    public static SpanData convertSpan(JaegerSpan span) {
        JaegerSpanContext ctx = span.context();
        // A single child-of reference is expressed through the parent id instead of a reference list.
        boolean references = span.getReferences().size() == 1 && "child_of".equals(span.getReferences().get(0).getType());

        // No references, or two or more, go through createReferences with parent id 0; a single
        // follows_from reference yields one FOLLOWS_FROM entry and parent 0.
        List<Reference> protoReferences = references ? Collections.emptyList() : createReferences(span.getReferences());

        return new SpanData(ctx.getTraceIdLow(), ctx.getTraceIdHigh(), ctx.getSpanId(), references ? ctx.getParentId() : 0L, span.getOperationName(), ctx.getFlags(),
                                                                                                    span.getStart(), span.getDuration()).withReferences(protoReferences).withTags(createTags(span.getTags())).withLogs(createLogs(span.getLogs()));
    }

    private SpanConverter() {
    }
}
