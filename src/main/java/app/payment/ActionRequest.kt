/*
 * Sets up an AuthRequest aimed at the action path and tagged as an action event.
 */
package app.payment

import android.os.IInterface
import com.cysafen.cbp.application.Callback
import com.cysafen.cbp.generic.common.model.ApiPaths

class ActionRequest(
    application: Card2,
    val sessionId: String,
    callback: Callback
) : AuthRequest(application) {

    init {
        // Throws ClassCastException if the callback isn't an IInterface.
        service = callback as IInterface
        endpoint = ApiPaths.path(ApiPaths.ACTION_PATH)
        type = AnalyticsEvent.ACTION
    }
}
