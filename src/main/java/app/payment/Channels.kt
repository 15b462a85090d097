/*
 * Groups source and sink factory helpers in a JVM class named Channels.
 */
@file:JvmName("Channels")

package app.payment

internal fun wrap(source: Source): WrappedSource {
    return SourceWrapper(source)
}

internal fun wrap(sink: Sink): WrappedSink {
    return SinkWrapper(sink)
}

internal fun defaultSink(): Sink {
    return DefaultSink()
}
