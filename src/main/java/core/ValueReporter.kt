/*
 * ValueReporter merges two long values into one and hands it to Reporter.send. Reporter.send
 * decodes a message with decryptChars, logs that message with the merged value appended, and then
 * dispatches a display hint through Outline. decryptChars reverses a pairwise table substitution,
 * then XORs every output char. Several helper methods are resolved by reflection only on a cache
 * miss. Each lookup decodes a method name with decodeName and is stored in ReflectionCache under a
 * fixed integer id, so later calls reuse it. The seed, index and counter fields are only advanced
 * with modulo-128 arithmetic, and their parity picks which branch runs.
 */
package core

import app.payment.ReflectionCache
import app.payment.CipherState
import app.payment.Outline
import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.JvmStatic
import java.lang.reflect.Method

/**
 * Stateless apart from the modulo counters, so concurrent callers only race on index, which does
 * not affect the forwarded value.
 */
object ValueReporter {
    private const val EVENT_CODE = 100
    /**
     * Never reassigned in this object, so it stays 0 and every step computed from it is a
     * constant.
     */
    private var seed: Int = 0
    val reporter = Reporter
    private var index: Int = 1

    /**
     * With seed at 0, index starts at 69.
     */
    init {
        val step = seed + 69
        index = step % 128
    }

    // Packs the two values into one long before forwarding them.
    @JvmStatic
    fun reportPacked(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
        // os must hold at least two Number elements; any other type or a shorter array throws
        // before anything is sent.
        val arg0: Long = (os[0] as Number).toLong()
        val arg1: Long = (os[1] as Number).toLong()
        // With seed 0 the step is always 79, which is odd, so the xor branch below is the one
        // taken.
        val step = seed + 79
        index = step % 128
        // Example of the odd branch: arg0 = 5 and arg1 = 1 give 5 xor 4294967296 = 4294967301.
        // This puts arg1's low 32 bits in the upper half and arg0 in the lower half when arg0 is a
        // non-negative 32-bit value.
        val l = if (step % 2 == 0) arg0 * (arg1 shl 62) else arg0 xor (arg1 shl 32)
        reporter.send(l)
        index = (seed + 91) % 128
        // The result is passed on only through reporter.send, and the return value is always null.
        return null
    }

    @JvmStatic
    fun report(l: Long, l1: Long) {
        // The two longs are boxed into the array layout that reportPacked expects, at index 0 and
        // index 1.
        reportPacked(arrayOf<Any?>(l, l1), 304702409, -304702409, System.currentTimeMillis().toInt())
    }

    /**
     * Holds the decoding tables, key bytes and counters used to build the log message before
     * forwarding the packed value.
     */
    object Reporter {
        /**
         * Filled by initKeyBytes and read by decodeName when it decodes reflective method names.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Only its lowest bit is used, to derive the byte arguments passed to decodeName.
         */
        private var keyOffset: Int = 0

        /**
         * This must stay after the keyBytes and keyOffset declarations, because Kotlin runs
         * initializers in textual order. If the init block moved above them, their own
         * initializers would overwrite the values it sets.
         */
        init {
            initKeyBytes()
        }

        private var counterA: Int = 0
        private var counterB: Int = 1
        private var seed: Int = 0
        private var index: Int = 1
        /**
         * Mapped through the same reflective char method as the table, and the result is the row
         * width of the substitution grid.
         */
        private var marker: Char = '\ud9c1'
        /**
         * The substitution grid, stored row by row, so a cell sits at row * width + col.
         */
        private var table: CharArray? = charArrayOf()

