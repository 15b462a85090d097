/*
 * Decompresses raw DEFLATE data (Inflater(true), so no zlib header) from a Buffer2 and writes the
 * output into the same Buffer2. Input is staged in an internal buffer that an InflaterSource reads
 * through one long-lived Inflater; close releases that source.
 */
package app.payment

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater

class BufferInflater(reset: Boolean) : Closeable {

    private val reset: Boolean
    private val buffer = Buffer2()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(buffer, inflater)

    @Throws(IOException::class)
    fun inflate(data: Buffer2) {
        // A call is refused while input queued by an earlier call is still unread.
        if (buffer.size() != 0L) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        if (reset) inflater.reset()

        buffer.writeAll(data)
        buffer.writeShort(0xffff)

        // Keep inflating until all bytes queued above have been consumed.
        val inBufferSize = buffer.size()
        // bytesRead counts every byte the Inflater has consumed since its last reset, so the
        // target adds the current total: with 100 bytes consumed before and 20 queued now, the
        // loop runs until bytesRead reaches 120.
        val totalBytesToInput = inBufferSize + inflater.bytesRead
        do {
            inflaterSource.read(data, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytesToInput)
    }

    @Throws(IOException::class)
    override fun close() {
        inflaterSource.close()
    }

    init {
        this.reset = reset
    }
}
