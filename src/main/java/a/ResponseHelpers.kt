/*
 * Sends one network request and routes its outcome back to a ResultHolder. RequestHandler.send
 * prepares the request and enqueues a RequestCallback. When a response arrives, the callback logs
 * the status code, parses one response header with Base64Helper.parseMap, and runs a ResponseTask
 * with those values or with the request's own headers. ResponseTask turns a successful body into a
 * ResponsePayload through Gson and calls onSuccess; otherwise it builds a Failure and calls
 * onError. DispatchTask does the same error delivery for failures raised before or during the
 * call. Log texts and header names are restored at run time by private decode routines, whose step
 * helpers are found by reflection and cached in ReflectionCache.methodCache.
 */
package a

import app.payment.ApiClient
import app.payment.ReflectionCache
import app.payment.GridCipherState
import app.payment.StreamCipherState
import app.payment.Base64Helper
import app.payment.BaseRequest
import app.payment.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method
import kotlin.math.sign
import org.json.JSONObject

/**
 * Declares no members of its own and only groups the nested task, callback and handler classes,
 * which refer to each other by simple name.
 */
interface ResponseHelpers {

    /**
     * Logs a Failure and hands it to the ResultHolder. RequestHandler.notifyFailure runs it
     * through HeaderTask.execute with the request's headers, both for send errors and for
     * transport failures reported to RequestCallback.onFailure.
     */
    class DispatchTask(val failure: Failure, val request: ResultHolder) : HeaderTask() {
        override fun run() {
            val failure = failure
            val builder = StringBuilder(53)
            // Color.blue(0) is 0, so mask has char code 0, and the xor applied to keyCopy[0] in
            // decode leaves that char as it is.
            val mask = Color.blue(0).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Only the sign of the packed position matters here, so offset is always 68167132 plus
            // -1, 0 or 1; decode adds it to the third seed char.
            val offset = packedPosition.sign + 68167132
            val decoded = arrayOfNulls<Any>(1)
            // decode writes its result into decoded[0]; the restored prefix is interned and joined
            // with the failure's string form to make the log message.
            decode("", mask, "", "\u0000\u0000\u0000\u0000", offset, decoded)
            val message = builder.append((decoded[0] as String).intern()).append(failure).toString()
            // Passes the message in a one-element array with two fixed integers and the current
            // time in milliseconds truncated to Int.
            Logger2.dispatch(arrayOf<Any?>(message), -511576718, 511576718, System.currentTimeMillis().toInt())
            // Delivers the same failure that was just logged; the local copy and this.failure
            // refer to one object.
            request.onError(this.failure)
        }

