/*
 * Sends JSON payment requests through a Retrofit API and reports each outcome to an ErrorCallback
 * along with the caller's token. The send, failure and parsing steps of PaymentRequest all go
 * through one static dispatch method, which picks a branch from the sum of its first two integer
 * keys. doSend enqueues the post with a ResponseHandler, and an exception before enqueueing
 * becomes a Failure handed to postFailure, which starts a FailureTask. ResponseHandler logs the
 * status and runs a ResponseTask, which calls onSuccess with the parsed body or onError with a
 * Failure; its onFailure turns the Throwable into a Failure and reaches postFailure through
 * reportFailure. Each companion holds shared static counters updated on every pass, and
 * ResponseHandler, ResponseTask and FailureTask each carry their own string decoder that resolves
 * helper methods by reflection and caches them in ReflectionCache.methods.
 */
package core

import app.payment.ErrorCallback
import app.payment.Base64Helper
import app.payment.BaseRequest
import app.payment.Logger2
import app.payment.ReflectionCache
import app.payment.DecoderState
import app.payment.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.cysafen.cbp.application.Failure
import org.json.JSONObject
import java.lang.reflect.Method

interface RequestHandlers {

    /**
     * Request object for one payment post. Its public send and private helper pack their arguments
     * into an array and call the static dispatch, so the real work runs in companion code that
     * receives this instance as args[0].
     */
    class PaymentRequest : BaseRequest() {

        /**
         * Stores path and callback on this request and enqueues a POST of body. The result arrives
         * later through callback together with token, and an exception thrown before the call is
         * enqueued is reported to the same callback instead of escaping.
         */
        fun send(
            path: String,
            token: String,
            body: JSONObject,
            callback: ErrorCallback
        ) {
            // The first two keys sum to 2 (-1840670069 + 1840670071), so dispatch runs doSend; the
            // identity hash only fills the third key, which has no effect on the branch chosen.
            dispatch(arrayOf<Any?>(this, path, token, body, callback), -1840670069, 1840670071, System.identityHashCode(this))
        }

        /**
         * The keys sum to 5 (-497128380 + 497128385), so this reaches postFailure, which starts a
         * FailureTask for the given token and failure.
         */
        private fun notifyFailure(token: String, failure: Failure, callback: ErrorCallback) {
            dispatch(arrayOf<Any?>(this, token, failure, callback), -497128380, 497128385, System.identityHashCode(this))
        }

        // Gives the static operations access to the inherited implementation.
        private fun superSetPath(path: String) {
            super.setPath(path)
        }

