/*
 * An okio Sink that drops bytes, with no timeout and no state to flush or close.
 */
package app.payment

import okio.Buffer
import okio.Sink
import okio.Timeout
import java.io.EOFException

/** Sink that discards everything written to it. */
internal class SkipSink : Sink {
    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Skip consumes byteCount bytes from the source and throws EOFException if it holds fewer.
        source.skip(byteCount)
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun flush() {}

    override fun close() {}
}
