/*
 * Holds the Gson-mapped response that pairs a list of media contents with the host that served
 * them, and gives it a custom text form. toString joins the two fields with three literal pieces,
 * and decodeString builds each piece at run time from a character table and a key. Every character
 * step inside decodeString goes through invokeCached. invokeCached resolves a static method by
 * reflection on first use and stores it in ReflectionCache.methodCache under an integer key, so
 * later calls with that key skip the lookup. decodeKey supplies the names of two of those methods.
 */
package app

import com.google.gson.annotations.SerializedName
import app.payment.ReflectionCache
import app.payment.IndexHolder
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

data class MediaContentsResponse constructor(
    @field:SerializedName(value = "mediaContents") val mediaContents: ArrayList<MediaContent>,
    @field:SerializedName(value = "responseHost") val responseHost: String
) {
    /**
     * Output runs prefix, mediaContents, separator, responseHost, suffix, and each literal piece
     * is interned before it is appended.
     */
    override fun toString(): String {
        val builder = StringBuilder(85)
        // decodeString has no return value and hands its result back through slot 0 of this
        // one-element array.
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, "", prefix)
        builder.append((prefix[0] as String).intern()).append(mediaContents)
        val separator = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, "", separator)
        builder.append((separator[0] as String).intern()).append(responseHost)
        val suffix = arrayOfNulls<Any>(1)
        // A null mask skips the per-character method pass, leaving only the slice, rotate, reverse
        // and shift steps.
        decodeString(intArrayOf(), true, null, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
        private val charTable: CharArray? = charArrayOf()
        private val keyBytes: ByteArray? = byteArrayOf()

        /** Resolves a decoder method once, caches it under the given key and invokes it statically. */
        private fun invokeCached(cacheKey: Int, args: Array<Any?>, resolve: () -> Method): Any? {
            try {
                var method = ReflectionCache.methodCache.get(cacheKey)
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methodCache.put(cacheKey, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the exception thrown inside the invoked method
                // rather than its reflective wrapper.
                throw e.cause ?: e
            }
        }

        /** Decodes an obfuscated string from the character table and writes it to out[0]. */
        private fun decodeString(key: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(charset(""))
            val counter = IndexHolder()
            // The key array is read as start offset, slice length, character shift and rotation
            // count, so it needs at least four entries.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var alphabet = charTable
            // When the table exists, every character of the whole table is mapped through the
            // cached one-argument method before slicing, so the slice is taken from the mapped
            // table.
            if (alphabet != null) {
                val size = alphabet.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    converted[i] = invokeCached(1358085262, arrayOf<Any?>(alphabet[i].code)) {
                        (ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            32 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.indexOf("", '0', 0, 0) + 17
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                alphabet = converted
            }
            var chars = CharArray(length)
            // This copies alphabet[start until start + length]; if start + length is past the
            // table size, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(alphabet, start, chars, 0, length)
            if (maskBytes != null) {
                val transformed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val index = counter.index
                    val current = chars[counter.index]
                    // A mask byte of 1 picks one two-argument method and any other value picks the
                    // other. Both get the current character and the previous output character, so
                    // each output depends on the one before it.
                    if (maskBytes[counter.index] == 1.toByte()) {
                        transformed[index] = invokeCached(103665002, arrayOf<Any?>(current.code, previous.code)) {
                            val owner = ReflectionCache.loadClass(
                                (android.os.Process.myPid() shr 22).toChar(),
                                TextUtils.indexOf("", "") + 1323,
                                ExpandableListView.getPackedPositionChild(0L) + 9
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(0, 0, 0, name)
                            owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        transformed[index] = invokeCached(-1972867000, arrayOf<Any?>(current.code, previous.code)) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                1020 - ExpandableListView.getPackedPositionChild(0L),
                                20 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(0, 0, 1, name)
                            owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // This keeps the transformed character, not the source one, as input for the
                    // next position.
                    previous = transformed[counter.index]
                    // Advances the counter
                    invokeCached(-246198189, arrayOf<Any?>(counter, counter)) {
                        val time = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            1012 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            10 - (if (time < -1L) -1 else if (time == -1L) 0 else 1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(0, 0, 2, name)
                        // The loop body never changes counter.index itself, so the loop ends only
                        // through this invoked method updating the holder.
                        owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                chars = transformed
            }
            // This is a left rotation. For example, length 5 and rotation 2 give split 3:
            // copy[0..2) "ab" moves to positions 3..5 and copy[2..5) "cde" to 0..3, so "abcde"
            // becomes "cdeab". The rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This writes chars back to front, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    // Subtracting an Int from a Char yields a Char, so every code drops by shift.
                    chars[counter.index] = chars[counter.index] - shift
                    counter.index++
                }
            }
            out[0] = String(chars)
        }

        /** Decodes a method name from the key bytes and writes it to out[0]. */
        private fun decodeKey(offset: Int, length: Short, start: Byte, out: Array<Any?>) {
            // Each output byte is the previous one minus the next source byte, giving length * 2 +
            // 1 bytes in all. With length 0 the loop writes the single byte 99 - start and returns
            // before it reads the source.
            var value = 99 - start
            val last = length * 2
            val source = keyBytes
            // With offset 0, reading starts at index 4 of keyBytes.
            var position = 4 - offset * 4
            val decoded = ByteArray(last + 1)
            var index = 0
            // Without a byte table, the first value comes from position minus last, and position
            // moves up one.
            if (source == null) {
                value = position - last
                position++
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                index++
                position++
                value -= step
            }
        }
    }
}
