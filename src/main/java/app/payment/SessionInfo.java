/*
 * Sends session requests through one builder made at construction. Each transaction or failure
 * report reuses that builder after setting its number.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public abstract class SessionInfo extends ParameterHolder {

    private final RequestFactory.RequestBuilder builder;

    public SessionInfo() {
        // The headers come from the account cache as it stands when the object is built.
        this.builder = RequestFactory.create(Actions.SESSION, Schedulers2.DEFAULT)
                .setHeaders(ServiceLocator.getAchHolder().getAccountCache())
                .complete();
    }

    public void submitTransaction(final ResourceEntry entry, final String number) {
        builder.addValue(EventParam.ENTRY, entry).setNumber(number).sendRequest();
    }

    public void submitFailure(final Failure failure, final String number) {
        builder.setNumber(number).addFailure(failure).sendRequest();
    }

    /**
     * Delegates to submitFailure with the same failure and number.
     */
    public void reportFailure(final Failure failure, final String number, final String details) {
        this.submitFailure(failure, number);
    }
}
