/*
 * Packs two longs into one value, logs it behind a decoded prefix and posts code 50 to the shared
 * Dispatcher. reportCombined wraps its arguments in an array and calls dispatch, which ignores its
 * three int arguments and forwards only the array to combineAndReport. That method picks how to
 * combine the longs from the parity of a shared counter and then calls report. decodeString builds
 * the log prefix in two passes over the source chars, using methods resolved by reflection and
 * cached in ReflectionCache.
 */
package app.payment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class ValueReporter {

        companion object {
            /**
             * outerStep and outerTarget feed each other in combineAndReport. Both are kept in
             * 0..127 by the modulo.
             */
            private var outerStep = 0
            private const val REPORT_CODE = 50
            private var outerTarget = 1

            private var keyBytes: ByteArray? = byteArrayOf()
            private var keySeed = 109

            private var index = 0
            private var indexLimit = 1
            private var loopStep = 0
            private var loopTarget = 1

            private var key = -8559450824581101399L

            init {
                // This bit form equals outerStep + 0x2f, because 2*(a or b) - (a xor b) = a + b.
                // With outerStep at 0, outerTarget becomes 47.
                val mixed = ((outerStep or 0x2f) shl 1) - (outerStep xor 0x2f)
                outerTarget = mixed % 128
            }

            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                return combineAndReport(args)
            }

            @JvmStatic
            fun reportCombined(low: Long, high: Long) {
                dispatch(
                    arrayOf<Any?>(low, high),
                    451728667,
                    -451728667,
                    System.currentTimeMillis().toInt()
                )
            }

            private fun combineAndReport(args: Array<Any?>): Any? {
                val low = (args[0] as Number).toLong()
                val high = (args[1] as Number).toLong()
                val step = outerStep
                // Together with the next two lines, this is step + 0x1d written with bit
                // operations. For example, step 0 gives sum 29.
                val shifted = ((step xor 0x1d) or (step and 0x1d)) shl 1
                val negated = -((step.inv() and 0x1d) or (step and 0x1d.inv()))
                val sum = (shifted xor negated) + ((negated and shifted) shl 1)
                outerTarget = sum % 128
                // An odd sum xors low with high moved into the upper 32 bits, so 29 takes this
                // branch. On a Long, Kotlin uses only the low six bits of the shift count, so ushr
                // 86 shifts by 22.
                val value = if (sum % 2 == 0) low - (high ushr 86) else low xor (high shl 32)
                report(value)
                val target = outerTarget
                // This and the next three lines compute target + 0x4f. For example, a target of 29
                // gives next 108 and sets outerStep to 108.
                val flipped = target xor 0x4f
                val doubled = ((target and 0x4f) or flipped) shl 1
                val negatedFlip = -flipped
                val next = (doubled xor negatedFlip) + ((doubled and negatedFlip) shl 1)
                outerStep = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return null
            }

            @JvmStatic
            fun report(value: Long) {
                val builder = StringBuilder(58)
                // Color.red(0) is 0, so the seed is always 2399.
                val seed = 2399 - Color.red(0)
                Logger2.logInfo(
                    builder.append(decodeString(seed, "").intern()).append(value).toString()
                )
                val args = arrayOfNulls<Any>(1)
                val factory: Dispatcher.Factory? = null
                (factory!!.create(
                    args,
                    1949221496,
                    -1949221496,
                    System.identityHashCode(Dispatcher.shared.also { args[0] = it })
                ) as Dispatcher).post(50, Attributes.DEFAULT)
                val next = loopStep + 105
                loopTarget = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * In the first pass, each char is turned into a Long by a reflective call that is also
             * given the shared state. In the second pass, each Long is narrowed back to a char. A
             * second reflective method, cached under one id, is called after each char in both
             * passes.
             */
            private fun decodeString(seed: Int, source: String?): String {
                val start = indexLimit + 43
                var counter = start % 128
                index = counter
                val chars: CharArray?
                if (source != null) {
                    counter += 123
                    indexLimit = counter % 128
                    if (counter % 2 == 0) {
                        source.toCharArray()
                        throw NullPointerException()
                    }
                    chars = source.toCharArray()
                } else {
                    chars = null
                }
                val state = DecodeState()
                state.seed = seed
                // A null source reaches this !! and fails with NullPointerException, so callers
                // must pass a string.
                val length = chars!!.size
                val values = LongArray(length)
                state.position = 0
                while (state.position < chars.size) {
                    // indexLimit is recomputed from index on every char, so its final value
                    // depends on index, not on the string length.
                    val step = index + 13
                    indexLimit = step % 128
                    val current = state.position
                    val c = chars[state.position]
                    val longValue: Long
                    // Each character is decoded by a method resolved reflectively and cached by id.
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method: Any? = ReflectionCache.methods[1763821671]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (TextUtils.getCapsMode("", 0, 0) + 28633).toChar(),
                                992 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                9 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(
                                buildString(zero.toInt(), zero.toInt(), zero),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1763821671, method)
                        }
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The key is xored with a constant before masking each Long.
                    values[current] = longValue xor (key xor -0x7fd2064424d27622L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        // This id is the same one the second pass uses, so whichever pass runs
                        // first resolves the method and the other reuses it, whatever its own
                        // class arguments would give.
                        var method: Any? = ReflectionCache.methods[1716898901]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 1498,
                                10 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(
                                buildString(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1716898901, method)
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
                val result = CharArray(length)
                state.position = 0
                while (state.position < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits of each Long.
                    result[state.position] = values[state.position].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.methods[1716898901]
                        if (method == null) {
                            val classTag = ExpandableListView.getPackedPositionType(0L).toChar()
                            val classIndex = Drawable.resolveOpacity(0, 0) + 1497
                            val pointLength = PointF.length(0f, 0f)
                            val cls = ReflectionCache.loadClass(
                                classTag,
                                classIndex,
                                (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 10
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(
                                buildString(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1716898901, method)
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
                return String(result)
            }

            /**
             * The first byte is base*5 + 117, and each later byte subtracts keyBytes at the next
             * position, starting from 4 - 2*shift. The array has 1 - 2*count bytes. Every call
             * here passes count 0, so each name is one char, with code 117 for base 0 or 122 for
             * base 1. That is why the two cached methods get different names.
             */
            private fun buildString(shift: Int, count: Int, base: Byte): String {
                var position = 4 - shift * 2
                var value = base * 5 + 117
                val source = keyBytes
                val doubled = count * 2
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var written: Int
                if (source == null) {
                    written = 0
                    value = position + -last
                    position++
                } else {
                    written = 0
                }
                while (true) {
                    result[written] = value.toByte()
                    if (written == last) {
                        // The zero high byte makes each byte a char from 0 to 255.
                        return java.lang.String(result, 0).toString()
                    }
                    written++
                    value += -source!![position]
                    position++
                }
            }
        }
}
