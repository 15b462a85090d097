/*
 * Adapts a blocking InputStream to Source by reading straight into the tail segment of the
 * destination buffer, checking the timeout before each read.
 */
package a

import java.io.IOException
import java.io.InputStream

private class InputStreamSource(
  private val input: InputStream,
  private val timeout: Timeout,
) : Source {

  @Throws(IOException::class)
  override fun close() = input.close()

  override fun timeout(): Timeout = timeout

  override fun toString() = "source($input)"

  @Throws(IOException::class)
  override fun read(sink: Buffer2, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    if (byteCount == 0L) return 0L
    try {
      timeout.throwIfReached()
      val tailSegment = sink.writableSegment(1)
      // One read is capped at the space left in the 8192-byte segment, so asking for 10000 bytes
      // when the tail's limit is 8000 reads at most 192 bytes.
      val maxToCopy = minOf(byteCount, (8192 - tailSegment.limit).toLong()).toInt()
      val bytesRead = this.input.read(tailSegment.data, tailSegment.limit, maxToCopy)
      if (bytesRead == -1) {
        // At end of stream, a tail segment that got no bytes (pos equals limit) is unlinked and
        // sent back to the pool, so the buffer keeps no empty segment.
        if (tailSegment.pos == tailSegment.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tailSegment.pop()
          SegmentPool.recycle(tailSegment)
        }
        return -1L
      }
      tailSegment.limit += bytesRead
      Buffer2.dispatch(
        arrayOf<Any?>(sink, sink.size + bytesRead),
        450290752,
        -450290749,
        System.identityHashCode(sink),
      )
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      // The Android getsockname assertion is rethrown as an IOException so callers see an I/O
      // failure; any other AssertionError passes through unchanged.
      if (e.isAndroidGetsocknameError) throw IOException(e)
      throw e
    }
  }
}
