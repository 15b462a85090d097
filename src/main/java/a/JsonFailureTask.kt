/*
 * Delivers a Failure to a ResponseCallback3 from a HeaderTask. run logs a message built from a
 * decoded prefix and the failure, then calls the callback's onFailure with the stored requestId.
 * The companion's decryptString builds that prefix one character at a time from cipher tables,
 * using helper methods found by reflection and named by decodeName. Each reflective lookup is
 * keyed by a fixed integer in ReflectionCache; the class is loaded and getMethod is called only
 * when the cache returns null for that key, and the result is then stored. init sets the companion
 * state once and calls initKeys before the other fields are assigned.
 */
package a

import app.payment.CharState
import app.payment.Logger2
import app.payment.ReflectionCache
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method

/**
 * Holds the values that runDeliverFailure passes in; run reads all three.
 */
class JsonFailureTask internal constructor(
        internal val failure: Failure,
        internal val callback: ResponseCallback3,
        internal val requestId: String
) : HeaderTask() {

    override fun run() {
        val message = arrayOfNulls<Any>(1)
        val reported = failure
        val builder = StringBuilder(54)
        // The five decryptString arguments are computed on each run from platform calls and
        // constants, and the decoded text depends on every one of them.
        val lengthKey = KeyEvent.normalizeMetaState(0) - 111
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume as a Short: 1, 0 or -1.
        val shift = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toShort()
        val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1635240061
        val minVolumeAgain = AudioTrack.getMinVolume()
        val mixKey = 99062927 - (if (minVolumeAgain > 0.0F) 1 else if (minVolumeAgain == 0.0F) 0 else -1)
        val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(lengthKey, shift, offset, mixKey, mask, prefix)
        // The decoded prefix is interned and followed by the failure's string form.
        message[0] = builder.append((prefix[0] as String).intern()).append(reported).toString()
        Logger2.dispatch(message, -511576718, 511576718, System.currentTimeMillis().toInt())
        // Runs only after logging, so an exception from Logger2.dispatch stops the callback from
        // being reached.
        callback.onFailure(failure, requestId)
        // flowCounterAlt becomes flowCounter + 9 modulo 128.
        val counterStep = flowCounter + 9
        flowCounterAlt = counterStep % 128
        if (counterStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeName reads nameTable; cipherBytes and cipherShorts hold the encoded text;
         * cipherOffset, cipherSeed and cipherKey are combined with the call arguments; the
         * decodeCounter pair is updated only inside decryptString.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var cipherShorts: ShortArray? = null
        private var decodeCounter = 0
        private var decodeCounterAlt = 0
        private var flowCounter = 0
        private var flowCounterAlt = 0
        private var cipherOffset = 0
        private var cipherSeed = 0
        private var cipherBytes: ByteArray? = null
        private var cipherKey = 0

        /**
         * nameSeed is set to 0 and then overwritten by initKeys, so once the class is initialised
         * nameSeed is 217 and nameTable is an empty array.
         */
        init {
            nameSeed = 0
            initKeys()
            decodeCounter = 0
            decodeCounterAlt = 1
            flowCounter = 0
            flowCounterAlt = 1
            cipherOffset = 987828107
            cipherSeed = -1536608154
            cipherBytes = byteArrayOf()
            cipherKey = 1584485324
        }

        // Decodes an obfuscated string from the byte or short table through reflectively loaded helpers.
        private fun decryptString(lengthKey: Int, shift: Short, offset: Int, mixKey: Int, mask: Byte, out: Array<Any?>) {
            // state carries the position, step, previous and current characters between the
            // reflective helper and the loop below.
            val state = CharState()
            val builder = StringBuilder()
            val seed = cipherSeed
            // The first helper maps lengthKey and cipherSeed to the output length. A result of -1
            // sets fromTable to 1, which makes the code recompute the length from a table and
            // later moves the start position up by one.
            var length = try {
                val lengthArgs = arrayOfNulls<Any>(2)
                lengthArgs[1] = seed
                lengthArgs[0] = lengthKey
                // The key 1759339016 is used again for the table-index lookup below, so whichever
                // call runs first fills the cache for both.
                var method = ReflectionCache.methods.get(1759339016)
                if (method == null) {
                    val type = ReflectionCache.loadClass(Color.red(0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 380, 36 - TextUtils.indexOf("", '0')) as Class<*>
                    // With nameSeed at 217, nameSeed and 7 is 1, so decodeName receives a count of
                    // 0 and builds a one-character name.
                    val count = (nameSeed and 7).toByte()
                    val start = (count - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(count.toShort(), start, (start - 1).toByte().toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1759339016, method)
                }
                (method as Method).invoke(null, *lengthArgs) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause passes the helper's own exception to the caller, or the
                // throwable itself when it has no cause.
                throw e.cause ?: e
            }
            val fromTable: Int
            if (length == -1) {
                val counterStep = decodeCounterAlt + 37
                decodeCounter = counterStep % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            // When cipherBytes exists, each byte first goes through a second reflective one-int
            // helper into a new array. A helper-computed index then picks the length byte. Without
            // cipherBytes, cipherShorts is indexed by offset plus the unmasked cipherOffset.
            if (fromTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val counterStep = decodeCounter + 7
                    decodeCounterAlt = counterStep % 128
                    val size: Int
                    val decoded: ByteArray
                    if (counterStep % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    for (position in 0 until size) {
                        val loopStep = decodeCounter + 65
                        decodeCounterAlt = loopStep % 128
                        val cipherByte = bytes!![position]
                        val byteValue = try {
                            val byteArgs = arrayOf<Any?>(cipherByte.toInt())
                            var method = ReflectionCache.methods.get(695859367)
                            if (method == null) {
                                val type = ReflectionCache.loadClass((36097
                                        - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                        1517 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                        10 - View.combineMeasuredStates(0, 0)) as Class<*>
                                // A count of 0 gives decodeName a one-character name, as for every
                                // lookup in this class.
                                val count: Byte = 0
                                val start = count
                                val name = arrayOfNulls<Any>(1)
                                decodeName(count.toShort(), start, (start - 1).toByte().toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(695859367, method)
                            }
                            (method as Method).invoke(null, *byteArgs) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = byteValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val tableOffset = cipherOffset
                    val tableIndex = try {
                        val indexArgs = arrayOfNulls<Any>(2)
                        indexArgs[1] = tableOffset
                        indexArgs[0] = offset
                        var method = ReflectionCache.methods.get(1759339016)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass((if (minVolume > 0.0F) 1
                                    else if (minVolume == 0.0F) 0 else -1).toChar(), 379 - TextUtils.getCapsMode("", 0, 0),
                                    37 - Color.green(0)) as Class<*>
                            val count = (nameSeed and 7).toByte()
                            val start = (count - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(count.toShort(), start, (start - 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1759339016, method)
                        }
                        (method as Method).invoke(null, *indexArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored entry and cipherSeed are each XORed with the same 64-bit constant
                    // and narrowed before use. Because the sum is narrowed to a byte, a length
                    // read from cipherBytes is at most 127.
                    length = ((table!![tableIndex].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                            + (cipherSeed.toLong() xor 0x53aa7586a4693808L).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![offset
                            + (cipherOffset.toLong() xor 0x53aa7586a4693808L).toInt()].toLong() xor 0x53aa7586a4693808L)
                            .toInt().toShort()
                            + (cipherSeed.toLong() xor 0x53aa7586a4693808L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, and out[0] receives an empty string.
            if (length > 0) {
                // The start position is offset + length - 2 plus the unmasked cipherOffset, plus
                // one when the length came from a table. The XOR branches below read the tables
                // downward from there with a post-decrement.
                state.position = offset + length - 2 + (cipherOffset.toLong() xor 0x53aa7586a4693808L).toInt() + fromTable
                val key = cipherKey
                // The four-argument helper receives the state, mixKey, cipherKey and the builder.
                // The returned builder then gets state.current appended, so the first character is
                // whatever the helper leaves in state.current.
                val appended = try {
                    val appendArgs = arrayOfNulls<Any>(4)
                    appendArgs[3] = builder
                    appendArgs[2] = key
                    appendArgs[1] = mixKey
                    appendArgs[0] = state
                    var method = ReflectionCache.methods.get(-842670551)
                    if (method == null) {
                        val type = ReflectionCache.loadClass((225
                                - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), 1094 - Color.alpha(0), 9 - Color.alpha(0)) as Class<*>
                        val count: Byte = 2
                        val start = (count - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(count.toShort(), start, (start - 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methods.put(-842670551, method)
                    }
                    (method as Method).invoke(null, *appendArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes picks the byte table when cipherBytes exists and the short table
                // otherwise, and that choice holds for every character of this string.
                val useBytes: Int
                if (bytes != null) {
                    val counterStep = decodeCounter + 27
                    decodeCounterAlt = counterStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // step starts at 1 because the helper already produced the first character; the
                // loop adds length - 1 more. For example, length 4 gives the helper's character
                // plus steps 1, 2 and 3.
                state.step = 1
                while (state.step < length) {
                    if (useBytes != 0) {
                        val counterStep = decodeCounterAlt + 27
                        decodeCounter = counterStep % 128
                        val next: Char
                        if (counterStep % 2 != 0) {
                            val table = cipherBytes
                            val position = state.position
                            state.position = position ushr 1
                            val cipherByte = (table!![position].toLong() / 6028760272333256712L).toInt().toByte()
                            next = (state.previous.code shl ((cipherByte * shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Each new character is the previous one plus the unmasked table
                            // entry, offset by shift and XORed with mask, so the text is a running
                            // sum and changing one entry changes every later character.
                            val cipherByte = (cipherBytes!![state.position--].toLong()
                                    xor 0x53aa7586a4693808L).toInt().toByte()
                            next = (state.previous.code + ((cipherByte + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = next
                    } else {
                        // The short table follows the same running-sum rule with 16-bit entries.
                        val cipherShort = (cipherShorts!![state.position--].toLong() xor 0x53aa7586a4693808L).toInt().toShort()
                        state.current = (state.previous.code + ((cipherShort + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.step++
                }
            }
            // The result comes back through the single-element out array, which the caller casts
            // to String.
            out[0] = builder.toString()
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(base: Short, count: Byte, start: Short, out: Array<Any?>) {
            // The name has count × 2 + 1 bytes. The first byte is 104 minus base, or last minus
            // position when the table is null, and each later byte subtracts the next table entry
            // from the previous value, starting at position start + 5.
            var position = start + 4
            val last = count * 2
            var value = 104 - base
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Only the low eight bits of value are stored, so the running value wraps.
                bytes[index] = value.toByte()
                position++
                val following = index + 1
                // Stops after writing the byte at index last, so a count of 0 writes one byte and
                // never reads the table.
                if (index == last) {
                    // The hibyte String constructor turns each byte into one character from 0 to
                    // 255 without using any charset.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![position]
                index = following
            }
        }

        /**
         * Resets the name table and nameSeed; init calls it before setting the counters.
         */
        @JvmStatic
        internal fun initKeys() {
            nameTable = byteArrayOf()
            nameSeed = 217
        }
    }
}
