/*
 * Holds a payment item of four string fields with value-based equality and hashing, plus a
 * companion that builds copies through a numeric dispatcher. toString assembles its text from
 * labels produced by decodeString. decodeString first maps the shared stringTable through a
 * reflectively resolved method, then picks characters in reverse order from one of three index
 * sources and subtracts a shift. Reflected methods are resolved once per int key and kept in
 * ReflectionCache.methods, and decodeBytes derives their names from keyBytes. Decoded results come
 * back through the first slot of a one-element array.
 */
package app.payment

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Each field's FieldKey value equals its name; height and width may be null, while type and data
 * may not.
 */
data class PaymentItem(
    @field:FieldKey(value = "type") val type: String, @field:FieldKey(value = "data") val data: String, @field:FieldKey(value = "height") val height: String?, @field:FieldKey(value = "width") val width: String?
) {
    override fun toString(): String {
        // Each label is decoded into a one-element array and interned before its field is
        // appended, so a null height or width appends the text "null".
        return buildString(107) {
            val typeLabel = arrayOfNulls<Any>(1)
            decodeString(127 - TextUtils.getCapsMode("", 0, 0), null, "", null, typeLabel)
            append((typeLabel[0] as String).intern()); append(type)
            val dataLabel = arrayOfNulls<Any>(1)
            decodeString(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, "", null, dataLabel)
            append((dataLabel[0] as String).intern()); append(data)
            val heightLabel = arrayOfNulls<Any>(1)
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so this label is decoded
            // with offset 127.
            decodeString(Color.argb(0, 0, 0, 0) + 127, null, "", null, heightLabel)
            append((heightLabel[0] as String).intern()); append(height)
            val widthLabel = arrayOfNulls<Any>(1)
            // Thread ids below 2^22 shift to 0 and give offset 127; larger ids raise the offset.
            decodeString((android.os.Process.myTid() shr 22) + 127, null, "", null, widthLabel)
            append((widthLabel[0] as String).intern()); append(width)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val closingLabel = arrayOfNulls<Any>(1)
            // The sign of the elapsed CPU time is subtracted from 128, so a positive time gives
            // offset 127 and a zero time gives 128.
            decodeString(128 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), null, "", null, closingLabel)
            append((closingLabel[0] as String).intern())
        }
    }
    /**
     * Uses multiplier 31 and 0 for a null height or width, matching equals so that equal items
     * hash alike.
     */
    override fun hashCode(): Int { var r = type.hashCode(); r = r * 31 + data.hashCode(); r = r * 31 + (height?.hashCode() ?: 0); r = r * 31 + (width?.hashCode() ?: 0); return r }
    /**
     * Outside the identity case, all four fields must match, and a null height or width equals
     * only null.
     */
    override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is PaymentItem) return false; return type == other.type && data == other.data && height == other.height && width == other.width }

    companion object {
        /**
         * phase serves as both the field mask in args[5] and the mode, and 48330339 + -48330338 =
         * 1, so this call always reaches copyWithDefaults.
         */
        @JvmStatic fun copyOf(instance: PaymentItem, type: String?, data: String?, height: String?, width: String?, phase: Int, token: Any?): PaymentItem { return dispatch(arrayOf(instance, type, data, height, width, phase, token), 48330339, -48330338, phase) as PaymentItem }
        private fun copyWithDefaults(args: Array<Any?>): Any? {
            val instance = args[0] as PaymentItem; val type = args[1] as String?; val data = args[2] as String?; val height = args[3] as String?; val width = args[4] as String?; val mask = (args[5] as Number).toInt()
            // A set mask bit keeps the instance's own value, so mask 5 (bits 1 and 4) keeps type
            // and height and takes data and width from the arguments.
            val resolvedType = if ((mask and 1) != 0) instance.type else type
            val resolvedData = if ((mask and 2) != 0) instance.data else data
            val resolvedHeight = if ((mask and 4) != 0) instance.height else height
            val resolvedWidth = if ((mask and 8) != 0) instance.width else width
            // When a bit is clear and type or data is null, the non-null assertion throws; a null
            // height or width passes through.
            return instance.copy(type = resolvedType!!, data = resolvedData!!, height = resolvedHeight, width = resolvedWidth)
        }
        private fun readHeight(args: Array<Any?>): Any? { val instance = args[0] as PaymentItem; return instance.height }
        // The expression always equals branchMask + selector; a sum of 1 takes the copy path.
        @JvmStatic fun dispatch(args: Array<Any?>, branchMask: Int, selector: Int, mode: Int): Any? { val m = (branchMask * 51) + (selector * -49) + ((branchMask or mode) * -50) + (((branchMask.inv() or selector.inv() or mode).inv() or (selector.inv() or mode.inv() or branchMask).inv()) * 50) + (((branchMask or mode.inv()).inv() or ((selector.inv() or branchMask).inv() or (selector.inv() or mode.inv()).inv())) * 50); return if (m == 1) copyWithDefaults(args) else readHeight(args) }
        /**
         * Both arrays are shared state: decodeString indexes into stringTable, and decodeBytes
         * reads method names from keyBytes.
         */
        private var stringTable = charArrayOf(); private var keyBytes = byteArrayOf()
        /**
         * The offset shifts every table index, and the two flags choose whether indices come from
         * payloadHint bytes, keyHint chars or the lookup ints.
         */
        private fun decodeString(offset: Int, keyHint: String?, payloadHint: String?, lookup: IntArray?, args: Array<Any?>) {
            val payload = if (payloadHint != null) (payloadHint as java.lang.String).getBytes("") else null
            val keys = keyHint?.toCharArray()
            val cursor = DecodeCursor()
            var table = stringTable
            val tableSize = table.size
            val converted = CharArray(tableSize)
            var position = 0
            // Every table character is rewritten through the cached single-int method into a local
            // copy, so stringTable itself stays unchanged.
            while (position < tableSize) {
                val source = table[position]
                val charValue = try {
                    // The method is looked up by a fixed int key and resolved only on a miss, and
                    // later calls reuse it.
                    var method = ReflectionCache.methods.get(1253805066)
                    if (method == null) {
                        val classKey = (Color.green(0) + 6965).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(classKey, 878 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), 10 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                        // The size of keyBytes is the seed, and four less than it is both the
                        // length and the offset given to decodeBytes.
                        val seed = keyBytes.size.toByte()
                        val size = (seed - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toInt(), size.toInt(), size.toInt(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1253805066, method)
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when there is one, and the throwable itself otherwise.
                    throw e.cause ?: e
                }
                converted[position] = charValue
                position++
            }
            table = converted
            // Every decoded character has this shift subtracted from it; the value comes from a
            // second cached method called with shiftSeed.
            val shift = try {
                var method = ReflectionCache.methods.get(2064782890)
                if (method == null) {
                    val owner = ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() shr 8).toChar(), KeyEvent.normalizeMetaState(0) + 313, ExpandableListView.getPackedPositionGroup(0L) + 29) as Class<*>
                    val seed: Byte = 3
                    val size = (seed - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(seed.toInt(), size.toInt(), size.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(2064782890, method)
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This flag is tested before decodeFromChars, so when both are set the byte path wins.
            if (decodeFromBytes) {
                cursor.length = payload!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Bytes are read from last to first and are signed, so a byte of 5 with offset
                    // 127 reads table index 132, while a negative byte lowers the index.
                    output[cursor.index] = table[payload[cursor.length - 1 - cursor.index] + offset] - shift
                    // The resolved method moves the cursor to the next index.
                    try {
                        var method = ReflectionCache.methods.get(-686607222)
                        if (method == null) {
                            val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(classKey, 1212 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), (ViewConfiguration.getLongPressTimeout() shr 16) + 10) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed.toInt(), seed.toInt(), seed.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-686607222, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                args[0] = String(output)
                return
            }
            if (decodeFromChars) {
                cursor.length = keys!!.size
                val output = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // On this path the offset is subtracted, so a char code of 130 with offset 127
                    // reads table index 3.
                    output[cursor.index] = table[keys[cursor.length - 1 - cursor.index].code - offset] - shift
                    // The resolved method moves the cursor to the next index.
                    try {
                        var method = ReflectionCache.methods.get(-686607222)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(), 1212 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), (ViewConfiguration.getJumpTapTimeout() shr 16) + 10) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed.toInt(), seed.toInt(), seed.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-686607222, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                args[0] = String(output)
                return
            }
            // This path runs only when both flags are false, and lookup must then be non-null;
            // unlike the other paths, its loop advances the cursor itself.
            cursor.length = lookup!!.size
            val output = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                output[cursor.index] = table[lookup[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            args[0] = String(output)
        }
        private fun decodeBytes(seed: Int, length: Int, offset: Int, args: Array<Any?>) {
            // Reading starts at keyBytes[offset * 4 + 4], and the buffer holds length * 4 + 1
            // bytes, so a length of 1 yields five bytes built from four key bytes.
            var cursor = offset * 4 + 4
            var accumulator = seed + 107 - 0 + 0
            val result = keyBytes
            val buffer = ByteArray(length * 4 + 1)
            var outIndex = 0
            // The first byte is seed + 107, and each later byte is the running total minus the
            // next key byte, truncated to a byte.
            buffer[outIndex++] = accumulator.toByte(); while (outIndex != buffer.size) { accumulator -= result[cursor].toInt(); cursor++; buffer[outIndex++] = accumulator.toByte() }
            // ISO-8859-1 maps each byte to exactly one char, so the string has the same length as
            // the buffer.
            args[0] = String(buffer, Charsets.ISO_8859_1)
        }
        /**
         * Both flags start true, so decodeString takes the byte path unless one of them is
         * cleared.
         */
        private var decodeFromChars = true; private var shiftSeed = 1512733562; private var decodeFromBytes = true
    }
}
