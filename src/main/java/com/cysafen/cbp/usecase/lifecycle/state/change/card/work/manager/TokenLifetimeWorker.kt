/*
 * Runs a periodic WorkManager job that, on each run, logs the current thread name, builds a
 * token-lifetime analytics request carrying the worker's tag, and hands the request's params to a
 * StatusPoster, which posts a StatusEvent on the event bus. The companion object sets its key
 * fields and derives the tag once in its init block, so start, getTag, schedule and performWork
 * all share one value. start builds a PeriodicWorkRequest, tags it and enqueues it through
 * CbpWorker, logging before and after. Log text and the tag come from the private decoding
 * helpers, which look up their per-step methods reflectively and keep them in ReflectionCache.
 */
package com.cysafen.cbp.usecase.lifecycle.state.change.card.work.manager

import app.payment.Logger2
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.cysafen.cbp.boot.context.work.manager.CbpWorker
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import app.payment.AnalyticsEvent
import app.payment.AnalyticsKey
import payment.BaseWorkTask
import app.payment.BusEvent2
import app.payment.CipherState
import app.payment.EventBus2
import payment.Key2
import app.payment.ReflectionCache
import app.payment.RequestFactory
import payment.StatusEvent
import payment.StringCipher

/**
 * CbpWorker drives the work and calls performWork; all instances in the process share the
 * companion's static state.
 */
