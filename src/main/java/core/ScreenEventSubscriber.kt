/*
 * Handles screen events for the VTS card scheme by renaming or cancelling them. Both handlers log
 * the incoming screen name, with a leading text that decryptBlocks produces at runtime. showLimit
 * asks ScreenRegistry for a replacement name, may prepend the card prefix, and then either renames
 * the screen or removes it from the registry. The companion object holds the key material, the
 * name table and the counters that the handlers and decoders share. Step methods come from
 * ReflectionCache by integer id and are stored there after the first lookup, so reflection runs
 * only on a cache miss.
 */
package core

import app.payment.Tracked
import app.payment.Subscribe
import app.payment.CardScheme
import app.payment.CardInfo3
import app.payment.Logger2
import app.payment.ReflectionCache
import app.payment.CharCipherState
import app.payment.BlockCipherState
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method

@Tracked
class ScreenEventSubscriber {
    /**
     * Logs the screen name and cancels the screen with [Failure.D].
     */
    @Subscribe(order = 3, scheme = CardScheme.VTS)
    fun showHint(screen: ScreenEvent) {
        // The name is read before logging and cancelling, so the log shows the name the event
        // arrived with.
        val name = screen.name()
        val builder = StringBuilder(93)
        // Output length for decryptBlocks, which cuts its text to exactly this many characters.
        val length = 77 - KeyEvent.normalizeMetaState(0)
        val result = arrayOfNulls<Any>(1)
        // Decoders return their text through result[0], a one-slot array, not as a return value.
        decryptBlocks(length, intArrayOf(), result)
        Logger2.logDebug(builder.append((result[0] as String).intern()).append(name).toString())
        // Cancelling happens only after the log line is written, so a cancelled screen still
        // leaves a trace.
        screen.cancel(Failure.D)
        // The counter stays in 0..127 through the modulo, e.g. 40 + 95 = 135 gives 7. These
        // counters are only written and read among the handlers and decoders and do not feed any
        // decoded text.
        val next = flowCounterA + 95
        flowCounterB = next % 128
    }

    /**
     * Replaces the screen name with the registered one, prefixed by the card details when available;
     * removes the screen from the registry when nothing is registered for it.
     */
    @Subscribe(order = Int.MIN_VALUE, scheme = CardScheme.VTS)
    fun showLimit(screen: ScreenEvent) {
        val name = screen.name()
        val builder = StringBuilder(89)
        val length = 73 - (ViewConfiguration.getScrollBarSize() shr 8)
        val result = arrayOfNulls<Any>(1)
        decryptBlocks(length, intArrayOf(), result)
        Logger2.logDebug(builder.append((result[0] as String).intern()).append(name).toString())
        // The cast runs before the registry lookup, so a source of another type throws before any
        // name changes.
        val card = screen.source() as CardInfo3
        val registry = ScreenRegistry.INSTANCE
        val currentName = screen.name()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // Maps the sign of the CPU time to -1, 0 or 1 and subtracts 1, e.g. a positive time gives
        // 0 and zero gives -1.
        val keyLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1
        val keyResult = arrayOfNulls<Any>(1)
        decryptChars(keyLength, "", keyResult)
        // Returns the registered name for this screen, or null, which sends control to the removal
        // branch.
        val found = registry.showHint(currentName, (keyResult[0] as String).intern())
        if (found != null) {
            var target = found
            val logResult = arrayOfNulls<Any>(1)
            decryptChars(ViewConfiguration.getDoubleTapTimeout() shr 16, "", logResult)
            Logger2.logDebug((logResult[0] as String).intern())
            // Any exception while building the prefixed name is swallowed, so target keeps the
            // registered name and the rename below still runs.
            try {
                val prefix = card.cardDetails.prefix()
                val separatorResult = arrayOfNulls<Any>(1)
                decryptChars(ViewConfiguration.getWindowTouchSlop() shr 8, "", separatorResult)
                // Kotlin's substringAfter returns the whole string when the separator is absent,
                // so a name without it is kept in full after the prefix, e.g. "x-y" with "-" gives
                // "y" but "xy" gives "xy".
                val remainder = target.substringAfter((separatorResult[0] as String).intern())
                val builder1 = StringBuilder(45)
                val headResult = arrayOfNulls<Any>(1)
                decryptChars(Color.red(0), "", headResult)
                val builder2 = builder1.append((headResult[0] as String).intern()).append(prefix)
                val middleResult = arrayOfNulls<Any>(1)
                decryptBlocks(View.resolveSize(0, 0) + 1, intArrayOf(-259909579, 1693259612), middleResult)
                // The final name is head text, card prefix, middle text, then the part of the
                // registered name after the separator.
                target = builder2.append((middleResult[0] as String).intern()).append(remainder).toString()
                val next = flowCounterB + 97
                flowCounterA = next % 128
            } catch (e: Exception) {
                // keep the registered name unchanged
            }
            // Runs on both the success and the failure path of the try block.
            screen.setName(target)
        } else {
            val next = flowCounterA + 125
            flowCounterB = next % 128
            val messageResult = arrayOfNulls<Any>(1)
            decryptBlocks(111 - ExpandableListView.getPackedPositionType(0L), intArrayOf(), messageResult)
            Logger2.logDebug((messageResult[0] as String).intern())
            // The event must also be a ScreenRequest here, otherwise the cast throws and nothing
            // is removed.
            ScreenRegistry.INSTANCE.remove(screen as ScreenRequest)
        }
    }

