/*
 * Reports events and failures: after the superclass call, each method logs a message rebuilt by
 * decodeString, sends the request and broadcasts; reportFailure first adds the failure to the
 * builder. decodeString rebuilds text by mutating a key array and a table array once per output
 * char, with the per-char steps done by static methods found through reflection and cached in
 * ReflectionCache under int keys. The method names come from set, which reads the encodedNames
 * bytes assigned by initNames.
 */
package app.payment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.generic.broadcast.EventCause
import org.json.JSONObject
import java.lang.reflect.Method

class EventReporter(private val builder: RequestFactory.RequestBuilder) : AbstractReporter() {

    override fun reportEvent(eventName: String, event: JSONObject) {
        // callTick is derived from callTock here and callTock from callTick below, so both stay in
        // 0..127; from callTick 0 and callTock 1, callTick becomes 58, next is 127 and callTock
        // becomes 127.
        callTick = (callTock + 57) % 128
        super.reportEvent(eventName, event)
        // Inside decodeString, keyMask is XORed into the first key char and tableShift is added to
        // the third table char.
        val keyMask = Drawable.resolveOpacity(0, 0).toChar()
        val tableShift = android.text.AndroidCharacter.getMirror('0').code + 41810448
        val obj = arrayOfNulls<Any>(1)
        decodeString("", keyMask, "", "", tableShift, obj)
        Logger2.log((obj[0] as String).intern())
        builder.sendRequest()
        EventBroadcaster.getInstance().broadcast(EventCause.REDIGITIZATION, eventName)
        val next = callTick + 69
        callTock = next % 128
        // an even counter value ends in an ArithmeticException
        if (next % 2 == 0) {
            val value = 3 / 0
        }
    }

    /**
     * Logs the decoded prefix followed by the failure's string form, then adds the failure to the
     * builder before sending and broadcasts it with an empty second argument.
     */
    override fun reportFailure(failure: Failure) {
        super.reportFailure(failure)
        val message = arrayOfNulls<Any>(1)
        val keyMask = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val tableShift = TextUtils.getTrimmedLength("")
        val obj = arrayOfNulls<Any>(1)
        decodeString("", keyMask, "", "", tableShift, obj)
        message[0] = StringBuilder(40).append((obj[0] as String).intern()).append(
            failure
        ).toString()
        Logger2.logArgs(message, -511576718, 511576718, System.currentTimeMillis().toInt())
        builder.addFailure(failure).sendRequest()
        EventBroadcaster.getInstance().broadcastFailure(failure, "")
        // Only callTick changes here, taken from callTock; callTock keeps the value reportEvent
        // last gave it.
        callTick = (callTock + 63) % 128
    }

