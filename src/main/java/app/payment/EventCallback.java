package app.payment;

import com.cysafen.cbp.application.Failure;

/**
 * Takes a payment event's outcome in place of its parent event (see BusEvent2.dispatch and
 * BusEvent2.cancel): the result the event is dispatched with, or the failure it ends with.
 */
public interface EventCallback {

    /** Receives the result BusEvent2.dispatch was called with. */
    void cancel(Object result);

    /** Receives the failure BusEvent2.cancel was called with. */
    void handleFailure(Failure failure);
}
