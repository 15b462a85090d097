/*
 * Builds an AuthRequest for a TTF value: it stores the value, resolves the TTF API path and
 * attaches the callback as its service.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class PaymentRequest extends AuthRequest {

    public PaymentRequest() {
    }

    public PaymentRequest(String TTF, Callback callback) {
        setTtf(TTF);
        setPath(ApiPaths.resolve(ApiPaths.TTF));
        setService(callback);
    }
}
