/*
 * Base feature that reports through one request builder per instance. The builder is set up for
 * ACTION_LOAD on the IO scheduler with the ACH holder's default headers. sendRequest attaches a
 * JSON payload and sends it, and onFailure attaches a Failure and sends it, both through the same
 * builder.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class RequestSender extends BaseFeature {
    private static int flagE;
    private static int flagF = 1;
    /**
     * Built when the instance is constructed, so ServiceLocator must already provide the ACH
     * holder by then.
     */
    private final RequestFactory.RequestBuilder requestBuilder = RequestFactory.create(app.payment.Actions.ACTION_LOAD, app.payment.Schedulers2.SCHEDULER_IO).setHeaders(app.payment.ServiceLocator.getAchHolder().getDefaultValues()).complete();

    public void sendRequest(JSONObject request) {
        int i = 2 % 2;
        int i2 = flagE;
        int i3 = i2 & 45;
        int i4 = i3 - ~(i2 ^ 45 | i3) - 1;
        flagF = i4 % 128;
        int i5 = i4 % 2;
        // Sends the request JSON under the PAYLOAD parameter.
        this.requestBuilder.addValue(app.payment.EventParam.PAYLOAD, request).sendRequest();
        int i6 = flagE;
        int i7 = (i6 ^ 21 | i6 & 21) << 1;
        int i8 = -(~i6 & 21 | i6 & ~21);
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        flagF = i9 % 128;
        int i10 = i9 % 2;
    }

    public void onFailure(Failure failure) {
        int i = 2 % 2;
        int i2 = flagF;
        int i3 = i2 & 27;
        int i4 = i3 - ~-(-(i2 ^ 27 | i3)) - 1;
        flagE = i4 % 128;
        if (i4 % 2 != 0) {
            this.requestBuilder.addFailure(failure).sendRequest();
            ((Object) null).hashCode();
            throw null;
        }
        // Sends the failure through the same builder used by sendRequest.
        this.requestBuilder.addFailure(failure).sendRequest();
    }
}
