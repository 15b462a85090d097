/*
 * Holds two mutable flags and renders them in toString as three decoded text pieces, with each
 * flag value placed after the first and second piece. Each piece comes from decode, which runs a
 * per-character loop. In that loop the read index, write index, state step and next table char are
 * each produced by a method fetched through reflection. Each such method is memoised in
 * ClassDecoder.methodCache under a fixed integer key. A single CipherState carries the position
 * between those calls, so within one iteration they must run in the order shown.
 */
package app.payment

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

data class PaymentFlags(var enabled: Boolean = false,
    var cancelled: Boolean = false) {

    override fun toString(): String {
        // 75 is only the initial capacity; the builder grows if the text is longer.
        val builder = StringBuilder(75)
        val prefixMask = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // compareToZero turns the fraction into -1, 0 or 1, so the table shift moves by at most
        // one from the fixed constant.
        val prefix = decode("", prefixMask, "", "\u0000\u0000\u0000\u0000", 1187148845 - compareToZero(fraction))
        // Each decoded piece is interned, so the returned instance is the JVM's canonical copy of
        // that text.
        builder.append(prefix.intern()).append(enabled)
        val separatorMask = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 711).toChar()
        val separatorShift = (ViewConfiguration.getEdgeSlop() shr 16) - 215373284
        val separator = decode("", separatorMask, "", "\u0000\u0000\u0000\u0000", separatorShift)
        builder.append(separator.intern()).append(cancelled)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of degrees (-1, 0 or 1) is added to the base value before it is narrowed to a
        // Char mask.
        val suffixMask = (compareToZero(degrees) + 38875).toChar()
        val suffixShift = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1858184994
        val suffix = decode("", suffixMask, "", "\u0000\u0000\u0000\u0000", suffixShift)
        return builder.append(suffix.intern()).toString()
    }

    companion object {
        private const val SEED = -3038939191213817777L
        private const val OFFSET = -1303606059
        private const val CHAR_SEED = 'O'
        private const val MASK = -0x2a2c7b17ea4fffb1L

        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * NaN is neither greater than nor equal to zero, so it yields -1 here and in the Double
         * overload.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes an obfuscated string; the cipher steps are resolved at runtime through reflection.
        private fun decode(key: String, keyMask: Char, data: String, table: String, tableShift: Int): String {
            // The key must have at least 4 chars and the table at least 3, because index 0, index
            // 2 and indexes up to position % 4 are read below.
            val tableSource = table.toCharArray()
            val dataChars = data.toCharArray()
            val keySource = key.toCharArray()
            val state = CipherState()
            val keyChars = keySource.copyOf()
            val tableChars = tableSource.copyOf()
            // Only the first key char and the third table char are adjusted before the loop, so
            // keyMask and tableShift affect every later step through those two slots.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            tableChars[2] = (tableChars[2].code + tableShift).toChar()
            val length = dataChars.size
            val output = CharArray(length)
            // The position lives on state rather than in a local variable because the reflective
            // steps receive state and read it.
            state.position = 0
            while (state.position < length) {
                val readIndex = try {
                    // The method is resolved only on a cache miss and then stored, so later
                    // iterations and later decode calls skip loadClass and getMethod.
                    var method = ClassDecoder.methodCache.get(-1246524246)
                    if (method == null) {
                        val type = ClassDecoder.loadClass((ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 1378,
                            9 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                        method = type.getMethod(methodName(0, 0, 6), Any::class.java)
                        ClassDecoder.methodCache.put(-1246524246, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps a thrown exception, so the underlying cause is
                    // rethrown when there is one, and otherwise the original is rethrown.
                    throw e.cause ?: e
                }
                val writeIndex = try {
                    var method = ClassDecoder.methodCache.get(-1675310477)
                    if (method == null) {
                        val mask = View.MeasureSpec.getMode(0).toChar()
                        val id = 1291 - View.getDefaultSize(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ClassDecoder.loadClass(mask, id, compareToZero(maxVolume) + 8) as Class<*>
                        method = type.getMethod(methodName(0, 0, 5), Any::class.java)
                        ClassDecoder.methodCache.put(-1675310477, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles through 0 to 3; for example, position 5 uses keyChars[1].
                val scaledKey = keyChars[state.position % 4].code * 32718
                val tableChar = tableChars[readIndex]
                try {
                    var method = ClassDecoder.methodCache.get(-1744654287)
                    if (method == null) {
                        val type = ClassDecoder.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            Color.green(0) + 273, 25 - TextUtils.indexOf("", "")) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java, Int::class.java, Int::class.java)
                        ClassDecoder.methodCache.put(-1744654287, method)
                    }
                    (method as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSlot = keyChars[writeIndex].code * 32718
                val slotChar = tableChars[readIndex]
                val nextChar = try {
                    var method = ClassDecoder.methodCache.get(1388934699)
                    if (method == null) {
                        val mask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 23951).toChar()
                        val id = ((Process.getThreadPriority(0) + 20) shr 6) + 155
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ClassDecoder.loadClass(mask, id, compareToZero(globalActionKeyTimeout) + 22) as Class<*>)
                            .getMethod("", Int::class.java, Int::class.java)
                        ClassDecoder.methodCache.put(1388934699, method)
                    }
                    (method as Method).invoke(null, scaledSlot, slotChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableChars and keyChars at writeIndex changes what later
                // iterations read, so the output for a char depends on all earlier chars.
                tableChars[writeIndex] = nextChar
                keyChars[writeIndex] = state.current
                val position = state.position
                val dataChar = dataChars[state.position]
                // Only keyChars[writeIndex] and dataChar vary between iterations; the other terms
                // form a fixed value, and toInt().toChar() keeps the low 16 bits.
                val mixed = (keyChars[writeIndex].code xor dataChar.code).toLong() xor
                    (SEED xor MASK) xor
                    (OFFSET.toLong() xor MASK).toInt().toLong() xor
                    (CHAR_SEED.code.toLong() xor MASK).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                state.position++
            }
            // The output has exactly as many chars as data, so an empty data string yields an
            // empty result.
            return String(output)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun methodName(count: Byte, start: Byte, base: Byte): String {
            // index is increased before each read, so with start 0 the first byte read is
            // NAME_BYTES[4].
            var index = 3 - start * 3
            val last = count * 3
            val bytes = NAME_BYTES
            var value = 121 - base
            val out = ByteArray(last + 1)
            var position = -1
            // When NAME_BYTES is null, the first output byte becomes index + last instead of 121 -
            // base.
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                // With count 0, the loop returns on its first pass: a one-character name whose
                // code is 121 - base, and NAME_BYTES is never read.
                if (position == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so bytes are treated
                    // as unsigned.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Every later byte is a running sum, adding the next NAME_BYTES entry to the
                // previous value.
                value += bytes!![index]
            }
        }
    }
}