        @JvmStatic
        fun send(l: Long) {
            // Capacity matches the decoded prefix plus room for the appended long.
            val builder = StringBuilder(43)
            // b is the amount subtracted from chars that skip the table lookup, and length is the
            // number of chars decryptChars produces.
            val b: Byte = (KeyEvent.getModifierMetaStateMask().toByte() + 77).toByte()
            val length: Int = 23 - KeyEvent.normalizeMetaState(0)
            val result = arrayOfNulls<Any>(1)
            // decryptChars returns through result[0] and never uses its return value.
            decryptChars("", b, length, result)
            // Interning reuses one String instance for the decoded prefix, and the packed long is
            // appended after it as decimal text.
            DebugLog.logInfo(builder.append((result[0] as String).intern()).append(l).toString())
            val args = arrayOfNulls<Any>(1)
            // The Outline value is placed in args so that removeMslAltitude can build the Outline
            // instance used on the next lines. Its identity hash is also passed along.
            args[0] = Outline.dispatchDisplayHint
            (Outline.removeMslAltitude.removeMslAltitude(
                args,
                1949221496,
                -1949221496,
                System.identityHashCode(args[0])
            ) as Outline)
                .dispatchDisplayHint(100, EventKeys.DEFAULT)
            // Only advances index and does not influence what was logged or dispatched.
            val step = seed + 29
            index = step % 128
        }

