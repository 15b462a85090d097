/*
 * Stores one string value under a fixed key name through read, save and clear operations, and
 * forwards getDefaultBytes and onReset to a ByteHolder obtained from ServiceLocator. The key name
 * and each store name are produced by decodeString, which maps keyChars through methods resolved
 * by reflection and cached in MethodCache, then reads its input in reverse to index the mapped
 * chars. decodeBytes supplies those method names from keyBytes. Companion counters are advanced
 * modulo 128 on most calls, and their parity selects which branch runs, so results depend on the
 * order of calls across all instances that share them.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Instances differ only in keyName, computed once in init; every counter lives in the companion
 * and is shared.
 */
class DefaultKeyDecoder : AbstractDecoder() {
    private val keyName: String
    init {
        // Any slop under 256 shifts to 0, so decodeString receives key 127.
        val touchSlop = ViewConfiguration.getTouchSlop()
        val const1 = 127
        val const2 = 8
        val shr1 = touchSlop shr const2
        val sum1 = const1 + shr1
        var decodedStr: String = ""

        // A non-null xorWithAlt is what fills ivBytes, which the flagB branch dereferences.
        decodedStr = decodeString(sum1, null, decodedStr, null)
        keyName = decodedStr.intern()
    }
    companion object {
        private val keyOffset: Int = 235
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyChars: CharArray? = charArrayOf()
        private var flagA = true
        /**
         * Passed once per decodeString call through the second reflected method; the returned Int
         * is subtracted from every output char.
         */
        private var keySeed = 1512733687
        private var flagB = true
        private var counterA = 0
        private var counterB = 1
        /**
         * Each public method reads one of stateA/stateB and writes the other, starting from 0 and
         * 1.
         */
        private var stateA = 0
        private var stateB = 1

        // Builds a string from keyBytes; every byte becomes the char with the same low 8 bits.
        private fun decodeBytes(startOffset: Short, endOffset: Byte, charArraysrc: Int, holder5: Array<Any?>) {
            // Output has lastIndex + 1 bytes; with charArraysrc 0 a single byte is written and
            // keyBytes is never indexed.
            val lastIndex = charArraysrc * 2
            var result = 111 - endOffset
            // index is incremented before each read, so with startOffset 0 the first byte
            // subtracted is keyBytes[4].
            var index = 3 - startOffset * 3
            val source = keyBytes
            val charArraydst = ByteArray(lastIndex + 1)
            var outIndex = -1
            // With no source the loop can only finish when lastIndex is 0, since any later step
            // dereferences source.
            if (source == null) {
                result = index + -lastIndex
            }
            while (true) {
                index++
                outIndex++
                charArraydst[outIndex] = result.toByte()
                if (outIndex == lastIndex) {
                    holder5[0] = String(CharArray(charArraydst.size) { (charArraydst[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each byte is the previous one minus a signed entry, e.g. 111 then an entry of 3
                // gives 108.
                result += -source!![index]
            }
        }

        /**
         * Position i of the result comes from element length-1-i of the chosen input, offset by
         * key to index the mapped chars, then lowered by the transformed keySeed.
         */
        private fun decodeString(key: Int, xorWith: String?, xorWithAlt: String?, iv: IntArray?): String {
            var ivBytes: ByteArray? = null
            if (xorWithAlt != null) {
                val const1: Int = 53
                val field1 = counterA + const1
                // Starting from counterA 0, field1 is 53, odd, so the first call skips the
                // throwing path and leaves counterA at (53 + 123) % 128 = 48.
                counterB = field1 % 128
                if (field1 % 2 == 0) {
                    (xorWithAlt as java.lang.String).getBytes("")
                    throw NullPointerException()
                }
                ivBytes = (xorWithAlt as java.lang.String).getBytes("")
                val field2 = counterB + 123
                counterA = field2 % 128
                val temp1 = field2 % 2
            }
            val xorWithChars = xorWith?.toCharArray()
            // DecodeState carries length and index so the reflected advance method can move the
            // loop position in place.
            val state = DecodeState()
            var keyCodes = keyChars
            // map every key char through a reflectively resolved method
            if (keyCodes != null) {
                val size1 = keyCodes.size
                val outChars = CharArray(size1)
                var i = 0
                while (i < size1) {
                    val keyCode = keyCodes[i]
                    val ordval1 = keyCode.code
                    val charValue = try {
                        // The Method is resolved only when get returns null, then stored under the
                        // same int key so later calls skip lookupClass and decodeBytes.
                        var m = MethodCache.cache.get(1253805066)
                        if (m == null) {
                            // Color.blue(0) is 0, making the first argument char 6965; the
                            // conversion of 0 has sign 0, so the second is 878.
                            val char1 = (6965 - Color.blue(0)).toChar()
                            val c = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val sign1 = c.sign
                            val int1 = sign1.toInt()
                            val const1 = 878
                            val const2: Int = 10
                            val maskName1 = ViewConfiguration.getScrollBarSize()
                            val shr1 = maskName1 shr 8
                            val shl1 = const2 - shr1
                            val cl = MethodCache.lookupClass(char1, int1 + const1, shl1) as Class<*>
                            val holder10 = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, holder10)
                            m = cl.getMethod(holder10[0] as String, Int::class.java)
                            MethodCache.cache.put(1253805066, m)
                        }
                        (m as Method).invoke(null, ordval1) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps target exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the target's own exception.
                        throw e.cause ?: e
                    }
                    outChars[i] = charValue
                    i++
                }
                // keyChars itself is left unchanged; only the local reference now points at the
                // mapped chars.
                keyCodes = outChars
            }
            // transform the seed through a reflectively resolved method
            val intValue = try {
                var m = MethodCache.cache.get(2064782890)
                if (m == null) {
                    val cl = MethodCache.lookupClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        313 - TextUtils.indexOf("", "", 0, 0),
                        29 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>
                    val holder10 = arrayOfNulls<Any>(1)
                    decodeBytes(0, 1, 0, holder10)
                    m = cl.getMethod(holder10[0] as String, Int::class.java)
                    MethodCache.cache.put(2064782890, m)
                }
                (m as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val charArraydst: CharArray
            if (flagB) {
                state.length = ivBytes!!.size
                charArraydst = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val field1 = counterB + 25
                    counterA = field1 % 128
                    val flag = field1 % 2
                    // A byte of 5 with key 127 reads index 132; Char minus Int yields a Char.
                    charArraydst[state.index] = keyCodes!![ivBytes[state.length - 1 - state.index] + key] - intValue
                    // the resolved method advances state.index
                    try {
                        // Shares its cache key with the xorWith branch, so whichever branch
                        // resolves first supplies the method to the other.
                        var m = MethodCache.cache.get(-686607222)
                        if (m == null) {
                            val c = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val sign1 = c.sign
                            val int1 = sign1.toInt()
                            val const1 = 1212
                            val char1 = int1.toChar()
                            val tName = KeyEvent.normalizeMetaState(0)
                            val shr2 = android.os.Process.myTid() shr 22
                            val const2: Int = 10
                            val shl2 = shr2 + const2
                            val ret = MethodCache.lookupClass(char1, const1 - tName, shl2) as Class<*>
                            // The name length follows the table size: a 10-byte table gives
                            // lastIndex 12 and a 13-byte name.
                            val byteSize = keyBytes!!.size.toByte()
                            val holder10 = arrayOfNulls<Any>(1)
                            decodeBytes(0, byteSize, (byteSize - 4).toByte().toInt(), holder10)
                            m = ret.getMethod(holder10[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(-686607222, m)
                        }
                        (m as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            } else if (!flagA) {
                state.length = iv!!.size
                charArraydst = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val const1: Int = 5
                    val field1 = counterB + const1
                    counterA = field1 % 128
                    val flag = field1 % 2
                    // Here the index is iv value minus key, and the loop advances state.index
                    // itself.
                    charArraydst[state.index] = keyCodes!![iv[state.length - 1 - state.index] - key] - intValue
                    state.index++
                }
            } else {
                state.length = xorWithChars!!.size
                charArraydst = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Uses each char code of xorWith minus key, read from the end.
                    charArraydst[state.index] = keyCodes!![xorWithChars[state.length - 1 - state.index].code - key] - intValue
                    // the resolved method advances state.index
                    try {
                        var m = MethodCache.cache.get(-686607222)
                        if (m == null) {
                            val length1 = PointF.length(0f, 0f)
                            val sign1 = length1.sign
                            val char1 = sign1.toInt().toChar()
                            val ret = MethodCache.lookupClass(
                                char1,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1212,
                                9 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val byteSize = keyBytes!!.size.toByte()
                            val holder10 = arrayOfNulls<Any>(1)
                            decodeBytes(0, byteSize, (byteSize - 4).toByte().toInt(), holder10)
                            m = ret.getMethod(holder10[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(-686607222, m)
                        }
                        (m as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The result always has the chosen input's length.
            return String(charArraydst)
        }
    }
    /**
     * Only stateB is written, so repeated calls with stateA unchanged take the same path; from
     * stateA 0, field1 is 25 and field2 is 21, both odd, so no exception is raised.
     */
    override fun getDefaultBytes(): ByteArray {
        val const1: Int = 25
        val field1 = stateA + const1
        stateB = field1 % 128
        val bytes: ByteArray
        if (field1 % 2 == 0) {
            val t = System.currentTimeMillis().toInt()
            // The current time truncated to Int is passed along with two fixed hash values; a
            // non-ByteHolder result throws ClassCastException.
            val item = ServiceLocator.dispatchByHash(arrayOf(), -1481583596, 1481583609, t) as ByteHolder
            bytes = item.getDefaultBytes()
            // deliberately throws ArithmeticException on this path
            val trap = 85 / 0
        } else {
            val t = System.currentTimeMillis().toInt()
            val item = ServiceLocator.dispatchByHash(arrayOf(), -1481583596, 1481583609, t) as ByteHolder
            bytes = item.getDefaultBytes()
        }
        val const2: Int = 21
        val field2 = stateA + const2
        stateB = field2 % 128
        if (field2 % 2 == 0) {
            // deliberately throws ArithmeticException on this path
            val trap = 65 / 0
        }
        return bytes
    }
    /**
     * From stateB 1, stateA becomes 84 and stateB 85; parity is computed but chooses nothing here.
     */
    override fun onReset() {
        val const1: Int = 83
        val field1 = stateB + const1
        stateA = field1 % 128
        val modCase1 = field1 % 2
        val t = System.currentTimeMillis().toInt()
        val item = ServiceLocator.dispatchByHash(arrayOf(), -1481583596, 1481583609, t) as ByteHolder
        item.onReset()
        val const2: Int = 1
        val field2 = stateA + const2
        stateB = field2 % 128
        val flag = field2 % 2
    }
    @Throws(SnappydbException::class, DecodeException::class)
    fun readKey(): String {
        // Color.red(0) is 0, so the store name is decoded with key 127.
        val ASCII1 = 127
        val maskRed = Color.red(0)
        val holder1 = ASCII1 - maskRed
        val decrypt1 = decodeString(holder1, null, "", null)

        // A value that is not a String makes the cast throw ClassCastException.
        val retString = readStoredValue(decrypt1.intern(), keyName, DecodeException(), false) as String
        val const1: Int = 17
        val field1 = stateB + const1
        // From stateB 1, stateA becomes 18.
        stateA = field1 % 128
        val modCase1 = field1 % 2
        return retString
    }
    /**
     * Removes the value under keyName before writing holder2; even parity of stateA + 49 decodes
     * the store name with key 63 (64 minus the sign of length 2), odd parity with 127, and from
     * stateA 0 the odd branch runs.
     */
    fun saveKey(holder2: String) {
        val field2 = 49
        val field1 = stateA + field2
        stateB = field1 % 128
        if (field1 % 2 == 0) {
            deleteValue(keyName)

            val ASCII1 = 64
            val length1 = PointF.length(0f, 2f)
            val signum1 = length1.sign
            val toIt1 = signum1.toInt()
            val holder0 = ASCII1 - toIt1

            val decrypt1 = decodeString(holder0, null, "", null)

            putValueQuietly(decrypt1.intern(), keyName, holder2)
        } else {
            deleteValue(keyName)

            val ASCII1 = 127
            val length2 = PointF.length(0f, 0f)
            val signum2 = length2.sign
            val toIt2 = signum2.toInt()
            val offset1 = ASCII1 - toIt2

            val decrypt1 = decodeString(offset1, null, "", null)

            putValueQuietly(decrypt1.intern(), keyName, holder2)
        }
    }

    /**
     * From stateB 1 the sum with 97 is 98, even, so the second branch decodes with key 127.
     */
    @Throws(SnappydbException::class)
    fun clearKey() {
        val const1: Int = 97
        val field1 = stateB + const1
        stateA = field1 % 128
        if (field1 % 2 != 0) {
            val altDb: DB = getAltDb()

            val divResult: Int = 26
            val mod1 = Color.red(1)
            // Color.red(1) is 0, so this throws ArithmeticException
            val offset1 = divResult % mod1

            val decrypt1 = decodeString(offset1, null, "", null)

            // Deletion goes to the DB returned by getAltDb, with the decoded name and keyName.
            deleteKey(altDb, decrypt1.intern(), keyName)
        } else {
            val altDb: DB = getAltDb()

            val ASCII1 = 127
            val maskRed = Color.red(0)
            val holder1 = ASCII1 - maskRed

            val decrypt1 = decodeString(holder1, null, "", null)

            deleteKey(altDb, decrypt1.intern(), keyName)
        }
        // stateB derives from the just-written stateA, e.g. 98 gives (98 + 93) % 128 = 63.
        val const2: Int = 93
        val field2 = stateA + const2
        stateB = field2 % 128
        val modCase3 = field2 % 2
    }
}
