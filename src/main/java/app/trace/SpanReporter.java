/*
 * Declares a span sink that takes single spans and has a separate flush call.
 */
package app.trace;

import io.jaegertracing.internal.JaegerSpan;

public interface SpanReporter {
    void report(JaegerSpan span);

    void flush();
}
