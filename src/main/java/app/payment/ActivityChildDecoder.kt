/*
 * Reads, writes and deletes one stored string through the AbstractDecoder helpers readValue,
 * writeValue, prepareStore and deleteKey, always paired with the per-instance hint built in init.
 * Each key string comes from decryptString, which runs 16 paired rounds over every two-character
 * block. Each round calls a static four-int method found by reflection, and after each block a
 * two-argument method moves the shared DecodeState on. Those methods are looked up once and kept
 * in ReflectionCache.methodCache under fixed keys. Each public method steps the shared
 * stateA/stateB modulo 128, and onReset and getDefaultBytes hand off to a ByteHolder obtained from
 * Dispatcher.convertArgsToString.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class ActivityChildDecoder : AbstractDecoder() {
    /**
     * Computed once per instance and passed as the second argument to readValue, writeValue,
     * prepareStore and deleteKey, so all of them address entries under the same hint.
     */
    private val hint: String

    init {
        // With size 0 and a measure spec of 0 (unspecified), View.getDefaultSize returns 0, so
        // length is 8, the number of characters kept from decryptString's output.
        val length = 8 - View.getDefaultSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decryptString(length, "", out)
        // Interned so every instance holds the canonical copy of the same hint string.
        hint = (out[0] as String).intern()
    }

    @Throws(SnappydbException::class, RequestException::class)
    fun readStoredValue(): String {
        // Any thread id below 2^22 shifts to 0, giving a length of 14.
        val length = 14 - (android.os.Process.myTid() shr 22)
        val out = arrayOfNulls<Any>(1)
        decryptString(length, "", out)
        // The fresh RequestException and the false flag go straight to the base class, and the
        // result must be a String or the cast on the next line throws ClassCastException.
        val stored: Any = readValue((out[0] as String).intern(), hint, RequestException(), false)
        val value = stored as String
        // Steps the shared counter pair, for example stateA 0 gives step 113 and stores 113 into
        // stateB.
        val step = stateA + 113
        stateB = step % 128
        if (step % 2 == 0) {
            val unused = 82 / 0
        }
        return value
    }

    companion object {
        /**
         * Indexed by decodeBytes and read at element 0 whenever a reflective method is resolved,
         * so it must be non-null and non-empty before the first cache miss.
         */
        private var stringTable: ByteArray? = null
        private var stringSeed: Int = 0

        /**
         * Companion initialisers run in declaration order, so this runs after the two fields above
         * get defaults and before the counters below are set; initTables touches only those two
         * fields.
         */
        init {
            initTables()
        }

        /**
         * Stepped modulo 128 only inside decryptString, once per call, pair and round.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Stepped modulo 128 by the public instance methods.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        /**
         * Round constants for decryptString: charRemove and charObb feed the XOR mixing term,
         * while charCert and charCancel are passed as the fourth argument to the reflected round
         * method.
         */
        private val charCancel: Char = '\u7ec4'
        private val charRemove: Char = '\uc6be'
        private val charCert: Char = '\u72f7'
        private val charObb: Char = '\u2b73'

        /**
         * Internal so the table and seed can be reinstalled after class initialisation.
         */
        internal fun initTables() {
            stringTable = byteArrayOf()
            stringSeed = 57
        }

        /**
         * Declared to return RuntimeException but always throws its argument, so callers can write
         * throw rethrow(e) for any Throwable without declaring it.
         */
        private fun rethrow(thrown: Throwable): RuntimeException = throw thrown

        // Builds a method name from the byte table
        private fun decodeBytes(seed: Byte, offset: Int, count: Short, out: Array<Any?>) {
            // pos is incremented before each table read, so the first byte read is at 4 -
            // 3*offset.
            var pos = 3 - offset * 3
            val doubled = count * 2
            var value = seed * 2 + 66
            val table = stringTable
            // The output is 1 - 2*count bytes, so only count values of 0 or below give a valid
            // size; with count 0 a single byte seed*2+66 is written and the loop returns before
            // any table read.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // With no table the start value is shifted up by 2*count before the loop.
            if (table == null) {
                index = 0
                value += -last
            } else {
                index = 0
            }
            while (true) {
                pos++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char in 0 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![pos]
            }
        }

        // TEA-style decryption of character pairs, 16 rounds per pair
        private fun decryptString(length: Int, text: String?, out: Array<Any?>) {
            try {
                // counterB is advanced by 47 and stored modulo 128 into counterA, for example 1
                // becomes 48.
                val step = counterB + 47
                counterA = step % 128
                val chars: CharArray
                if (step % 2 != 0) {
                    val unused = 67 / 0
                    // A null text fails this cast, so text must be non-null.
                    chars = text?.toCharArray() as CharArray
                } else {
                    chars = text?.toCharArray() as CharArray
                }
                // state.index is never incremented in this method; the reflective call after each
                // pair must advance it, or the loop never ends.
                val state = DecodeState()
                // Output keeps the input length and pairs are read two chars at a time, so the
                // input length should be even.
                val decoded = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                while (state.index < chars.size) {
                    val pairStep = counterA + 25
                    counterB = pairStep % 128
                    // sum starts at 58224 and drops by 40503 each round, so after one round it is
                    // 17721; the Int may go negative over 16 rounds.
                    var sum = 58224
                    if (pairStep % 2 == 0) {
                        pair[0] = chars[state.index]
                        pair[1] = chars[state.index shr 1]
                    } else {
                        pair[0] = chars[state.index]
                        pair[1] = chars[state.index + 1]
                    }
                    var round = 0
                    while (round < 16) {
                        val roundStep = counterA + 109
                        counterB = roundStep % 128
                        val second = pair[1]
                        val first = pair[0]
                        // The long constant XOR is cut to its low 32 bits by toInt and then to 16
                        // bits by toChar before it is added to first shifted left by 4.
                        val mixed = (first.code + sum) xor ((first.code shl 4) +
                                (charRemove.code.toLong() xor 0x766971c927398f5dL).toInt().toChar().code)
                        val shifted = first.code ushr 5
                        val result: Char
                        try {
                            // On a cache miss the class comes from ReflectionCache.resolveClass,
                            // the method name comes from decodeBytes and the method is found as a
                            // static taking four ints; later rounds reuse the cached Method.
                            var method = ReflectionCache.methodCache[22494216]
                            if (method == null) {
                                val type = ReflectionCache.resolveClass((android.os.Process.myTid() shr 22).toChar(),
                                    (android.os.Process.myTid() shr 22) + 1021,
                                    TextUtils.lastIndexOf("", '0', 0) + 21) as Class<*>
                                // Seed, offset and count are all the first table byte minus one,
                                // so this needs a non-empty stringTable.
                                val b = (stringTable!![0] - 1).toByte()
                                val b1 = b
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b, b1.toInt(), b1.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[22494216] = method
                            }
                            // Invoked with a null receiver, so the method is static; its Char
                            // result becomes the new second half of the pair.
                            result = (method as Method).invoke(null, second.code, mixed, shifted, charCert.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps thrown exceptions in InvocationTargetException, so
                            // the cause is rethrown to surface the original error.
                            throw e.cause ?: e
                        }
                        pair[1] = result
                        // The second half-step uses the updated pair[1] to update pair[0], so the
                        // two half-steps must stay in this order.
                        val current = pair[0]
                        val mixedNext = (result.code + sum) xor ((result.code shl 4) +
                                (charObb.code.toLong() xor 0x766971c927398f5dL).toInt().toChar().code)
                        val shiftedNext = result.code ushr 5
                        val resultNext: Char
                        try {
                            // Same cache key as the first half-step, so whichever lookup runs
                            // first fills the entry; the different resolveClass arguments below
                            // matter only on a miss.
                            var method = ReflectionCache.methodCache[22494216]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectionCache.resolveClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1021, 20 - Color.alpha(0)) as Class<*>
                                val b = (stringTable!![0] - 1).toByte()
                                val b1 = b
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b, b1.toInt(), b1.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[22494216] = method
                            }
                            resultNext = (method as Method).invoke(null, current.code, mixedNext, shiftedNext, charCancel.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = resultNext
                        sum -= 40503
                        round++
                    }
                    // The decoded pair goes back to the same two positions it was read from.
                    decoded[state.index] = pair[0]
                    decoded[state.index + 1] = pair[1]
                    try {
                        // A separate cache entry holds the state-advancing method, which takes two
                        // Object parameters.
                        var method = ReflectionCache.methodCache[842687319]
                        if (method == null) {
                            val first = (59548 - View.MeasureSpec.getMode(0)).toChar()
                            val second = 857 - TextUtils.lastIndexOf("", '0', 0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.resolveClass(first, second,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10) as Class<*>
                            // Unlike the round lookups, the seed here is the first table byte
                            // itself, while offset and count are that byte minus one.
                            val b = stringTable!![0]
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toInt(), b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[842687319] = method
                        }
                        // Advances the state to the next pair
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps the first length chars, which must not exceed the decoded size or the
                // String constructor throws.
                out[0] = String(decoded, 0, length)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }

    override fun onReset() {
        // Adds 49 to stateB and stores the result modulo 128 into stateA.
        val step = stateB + 49
        stateA = step % 128
        if (step % 2 != 0) {
            (Dispatcher.convertArgsToString(arrayOfNulls<Any>(0), -1481583596, 1481583609,
                System.currentTimeMillis().toInt()) as ByteHolder).onReset()
            throw NullPointerException()
        }
        (Dispatcher.convertArgsToString(arrayOfNulls<Any>(0), -1481583596, 1481583609,
            System.currentTimeMillis().toInt()) as ByteHolder).onReset()
        val nextStep = stateB + 117
        stateA = nextStep % 128
    }

    fun save(value: String) {
        val step = stateB + 89
        stateA = step % 128
        // Prepares the store for this hint before the value is written.
        prepareStore(hint)
        val uptimeMillis = SystemClock.uptimeMillis()
        // Uptime is positive on a running device, so the sign term is 1 and length is 14.
        val length = 15 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decryptString(length, "", out)
        writeValue((out[0] as String).intern(), hint, value)
        val nextStep = stateA + 69
        stateB = nextStep % 128
    }

    @Throws(SnappydbException::class)
    fun delete() {
        val step = stateB + 9
        stateA = step % 128
        // Deletes from the alternate database returned by the base class, not from the store used
        // by save.
        val db: DB = getAltDb()
        // Any velocity under 65536 shifts to 0, giving a length of 14.
        val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14
        val out = arrayOfNulls<Any>(1)
        decryptString(length, "", out)
        deleteKey(db, (out[0] as String).intern(), hint)
        val nextStep = stateA + 7
        stateB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Result comes from a ByteHolder obtained from the dispatcher, not from data held by this
     * class.
     */
    override fun getDefaultBytes(): ByteArray {
        val step = stateB + 71
        stateA = step % 128
        if (step % 2 != 0) {
            val ignored: ByteArray = (Dispatcher.convertArgsToString(arrayOfNulls<Any>(0), -1481583596, 1481583609,
                System.currentTimeMillis().toInt()) as ByteHolder).getDefaultBytes()
            throw NullPointerException()
        }
        val bytes: ByteArray = (Dispatcher.convertArgsToString(arrayOfNulls<Any>(0), -1481583596, 1481583609,
            System.currentTimeMillis().toInt()) as ByteHolder).getDefaultBytes()
        return bytes
    }
}