class TokenLifetimeWorker(context: Context, params: WorkerParameters) :
    CbpWorker(context, params) {


    /**
     * Each run logs first, then builds the request and passes only its params on; the request
     * object itself is not kept.
     */
    override fun performWork() {
        // The format text comes from decodeChars, and the current thread name is its only format
        // argument. For thread ids below 2^22 the shift gives 0, so the seed is 1.
        Logger2.logInfo(
            String.format(
                decodeChars(1 - (Process.myTid() shr 22), "").intern(),
                Thread.currentThread().name
            )
        )
        // The event and key choose the request kind, and Key2.TAG carries the companion tag.
        // computeDigest runs before the tag is added, and complete() finishes the builder.
        val request =
            RequestFactory.createRequestBuilder(AnalyticsEvent.TOKEN_LIFETIME, AnalyticsKey.DEFAULT)
                .computeDigest().addString(Key2.TAG, tag).complete()
        // StatusPoster.execute below reads none of these params; it only posts StatusEvent(true).
        StatusPoster().sendInBackground(request.params)
    }

    companion object {

        /**
         * decodeMethodName reads these bytes to build reflective method names; initKeys sets them
         * once.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        /**
         * In decodeChars this is XORed with a fixed constant to form the decrypt key, and it is
         * also passed unchanged as the third argument of each per-char call.
         */
        private var keyMask = 0L

        /**
         * decodeSequence reads these bytes, and logSeed picks the arguments for two of the method
         * lookups in decodeString.
         */
        private var logBytes: ByteArray? = null
        private var logSeed = 0
        /**
         * keySeed, keyOffset and marker are each XORed with the same 64-bit constant in
         * decodeString to mask every output char.
         */
        private var keySeed = 0L
        private var keyOffset = 0
        private var marker = '\u0000'

        /**
         * Assigned once in init and never reassigned, so every caller sees the same tag for the
         * life of the class.
         */
        private val tag: String

        /**
         * initKeys and loadKey must run before the decodeChars call at the end, because that call
         * reads encodedBytes and keyMask. initLogKeys sets the fields that later decodeString
         * calls need.
         */
        init {
            initKeys()
            loadKey()
            initLogKeys()
            tag = decodeChars(-TextUtils.lastIndexOf("", '0', 0, 0), "").intern()
        }

        /**
         * A thin static wrapper so Java callers can enqueue. How a repeated tag is treated is
         * decided by CbpWorker.enqueue.
         */
        @JvmStatic
        fun schedule(context: Context, request: PeriodicWorkRequest, tag: String) {
            CbpWorker.enqueue(context, request, tag)
        }

        @JvmStatic
        fun getTag(): String {
            return tag
        }

        /**
         * Both log messages come from decodeString. Their arguments are built from framework calls
         * on fixed inputs.
         */
        fun start(context: Context) {
            // Only the sign of the elapsed CPU time is used: a positive value gives char 0, zero
            // gives char 1 and a negative value gives char 2.
            val cpuTime = Process.getElapsedCpuTime()
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the last argument works out to 0.
            Logger2.logInfo(
                decodeString(
                    "", (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                    "", "",
                    -16777216 - Color.rgb(0, 0, 0)
                ).intern()
            )
            // 3180 minutes is converted to 190,800,000 ms and passed with MILLISECONDS, giving a
            // 53-hour repeat interval. No flex interval is set.
            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    TokenLifetimeWorker::class.java,
                    TimeUnit.MINUTES.toMillis(3180L), TimeUnit.MILLISECONDS
                ).addTag(getTag()).build()
            // The same tag goes both on the request and to schedule, so the job can be found by
            // getTag().
            schedule(context, workRequest, getTag())
            Logger2.logInfo(
                decodeString(
                    "", ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    "", "",
                    ExpandableListView.getPackedPositionChild(0L) + 2031514458
                ).intern()
            )
        }

        /**
         * Fills the byte source for decodeMethodName and sets encodedSeed.
         */
        private fun initKeys() {
            encodedBytes = byteArrayOf(
            )
            encodedSeed = 99
        }

        /**
         * Sets the mask that decodeChars uses both for its decrypt key and for its per-char calls.
         */
        private fun loadKey() {
            keyMask = 8211372813126444078L
        }

        /**
         * Sets every field that decodeSequence and the output masking in decodeString read.
         */
        private fun initLogKeys() {
            logBytes = byteArrayOf(
            )
            logSeed = 95
            keySeed = -963777378886553355L
            keyOffset = 363855951
            marker = 'O'
        }

        // Decodes an encoded literal; each character step runs through methods looked up reflectively and cached.
        private fun decodeChars(seed: Int, mask: String): String {
            val chars = mask.toCharArray()
            val cipher = StringCipher()
            // decrypt receives keyMask XOR a constant, the mask chars and the seed. Its result is
            // treated as a char buffer whose first four slots act as a rolling key.
            val decoded = StringCipher.decrypt(keyMask xor 0x7506d8232cb58a1fL, chars, seed)
            // Work starts at index 4 because slots 0 to 3 are the key: the char at position p is
            // XORed with slot p % 4 before the per-char call.
            cipher.offset = 4
            while (cipher.offset < decoded.size) {
                // step is the position within the payload, so the first payload char gets step 0.
                cipher.step = cipher.offset - 4
                val index = cipher.offset
                val mixed = (decoded[cipher.offset].code xor decoded[cipher.offset % 4].code).toLong()
                val step = cipher.step.toLong()
                val key = keyMask
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, step, key)
                    // Cached under a fixed int key, so the Method is resolved only on the first
                    // miss and then reused for every later char and call.
                    var method: Any? = ReflectionCache.cache.get(-810723239)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = ReflectionCache.loadClass(
                            (61485 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 641,
                            42 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        // first is -1 and second is 1, so decodeMethodName gets length 1 and count
                        // 0, which yields a one-byte name.
                        val first: Byte = -1
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first, second.toShort(), (second - 1).toShort(), name)
                        // Resolves a public method that takes three primitive longs. It is invoked
                        // statically, with a null receiver.
                        method = holder.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-810723239, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the invoked method's own
                    // exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // The char is written back in place. cipher.offset is not incremented in this
                // loop, so progress depends on the next call updating the cipher passed to it.
                decoded[index] = charValue
                try {
                    // The same StringCipher instance is passed as both arguments.
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method: Any? = ReflectionCache.cache.get(1714602318)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (28962 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            588 - Gravity.getAbsoluteGravity(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 54
                        ) as Class<*>
                        val first: Byte = -1
                        // first is -1 and second is 0, so decodeMethodName gets length 0 and count
                        // 0.
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first, second.toShort(), second.toShort(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1714602318, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key slots, so the result length is decoded.size - 4.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from encodedBytes; each byte becomes the char with the same low eight bits.
        private fun decodeMethodName(start: Byte, length: Short, count: Short, keybuf: Array<Any?>) {
            val cipher = encodedBytes
            // The output has 1 - 4*count bytes. The first is 120 - 2*length, and each later byte
            // subtracts the next encodedBytes entry, starting at index start + 5.
            var m = start + 4
            val sz = count * 4
            var j = 120 - length * 2
            val btarray = ByteArray(1 - sz)
            val last = 0 - sz
            var k = 0
            // If encodedBytes is null, the first byte becomes m + 4*count instead. The array is
            // dereferenced only after the first byte has been written.
            if (cipher == null) {
                j = m + -last
            }
            while (true) {
                btarray[k] = j.toByte()
                m++
                if (k == last) {
                    break
                }
                k++
                j += -cipher!![m]
            }
            // ISO_8859_1 maps each byte to the char with the same low eight bits, so the name's
            // length equals the byte count.
            keybuf[0] = String(btarray, Charsets.ISO_8859_1)
        }

        // Builds a method name from logBytes; each byte becomes the char with the same low eight bits.
        private fun decodeSequence(seed: Int, i: Short, size: Int, keybuf: Array<Any?>) {
            val cipher = logBytes
            // The output has 1 + 2*size bytes. The first is seed + 115, and each later one
            // subtracts logBytes at index 4 + 3*i, with the index rising by one per byte.
            var j = seed + 115
            val sz = size * 2
            var k = -1
            var m = 4 + i * 3
            val btarray = ByteArray(1 + sz)
            // If logBytes is null, the first byte is lowered by m, and m still advances.
            if (cipher == null) {
                j -= m++
            }
            while (true) {
                k++
                btarray[k] = j.toByte()
                if (k == sz) {
                    break
                }
                j += -cipher!![m++]
            }
            keybuf[0] = String(btarray, Charsets.ISO_8859_1)
        }

        // Decodes an encoded log message; the key schedule runs through methods looked up reflectively and cached.
        private fun decodeString(
            key: String,
            c: Char,
            data: String,
            table: String,
            i: Int
        ): String {
            val tableChars = table.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val keybuf = CipherState()
            // The work is done on copies, so the caller's strings are never changed.
            val copy = CharArray(keyChars.size)
            val copy2 = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, copy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, copy2, 0, tableChars.size)
            copy[0] = (copy[0].code xor c.code).toChar()
            copy2[2] = (copy2[2].code + i.toChar().code).toChar()
            // There is one output char per data char, and keybuf.index walks both arrays.
            val ps = CharArray(dataChars.size)
            keybuf.index = 0
            while (keybuf.index < ps.size) {
                val intValue = try {
                    // Each of the four lookups in this loop has its own cache key, so name
                    // building and reflection happen at most once per process for each.
                    var method: Any? = ReflectionCache.cache.get(-1246524246)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            1377 - Color.red(0),
                            58 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val low = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSequence(low.toInt(), low.toShort(), low.toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(-1246524246, method)
                    }
                    (method as Method).invoke(null, keybuf) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val intValue2 = try {
                    var method: Any? = ReflectionCache.cache.get(-1675310477)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val holder = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1291,
                            9 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        // With logSeed 95, low is 1 and high is 0.
                        val low = (logSeed and 1).toByte()
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSequence(low.toInt(), high.toShort(), high.toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(-1675310477, method)
                    }
                    (method as Method).invoke(null, keybuf) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The rolling key char at position index % 4 is scaled by 32718 before it is
                // passed to the key-schedule call.
                val shl = copy[keybuf.index % 4].code * 32718
                val charValue = copy2[intValue]
                try {
                    var method: Any? = ReflectionCache.cache.get(-1744654287)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val holder = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 272,
                            25 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        // With logSeed 95, low is 6.
                        val low = (logSeed and 6).toByte()
                        val high = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeSequence(low.toInt(), high.toShort(), high.toInt(), name)
                        method = holder.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-1744654287, method)
                    }
                    (method as Method).invoke(null, keybuf, shl, charValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextChar = copy[intValue2].code * 32718
                val c27 = copy2[intValue]
                val mixedChar = try {
                    var method: Any? = ReflectionCache.cache.get(1388934699)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            (23951 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            155 - View.MeasureSpec.getSize(0),
                            View.MeasureSpec.getSize(0) + 23
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(1388934699, method)
                    }
                    (method as Method).invoke(null, nextChar, c27.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These writes change copy and copy2 for all later positions. They must come
                // before the next read, because the output char uses the updated copy value at
                // intValue2.
                copy2[intValue2] = mixedChar
                copy[intValue2] = keybuf.nextChar
                val position = keybuf.index
                val dataChar = dataChars[keybuf.index]
                // The same 64-bit constant unmasks keySeed, keyOffset and marker. keyOffset and
                // marker are narrowed to Int, and marker then to a char, before the XOR, so only
                // their low bits count.
                val value: Long = copy[intValue2].code.toLong() xor dataChar.code.toLong() xor
                        (keySeed xor 0xd5d384e815b0004fuL.toLong())
                // The final toInt().toChar() keeps only the low 16 bits of the combined value.
                ps[position] = ((keyOffset.toLong() xor 0xd5d384e815b0004fuL.toLong()).toInt().toLong() xor value xor
                        (marker.code.toLong() xor 0xd5d384e815b0004fuL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                keybuf.index++
            }
            return String(ps)
        }
    }

    /**
     * performWork creates a new instance on every run. Being internal, the constructor can only be
     * called from inside this module.
     */
    class StatusPoster internal constructor() : BaseWorkTask() {

        override fun execute() {
            // Posts a single StatusEvent(true) to the EventBus2 singleton. No request data reaches
            // the event.
            EventBus2.getInstance().post(StatusEvent(true) as BusEvent2)
        }
    }
}
