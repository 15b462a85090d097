package app.payment;

public class EventDispatcher3 extends CommandResponder {

  @CommandHandler(value = {3, 1, 4, 5, 9}, mode = HandlerMode.PURE)
  public byte[] buildPayload(ApduRequest apduRequest) {
    return ByteUtils.toBytes((short) 27013);
  }

  @CommandHandler(value = {7, 8}, mode = HandlerMode.PURE)
  public void cancelRequest(SyncRequest syncRequest) {
    notifyState(syncRequest.getId(), true);
    CompositeLogEvent.create(LogSource.WALLET, LogLevel.INFO).add(syncRequest.getData().getValue()).send();
  }

  @CommandHandler(value = {5, 6}, mode = HandlerMode.PURE)
  public void resume(SyncRequest syncRequest) {
    notifyState(syncRequest.getId(), false);
    CompositeLogEvent.create(LogSource.WALLET, LogLevel.INFO).add(syncRequest.getData().getValue()).send();
  }

  @CommandHandler(sticky = true, value = {5, 6, 7, 8}, mode = HandlerMode.PURE)
  public void process(CardRemovedEvent cardRemovedEvent) {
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