        companion object {
            /**
             * Bookkeeping counter shared by every PaymentRequest instance, since it lives in the
             * companion. Each update adds a positive amount below 128 and reduces modulo 128, so
             * starting from 1 it stays in 0..127; its value feeds only further updates and parity
             * tests in this companion.
             */
            private var dispatchCounter: Int = 1

            /**
             * Second half of the counter pair, starting at 0 and kept in 0..127 in the same way;
             * each branch reads one half and writes the other.
             */
            private var dispatchState: Int = 0

            // Runs the operation that the three key arguments select.
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun dispatch(
                args: Array<Any?>,
                key0: Int,
                key1: Int,
                key2: Int
            ): Any? {
                val notKey1 = key1.inv()
                val notKey2 = key2.inv()
                // By two's-complement identities the whole expression equals key0 + key1 for every
                // key2. The inverted OR is key1 and key2, and the last OR joins two disjoint
                // masks, so it equals (key2 and not key0) + (key1 and not key2). With (key0 or
                // key2) = key0 + key2 - (key0 and key2), the three terms scaled by 979 collapse to
                // 979 * (key1 - key0), leaving key0 + key1. For example -497128380 and 497128385
                // give 5. The result wraps on overflow, but the identities still hold modulo 2^32.
                val selector = key0 * 980 + key1 * -978 + (notKey1 or notKey2).inv() * 979 + (key0 or key2) * -979 +
                    ((key0 or notKey2).inv() or (notKey1 or key2).inv()) * 979
                val result: Any?
                when (selector) {
                    // Selector 1, used by ResponseHandler.onFailure, turns args[1], a Throwable,
                    // into a Failure.
                    1 -> result = failureFromThrowable(args)
                    // Selector 2 is reached only from send.
                    2 -> result = doSend(args)
                    3 -> {
                        // Selector 3, used by ResponseTask on a successful response, returns the
                        // body parsed by parseBody; the caller casts it to JSONObject.
                        val request = args[0] as PaymentRequest
                        val response = args[1] as Response<JSONObject>
                        val state = dispatchState
                        // (a or b) shl 1 minus (a xor b) equals a + b, so next is the state plus
                        // 97; from state 0 the counter becomes 97.
                        val next = ((state or 0x61) shl 1) - (state xor 0x61)
                        dispatchCounter = next % 128
                        result = request.parseBody(response)
                        val state1 = dispatchState
                        // mixed is state xor 0x67 and carry is twice their common bits; adding
                        // them as the next line does gives state + 0x67, that is state + 103.
                        val mixed = (state1 and 0x67.inv()) or (state1.inv() and 0x67)
                        val carry = -(-((state1 and 0x67) shl 1))
                        val sum = (mixed xor carry) + ((carry and mixed) shl 1)
                        dispatchCounter = sum % 128
                    }
                    // Selector 4 is used by onFailure after the Failure has been built; it
                    // forwards to postFailure.
                    4 -> result = reportFailure(args)
                    // Selector 5 comes from notifyFailure, from reportFailure and from the
                    // exception path of doSend, so every early failure ends in a FailureTask.
                    5 -> result = postFailure(args)
                    else -> {
                        // Every other selector lands here, including the 0 produced by
                        // ResponseTask's error path. The branch builds a Failure from the
                        // unsuccessful response, and a key pair meant for another shape of args
                        // fails at these casts with ClassCastException.
                        val request = args[0] as PaymentRequest
                        val response = args[1] as Response<JSONObject>
                        val step = dispatchCounter + 82
                        // step.inv() is -step - 1, so adding step shl 1 gives step - 1. The state
                        // becomes (counter + 81) % 128; a counter of 97 gives 178 % 128 = 50.
                        val mixed = step.inv() + (step shl 1)
                        dispatchState = mixed % 128
                        result = request.failureFromResponse(response)
                        val state = dispatchState
                        val common = state and 0x23
                        // (state xor 0x23) or (state and 0x23) is state or 0x23, and removing the
                        // common bits from that gives state xor 0x23. The difference used here is
                        // therefore state + 35.
                        val next = (((state xor 0x23) or common) shl 1) - ((state or 0x23) and common.inv())
                        dispatchCounter = next % 128
                    }
                }
                return result
            }

            /**
             * Expects args as [request, Throwable] and returns the Failure that toFailure builds
             * from the Throwable; onFailure casts the returned value to Failure.
             */
            private fun failureFromThrowable(
                args: Array<Any?>
            ): Any? {
                val request = args[0] as PaymentRequest
                val t = args[1] as Throwable
                val step = dispatchState + 45
                dispatchCounter = step % 128
                if (step % 2 == 0) {
                    request.toFailure(t)
                    throw NullPointerException()
                }
                val failure = request.toFailure(t)
                val next = dispatchCounter + 11
                dispatchState = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return failure
            }

            /**
             * Repacks [request, token, failure, callback] with checked casts and forwards them
             * with keys summing to 5, so postFailure does the work; the method itself returns
             * null.
             */
            private fun reportFailure(
                args: Array<Any?>
            ): Any? {
                val forwarded = arrayOfNulls<Any>(4)
                val request = args[0] as PaymentRequest
                forwarded[0] = request
                forwarded[1] = args[1] as String
                forwarded[2] = args[2] as Failure
                forwarded[3] = args[3] as ErrorCallback
                val state = dispatchState
                // Same a + b pattern as in dispatch: step is state + 73 (0x49).
                val step = ((state or 0x49) shl 1) - (state xor 0x49)
                dispatchCounter = step % 128
                dispatch(forwarded, -497128380, 497128385, System.identityHashCode(request))
                val next = dispatchState + 73
                dispatchCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }

            /**
             * Expects [request, token, failure, callback]; the request is only type-checked here.
             * Unlike onResponse, which prefers a header value from the response, this path always
             * passes callback.headers to the task.
             */
            private fun postFailure(
                args: Array<Any?>
            ): Any? {
                args[0] as PaymentRequest
                val token = args[1] as String
                val failure = args[2] as Failure
                val callback = args[3] as ErrorCallback
                FailureTask(failure, callback, token).execute(callback.headers)
                // Counter + 73, reduced modulo 128 into the state.
                val step = dispatchCounter + 73
                dispatchState = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return null
            }

            /**
             * Expects [request, path, token, body, callback] and returns null. It stores path and
             * callback, builds headers from the body, posts through the API held by ServiceLocator
             * and enqueues the call so the result arrives later on a ResponseHandler. An exception
             * while getting the API, building headers or enqueueing becomes a Failure sent to
             * postFailure; errors after enqueueing reach onFailure instead.
             */
            private fun doSend(args: Array<Any?>): Any? {
                val request = args[0] as PaymentRequest
                val path = args[1] as String
                val token = args[2] as String
                val body = args[3] as JSONObject
                val callback = args[4] as ErrorCallback

                // Both setters run before the try block, so an exception from either one is not
                // turned into a Failure and propagates to the caller of send.
                request.superSetPath(path)
                request.setCallback(callback)

                try {
                    val api = ServiceLocator.instance.api
                    // Headers are derived from the same body object that is posted, after the path
                    // and callback have been set on the request.
                    val headers = request.buildHeaders(body)
                    // enqueue returns at once; the token travels inside the ResponseHandler so the
                    // later callback can hand it back unchanged.
                    api.post(headers, body)
                        .enqueue(ResponseHandler(callback, request, token))
                    // doubled is 2 * (counter or 0x33) and negated is -(counter xor 0x33); their
                    // sum, formed with the same or/xor pattern, is counter + 51. This update runs
                    // only when enqueueing succeeded.
                    val counter = dispatchCounter
                    val common = counter and 0x33
                    val doubled = ((counter xor 0x33) or common) shl 1
                    val negated = -((counter or 0x33) and common.inv())
                    val sum = ((doubled or negated) shl 1) - (negated xor doubled)
                    dispatchState = sum % 128
                } catch (e: Exception) {
                    val forwarded = arrayOfNulls<Any>(4)
                    forwarded[0] = request
                    forwarded[1] = token
                    // The Failure is built by toFailure from the caught exception, the same
                    // conversion failureFromThrowable applies to asynchronous errors; the key pair
                    // below matches notifyFailure's, so postFailure runs.
                    forwarded[2] = request.toFailure(e)
                    forwarded[3] = callback
                    dispatch(forwarded, -497128380, 497128385, System.identityHashCode(request))
                }

                // Runs on both the success and the exception path. (counter and 0x7b) + (counter
                // or 0x7b) equals counter + 123, so a counter of 10 gives 133 and then 5 after %
                // 128.
                val counter = dispatchCounter
                val common = counter and 0x7b
                val sum = common + ((counter xor 0x7b) or common)
                dispatchState = sum % 128
                return null
            }
        }

