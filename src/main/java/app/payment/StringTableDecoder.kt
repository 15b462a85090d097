/*
 * Logs a decrypted message prefix followed by a card's alias and then asks CardRefresher to
 * refresh that card. The prefix comes from decryptString, which maps keyWords through a static
 * int-to-int method found by reflection to get round keys. It then treats each pair of ints in the
 * packed data as a 64-bit block, running 16 rounds and then a final swap and key XOR. Reflected
 * methods are resolved once and cached in ReflectionCache.methodCache under fixed keys. The
 * companion's stateA/stateB are stepped modulo 128 by decryptString and rotorA/rotorB by refresh.
 */
package app.payment

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

class StringTableDecoder {
    companion object {
        private var stringSeed: Int = 0
        private var stringTable: ByteArray? = null

        /**
         * Runs after stringSeed and stringTable get defaults and before the counters and keyWords
         * are set; initTables touches only the first two.
         */
        init {
            initTables()
        }

        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Stepped only by refresh.
         */
        private var rotorA: Int = 0
        private var rotorB: Int = 1
        /**
         * Source of the round keys; the block loop reads roundKeys up to index 17, so at least 18
         * words are needed.
         */
        private var keyWords: IntArray? = intArrayOf()

        internal fun initTables() {
            stringTable = byteArrayOf()
            stringSeed = 153
        }

        private fun rethrow(thrown: Throwable): RuntimeException = throw thrown

        // Builds a method name from the byte table
        private fun decodeBytes(seed: Short, offset: Short, count: Byte, out: Array<Any?>) {
            // The start value is seed+112, reads begin at table index offset+5 because pos
            // advances before each read, and the output holds 2*count+1 bytes.
            var value = seed + 112
            var pos = offset + 4
            val table = stringTable
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            // With no table the start value becomes pos minus 2*count instead of being based on
            // seed.
            if (table == null) {
                value = pos + -last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                pos++
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![pos]
            }
        }

        // Feistel-style block decryption of packed string data, 16 rounds per block
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            try {
                val state = CipherState()
                val block = CharArray(4)
                // Each input int yields two chars, so the output is twice the input length.
                val decoded = CharArray(data.size * 2)
                var keys = keyWords
                // First pass maps every key word through the reflected method.
                if (keys != null) {
                    val keyCount = keys.size
                    val resolved = IntArray(keyCount)
                    var i = 0
                    while (i < keyCount) {
                        val step = stateB + 25
                        stateA = step % 128
                        val word = keys[i]
                        val value: Int
                        try {
                            // On a miss the class comes from resolveClass, the name from
                            // decodeBytes, and the lookup is for a static method taking one int.
                            var method = ReflectionCache.methodCache[1629655756]
                            if (method == null) {
                                val type = ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                                    Color.green(0) + 1507,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1629655756] = method
                            }
                            value = (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            // The cause of the reflective wrapper is rethrown so callers see the
                            // original exception.
                            throw e.cause ?: e
                        }
                        resolved[i] = value
                        i++
                        val nextStep = stateB + 97
                        stateA = nextStep % 128
                    }
                    // Only the size of this mapped array is used below; the round keys come from
                    // the second pass.
                    keys = resolved
                }
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                // Second pass maps keyWords again, and its result is copied into roundKeys.
                var source = keyWords
                if (source != null) {
                    val outerStep = stateA + 53
                    stateB = outerStep % 128
                    val sourceCount = source.size
                    val resolved = IntArray(sourceCount)
                    var j = 0
                    while (j < sourceCount) {
                        val step = stateA + 21
                        stateB = step % 128
                        if (step % 2 == 0) {
                            val word = source[j]
                            val value: Int
                            try {
                                var method = ReflectionCache.methodCache[1629655756]
                                if (method == null) {
                                    val type = ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0).toChar(),
                                        1506 - TextUtils.indexOf("", '0', 0), 10 - Color.argb(0, 0, 0, 0)) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache[1629655756] = method
                                }
                                value = (method as Method).invoke(null, word) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            resolved[j] = value
                            j = j shr 1
                        } else {
                            // Maps one word and moves to the next index.
                            val word = source[j]
                            val value: Int
                            try {
                                var method = ReflectionCache.methodCache[1629655756]
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val type = ReflectionCache.resolveClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1506,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 10) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache[1629655756] = method
                                }
                                value = (method as Method).invoke(null, word) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            resolved[j] = value
                            j++
                        }
                    }
                    source = resolved
                }
                // Copies keyCount words, so the second pass must produce at least as many entries
                // as the first.
                System.arraycopy(source!!, 0, roundKeys, 0, keyCount)
                state.index = 0
                // state.index is not changed here; the reflective call after each block must
                // advance it, and the data length should be even because index+1 is read.
                while (state.index < data.size) {
                    val step = stateA + 107
                    stateB = step % 128
                    // Splits each int into its high and low 16-bit halves, which the next two
                    // assignments recombine, so 0x12345678 becomes 0x1234 and 0x5678 and then left
                    // is 0x12345678 again.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // Paired with the second call after the block so every block starts from the
                    // same key order.
                    CipherState.reverseKeys(roundKeys)
                    for (round in 0 until 16) {
                        val roundStep = stateA + 31
                        stateB = roundStep % 128
                        // Each round XORs left with the round key, mixes it, combines it through
                        // the reflected method, then shifts left into right's old slot and stores
                        // the result as right.
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.mix(state.left)
                        val value: Int
                        try {
                            // Cached separately, this method receives the state object three times
                            // along with the mixed Int.
                            var method = ReflectionCache.methodCache[-1216112817]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass((Color.blue(0) + 23951).toChar(),
                                    155 - TextUtils.getTrimmedLength(""), 23 - Color.blue(0)) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1216112817] = method
                            }
                            value = (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                    }
                    // Undoes the last round's swap, then applies the two final key words 16 and
                    // 17.
                    val left = state.left
                    state.left = state.right
                    state.right = left
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr keeps the high halves unsigned when splitting back into 16-bit chars.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherState.reverseKeys(roundKeys)
                    // The output position is twice the input index because each input int yields
                    // two chars.
                    decoded[state.index * 2] = block[0]
                    decoded[(state.index * 2) + 1] = block[1]
                    decoded[(state.index * 2) + 2] = block[2]
                    decoded[(state.index * 2) + 3] = block[3]
                    try {
                        var method = ReflectionCache.methodCache[1602895181]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.resolveClass(
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 37545).toChar(),
                                264 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                9 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                            // The seed is the low three bits of stringSeed, the offset is its
                            // negation and the count is one more than the offset.
                            val b = (stringSeed and 7).toByte()
                            val b1 = (-b).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1602895181] = method
                        }
                        // Advances the state to the next block
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Keeps the first length chars, which must not exceed data.size * 2.
                out[0] = String(decoded, 0, length)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }
    }

    @MethodInfo(codes = [5, 4, 6], kind = CardScheme.PURE)
    fun refresh(specifiers: CardSpecifiers) {
        // The card's alias is read first and appended to the decrypted prefix in the log line.
        val card = specifiers.getCard()
        val alias = card.getAlias()
        // The builder starts with a capacity of 71 chars, and the prefix is decrypted to length 54
        // minus the TextUtils.indexOf result.
        val builder = StringBuilder(71)
        val length = 54 - TextUtils.indexOf("", '0', 0)
        val data = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(length, data, out)
        Logger2.logInfo(builder.append((out[0] as String).intern()).append(alias).toString())
        // The refresh runs only after the log line is written, so a failure while decrypting stops
        // the card refresh.
        CardRefresher.getInstance13().refresh(card)
        // Adds 15 to rotorA and stores the result modulo 128 into rotorB.
        val step = rotorA + 15
        rotorB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
