/*
 * Adapts an OutputStream to the DataSink interface. write drains byteCount bytes from the front of
 * a segmented buffer, copying one segment slice per loop pass and checking the timeout before each
 * copy. Emptied segments go back to the pool.
 */
package app.payment

import app.trace.BufferData
import app.trace.ByteUtils
import app.trace.DataSink
import app.trace.SegmentPool
import app.trace.TimeoutControl
import java.io.OutputStream

internal class OutputStreamSink(
  private val sink: OutputStream,
  private val timeout: TimeoutControl
) : DataSink {
  override fun toString() = "sink($sink)"

  override fun timeout() = timeout

  override fun close() = sink.close()

  override fun flush() = sink.flush()

  override fun write(source: BufferData, byteCount: Long) {
    ByteUtils.checkOffsetAndCount(source.size(), 0L, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      sink.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.setSize(source.size() - toCopy)

      // Only a fully consumed segment is unlinked and recycled. A partly read one stays as head
      // with its advanced pos.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }
}
