/*
 * Reports whether the device currently has an active network, looking the connectivity service up
 * by reflection, and supplies a fixed `Failure` value. Each string it needs, such as the service
 * name and the log messages, is built at runtime by `decodeString` from a character table.
 * `decodeString` transforms each character through helper methods found by reflection and cached
 * in `ReflectionCache`, and their names come from `decodeName`. Companion-level counters are
 * updated on every call, and their parity decides which branch runs. A single instance is shared
 * through `getInstance`.
 */
package app.payment

import android.content.Context
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method

/**
 * The private constructor means instances come only from `getInstance`, and `appContext` is
 * fetched once, when that instance is built.
 */
class ResultHelper private constructor() : Action() {
    private val appContext: Context = ContextProvider.getContext()

    /**
     * With `counterA` odd, `counterA + 73` is even (for example 103 + 73 = 176, giving `counterB`
     * 48), so the second branch runs. `counterA + 43` is then even too, so the call returns what
     * `loadFailure` produced.
     */
    override fun getFailure(): Any? {
        val i1 = counterA + 73
        counterB = i1 % 128
        val failure: Failure
        if (i1 % 2 != 0) {
            failure = loadFailure()
            val trap = 87 / 0
        } else {
            failure = loadFailure()
        }
        val i2 = counterA + 43
        counterB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Returns `Failure.NETWORK_UNAVAILABLE` whenever it returns, and the counter steps only change
     * state. `i3` is an even `counterB` plus 103 and so odd: 48 + 103 = 151 leaves `counterA` at
     * 23 and skips the throw.
     */
    fun loadFailure(): Failure {
        val i1 = counterA + 37
        counterB = i1 % 128
        val failure: Failure = Failure.NETWORK_UNAVAILABLE
        val i3 = counterB + 103
        counterA = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Returns true as soon as the active network reports capabilities, whatever its transport, and
     * the two inner branches only add a log line. It returns false when no `ConnectivityManager`
     * comes back or the capabilities are null. Because `counterB` is even, `i1` is odd and the
     * branch at 88 supplies the service name.
     */
    override fun isConnected(): Boolean {
        val i1 = counterB + 11
        counterA = i1 % 128
        val context: Context
        val serviceName: Any?
        if (i1 % 2 == 0) {
            context = appContext
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val length = 45 % (ViewConfiguration.getMaximumFlingVelocity() % 46)
            val key = View.combineMeasuredStates(1, 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(absoluteGravity, length, key, out)
            serviceName = out[0]
        } else {
            context = appContext
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12
            val key = View.combineMeasuredStates(0, 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(absoluteGravity, length, key, out)
            serviceName = out[0]
        }
        // The decoded value becomes the argument for `getSystemService`, so the connectivity
        // lookup depends on `decodeString` producing that name.
        val name = (serviceName as String).intern()
        val systemService: Any? = try {
            Class.forName("android.content.Context").getMethod("getSystemService", String::class.java)
                .invoke(context, name)
        } catch (e: Throwable) {
            // `Method.invoke` wraps whatever `getSystemService` throws in
            // `InvocationTargetException`. Rethrowing the cause hands callers the original
            // exception, or the reflection error itself when it has no cause.
            throw e.cause ?: e
        }
        // A null service skips straight to return false, while an object of another type fails
        // this cast with `ClassCastException`.
        val manager = systemService as ConnectivityManager?
        if (manager != null) {
            val i2 = counterA + 91
            counterB = i2 % 128
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities != null) {
                val i4 = counterB + 91
                counterA = i4 % 128
                // `counterB` is even at this point, so `i4` is odd and the first test checks
                // `TRANSPORT_WIFI`. The else-if then handles networks that have cellular transport
                // but no Wi-Fi.
                if (if (i4 % 2 == 0) networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    else networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ) {
                    // The offset, length and key for `decodeString` come from platform calls
                    // rather than literals, and they pick which slice of `encodedChars` is decoded
                    // into the log text.
                    val offset = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val length = 18 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    val key = (2452 - View.MeasureSpec.getMode(0)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(offset, length, key, out)
                    Logger2.logInfo((out[0] as String).intern())
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    val offset = 29 - ExpandableListView.getPackedPositionType(0L)
                    val length = 21 - View.resolveSizeAndState(0, 0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val key = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(offset, length, key, out)
                    Logger2.logInfo((out[0] as String).intern())
                }
                return true
            }
            val i4 = counterB + 121
            counterA = i4 % 128
        }
        return false
    }

    companion object {
        /**
         * `nameBytes` and `nameSeed` are set by `initNameBytes`. `decodeName` reads `nameBytes`,
         * and `decodeString` uses its size as an argument.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var encodedChars: CharArray? = null
        private var cipherKey = 0L

        @Volatile
        private var instance: ResultHelper? = null

        // Scrambling counters; every update keeps counterA odd and counterB even.
        private var cipherCounterA = 0
        private var cipherCounterB = 0
        /**
         * These counters live in the companion, so every call on every thread shares them through
         * plain, unsynchronized read-modify-write updates.
         */
        private var counterB = 0
        private var counterA = 0

        /**
         * The initializers run before the counters are used, and `initCipher` fills `encodedChars`
         * and `cipherKey`, which `decodeString` reads. `counterB` 0 + 103 = 103 then makes
         * `counterA` odd and skips the throw.
         */
        init {
            initNameBytes()
            cipherCounterA = 0
            cipherCounterB = 1
            counterB = 0
            counterA = 1
            initCipher()
            val i = counterB + 103
            counterA = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Double-checked locking: the unlocked read serves calls after the first, and the second
         * check inside `synchronized` stops two threads from each building an instance.
         */
        @JvmStatic
        fun getInstance(): ResultHelper =
            instance ?: synchronized(this) {
                instance ?: ResultHelper().also { instance = it }
            }

        private fun initCipher() {
            encodedChars = charArrayOf()
            cipherKey = -5938101943939348046L
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 107
        }

        // Decodes a string from the encoded character table through reflectively loaded helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Each character passes through three reflective methods. The first turns its code
            // into a `Long`, the second mixes that value with the index, `cipherKey` and `key`,
            // and the third receives the cursor.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            val i3 = cipherCounterA + 83
            cipherCounterB = i3 % 128
            while (cursor.index < length) {
                val i5 = cipherCounterB + 55
                cipherCounterA = i5 % 128
                // The slot is captured before the three calls because the last one receives the
                // cursor and may change `cursor.index`.
                val position = cursor.index
                val encoded = encodedChars!![offset + cursor.index]
                val charValue: Long = try {
                    // The `Method` is cached under a fixed int id, so `loadClass` and `decodeName`
                    // run only the first time this lookup is needed.
                    var method: Any? = ReflectionCache.methods.get(-1125300649)
                    if (method == null) {
                        val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 30053).toChar()
                        val classOffset = KeyEvent.normalizeMetaState(0) + 1527
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            classOffset,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 9
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1125300649, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val keyValue = cipherKey
                val mixedValue: Long = try {
                    var method: Any? = ReflectionCache.methods.get(422317177)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (61485 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            641 - TextUtils.lastIndexOf("", '0'),
                            42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = holder.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(422317177, method)
                    }
                    (method as Method).invoke(null, charValue, index, keyValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixedValue
                try {
                    var method: Any? = ReflectionCache.methods.get(-1551388014)
                    if (method == null) {
                        val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 28633).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 991,
                            10 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, nameBytes!!.size.toByte(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The second pass reuses the same cursor from index 0 and relies on the same cached
            // method at 281 to advance it.
            cursor.index = 0
            while (cursor.index < length) {
                val i5 = cipherCounterA + 115
                cipherCounterB = i5 % 128
                // `toInt().toChar()` keeps only the low 16 bits, so a mixed value of 65601L
                // becomes char 65.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(-1551388014)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val holder = ReflectionCache.loadClass(
                            (28633 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                            KeyEvent.normalizeMetaState(0) + 992,
                            TextUtils.indexOf("", '0', 0, 0) + 11
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, nameBytes!!.size.toByte(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through the one-element `out` array, which callers read as
            // `out[0]`.
            out[0] = String(chars)
        }

        // Builds a method name from the running differences stored in nameBytes.
        private fun decodeName(seed: Int, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // The `Byte` times `Int` arithmetic is done in `Int`. A `lengthSeed` of 0 gives length
            // 1, so the loop stores one byte and returns before it reads the table.
            val length = lengthSeed * 3 + 1
            val table = nameBytes
            var position = seed * 2 + 4
            var value = valueSeed * 2 + 65
            val result = ByteArray(length)
            var index: Int
            if (table == null) {
                var next = position
                next++
                index = 0
                value = -position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte consumes the next table entry, starting at `seed * 2 + 4`, so
                // a name of length n reads n − 1 entries.
                val delta = table!![position]
                position++
                index = next
                // Each byte is the previous one minus the table entry: a value of 70 with delta 3
                // gives 67. The `Byte` delta is sign-extended, so negative entries raise the
                // value.
                value = -delta + value
            }
        }
    }
}
