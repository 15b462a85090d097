/*
 * Feeds real Jaeger spans and tag maps to the static SpanConverter methods and checks the SpanData
 * and Tag values they return. All spans come from one shared tracer with an in-memory reporter and
 * an always-on sampler, so every started span is sampled and nothing leaves the process. One test
 * covers a child-of parent, one a follows-from reference, and one how tag values are typed.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.FieldType;
import app.ReferenceType;
import app.SpanData;
import app.Tag;

import io.jaegertracing.internal.JaegerSpan;
import io.jaegertracing.internal.JaegerTracer;
import io.jaegertracing.internal.reporters.InMemoryReporter;
import io.jaegertracing.internal.samplers.ConstSampler;
import io.opentracing.References;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SpanConverterTest {

    /**
     * ConstSampler(true) samples every span, so each test span has a real context with trace and
     * span ids to compare.
     */
    private final JaegerTracer tracer = new JaegerTracer.Builder("wallet")
            .withReporter(new InMemoryReporter())
            .withSampler(new ConstSampler(true))
            .build();

    @Test
    public void singleChildOfReferenceBecomesTheParentId() {
        JaegerSpan parent = tracer.buildSpan("pay").start();
        JaegerSpan child = tracer.buildSpan("apdu").asChildOf(parent).start();

        SpanData data = SpanConverter.convertSpan(child);

        // A single child-of reference is turned into the parent span id instead of being kept in
        // the reference list, which therefore stays empty.
        assertEquals(parent.context().getSpanId(), data.getParentSpanId());
        assertTrue(data.getReferences().isEmpty());
    }

    @Test
    public void followsFromReferenceIsKeptAndParentIdIsZero() {
        JaegerSpan cause = tracer.buildSpan("enrol").start();
        JaegerSpan span = tracer.buildSpan("sync").addReference(References.FOLLOWS_FROM, cause.context()).start();

        SpanData data = SpanConverter.convertSpan(span);

        // With no child-of parent the parent id is 0. The follows-from link is kept as the only
        // reference and carries the span id of the cause.
        assertEquals(0L, data.getParentSpanId());
        assertEquals(1, data.getReferences().size());
        assertEquals(ReferenceType.FOLLOWS_FROM, data.getReferences().get(0).getType());
        assertEquals(cause.context().getSpanId(), data.getReferences().get(0).getSpanId());
    }

    @Test
    public void tagsKeepTheirValueType() {
        Map<String, Object> values = new HashMap<>();
        // An Integer, a Float, a Boolean and a StringBuilder cover the integer, floating-point,
        // boolean and fallback cases of tag typing.
        values.put("count", 3);
        values.put("ratio", 0.5f);
        values.put("ok", true);
        values.put("card", new StringBuilder("1234"));

        Map<String, Tag> tags = new HashMap<>();
        for (Tag tag : SpanConverter.createTags(values)) {
            tags.put(tag.getKey(), tag);
        }

        assertEquals(FieldType.LONG, tags.get("count").getType());
        // The Integer 3 is widened to the Long 3L, so the check compares against a long literal.
        assertEquals(3L, tags.get("count").getValue());
        assertEquals(FieldType.DOUBLE, tags.get("ratio").getType());
        // 0.5f is exactly representable, so widening it to double gives exactly 0.5d.
        assertEquals(0.5d, tags.get("ratio").getValue());
        assertEquals(FieldType.BOOL, tags.get("ok").getType());
        assertEquals(FieldType.STRING, tags.get("card").getType());
        // A value of none of the other types becomes a STRING tag that holds its toString text,
        // here 1234.
        assertEquals("1234", tags.get("card").getValue());
    }
}