        /**
         * Retrofit callback for one enqueued post. It keeps the caller's callback, the request and
         * the token, so whichever method Retrofit calls can report the outcome with the same token
         * that was given to send.
         */
        class ResponseHandler internal constructor(
            internal val callback: ErrorCallback,
            internal val request: PaymentRequest,
            internal val token: String
        ) : Callback<JSONObject> {

            /**
             * Called for every HTTP response, successful or not; deciding between success and
             * error is left to ResponseTask. It logs the status code after a decoded prefix, then
             * runs a ResponseTask with a header map.
             */
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                val code = response.code()
                // 69 is only the initial capacity; the builder grows if the message is longer.
                val builder = StringBuilder(69)
                val fraction = TypedValue.complexToFloat(0)
                // complexToFloat(0) yields 0.0, so the sign term is 0 and offset is 1; that offset
                // is the seed decodeString uses for the log prefix.
                val offset = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val message = arrayOfNulls<Any>(1)
                decodeString(offset, "", message)
                Logger2.debug(builder.append((message[0] as String).intern()).append(code).toString())
                val task = ResponseTask(response, callback, request, token)
                val headers = response.headers()
                val cpuTime = Process.getElapsedCpuTime()
                // Sign of the process CPU time, 1 for any positive reading; it is the seed used to
                // decode the header name.
                val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                val headerName = arrayOfNulls<Any>(1)
                decodeString(cpuSign, "", headerName)
                // The named response header is turned into a map by Base64Helper.decodeMap.
                var headerMap = Base64Helper.decodeMap(headers.get((headerName[0] as String).intern()))
                // When the response gives no map, the headers held by the callback are used
                // instead, the same source postFailure uses.
                if (headerMap == null) {
                    headerMap = callback.headers
                    val fallbackStep = callCounter + 125
                    callState = fallbackStep % 128
                }
                // The map is handed to execute; ResponseTask.onExecute itself does not read it.
                task.execute(headerMap)
                val step = callState + 121
                callCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Called when no response arrived. Two dispatch calls run in order: keys summing to 1
             * turn the Throwable into a Failure, then keys summing to 4 pass [request, token,
             * failure, callback] through reportFailure to postFailure, which starts a FailureTask.
             * The current time only fills the third key.
             */
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                val step = callState + 105
                callCounter = step % 128
                val args = arrayOfNulls<Any>(4)
                val failureArgs = arrayOfNulls<Any>(2)
                failureArgs[0] = request
                failureArgs[1] = t
                args[0] = request
                args[1] = token
                // The cast relies on selector 1 returning toFailure's result; anything else would
                // throw ClassCastException here before the callback is reached.
                args[2] = PaymentRequest.dispatch(failureArgs, 992997007, -992997006, System.currentTimeMillis().toInt()) as Failure
                args[3] = callback
                PaymentRequest.dispatch(args, 128226863, -128226859, System.currentTimeMillis().toInt())
                val next = callCounter + 61
                callState = next % 128
            }

