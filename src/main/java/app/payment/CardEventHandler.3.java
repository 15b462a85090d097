/*
 * Mastercard command handlers, each tied by @HandledCommands to a set of command ids. A payment
 * request is answered by sending a payment failure with cause NO_ACTIVATED_CARD_FOUND and
 * returning a fixed status word. Sync and removal commands push the token's state and send a sync
 * analytics event. A card request either forwards a status to the token's event bus or tears down
 * the session listener. All methods share the static stateIndex and stateToggle counters; each
 * assignment to them is reduced modulo 128.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.EventCause;

public class MastercardCommandHandler extends CertificateExpiryProvider {
    private static int stateIndex;
    private static int stateToggle = 1;

    @HandledCommands(ids = {3, 1, 4, 5, 9}, scheme = CardScheme.MASTERCARD)
    public byte[] buildResponse(ApduRequest apdu) {
        int ignored = 2 % 2;
        int next = stateToggle + 107;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ServiceProvider.getCardEventNotifier();
            EventCause cause = EventCause.NO_ACTIVATED_CARD_FOUND;
            CardHandler.getInstance().isReady();
            throw null;
        }
        CardEventNotifier notifier = ServiceProvider.getCardEventNotifier();
        EventCause cause = EventCause.NO_ACTIVATED_CARD_FOUND;
        String sessionId;
        // When the handler is not ready there is no current session to read, so an id is produced
        // through the dispatch entry point; the counter step after it only updates shared state.
        if (!CardHandler.getInstance().isReady()) {
            sessionId = (String) CardHandler.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis());
            int step = stateIndex + 25;
            stateToggle = step % 128;
            int parity = step % 2;
        } else {
            sessionId = CardHandler.getInstance().getSessionId();
        }
        // The failure notification goes out before the response bytes are built, so it is sent
        // whatever the caller does with the status word.
        notifier.sendPaymentKo(cause, sessionId);
        // status word 0x6985
        return CommonUtils.toBytes((short) 27013);
    }

    @HandledCommands(ids = {7, 8, 10}, scheme = CardScheme.MASTERCARD)
    public void onSyncRequest(SyncRequest request) {
        int ignored = 2 % 2;
        int next = stateToggle + 83;
        stateIndex = next % 128;
        int parity = next % 2;
        notifyState(request.getToken(), true);
        RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_SYNC, AnalyticsKey.KEY_DEFAULT).withValue(request.getPayload().getValue()).send();
        int step = stateToggle + 107;
        stateIndex = step % 128;
        int stepParity = step % 2;
    }

    @HandledCommands(ids = {5, 6}, scheme = CardScheme.MASTERCARD)
    public void notifyCardRemoved(SyncRequest sync) {
        int ignored = 2 % 2;
        int next = stateToggle + 105;
        stateIndex = next % 128;
        int parity = next % 2;
        notifyState(sync.getToken(), false);
        RequestFactory.createRequestBuilder(AnalyticsEvent.EVENT_SYNC, AnalyticsKey.KEY_DEFAULT).withValue(sync.getPayload().getValue()).send();
    }

    @HandledCommands(ids = {5, 6, 7, 8, 10}, scheme = CardScheme.MASTERCARD, locked = true)
    public void handleCardRequest(CardRemovedEvent listener) {
        int ignored = 2 % 2;
        int next = stateIndex + 35;
        stateToggle = next % 128;
        int parity = next % 2;
        if (SessionHolder.hasListener()) {
            try {
                Object[] args = new Object[1];
                CardInfo card = currentCard();
                args[0] = card;
                // A current card whose alias differs from the event token only gets a status event
                // posted to that token's bus. With alias A and token B the status is posted; with
                // equal values the listener is dropped and its callback reset.
                if (!CommonUtils.isNull(args) && !card.getAlias().equals(listener.getToken())) {
                    EventBus2.getOrCreate(listener.getToken()).post(new CardStatusEvent(listener.getStatus()));
                } else {
                    // Clearing the listener first means a later call fails the hasListener check
                    // and does nothing.
                    SessionHolder.setListener((SessionListener) null);
                    listener.getCallback().reset();
                    // Session deactivation and the NamedToken post happen only when a session
                    // exists, and only after the listener is gone.
                    if (SessionHolder.hasSession()) {
                        SessionHolder.setSessionActive(false);
                        EventBus2.getOrCreate(listener.getToken()).post(new NamedToken(listener.getToken()));
                    }
                }
            } catch (DecodeException e) {
                // A DecodeException while reading the current card ends the call quietly and skips
                // the closing counter update.
                return;
            }
            int step = stateIndex + 93;
            stateToggle = step % 128;
            int stepParity = step % 2;
        }
    }
}
