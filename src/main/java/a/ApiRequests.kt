/*
 * Sends a JSON POST through the client service and turns each outcome into a callback call. Every
 * operation on JsonRequest, whether an instance method or a companion accessor, packs its
 * arguments into an array and goes through dispatch, which picks a handler from the sum of its
 * first two numbers. The sums map as follows: 0 sends, 1 turns a Throwable into a Failure, 2
 * forwards a failure, 3 delivers it on a JsonFailureTask, 4 builds a Failure from a response and 5
 * extracts a response body. The two companion counters are shared by every handler and by every
 * JsonRequest instance.
 */
package a

import retrofit2.Response
import app.payment.RequestCallback
import app.payment.BaseRequest
import com.cysafen.cbp.application.Failure
import org.json.JSONObject

interface ApiRequests {
    class JsonRequest : BaseRequest() {

        /**
         * Packs this request with the failure and a pair of numbers that sums to 3, so dispatch
         * routes to runDeliverFailure; the identityHashCode salt has no effect on the route.
         */
        private fun deliverFailure(requestId: String, failure: Failure, callback: ResponseCallback3) {
            dispatch(arrayOf<Any?>(this, requestId, failure, callback), -1934851972, 1934851975,
                    System.identityHashCode(this))
        }

        /**
         * The two numbers sum to 0, which matches no selector branch, so dispatch falls through to
         * runSend. runSend unpacks the array by position, so the order this, value, requestId,
         * payload, callback must be kept.
         */
        fun send(value: String, requestId: String, payload: JSONObject, callback: ResponseCallback3) {
            dispatch(arrayOf<Any?>(this, value, requestId, payload, callback), 1496615966, -1496615966,
                    System.identityHashCode(this))
        }

        /**
         * Gives the companion a way to reach the base class's setBody on an instance; runSend uses
         * it to store value as the body.
         */
        private fun superSetBody(value: String) {
            super.setBody(value)
        }

