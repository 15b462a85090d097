/*
 * Sends a POST through the Retrofit service from ApiClient and reports the result to a
 * FinishDataSuccessListener from background tasks. Dispatcher.send adds headers, builds a header
 * JSON and enqueues the call with a ResponseListener, and turns synchronous exceptions into a
 * Failure that ReportFailure delivers. ResponseListener logs the status code, parses one response
 * header into a map and starts a ResponseTask. On a successful response that task adds a
 * card-scheme entry to the parsed JSON and passes its text to asyncSuccess; otherwise it calls
 * asyncFailure. Each private class has its own string routine that looks up helper methods by
 * reflection and caches them in MethodCache.methods under fixed integer keys.
 */
package payment

import app.payment.CipherCursor
import app.payment.CardScheme
import retrofit2.Call
import app.payment.Base64Helper
import app.payment.ApiClient
import app.payment.BaseRequest
import app.payment.Logger2
import app.payment.PairCipherState
import app.payment.MethodCache
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import java.lang.reflect.Method
import org.json.JSONObject
import payment.PaymentRequests.Dispatcher

/**
 * Declares no members of its own and only groups Dispatcher under one name.
 */
interface PaymentRequests {

    /**
     * Inherits the request helpers it uses (addHeaders, collectHeaders, toFailure, readResponse,
     * readJson) from BaseRequest. Its companion passes them, and the private notifyFailure, to
     * ResponseListener and ResponseTask through a Dispatcher instance.
     */
    class Dispatcher : BaseRequest() {

        fun send(servicesUrl: String, eventSourceListener: FinishDataSuccessListener) {
            // This call sits outside the try, so an exception from addHeaders reaches the caller
            // instead of becoming a Failure.
            addHeaders(eventSourceListener)

            try {
                // An exception from getting the service, building headers or enqueueing is caught
                // below and reported the same way as a network failure. Errors that happen after
                // enqueue reach ResponseListener.onFailure instead.
                val client = ApiClient.instance.service()
                // collectHeaders starts from an empty JSONObject, and its result is sent with the
                // URL as the post arguments.
                val headers = collectHeaders(JSONObject())
                // enqueue returns at once, and Retrofit calls the listener later (on Android, on
                // the main thread by default), which moves the remaining work into background
                // tasks.
                client.post(headers, servicesUrl)
                    .enqueue(ResponseListener(
                        eventSourceListener,
                        this
                    ))
            } catch (ex: Exception) {
                // toFailure turns the exception into the Failure type that the listener's
                // asyncFailure expects.
                notifyFailure(toFailure(ex), eventSourceListener)
            }
        }

        /**
         * Runs the report as a ReportFailure task. The execute argument is the listener's
         * requestSendAccepted, the same fallback ResponseListener uses when the response header
         * gives no map.
         */
        private fun notifyFailure(
            failure: Failure,
            eventSourceListener: FinishDataSuccessListener
        ) {
            // The listener is passed to the task's constructor and also supplies the execute
            // argument, so one object decides both where the failure goes and how the task is
            // started.
            ReportFailure(
                failure,
                eventSourceListener
            ).execute(eventSourceListener.requestSendAccepted)
        }

        // Entry points used by the response listener and the background tasks.
        companion object {

            /**
             * Used by ResponseListener.onFailure, because notifyFailure is private to Dispatcher.
             */
            @JvmStatic
            fun reportFailure(
                action: Dispatcher,
                failure: Failure,
                eventSourceListener: FinishDataSuccessListener
            ) {
                action.notifyFailure(failure, eventSourceListener)
            }

            /**
             * Used by ResponseListener.onFailure and by ResponseTask's exception path. Each call
             * returns a new conversion of the throwable.
             */
            @JvmStatic
            fun failureFromThrowable(
                action: Dispatcher,
                throwable: Throwable
            ) : Failure {
                return action.toFailure(throwable)
            }

            /**
             * Used by ResponseTask for responses that are not successful. The Failure comes from
             * BaseRequest.readResponse.
             */
            @JvmStatic
            fun failureFromResponse(
                action: Dispatcher,
                response: Response<JSONObject>
            ) : Failure {
                return action.readResponse(response)
            }

            /**
             * Used only on the success path. ResponseTask.run catches
             * BaseRequest.ResponseException around this call.
             */
            @JvmStatic
            fun load(
                action: Dispatcher,
                response: Response<JSONObject>
            ) : JSONObject {
                // The JSON from readJson is returned unchanged. The caller then adds a field to
                // this same object before turning it into text.
                val responseObject = action.readJson(response)
                return responseObject
            }
        }
    }

}

