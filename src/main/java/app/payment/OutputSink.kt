package app.payment

import java.io.IOException
import java.io.OutputStream

internal class OutputSink(
    private val stream: OutputStream,
    private val timeout: Buffer3
): Sink {
    @Throws(IOException::class)
    override fun write(
        source: Buffer2,
        byteCount: Long
    ) {
        Bounds.check(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.checkDeadline()
            val head = source.head

            val toCopy = minOf(remaining, (head!!.limit - head.pos).toLong()).toInt()

            stream.write(head.data, head.pos, toCopy)

            head.pos += toCopy

            remaining -= toCopy.toLong()
            Buffer2.dispatch(
                arrayOf<Any?>(source, source.size - toCopy.toLong()),
                450290752,
                -450290749,
                System.identityHashCode(source)
            )

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentRecycler.recycle(head)
            }
        }
    }


    @Throws(IOException::class)
    override fun flush() {
        stream.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        stream.close()
    }

    override fun timeout(): Buffer3 {
        return timeout
    }

    override fun toString(): String {
        return "sink($stream)"
    }
}