    companion object {
        /**
         * Byte table read by decodeName; decodeName indexes it only when a name is longer than one
         * byte.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Counters updated modulo 128 by the decoders; like the flow counters they do not affect
         * decoded text.
         */
        private var counterA = 0
        private var counterB = 0
        private var flowCounterA = 0
        private var flowCounterB = 0
        /**
         * Masked key words; decryptBlocks unmasks them into fresh arrays on each call and never
         * writes back here.
         */
        private var blockKeys: IntArray? = null
        /**
         * Raw key passed to each per-character step; an xor-ed form of it seeds
         * CharCipherState.decode.
         */
        private var charKey = 0L

        init {
            // The name table is set up first, so it exists before any decode resolves a method
            // name.
            initNameTable()
            counterA = 0
            counterB = 1
            flowCounterA = 0
            flowCounterB = 1
            blockKeys = intArrayOf()
            charKey = 6087048134315936453L
        }

        /**
         * Decodes a character-encrypted string; each character step is run by methods loaded reflectively.
         */
        private fun decryptChars(length: Int, source: String?, result: Array<Any?>) {
            var input: Any? = source
            // A null source skips the conversion and reaches decode as a null CharArray.
            if (source != null) {
                val next = counterA + 29
                counterB = next % 128
                input = source.toCharArray()
            }
            val chars = input as CharArray?
            val state = CharCipherState()
            // The decoded array starts with four header characters: the loop starts after them and
            // the final string leaves them out.
            val decoded = CharCipherState.decode(charKey xor 0x7506d8232cb58a1fL, chars, length)
            state.index = 4
            while (state.index < decoded.size) {
                val next = counterB + 47
                counterA = next % 128
                state.offset = state.index - 4
                val position = state.index
                // Each character is xor-ed with one of the four header characters, cycling by
                // index, e.g. index 6 uses decoded[2] and index 9 uses decoded[1].
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                decoded[position] = try {
                    // On a cache miss the holder class is loaded and its method name built by
                    // decodeName, then the method is stored under the same id, so later characters
                    // reuse it.
                    var method: Any? = ReflectionCache.methods.get(-810723239)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 61485).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 642,
                            TextUtils.indexOf("", '0') + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt() or 6, zero.toInt(), nameResult)
                        method = holder.getMethod(
                            nameResult[0] as String,
                            Long::class.java,
                            Long::class.java,
                            Long::class.java
                        )
                        ReflectionCache.methods.put(-810723239, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the step's exception in InvocationTargetException;
                    // rethrowing the cause gives callers the original exception.
                    throw e.cause ?: e
                }
                // Nothing else in the loop changes state.index, so the loop ends only if this step
                // advances it.
                try {
                    var method: Any? = ReflectionCache.methods.get(1714602318)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val holder = ReflectionCache.loadClass(
                            (28963 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 587,
                            54 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt() or 8, zero.toInt(), nameResult)
                        method = holder.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1714602318, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Takes everything after the four-character header.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel-style cipher;
         * the round keys and the round step are resolved reflectively.
         */
        private fun decryptBlocks(length: Int, blocks: IntArray, result: Array<Any?>) {
            val state = BlockCipherState()
            val chunk = CharArray(4)
            // Two characters per int, since each 32-bit word splits into two 16-bit characters.
            val output = CharArray(blocks.size * 2)
            var keys = blockKeys
            // This first unmasking pass only fixes the key count that sizes roundKeys; its values
            // are not used afterwards.
            if (keys != null) {
                val next = counterB + 65
                counterA = next % 128
                val count = keys.size
                val unmasked = IntArray(count)
                for (i in 0 until count) {
                    val keyValue = keys[i]
                    unmasked[i] = try {
                        var method: Any? = ReflectionCache.methods.get(1629655756)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                1507 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                10 - Color.red(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toInt(), nameResult)
                            method = holder.getMethod(nameResult[0] as String, Int::class.java)
                            ReflectionCache.methods.put(1629655756, method)
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = unmasked
            }
            // The count comes from the unmasked copy, but the round keys below come from the
            // second pass.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val unmasked = IntArray(sourceCount)
                var i = 0
                while (i < sourceCount) {
                    val keyValue = sourceKeys[i]
                    unmasked[i] = try {
                        var method: Any? = ReflectionCache.methods.get(1629655756)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 1508,
                                Color.argb(0, 0, 0, 0) + 10
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toInt(), nameResult)
                            method = holder.getMethod(nameResult[0] as String, Int::class.java)
                            ReflectionCache.methods.put(1629655756, method)
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                    val next = counterB + 123
                    counterA = next % 128
                }
                sourceKeys = unmasked
            }
            // The rounds read roundKeys[0] to roundKeys[17], so at least eighteen keys must be
            // copied here.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, count)
            state.position = 0
            // Each block takes two ints, blocks[position] and blocks[position + 1]; position is
            // changed only by the reflected step at the end of the iteration.
            while (state.position < blocks.size) {
                val next = counterA + 7
                counterB = next % 128
                // Splitting into 16-bit halves and joining them again rebuilds the two words, e.g.
                // 0x12345678 becomes 0x1234 and 0x5678, then (0x1234 shl 16) + 0x5678 =
                // 0x12345678.
                chunk[0] = (blocks[state.position] shr 16).toChar()
                chunk[1] = blocks[state.position].toChar()
                chunk[2] = (blocks[state.position + 1] shr 16).toChar()
                chunk[3] = blocks[state.position + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                // The keys are mixed before the rounds and again after the block, so every block
                // goes through the same pair of calls.
                BlockCipherState.mixKeys(roundKeys)
                // Each Feistel round xors the left half with its round key, runs the round
                // function on it, combines the result through the reflected step, then swaps the
                // halves.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        var method: Any? = ReflectionCache.methods.get(-1216112817)
                        if (method == null) {
                            val classChar = (23951 - View.resolveSize(0, 0)).toChar()
                            val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 155
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // Unlike the other lookups, this method name is given directly instead
                            // of built by decodeName.
                            method = (ReflectionCache.loadClass(
                                classChar,
                                classIndex,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 22
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1216112817, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Swaps the halves back after the last round, then applies the last two keys to
                // right and left.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high half unsigned, so a negative word still splits into its top
                // 16 bits.
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                BlockCipherState.mixKeys(roundKeys)
                // Block words i and i + 1 fill output characters 2i to 2i + 3.
                output[state.position * 2] = chunk[0]
                output[state.position * 2 + 1] = chunk[1]
                output[state.position * 2 + 2] = chunk[2]
                output[state.position * 2 + 3] = chunk[3]
                try {
                    var method: Any? = ReflectionCache.methods.get(1602895181)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0) + 37547).toChar(),
                            KeyEvent.normalizeMetaState(0) + 263,
                            View.getDefaultSize(0, 0) + 10
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(zero, one.toInt(), (one - 1).toByte().toInt(), nameResult)
                        method = holder.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1602895181, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts the output to length characters; a length above output.size makes the String
            // constructor throw.
            result[0] = String(output, 0, length)
        }

        /**
         * Builds a reflective method name from the name table, starting at the given seed.
         */
        private fun decodeName(seed: Byte, start: Int, half: Int, result: Array<Any?>) {
            // Table reads start at seed * 3 + 4.
            var index = seed * 3 + 4
            val table = nameBytes
            var value = start + 112
            val doubled = half * 2
            // The name is 1 - 2 * half bytes long; with half 0 the loop writes one byte from start
            // and returns before reading the table.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // With no table the first value is lowered by the start index and reading starts one
            // entry further on.
            if (table == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                value = -index + value
                index = nextIndex
            } else {
                position = 0
            }
            while (true) {
                // Each byte is the running value, lowered by the next table entry before each
                // further byte.
                bytes[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    result[0] = java.lang.String(bytes, 0)
                    return
                }
                val delta = table!![index]
                index++
                position = nextPosition
                value = -delta + value
            }
        }

        /**
         * Runs from the companion initializer, before any decode reads the table.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 187
        }
    }
}
