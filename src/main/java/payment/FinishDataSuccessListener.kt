package payment

import com.cysafen.cbp.application.Failure

/**
 * Receives the outcome of a request sent to the services URL: the response body as a string, or the failure.
 * [requestSendAccepted] are the headers the outcome is reported with when the response carries none.
 */
abstract class FinishDataSuccessListener {

    var requestSendAccepted: Map<String, String> = HashMap()

    abstract fun asyncSuccess(response: String)

    abstract fun asyncFailure(failure: Failure)
}
