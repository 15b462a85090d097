/*
 * Base feature holding one payment request builder per instance, sent again on refresh, or with a
 * Failure attached on onFailure.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public abstract class PaymentFlow extends BaseFeature {

    private final RequestFactory.RequestBuilder requestBuilder =
            RequestFactory.create(Actions.PAYMENT, Schedulers2.DEFAULT)
                    .addPayload(ServiceLocator.getAchHolder().getPayload())
                    .complete();


    public void refresh() {
        requestBuilder.sendRequest();
    }

    public void onFailure(Failure failure) {
        requestBuilder.addFailure(failure).sendRequest();
    }
}
