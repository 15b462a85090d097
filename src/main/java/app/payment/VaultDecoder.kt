/*
 * Provides decoded text and default bytes for an AbstractDecoder subclass. defaultBytes and
 * onReset each forward to a ByteHolder fetched from ObjectLocator.init. readValue decodes a key
 * string and passes it, with the per-instance tag, to readEntry. decodeString3 turns each input
 * char into a long through a reflectively resolved transform method and steps a shared DecodeState
 * through a second reflective method; both methods are cached in MethodCache.methods. The
 * companion holds counters that the methods update modulo 128.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class VaultDecoder : AbstractDecoder() {
    /**
     * Computed once per instance at construction by running decodeString3 with a runtime-derived
     * seed; the interned result is later passed to readEntry.
     */
    private val tag = run {
        val seed = android.text.AndroidCharacter.getMirror('0').code + 17659
        val result = arrayOfNulls<Any>(1)
        decodeString3(seed, "", result)
        (result[0] as String).intern()
    }

    /**
     * With stateB at its initial 1, counter is 56, which is even, so the bytes are returned and
     * stateA ends as (1 + 29) % 128 = 30.
     */
    override val defaultBytes: ByteArray
        get() {
            val counter = stateB + 55
            stateA = counter % 128
            // On an odd counter the holder is still called, but the getter then throws
            // NullPointerException instead of returning.
            if (counter % 2 != 0) {
                (ObjectLocator.init(arrayOf<Any?>(), -1481583596,
                    1481583609, System.currentTimeMillis().toInt()) as ByteHolder).getDefaultBytes()
                throw NullPointerException()
            }
            // A ByteHolder is looked up again on every access; no reference to it is kept.
            val bytes = (ObjectLocator.init(arrayOf<Any?>(), -1481583596,
                1481583609, System.currentTimeMillis().toInt()) as ByteHolder).getDefaultBytes()
            val after = stateB + 29
            stateA = after % 128
            return bytes
        }

    /**
     * Example: with stateA 0, stateB becomes 81, after is 180 (even, so nothing is thrown) and
     * stateA ends as 52.
     */
    override fun onReset() {
        val counter = stateA + 81
        stateB = counter % 128
        (ObjectLocator.init(arrayOf<Any?>(), -1481583596,
            1481583609, System.currentTimeMillis().toInt()) as ByteHolder).onReset()
        val after = stateB + 99
        stateA = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    @Throws(SnappydbException::class, ReflectiveMessageAlt::class)
    fun readValue(): String {
        val result = arrayOfNulls<Any>(1)
        // For any touch slop below 256 the shift yields 0, so the seed is exactly 20663.
        decodeString3(20663 - (ViewConfiguration.getTouchSlop() shr 8), "", result)
        val value = readEntry((result[0] as String).intern(), tag, ReflectiveMessageAlt(), false)
        // readEntry's result is cast to String, so a non-String result fails here with
        // ClassCastException.
        val text = value as String
        val counter = stateB + 109
        stateA = counter % 128
        return text
    }

    /** Decodes [encoded] into result[0] through reflectively resolved helper methods. */
    private fun decodeString3(seed: Int, encoded: String?, result: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            val counter = cursor + 83
            cursorNext = counter % 128
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // The same DecodeState is passed as both object arguments to the reflective helpers; seed
        // and index are shared with them.
        val state = DecodeState()
        state.seed = seed
        // A null input leaves chars null, and the !! throws NullPointerException here.
        val length = chars!!.size
        val values = LongArray(length)
        state.index = 0
        val step = cursorNext + 65
        cursor = step % 128
        // The loop never increments state.index itself; the advance method must move it forward,
        // or the loop never ends.
        while (state.index < chars.size) {
            val index = state.index
            val c = chars[state.index]
            val value = try {
                // Resolved once and then reused from the cache under a fixed integer key; the
                // method name comes from decodeBytes.
                var transform = MethodCache.methods.get(1763821671)
                if (transform == null) {
                    val owner = MethodCache.resolveClass(
                        (28633 - Drawable.resolveOpacity(0, 0)).toChar(),
                        992 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                        10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, 0, name)
                    transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java)
                    MethodCache.methods.put(1763821671, transform)
                }
                (transform as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when there
                // is one.
                throw e.cause ?: e
            }
            // The index captured before the calls keeps each value at its char's position, masked
            // with xorKey combined with a fixed literal.
            values[index] = value xor (xorKey xor 0x802df9bbdb2d89deUL.toLong())
            try {
                var advance = MethodCache.methods.get(1716898901)
                if (advance == null) {
                    val first = (Color.rgb(0, 0, 0) + 16777216).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val owner = MethodCache.resolveClass(
                        first,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1496,
                        10 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(1, -1, 0, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(1716898901, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Second pass: each long is narrowed to Int and then to Char, keeping only the low 16
        // bits.
        val decoded = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val counter = cursor + 49
            cursorNext = counter % 128
            decoded[state.index] = values[state.index].toInt().toChar()
            try {
                // Shares the cache key with the first loop, so whichever pass resolves it first
                // fills the entry.
                var advance = MethodCache.methods.get(1716898901)
                if (advance == null) {
                    val first = (android.os.Process.getGidForName("") + 1).toChar()
                    val second = ExpandableListView.getPackedPositionGroup(0L) + 1497
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = MethodCache.resolveClass(
                        first,
                        second,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 9
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(1, -1, 0, name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(1716898901, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result[0] = String(decoded)
    }

    /** Builds a method name from [keyBytes] into result[0]. */
    private fun decodeBytes(seed: Byte, position: Byte, count: Int, result: Array<Any?>) {
        // Callers pass count 0, so size is 1: one byte is stored and the method returns before
        // keyBytes is read. Example: seed 0 gives value 117 and a one-char name.
        var value = seed * 5 + 117
        var offset = position + 4
        val size = count * 3 + 1
        val source = keyBytes
        val bytes = ByteArray(size)
        var index = 0
        if (source == null) {
            // Only when keyBytes is null is the starting value negated and offset added.
            value = -value + offset
        }
        while (true) {
            offset++
            val nextIndex = index + 1
            bytes[index] = value.toByte()
            if (nextIndex == size) {
                // each byte becomes the low half of a char
                result[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // Reached only when size exceeds 1; each later byte subtracts keyBytes at the
            // advancing offset from the running value.
            value = -source!![offset] + value
            index = nextIndex
        }
    }

    /**
     * Shared by all instances, so counter updates from any instance affect the branches taken in
     * others.
     */
    private companion object {
        private var keyBytes: ByteArray? = ByteArray(0)

        private var keySeed: Int = 116

        private var cursor = 0
        private var cursorNext = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * Combined with a literal in decodeString3 to mask each transformed value.
         */
        private val xorKey = 1131357087446638158UL.toLong()

    }

}
