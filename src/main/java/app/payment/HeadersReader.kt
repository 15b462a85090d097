package app.payment

import java.io.IOException

/** Reads header lines from a source, up to a fixed total size. */
class HeadersReader(
        val source: BufferedByteSource
) {
    /**
     * A single budget of 262144 covers all lines read, not each line separately.
     */
    private var headerLimit: Long = SEGMENT_SIZE.toLong()

    /** Reads one line and charges its length against the remaining limit. */
    @Throws(IOException::class)
    fun readLine(): String {
        val line = this.source.readUtf8LineStrict(this.headerLimit)
        // Line terminators are not charged, and length counts UTF-16 chars rather than bytes.
        this.headerLimit -= line.length.toLong()
        return line
    }

    /** Reads lines until an empty one and collects them into headers. */
    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = this.readLine()
            // An empty line ends the header block.
            if (line.length == 0) break

            builder.addLine(line)
        }

        return builder.build()
    }

    companion object {
        private const val SEGMENT_SIZE = 262144
    }
}
