package app.payment

import java.io.InterruptedIOException
import kotlin.math.max
import kotlin.math.min

class Throttler(
    private var nextAllowedNanos: Long = System.nanoTime()
) {
    private var bytesPerSecond: Long = 0L
    private var minByteCount: Long = 8 * 1024L  // 8 KiB
    private var maxByteCount: Long = 256 * 1024L

    @Synchronized
    /**
     * Sets a speed limit. The default implementation has no speed limit, which should be configured
     * by calling this method at least once.
     *
     * @param bytesPerSecond the allowed bytes per second, or 0L for no limit.
     * @param minByteCount the minimum bytes that will be requested or granted at once. This must
     *     be greater than 0.
     * @param maxByteCount the maximum bytes that will be requested or granted at once. It must be
     *     greater than or equal to [minByteCount].
     */
    public fun configure(
        bytesPerSecond: Long,
        minByteCount: Long = this.minByteCount,
        maxByteCount: Long = this.maxByteCount
    ) {
        require(bytesPerSecond >= 0L)
        require(minByteCount > 0L)
        require(maxByteCount >= minByteCount)
        this.bytesPerSecond = bytesPerSecond
        this.minByteCount = minByteCount
        this.maxByteCount = maxByteCount
        (this as Object).notifyAll()
    }

    // If this returns normally, the caller is free to proceed.
    // If this is interrupted, it will throw an InterruptedException.
    @Throws(InterruptedException::class)
    @Synchronized
    fun waitForBudget(byteCount: Long): Long {
        require(byteCount > 0L)
        while (true) {
            val waitNanos = reserve(System.nanoTime(), byteCount)
            if (waitNanos >= 0L) return waitNanos
            sleepNanos(-waitNanos)
        }
    }

    fun reserve(now: Long, requested: Long): Long {

        if (bytesPerSecond == 0L) return requested

        val elapsedNanos = max(nextAllowedNanos - now, 0L)
        val bufferBytes = maxByteCount - nanosToBytes(elapsedNanos)

        if (bufferBytes >= requested) {
            nextAllowedNanos = now + elapsedNanos + bytesToNanos(requested)
            return requested
        }

        if (bufferBytes >= minByteCount) {
            nextAllowedNanos = now + bytesToNanos(maxByteCount)
            return bufferBytes
        }

        val grantedBytes = min(minByteCount, requested)
        val newElapsedNanos = elapsedNanos + bytesToNanos(grantedBytes - maxByteCount)
        return if (newElapsedNanos != 0L) {
            // block for a future allocation
            -newElapsedNanos
        } else {
            nextAllowedNanos = now + bytesToNanos(maxByteCount)
            grantedBytes // grant the minimum bytes.
        }
    }

    private fun nanosToBytes(nanos: Long) = nanos * bytesPerSecond / 1_000_000_000L

    private fun bytesToNanos(bytes: Long) = bytes * 1_000_000_000L / bytesPerSecond

    private fun sleepNanos(nanos: Long) {
        val millis = nanos / 1_000_000L
        (this as Object).wait(millis, (nanos - 1_000_000L * millis).toInt())
    }

    fun throttleSource(source: BufferedSource2): BufferedSource2 {
        return object : DelegatingSource(source) {
            override fun read(sink: Buffer2, byteCount: Long): Long {
                return try {
                    super.read(sink, waitForBudget(byteCount))
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw InterruptedIOException("interrupted")
                }
            }
        }
    }

    fun throttleSink(sink: DataSink): DataSink {
        return object : DelegatingSink(sink) {
            override fun write(source: Buffer2, byteCount: Long) {
                var bytesRemaining = byteCount
                while (bytesRemaining > 0L) {
                    try {
                        val waitBytes = waitForBudget(bytesRemaining)
                        super.write(source, waitBytes)
                        bytesRemaining -= waitBytes
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        throw InterruptedIOException("interrupted")
                    }
                }
            }
        }
    }

    fun setRate(bytesPerSecond: Long) = configure(bytesPerSecond)

    fun setRateAndMin(bytesPerSecond: Long, minByteCount: Long) =
        configure(bytesPerSecond, minByteCount)
}
