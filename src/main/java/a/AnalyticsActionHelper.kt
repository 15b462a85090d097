/*
 * Sends a named analytics event through a request builder, and writes trace log lines around the
 * send whose text comes from a table-driven character decoder. send resolves the event name, then
 * fills the builder from the parameter map, the optional label and the optional failure, and hands
 * it to sendInBackground. decode writes each log fragment into a one-slot out array. decode and
 * buildMethodName find static methods by reflection through invokeCached, which keeps each Method
 * in ReflectionCache.methodCache under an integer key. Counter and seed fields in the companion
 * are rewritten with mod-128 arithmetic as calls run, and only decodeCounter's value chooses a
 * branch in decode.
 */
package a

import app.payment.EventParam
import com.cysafen.cbp.application.CardActionHelper
import app.payment.AnalyticsEvent
import app.payment.AnalyticsKey
import app.payment.RequestFactory
import app.payment.Logger2
import app.payment.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method

/**
 * All behavior shown lives in the companion object, so callers use send without creating an
 * instance.
 */
class AnalyticsActionHelper : CardActionHelper() {

    companion object {
        private var classSeed = 1
        private var classCounter = 0

        /**
         * With classSeed at 1, mixed is (1 xor 0x2f) + ((1 and 0x2f) shl 1) = 46 + 2 = 48, so
         * classCounter starts at 48.
         */
        init {
            val mixed = (classSeed xor 0x2f) + ((classSeed and 0x2f) shl 1)
            classCounter = mixed % 128
        }

        private val keyBytes: ByteArray = byteArrayOf()
        private val keySeed = 37

        private var decodeCounter = 0
        private var decodeSeed = 1
        private var sendCounter = 0
        private var sendSeed = 1
        private var tableWidthKey: Char = '\ud9c0'
        private val cipherTable: CharArray = charArrayOf()

        /**
         * The entry trace line is logged before the event name is checked, so names that are
         * rejected are still traced; UnsupportedEventException is thrown before any request
         * builder is created.
         */
        @Throws(UnsupportedEventException::class, AnalyticsSendException::class)
        fun send(
            eventName: String,
            parameters: Map<String, String>?,
            label: String?,
            failure: Failure?
        ) {
            val builder = StringBuilder(49)
            // Shifting right by 16 yields 0 for any timeout below 65536 ms, which leaves 5 as the
            // shift.
            val prefixShift = ((ViewConfiguration.getLongPressTimeout() shr 16) + 5).toByte()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // A thread time of zero or more gives length 24; only -1 gives 25, and values below -1
            // give 26.
            val prefixLength = 25 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val prefix = arrayOfNulls<Any>(1)
            decode("", prefixShift, prefixLength, prefix)
            // The decoded prefix and suffix wrap the event name in one trace line; intern()
            // returns the pooled instance of each decoded piece.
            val withEvent = builder.append((prefix[0] as String).intern()).append(eventName)
            val suffixShift = ((KeyEvent.getMaxKeyCode() shr 16) + 121).toByte()
            val suffixLength = 9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val suffix = arrayOfNulls<Any>(1)
            decode("", suffixShift, suffixLength, suffix)
            Logger2.logTrace(withEvent.append((suffix[0] as String).intern()).toString())

            val annotationEvent = AnalyticsEvent.fromName(eventName)
            if (annotationEvent == AnalyticsEvent.NONE) {
                throw UnsupportedEventException(eventName)
            }

            // The builder is cleared before any field is added, and every step after this line
            // only adds to it.
            val requestBuilder = RequestFactory.createRequestBuilder(annotationEvent, AnalyticsKey.body).clear()

            // A null map adds no parameters. Otherwise each key is mapped through
            // EventParam.fromKey and its value is added as a string, in the map's iteration order.
            if (parameters != null) {
                sendCounter = (sendSeed + 83) % 128
                val iterator = parameters.entries.iterator()
                sendCounter = (sendSeed + 65) % 128
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val value = entry.value

                    requestBuilder.addString(EventParam.fromKey(key), value)
                }
            } else {
                sendSeed = (sendCounter + 1) % 128
            }

            // Null and empty labels are both skipped; any other label goes to setNumber unchanged.
            if (!label.isNullOrEmpty()) {
                requestBuilder.setNumber(label)
                sendCounter = (sendSeed + 21) % 128
            }

            failure?.let {
                requestBuilder.addFailure(it)
            }

            // Called only after all fields have been added, so the builder must be complete at
            // this point.
            requestBuilder.sendInBackground()

            // The closing trace line is decoded and logged after the request has been handed off.
            val doneShift = (android.os.Process.getGidForName("") + 14).toByte()
            val doneLength = 38 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val done = arrayOfNulls<Any>(1)
            decode("", doneShift, doneLength, done)
            Logger2.logTrace((done[0] as String).intern())
        }

