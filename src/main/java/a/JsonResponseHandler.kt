/*
 * Receives the Retrofit result of a JsonRequest's POST. On a response it logs the status code,
 * takes the header map for the next step from a response header parsed by Base64Helper (or from
 * the callback when that yields null), and executes a JsonResponseTask with it. On a transport
 * failure it turns the Throwable into a Failure and passes it back through
 * ApiRequests.JsonRequest.dispatch for delivery. The companion's decryptString produces the log
 * prefix and the header name by calling reflectively loaded helpers cached in ReflectionCache.
 */
package a

import app.payment.Base64Helper
import retrofit2.Call
import retrofit2.Response
import app.payment.Logger2
import app.payment.ReflectionCache
import retrofit2.Callback
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Carries the callback, request and requestId from runSend, so both outcomes reach the same
 * callback with the same id.
 */
class JsonResponseHandler internal constructor(
        internal val callback: ResponseCallback3,
        internal val request: ApiRequests.JsonRequest,
        internal val requestId: String
) : Callback<JSONObject> {

    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
        val code = response.code()
        val builder = StringBuilder(65)
        // The decryptString arguments come from platform calls plus constants, and the decoded
        // prefix depends on all three.
        val offset = Color.rgb(0, 0, 0) + 16777216
        val length = View.combineMeasuredStates(0, 0) + 54
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val key = (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toChar()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, prefix)
        // Logged before the task runs, so the status code is recorded whether the response later
        // counts as success or failure.
        Logger2.logDebug(builder.append((prefix[0] as String).intern()).append(code).toString())
        // The task decides between success and failure; this method only chooses the headers it
        // runs with.
        val task = JsonResponseTask(response, callback, request, requestId)
        val headers = response.headers()
        val pointLength = PointF.length(0.0F, 0.0F)
        val nameOffset = (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 54
        val nameLength = 13 - KeyEvent.keyCodeFromString("")
        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val nameKey = ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar()
        val headerName = arrayOfNulls<Any>(1)
        decryptString(nameOffset, nameLength, nameKey, headerName)
        // The header name is decoded the same way as the prefix. Whenever parseMap yields null,
        // callback.headers is used in its place.
        var headerMap = Base64Helper.parseMap(headers.get((headerName[0] as String).intern()))
        if (headerMap == null) {
            val counterStep = flowCounter + 25
            flowCounterAlt = counterStep % 128
            headerMap = callback.headers
        }
        task.execute(headerMap)
        val counterStep = flowCounter + 53
        flowCounterAlt = counterStep % 128
        if (counterStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches do the same work. Selector 1 turns e into a Failure through runToFailure, then
     * selector 2 sends request, requestId, that Failure and callback through runForwardFailure to
     * runDeliverFailure, which runs a JsonFailureTask. A null result from toFailure fails the
     * non-null cast and throws here.
     */
    override fun onFailure(call: Call<JSONObject>, e: Throwable) {
        val counterStep = flowCounter + 107
        flowCounterAlt = counterStep % 128
        if (counterStep % 2 == 0) {
            val args = arrayOfNulls<Any>(4)
            val failureArgs = arrayOfNulls<Any>(2)
            failureArgs[0] = request
            val state = request
            failureArgs[1] = e
            val tag = requestId
            args[0] = state
            args[1] = tag
            // The pair -713057844 and 713057845 sums to 1 in dispatch.
            args[2] = ApiRequests.JsonRequest.dispatch(failureArgs, -713057844, 713057845,
                    System.currentTimeMillis().toInt()) as Failure
            args[3] = callback
            // This pair sums to 2 in dispatch.
            ApiRequests.JsonRequest.dispatch(args, 1678852281, -1678852279, System.currentTimeMillis().toInt())
            val trap = 38 / 0
        } else {
            val args = arrayOfNulls<Any>(4)
            val failureArgs = arrayOfNulls<Any>(2)
            failureArgs[0] = request
            val state = request
            failureArgs[1] = e
            val tag = requestId
            args[0] = state
            args[1] = tag
            args[2] = ApiRequests.JsonRequest.dispatch(failureArgs, -713057844, 713057845,
                    System.currentTimeMillis().toInt()) as Failure
            args[3] = callback
            ApiRequests.JsonRequest.dispatch(args, 1678852281, -1678852279, System.currentTimeMillis().toInt())
        }
        // On either branch, flowCounterAlt ends as flowCounter + 59 modulo 128.
        val endStep = flowCounter + 59
        flowCounterAlt = endStep % 128
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeCounterAlt = 0
        private var flowCounter = 0
        private var flowCounterAlt = 0
        private var cipherChars: CharArray? = null
        private var cipherKey = 0L

        /**
         * initKeys runs first; then the counters, the empty cipher table and the key are set.
         */
        init {
            initKeys()
            decodeCounter = 0
            decodeCounterAlt = 1
            flowCounter = 0
            flowCounterAlt = 1
            cipherChars = charArrayOf()
            cipherKey = -1415799194482128629L
        }

        // Decodes an obfuscated string through reflectively loaded helpers.
        private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Produces length characters from cipherChars starting at offset. Each char goes
            // through a one-int helper that returns a Long, then a four-argument helper mixes that
            // value with the index, cipherKey and the key's code. The low 16 bits of each mixed
            // value become the output character.
            val cursor = LongCursor()
            val values = LongArray(length)
            cursor.index = 0
            val counterStep = decodeCounterAlt + 69
            decodeCounter = counterStep % 128
            // Only the cursor helper called at the end of the body changes cursor.index, with the
            // cursor as both arguments, so the loop ends only if that helper moves it forward.
            while (cursor.index < length) {
                val position = cursor.index
                // Reads index offset + cursor.index, so offset + length must not exceed the table
                // size, or the read throws.
                val cipherChar = cipherChars!![offset + cursor.index]
                val charValue = try {
                    val charArgs = arrayOf<Any?>(cipherChar.code)
                    // ReflectionCache holds the Method after the first miss, so the class is
                    // loaded and the name decoded only once per key.
                    var method = ReflectionCache.methods.get(-1125300649)
                    if (method == null) {
                        val classKey = (30101 - AndroidCharacter.getMirror('0').code).toChar()
                        val complex = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(classKey,
                                1527 - (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1),
                                ExpandableListView.getPackedPositionChild(0L) + 11) as Class<*>
                        // nameTable!! throws if initKeys has not run; init runs it first. The
                        // count passed is 0, so the name is one character.
                        val tableLength = nameTable!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, tableLength.toShort(), (tableLength - 4).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1125300649, method)
                    }
                    (method as Method).invoke(null, *charArgs) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The current position is passed as a Long, along with cipherKey and the key, to
                // the mixing helper.
                val index = cursor.index.toLong()
                val seed = cipherKey
                val mixed = try {
                    val mixArgs = arrayOfNulls<Any>(4)
                    mixArgs[3] = key.code
                    mixArgs[2] = seed
                    mixArgs[1] = index
                    mixArgs[0] = charValue
                    var method = ReflectionCache.methods.get(422317177)
                    if (method == null) {
                        val classKey = (61485 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val classIndex = 642 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(classKey, classIndex,
                                (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 43) as Class<*>
                        val seedByte: Byte = 0
                        val lengthByte = (seedByte + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte.toShort(), lengthByte.toShort(), (lengthByte - 3).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(422317177, method)
                    }
                    (method as Method).invoke(null, *mixArgs) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Written at the position read before the cursor helper runs, because that helper
                // may move cursor.index.
                values[position] = mixed
                try {
                    val cursorArgs = arrayOfNulls<Any>(2)
                    cursorArgs[1] = cursor
                    cursorArgs[0] = cursor
                    var method = ReflectionCache.methods.get(-1551388014)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                                ((if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 28633).toChar(),
                                (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 991,
                                (Process.myTid() shr 22) + 10) as Class<*>
                        val seedByte: Byte = 0
                        val seedCopy = seedByte
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte.toShort(), seedCopy.toShort(), seedCopy.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, *cursorArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The second pass resets the cursor and narrows each Long to a Char, keeping its low
            // 16 bits; it again relies on the cursor helper to move forward.
            cursor.index = 0
            while (cursor.index < length) {
                val loopStep = decodeCounter + 113
                decodeCounterAlt = loopStep % 128
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val cursorArgs = arrayOfNulls<Any>(2)
                    cursorArgs[1] = cursor
                    cursorArgs[0] = cursor
                    // Uses the same key, -1551388014, as the first loop, so the cache is already
                    // filled whenever that loop ran at least once.
                    var method = ReflectionCache.methods.get(-1551388014)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 28633).toChar(),
                                992 - Drawable.resolveOpacity(0, 0), View.resolveSize(0, 0) + 10) as Class<*>
                        val seedByte: Byte = 0
                        val seedCopy = seedByte
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte.toShort(), seedCopy.toShort(), seedCopy.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1551388014, method)
                    }
                    (method as Method).invoke(null, *cursorArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length of 0 skips both loops and yields an empty string.
            out[0] = String(chars)
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(count: Short, start: Short, base: Int, out: Array<Any?>) {
            // The name has count × 3 + 1 bytes. The first byte is 73 − start × 2, or last +
            // position when the table is null, and each later byte adds the next table entry,
            // starting at position 4 − base × 4. Every call in this class passes a count of 0, so
            // only the first byte is written.
            var position = 3 - base * 4
            var value = 73 - start * 2
            val last = count * 3
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = last + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // With hibyte 0, each byte becomes one char from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value += table!![position]
            }
        }

        /**
         * Resets the name table and nameSeed; init calls it before the other fields.
         */
        @JvmStatic
        internal fun initKeys() {
            nameTable = byteArrayOf()
            nameSeed = 74
        }
    }
}
