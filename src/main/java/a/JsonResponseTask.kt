/*
 * Finishes a JSON response on a HeaderTask. A successful response is logged, and its body,
 * obtained through ApiRequests.JsonRequest.dispatch selector 5, goes to the callback's onSuccess.
 * Any other response becomes a Failure through selector 4, is logged with a decoded prefix and
 * goes to onFailure. Both outcomes carry requestId. The log texts come from the companion's
 * decryptString, which maps each input element through a cipher table that reflectively loaded
 * helpers decode.
 */
package a

import retrofit2.Response
import app.payment.Logger2
import app.payment.ReflectionCache
import app.payment.CharCursor
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.cysafen.cbp.application.Failure
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds the response and the routing data that JsonResponseHandler hands over.
 */
class JsonResponseTask internal constructor(
        internal val response: Response<JSONObject>,
        internal val callback: ResponseCallback3,
        internal val request: ApiRequests.JsonRequest,
        internal val requestId: String
) : HeaderTask() {

    override fun run() {
        val counterStep = flowCounter + 71
        flowCounterAlt = counterStep % 128
        if (counterStep % 2 == 0) {
            response.isSuccessful()
            throw NullPointerException()
        }
        // Retrofit's isSuccessful is true for status codes 200 to 299; every other code takes the
        // failure branch.
        if (response.isSuccessful()) {
            val offset = TextUtils.getTrimmedLength("") + 127
            val message = arrayOfNulls<Any>(1)
            decryptString(offset, null,
                    "",
                    null, message)
            Logger2.logDebug((message[0] as String).intern())
            // The dispatch result is cast to a non-null JSONObject, so a null body throws here
            // instead of reaching onSuccess.
            callback.onSuccess(ApiRequests.JsonRequest.dispatch(arrayOf<Any?>(request, response), -762844263, 762844268,
                    System.currentTimeMillis().toInt()) as JSONObject, requestId)
        } else {
            val logArgs = arrayOfNulls<Any>(1)
            // Selector 4 is the failureOf branch; a null result fails the non-null Failure cast.
            val failure = ApiRequests.JsonRequest.dispatch(arrayOf<Any?>(request, response), -1518350297, 1518350301,
                    System.currentTimeMillis().toInt()) as Failure
            val target = callback
            val tag = requestId
            val builder = StringBuilder(36)
            // The cipher-table offset comes from a platform call plus a constant.
            val offset = 126 - Process.getGidForName("")
            val prefix = arrayOfNulls<Any>(1)
            decryptString(offset, null,
                    "",
                    null, prefix)
            logArgs[0] = builder.append((prefix[0] as String).intern()).append(failure).toString()
            // Logged before onFailure, so an exception from logging stops delivery.
            Logger2.dispatch(logArgs, -511576718, 511576718, System.currentTimeMillis().toInt())
            target.onFailure(failure, tag)
            // Only the failure path sets flowCounterAlt to flowCounter + 95 modulo 128.
            val endStep = flowCounter + 95
            flowCounterAlt = endStep % 128
        }
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeCounterAlt = 0
        private var flowCounter = 0
        private var flowCounterAlt = 0
        private var cipherChars: CharArray? = null
        private var charMode = false
        private var cipherKey = 0
        private var byteMode = false

        /**
         * initKeys runs first; then the counters, the empty table, both mode flags and the key are
         * set.
         */
        init {
            initKeys()
            decodeCounter = 0
            decodeCounterAlt = 1
            flowCounter = 0
            flowCounterAlt = 1
            cipherChars = charArrayOf()
            charMode = true
            cipherKey = 1512733642
            byteMode = true
        }

        // Decodes an obfuscated string from bytes, codes or chars through reflectively loaded helpers.
        private fun decryptString(offset: Int, chars: String?, encoded: String?, codes: IntArray?, out: Array<Any?>) {
            // Takes one of three inputs (encoded text as bytes, chars, or int codes) and builds
            // the result in reverse. Output position i reads input element length − 1 − i, shifts
            // it by offset, uses it as an index into the decoded cipher table and subtracts
            // keyValue from the char found there. Example: with three input elements, output 0
            // comes from input 2 and output 2 from input 0.
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val charInput = chars?.toCharArray()
            val cursor = CharCursor()
            var table = cipherChars
            // When cipherChars exists, a one-int helper maps each char into a new table. The field
            // itself keeps its value; only this call uses the decoded copy.
            if (table != null) {
                val counterStep = decodeCounterAlt + 51
                decodeCounter = counterStep % 128
                val size = table.size
                val decoded = CharArray(size)
                for (position in 0 until size) {
                    val cipherChar = table[position]
                    val charValue = try {
                        val charArgs = arrayOf<Any?>(cipherChar.code)
                        var method = ReflectionCache.methods.get(1253805066)
                        if (method == null) {
                            val classKey = (6965 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(classKey,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 878,
                                    10 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                            val seed: Byte = 0
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seedCopy.toInt(), seedCopy.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1253805066, method)
                        }
                        (method as Method).invoke(null, *charArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                table = decoded
            }
            // A helper computes keyValue once per call from cipherKey, and it is subtracted from
            // every output char.
            val seedKey = cipherKey
            val keyValue = try {
                val keyArgs = arrayOf<Any?>(seedKey)
                var method = ReflectionCache.methods.get(2064782890)
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classKey = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
                    val classIndex = Color.blue(0) + 313
                    val maxVolume = AudioTrack.getMaxVolume()
                    val type = ReflectionCache.loadClass(classKey, classIndex,
                            (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 28) as Class<*>
                    val seed: Byte = 0
                    val seedCopy = seed
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed, seedCopy.toInt(), (seedCopy + 1).toByte().toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(2064782890, method)
                }
                (method as Method).invoke(null, *keyArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // byteMode is checked first and returns early, so it takes precedence over charMode.
            // This path needs encoded to be non-null, or the !! throws.
            if (byteMode) {
                val input = bytes!!
                cursor.length = input.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // As in the char path, only the reflective cursor helper moves cursor.index
                // forward.
                while (cursor.index < cursor.length) {
                    // Bytes are signed, so a byte above 127 is negative before offset is added;
                    // this path adds offset, while the other two subtract it.
                    decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index] + offset].code
                            - keyValue).toChar()
                    try {
                        val cursorArgs = arrayOfNulls<Any>(2)
                        cursorArgs[1] = cursor
                        cursorArgs[0] = cursor
                        var method = ReflectionCache.methods.get(-686607222)
                        if (method == null) {
                            val type = ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    shr 16).toChar(), 1212 - TextUtils.getTrimmedLength(""), Color.red(0) + 10) as Class<*>
                            val seed: Byte = 0
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seedCopy.toInt(), (seedCopy + 4).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-686607222, method)
                        }
                        (method as Method).invoke(null, *cursorArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when both flags are false. It needs codes to be non-null and moves the
            // cursor directly instead of through the helper.
            if (!charMode) {
                val input = codes!!
                cursor.length = input.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index] - offset].code
                            - keyValue).toChar()
                    cursor.index++
                }
                out[0] = String(decoded)
                return
            }
            // Reached when byteMode is false and charMode is true; it needs chars to be non-null.
            val input = charInput!!
            cursor.length = input.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val loopStep = decodeCounter + 61
                decodeCounterAlt = loopStep % 128
                decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index].code - offset].code
                        - keyValue).toChar()
                try {
                    val cursorArgs = arrayOfNulls<Any>(2)
                    cursorArgs[1] = cursor
                    cursorArgs[0] = cursor
                    var method = ReflectionCache.methods.get(-686607222)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0).toChar(),
                                1212 - KeyEvent.keyCodeFromString(""),
                                AndroidCharacter.getMirror('0').code - 38) as Class<*>
                        val seed: Byte = 0
                        val seedCopy = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, seedCopy.toInt(), (seedCopy + 4).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-686607222, method)
                    }
                    (method as Method).invoke(null, *cursorArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endStep = decodeCounter + 21
                decodeCounterAlt = endStep % 128
            }
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(count: Byte, start: Int, base: Short, out: Array<Any?>) {
            // The name has count × 3 + 1 bytes starting from 111 − base, and each later byte
            // subtracts the next table entry, read from position 3 − start × 4. With a null table,
            // the first value is last minus position and reading starts one entry later. Every
            // call in this class passes a count of 0, so the name is one byte long.
            val last = count * 3
            val table = nameTable
            var position = 3 - start * 4
            var value = 111 - base
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                var next = position
                next++
                index = 0
                value = -position + last
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val following = index + 1
                if (index == last) {
                    // With hibyte 0, each byte becomes one char from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table!![position]
                position++
                index = following
                value = -delta + value
            }
        }

        /**
         * Resets the name table and nameSeed; init calls it before the other fields.
         */
        @JvmStatic
        internal fun initKeys() {
            nameTable = byteArrayOf()
            nameSeed = 195
        }
    }
}
