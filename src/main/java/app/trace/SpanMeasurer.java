/*
 * Declares three measurements over spans, one per span, each able to fail with SenderException.
 */
package app.trace;

import io.jaegertracing.internal.JaegerSpan;
import io.jaegertracing.internal.exceptions.SenderException;

public interface SpanMeasurer {
    int getCount() throws SenderException;

    int getSize(JaegerSpan span) throws SenderException;

    int getDepth() throws SenderException;
}
