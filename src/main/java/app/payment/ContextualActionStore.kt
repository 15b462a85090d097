/*
 * Keeps a list of strings in a SecureDbStore under a name decoded at runtime together with a
 * per-instance label, and builds add, remove and clear on whole-list reads and writes. Each list
 * operation first calls decodeString, which runs its input through DecodeState and two static
 * methods found by reflection and cached in ReflectionCache under fixed ids. Reads go through the
 * static invokeRead and readList, which take the store from an argument array. Default bytes and
 * reset handling are handed to a ByteHolder obtained from ServiceLocator.
 */
package app.payment

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.snappydb.DB
import com.snappydb.SnappydbException
import java.lang.reflect.Method

class ContextualActionStore : SecureDbStore() {

    companion object {
        // Entry point for reading the stored list; the int arguments are not used.
        @JvmStatic
        fun invokeRead(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? = readList(os)

        @JvmStatic
        private fun readList(os: Array<Any?>): Any? {
            // Index 0 must hold the store; any other object makes this cast throw
            // ClassCastException.
            val actions = os[0] as ContextualActionStore
            val i = 2 % 2
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(resolveSizeAndState, "", keyOut)
            // The decoded name and this store's label select the value; a fresh MessageBuilder and
            // false go with every read.
            val value = actions.readValue(
                (keyOut[0] as String).intern(),
                actions.label,
                MessageBuilder(),
                false
            )
            // The cast fails if readValue returns null or a non-List, but element types are not
            // checked, so a wrong element only fails when used as a String.
            @Suppress("UNCHECKED_CAST")
            val list = value as List<String>
            val counter = stateB + 55
            stateA = counter % 128
            if (counter % 2 != 0) {
                val i2 = 42 / 0
            }
            return list
        }

        private var cipherBytes: ByteArray? = ByteArray(0)
        private var cipherOffset = 121

        // Builds a method name from cipherBytes and stores it in out[0].
        private fun decodeName(b: Byte, b2: Byte, i: Int, out: Array<Any?>) {
            // The output has b * 3 + 1 bytes; the first is (i * 2) + 118 and each later one
            // subtracts the next cipherBytes entry from the previous. With b = 0, as in both calls
            // below, i2 is 0, so the loop stores one byte and returns on its first pass without
            // reading cipherBytes.
            val i2 = b * 3
            val bArr: ByteArray? = cipherBytes
            var i5 = b2 + 4
            var i3 = (i * 2) + 118
            val bytes = ByteArray(i2 + 1)
            var i4: Int
            if (bArr == null) {
                i4 = 0
                i3 = -i5 + i2
            } else {
                i4 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bytes[i4] = i3.toByte()
                if (i4 == i2) {
                    val str = String(bytes, Charsets.ISO_8859_1)
                    out[0] = str
                    return
                }
                else {
                    i4++
                    i3 = -bArr!![i6] + i3
                    i5 = i6
                }
            }
        }

        private var tokenIndex = 0
        private var tokenCount = 1

        // Decrypts an encoded string literal and stores the result in out[0].
        private fun decodeString(i: Int, value: String?, out: Array<Any?>) {
            val i2 = 2 % 2
            val i3 = tokenIndex + 37
            val i4 = i3 % 128
            tokenCount = i4
            val str = null
            val c = if (value != null) {
                val i5 = i4 + 73
                tokenIndex = i5 % 128
                if (i5 % 2 != 0) {
                    val chars = value.toCharArray()
                    val i6 = 42 / 0
                    chars
                }
                else {
                    value.toCharArray()
                }
            }
            else {
                str
            }
            val input = c
            val decodeChars = DecodeState()
            // The working array comes from keySeed mixed with a fixed constant, the characters of
            // value and i; its first four characters serve as the key for the rest.
            val decryptedValue = DecodeState.decodeChars(keySeed xor 0x7506d8232cb58a1fL, input, i)
            decodeChars.index = 4
            // The loop body never increments index itself, so progress depends on the second
            // reflected call changing it.
            while (decodeChars.index < decryptedValue.size) {
                decodeChars.offset = decodeChars.index - 4
                val i6 = decodeChars.index
                decryptedValue[i6] = run {
                    var failure: Throwable? = null
                    val result = try {
                        val objArr = arrayOfNulls<Any>(3)
                        objArr[2] = keySeed
                        objArr[1] = decodeChars.offset.toLong()
                        // Each character from position 4 on is XORed with one of the first four,
                        // chosen by index % 4; for index 9 that is position 1.
                        objArr[0] =
                            (decryptedValue[decodeChars.index].code.toLong() xor
                                    decryptedValue[decodeChars.index % 4].code.toLong()).toLong()
                        // The Method is resolved once and kept under a fixed id, so later
                        // characters and later calls skip loadClass and getMethod.
                        var method = ReflectionCache.methodCache.get(-810723239)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loaded = ReflectionCache.loadClass(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 61485).toChar(),
                                642 - (android.os.Process.myPid() shr 22),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 41
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b, b1, (b1 + 1).toByte().toInt(), nameOut)
                            // The target is static and takes three primitive longs: the XORed
                            // value, the offset from position 4 and keySeed.
                            method = loaded.getMethod(
                                nameOut[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-810723239, method)
                        }
                        (method as Method).invoke(null, *objArr)
                    } catch (e: Throwable) {
                        failure = e
                        null
                    }
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; a failure without a
                    // cause is rethrown as it is.
                    if (failure != null) {
                        val cause =
                            failure.cause
                        throw cause ?: failure
                    }
                    else {
                        // The boxed result must be a Char and replaces the character at the
                        // current index.
                        result as Char
                    }
                }
                var failure: Throwable? = null
                try {
                    val objArr = arrayOfNulls<Any>(2)
                    objArr[1] = decodeChars
                    objArr[0] = decodeChars
                    var method = ReflectionCache.methodCache.get(1714602318)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val uptimeMillis1 = SystemClock.uptimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 28961).toChar(),
                            (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) + 587,
                            Color.argb(0, 0, 0, 0) + 54
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b, b1, -b1, nameOut)
                        // This method gets decodeChars as both arguments and its return value is
                        // discarded, so it acts only through that state.
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1714602318, method)
                    }
                    (method as Method).invoke(null, *objArr)
                } catch (e: Throwable) {
                    failure = e
                }
                if (failure != null) {
                    val cause =
                        failure.cause
                    throw cause ?: failure
                }
            }
            // The first four key characters are dropped, so decryptedValue must hold at least four
            // characters or this constructor throws.
            val str2 = String(decryptedValue, 4, decryptedValue.size - 4)
            val i7 = tokenCount + 11
            tokenIndex = i7 % 128
            if (i7 % 2 != 0) {
                val i8 = 53 / 0
                out[0] = str2
            }
            else {
                out[0] = str2
            }
        }

        private var stateA = 0
        private var stateB = 1

        private var keySeed = 3505552259076858325L
    }

    /**
     * Computed once per instance; the same label goes with every read, write and delete of the
     * list.
     */
    private val label: String = run {
        val i = -1 - android.os.Process.getGidForName("")
        val out = arrayOfNulls<Any>(1)
        decodeString(i, "", out)
        (out[0] as String).intern()
    }

    fun writeEntries(list: List<String>) {
        val i = ViewConfiguration.getWindowTouchSlop() shr 8
        val out = arrayOfNulls<Any>(1)
        decodeString(i, "", out)
        putValueQuietly((out[0] as String).intern(), label, list)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(SnappydbException::class, MessageBuilder::class)
    fun readEntries(): List<String> =
        invokeRead(arrayOf<Any?>(this), 621414156, -621414156, System.identityHashCode(this)) as List<String>

    fun addEntry(entry: String) {
        // Read, append and write are separate store calls; the entry is appended even if the list
        // already holds it.
        val entries = readEntries().toMutableList()
        entries.add(entry)
        writeEntries(entries)
    }

    @Throws(SnappydbException::class)
    fun removeEntry(entry: String) {
        val entries = readEntries().toMutableList()
        // remove drops only the first equal entry; if none matches, the unchanged list is still
        // written back.
        entries.remove(entry)
        writeEntries(entries)
    }

    @Throws(SnappydbException::class)
    fun clearEntries() {
        // Unlike the other operations, this one passes the DB from getAltDb() to deleteValue with
        // the decoded name and label.
        val altDb: DB = getAltDb()
        val i = android.os.Process.getGidForName("") + 1
        val out = arrayOfNulls<Any>(1)
        decodeString(i, "", out)
        deleteValue(altDb, (out[0] as String).intern(), label)
    }

    override fun getDefaultBytes(): ByteArray {
        // The ByteHolder comes from ServiceLocator.dispatchByHash with fixed id arguments and the
        // current time; this store only delegates to it.
        return (ServiceLocator.dispatchByHash(
            arrayOf<Any?>(),
            -1481583596,
            1481583609,
            System.currentTimeMillis().toInt()
        ) as ByteHolder).getDefaultBytes()
    }

    /**
     * Reset handling is delegated the same way, to the ByteHolder that dispatchByHash returns.
     */
    override fun onReset() {
        (ServiceLocator.dispatchByHash(
            arrayOf<Any?>(),
            -1481583596,
            1481583609,
            System.currentTimeMillis().toInt()
        ) as ByteHolder).onReset()
    }
}
