/*
 * ContentList holds a list of IdAttribute that Gson reads and writes under the JSON key
 * "contents", and it offers data-class-style accessors over that list. Every accessor and each
 * call to decode first advances static counters in the companion, each kept below 128, and all
 * instances share them. equals and hashCode depend only on the list, and the other accessors
 * return that same list. toString wraps the list's own text between a prefix and a suffix that
 * decode builds. decode takes characters from the chars table and passes each through static
 * methods found by reflection, caches them in ClassResolver.methodCache, and gets their names from
 * decodeName.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The constructor argument is stored as the same reference, so later changes the caller makes to
 * that list show through contents, equals, hashCode and toString.
 */
class ContentList(contents: java.util.ArrayList<IdAttribute>) {

    @field:SerializedName(value = "contents")
    private val items: java.util.ArrayList<IdAttribute> = contents

    /**
     * Returns the stored list itself rather than a copy, so callers can change this object's
     * contents through it.
     */
    val contents: java.util.ArrayList<IdAttribute>
        get() {
            val counter = stateA
            val entry = counter + 27
            stateB = entry % 128
            val result = items
            val exit = counter + 87
            stateB = exit % 128
            if (exit % 2 == 0) {
                18 / 0
            }
            return result
        }

    /**
     * Lets callers destructure an instance, as in val (list) = contentList, and yields the same
     * list the contents getter returns.
     */
    operator fun component1(): java.util.ArrayList<IdAttribute> {
        val counter = stateA
        val entry = counter + 67
        stateB = entry % 128
        val result: java.util.ArrayList<IdAttribute>
        if (entry % 2 == 0) {
            result = items
            9 / 0
        } else {
            result = items
        }
        val exit = counter + 107
        stateB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * With no argument, the new instance wraps the very same ArrayList as this one, so changes to
     * the list are seen by both.
     */
    fun copy(contents: java.util.ArrayList<IdAttribute> = items): ContentList {
        val copied = ContentList(contents)
        val operationMode = stateA + 11
        stateB = operationMode % 128
        if (operationMode % 2 == 0) {
            throw NullPointerException()
        }
        return copied
    }

    /**
     * Two ContentLists are equal when their lists hold equal elements in the same order, even if
     * they are distinct ArrayList objects; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val operationMode = stateB + 3
            stateA = operationMode % 128
            return true
        }
        if (other is ContentList) {
            return items == other.items
        }
        val operationMode = stateB + 5
        stateA = operationMode % 128
        return false
    }

    /**
     * The hash is derived only from the list, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        val operationMode = stateB + 43
        stateA = operationMode % 128
        if (operationMode % 2 != 0) {
            items.hashCode()
            throw NullPointerException()
        }
        val hash = items.hashCode()
        val nextMode = stateA + 109
        stateB = nextMode % 128
        if (nextMode % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * The prefix and suffix arguments come from platform calls with fixed results for these
     * inputs. makeMeasureSpec(0, 0) is 0, so the prefix starts at offset 0, and a positive zoom
     * timeout gives a prefix length of 43. A positive elapsed time gives a suffix offset of 43,
     * and a touch slop below 256 gives a length of 1, so the suffix starts right where the prefix
     * ends.
     */
    override fun toString(): String {
        val current = items
        val builder = StringBuilder(60)
        val prefixOffset = View.MeasureSpec.makeMeasureSpec(0, 0)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefixLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 42
        val prefixKey = (ExpandableListView.getPackedPositionGroup(0L) + 31346).toChar()
        val result1 = arrayOfNulls<Any>(1)
        decode(prefixOffset, prefixLength, prefixKey, result1)
        // intern returns the pooled instance of the decoded text, so repeated calls share one
        // String.
        val withContents = builder.append((result1[0] as String).intern()).append(current)
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val suffixOffset = 44 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val suffixLength = 1 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val complexValue = TypedValue.complexToFloat(0)
        val suffixKey = (12228 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar()
        val result2 = arrayOfNulls<Any>(1)
        decode(suffixOffset, suffixLength, suffixKey, result2)
        val text = withContents.append((result2[0] as String).intern()).toString()
        val operationMode = stateB + 123
        stateA = operationMode % 128
        if (operationMode % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * decodeName reads this byte table when it needs more than one byte.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedKey: Int = 114
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * The two shared counters each accessor updates. Every update is reduced modulo 128.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * decode reads characters from this table, starting at its offset argument.
         */
        private var chars: CharArray = charArrayOf()
        /**
         * The same mask is passed to the per-character transform for every position.
         */
        private var mask: Long = 0

        /**
         * Kotlin runs property initializers and this block in textual order, so the values set
         * here replace the ones given in the declarations above. initKeys runs first.
         */
        init {
            initKeys()
            decodeCounterA = 0
            decodeCounterB = 1
            stateA = 0
            stateB = 1
            chars = charArrayOf()
            mask = -7064723859544793537L
        }

        // Decodes a string from the char table through reflectively resolved helper methods.
        private fun decode(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            // Reflective calls wrap thrown exceptions in InvocationTargetException. The catch
            // rethrows the cause so callers see the underlying exception, and it rethrows the
            // exception itself when there is no cause.
            try {
                // Neither loop increments cursor.index itself. Progress through the positions
                // depends on the method that is invoked with the cursor.
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                val entry = decodeCounterA + 31
                decodeCounterB = entry % 128
                while (cursor.index < length) {
                    val position = cursor.index
                    val encodedChar = chars[offset + cursor.index]
                    // The first lookup resolves a class through ClassResolver, takes the method
                    // name from decodeName and finds a static method that takes an int. It then
                    // caches the method under this integer key, so later characters and later
                    // calls skip the reflection.
                    var method: Any? = ClassResolver.methodCache.get(-1125300649)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (30053 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1527,
                            10 - Color.alpha(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), encodedBytes!!.size.toByte().toShort(), nameOut)
                        method = resolved.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-1125300649, method)
                    }
                    // Passes the character's int code and unboxes the Long that comes back.
                    val charValue = (method as Method).invoke(null, encodedChar.code) as Long

                    // The position, the shared mask and the caller's key code are passed with each
                    // character value to a four-argument static method.
                    val step = cursor.index.toLong()
                    val maskValue = mask
                    method = ClassResolver.methodCache.get(422317177)
                    if (method == null) {
                        val resolverKey = (TextUtils.indexOf("", '0') + 61486).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val resolved = ClassResolver.resolveClass(
                            resolverKey,
                            643 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            View.combineMeasuredStates(0, 0) + 42
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), (zero + 3).toByte().toShort(), nameOut)
                        method = resolved.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(422317177, method)
                    }
                    // Uses the position captured before the cursor can move, so each result lands
                    // in its own slot.
                    values[position] = (method as Method).invoke(null, charValue, step, maskValue, key.code) as Long

                    // Three lookups in this method use this same cache key, and whichever runs
                    // first fills the cache for the others.
                    method = ClassResolver.methodCache.get(-1551388014)
                    if (method == null) {
                        val resolverKey = (TextUtils.getOffsetAfter("", 0) + 28633).toChar()
                        val resolverIndex = KeyEvent.getDeadChar(0, 0) + 992
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val resolved = ClassResolver.resolveClass(
                            resolverKey,
                            resolverIndex,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), zero.toShort(), nameOut)
                        method = resolved.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }

                // The second pass narrows each long to an int and then to a char, keeping the low
                // 16 bits. For example, 0x10041L becomes 65601 and then char code 0x41.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val branch = decodeCounterB + 7
                    decodeCounterA = branch % 128
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    if (branch % 2 != 0) {
                        var method: Any? = ClassResolver.methodCache.get(-1551388014)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (28633 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                992 - ((Process.getThreadPriority(0) + 20) shr 6),
                                Color.rgb(0, 0, 0) + 16777226
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), zero.toShort(), nameOut)
                            method = resolved.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(-1551388014, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                        throw NullPointerException()
                    }
                    // Advances the cursor for the second pass, using the cached method when one is
                    // present.
                    var method: Any? = ClassResolver.methodCache.get(-1551388014)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val resolved = ClassResolver.resolveClass(
                            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 28632).toChar(),
                            992 - TextUtils.getOffsetAfter("", 0),
                            Color.argb(0, 0, 0, 0) + 10
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toShort(), zero.toShort(), nameOut)
                        method = resolved.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                    val tail = decodeCounterB + 63
                    decodeCounterA = tail % 128
                }
                // The finished string goes out through result[0], which the caller casts to
                // String.
                val text = String(decoded)
                val exit = decodeCounterA + 111
                decodeCounterB = exit % 128
                if (exit % 2 == 0) {
                    throw NullPointerException()
                }
                result[0] = text
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a short method name from the encoded byte table.
        private fun decodeName(lengthKey: Byte, indexKey: Short, seedKey: Short, result: Array<Any?>) {
            // With lengthKey 0, length is 1, so the loop writes one byte and returns before it
            // reads source. The first byte is 73 minus twice seedKey; for example, a seedKey of 3
            // gives 67.
            val source = encodedBytes
            var index = 4 - indexKey * 2
            val length = 1 - lengthKey * 4
            var posCode = 73 - seedKey * 2
            val decoded = ByteArray(length)
            var counter = 0
            // When there is no table, the starting index is added to the code and the index moves
            // on before the loop begins.
            if (source == null) {
                posCode += index
                index++
            }
            while (true) {
                val next = counter + 1
                decoded[counter] = posCode.toByte()
                if (next == length) {
                    // Each byte maps directly to the char of the same code.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum of the previous code and the next table byte,
                // and the index advances by one per byte.
                posCode += source!![index]
                index++
                counter = next
            }
        }

        /**
         * Sets the byte table and key before the companion's init block assigns the remaining
         * fields.
         */
        private fun initKeys() {
            encodedBytes = byteArrayOf()
            encodedKey = 114
        }
    }
}