        companion object {
            /**
             * Each handler advances these counters by a fixed positive amount modulo 128. They
             * start at 1 and 0, so both stay within 0 to 127.
             */
            private var flowCounter = 1
            private var flowCounterAlt = 0

            // Routes to one of the request operations; the selector is derived from the first two numbers.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
                val invertedSalt = salt.inv()
                // The bitwise terms cancel out. Bit by bit, the three 560-weighted terms together
                // equal -560 times (second minus first), so selector reduces to first + second and
                // salt never matters. Example: send passes 1496615966 and -1496615966, giving 0,
                // which ends in runSend; accessBodyOf passes -762844263 and 762844268, giving 5.
                val selector = first * -559 + second * 561 + (invertedSalt or first).inv() * -560 +
                        (salt or (second.inv() or first)).inv() * -560 +
                        ((first.inv() or second).inv() or (second or invertedSalt).inv()) * 560
                val result: Any?
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector != 3) {
                            if (selector != 4) {
                                // Selector 5 goes to runBodyOf; any value outside 1 to 5,
                                // including the 0 from send, runs runSend.
                                result = if (selector != 5) runSend(args) else runBodyOf(args)
                            } else {
                                // Selector 4 builds a Failure from a response through the
                                // instance's failureOf and returns it as the dispatch result.
                                val state = args[0] as JsonRequest
                                @Suppress("UNCHECKED_CAST")
                                val response = args[1] as Response<JSONObject>
                                val alt = flowCounterAlt
                                val mixed = alt xor 0x21
                                // The shift-and-subtract is 2 × (alt or 33) − (alt xor 33), which
                                // equals flowCounterAlt + 33.
                                val counterStep = (((alt and 0x21) or mixed) shl 1) - mixed
                                flowCounter = counterStep % 128
                                result = state.failureOf(response)
                                val altAfter = flowCounterAlt
                                // The same add-with-carry form, so this step is flowCounterAlt +
                                // 103, taken modulo 128.
                                val stepAfter = (altAfter xor 0x67) + ((altAfter and 0x67) shl 1)
                                flowCounter = stepAfter % 128
                            }
                        } else {
                            result = runDeliverFailure(args)
                        }
                    } else {
                        result = runForwardFailure(args)
                    }
                } else {
                    result = runToFailure(args)
                }
                return result
            }

            /**
             * Copies the four failure arguments into a new array, checking each one's type by
             * cast, and sends them to dispatch with the pair summing to 3. A failure that enters
             * through accessDeliverFailure therefore ends in runDeliverFailure. Arguments in
             * another order throw ClassCastException.
             */
            private fun runForwardFailure(args: Array<Any?>): Any? {
                val forwarded = arrayOfNulls<Any>(4)
                val state = args[0] as JsonRequest
                forwarded[0] = state
                forwarded[1] = args[1] as String
                forwarded[2] = args[2] as Failure
                forwarded[3] = args[3] as ResponseCallback3
                val counter = flowCounter
                val exclusive = (counter and 0x11.inv()) or (counter.inv() and 0x11)
                val carry = (counter and 0x11) shl 1
                // xor plus shifted carry is plain addition, so counterStep is flowCounter + 17.
                val counterStep = (exclusive xor carry) + ((carry and exclusive) shl 1)
                flowCounterAlt = counterStep % 128
                if (counterStep % 2 != 0) {
                    dispatch(forwarded, -1934851972, 1934851975, System.identityHashCode(state))
                    val trap = 44 / 0
                } else {
                    dispatch(forwarded, -1934851972, 1934851975, System.identityHashCode(state))
                }
                return null
            }

            /**
             * Converts the Throwable with the instance's toFailure and returns it as the dispatch
             * result; accessToFailure and JsonResponseHandler.onFailure cast that result to
             * Failure.
             */
            private fun runToFailure(args: Array<Any?>): Any? {
                val state = args[0] as JsonRequest
                val e = args[1] as Throwable
                val alt = flowCounterAlt
                val shared = alt and 0xd
                val exclusive = (alt or 0xd) and shared.inv()
                val doubled = -(-(shared shl 1))
                // exclusive is alt xor 13 and doubled is twice (alt and 13), so their carried sum
                // is flowCounterAlt + 13.
                val counterStep = (exclusive xor doubled) + ((exclusive and doubled) shl 1)
                flowCounter = counterStep % 128
                val parity = counterStep % 2
                val failure = state.toFailure(e)
                if (parity == 0) {
                    val trap = 42 / 0
                }
                return failure
            }

            /**
             * Returns the instance's bodyOf for the response; accessBodyOf and JsonResponseTask
             * cast the result to JSONObject.
             */
            private fun runBodyOf(args: Array<Any?>): Any? {
                val state = args[0] as JsonRequest
                @Suppress("UNCHECKED_CAST")
                val response = args[1] as Response<JSONObject>
                val alt = flowCounterAlt
                val doubled = (alt or 0x59) shl 1
                val negated = -((alt.inv() and 0x59) or (alt and 0x59.inv()))
                // The carried sum equals doubled + negated, i.e. 2 × (alt or 89) − (alt xor 89),
                // which is flowCounterAlt + 89.
                val counterStep = (doubled xor negated) + ((negated and doubled) shl 1)
                flowCounter = counterStep % 128
                if (counterStep % 2 == 0) {
                    state.bodyOf(response)
                    throw NullPointerException()
                }
                return state.bodyOf(response)
            }

            /**
             * Stores value as the body and callback as the base class's callback. It then queues
             * an asynchronous POST of payload with headers from headersOf, and the response comes
             * back on a JsonResponseHandler that carries the same callback, request and requestId.
             * If building or queuing throws, the exception becomes a Failure and goes directly to
             * runDeliverFailure through selector 3. Always returns null.
             */
            private fun runSend(args: Array<Any?>): Any? {
                val state = args[0] as JsonRequest
                val value = args[1] as String
                val requestId = args[2] as String
                val payload = args[3] as JSONObject
                val callback = args[4] as ResponseCallback3
                state.superSetBody(value)
                state.setCallback(callback as RequestCallback)
                try {
                    val service = ApiClient.instance.service()
                    val headers: Map<String, String> = state.headersOf(payload)
                    // enqueue returns at once, so the counter step below runs before any response
                    // arrives.
                    service.post(headers, payload).enqueue(JsonResponseHandler(callback, state, requestId))
                    val counter = flowCounter
                    val shared = counter and 0x2b
                    val combined = -(-(counter or 0x2b))
                    // shared is a subset of combined, so this is (counter and 43) + (counter or
                    // 43), which equals counter + 43.
                    val counterStep = (shared and combined) + (combined or shared)
                    flowCounterAlt = counterStep % 128
                } catch (e: Exception) {
                    val failureArgs = arrayOfNulls<Any>(4)
                    failureArgs[0] = state
                    failureArgs[1] = requestId
                    val failure = state.toFailure(e)
                    failureArgs[2] = failure
                    failureArgs[3] = callback
                    dispatch(failureArgs, -1934851972, 1934851975, System.identityHashCode(state))
                }
                val alt = flowCounterAlt
                // -2 - inv(x) equals x - 1, and the inner sum is alt + 60, so this step is
                // flowCounterAlt + 59.
                val counterStep = -2 - ((alt xor 0x3c) + ((alt and 0x3c) shl 1)).inv()
                flowCounter = counterStep % 128
                if (counterStep % 2 == 0) {
                    val trap = 51 / 0
                }
                return null
            }

            /**
             * Passes the failure, callback and requestId to a new JsonFailureTask and executes it
             * with the callback's headers; the callback is reached only through that task.
             */
            private fun runDeliverFailure(args: Array<Any?>): Any? {
                val state = args[0] as JsonRequest
                val requestId = args[1] as String
                val failure = args[2] as Failure
                val callback = args[3] as ResponseCallback3
                JsonFailureTask(failure, callback, requestId).execute(callback.headers)
                val alt = flowCounterAlt
                val exclusive = (alt and 0x63.inv()) or (alt.inv() and 0x63)
                val carry = -(-((alt and 0x63) shl 1))
                // 2 × (exclusive or carry) − (exclusive xor carry) equals exclusive + carry, which
                // is flowCounterAlt + 99.
                val counterStep = ((exclusive or carry) shl 1) - (carry xor exclusive)
                flowCounter = counterStep % 128
                if (counterStep % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }

            /**
             * The pair sums to 1, so this runs runToFailure. The time-based salt does not change
             * the route, and a null result passes through the nullable cast.
             */
            @JvmStatic
            fun accessToFailure(state: JsonRequest, e: Throwable): Failure? {
                return dispatch(arrayOf<Any?>(state, e), -713057844, 713057845,
                        System.currentTimeMillis().toInt()) as Failure?
            }

            /**
             * The pair sums to 2, so this runs runForwardFailure, which in turn dispatches to
             * runDeliverFailure.
             */
            @JvmStatic
            fun accessDeliverFailure(state: JsonRequest, requestId: String, failure: Failure, callback: ResponseCallback3) {
                dispatch(arrayOf<Any?>(state, requestId, failure, callback), 1678852281, -1678852279,
                        System.currentTimeMillis().toInt())
            }

            /**
             * The pair sums to 4, which selects the failureOf branch of dispatch.
             */
            @JvmStatic
            fun accessFailureOf(state: JsonRequest, response: Response<JSONObject>): Failure? {
                return dispatch(arrayOf<Any?>(state, response), -1518350297, 1518350301,
                        System.currentTimeMillis().toInt()) as Failure?
            }

            /**
             * The pair sums to 5, which selects runBodyOf.
             */
            @JvmStatic
            fun accessBodyOf(state: JsonRequest, response: Response<JSONObject>): JSONObject? {
                return dispatch(arrayOf<Any?>(state, response), -762844263, 762844268,
                        System.currentTimeMillis().toInt()) as JSONObject?
            }
        }
    }
}
