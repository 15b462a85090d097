package a

import com.cysafen.cbp.application.Failure
import org.json.JSONObject

/**
 * Receives the outcome of a JSON request: its body on success or its failure, with the request id.
 * [headers] are the ones the outcome is reported with when the response carries none.
 */
abstract class ResponseCallback3 {

    var headers: Map<String, String> = HashMap()

    abstract fun onSuccess(response: JSONObject, requestId: String)

    abstract fun onFailure(failure: Failure, requestId: String)
}
