/*
 * Holds a pair of integer coordinates that can be serialized, compared by value and turned into
 * text. The accessors, copy, equals, hashCode and toString read the two private fields and also
 * step two counters, cancelState and drawState, which live in the companion, are shared by every
 * instance and are kept mod 128. toString builds its text from three pieces made by decodeString.
 * decodeString passes each character through helper methods that it finds by reflection and caches
 * by id. The companion initializer runs before any of this and sets the table, counters and key
 * that decodeString and decodeName read.
 */
package app.payment

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Both coordinates are set once in the constructor and never reassigned, so two points stay equal
 * for as long as both exist.
 */
class Point2 constructor(xValue: Int, yValue: Int) : Serializable {

    /**
     * Destructuring support for the x value. drawState becomes (cancelState + 51) mod 128. Just
     * after class init, cancelState is 1, so v = 52, which is even, and xCoord is returned; an odd
     * sum raises NullPointerException instead.
     */
    operator fun component1(): Int {
        val v = cancelState + 51
        drawState = v % 128
        if (v % 2 != 0) {
            throw NullPointerException()
        }
        return xCoord
    }

    /**
     * Destructuring support for the y value. Two sums are tested in turn, cancelState + 111 and
     * then cancelState + 200, and each must be even for yCoord to come back. With cancelState at
     * 1, both sums are even.
     */
    operator fun component2(): Int {
        var c = cancelState
        val v = c + 111
        drawState = v % 128
        if (v % 2 != 0) {
            throw NullPointerException()
        }
        val r: Int = yCoord
        c += 89
        drawState = c % 128
        if (c % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return r
    }

    /**
     * Returns xCoord and writes cancelState twice from one drawState snapshot, so only the second
     * write is kept. With drawState at 100 it ends as 187 mod 128 = 59.
     */
    fun getX(): Int {
        val d = drawState
        cancelState = (d + 51) % 128
        val r: Int = xCoord
        cancelState = (d + 87) % 128
        return r
    }

    /**
     * Goes through dispatch with this point as the only array element and unboxes the Int that
     * comes back.
     */
    fun getY(): Int {
        val r: Int = dispatch(arrayOf<Any?>(this), 1142106598, -1142106598, System.identityHashCode(this)) as Int
        return r
    }

    private val xCoord = xValue
    private val yCoord = yValue
    /**
     * The defaults keep the current coordinates, so copy(yValue = 5) on (2, 3) gives a new point
     * (2, 5); the receiver is left as it was.
     */
    fun copy(xValue: Int = this.xCoord, yValue: Int = this.yCoord): Point2 {
        val r: Point2 = Point2(xValue, yValue)
        val v = cancelState + 17
        drawState = v % 128
        if (v % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Uses the same two fields as equals, so equal points hash the same. For (2, 3) the result is
     * 2 * 31 + 3 = 65. With cancelState at 1, drawState becomes 70 and then cancelState becomes
     * 105, which is odd, so the hash is returned.
     */
    override fun hashCode(): Int {
        drawState = (cancelState + 69) % 128
        val r: Int = xCoord.hashCode() * 31 + yCoord.hashCode()
        val v = drawState + 35
        cancelState = v % 128
        if (v % 2 == 0) {
            throw NullPointerException()
        }
        return r
    }

    /**
     * Identity first, then type, then x, then y. Each false branch moves drawState before
     * returning.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Point2) {
            drawState = (cancelState + 119) % 128
            return false
        }

        if (xCoord != other.xCoord) {
            drawState = (cancelState + 53) % 128
            return false
        }
        if (yCoord != other.yCoord) {
            val c = cancelState
            drawState = (c + 93) % 128
            val v = c + 123
            drawState = v % 128
            if (v % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    /**
     * The text is the first piece, then x, then the second piece, then y, then the third piece.
     * Each piece comes from decodeString with a key made from a platform value plus a fixed
     * offset.
     */
    override fun toString(): String{
        val x: Int = this.xCoord
        val y: Int = this.yCoord
        // 52 is only the builder's starting capacity; longer output still grows it.
        val builder = StringBuilder(52)
        val prefix = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getJumpTapTimeout() shr 16) + 46997, "", prefix)
        // intern returns the pooled instance of the piece, so repeated calls share one String
        // object for each piece.
        val builder1 = builder.append((prefix[0] as String).intern()).append(x)
        val separator = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 26227, "", separator)
        val builder2 = builder1.append((separator[0] as String).intern()).append(y)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val suffix = arrayOfNulls<Any>(1)
        // The converted value is reduced to its sign, -1, 0 or 1, before it is added to the key.
        decodeString((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 18617, "", suffix)
        val s = builder2.append((suffix[0] as String).intern()).toString()
        val v = cancelState + 99
        drawState = v % 128
        if (v % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        /**
         * cancelState and drawState are companion fields, so calls on any instance move the same
         * two counters.
         */
        private var cancelState = 0
        private var cipherKey: Long = 0L

        private var drawState = 0

        // Reads the y value of the point passed as the first element.
        @JvmStatic
        fun dispatch(arr: Array<Any?>, salt: Int, negatedSalt: Int, identityHash: Int): Any {
            // arr must hold a Point2 at index 0; anything else fails this cast.
            val point = arr[0] as Point2
            val v = cancelState + 17
            drawState = v % 128
            val y: Int = point.yCoord
            // With cancelState at 1, drawState becomes 18 and cancelState becomes 61 before y is
            // returned.
            val returnValue: Int = (drawState + 43)
            cancelState = returnValue % 128

            return y
        }

        private var offsetA = 0
        private var offsetB = 1
        /**
         * This is the stream version id that Java serialization checks. Changing it makes earlier
         * serialized points fail to load.
         */
        private const val serialVersionUID: Long = 632336799216295097L
        private var tableLength: Int = 0
        private var decodeTable: ByteArray? = null
        /**
         * The order matters: the table comes first, then the counters are reset, then the key is
         * set, and drawState ends as (1 + 99) mod 128 = 100.
         */
        init {
            initTables()
            offsetA = 0
            offsetB = 1

            drawState = 0
            cancelState = 1
            initCipherKey()
            (cancelState + 99).let { drawState = it % 128 }
        }

        private fun initCipherKey() {
            cipherKey = 2010059071487464081L
        }

        private fun initTables() {
            val c = byteArrayOf()
            tableLength = 136
            decodeTable = c
        }

        // Decodes an obfuscated string through reflectively loaded helper methods; the result goes to out[0].
        private fun decodeString(key: Int, s: String?, out: Array<Any?>) {
            // offsetA and offsetB are bookkeeping only; nothing in the decoding result reads them.
            val start = offsetB + 107
            offsetA = start % 128
            // s must not be null, because a null s fails the cast to CharArray.
            val chars = s?.toCharArray() as CharArray
            val state = CipherState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop itself never increments state.index. It ends only when state.index reaches
            // the length after the reflective calls.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value: Long = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // The method is looked up under a fixed id. On a miss it is resolved once and
                    // stored under the same id, so later characters and later strings reuse it.
                    var method: Any? = ReflectionCache.methodCache.get(1763821671)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = ReflectionCache.loadClass(
                            (28633 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 993,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 9
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), one.toInt(), (one - 1).toShort(), names)
                        method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1763821671, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a failure in InvocationTargetException. Rethrowing the
                    // cause passes the helper's own exception on to callers.
                    throw e.cause ?: e
                }
                // The helper's Long result is XORed with a mask that is cipherKey XOR a fixed
                // constant, so the mask is the same for every character.
                decoded[index] = value xor (cipherKey xor -0x7FD2064424D27622L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(1716898901)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            1496 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 10
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), same.toInt(), same.toShort(), names)
                        method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1716898901, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = offsetA + 61
                offsetB = next % 128
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(1716898901)
                    if (method == null) {
                        val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            c,
                            1498 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                            -16777206 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), same.toInt(), same.toShort(), names)
                        method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1716898901, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text is handed back through out[0] rather than as a return value; each
            // caller reads it from there and casts it to String.
            out[0] = String(result)
        }

        // Builds a short name from the decode table; the result goes to out[0].
        private fun decodeName(offset: Int, seed: Int, count: Short, out: Array<Any?>) {
            // The parameters set the table position, the starting byte and the output size: length
            // = count * 4 + 1. With count 0 the length is 1, so only the starting byte is written
            // and the table is never read.
            var position = offset * 2 + 4
            var current = 122 - seed * 5
            val length = count * 4 + 1
            val table = decodeTable
            val bytes = ByteArray(length)
            var step = 0
            var written = 0
            var done = false
            if (table == null) {
                step = length
            } else {
                // The first output byte is the starting value itself. Each later byte subtracts
                // the current table step from the previous byte.
                bytes[written++] = current.toByte()
                if (written == length) {
                    done = true
                } else {
                    step = table[position].toInt()
                }
            }
            while (!done) {
                current += -step
                position++
                bytes[written++] = current.toByte()
                if (written == length) {
                    break
                }
                step = table!![position].toInt()
            }
            // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes become
            // 128 to 255 instead of being sign-extended.
            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
