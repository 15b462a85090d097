/*
 * Answers card-protocol requests for the PURE scheme, each handler running only in the states
 * listed on its @Subscribe. Two sync handlers report a request's state and log its data. A sticky
 * card-removal handler ends the wallet session or forwards the event as a card status on that
 * card's own bus.
 */
package app.payment;

public class EventDispatcher3 extends CommandResponder {

  @Subscribe(states = {3, 1, 4, 5, 9}, scheme = CardScheme.PURE)
  public byte[] buildPayload(ApduRequest apduRequest) {
    // The short constant is returned as its byte form.
    return ByteUtils.toBytes((short) 27013);
  }

  @Subscribe(states = {7, 8}, scheme = CardScheme.PURE)
  public void cancelRequest(SyncRequest syncRequest) {
    // Marks this request's state true; resume below sends false for the same id.
    notifyState(syncRequest.getId(), true);
    CompositeLogEvent.create(LogSource.WALLET, LogLevel.INFO).add(syncRequest.getData().getValue()).send();
  }

  @Subscribe(states = {5, 6}, scheme = CardScheme.PURE)
  public void resume(SyncRequest syncRequest) {
    notifyState(syncRequest.getId(), false);
    CompositeLogEvent.create(LogSource.WALLET, LogLevel.INFO).add(syncRequest.getData().getValue()).send();
  }

  @Subscribe(states = {5, 6, 7, 8}, sticky = true, scheme = CardScheme.PURE)
  public void process(CardRemovedEvent cardRemovedEvent) {
    // Removal events are handled only while a wallet session is active.
    if (WalletSessionState.isActive()) {
      try {
        // Without a session, or for the session's own card, the session ends here;
        // any other card gets a status event instead.
        if (ByteUtils.noneNull(getCurrentSession())
            || getCurrentSession().getId().equals(cardRemovedEvent.getId())) {
          WalletSessionState.reset();
          cardRemovedEvent.getCallback().invoke();
        } else {
          EventBus2.getOrCreate(cardRemovedEvent.getId()).post(new CardStatusEvent(cardRemovedEvent.getData()));
        }
      } catch (WalletException ignored) {
        // failures while handling the event are dropped
      }
    }
  }
}
