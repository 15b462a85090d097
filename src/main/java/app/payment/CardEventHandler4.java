/*
 * Routes card events for a single card scheme by their state to a shared cache service or to the
 * card's event bus. For states 3, 4 and 5 the handler passes the card id, the event's status and
 * the scheme to the drawable cache's processCard, together with a callback whose reportFailure
 * forwards the failure's string to EventBus2.notifyKey. Only syncCard also passes the request to a
 * repository instance that the constructor creates. For state 14, handleDelete posts an event to
 * the card's bus and then reports an internal-state timeout failure for that card. The handler and
 * each callback keep their own static counters, updated as sums reduced modulo 128.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CardStatus;

@Tracked
public class CardEventHandler4 {

    /**
     * Created once per handler instance in the constructor; syncCard is the only method that reads
     * it.
     */
    private CardRepository2 cardService;
    /**
     * Static, so every handler instance shares it; it starts at 1, guardCounter starts at 0, and
     * each update stores a sum reduced with % 128, keeping both within 0..127.
     */
    private static int guardValue = 1;
    private static int guardCounter;

    public CardEventHandler4() {
        this.cardService = new CardRepository2();
    }

    /**
     * Declared for state 3 with order 1 and the scheme shown.
     */
    @Subscribe(states = 3, order = 1, scheme = CardScheme.MASTERCARD)
    public void syncCard(CardEvent request) {
        String cardId = request.getCardId();
        // The repository receives the whole request before the cache call starts; the cache only
        // gets the id, status and scheme.
        this.cardService.onCardUpdate(request);
        // The anonymous callback is handed to processCard along with the status from getStatus3
        // and the same scheme as the annotation.
        ServiceLocator.getDrawableCache().processCard(cardId, new CardCallback() {

            // These static fields belong to the anonymous class and shadow the outer handler's
            // counters, so updates here do not touch the handler's own pair.
            private static int guardValue = 1;
            private static int guardCounter;

            @Override
            public void reportEvent(String s) {
                // Example: with guardCounter still at its default 0, next is 23 and guardValue
                // becomes 23.
                int next = guardCounter + 23;
                guardValue = next % 128;
            }

            @Override
            public void reportFailure(Failure failure, String s) {
                int next = guardCounter + 85;
                guardValue = next % 128;
                if (next % 2 == 0) {
                    EventBus2.notifyKey(s);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only the string is forwarded to the bus; the Failure object is not passed on.
                EventBus2.notifyKey(s);
                int after = guardCounter + 25;
                guardValue = after % 128;
            }
        }, request.getStatus3(), CardScheme.MASTERCARD);
        // Uses the outer counters: with guardValue at 1, next is 126 and guardCounter becomes 126.
        int next = guardValue + 125;
        guardCounter = next % 128;
    }

    /**
     * Handles state 4 the same way as syncCard, except that nothing is passed to the repository
     * first.
     */
    @Subscribe(states = 4, order = 1, scheme = CardScheme.MASTERCARD)
    public void refreshCard(CardEvent request) {
        String cardId = request.getCardId();
        ServiceLocator.getDrawableCache().processCard(cardId, new CardCallback() {

            private static int guardCounter;
            private static int guardValue = 1;

            @Override
            public void reportEvent(String s) {
                int next = guardCounter + 9;
                guardValue = next % 128;
            }

            @Override
            public void reportFailure(Failure failure, String s) {
                int next = guardCounter + 59;
                guardValue = next % 128;
                if (next % 2 == 0) {
                    EventBus2.notifyKey(s);
                    int unused = 91 / 0;
                } else {
                    EventBus2.notifyKey(s);
                }
            }
        }, request.getStatus3(), CardScheme.MASTERCARD);
        System.identityHashCode(this);
        System.identityHashCode(this);
    }

    /**
     * Handles state 5 with the same cache call; its callback reads guardValue and writes
     * guardCounter, the reverse of the other callbacks.
     */
    @Subscribe(states = 5, order = 1, scheme = CardScheme.MASTERCARD)
    public void removeCard(CardEvent request) {
        String cardId = request.getCardId();
        ServiceLocator.getDrawableCache().processCard(cardId, new CardCallback() {

            private static int guardCounter;
            private static int guardValue = 1;

            @Override
            public void reportEvent(String s) {
                int next = guardCounter + 9;
                guardValue = next % 128;
            }

            @Override
            public void reportFailure(Failure failure, String s) {
                int next = guardValue + 59;
                guardCounter = next % 128;
                if (next % 2 != 0) {
                    EventBus2.notifyKey(s);
                    int unused = 14 / 0;
                } else {
                    EventBus2.notifyKey(s);
                }
                int after = guardCounter + 87;
                guardValue = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
            }
        }, request.getStatus3(), CardScheme.MASTERCARD);
        int next = guardCounter + 97;
        guardValue = next % 128;
        if (next % 2 == 0) {
            int unused = 25 / 0;
        }
    }

    /**
     * Declared for state 14 with no order attribute, and it takes a DeleteRequest rather than a
     * CardEvent.
     */
    @Subscribe(states = 14, scheme = CardScheme.MASTERCARD)
    public void handleDelete(DeleteRequest request) {
        // EventBus2.getOrCreate supplies the bus for this card id; the posted event comes from
        // AppEvent.dispatch with a one-element argument array holding 3.
        EventBus2.getOrCreate(request.getCardId()).post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(3)}, 384896852, -384896850, 3));

        // Runs after the post, so the bus event comes before the failure report; the failure is
        // typed as an internal-state timeout and carries the NOT_PERSONALIZED status name as its
        // message.
        ServiceLocator.getFailureHandler().onFailure(new Failure(Failure.Type.INTERNAL_STATE_TIMEOUT, CardStatus.NOT_PERSONALIZED.name()), request.getCardId());
        int next = guardCounter + 99;
        guardValue = next % 128;
    }

}