        // Decodes a string by pairs of characters through a substitution table
        private fun decode(
            input: String?,
            shift: Byte,
            length: Int,
            out: Array<Any?>
        ) {
            // A null input leaves chars null, and the !! dereferences below then throw as soon as
            // a character is read.
            val chars: CharArray? = input?.toCharArray()
            // state carries the current position, the character pair, and the row and column
            // fields that the pair branches read and update.
            val state = preparse()

            // Each table entry is passed through the cached static method stored under key
            // -1835725629. This builds a separate resolved array and leaves cipherTable itself
            // unchanged.
            var table: CharArray = cipherTable
            val resolved = CharArray(table.size)
            for (index in table.indices) {
                decodeCounter = (decodeSeed + 87) % 128
                resolved[index] = invokeCached(-1835725629, arrayOf<Any?>(table[index].code)) {
                    val owner = ReflectionCache.loadClass(
                        (ImageFormat.getBitsPerPixel(0) + 10694).toChar(),
                        236 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getTouchSlop() shr 8) + 27
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(0, 0, 0, name)
                    owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                } as Char
            }
            table = resolved

            // Uses the same cache key as the table loop, so this lookup lambda runs only if
            // nothing has stored that key yet. The code of width is the column count used to turn
            // a row and column into a flat index.
            val width = invokeCached(-1835725629, arrayOf<Any?>(tableWidthKey.code)) {
                val classKey = (10693 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.loadClass(
                    classKey,
                    236 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                buildMethodName(0, 0, 0, name)
                owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            } as Char

            val decoded = CharArray(length)

            // an odd last character is only shifted
            val pairEnd: Int
            // An odd length leaves the last character without a partner. It is only shifted and is
            // kept out of pairing: for length 5, pairs start at 0 and 2, and index 4 is shifted.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }

            // When pairEnd is 0 or 1, no pairs are processed and only the XOR pass below runs.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = chars!![state.position]
                    state.second = chars[state.position + 1]

                    // For a pair of equal characters, decodeCounter + 123 picks the branch and
                    // also sets decodeSeed. With decodeCounter 4 the sum is 127, which is odd, so
                    // shift is subtracted from both characters.
                    if (state.first == state.second) {
                        val step = decodeCounter + 123
                        decodeSeed = step % 128
                        if (step % 2 == 0) {
                            decoded[state.position] = (state.first.code * shift).toChar()
                            decoded[state.position % 1] = (state.second.code shr shift.toInt()).toChar()
                        } else {
                            decoded[state.position] = (state.first.code - shift).toChar()
                            decoded[state.position + 1] = (state.second.code - shift).toChar()
                        }
                    } else {
                        // For different characters, the cached method under key 1876206984 takes
                        // the state and the width and returns a column value, which is compared
                        // with secondColumn.
                        val columnCheck = invokeCached(
                            1876206984,
                            arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                        ) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 36304).toChar(),
                                898 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                Color.green(0) + 10
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 1, name)
                            owner.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        } as Int

                        // On a match, the first index comes from a third cached method, and the
                        // second is secondRow * width + secondColumn; with width 5, row 2 and
                        // column 3 that is 13.
                        if (columnCheck == state.secondColumn) {
                            decodeSeed = (decodeCounter + 29) % 128
                            val firstIndex = invokeCached(
                                2014380263,
                                arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                            ) {
                                (ReflectionCache.loadClass(
                                    (KeyEvent.normalizeMetaState(0) + 23951).toChar(),
                                    154 - ExpandableListView.getPackedPositionChild(0L),
                                    View.getDefaultSize(0, 0) + 23
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            } as Int
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // Stepping by two keeps position even, and pairEnd is even, so position + 1
                    // never reaches pairEnd inside the loop.
                    state.position += 2
                }
            }

            decodeCounter = (decodeSeed + 31) % 128
            // Every decoded character, whether paired or shifted alone, is XORed with 0x359a as
            // the last step before the string is built.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            val result = String(decoded)
            decodeCounter = (decodeSeed + 51) % 128
            // The result is passed back through the first slot of out rather than as a return
            // value.
            out[0] = result
        }

        // Looks up a method once, caches it and invokes it statically; invocation errors are unwrapped
        private fun invokeCached(cacheKey: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // On a cache miss the lookup lambda runs and its Method is stored, so later calls
                // with the same key skip the lookup.
                var method = ReflectionCache.methodCache[cacheKey]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache[cacheKey] = method
                }
                // Passing null as the receiver requires the target to be static; args are spread
                // out as its parameter list.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Failures from either the lookup or the invoke are rethrown as their cause when
                // one exists, so an InvocationTargetException surfaces as the target's own
                // exception.
                throw e.cause ?: e
            }
        }

        /**
         * Writes bytes starting from length * 4 + 101 and adds one keyBytes entry before each
         * further byte, stopping once index reaches -3 * seed. With seed 0 the array holds one
         * byte, so keyBytes is never read.
         */
        private fun buildMethodName(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
            var value = length * 4 + 101
            var position = 3 - offset * 3
            val scaled = seed * 3
            val key = keyBytes
            val target = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            while (true) {
                index++
                target[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same value, so the name has
                    // exactly as many characters as target has bytes.
                    out[0] = String(target, Charsets.ISO_8859_1)
                    return
                }
                value += key[position]
            }
        }
    }
}
