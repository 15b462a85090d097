/*
 * Stores, loads and clears a key byte array under one tag in the store inherited from
 * AbstractDecoder, while getDefaultBytes and onReset are handed to a KeyProvider. The tag and
 * store names come from decode, which rebuilds each string one character at a time. Each step
 * calls static methods that are looked up by reflection and cached in ReflectionCache under
 * integer keys. buildName supplies the names of those methods from the companion's byte table.
 */
package app.payment

import payment.AbstractDecoder
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class KeyDecoder : AbstractDecoder() {

    /**
     * Computed once per instance and used as the key by loadKey, storeKey and clearKey, so all
     * three refer to the same entry.
     */
    private val tag: String = (decode(compareToZero(TypedValue.complexToFloat(0)) + 1, "") as String).intern()

    /**
     * Each call gets the provider again through CallRouter.route and keeps no reference to it; the
     * result must be a KeyProvider or the cast throws ClassCastException.
     */
    override fun getDefaultBytes(): ByteArray { return (CallRouter.route(arrayOfNulls<Any>(0), -1481583596, 1481583609, System.currentTimeMillis().toInt()) as KeyProvider).getDefaultBytes() }

    override fun onReset() { (CallRouter.route(arrayOfNulls<Any>(0), -1481583596, 1481583609, System.currentTimeMillis().toInt()) as KeyProvider).onReset() }

    @Throws(SnappydbException::class)
    fun loadKey(): ByteArray {
        // The stored value is cast to ByteArray, so an entry of any other type ends in
        // ClassCastException.
        return getValueCached((decode(-KeyEvent.getModifierMetaStateMask().toByte(), "") as String).intern(), tag, StoreReadException(), false) as ByteArray
    }

    fun storeKey(key: ByteArray) {
        // The old entry is deleted before the new one is put, so if putValue throws, no key is
        // left under the tag.
        deleteValue(tag)
        putValue((decode(1 - compareToZero(TypedValue.complexToFloat(0)), "") as String).intern(), tag, key)
    }

    /**
     * Unlike the other two operations, this one works on altDB.
     */
    @Throws(SnappydbException::class) fun clearKey() { deleteKey(altDB, (decode(1 - View.combineMeasuredStates(0, 0), "") as String).intern(), tag) }

    // Decodes an encoded constant; each character step runs through reflectively resolved helpers.
    private fun decode(mode: Int, encoded: String?): Any? {
        // A null encoded value passes null chars to prepare.
        val chars = encoded?.toCharArray()
        val bio = BitOutputStream()
        val decoded = BitOutputStream.prepare(seed xor 0x7506d8232cb58a1fL, chars, mode)
        // The first four characters of the prepared array are a prefix: they serve as xor keys and
        // are left out of the result.
        bio.position = 4
        while (bio.position < decoded.size) {
            bio.offset = bio.position - 4
            val index = bio.position
            // Each character from index 4 onward is xored with one of the four prefix characters,
            // chosen by position % 4, so index 6 uses index 2.
            val xored = (decoded[bio.position].code xor decoded[bio.position % 4].code).toLong()
            val offset = bio.offset.toLong()
            val key = seed
            val charValue = try {
                // The method is looked up on the first call only and then read from the cache
                // under the same integer key.
                var method: Any? = ReflectionCache.methods.get(-810723239)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (61485 - View.combineMeasuredStates(0, 0)).toChar(),
                        642 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 42,
                    ) as Class<*>
                    method = owner.getMethod(
                        buildName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                    )
                    ReflectionCache.methods.put(-810723239, method)
                }
                (method as Method).invoke(null, xored, offset, key) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from Method.invoke so the caller sees the
                // helper's own exception.
                throw e.cause ?: e
            }
            decoded[index] = charValue
            try {
                var method: Any? = ReflectionCache.methods.get(1714602318)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (compareToZero(TypedValue.complexToFloat(0)) + 28962).toChar(),
                        588 - View.MeasureSpec.getMode(0),
                        55 - java.lang.Long.signum(SystemClock.elapsedRealtime()),
                    ) as Class<*>
                    method = owner.getMethod(buildName(0, 1, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(1714602318, method)
                }
                // Advances the cursor to the next character.
                (method as Method).invoke(null, bio, bio)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the characters after the prefix are returned, so a prepared array of length 4 gives
        // an empty string.
        return String(decoded, 4, decoded.size - 4)
    }

    // Builds a member name from a base value and the key table.
    private fun buildName(count: Short, base: Short, skip: Short): String {
        // For buildName(0, 0, 0): value is 118, last is 0 and the array holds one byte, so the
        // loop stores that byte and returns before it reads the table.
        var value = base * 2 + 118
        val last = count * 3
        var cursor = 3 - skip * 3
        val table = keyBytes
        val bytes = ByteArray(last + 1)
        // When the table is missing, the first byte comes from last + cursor instead of base.
        if (table == null) {
            value = last + cursor
        }
        var byteIndex = 0
        while (true) {
            cursor++
            bytes[byteIndex] = value.toByte()
            if (byteIndex == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // Each later byte is the one before it plus the next table entry, starting at index
            // cursor.
            value += table!![cursor]
            byteIndex++
        }
    }

    companion object {
        /**
         * 49 shr 6 is 0, so this starts as an empty array.
         */
        private var keyBytes: ByteArray? = ByteArray(49 shr 6)
        /**
         * Used in two places: xored with a constant for prepare, and passed unchanged to the
         * per-character helper.
         */
        private var seed: Long = 1359918492195352376L

        /**
         * Returns the sign of value; NaN fails both comparisons and gives -1.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
