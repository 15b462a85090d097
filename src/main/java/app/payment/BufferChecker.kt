/*
 * Guesses whether a buffer holds readable text by sampling at most its first 64 bytes and
 * rejecting control characters other than whitespace among the first 16 code points.
 */
package app.payment

import java.io.EOFException

import kotlin.ranges.coerceAtMost

object BufferChecker {

    @JvmStatic
    fun isPrintable(buffer: Buffer2): Boolean {
        try {
            val prefix = Buffer2()
            val byteCount = buffer.size().coerceAtMost(64L)
            buffer.read(prefix, 0L, byteCount)
            for (i in 0 until 16) {
                // A sample that runs out before 16 code points, including an empty one, counts as
                // printable.
                if (prefix.exhausted()) {
                    return true
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

}
