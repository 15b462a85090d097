package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

/**
 * Handles card status changes and related card events.
 */
@Tracked
public class CardStatusHandler extends BaseCardHandler {
    // Branch counters updated along the way; they do not affect the results.
    private static int flowState = 1;
    private static int flowCounter;

    /**
     * Used only by onUpdateResponse to serialize storing, updating and handling of responses.
     */
    private final Object lock = new Object();

    /**
     * Logs the status change and applies it, deferred when a CL_READY card was not stopped.
     *
     * @param status    status value
     * @param oldStatus status value that is applied
     * @param cardId    card identifier
     * @param event     originating event
     */
    @Subscribe(sticky = true, priority = Integer.MIN_VALUE, type = 0)
    public void onCardStatusChanged(int status, int oldStatus, String cardId, BusEvent2 event) {
        flowState = (flowCounter + 61) % 128;
        // Both raw values are converted before the change is logged, so the request carries
        // CardStatus objects.
        CardStatus cardStatus = ServiceLocator.getCryptoHolder().getStatus(status);
        CardStatus previous = ServiceLocator.getCryptoHolder().getStatus(oldStatus);

        // The status change request is submitted before the status is applied, whether or not
        // applying is deferred.
        RequestFactory.create(Actions.CARD_STATUS, Schedulers2.STATUS)
            .withCardId(cardId).withSession(cardId)
            .withPreviousStatus(previous).withStatus(cardStatus).submit();

        boolean ready = status == CardStatus.CL_READY.getValue();
        if (ready) {
            int check = flowState + 53;
            flowCounter = check % 128;
            if (check % 2 != 0) {
                CardStatus.STOPPED.getValue();
                throw null;
            }
        }
        // A card entering CL_READY from any state other than STOPPED has its status applied later
        // through TaskRunner. Every other change is applied synchronously on the calling thread.
        if (ready && oldStatus != CardStatus.STOPPED.getValue()) {
            ThreadHelper.postToBackgroundHandler(new Runnable() {
                private static int runCounter;
                private static int runState = 1;

                @Override
                public void run() {
                    int next = runCounter + 23;
                    runState = next % 128;
                    if (next % 2 == 0) {
                        // applyCardStatus receives the previous status and oldStatus, not the new
                        // status value.
                        applyCardStatus(cardId, previous, oldStatus, event);
                        throw null;
                    }
                    applyCardStatus(cardId, previous, oldStatus, event);
                    runState = (runCounter + 27) % 128;
                }
            });
            flowCounter = (flowState + 83) % 128;
        } else {
            applyCardStatus(cardId, previous, oldStatus, event);
            flowCounter = (flowState + 73) % 128;
        }
        flowCounter = (flowState + 101) % 128;
    }

    /**
     * In automatic payment mode, posts an event for the card when it has expired.
     *
     * @param status    status value
     * @param oldStatus previous status value
     * @param cardId    card identifier
     * @param event     originating event
     */
    @Subscribe(priority = 5, type = 0)
    public void onAutomaticPaymentChanged(int status, int oldStatus, final String cardId,
                                          final BusEvent2 event) {
        ThreadHelper.getExecutor().execute(
            new Runnable() {
                private static int runState = 1;
                private static int runCounter;

                @Override
                public void run() {
                    // The payment mode is queried inside the task. Only AUTOMATIC mode goes on to
                    // check expiry.
                    if (((PaymentMode) EventBus2
                        .getInstance()
                        .query(new DeleteRequest())
                        .getValue(PaymentMode.class, new PaymentMode[0]))
                        .equals(PaymentMode.AUTOMATIC)) {
                        int next = runState + 31;
                        runCounter = next % 128;
                        try {
                            // A CardException from getCard skips posting. The task ends quietly.
                            boolean expired = ServiceLocator.getPolicyFactory().getCard(cardId).isExpired();
                            if (next % 2 != 0) {
                                int crash = 51 / 0;
                            }
                            if (expired) {
                                // The event is posted on the card's own bus and carries the
                                // originating event's params.
                                EventBus2.getOrCreate(cardId)
                                    .post(
                                        (AppEvent) AppEvent.dispatch(
                                            new Object[]{6, event.getParams()},
                                            -430989735, 430989742, 6));
                                runCounter = (runState + 15) % 128;
                            }
                            runCounter = (runState + 87) % 128;
                        } catch (CardException e) {
                            // card not available; nothing is posted
                        }
                    }
                    runCounter = (runState + 121) % 128;
                }
            });
        flowState = (flowCounter + 61) % 128;
    }

    /**
     * Perform change of card status
     *
     * @param cardId      card identifier
     * @param cardStatus  status to store
     * @param statusValue status value to check
     * @param event       originating event
     */
    void applyCardStatus(String cardId, CardStatus cardStatus, int statusValue, BusEvent2 event) {
        int check = flowState + 69;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            ServiceLocator.getCryptoHolder().checkStatus(statusValue);
            ((Object) null).hashCode();
            throw null;
        }
        // The status is stored only when checkStatus accepts the value.
        if (ServiceLocator.getCryptoHolder().checkStatus(statusValue)) {
            try {
                // The card is fetched before the store is updated, so a missing card leaves the
                // stored status unchanged.
                Card2 card = ServiceLocator.getPolicyFactory().getCard(cardId);
                // The store is updated before CardEvent is posted, so subscribers see the new
                // status stored.
                ServiceLocator.getCardStatusStore().updateStatus(cardId, cardStatus);
                EventBus2.getOrCreate(cardId)
                    .post(new CardEvent(card, cardStatus, event.getParams()));
                flowCounter = (flowState + 47) % 128;
            } catch (CardException e) {
                // card not available; status is not applied
            }
        }
        int next = flowState + 49;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores a locked session for the card and passes the event to its handler.
     *
     * @param event event carrying the session
     */
    @Subscribe(sticky = true, priority = Integer.MIN_VALUE)
    public void onUpdateResponse(AppEvent event) {
        CardSessionBase session = (CardSessionBase) event.getPayload();
        synchronized (lock) {
            // Only locked sessions are stored and applied to the card. The handler receives every
            // event either way.
            if (session.isLocked()) {
                ServiceLocator.getRegistryHolder().store(event.getHandler().getParams(), session);
                ServiceLocator.getPolicyFactory().updateCard(event.getHandler().getParams(), session);
            }
            event.getHandler().handle(event);
        }
    }

    /**
     * Resolves the card status carried by the response.
     *
     * @param event response event
     */
    @Subscribe(priority = Integer.MIN_VALUE)
    public void onCardStatusResponse(CardStatusResponse event) {
        int check = flowCounter + 103;
        flowState = check % 128;
        if (check % 2 == 0) {
            ServiceLocator.getCryptoHolder().getStatus(event.getBody().getCardId());
            ((Object) null).hashCode();
            throw null;
        }
        // The looked-up status is not stored or posted.
        ServiceLocator.getCryptoHolder().getStatus(event.getBody().getCardId());
        flowState = (flowCounter + 61) % 128;
    }
}