        // Reverses a two-character table substitution keyed by [marker], then XORs each char with 0x359a.
        private fun decryptChars(s: String?, b: Byte, i: Int, os: Array<Any?>) {
            // Stays null when s is null, and any branch below that reads chars then throws a
            // NullPointerException.
            val chars: CharArray? = s?.toCharArray()
            // Carries the current pair position, the two chars of the pair, and their grid rows
            // and columns between the reflective helpers and the branches below.
            val state = CipherState()
            var source: CharArray? = table
            // Each table char is remapped through a reflective int-to-char method before use, and
            // the remapped copy replaces source at the end of the loop.
            if (source != null) {
                val length = source.size
                val decodedTable = CharArray(length)
                var k = 0
                while (k < length) {
                    val step = counterA + 31
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val c = source[k]
                        val value: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            // The same cache id is used at all three lookup sites, so whichever
                            // runs first resolves the method and the others reuse it.
                            var method = ReflectionCache.methods.get(-1835725629)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (TextUtils.indexOf("", "", 0) + 10693).toChar(),
                                    Color.alpha(0) + 236,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 27
                                ) as Class<*>
                                val b1 = (keyOffset and 1).toByte()
                                val b2 = (b1 - 1).toByte()
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b1, b2.toInt(), b2, names)
                                method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1835725629, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, and
                            // rethrowing the cause surfaces the helper's own exception instead.
                            throw e.cause ?: e
                        }
                        decodedTable[k] = value
                        k = k shr 1
                        continue
                    }
                    val c = source[k]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods.get(-1835725629)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 10693).toChar(),
                                236 - (ViewConfiguration.getTouchSlop() shr 8),
                                27 - Color.red(0)
                            ) as Class<*>
                            val b1 = (keyOffset and 1).toByte()
                            val b2 = (b1 - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toInt(), b2, names)
                            method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1835725629, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[k] = value
                    k++
                }
                source = decodedTable
            }
            val markerChar = marker
            // width is both the modulus for column shifts and the multiplier that turns a row and
            // column into a grid index.
            val width: Char = try {
                val args = arrayOf<Any?>(markerChar.code)
                var method = ReflectionCache.methods.get(-1835725629)
                if (method == null) {
                    val c = (10692 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val offset = 284 - AndroidCharacter.getMirror('0').code
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        c,
                        offset,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26
                    ) as Class<*>
                    val b1 = (keyOffset and 1).toByte()
                    val b2 = (b1 - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b1, b2.toInt(), b2, names)
                    method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1835725629, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Sized to the requested length i, not to the length of s.
            val out = CharArray(i)
            val count: Int
            if (i % 2 != 0) {
                val step = counterB + 31
                counterA = step % 128
                if (step % 2 != 0) {
                    count = i + 39
                    out[count] = (chars!![count].code / b).toChar()
                } else {
                    // Example: i = 5 gives count 4, so out[4] = chars[4] - b is decoded alone and
                    // the pair loop covers (0,1) and (2,3).
                    count = i - 1
                    out[count] = (chars!![count].code - b).toChar()
                }
            } else {
                // An even length is consumed entirely as pairs.
                count = i
            }
            if (count > 1) {
                state.position = 0
                while (state.position < count) {
                    state.first = chars!![state.position]
                    state.second = chars[state.position + 1]
                    // A pair of identical chars has no distinct grid positions to work with, so
                    // both chars are only shifted down by b.
                    if (state.first == state.second) {
                        out[state.position] = (state.first.code - b).toChar()
                        out[state.position + 1] = (state.second.code - b).toChar()
                    } else {
                        // The grid position of the pair is resolved through this 13-argument
                        // helper, and its result is compared with state.col2. The rows and columns
                        // read in the branches below are not set earlier in this method.
                        val column: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methods.get(1876206984)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (36303 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    897 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    10 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b1, b2.toInt(), b2, names)
                                method = cls.getMethod(
                                    names[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1876206984, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The column-match case takes its first cell from a second reflective
                        // helper and its second cell directly from row2 and col2.
                        if (column == state.col2) {
                            val target: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methods.get(2014380263)
                                if (method == null) {
                                    val c = (TextUtils.getCapsMode("", 0, 0) + 23951).toChar()
                                    val offset = 155 - TextUtils.indexOf("", "", 0)
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionCache.loadClass(
                                        c,
                                        offset,
                                        22 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(2014380263, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.col2
                            out[state.position] = source!![target]
                            out[state.position + 1] = source[secondIndex]
                        } else if (state.row1 == state.row2) {
                            val step = counterB + 115
                            counterA = step % 128
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            out[state.position] = source!![firstIndex]
                            out[state.position + 1] = source[secondIndex]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows. Example:
                            // width 5, row1 1, col1 2, row2 3 and col2 0 give indices 5 and 17.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            out[state.position] = source!![firstIndex]
                            out[state.position + 1] = source[secondIndex]
                            val step = counterA + 97
                            counterB = step % 128
                        }
                    }
                    // Pairs never overlap, so the position always advances by two.
                    state.position += 2
                }
            }
            // This runs after the pair substitution and covers all i chars, including a trailing
            // single char decoded on its own.
            for (k in 0 until i) {
                val step = counterA + 81
                counterB = step % 128
                out[k] = (out[k].code xor 0x359a).toChar()
            }
            // The decoded text is returned through os[0] for the caller to read.
            os[0] = String(out)
        }

        /**
         * Builds a byte array that starts from a value derived from b and subtracts successive
         * keyBytes entries from it. It returns the result through os[0] as a String.
         */
        private fun decodeName(b: Byte, i: Int, b1: Byte, os: Array<Any?>) {
            val bytes = keyBytes
            var pos = 3 - i * 2
            val len = b1 * 2
            var value = 105 - b * 4
            // The array holds 1 - 2 * b1 bytes, so b1 must be zero or negative for the size to be
            // at least one.
            val out = ByteArray(1 - len)
            val last = 0 - len
            var k: Int
            if (bytes == null) {
                value = last + -pos
                k = 0
            } else {
                k = 0
            }
            while (true) {
                // The current value is written before the exit check, so the final byte is stored
                // before returning.
                out[k] = value.toByte()
                val next = k + 1
                pos++
                if (k == last) {
                    // This String constructor takes each byte as the low eight bits of a char with
                    // a zero high byte, so no charset is involved.
                    os[0] = java.lang.String(out, 0).toString()
                    return
                }
                // A null keyBytes throws here, so a null key only works when a single byte is
                // produced.
                value += -bytes!![pos]
                k = next
            }
        }

        /**
         * Runs from Reporter's init block, before any decodeName call can read these fields.
         */
        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 111
        }
    }
}
