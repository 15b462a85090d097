package app.payment

import com.google.gson.annotations.SerializedName
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

data class CardDetails(
    @field:SerializedName(value = "accountNumber") val accountNumber: CharSequence?,
    @field:SerializedName(value = "expiryMonth") val expiryMonth: CharSequence?,
    @field:SerializedName(value = "expiryYear") val expiryYear: CharSequence?,
    @field:SerializedName(value = "securityCode") val securityCode: CharSequence?,
) {

    override fun toString(): String {
        val accountNumber = this.accountNumber
        val expiryMonth = this.expiryMonth
        val expiryYear = this.expiryYear
        val securityCode = this.securityCode
        val builder = StringBuilder(137)
        val part0 = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), false, "", part0)
        val builder1 = builder.append((part0[0] as String).intern()).append(accountNumber as Any?)
        val part1 = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), false, "", part1)
        val builder2 = builder1.append((part1[0] as String).intern()).append(expiryMonth as Any?)
        val part2 = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), true, "", part2)
        val builder3 = builder2.append((part2[0] as String).intern()).append(expiryYear as Any?)
        val part3 = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), false, "", part3)
        val builder4 = builder3.append((part3[0] as String).intern()).append(securityCode as Any?)
        val part4 = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), false, "", part4)
        return builder4.append((part4[0] as String).intern()).toString()
    }

    private companion object {
        private val nameTable: ByteArray = byteArrayOf()
        private val charTable: CharArray = charArrayOf()

        // Reflective failures are rethrown as their cause when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a method name from the name table into out[0].
        private fun decodeName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            var index = second * 3 + 4
            var value = 99 - third
            val length = first * 4
            val table = nameTable
            val bytes = ByteArray(length + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = table[index]
                index++
                value = -next + value
            }
        }

        // Rebuilds a text fragment from the character table: spec holds start, length, shift and rotation;
        // mask selects per character which of two reflective transforms is applied.
        private fun decrypt(spec: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            val bits: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val cursor = CharCursor()
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var table = charTable
            val translated = CharArray(table.size)
            for (i in table.indices) {
                val current = table[i]
                translated[i] = unwrapped {
                    var method = ReflectionCache.methods.get(1358085262)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            32 - (ViewConfiguration.getTouchSlop() shr 8),
                            Color.red(0) + 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1358085262, method)
                    }
                    (method as Method).invoke(null, current.code) as Char
                }
            }
            table = translated

            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (bits != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (bits[cursor.index] == 1.toByte()) {
                        mixed[position] = unwrapped {
                            var method = ReflectionCache.methods.get(103665002)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    Color.green(0) + 1323,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 8
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(103665002, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapped {
                            var method = ReflectionCache.methods.get(-1972867000)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val type = ReflectionCache.loadClass(
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 1021,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 20
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1972867000, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    previous = mixed[cursor.index]
                    // Moves the cursor on to the next character.
                    unwrapped {
                        var method = ReflectionCache.methods.get(-246198189)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                1013 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                Drawable.resolveOpacity(0, 0) + 9
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-246198189, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - spec[2]).toChar()
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }
    }
}