        companion object {
            /**
             * Table of step bytes that decodeName subtracts one after another to build a reflected
             * method name.
             */
            private val nameData: ByteArray? = byteArrayOf()
            /**
             * The three MIX constants are each xored with MIX_MASK in the final step of decode,
             * giving one fixed term per output char.
             */
            private const val MIX_LONG = -3038939191213817777L
            private const val MIX_INT = 363855951
            private const val MIX_CHAR = '\u7489'

            // 0xd5d384e815b0004f
            private const val MIX_MASK = -0x2a2c7b17ea4fffb1L

            // Restores a string kept in encrypted form; the key stream is advanced through reflected helpers.
            private fun decode(key: String?, mask: Char, data: String?, seed: String?, offset: Int, out: Array<Any?>) {
                // The key, data and seed strings are required: the !! checks below throw
                // NullPointerException if any of them is null.
                val seedChars = seed?.toCharArray()
                val dataChars = data?.toCharArray()
                val keyChars = key?.toCharArray()
                val state = StreamCipherState()
                val length = keyChars!!.size
                // Working copies are mutated during the loop. The seed copy must have at least
                // three chars because index 2 is shifted, and the key copy is read at positions 0
                // to 3 through state.index % 4.
                val keyCopy = CharArray(length)
                val seedLength = seedChars!!.size
                val seedCopy = CharArray(seedLength)
                System.arraycopy(keyChars, 0, keyCopy, 0, length)
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                seedCopy[2] = seedCopy[2] + offset
                val dataLength = dataChars!!.size
                val result = CharArray(dataLength)
                // state is shared with every reflected helper below; its index is the position
                // being restored and its value is read back after the helpers run.
                state.index = 0
                while (state.index < dataLength) {
                    // The first helper receives state and returns an index into the seed copy; the
                    // Method is looked up once under a fixed cache key and reused on later passes
                    // and calls.
                    val first = try {
                        var method: Any? = ReflectionCache.methodCache.get(-1246524246)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1377,
                                ExpandableListView.getPackedPositionGroup(0L) + 10
                            ) as Class<*>
                            val zero: Byte = 0
                            // Negates the byte at index 3 of nameData to form the seed for
                            // decodeName, so the table must hold at least four entries here.
                            val shift = (-nameData!![3]).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), shift.toShort(), zero, name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methodCache.put(-1246524246, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing its cause lets callers see the helper's own exception, and
                        // the wrapper itself when there is no cause.
                        throw e.cause ?: e
                    }
                    // The second helper also takes state and returns an index, used below to pick
                    // the key and seed slots that this pass overwrites.
                    val second = try {
                        var method: Any? = ReflectionCache.methodCache.get(-1675310477)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.red(0).toChar(),
                                View.getDefaultSize(0, 0) + 1291,
                                9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val five = (zero + 5).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), five.toShort(), (five - 5).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methodCache.put(-1675310477, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Scales the key char at the current position modulo 4; for example, char code
                    // 2 gives 2 * 32718 = 65436.
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val seedChar = seedCopy[first]
                    // Invoked only for its effect on state, with the scaled key char and the seed
                    // char at index first; its return value is discarded.
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-1744654287)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                KeyEvent.keyCodeFromString("") + 273,
                                25 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toShort(), zero, name)
                            method = type.getMethod(
                                name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1744654287, method)
                        }
                        (method as Method).invoke(null, state, mixed, seedChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Uses the key char chosen by the second helper, scaled by the same factor as
                    // mixed.
                    val product = keyCopy[second].code * 32718
                    val nextSeedChar = seedCopy[first]
                    // The fourth helper takes two ints and returns a char, which becomes the new
                    // seed char at index second.
                    val next = try {
                        var method: Any? = ReflectionCache.methodCache.get(1388934699)
                        if (method == null) {
                            val typeKey = (View.MeasureSpec.getSize(0) + 23951).toChar()
                            val typeIndex = 155 - TextUtils.indexOf("", "", 0, 0)
                            // PointF.length(0f, 0f) is 0.0, so the sign expression is 0 and the
                            // third loadClass argument is 23.
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                typeKey, typeIndex,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 23
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1388934699, method)
                        }
                        (method as Method).invoke(null, product, nextSeedChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both buffers change at index second on every pass, so each later position
                    // depends on all earlier ones and positions cannot be restored out of order.
                    seedCopy[second] = next
                    // state.value is read after all four helper calls, so it reflects whatever
                    // they stored in state during this pass.
                    keyCopy[second] = state.value
                    val position = state.index
                    val dataChar = dataChars[state.index]
                    // The three constant terms fold into one fixed value, so each output char is
                    // the data char xored with the updated key char and that value, truncated to
                    // 16 bits.
                    result[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                            xor (MIX_LONG xor MIX_MASK)
                            xor (MIX_INT.toLong() xor MIX_MASK).toInt().toLong()
                            xor (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    // The loop advances only here; the helpers read state.index but the loop does
                    // not depend on them to move it.
                    state.index++
                }
                // The restored text is returned through the one-element array rather than a return
                // value.
                out[0] = String(result)
            }

            // Builds a reflected method name from the name table.
            private fun decodeName(offset: Int, seed: Short, size: Byte, out: Array<Any?>) {
                // Output length is 1 - size * 2, so every call in this class, which passes size 0,
                // yields exactly one byte, 121 - seed, and the step loop never runs.
                val length = 1 - size * 2
                var index = 4 - offset * 2
                val data = nameData
                var value = 121 - seed
                val bytes = ByteArray(length)
                var written = 0
                var step = length
                var finished = false
                if (data != null) {
                    bytes[written++] = value.toByte()
                    // When the table is present and more bytes are needed, the next step is read
                    // at index 4 - offset * 2, and later steps at the following indices.
                    if (written == length) finished = true else step = data[index].toInt()
                }
                // Each further byte is the previous value minus the current step byte; the loop
                // stops once length bytes are written.
                while (!finished) {
                    index++
                    value -= step
                    bytes[written++] = value.toByte()
                    if (written == length) finished = true else step = data!![index].toInt()
                }
                // Bytes are masked with 0xff so values above 127 become chars 128 to 255 instead
                // of negative codes.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
        }
    }

    /**
     * Turns a completed Retrofit response into either onSuccess with a parsed ResponsePayload or
     * onError with a Failure. RequestCallback runs it with the headers it chose.
     */
    class ResponseTask(
        val response: Response<JSONObject>,
        val request: ResultHolder,
        val handler: RequestHandler
    ) : HeaderTask() {
        override fun run() {
            try {
                // Any response that is not successful (HTTP status outside 200 to 299) takes the
                // failure path, and its body is never parsed.
                if (!response.isSuccessful()) {
                    val failure = RequestHandler.failureFromResponse(handler, response)
                    val request = request
                    val builder = StringBuilder(36)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val shift = (zoomTimeout.sign + 69).toByte()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the
                    // restored prefix has length 20.
                    val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20
                    val decoded = arrayOfNulls<Any>(1)
                    decode("", shift, length, decoded)
                    val message = builder.append((decoded[0] as String).intern()).append(failure).toString()
                    Logger2.dispatch(arrayOf<Any?>(message), -511576718, 511576718, System.currentTimeMillis().toInt())
                    request.onError(failure)
                    // Returns early so the success parsing below is skipped after onError.
                    return
                }
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so shift is 6;
                // Color.argb(0, 0, 0, 0) is 0, so length is 22.
                val shift = (-16777210 - Color.rgb(0, 0, 0)).toByte()
                val length = 22 - Color.argb(0, 0, 0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decode("", shift, length, decoded)
                Logger2.logDebug((decoded[0] as String).intern())
                val request = request
                val gson = Gson()
                // The JSON body comes from the handler's responseToJson; it is turned back into
                // text so Gson can map it onto ResponsePayload.
                val jsonObject = RequestHandler.jsonFromResponse(handler, response)
                val string = jsonObject.toString()
                val clazz = ResponsePayload::class.java
                val objectInstance = gson.fromJson(string, clazz)
                // fromJson with a Class already returns that type; the cast only restates it.
                val payload = objectInstance as ResponsePayload
                request.onSuccess(payload)
            } catch (e: BaseRequest.ApiException) {
                val failure = RequestHandler.failureFromError(handler, e)
                val builder = StringBuilder(53)
                // Color.red(0) is 0, so shift is 55.
                val shift = (55 - Color.red(0)).toByte()
                val length = MotionEvent.axisFromString("") + 38
                val decoded = arrayOfNulls<Any>(1)
                decode("", shift, length, decoded)
                val message = builder.append((decoded[0] as String).intern()).append(failure).toString()
                Logger2.dispatch(arrayOf<Any?>(message), -511576718, 511576718, System.currentTimeMillis().toInt())
                val request = request
                // Converts the same exception again through the handler, and the result is what
                // the request receives.
                val deliveredFailure = RequestHandler.failureFromError(handler, e)
                request.onError(deliveredFailure)
                return
            }
        }

        companion object {
            /**
             * Step table for this class's decodeName; each step is subtracted from the running
             * value.
             */
            private val nameData: ByteArray? = byteArrayOf()
            /**
             * Passed through a reflected helper to obtain the grid width used for every row and
             * column calculation in decode.
             */
            private const val GRID_KEY = '\ud9c0'
            /**
             * Substitution grid; decode replaces each char through a reflected helper before use,
             * and positions are counted as row * width + column.
             */
            private val alphabet: CharArray? = charArrayOf()

            // Restores a string kept in encrypted form using a pairwise grid substitution.
            private fun decode(encoded: String?, shift: Byte, length: Int, out: Array<Any?>) {
                // Pairs of source chars are mapped through the grid much like a Playfair square,
                // with an extra shift and a final xor on every char.
                val source = encoded?.toCharArray()
                val state = GridCipherState()
                var grid = alphabet
                if (grid != null) {
                    val mapped = CharArray(grid.size)
                    for (i in grid.indices) {
                        val c = grid[i]
                        mapped[i] = try {
                            // The grid mapping and the width lookup share cache key -1835725629,
                            // so whichever runs first stores the Method and the other reuses it.
                            var method: Any? = ReflectionCache.methodCache.get(-1835725629)
                            if (method == null) {
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(
                                    (10694 - actionTimeout.sign).toChar(),
                                    237 - elapsedNanos.sign,
                                    27 - Color.green(0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                // Passes half 0, so the reflected name is a single byte, 105 -
                                // seed * 4, with seed 1.
                                decodeName(zero.toShort(), zero.toInt(), (zero + 1).toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1835725629, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    grid = mapped
                }
                // width is a char whose code is used as the grid width; all position arithmetic
                // below uses width.code.
                val width = try {
                    var method: Any? = ReflectionCache.methodCache.get(-1835725629)
                    if (method == null) {
                        val typeKey = (Color.argb(0, 0, 0, 0) + 10693).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            typeKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 236,
                            TextUtils.indexOf("", "", 0) + 27
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toInt(), (zero + 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1835725629, method)
                    }
                    (method as Method).invoke(null, GRID_KEY.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val pairLength: Int
                // Odd lengths leave one char unpaired at the end, shifted down alone; for length
                // 21, pairLength is 20 and result[20] is source[20] - shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    result[pairLength] = (source!![pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                // Lengths 0 and 1 skip pair processing; the loop needs source to hold at least
                // pairLength chars.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = source!![state.index]
                        state.second = source[state.index + 1]
                        // A pair of equal chars is not looked up in the grid; both are shifted
                        // down by shift.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The reflected call receives state and the width and returns a
                            // column, which is compared with state.secondCol; the branches below
                            // read the row and column fields of state after it.
                            val column = try {
                                var method: Any? = ReflectionCache.methodCache.get(1876206984)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        (36303 - Color.argb(0, 0, 0, 0)).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 898,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(zero.toShort(), zero.toInt(), zero.toShort(), name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1876206984, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state, state, width.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first position comes from another reflected
                            // helper, and the second is row * width + column; for width 5, row 2
                            // and column 3, that is 13.
                            if (column == state.secondCol) {
                                val position = try {
                                    var method: Any? = ReflectionCache.methodCache.get(2014380263)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            (23951 - View.combineMeasuredStates(0, 0)).toChar(),
                                            Gravity.getAbsoluteGravity(0, 0) + 155,
                                            23 - (ViewConfiguration.getScrollBarSize() shr 8)
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(2014380263, method)
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, width.code, width.code,
                                        state, state, width.code, width.code,
                                        state, width.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondPosition = state.secondRow * width.code + state.secondCol
                                result[state.index] = grid!![position]
                                result[state.index + 1] = grid[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstCol = (state.firstCol + width.code - 1) % width.code
                                state.secondCol = (state.secondCol + width.code - 1) % width.code
                                val firstPosition = state.firstRow * width.code + state.firstCol
                                val secondPosition = state.secondRow * width.code + state.secondCol
                                result[state.index] = grid!![firstPosition]
                                result[state.index + 1] = grid[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * width.code + state.secondCol
                                val secondPosition = state.secondRow * width.code + state.firstCol
                                result[state.index] = grid!![firstPosition]
                                result[state.index + 1] = grid[secondPosition]
                            }
                        }
                        // Moves to the next pair; pairLength is even, so the loop never reads past
                        // it.
                        state.index += 2
                    }
                }
                // Applies the xor to every char, including the unpaired last one and the shifted
                // equal pairs.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            // Builds a reflected method name from the name table.
            private fun decodeName(half: Short, offset: Int, seed: Short, out: Array<Any?>) {
                // The step index starts at 3 - offset * 2 and moves forward one entry per byte
                // written.
                var index = 3 - offset * 2
                val data = nameData
                var value = 105 - seed * 4
                // Length is half * 2 + 1, so half 0 gives one byte and the table is never read for
                // steps.
                val length = half * 2 + 1
                val bytes = ByteArray(length)
                var written = 0
                // Without a table the start value is lowered by the starting index instead.
                if (data == null) {
                    value = -index + value
                }
                while (true) {
                    val next = written + 1
                    index++
                    bytes[written] = value.toByte()
                    // Returns as soon as the last byte is written, before reading another step, so
                    // the table needs only length - 1 entries after the start.
                    if (next == length) {
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    val step = data!![index]
                    written = next
                    value = -step + value
                }
            }
        }
    }

    /**
     * Retrofit callback for the request: a response is logged and handed to a ResponseTask, and a
     * transport failure is converted and delivered through the handler.
     */
    class RequestCallback(val request: ResultHolder, val handler: RequestHandler) : Callback<JSONObject> {
        override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
            val code = response.code()
            val builder = StringBuilder(64)
            // Thread ids are shifted right 22 bits, so any id below 4194304 gives offset 0.
            val offset = Process.myTid() shr 22
            val decoded = arrayOfNulls<Any>(1)
            decode(offset, "", decoded)
            Logger2.logDebug(builder.append((decoded[0] as String).intern()).append(code).toString())
            val responseTask: ResponseTask = ResponseTask(response, request, handler)
            val headers = response.headers()
            val start = TextUtils.indexOf("", "", 0, 0)
            val headerName = arrayOfNulls<Any>(1)
            decode(start, "", headerName)
            // Reads one header, named by a restored string, and parses it into a map of values.
            val values = Base64Helper.parseMap(headers.value((headerName[0] as String).intern()))
            // Falls back to the request's own headers when parseMap yields null, so the task
            // always receives a value.
            responseTask.execute(values ?: request.headers)
        }

        /**
         * Called for network or conversion errors when no HTTP response is available; delivery
         * goes through DispatchTask like send errors.
         */
        override fun onFailure(call: Call<JSONObject>, e: Throwable) {
            val failure = RequestHandler.failureFromError(handler, e)
            RequestHandler.deliverFailure(handler, failure, request)
        }

        companion object {
            private val nameData: ByteArray? = byteArrayOf()
            /**
             * Used both to derive the buffer-preparation key, after an xor with a fixed mask, and
             * directly as an argument to the reflected step helper.
             */
            private const val KEY = -366251100576008611L

            // Restores a string kept in encrypted form; the first four chars of the prepared buffer seed the key.
            private fun decode(offset: Int, encoded: String?, out: Array<Any?>) {
                val source = encoded?.toCharArray()
                val state = LongCipherState()
                // prepare returns the working buffer; its first four chars act as a repeating key
                // and are dropped from the result.
                val chars = LongCipherState.prepare(KEY xor 0x7506d8232cb58a1fL, source, offset)
                state.index = 4
                while (state.index < chars.size) {
                    state.previous = state.index - 4
                    val position = state.index
                    // Each char is xored with one of the first four chars, chosen by index % 4,
                    // before the helper mixes it with the earlier index and KEY.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val previous = state.previous.toLong()
                    val key = KEY
                    chars[position] = try {
                        var method: Any? = ReflectionCache.methodCache.get(-810723239)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (Color.argb(0, 0, 0, 0) + 61485).toChar(),
                                641 - MotionEvent.axisFromString(""),
                                Color.green(0) + 42
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero.toShort(), name)
                            method = type.getMethod(
                                name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-810723239, method)
                        }
                        (method as Method).invoke(null, mixed, previous, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The loop body never increments state.index itself, so this helper, which
                    // receives state, must advance it for the loop to end.
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(1714602318)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (28962 - View.MeasureSpec.getMode(0)).toChar(),
                                588 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                ExpandableListView.getPackedPositionGroup(0L) + 54
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, one, (one - 1).toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1714602318, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Skips the four key chars; a buffer shorter than four chars would make the
                // requested length negative.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds a reflected method name from the name table.
            private fun decodeName(size: Byte, seed: Byte, offset: Short, out: Array<Any?>) {
                // The step index starts at 4 - offset * 4; without a table, the start value is set
                // from last and that index instead.
                var index = 4 - offset * 4
                val scaled = size * 4
                var value = seed * 2 + 118
                val data = nameData
                // Length is 1 - size * 4, so size 0 gives one byte, seed * 2 + 118, and the loop
                // returns before reading any step.
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var written = 0
                if (data == null) {
                    value = last + -index
                    index++
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (written == last) {
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    written++
                    value += -data!![index]
                    index++
                }
            }
        }
    }

    /**
     * Issues the request through ApiClient and exposes its BaseRequest conversions to the nested
     * callback and task classes through companion functions.
     */
    class RequestHandler : BaseRequest() {
        fun send(request: ResultHolder) {
            // prepare runs before the call is built, so the request is set up even when building
            // or enqueuing throws.
            prepare(request)
            try {
                // enqueue runs the call asynchronously; the outcome arrives in RequestCallback,
                // which holds both the request and this handler.
                ApiClient.instance.service().createCall().enqueue(RequestCallback(request = request, handler = this))
            } catch (e: Exception) {
                // Errors raised while creating or enqueuing the call are converted at once and
                // delivered through the same DispatchTask path as transport failures.
                val failure = errorToFailure(e)
                notifyFailure(failure, request)
            }
        }

        private fun notifyFailure(failure: Failure, request: ResultHolder) {
            // Runs the task with the request's own headers, since no response headers exist on
            // this path.
            DispatchTask(failure, request).execute(request.headers)
        }

        companion object {
            /**
             * Companion bridges let the nested classes reach the handler's conversion and delivery
             * members without calling them on the instance.
             */
            fun deliverFailure(handler: RequestHandler, failure: Failure, request: ResultHolder) {
                handler.notifyFailure(failure, request)
            }

            fun failureFromError(handler: RequestHandler, e: Throwable): Failure {
                return handler.errorToFailure(e)
            }

            fun failureFromResponse(handler: RequestHandler, response: Response<JSONObject>): Failure {
                return handler.responseToFailure(response)
            }

            fun jsonFromResponse(handler: RequestHandler, response: Response<JSONObject>): JSONObject {
                return handler.responseToJson(response)
            }
        }
    }
}
