/*
 * Records the outcome of an operation. Each trace method logs a message made of a decoded prefix
 * plus the value or failure, then adds that value or failure to one request builder created per
 * instance and sends it. The prefix comes from decode in the companion. decode loads helper
 * methods by reflection, gets their names from decodeName, and caches them in
 * ReflectionCache.methodCache. It then runs a pairwise table substitution followed by a
 * per-character XOR. The companion's counters and tables are shared by every instance: traceValue
 * reads displayHintIndex and writes obbDirIndex, while traceFailure does the reverse.
 */
package app.payment

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method

abstract class ResultTracker : BaseFeature() {
    /**
     * Built once when the instance is created, taking the holder's current value as payload at
     * that moment; both trace methods reuse this same builder.
     */
    private val requestBuilder =
        RequestFactory.createRequestBuilder(AnalyticsEvent.RESULT, AnalyticsKey.DEFAULT)
            .addPayload(ServiceLocator.getAchHolder().getCurrent()).complete()

    open fun traceValue(local: OperationResult) {
        val builder = StringBuilder(50)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of fraction picks 1, 0 or -1, so keyByte is 55, 56 or 57; decode subtracts it
        // from characters it does not look up in the table.
        val keyByte = (56 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
        val minVolume = AudioTrack.getMinVolume()
        // The same sign trick makes count 33, 34 or 35, which decode uses as the output length; an
        // odd count leaves one trailing character outside the pairs.
        val count = 34 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val decoded = arrayOfNulls<Any>(1)
        decode("", keyByte, count, decoded)
        // decoded[0] is filled only by decode, so the String cast depends on decode returning
        // normally.
        Logger2.logTrace(builder.append((decoded[0] as String).intern()).append(local).toString())
        // Runs after logging, so an exception thrown while decoding the prefix also stops the
        // request from being sent.
        requestBuilder.addValue(Key2.VALUE, local).sendRequest()
        // The modulo keeps the counter in 0..127; it is companion state shared with traceFailure.
        val counter = displayHintIndex + 47
        obbDirIndex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    open fun traceFailure(failure: Failure) {
        val args = arrayOfNulls<Any>(1)
        val builder = StringBuilder(50)
        // Shifting the tap timeout right by 16 gives 0 for any timeout below 65536 ms, which makes
        // keyByte 49.
        val keyByte = ((ViewConfiguration.getTapTimeout() shr 16) + 49).toByte()
        val count = TextUtils.lastIndexOf("", '0', 0, 0) + 35
        val decoded = arrayOfNulls<Any>(1)
        decode("", keyByte, count, decoded)
        args[0] = builder.append((decoded[0] as String).intern()).append(failure).toString()
        // The message reaches logError wrapped in a one-element array.
        Logger2.logError(args, -511576718, 511576718, System.currentTimeMillis().toInt())
        // Uses the same builder as traceValue, so both paths send through one shared request
        // setup.
        requestBuilder.addFailure(failure).sendRequest()
        val counter = obbDirIndex + 95
        displayHintIndex = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {

        private var stateA: Int = 0
        private var stateB: Int = 1
        private var obbDirIndex: Int = 1
        private var decodeTable: ByteArray? = byteArrayOf()
        private var displayHintIndex: Int = 0
        private var drawableStateChar: Char = '\ud9c0'
        private var tableSize: Int = 219
        private var cancelChars: CharArray? = charArrayOf()

        // Decodes an encoded string pair by pair through a character table and stores it in out[0]
        private fun decode(raw: String?, keyByte: Byte, count: Int, out: Array<Any?>) {
            val chars = raw?.toCharArray()
            val state = CipherState()
            // When cancelChars is set, each of its characters goes through the cached single-int
            // reflective method, and the results replace keyChars for this call only; the
            // companion field is left unchanged.
            var keyChars = cancelChars
            if (keyChars != null) {
                val length = keyChars.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = keyChars[index]
                    mapped[index] = try {
                        // Lookups are keyed by an int in ReflectionCache.methodCache, so the class
                        // load and name build happen once and later calls reuse the Method.
                        var method = ReflectionCache.methodCache.get(-1835725629)
                        if (method == null) {
                            val klass = ReflectionCache.loadClass(
                                (View.combineMeasuredStates(0, 0) + 10693).toChar(),
                                (Process.myTid() shr 22) + 236,
                                27 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val first = (-1).toByte()
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toShort(), second.toShort(), name)
                            method = klass.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache.put(-1835725629, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown errors, so the cause is rethrown when
                        // present to surface the original exception.
                        throw e.cause ?: e
                    }
                }
                stateB = (stateA + 3) % 128
                keyChars = mapped
            }
            // The same single-int method maps drawableStateChar, and its code becomes width, the
            // row length of the table, so a table index is row * width + column.
            val keyBase: Char = try {
                var method = ReflectionCache.methodCache.get(-1835725629)
                if (method == null) {
                    val klass = ReflectionCache.loadClass(
                        (10693 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        236 - (ViewConfiguration.getScrollBarSize() shr 8),
                        27 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val first = (-1).toByte()
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), second.toShort(), name)
                    method = klass.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.methodCache.put(-1835725629, method)
                }
                (method as Method).invoke(null, drawableStateChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = keyBase.code
            val output = CharArray(count)
            val limit: Int
            // Example: count 35 gives limit 34, so char 34 is decoded alone by subtracting keyByte
            // while pairs cover chars 0 to 33.
            if (count % 2 != 0) {
                stateA = (stateB + 5) % 128
                limit = count - 1
                output[limit] = (chars!![limit].code - keyByte).toChar()
            } else {
                limit = count
            }
            if (limit > 1) {
                stateA = (stateB + 55) % 128
                state.position = 0
                while (state.position < limit) {
                    stateB = (stateA + 33) % 128
                    // chars must hold at least limit characters, or these reads throw.
                    state.first = chars!![state.position]
                    state.second = chars[state.position + 1]
                    // A pair of equal characters is not looked up; each one is shifted back by
                    // keyByte.
                    if (state.first == state.second) {
                        output[state.position] = (state.first.code - keyByte).toChar()
                        output[state.position + 1] = (state.second.code - keyByte).toChar()
                    } else {
                        // The thirteen-argument method receives state and width. The branches
                        // below read the row and column fields of state, which in this method only
                        // these reflective calls can have set.
                        val column = try {
                            var method = ReflectionCache.methodCache.get(1876206984)
                            if (method == null) {
                                val klass = ReflectionCache.loadClass(
                                    (AndroidCharacter.getMirror('0').code + 36255).toChar(),
                                    898 - TextUtils.indexOf("", "", 0, 0),
                                    10 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, second.toShort(), (second + 1).toShort(), name)
                                method = klass.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1876206984, method)
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching columns: the first index comes from another reflective method,
                        // while the second is built directly from secondRow and secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionCache.methodCache.get(2014380263)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 23951).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 155,
                                        ExpandableListView.getPackedPositionChild(0L) + 24
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(2014380263, method)
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.position] = keyChars!![firstIndex]
                            output[state.position + 1] = keyChars[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one place left with wraparound; with
                            // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.position] = keyChars!![firstIndex]
                            output[state.position + 1] = keyChars[secondIndex]
                        } else {
                            // Different row and column: the two columns are swapped, taking the
                            // characters at the other corners of the rectangle the pair spans.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.position] = keyChars!![firstIndex]
                            output[state.position + 1] = keyChars[secondIndex]
                            stateA = (stateB + 103) % 128
                        }
                    }
                    // position advances by two so each pass handles one pair; limit is always
                    // even, so the loop ends exactly at limit.
                    state.position += 2
                }
            }
            for (index in 0 until count) {
                // Every output char, substituted or not, is XORed with 0x359a; applying the same
                // XOR twice gives back the input.
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // The result goes into out[0] instead of being returned, and callers cast it to
            // String.
            out[0] = String(output)
        }

        // Builds a reflective method name from the decode table and stores it in out[0]
        private fun decodeName(seed: Byte, length: Short, offset: Short, out: Array<Any?>) {
            val table = decodeTable
            // value starts at offset * 4 + 101 and then adds one table byte per step; each running
            // total is stored truncated to a byte.
            var value = offset * 4 + 101
            // tableIndex is advanced before each read, so with seed -1 the first table byte read
            // is at index 4.
            var tableIndex = seed + 4
            val span = length * 3
            // The result has 1 - 3 * length bytes, so length must be zero or negative: 0 gives one
            // byte and -1 gives four.
            val bytes = ByteArray(1 - span)
            // The loop writes indices 0 through last and returns right after writing last, so the
            // table is read last times; 0 reads nothing.
            val last = 0 - span
            var index = -1
            if (table == null) {
                value += last
            }
            while (true) {
                index++
                tableIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is read as unsigned 0..255 and becomes one char.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += table!![tableIndex]
            }
        }
    }
}