            companion object {
                /**
                 * Delta table read by decodeName; the init block below sets it to an empty array.
                 */
                private var nameBytes: ByteArray? = null
                private var nameSeed: Int = 0

                /**
                 * Companion initializers run in declaration order, so this block runs before the
                 * properties declared below get their values; initNameTable must touch only
                 * nameBytes and nameSeed.
                 */
                init {
                    initNameTable()
                }

                /**
                 * Counter pair advanced by decodeString, reduced modulo 128; its values are read
                 * only by further updates in this companion.
                 */
                private var decodeCounter: Int = 0
                private var decodeState: Int = 1
                /**
                 * Counter pair advanced by onResponse and onFailure, shared by every handler
                 * instance.
                 */
                private var callCounter: Int = 0
                private var callState: Int = 1
                /**
                 * Key passed to the per-character helper in decodeString, and, xored with a fixed
                 * mask, to KeyedDecoderState.expand.
                 */
                private var decodeKey: Long = 7529717205143951182L

                // Decodes an obfuscated literal into out[0].
                private fun decodeString(seed: Int, encoded: String?, out: Array<Any?>) {
                    // expand builds a char array from the masked key, the encoded chars and the
                    // seed. Its first four entries act as a mask: each later char i is replaced by
                    // a reflected static helper applied to (char i xor char i % 4, i - 4,
                    // decodeKey), and the output skips the four mask chars.
                    val step = decodeCounter + 97
                    decodeState = step % 128
                    val chars = encoded?.toCharArray()
                    val state = KeyedDecoderState()
                    val decoded = KeyedDecoderState.expand(decodeKey xor 0x7506d8232cb58a1fL, chars, seed)
                    state.index = 4
                    // The loop ends only when state.index reaches the array size, and nothing in
                    // this method increments it; the second reflected call, which receives state
                    // twice, has to advance it.
                    while (state.index < decoded.size) {
                        val loopStep = decodeCounter + 117
                        decodeState = loopStep % 128
                        state.offset = state.index - 4
                        val position = state.index
                        // For index 5 the char is xored with decoded[1] and the offset is 1; index
                        // 8 pairs with decoded[0] and offset 4.
                        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                        val offset = state.offset.toLong()
                        val key = decodeKey
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(mixed, offset, key)
                            // The lookup runs once per cache key: the class comes from
                            // ReflectionCache.loadClass with three arguments built from platform
                            // values, the name from decodeName, and the Method is stored under the
                            // same key so later characters and later calls skip the search.
                            var method: Any? = ReflectionCache.methods.get(-810723239)
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtime()
                                val decoderClass = ReflectionCache.loadClass(
                                    (61486 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar(),
                                    (Process.myPid() shr 22) + 642,
                                    42 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = decoderClass.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-810723239, method)
                            }
                            // The helper is static, hence the null receiver, and must return a
                            // Char or the cast throws.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's own exception in
                            // InvocationTargetException; rethrowing the cause passes the original
                            // exception up, and any Throwable without a cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        // Only positions from 4 upward are overwritten, so the four mask chars
                        // stay intact for every later xor.
                        decoded[position] = charValue
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methods.get(1714602318)
                            if (method == null) {
                                val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val decoderClass = ReflectionCache.loadClass(
                                    ((if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 28962).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 588,
                                    54 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, name)
                                method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1714602318, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val endStep = decodeState + 103
                        decodeCounter = endStep % 128
                    }
                    // expand must return at least four chars, or this constructor throws; exactly
                    // four gives an empty string.
                    out[0] = String(decoded, 4, decoded.size - 4)
                }

                /**
                 * Builds a name one byte at a time: the first byte is a start value derived from
                 * second, and each further byte subtracts the next nameBytes entry, until length *
                 * 2 + 1 bytes exist. With length 0, as at both calls here, it stores one byte and
                 * returns before reading the table.
                 */
                private fun decodeName(first: Byte, second: Int, length: Short, out: Array<Any?>) {
                    var value = second * 2 + 118
                    val last = length * 2
                    var index = 4 - first * 3
                    val table = nameBytes
                    val bytes = ByteArray(last + 1)
                    var position: Int
                    // This branch applies only while nameBytes is null: the start value is reduced
                    // by the table index and the index moves on by one. After initNameTable has
                    // run, the table is non-null and the else branch is taken.
                    if (table == null) {
                        var next = index
                        next++
                        position = 0
                        value = -index + value
                        index = next
                    } else {
                        position = 0
                    }
                    while (true) {
                        bytes[position] = value.toByte()
                        val following = position + 1
                        if (position == last) {
                            // Masking with 0xFF widens each byte as unsigned, so a byte of -56
                            // becomes char 200 rather than a negative value.
                            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        val delta = table!![index]
                        index++
                        position = following
                        value = -delta + value
                    }
                }

                /**
                 * Called from the companion init block; it leaves nameBytes empty, so decodeName
                 * returns only for lengths that never read the table.
                 */
                internal fun initNameTable() {
                    nameBytes = byteArrayOf()
                    nameSeed = 253
                }
            }
        }

        /**
         * Run through CallbackTask after a response arrives, it turns that response into either
         * onSuccess with the parsed JSON or onError with a Failure, passing back the token from
         * send.
         */
        class ResponseTask internal constructor(
            internal val response: Response<JSONObject>,
            internal val callback: ErrorCallback,
            internal val request: PaymentRequest,
            internal val token: String
        ) : CallbackTask() {

            override fun onExecute() {
                // Retrofit's isSuccessful means a status code from 200 to 299.
                if (response.isSuccessful()) {
                    val step = runState + 105
                    runCounter = step % 128
                    val base = View.MeasureSpec.makeMeasureSpec(0, 0) + 187
                    val length = 22 - TextUtils.getTrimmedLength("")
                    val shift = TextUtils.indexOf("", "", 0) + 3
                    val message = arrayOfNulls<Any>(1)
                    // Decodes the log line for the success path; base, length and shift come from
                    // platform calls with fixed arguments and serve only as decodeString
                    // parameters.
                    decodeString(base, length, "", true, shift, message)
                    Logger2.debug((message[0] as String).intern())
                    // The body is parsed through dispatch with keys summing to 3 (parseBody), and
                    // the result must be a JSONObject; the same token given to send is passed back
                    // alongside it.
                    callback.onSuccess(
                        PaymentRequest.dispatch(arrayOf<Any?>(request, response), 1723269047, -1723269044, System.currentTimeMillis().toInt()) as JSONObject,
                        token
                    )
                    val endStep = runState + 17
                    runCounter = endStep % 128
                } else {
                    val logArgs = arrayOfNulls<Any>(1)
                    // Keys summing to 0 match no numbered case, so dispatch's fallback branch
                    // builds the Failure from the unsuccessful response.
                    val failure = PaymentRequest.dispatch(arrayOf<Any?>(request, response), -711029896, 711029896, System.currentTimeMillis().toInt()) as Failure
                    val target = callback
                    val requestToken = token
                    val builder = StringBuilder(36)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val base = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 176
                    val length = 20 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val shift = 16 - TextUtils.indexOf("", '0')
                    val message = arrayOfNulls<Any>(1)
                    decodeString(base, length, "", false, shift, message)
                    // The log message is the decoded prefix followed by the Failure's string form.
                    logArgs[0] = builder.append((message[0] as String).intern()).append(failure).toString()
                    // Errors are logged through Logger2.dispatch with the same key pair that
                    // FailureTask uses, rather than through Logger2.debug.
                    Logger2.dispatch(logArgs, -511576718, 511576718, System.currentTimeMillis().toInt())
                    // onError receives the same Failure object that was just logged.
                    target.onError(failure, requestToken)
                }
            }

            companion object {
                private var nameBytes: ByteArray? = null
                private var nameSeed: Int = 0

                init {
                    initNameTable()
                }

                /**
                 * Counter pair advanced by decodeString; it is reduced modulo 128 and read only by
                 * further updates here.
                 */
                private var decodeCounter: Int = 0
                private var decodeState: Int = 1
                /**
                 * Counter pair advanced by onExecute, shared by every ResponseTask.
                 */
                private var runCounter: Int = 0
                private var runState: Int = 1
                /**
                 * Key passed with each character to the reflected per-character helper.
                 */
                private var decodeKey: Int = -386611707

                // Decodes an obfuscated literal into out[0].
                private fun decodeString(base: Int, length: Int, encoded: String?, reversed: Boolean, shift: Int, out: Array<Any?>) {
                    // Each output char starts as base plus the encoded char and is then replaced
                    // by a reflected static helper of (that value, decodeKey). Afterwards the
                    // array is rotated left by shift and, when reversed is set, read back to
                    // front.
                    val step = decodeCounter + 31
                    decodeState = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    val chars = encoded?.toCharArray()
                    val state = DecoderState()
                    var result = CharArray(length)
                    state.index = 0
                    val startStep = decodeState + 29
                    decodeCounter = startStep % 128
                    // As in the handler's decoder, only the reflected call taking (state, state)
                    // can advance state.index. encoded must be non-null and hold at least length
                    // chars, or the !! or the indexing throws.
                    while (state.index < length) {
                        state.current = chars!![state.index]
                        result[state.index] = (base + state.current.code).toChar()
                        val position = state.index
                        val current = result[position]
                        val key = decodeKey
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(current.code, key)
                            var method: Any? = ReflectionCache.methods.get(-1774965366)
                            if (method == null) {
                                val decoderClass = ReflectionCache.loadClass(
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 10694).toChar(),
                                    236 - Drawable.resolveOpacity(0, 0),
                                    26 - KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1774965366, method)
                            }
                            // The helper must return a Char; the cache key for it is separate from
                            // the one used for the second helper.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methods.get(1835640038)
                            // The cache key used here is also used by both reversing branches
                            // below, so whichever lookup runs first fills the entry for the
                            // others.
                            if (method == null) {
                                val decoderClass = ReflectionCache.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    1537 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1835640038, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // shift must lie between 0 and length; 0 leaves the order unchanged, and a
                    // larger value makes arraycopy throw.
                    if (shift > 0) {
                        val shiftStep = decodeCounter + 37
                        decodeState = shiftStep % 128
                        state.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        // Rotation left by shift: with length 5 and shift 2, abcde becomes cdeab,
                        // because the first two chars move to the end and the rest move to the
                        // front.
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                    }
                    if (reversed) {
                        val reversedChars = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            val reverseStep = decodeState + 95
                            decodeCounter = reverseStep % 128
                            if (reverseStep % 2 != 0) {
                                reversedChars[state.index] = result[(length shr state.index) % 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method: Any? = ReflectionCache.methods.get(1835640038)
                                    if (method == null) {
                                        val decoderClass = ReflectionCache.loadClass(
                                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                            1537 - Color.argb(0, 0, 0, 0),
                                            10 - Color.argb(0, 0, 0, 0)
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(0, 0, 1, name)
                                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods.put(1835640038, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                // Mirrored index: with length 5, position 0 reads index 4 and
                                // position 4 reads index 0.
                                reversedChars[state.index] = result[length - state.index - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method: Any? = ReflectionCache.methods.get(1835640038)
                                    if (method == null) {
                                        val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val decoderClass = ReflectionCache.loadClass(
                                            seed,
                                            1536 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                            10 - (Process.myTid() shr 22)
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(0, 0, 1, name)
                                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods.put(1835640038, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                        // The reversed copy replaces result, so the output is rotated first and
                        // reversed second.
                        result = reversedChars
                    }
                    out[0] = String(result)
                }

                /**
                 * Adds successive nameBytes entries to a start value of 109 - length. The byte
                 * count is 1 - 4 * second, so second 0, as at every call here, gives a single byte
                 * written before the table is read, and length only changes that start value.
                 */
                private fun decodeName(first: Int, second: Int, length: Short, out: Array<Any?>) {
                    var value = 109 - length
                    val scaled = second * 4
                    var index = 4 - first * 3
                    val table = nameBytes
                    val bytes = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position: Int
                    if (table == null) {
                        var next = index
                        next++
                        position = 0
                        // Taken only while nameBytes is null; the start value then comes from the
                        // index and last instead of from length.
                        value = index + last
                        index = next
                    } else {
                        position = 0
                    }
                    while (true) {
                        bytes[position] = value.toByte()
                        val following = position + 1
                        if (position == last) {
                            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        val delta = table!![index]
                        index++
                        position = following
                        value += delta
                    }
                }

                /**
                 * Called from the companion init block; it leaves nameBytes empty, which is only
                 * enough for single-byte names.
                 */
                internal fun initNameTable() {
                    nameBytes = byteArrayOf()
                    nameSeed = 24
                }
            }
        }

        /**
         * Reports a Failure that did not come from a parsed response: it logs the failure after a
         * decoded prefix and calls onError with the stored token.
         */
        class FailureTask internal constructor(
            internal val failure: Failure,
            internal val callback: ErrorCallback,
            internal val token: String
        ) : CallbackTask() {

            override fun onExecute() {
                val logArgs = arrayOfNulls<Any>(1)
                val reported = failure
                val builder = StringBuilder(58)
                val uptime = SystemClock.uptimeMillis()
                // The uptime sign is 1 for any positive uptime, which makes seed 125; the tap
                // timeout is shifted right by 16, so any timeout below 65536 adds 0 and length is
                // 42.
                val seed = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 124).toByte()
                val length = (ViewConfiguration.getTapTimeout() shr 16) + 42
                val message = arrayOfNulls<Any>(1)
                decodeString("", seed, length, message)
                logArgs[0] = builder.append((message[0] as String).intern()).append(reported).toString()
                // Uses the same Logger2 key pair as ResponseTask's error path.
                Logger2.dispatch(logArgs, -511576718, 511576718, System.currentTimeMillis().toInt())

                ˋ@Suppress("UNUSED_EXPRESSION")
                // The log is written before onError runs, so it is recorded even if the callback
                // throws.
                callback.onError(failure, token)
                val step = runState + 93
                runCounter = step % 128
            }

            companion object {
                private var nameBytes: ByteArray? = null
                private var nameSeed: Int = 0

                init {
                    initNameTable()
                }

                private var decodeCounter: Int = 0
                private var decodeState: Int = 1
                /**
                 * Counter pair advanced by onExecute and shared by every FailureTask.
                 */
                private var runCounter: Int = 0
                private var runState: Int = 1
                /**
                 * Encoded grid width; it passes through the same single-argument helper as the
                 * grid entries to give the width used for row and column math.
                 */
                private var tableWidthKey: Char = '\uD9C0'
                /**
                 * Encoded grid of characters; decodeString decodes a fresh copy on every call and
                 * never writes it back, so the stored field stays encoded.
                 */
                private var charTable: CharArray? = charArrayOf()

                // Decodes an obfuscated literal into out[0].
                private fun decodeString(encoded: String?, seed: Byte, length: Int, out: Array<Any?>) {
                    // Decodes in three stages: charTable and the width go through a reflected
                    // Int-to-Char helper, then encoded is converted two chars at a time against
                    // that grid, and finally every output char is xored with 0x359a. Equal pairs
                    // and a trailing odd char are only shifted down by seed; other pairs are
                    // looked up in the grid, where the cell at row r and column c has index r *
                    // width + c.
                    val chars = encoded?.toCharArray()
                    val state = PairDecoderState()
                    var table = charTable
                    if (table != null) {
                        val step = decodeCounter + 101
                        decodeState = step % 128
                        val size: Int
                        val decodedTable: CharArray
                        var index: Int
                        if (step % 2 == 0) {
                            size = table.size
                            decodedTable = CharArray(size)
                            index = 1
                        } else {
                            size = table.size
                            decodedTable = CharArray(size)
                            index = 0
                        }
                        // Each grid entry is decoded on its own through the cached helper, so a
                        // grid of n chars costs n reflected calls per decode.
                        while (index < size) {
                            val encodedChar = table[index]
                            val charValue: Char
                            try {
                                val args = arrayOf<Any?>(encodedChar.code)
                                var method: Any? = ReflectionCache.methods.get(-1835725629)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.loadClass(
                                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 10693).toChar(),
                                        235 - ExpandableListView.getPackedPositionChild(0L),
                                        View.MeasureSpec.getMode(0) + 27
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, -1, 0, name)
                                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1835725629, method)
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = charValue
                            index++
                        }
                        table = decodedTable
                    }
                    // The width key is decoded on every call, even when charTable is null and the
                    // grid step is skipped.
                    val widthKey = tableWidthKey
                    val tableWidth: Char
                    try {
                        val args = arrayOf<Any?>(widthKey.code)
                        var method: Any? = ReflectionCache.methods.get(-1835725629)
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(
                                (10693 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                236 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                27 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, -1, 0, name)
                            method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1835725629, method)
                        }
                        tableWidth = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val width = tableWidth.code
                    val result = CharArray(length)
                    val pairEnd: Int
                    // For an odd length the last char is handled alone by subtracting seed, and
                    // pairing stops before it; length 7 pairs positions 0 to 5 and decodes
                    // position 6 alone.
                    if (length % 2 != 0) {
                        pairEnd = length - 1
                        result[pairEnd] = (chars!![pairEnd].code - seed).toChar()
                    } else {
                        pairEnd = length
                    }
                    // Pairing needs at least one full pair, so a length of 0 or 1 skips this loop.
                    if (pairEnd > 1) {
                        state.position = 0
                        while (state.position < pairEnd) {
                            val pairStep = decodeState + 41
                            decodeCounter = pairStep % 128
                            state.first = chars!![state.position]
                            state.second = chars[state.position + 1]
                            // A pair of identical chars uses no grid lookup; each char is simply
                            // shifted down by seed.
                            if (state.first == state.second) {
                                result[state.position] = (state.first.code - seed).toChar()
                                result[state.position + 1] = (state.second.code - seed).toChar()
                                val sameStep = decodeState + 29
                                decodeCounter = sameStep % 128
                            } else {
                                val firstColumn: Int
                                try {
                                    // The helper receives the state object and width several times
                                    // and returns the first char's column. The row and column
                                    // fields of state read below are not assigned anywhere in this
                                    // method, so the three cases depend on what this call leaves
                                    // in state.
                                    val args = arrayOf<Any?>(
                                        state, state, width, state, state, width, state,
                                        state, width, state, state, width, state
                                    )
                                    var method: Any? = ReflectionCache.methods.get(1876206984)
                                    if (method == null) {
                                        val decoderClass = ReflectionCache.loadClass(
                                            (TextUtils.getOffsetBefore("", 0) + 36303).toChar(),
                                            898 - KeyEvent.normalizeMetaState(0),
                                            KeyEvent.normalizeMetaState(0) + 10
                                        ) as Class<*>
                                        val nameFirst = (nameSeed and 3).toByte()
                                        val nameSecond = (-nameFirst).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(nameFirst.toInt(), nameSecond.toInt(), (nameSecond + 1).toByte(), name)
                                        method = decoderClass.getMethod(
                                            name[0] as String,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                        ReflectionCache.methods.put(1876206984, method)
                                    }
                                    firstColumn = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Same column: the first index comes from a second reflected
                                // helper, while the second is computed directly; with width 5, row
                                // 2 and column 3 give index 13.
                                if (firstColumn == state.secondColumn) {
                                    val firstIndex: Int
                                    try {
                                        val args = arrayOf<Any?>(
                                            state, state, width, width, state, state,
                                            width, width, state, width, state
                                        )
                                        var method: Any? = ReflectionCache.methods.get(2014380263)
                                        if (method == null) {
                                            method = (ReflectionCache.loadClass(
                                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 23951).toChar(),
                                                TextUtils.getOffsetAfter("", 0) + 155,
                                                22 - ExpandableListView.getPackedPositionChild(0L)
                                            ) as Class<*>).getMethod(
                                                "",
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                            )
                                            ReflectionCache.methods.put(2014380263, method)
                                        }
                                        firstIndex = (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondIndex = state.secondRow * width + state.secondColumn
                                    result[state.position] = table!![firstIndex]
                                    result[state.position + 1] = table[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // Same row: both columns move one step left with wraparound;
                                    // adding width - 1 before % width keeps the value
                                    // non-negative, so with width 5 column 0 becomes 4 and column
                                    // 3 becomes 2.
                                    state.firstColumn = (state.firstColumn + width - 1) % width
                                    state.secondColumn = (state.secondColumn + width - 1) % width
                                    val firstIndex = state.firstRow * width + state.firstColumn
                                    val secondIndex = state.secondRow * width + state.secondColumn
                                    result[state.position] = table!![firstIndex]
                                    result[state.position + 1] = table[secondIndex]
                                    val rowStep = decodeState + 71
                                    decodeCounter = rowStep % 128
                                } else {
                                    // Different row and column: each char keeps its own row and
                                    // takes the other char's column, the opposite corners of their
                                    // rectangle; with width 5, rows 0 and 2 and columns 1 and 4
                                    // give indices 4 and 11.
                                    val firstIndex = state.firstRow * width + state.secondColumn
                                    val secondIndex = state.secondRow * width + state.firstColumn
                                    result[state.position] = table!![firstIndex]
                                    result[state.position + 1] = table[secondIndex]
                                }
                            }
                            state.position += 2
                        }
                    }
                    val endStep = decodeCounter + 21
                    decodeState = endStep % 128
                    // Every output char, including the seed-shifted ones, is xored with 0x359a
                    // last.
                    for (index in 0 until length) {
                        result[index] = (result[index].code xor 0x359a).toChar()
                    }
                    out[0] = String(result)
                }

                /**
                 * Writes length * 4 + 1 bytes, starting at first * 4 + 101 and adding nameBytes
                 * entries from index second + 5 onward. With length 0, as at every call here, it
                 * returns after one byte without reading the table.
                 */
                private fun decodeName(first: Int, second: Int, length: Byte, out: Array<Any?>) {
                    var index = second + 4
                    val table = nameBytes
                    var value = first * 4 + 101
                    val size = length * 4 + 1
                    val bytes = ByteArray(size)
                    var position: Int
                    if (table == null) {
                        // Only when nameBytes is null is the start value raised by the byte count.
                        value += size
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        // The end test compares the next position with size, so exactly size bytes
                        // are written before the string is built.
                        val following = position + 1
                        bytes[position] = value.toByte()
                        index++
                        if (following == size) {
                            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        value += table!![index]
                        position = following
                    }
                }

                /**
                 * Called from the companion init block; nameSeed 117 is read by decodeString,
                 * where 117 and 3 gives 1 and the derived length is 0, so that lookup also asks
                 * for a single byte.
                 */
                internal fun initNameTable() {
                    nameBytes = byteArrayOf()
                    nameSeed = 117
                }
            }
        }
    }
}
