/*
 * Reads, writes and deletes one Entry in the inherited key-value store under a tag that each
 * instance decodes once at construction, and hands getDefaultBytes and onReset on to a ByteHolder
 * fetched from ServiceLocator. Key strings are built at runtime by decodeString5, which expands
 * the companion key into a char array and turns each char through two methods resolved by
 * reflection and cached in ReflectionCache by integer id. The companion counters are shared by
 * every instance, and each update reduces them modulo 128.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class EntryStore : AbstractDecoder() {
    /**
     * The seed is 1 - (tid shr 22), which is 1 for any thread id below 2^22 because the shift then
     * yields 0. The decoded string is interned and later passed as the tag to fetch, store,
     * deleteValue and deleteKey.
     */
    private val tag: String = decodeString5(
        1 - (android.os.Process.myTid() shr 22),
        ""
    ).intern()

    /**
     * The result comes from the ByteHolder that ServiceLocator.dispatchByHash returns for this
     * fixed id pair, with the current time cut to Int as the fourth argument. The companion
     * counters are moved around the call, each kept in 0..127 by the modulo.
     */
    override fun getDefaultBytes(): ByteArray {
        val step = loopStep + 7
        loopTarget = step % 128
        val bytes: ByteArray
        if (step % 2 == 0) {
            bytes = (
                    ServiceLocator.dispatchByHash(
                        arrayOf<Any>(),
                        -1481583596,
                        1481583609,
                        System.currentTimeMillis().toInt()
                    ) as ByteHolder).getDefaultBytes()
            throw ArithmeticException("/ by zero")
        } else {
            bytes = (
                    ServiceLocator.dispatchByHash(
                        arrayOf<Any>(),
                        -1481583596,
                        1481583609,
                        System.currentTimeMillis().toInt()
                    ) as ByteHolder).getDefaultBytes()
        }
        val next = loopStep + 59
        loopTarget = next % 128
        return bytes
    }

    /**
     * This repeats the ServiceLocator lookup from getDefaultBytes on every call instead of holding
     * a reference, so the reset goes to whatever ByteHolder the lookup returns at that moment.
     */
    override fun onReset() {
        val step = loopStep + 67
        loopTarget = step % 128
        if (step % 2 == 0) {
            (ServiceLocator.dispatchByHash(
                arrayOf<Any>(),
                -1481583596,
                1481583609,
                System.currentTimeMillis().toInt()
            ) as ByteHolder).onReset()
            throw NullPointerException()
        }
        (ServiceLocator.dispatchByHash(
            arrayOf<Any>(),
            -1481583596,
            1481583609,
            System.currentTimeMillis().toInt()
        ) as ByteHolder).onReset()
        val next = loopTarget + 95
        loopStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The inherited fetch gets the decoded key, this instance's tag, a new CacheException and
     * false. The result is cast to Entry, so a stored value of any other type fails with
     * ClassCastException.
     */
    @Throws(SnappydbException::class, CacheException::class)
    fun readEntry(): Entry {
        val threadTime = SystemClock.currentThreadTimeMillis()
        // For the non-negative times this thread clock reports, the seed is 1. A time of -1 would
        // give 0 and anything lower would give -1.
        val seed = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
        val stored = fetch(
            decodeString5(seed, "").intern(),
            tag,
            CacheException(),
            false
        )
        val entry = stored as Entry
        val next = loopStep + 21
        loopTarget = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return entry
    }

    /**
     * deleteValue on the tag runs before store, so the removal always comes ahead of the new write
     * for the same tag.
     */
    fun saveEntry(entry: Entry) {
        val step = loopTarget + 115
        loopStep = step % 128
        deleteValue(tag)
        // With value, base and pbase all 0, complexToFraction returns 0f, so the sign term is 0
        // and the seed is 1. That matches the seed readEntry uses for its key.
        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
        val seed = (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 1
        store(
            decodeString5(seed, "").intern(), tag, entry
        )
        val next = loopStep + 101
        loopTarget = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Throws(SnappydbException::class)
    fun deleteEntry() {
        val step = loopTarget + 31
        loopStep = step % 128
        // The delete goes through deleteKey against altDb rather than through store or fetch.
        // Color.argb(0, 0, 0, 0) is 0, so the seed is 1 here too.
        val db = this.altDb
        val seed = Color.argb(0, 0, 0, 0) + 1
        deleteKey(
            db,
            decodeString5(seed, "").intern(), tag
        )
        val next = loopTarget + 77
        loopStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * This is the byte table buildString walks. decodeString5 also reads its first byte to
         * derive the arguments for buildString.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keySeed = 168

        /**
         * decodeString5 moves index and indexLimit, and the instance methods move loopStep and
         * loopTarget. All of them are shared by every EntryStore.
         */
        private var index = 0
        private var indexLimit = 1
        private var loopStep = 0
        private var loopTarget = 1
        /**
         * Before expand, this value is xored with a constant. Unchanged, it is also passed as the
         * third argument to every per-character call.
         */
        private var key = -6966440936757377262L

        /**
         * The result comes from the array that DefaultDataHolder.expand builds from the key, the
         * source chars and the seed. Each char after the first four is rewritten in place by a
         * reflective call, and a second reflective call is made on the shared state object each
         * time round.
         */
        private fun decodeString5(seed: Int, source: String?): String {
            var counter = index
            val start = counter + 5
            indexLimit = start % 128
            val chars: CharArray?
            if (source != null) {
                counter += 71
                indexLimit = counter % 128
                if (counter % 2 == 0) {
                    source.toCharArray()
                    throw NullPointerException()
                }
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = DefaultDataHolder()
            // The first four chars of the expanded array act as a repeating mask: each later char
            // is xored with the mask char at position % 4. For example, position 9 uses mask char
            // 1.
            val decoded = DefaultDataHolder.expand(key xor 0x7506d8232cb58a1fL, chars, seed)
            state.position = 4
            // No line in this loop body changes state.position except the second reflective call,
            // so the loop depends on that call to move it forward.
            while (state.position < decoded.size) {
                // This offset is the char's index within the final string, so position 4 gives
                // offset 0.
                state.offset = (state.position - 4).toLong()
                val current = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset
                val currentKey = key
                val charValue: Char
                // Each character is decoded by a method resolved reflectively and cached by id.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentKey
                    args[1] = offset
                    args[0] = mixed
                    var method: Any? = ReflectionCache.methods[-810723239]
                    // The class and method are resolved only on the first miss for this id. Every
                    // later char and call reuses the cached Method.
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (61485 - View.getDefaultSize(0, 0)).toChar(),
                            642 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ExpandableListView.getPackedPositionType(0L) + 42
                        ) as Class<*>
                        val first = keyBytes!![0]
                        val lowered = (first - 1).toByte()
                        method = cls.getMethod(
                            buildString(lowered.toInt(), (-lowered).toByte().toInt(), first.toShort()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-810723239, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws, so rethrowing the cause
                    // hands callers the original exception. A failure with no cause, such as a
                    // missing method, propagates unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The char is written back into the expanded array so that the String built after
                // the loop picks it up.
                decoded[current] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.methods[1714602318]
                    if (method == null) {
                        val classTag = (28962 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val classIndex = 588 - TextUtils.getOffsetBefore("", 0)
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val cls = ReflectionCache.loadClass(
                            classTag,
                            classIndex,
                            54 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1)
                        ) as Class<*>
                        val first = keyBytes!![0]
                        method = cls.getMethod(
                            buildString((first - 1).toByte().toInt(), first.toInt(), first.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1714602318, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The four mask chars are dropped, so an array of n chars gives a string of n - 4.
            val result = String(decoded, 4, decoded.size - 4)
            val next = indexLimit + 1
            index = next % 128
            return result
        }

        /**
         * The first byte is 120 - 2*seed, and each later byte adds keyBytes at the next position,
         * starting from start + 5. The array has 1 - 4*length bytes, so length must be 0 or
         * negative. For example, length -1 gives 5 bytes at indexes 0 through 4, and length 0
         * gives a single byte.
         */
        private fun buildString(start: Int, seed: Int, length: Short): String {
            var position = start + 4
            val scaled = length * 4
            var value = 120 - seed * 2
            val source = keyBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (source == null) {
                value += last
                written = 0
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                position++
                val nextWritten = written + 1
                if (written == last) {
                    // This constructor maps each byte to a char with a zero high byte, so bytes
                    // from 0x80 to 0xFF become chars 128 to 255 rather than negative values.
                    return java.lang.String(result, 0).toString()
                }
                value += source!![position]
                written = nextWritten
            }
        }
    }
}