    companion object {

        /**
         * Byte table that set walks to produce method names; initNames assigns it when the
         * companion initializes.
         */
        private var encodedNames: ByteArray? = null

        private var nameSeed = 0

        private var decodeTick = 0
        private var decodeTock = 1

        private var callTick = 0
        private var callTock = 1

        /**
         * Each of these three masks is XORed with DECODE_MASK in decodeString's output step
         * instead of being used directly.
         */
        private var decodeMaskLong = -6962848298637342492L
        private var decodeMaskInt = 363855951
        private var decodeMaskChar = 'O'

        private val DECODE_MASK = 0xd5d384e815b0004fUL.toLong()

        /**
         * Runs once when the companion is first used, so encodedNames is assigned before
         * decodeString or set reads it.
         */
        init {
            initNames()
        }

        private fun initNames() {
            encodedNames = byteArrayOf()
            nameSeed = 216
        }

        // Decodes an obfuscated string into result[0].
        private fun decodeString(
            key: String?,
            keyMask: Char,
            encoded: String?,
            table: String?,
            tableShift: Int,
            result: Array<Any?>
        ) {
            // With decodeTick 0, first is 103, which is odd, so decoding continues and decodeTock
            // becomes 103.
            var tick = decodeTick
            val first = tick + 103
            decodeTock = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val tableChars = if (table != null) {
                tick += 27
                decodeTock = tick % 128
                table.toCharArray()
            } else {
                null
            }
            val encodedChars = if (encoded != null) {
                decodeTick = (decodeTock + 17) % 128
                encoded.toCharArray()
            } else {
                null
            }
            val keyChars = key?.toCharArray()
            val state = DecodeState()
            // key, table and encoded must all be non-null, or the !! checks throw
            // NullPointerException.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // These edits need a non-empty key and a table of at least three chars; the loop's
            // state.index % 4 indexing needs at least four key chars.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            // One output char is made per encoded char, so an empty encoded string skips the loop
            // and yields an empty string without any reflective call.
            val output = CharArray(encodedChars!!.size)
            state.index = 0
            // state.index drives the loop and is passed to each reflected method; state.value is
            // read back into the key after the calls.
            while (state.index < output.size) {
                decodeTick = (decodeTock + 33) % 128
                val tableIndex = try {
                    // Each lookup is resolved once: on a cache miss the class is loaded from
                    // computed arguments, the name comes from set (the fourth lookup uses a
                    // literal name), and the Method is cached for later passes.
                    var method = ReflectionCache.methods.get(-1246524246)
                    if (method == null) {
                        val classMask = View.MeasureSpec.getSize(0).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            classMask,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1376,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 11
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        set(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1246524246, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the original; other failures are rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionCache.methods.get(-1675310477)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            1290 - ExpandableListView.getPackedPositionChild(0L),
                            Color.blue(0) + 9
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        set(1, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-1675310477, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method = ReflectionCache.methods.get(-1744654287)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            View.combineMeasuredStates(0, 0) + 273,
                            25 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        set(6, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1744654287, method)
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = keyCopy[keyIndex].code * 32718
                val mixChar = tableCopy[tableIndex]
                val mixed = try {
                    var method = ReflectionCache.methods.get(1388934699)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23951).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 155,
                            23 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1388934699, method)
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays change at keyIndex so later passes see the new chars;
                // keyCopy[keyIndex] is replaced before the output step reads it, so swapping these
                // steps changes the output char.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.value
                val position = state.index
                val encodedChar = encodedChars[state.index]
                // The output char XORs the new key char, the encoded char and three masks each
                // first XORed with DECODE_MASK; toInt().toChar() keeps only the low 16 bits.
                val mixedKey = keyCopy[keyIndex].code.toLong() xor encodedChar.code.toLong() xor
                        (decodeMaskLong xor DECODE_MASK)
                output[position] = ((decodeMaskInt.toLong() xor DECODE_MASK).toInt().toLong() xor mixedKey xor
                        (decodeMaskChar.code.toLong() xor DECODE_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The string is handed back through result[0] because the function returns Unit.
            result[0] = String(output)
        }

        /**
         * Builds a one-byte-per-char string into dest[0]: the first byte is base + 115, or a value
         * from position and last when encodedNames is null, and each later byte subtracts the next
         * encodedNames byte.
         */
        private fun set(
            base: Byte,
            start: Short,
            count: Int,
            dest: Array<Any?>
        ) {
            val length = count * 4
            var position = 3 - start * 3
            val bytes = encodedNames
            var byte = base + 115
            // With count 0, as in every call here, temp has one slot and last is 0, so the loop
            // writes a single byte and returns a one-character string.
            val temp = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            if (bytes == null) {
                byte = position + -last
            }
            while (true) {
                position++
                temp[index] = byte.toByte()
                val next = index + 1
                if (index == last) {
                    // one char per byte, high byte zero
                    dest[0] = String(temp, Charsets.ISO_8859_1)
                    return
                }
                // position starts at 3 - 3 * start and is incremented before each read, so with
                // start 0 the first byte read is at index 4.
                val delta = bytes!![position]
                index = next
                byte += -delta
            }
        }
    }
}
