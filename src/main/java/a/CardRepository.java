/*
 * Clears a card from local storage, the card manager and the key path registry, and updates card
 * status, in reaction to card events delivered to its subscribed handlers. Each handler drops
 * events for which ByteUtils.noneNull reports true on the card id. Two static routines, taking the
 * repository and the card id packed in an Object array, do the removal work; dispatch picks one of
 * them, and the private wrappers call them with this instance. Storage and lookup errors inside
 * those routines are caught and discarded, so callers never see them.
 */
package a;

import app.payment.AppContext;
import app.payment.ByteUtils;
import app.payment.CardException;
import app.payment.FailureEvent;
import app.payment.MappingException;
import app.payment.Tracked;
import app.payment.Subscribe;
import app.payment.DecodeException;
import app.payment.ByteHolder;
import app.payment.ServiceLocator;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.card.common.model.CardVisibility;
import com.cysafen.cbp.generic.common.model.ErrorCode;
import com.snappydb.SnappydbException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Tracked
public class CardRepository {

    // The two keys add up to 1 for unregisterQuietly; any other sum selects removeCardReferences.
    public static Object dispatch(Object[] args, int key, int otherKey, int salt) {
        // Both routines always return null, so dispatch does too.
        return key + otherKey != 1 ? removeCardReferences(args) : unregisterQuietly(args);
    }

    @Subscribe(states = 3)
    public void onCardUpdate(CardEvent cardEvent) {

        // Events whose card id makes noneNull return true are ignored before any service is
        // touched.
        if (ByteUtils.noneNull(cardEvent.getCardId())) {
            return;
        }

        String cardId = cardEvent.getCardId();
        // Deletes the stored card and its manager entry first, then clears the current-card
        // selection and key path that refer to it.
        unregisterQuietly(new Object[]{this, cardId});
        removeCardReferences(new Object[]{this, cardId});
    }

    @Subscribe(states = 9)
    public void forwardRemoveCard(CardEvent cardEvent) {

        if (ByteUtils.noneNull(cardEvent.getCardId())) {
            return;
        }

        removeCardReferences(new Object[]{this, cardEvent.getCardId()});
    }

    @Subscribe(states = {1, 5})
    public void removeCard(CardEvent cardEvent) {

        if (ByteUtils.noneNull(cardEvent.getCardId())) {
            return;
        }

        // The callback ignores both outcomes, so whether the update succeeds or fails is not
        // reported for states 1 and 5.
        ServiceLocator.getCardService().updateCard(cardEvent.getCardId(), new CardCallback() {
            @Override
            public void reportEvent(String cardId) {
                // Nothing to do on success
            }

            @Override
            public void reportFailure(Failure failure, String cardId) {
                // Failures are ignored here
            }
        }, cardEvent.getStatus3());
    }

    @Subscribe(states = 4)
    public void syncCard(CardEvent cardEvent) {

        if (ByteUtils.noneNull(cardEvent.getCardId())) {
            return;
        }

        ServiceLocator.getCardService().updateCard(cardEvent.getCardId(), new CardCallback() {
            @Override
            public void reportEvent(String cardId) {
                // Success is announced on the card's own bus as a SYNCED state event, with false
                // as its second argument.
                EventBuses.forCard(cardId).post(new CardStateEvent(cardId, false, CardStatus.SYNCED));
            }

            @Override
            public void reportFailure(Failure failure, String cardId) {
                // On failure the card's bus is released before a SYNC_FAILED event carrying the
                // card id is posted on the default bus.
                EventBuses.release(cardId);
                EventBuses.getDefault().post(new FailureEvent(ErrorCode.SYNC_FAILED, failure, new Object[]{cardId}));
            }
        }, cardEvent.getStatus3());
    }

    /**
     * Expects objArr[0] to be a CardRepository and objArr[1] the card id; a different layout fails
     * the casts with ClassCastException, which the catch below does not handle.
     */
    private static Object removeCardReferences(Object[] objArr) {
        String str;
        CardRepository card;
        card = (CardRepository) objArr[0];
        str = (String) objArr[1];

        try {
            // If the removed card was the current one, fall back to the first visible card
            if (((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getLabel().equals(str)) {

                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).reset();
                // The holder is fetched again for every call rather than kept in a local variable.
                List<String> cardIds = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getCardIds();

                // Clears the active key path before choosing a replacement card.
                ServiceLocator.getKeyPathRegistry().setActive(null);

                if (!cardIds.isEmpty()) {

                    Iterator<String> iterator = cardIds.iterator();
                    while (iterator.hasNext()) {
                        String cardId = iterator.next();

                        // Picks the first visible id in list order; for ids [A hidden, B visible,
                        // C visible] B is selected, and if none is visible nothing is selected
                        // after the reset.
                        if (ServiceLocator.getCardManager().getCard(cardId).getVisibility() == CardVisibility.VISIBLE) {
                            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).select(cardId);
                            break;
                        }
                    }
                }
            }

            // Removes only the first key path whose alias equals the card id.
            Map events = ServiceLocator.getKeyPathRegistry().getKeyPaths();
            Iterator iterator = events.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry event = (Map.Entry) iterator.next();
                if (((TriggeredKeyPath) event.getValue()).getAlias().equals(str)) {
                    events.entrySet().remove(event);
                    // Returns right after removing the entry, so the iterator is not advanced over
                    // the modified entry set.
                    return null;
                }
            }

        } catch (DecodeException | SnappydbException | MappingException | CardException e) {
            // Any of the four caught exceptions ends the routine quietly, so later steps may not
            // run.
            ;
        }

        return null;
    }

    private static Object unregisterQuietly(Object[] objArr) {
        String str;
        CardRepository card;
        card = (CardRepository) objArr[0];
        str = (String) objArr[1];

        try {
            // Storage is deleted before the manager entry; if delete throws SnappydbException, the
            // manager still keeps the card.
            new CardStorage(AppContext.getAppContext()).delete(str);

            ServiceLocator.getCardManager().remove(str);

        } catch (SnappydbException e) {
            ;
        }

        return null;
    }

    private void unregisterCard(String str) {
        // Instance shortcut that packs this repository and the id for the static routine.
        unregisterQuietly(new Object[]{this, str});
    }

    private void removeReferences(String str) {
        removeCardReferences(new Object[]{this, str});
    }
}
