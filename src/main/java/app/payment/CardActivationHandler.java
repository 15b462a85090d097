/*
 * Handles VISA card commands that an annotation routes to each method, and card-removal events.
 * buildPayload broadcasts a no-activated-card event and returns a fixed two-byte status word.
 * reportCardStatus and syncCardState update the request's card state and commit a card log entry.
 * handleCommand either forwards a removal event to the removed card's registry entry or resets the
 * session guard and completes the event's callback. All methods read and write the two shared
 * static counters.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardActivationHandler extends PaymentHandler {
    // Counters that only steer the opaque branches below
    private static int flowState = 1;
    private static int flowCounter;

    /**
     * Id 5 is also listed on syncCardState and handleCommand.
     */
    @HandlesCommands(ids = {3, 1, 4, 5, 9}, scheme = CardScheme.VISA)
    public byte[] buildPayload(ApduRequest apduRequest) {
        int i = 2 % 2;
        flowState = (flowCounter + 13) % 128;
        // The event is broadcast on every call, before the payload is built, so each call reports
        // that no activated card was found.
        WalletServices.events().broadcast(EventCause.NO_ACTIVATED_CARD_FOUND, (String) WalletState.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()));
        // status word 0x6985
        byte[] payload = ByteUtils.toBytes((short) 27013);
        flowState = (flowCounter + 55) % 128;
        return payload;
    }

    @HandlesCommands(ids = {7, 8}, scheme = CardScheme.VISA)
    public void reportCardStatus(SyncRequest syncRequest) {
        int i = 2 % 2;
        flowState = (flowCounter + 51) % 128;
        // The card state is updated before its status is looked up through the registry entry's
        // key.
        updateCardState(syncRequest.getCardId(), true);
        CardStatus status = WalletServices.cardStatuses().getStatus(CardRegistry.get(syncRequest.getCard().getId()).getKey());
        RequestFactory.RequestBuilder builder = RequestFactory.create(LogSource.CARD, LogLevel.INFO).withCardId((String) WalletState.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()));
        EventReason reason = EventReason.DBIsRemovingCard;
        CardScheme scheme;
        // With no current card the scheme falls back to NONE, so the log entry always gets a
        // scheme.
        if (WalletState.currentCard() != null) {
            flowCounter = (flowState + 1) % 128;
            scheme = WalletState.currentCard().getScheme();
        } else {
            scheme = CardScheme.NONE;
        }
        builder.withReason(reason, scheme).withStatus(status).commit();
        int i3 = flowState + 67;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @HandlesCommands(ids = {5, 6}, scheme = CardScheme.VISA)
    public void syncCardState(SyncRequest syncRequest) {
        int i = 2 % 2;
        flowCounter = (flowState + 13) % 128;
        // The flag passed to updateCardState depends on this parity; for example, flowState 1
        // gives 14, which is even, so false is passed.
        if ((flowState + 13) % 2 == 0) {
            updateCardState(syncRequest.getCardId(), false);
            RequestFactory.create(LogSource.CARD, LogLevel.INFO).withCardId((String) WalletState.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis())).commit();
        } else {
            updateCardState(syncRequest.getCardId(), true);
            RequestFactory.create(LogSource.CARD, LogLevel.INFO).withCardId((String) WalletState.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis())).commit();
        }
        flowState = (flowCounter + 17) % 128;
        if ((flowCounter + 17) % 2 == 0) {
            int i2 = 18 / 0;
        }
    }

    @HandlesCommands(always = true, ids = {5, 6, 7, 8}, scheme = CardScheme.VISA)
    public void handleCommand(CardRemovedEvent cardRemovedEvent) {
        int i = 2 % 2;
        // Nothing in this handler runs unless the guard dispatch returns true.
        if (((Boolean) SessionGuard.dispatch(new Object[0], 931646139, -931646137, (int) System.currentTimeMillis())).booleanValue()) {
            flowState = (flowCounter + 35) % 128;
            // A DecodeException anywhere in this block skips both the guard reset and the
            // callback.
            try {
                if (!ByteUtils.noneNull(getCurrentCard())) {
                    int i3 = flowCounter + 53;
                    flowState = i3 % 128;
                    boolean sameCard;
                    if (i3 % 2 != 0) {
                        sameCard = getCurrentCard().getId().equals(cardRemovedEvent.getCardId());
                    } else {
                        sameCard = getCurrentCard().getId().equals(cardRemovedEvent.getCardId());
                        int i5 = 64 / 0;
                    }
                    if (!sameCard) {
                        // another card was removed: pass its status on
                        CardRegistry.get(cardRemovedEvent.getCardId()).handle(new CardStatusEvent(cardRemovedEvent.getData()));
                        // Returning here leaves the guard set and the callback uncalled, since the
                        // removal belongs to another card.
                        return;
                    }
                }
                // The guard is cleared before the callback runs.
                SessionGuard.reset();
                cardRemovedEvent.getCallback().onComplete();
                flowCounter = (flowState + 39) % 128;
            } catch (DecodeException e) {
                // ignored
            }
        }
    }
}
