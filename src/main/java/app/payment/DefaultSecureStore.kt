/*
 * Stores, reads and deletes a TokenPair through storage calls that take a key name and a value
 * key, and both keys are built at run time by decryptString rather than written as literals. Each
 * instance decodes valueKey once in its init block. readToken, storeToken and clearKey each decode
 * a second key name and pass both keys to readValue, to deleteValue followed by putValueQuietly,
 * or to deleteKey on getAltDb(). getDefaultBytes and onReset forward to a ByteHolder returned by
 * ServiceLocator.dispatchByHash. The companion keeps mutable counters shared by every instance,
 * and each call moves them on modulo 128, so their values depend on the order of all earlier
 * calls.
 */
package app.payment

import payment.AbstractDecoder
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class DefaultSecureStore : AbstractDecoder() {
    /**
     * Decoded and interned once per instance; it is the second key argument to every read, write
     * and delete below, and the only argument to deleteValue in storeToken.
     */
    private val valueKey: String

    init {
        val out = arrayOfNulls<Any>(1)
        // The first argument is the character length of the decoded result; getDeadChar(0, 0)
        // finds no combining pair and returns 0, so the length here is 21.
        decryptString(21 - KeyEvent.getDeadChar(0, 0), intArrayOf(), out)
        // Interning lets this key share one String instance with any equal interned key.
        valueKey = (out[0] as String).intern()
    }

    override fun getDefaultBytes(): ByteArray {
        // The counters are stepped modulo 128, so both stay within 0..127.
        val i1 = stateFlagB + 43
        stateFlagA = i1 % 128
        // A fresh ByteHolder is looked up on every call using a fixed pair of hash values and the
        // current time cut to an Int; nothing is cached in this class.
        val bytes: ByteArray = (ServiceLocator.dispatchByHash(arrayOfNulls<Any>(0), -1481583596, 1481583609,
                System.currentTimeMillis().toInt()) as ByteHolder).getDefaultBytes()
        val i3 = stateFlagB + 79
        stateFlagA = i3 % 128
        if (i3 % 2 != 0) {
            83 / 0
        }
        return bytes
    }

    override fun onReset() {
        val i1 = stateFlagB + 11
        stateFlagA = i1 % 128
        if (i1 % 2 != 0) {
            (ServiceLocator.dispatchByHash(arrayOfNulls<Any>(0), -1481583596, 1481583609,
                    System.currentTimeMillis().toInt()) as ByteHolder).onReset()
            throw NullPointerException()
        }
        (ServiceLocator.dispatchByHash(arrayOfNulls<Any>(0), -1481583596, 1481583609,
                System.currentTimeMillis().toInt()) as ByteHolder).onReset()
        val i2 = stateFlagA + 47
        stateFlagB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Throws(SnappydbException::class, ReflectedMessageA::class)
    fun readToken(): TokenPair {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The length is 15 minus the sign of the process CPU time: a positive CPU time gives 14,
        // zero gives 15 and a negative value gives 16.
        val length = 15 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decryptString(length, intArrayOf(), out)
        // The decoded key name and valueKey select the entry, and the result is cast to TokenPair,
        // so a stored value of any other type throws ClassCastException here.
        val token = readValue((out[0] as String).intern(), valueKey, ReflectedMessageA(), false) as TokenPair
        val i2 = stateFlagB + 41
        stateFlagA = i2 % 128
        return token
    }

    fun storeToken(token: TokenPair) {
        val i1 = stateFlagA + 37
        stateFlagB = i1 % 128
        val key: String
        if (i1 % 2 == 0) {
            deleteValue(valueKey)
            val length = 57 / KeyEvent.keyCodeFromString("")
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            key = out[0] as String
        } else {
            // The old entry under valueKey is deleted before the new token is written under the
            // decoded key name.
            deleteValue(valueKey)
            // keyCodeFromString("") finds no key name and returns KEYCODE_UNKNOWN, which is 0, so
            // the length is 14, the same as readToken when CPU time is positive.
            val length = 14 - KeyEvent.keyCodeFromString("")
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            key = out[0] as String
        }
        // The interned key name and valueKey select where the token is written.
        putValueQuietly(key.intern(), valueKey, token)
        val i2 = stateFlagA + 89
        stateFlagB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Throws(SnappydbException::class)
    fun clearKey() {
        val i1 = stateFlagA + 75
        stateFlagB = i1 % 128
        val db: DB
        val key: String
        if (i1 % 2 == 0) {
            db = getAltDb()
            val length = 74 / KeyEvent.getDeadChar(0, 1)
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            key = out[0] as String
        } else {
            // The delete runs against the DB returned by getAltDb() rather than through the calls
            // that readToken and storeToken use.
            db = getAltDb()
            // getDeadChar(0, 0) returns 0, so this is length 14 again, matching storeToken's key
            // name.
            val length = KeyEvent.getDeadChar(0, 0) + 14
            val out = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), out)
            key = out[0] as String
        }
        deleteKey(db, key.intern(), valueKey)
    }

    companion object {
        /**
         * Holds the step bytes that decodeBytes adds to build method names; initKeys sets it.
         */
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        private var callIndex = 0
        private var callCounter = 0
        private var stateFlagA = 0
        private var stateFlagB = 0
        /**
         * Holds the values that decryptString passes through the reflected transform to build its
         * key schedule.
         */
        private var tableData: IntArray? = null

        init {
            // initKeys must run before the counters are seeded, and the counters start at
            // different values, with callCounter and stateFlagB at 1 and the others at 0.
            initKeys()
            callIndex = 0
            callCounter = 1
            stateFlagA = 0
            stateFlagB = 1
            tableData = intArrayOf()
        }

        // Decodes an encoded string into out[0]; the key table is transformed through reflected methods first.
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each input Int yields two chars, so a pair of Ints fills four chars.
            val chars = CharArray(data.size * 2)
            var table = tableData
            if (table != null) {
                val decoded = IntArray(table.size)
                // Each table entry is passed through a static method that takes an Int and is
                // found by reflection; after the first lookup it is cached in methodCache under a
                // fixed id, so later calls skip the class load.
                for (index in table.indices) {
                    val value = table[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methodCache.get(1629655756)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    (android.os.Process.myPid() shr 22) + 1507,
                                    KeyEvent.keyCodeFromString("") + 10) as Class<*>
                            val keyByte: Byte = 0
                            val patternByte = (keyByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(keyByte, patternByte, (-patternByte).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1629655756, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // The cause of an InvocationTargetException is thrown again, so callers
                        // see the exception of the invoked method itself.
                        throw e.cause ?: e
                    }
                    decoded[index] = result
                }
                table = decoded
            }
            val tableLength = table!!.size
            val keys = IntArray(tableLength)
            // The table is put through the same reflected transform a second time, and the keys
            // are copied from this second result.
            var source = tableData
            if (source != null) {
                val i2 = callCounter + 85
                callIndex = i2 % 128
                val decoded: IntArray
                val sourceLength: Int
                if (i2 % 2 != 0) {
                    sourceLength = source.size
                    decoded = IntArray(sourceLength)
                } else {
                    sourceLength = source.size
                    decoded = IntArray(sourceLength)
                }
                for (index in 0 until sourceLength) {
                    val i4 = callIndex + 93
                    callCounter = i4 % 128
                    val value = source[index]
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.methodCache.get(1629655756)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                    (android.os.Process.myTid() shr 22).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 1507,
                                    10 - View.getDefaultSize(0, 0)) as Class<*>
                            val keyByte: Byte = 0
                            val patternByte = (keyByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(keyByte, patternByte, (-patternByte).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1629655756, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = result
                }
                source = decoded
            }
            // Copies tableLength entries; the block step below reads keys[0] through keys[17], so
            // a table with fewer than 18 entries throws ArrayIndexOutOfBoundsException.
            System.arraycopy(source, 0, keys, 0, tableLength)
            state.index = 0
            // Data is read two Ints at a time, so an odd data.size makes data[state.index + 1]
            // throw on the last element.
            while (state.index < data.size) {
                val i2 = callCounter + 15
                callIndex = i2 % 128
                // Splitting each Int into high and low chars and joining them again gives back the
                // same Int; for example 0x00410042 gives block[0] = 0x41 and block[1] = 0x42, and
                // left becomes 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKeys runs once before and once after each block, so the key order that
                // the next block sees depends on both calls.
                CipherState.reorderKeys(keys)
                var round = 0
                while (round < 16) {
                    val i5 = callCounter + 45
                    callIndex = i5 % 128
                    if (i5 % 2 != 0) {
                        state.left = state.left xor keys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val result: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = ReflectionCache.methodCache.get(-1216112817)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                        (23951 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                        TextUtils.lastIndexOf("", '0') + 156,
                                        23 - TextUtils.indexOf("", "")) as Class<*>)
                                        .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1216112817, method)
                            }
                            result = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 83
                        continue
                    }
                    // In each round the left half is XORed with keys[round] and passed through
                    // roundFunction; a reflected four-argument method joins that value with the
                    // state to give the new right half, and the old right half moves to the left.
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-1216112817)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 23951).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 156,
                                    23 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1216112817, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // After the rounds the halves are swapped back, and then keys[16] and keys[17] are
                // XORed into them.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Using ushr here instead of shr does not change the char, because toChar keeps
                // only the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKeys(keys)
                // Four chars are written from offset state.index * 2; because the index moves by
                // one pair of Ints (2) per block, index 0 fills chars[0..3] and index 2 fills
                // chars[4..7].
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Advances state.index to the next pair.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(1602895181)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                                (TextUtils.indexOf("", "", 0) + 37546).toChar(),
                                263 - Color.green(0),
                                10 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                        val keyByte: Byte = 0
                        val patternByte = (keyByte - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(keyByte, patternByte, (patternByte + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1602895181, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The length must not exceed chars.size, which is twice data.size, or the String
            // constructor throws StringIndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflected method name from keyBytes into out[0].
        private fun decodeBytes(key: Byte, bitPattern: Byte, offset: Int, out: Array<Any?>) {
            // The first output byte is 113 minus offset, and each later byte adds the next
            // keyBytes entry to the previous byte.
            var value = 113 - offset
            val source = keyBytes
            var sourceIndex = bitPattern + 4
            val scaled = key * 4
            // The output length is 1 - 4 * key; every caller passes key 0, which gives one byte
            // and maxOutputIndex 0.
            val decoded = ByteArray(1 - scaled)
            val maxOutputIndex = 0 - scaled
            var outIndex: Int
            if (source == null) {
                outIndex = 0
                value = sourceIndex + maxOutputIndex
            } else {
                outIndex = 0
            }
            while (true) {
                sourceIndex++
                decoded[outIndex] = value.toByte()
                val nextIndex = outIndex + 1
                // With maxOutputIndex 0 the loop returns on its first pass, before keyBytes is
                // read, so an empty keyBytes is never indexed.
                if (outIndex == maxOutputIndex) {
                    // This String(byte[], hibyte) constructor makes each char from hibyte 0 and
                    // the byte's low 8 bits.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val step = source!![sourceIndex]
                outIndex = nextIndex
                value += step
            }
        }

        internal fun initKeys() {
            // Running this again resets only keyBytes and keyBase and leaves the counters and
            // tableData as they are.
            keyBytes = byteArrayOf()
            keyBase = 65
        }
    }
}