// Reflection failures are rethrown as their underlying cause when there is one.
private inline fun <T> rethrowingCause(block: () -> T): T {
    // Method.invoke wraps an exception thrown by the invoked method in InvocationTargetException,
    // so rethrowing the cause gives the caller the original exception. A throwable with no cause,
    // such as a failed lookup, is rethrown as it is.
    try {
        return block()
    } catch (e: Throwable) {
        // Catches every Throwable, so errors from loadClass, getMethod and the cast are also
        // unwrapped this way.
        throw e.cause ?: e
    }
}

// Builds a string the way the String(byte[], int) constructor does with a high byte of zero.
private fun hiByteString(bytes: ByteArray): String {
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

/**
 * Retrofit callback for the enqueued post. It holds the listener and the dispatcher so that both
 * outcomes can reach Dispatcher's companion helpers.
 */
private class ResponseListener(
    private val eventSourceListener: FinishDataSuccessListener,
    private val dispatcher: Dispatcher
) : Callback<JSONObject> {

    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
        // The code is read before anything else so it can be logged whether or not the response is
        // successful.
        val responseCode = response.code()
        // The offset, length and rotation for decode come from platform calls with constant
        // arguments, and they must match the encoded text passed with them.
        val offset = ExpandableListView.getPackedPositionType(0L) + 112
        val length = 48 - View.getDefaultSize(0, 0)
        val rotation = 31 - View.MeasureSpec.getMode(0)
        // The decoded prefix is interned, so repeated calls share one String instance, and the
        // status code is appended to it.
        Logger2.logFormat("${decode(offset, length, "", false, rotation).intern()}$responseCode")
        // The task gets the whole response. The choice between success and failure is made later,
        // in ResponseTask.run.
        val responseTask = ResponseTask(response, dispatcher, eventSourceListener)
        val headers = response.headers()
        // These three values work the same way as the earlier ones, but they decode the name of
        // the header that is read next.
        val headerOffset = 164 - AndroidCharacter.getMirror('0').code
        val headerLength = 12 - KeyEvent.getModifierMetaStateMask().toByte()
        val headerRotation = 2 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        // headers.get returns null when the header is missing. The value, or null, goes to
        // Base64Helper.parseMap.
        val listRequestUrls = Base64Helper.parseMap(
            headers.get(decode(headerOffset, headerLength, "", false, headerRotation).intern())
        )
        // When parseMap returns null, the listener's requestSendAccepted is used as the execute
        // argument, the same value the failure path uses.
        responseTask.execute(listRequestUrls ?: eventSourceListener.requestSendAccepted)
    }

    /**
     * Retrofit calls this when no HTTP response was received or when handling it threw. The
     * throwable follows the same ReportFailure path as a synchronous error in send.
     */
    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
        Dispatcher.failureFromThrowable(dispatcher, t).let {
            Dispatcher.reportFailure(
                dispatcher,
                it,
                eventSourceListener
            )
        }
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * Passed as the second int argument to the first reflected call, together with each
         * intermediate char.
         */
        private const val SHIFT_KEY = -386611637

        // Decodes an obfuscated string literal.
        private fun decode(offset: Int, length: Int, encoded: String?, reverse: Boolean, rotation: Int): String {
            // For each index, the char is source plus offset, then goes through a reflected (int,
            // int) method with SHIFT_KEY. A second reflected method then gets the shared state
            // twice. Afterwards the result may be rotated and reversed.
            val source = encoded?.toCharArray()
            val state = ShiftCipherState()
            // source must hold at least length chars, or indexing it throws.
            var output = CharArray(length)
            state.index = 0
            // This loop never increments state.index itself. It ends only because the reflected
            // call that receives state moves the index forward.
            while (state.index < length) {
                state.current = source!![state.index]
                // Worked example: with offset 3, a source char with code 97 gives code 100 before
                // the keyed step.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = output[position]
                val key = SHIFT_KEY
                output[position] = rethrowingCause {
                    // The Method is looked up once and kept in MethodCache.methods under this key.
                    // Later calls skip loadClass and getMethod.
                    var method = MethodCache.methods[-1774965366]
                    if (method == null) {
                        // The three loadClass arguments are computed from platform calls with
                        // constant arguments. Only the returned Class is used.
                        val cls = MethodCache.loadClass(
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 10693).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 236,
                            View.resolveSizeAndState(0, 0, 0) + 27
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        // Looked up as a method with two primitive int parameters and invoked with
                        // a null receiver, so it must be static.
                        method = cls.getMethod(
                            methodName(b, b1.toShort(), (b1 - 1).toByte().toInt()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MethodCache.methods[-1774965366] = method
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                }
                rethrowingCause {
                    // This key is also used in the reverse loop. Whichever block runs first fills
                    // the cache, and the other block's lookup arguments are then never evaluated.
                    var method = MethodCache.methods[1835640038]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c1 = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                        val i3 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1537
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = MethodCache.loadClass(
                            c1, i3,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 9
                        ) as Class<*>
                        val b: Byte = 0
                        // Looked up with two Object parameters. It is given state for both, and
                        // its return value is ignored.
                        method = cls.getMethod(methodName(b, b.toShort(), b.toInt()), Any::class.java, Any::class.java)
                        MethodCache.methods[1835640038] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 turn "abcde" into
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                // The copy is needed because the two arraycopy calls write into output while
                // reading from the unrotated order.
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // As in the first loop, index moves forward only through the reflected call that
            // receives state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills reversed from the end of output. For example, with length 4, index 0
                    // takes output[3].
                    reversed[state.index] = output[length - state.index - 1]
                    rethrowingCause {
                        var method = MethodCache.methods[1835640038]
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                1537 - (Process.myPid() shr 22),
                                TextUtils.indexOf("", '0', 0, 0) + 11
                            ) as Class<*>
                            val b: Byte = 0
                            method = cls.getMethod(methodName(b, b.toShort(), b.toInt()), Any::class.java, Any::class.java)
                            MethodCache.methods[1835640038] = method
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                output = reversed
            }
            return String(output)
        }

        /**
         * Builds b*3+1 bytes. The first byte is s+108, and each later byte adds
         * methodNameBytes[position] to the one before it, with position moved forward before each
         * read. Every call in this class passes b = 0, so one byte is produced and methodNameBytes
         * is never read.
         */
        private fun methodName(b: Byte, s: Short, i: Int): String {
            var value = s + 108
            val last = b * 3
            var position = 3 - i * 2
            val bytes = methodNameBytes
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return hiByteString(out)
                }
                position++
                index++
                value = bytes[position] + value
            }
        }
    }
}

/**
 * Runs after the response arrives, off the callback thread, and ends in exactly one call to
 * asyncSuccess or asyncFailure unless an exception other than ResponseException escapes.
 */
private class ResponseTask(
    private val response: Response<JSONObject>,
    private val dispatcher: Dispatcher,
    private val eventSourceListener: FinishDataSuccessListener
) : BackgroundTask() {

    override fun run() {
        try {
            // Retrofit treats status codes 200 to 299 as successful.
            if (response.isSuccessful()) {
                val responseJsonObject = Dispatcher.load(dispatcher, response)
                Logger2.logFormat("${decode(intArrayOf(), true, "").intern()}$responseJsonObject")
                // JSONObject.put replaces any value already stored under this key, so an entry
                // with that name in the response is overwritten by CardScheme.MASTERCARD.
                responseJsonObject.put(decode(intArrayOf(), true, "").intern(),
                    CardScheme.MASTERCARD
                )
                val responseString = responseJsonObject.toString()
                // The listener receives the JSON as text, after the added entry.
                eventSourceListener.asyncSuccess(responseString)
            } else {
                // Non-2xx responses become a Failure through BaseRequest.readResponse. No
                // exception is involved.
                val failure = Dispatcher.failureFromResponse(dispatcher, response)
                Logger2.dispatch(
                    arrayOf<Any?>("${decode(intArrayOf(), true, "").intern()}$failure"),
                    -511576718, 511576718, System.currentTimeMillis().toInt()
                )
                eventSourceListener.asyncFailure(failure)
            }
        } catch (ex: BaseRequest.ResponseException) {
            // Only ResponseException is caught here, so other exceptions escape run. The listener
            // gets a second conversion of ex, not the instance that was logged.
            val failure = Dispatcher.failureFromThrowable(dispatcher, ex)
            Logger2.dispatch(
                arrayOf<Any?>("${decode(intArrayOf(), false, "").intern()}$failure"),
                -511576718, 511576718, System.currentTimeMillis().toInt()
            )
            eventSourceListener.asyncFailure(
                Dispatcher.failureFromThrowable(dispatcher, ex)
            )
        }
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val alphabet = charArrayOf()

        // Decodes an obfuscated string literal.
        private fun decode(key: IntArray, reverse: Boolean, encoded: String?): String {
            // key holds offset, length, shift and rotation at indices 0 to 3. Each alphabet char
            // is first mapped through a reflected method to build a table, and a slice of length
            // chars is taken from offset. When bytes is present, the slice is chained through
            // reflected methods. Rotate, reverse and a subtraction of shift follow, in that order.
            val bytes = encoded?.toByteArray(charset(""))
            val cursor = CipherCursor()
            // key needs at least four entries. Each one is read by position.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = alphabet
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                // Maps every alphabet char through a reflected single-int method. The chars sliced
                // below come from this mapped table, not from alphabet itself.
                decodedTable[i] = rethrowingCause {
                    var method = MethodCache.methods[1358085262]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (MethodCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            33 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            View.resolveSize(0, 0) + 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.methods[1358085262] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            table = decodedTable
            var chars = CharArray(length)
            // offset plus length must stay within the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val output = CharArray(length)
                cursor.index = 0
                // The first char is combined with code 0. Each later char is combined with the
                // output char before it.
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A byte equal to exactly 1 selects the first reflected method. Any other
                    // value selects the second, and both get (current, previous).
                    if (bytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        output[position] = rethrowingCause {
                            var method = MethodCache.methods[103665002]
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1323,
                                    (Process.myTid() shr 22) + 8
                                ) as Class<*>
                                val b: Byte = 2
                                val b1 = (b - 2).toByte()
                                method = cls.getMethod(
                                    methodName(b.toInt(), b1, b1),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                MethodCache.methods[103665002] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        output[position] = rethrowingCause {
                            var method = MethodCache.methods[-1972867000]
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = MethodCache.loadClass(
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                    1021 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    ExpandableListView.getPackedPositionGroup(0L) + 20
                                ) as Class<*>
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = cls.getMethod(
                                    methodName(b.toInt(), b1, b1),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                MethodCache.methods[-1972867000] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Because previous is the output just produced, changing or reordering one
                    // step changes every later char.
                    previous = output[cursor.index]
                    // The cursor is passed twice, and this loop relies on that call to move
                    // cursor.index forward. The index is not incremented here.
                    rethrowingCause {
                        var method = MethodCache.methods[-246198189]
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                1012 - View.resolveSizeAndState(0, 0, 0),
                                9 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val b: Byte = 0
                            method = cls.getMethod(methodName(b.toInt(), b, b), Any::class.java, Any::class.java)
                            MethodCache.methods[-246198189] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = output
            }
            // Left rotation as in ResponseListener. For example, length 5 and rotation 2 turn
            // "abcde" into "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    // Unlike the chaining loop, this loop moves the cursor forward itself.
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts key[2], the same value as shift, from each char. For example, shift 3
            // turns code 100 into code 97.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - key[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        /**
         * Builds b1*2+1 bytes. The first byte is seed+97, and each later byte subtracts
         * methodNameBytes[position] from the one before it. Every call in this class passes b1 =
         * 0, so one byte comes out and the array is not read.
         */
        private fun methodName(seed: Int, b: Byte, b1: Byte): String {
            var position = 3 - b * 3
            var value = seed + 97
            val size = b1 * 2 + 1
            val bytes = methodNameBytes
            val out = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) {
                    return hiByteString(out)
                }
                position++
                value = -bytes[position] + value
                index = next
            }
        }
    }
}

/**
 * Background task that logs a failure and passes it to the listener. Dispatcher.notifyFailure
 * starts it for synchronous send errors and for Retrofit failures.
 */
private class ReportFailure(
    private val failure: Failure,
    eventSourceListener: FinishDataSuccessListener
) : BackgroundTask() {

    /**
     * Set once from the constructor argument and not reassigned anywhere in this class.
     */
    private var finishDataSuccessListener : FinishDataSuccessListener = eventSourceListener
    override fun run() {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // b is subtracted from every char handled outside the grid lookup, and length sets how
        // many chars decode produces. Both come from platform calls with constant arguments.
        val b = (73 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte()
        val length = TextUtils.lastIndexOf("", '0') + 33
        Logger2.dispatch(
            arrayOf<Any?>("${decode("", b, length).intern()}$failure"),
            -511576718, 511576718, System.currentTimeMillis().toInt()
        )
        // The listener gets the same Failure instance that was just logged.
        finishDataSuccessListener.asyncFailure(failure)
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val WIDTH_KEY = '\ud9c1'
        private val alphabet = charArrayOf()

        // Decodes an obfuscated string literal.
        private fun decode(encoded: String?, b: Byte, length: Int): String {
            // Each alphabet char is mapped through a reflected method into a table, and a grid
            // width is taken from WIDTH_KEY. Each pair of source chars is then either shifted by b
            // or replaced from the table by grid position. Finally every char is XORed with a
            // fixed constant.
            val source = encoded?.toCharArray()
            val state = PairCipherState()
            var table = alphabet
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                // Uses the same cache key as the width lookup below. Once either block has run,
                // the other reuses that Method and skips its own loadClass arguments.
                decodedTable[i] = rethrowingCause {
                    var method = MethodCache.methods[-1835725629]
                    if (method == null) {
                        val c1 = (TextUtils.indexOf("", "") + 10693).toChar()
                        val i5 = ((Process.getThreadPriority(0) + 20) shr 6) + 236
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = MethodCache.loadClass(
                            c1, i5,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 27
                        ) as Class<*>
                        val b1 = (methodNameBytes[1] - 1).toByte()
                        val b2 = b1
                        method = cls.getMethod(methodName(b1, b2, b2), Int::class.javaPrimitiveType)
                        MethodCache.methods[-1835725629] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            table = decodedTable
            val keyChar = WIDTH_KEY
            // width is the grid row length. Every table index below is row*width+column, so the
            // table must hold each index produced.
            val width = rethrowingCause {
                var method = MethodCache.methods[-1835725629]
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val cls = MethodCache.loadClass(
                        (10692 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                        236 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        27 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>
                    val b1 = (methodNameBytes[1] - 1).toByte()
                    val b2 = b1
                    method = cls.getMethod(methodName(b1, b2, b2), Int::class.javaPrimitiveType)
                    MethodCache.methods[-1835725629] = method
                }
                (method as Method).invoke(null, keyChar.code) as Char
            }.code
            val output = CharArray(length)
            val pairLength: Int
            // With an odd length, the last char is handled alone. For example, length 5 gives
            // pairLength 4, and only index 4 is shifted by b.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (source!![pairLength].code - b).toChar()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 leaves pairLength below 2, so no pairs are processed.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = source!![state.index]
                    state.second = source!![state.index + 1]
                    // Two equal chars cannot be placed by the grid rules, so each is only shifted
                    // down by b.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - b).toChar()
                        output[state.index + 1] = (state.second.code - b).toChar()
                    } else {
                        // state is passed in many argument positions. The row and column fields
                        // read below are never assigned in this function, so they come from the
                        // reflected calls that receive state.
                        val column = rethrowingCause {
                            var method = MethodCache.methods[1876206984]
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    (View.resolveSizeAndState(0, 0, 0) + 36303).toChar(),
                                    898 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    10 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val b1 = methodNameBytes[1]
                                val b2 = (b1 - 1).toByte()
                                method = cls.getMethod(
                                    methodName(b1, b2, b2),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                MethodCache.methods[1876206984] = method
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        }
                        // Same-column case. The first char's table index comes from a second
                        // reflected call, and the second char's index is computed directly.
                        if (column == state.secondColumn) {
                            val row = rethrowingCause {
                                var method = MethodCache.methods[2014380263]
                                if (method == null) {
                                    method = (MethodCache.loadClass(
                                        (Color.blue(0) + 23951).toChar(),
                                        (Process.myTid() shr 22) + 155,
                                        TextUtils.indexOf("", '0', 0) + 24
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    MethodCache.methods[2014380263] = method
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width,
                                    state, width, state
                                ) as Int
                            }
                            val i5 = state.secondRow * width + state.secondColumn
                            output[state.index] = table[row]
                            output[state.index + 1] = table[i5]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val i5 = state.firstRow * width + state.firstColumn
                            val i6 = state.secondRow * width + state.secondColumn
                            output[state.index] = table[i5]
                            output[state.index + 1] = table[i6]
                        } else {
                            val i5 = state.firstRow * width + state.secondColumn
                            val i6 = state.secondRow * width + state.firstColumn
                            output[state.index] = table[i5]
                            output[state.index + 1] = table[i6]
                        }
                    }
                    // Moves forward by two because each step handles one pair.
                    state.index += 2
                }
            }
            // Runs over all length chars, so the odd last char and equal pairs are also XORed with
            // the same constant.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Builds b2*4+1 bytes. The first byte is b*4+101, and each later byte subtracts
         * methodNameBytes[position]. position starts at 3 - b1*2 and moves forward before the
         * index check on every pass.
         */
        private fun methodName(b: Byte, b1: Byte, b2: Byte): String {
            var value = b * 4 + 101
            val bytes = methodNameBytes
            val last = b2 * 4
            var position = 3 - b1 * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    return hiByteString(out)
                }
                index++
                value += -bytes[position]
            }
        }
    }
}
