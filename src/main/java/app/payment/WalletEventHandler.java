/*
 * Reacts to wallet bus events through @Subscribe methods. It fetches card data for a session,
 * reports MPA status, and either posts preferences or starts registration. It also forwards send
 * requests and responses to the device profile, and fans card suspensions or status changes out to
 * per-card MessageBus channels. The static counter and flag are shared by every handler, and each
 * handler rewrites one from the other with bitwise arithmetic, so their values depend on which
 * handlers ran before.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Tracked
public class WalletEventHandler extends BaseCardHandler {
    // state for the parity checks around the real work
    private static int counter = 1;
    private static int flag = 0;

    @Subscribe(priority = 4, type = 0)
    public void onCommandReceived(int a, int b, CommandEvent event) {
        int guard = 2 % 2;
        // (counter^67) plus twice (counter&67) equals counter+67, so with counter 1 seed is 68,
        // which is even, and the event built from 9 is dispatched; an odd seed selects the one
        // built from 12.
        int seed = (counter & ~67 | ~counter & 67) + ((counter & 67) << 1);
        flag = seed % 128;
        if (seed % 2 != 0) {
            dispatchEvent((AppEvent) AppEvent.dispatch(new Object[]{ 12 }, 384896852, -384896850, 12));
        } else {
            dispatchEvent((AppEvent) AppEvent.dispatch(new Object[]{ 9 }, 384896852, -384896850, 9));
        }
        seed = (counter & ~111 | ~counter & 111) + ((counter & 111) << 1);
        flag = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Subscribe(priority = 8)
    public void requestSession(SessionRequest request) {
        int a = 2 % 2;
        // Copies the card id from the request's data map onto the request itself before card data
        // is fetched.
        request.setCardId((String)request.getData().get(ParamKey.CARD_ID));
        try {
            // Card data is fetched with a session token taken from the object dispatchByHash
            // returns, tagged with the request tag; the callback below receives the outcome.
            ServiceLocator.getCardManager().fillCardsFor(
                    ((ByteHolder)ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int)(System.currentTimeMillis()))).getSessionToken(),
                request.getRequestTag(), new ResultCallback() {
                // These fields belong to the callback and are separate from the handler's counter
                // and flag.
                private static int state = 1;
                private static int marker = 0;

                @Override
                public void onSuccess(JSONObject result) {
                    int guard = 2 % 2;
                    int shared = marker & 39;
                    // (marker|39)&~(marker&39) is marker^39 and ~-x is x-1, so part works out to
                    // marker+39; with marker 0 it is 39, which is odd, so the else branch runs.
                    int part = ((marker | 39) & ~shared) - ~-(-(shared << 1)) - 1;
                    state = part % 128;
                    if (part % 2 == 0) {
                        ServiceLocator.getCardManager().handleResponse(result);
                        RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION, AnalyticsKey.DEFAULT)
                                .withRequestId(request.getRequestId())
                                .withLabel(AnalyticsLabel.CARD)
                                .send();
                        ((Object) null).hashCode();
                        throw null;
                    } else {
                        // The response goes to the card manager first, then a SESSION analytics
                        // event labelled CARD and tagged with the originating request id is sent.
                        ServiceLocator.getCardManager().handleResponse(result);
                        RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION, AnalyticsKey.DEFAULT)
                                .withRequestId(request.getRequestId())
                                .withLabel(AnalyticsLabel.CARD)
                                .send();
                    }
                }

                @Override
                public void onFailure(Failure failure) {
                    int guard = 2 % 2;
                    // (marker|112)+(marker&112) is marker+112, so part is marker+111; marker 0
                    // gives 111 and takes the else branch.
                    int part = (marker | 112) + (marker & 112) - 1;
                    state = part % 128;
                    if (part % 2 == 0) {
                        RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION, AnalyticsKey.DEFAULT)
                                .addFailure(failure)
                                .withRequestId(request.getRequestId())
                                .withLabel(AnalyticsLabel.CARD)
                                .send();
                        throw null;
                    } else {
                        // Sends the same analytics event as on success with the failure attached;
                        // nothing is passed to the card manager.
                        RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION, AnalyticsKey.DEFAULT)
                                .addFailure(failure)
                                .withRequestId(request.getRequestId())
                                .withLabel(AnalyticsLabel.CARD)
                                .send();
                    }
                }
            });
            int partA = flag & ~41 | ~flag & 41;
            int partB = (flag & 41) << 1;
            int result = (partA & partB) + (partB | partA);
            counter = result % 128;
            int parity = result % 2;
        } catch (RequestException e) {
            // the request is dropped and the bookkeeping above is skipped
        }
        int part1 = flag | 75;
        int part2 = flag ^ 75;
        // Twice (flag|75) minus (flag^75) gives flag+75, so flag 0 yields newSeed 75.
        int newSeed = (part1 << 1) - part2;
        counter = newSeed % 128;
        if (newSeed % 2 == 0) {
            int crash = 4 / 0;
        }
    }

    @Subscribe(priority = 8)
    public void onMpaStatusUpdate(MpaStatusEvent event) {
        int guard = 2 % 2;
        int seed = ((flag | 31) << 1) - (flag ^ 31);
        counter = seed % 128;
        if (seed % 2 == 0) {
            // The status arrives as a name string under MPA_STATUS and is turned back into an
            // MpaStatus with valueOf before it is reported to the object dispatchByHash returns.
            String status = (String)event.getData().get(ParamKey.MPA_STATUS);
            ((StatusReporter)ServiceLocator.dispatchByHash(new Object[0], 862247486, -862247481, (int)(System.currentTimeMillis()))).reportStatus(MpaStatus.valueOf(status));
            throw null;
        } else {
            String status = (String)event.getData().get(ParamKey.MPA_STATUS);
            ((StatusReporter)ServiceLocator.dispatchByHash(new Object[0], 862247486, -862247481, (int)(System.currentTimeMillis()))).reportStatus(MpaStatus.valueOf(status));
        }
    }

    @Subscribe(priority = Integer.MIN_VALUE)
    public void onRegistrationCheck(StatusReport report) {
        int a = 2 % 2;
        StatusRecord record = new StatusRecord();
        // Reads the current MPA status back from the default bus through a StatusRecord lookup;
        // only REGISTERED leads to posting preferences, and any other value starts registration
        // and posts a route to the registration path.
        if (MessageBus.getInstance().lookup(record).castPayload(MpaStatus.class, new MpaStatus[0]) == MpaStatus.REGISTERED) {
            MessageBus.getInstance().post(new PreferenceEvent(
                    EventKind.PREFERENCE, ServiceLocator.getDeviceProfile(), report.getPayloadData()));
            int seed = (counter & ~81 | ~counter & 81) + ((counter & 81) << 1);
            flag = seed % 128;
            if (seed % 2 != 0) {
                int unused = 3 / 4;
            }
        } else {
            new RegistrationTask().execute();
            MessageBus.getInstance().post(new RouteEvent(ApiPaths.REGISTRATION));
            int mixed = flag ^ 119;
            int doubled = (flag & 119 | mixed) << 1;
            int negated = -mixed;
            int seed = ((doubled | negated) << 1) - (doubled ^ negated);
            // The arithmetic above folds flag and 119 together with xor, or and negation before
            // storing into counter, so counter again depends only on flag.
            counter = seed % 128;
            if (seed % 2 == 0) {
                int unused = 5 % 2;
            }
        }
        int joined = flag | 97;
        int doubled = joined << 1;
        int negated = -(~(flag & 97) & joined);
        int seed = (doubled & negated) + (negated | doubled);
        counter = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
    }

    @Subscribe(priority = 8)
    public void onResponseSent(ResponseEvent response) {
        int value = 2 % 2;
        int result = (counter & 111) + (counter | 111);
        flag = result % 128;
        int parity = result % 2;
        // The response content is written into the shared device profile.
        ServiceLocator.getDeviceProfile().update(response.getContent());
        int seed = ((flag | 25) << 1) - (flag ^ 25);
        counter = seed % 128;
        if (seed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Subscribe(priority = 8)
    public void onSendRequest(SendRequest sendRequest) {
        int value = 2 % 2;
        int part1 = counter & 113;
        int part2 = -(-(counter ^ 113 | part1));
        int result = (part1 ^ part2) + ((part2 & part1) << 1);
        flag = result % 128;
        int parity = result % 2;
        try {
            // The request's path and data go straight to the device profile; because any Exception
            // is caught here, the counter update below still runs after a failure.
            ServiceLocator.getDeviceProfile().dispatch(sendRequest.getPath(), sendRequest.getData());
        } catch (Exception e) {
            // a failed dispatch is dropped
        }

        int seed = ((flag | 45) << 1) - ~-(flag ^ 45) - 1;
        counter = seed % 128;
        if (seed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Subscribe(priority = 8)
    public void onEventReceived(CardEvent event) {
        int guard = 2 % 2;
        int shared = counter & 111;
        int merged = -(-(counter ^ 111 | shared));
        int part = (shared ^ merged) + ((merged & shared) << 1);
        flag = part % 128;
        int parity = part % 2;
        // getCause returns a string compared against the name of USER_ACTION, so any other cause
        // suspends the listed cards, while a user action posts the event's key on the default bus
        // instead.
        if (!event.getCause().equals(EventCause.USER_ACTION.name()))
        {
            // A missing CARD_IDS entry leaves cardIds null and iterator() then throws
            // NullPointerException; an empty list posts nothing.
            List<String> cardIds = (List)event.getData().get(ParamKey.CARD_IDS);
            Iterator<String> iterator = cardIds.iterator();
            // seed starts at flag+68 and is decremented at the top of each pass, so counter is
            // rewritten even on the final pass that finds no more ids.
            int seed = (flag ^ 68) + ((flag & 68) << 1);
            while (true) {
                seed--;
                counter = seed % 128;
                int step = seed % 2;
                if (!iterator.hasNext()) {
                    break;
                }
                String cardId = iterator.next();
                // Each card id gets its own bus channel, created on demand by getOrCreate, which
                // receives a SUSPENDED status holder.
                MessageBus.getOrCreate(cardId).post(new CardStatusHolder(cardId, CardStatus.SUSPENDED));
                int common = flag & 87;
                // Rewrites seed to 2(flag|87) minus (flag^87) plus 1, which is flag+88; the next
                // decrement brings it to flag+87 however many cards were processed.
                seed = ((flag ^ 87 | common) << 1) - ~-((flag | 87) & ~common);
            }
        } else {
            MessageBus.getInstance().post(new KeyWrapper(event.getKey()));
            int common = counter & 39;
            // Works out to counter+39 by the same or/xor identity, stored into flag.
            int mixed = ((counter ^ 39 | common) << 1) - ~-((counter | 39) & ~common) - 1;
            flag = mixed % 128;
            int step = mixed % 2;
        }

        int last = counter + 83;
        flag = last % 128;
        int lastParity = last % 2;
    }

    @Subscribe(priority = 8)
    public void onCardStatusesChanged(CardStatusEvent event) {
        int a = 2 % 2;
        int part = ((counter | 85) << 1) - (counter ^ 85);
        flag = part % 128;
        int parity = part % 2;
        // CARD_STATUSES must hold a HashMap from card id to an integer status code; any other map
        // type fails this cast with ClassCastException.
        Iterator<Map.Entry<String, Integer>> iterator = ((HashMap<String, Integer>) event.getData().get(ParamKey.CARD_STATUSES)).entrySet().iterator();
        int low = flag & 7;
        int high = (flag | 7) & ~low;
        int carry = -(-(low << 1));
        // low is flag&7 and high is flag^7, so high plus twice low makes seed flag+7.
        int seed = (high ^ carry) + ((high & carry) << 1);
        counter = seed % 128;
        int seedParity = seed % 2;
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // Each entry's integer is converted with CardStatus.fromInt and posted on the channel
            // keyed by its card id.
            MessageBus.getOrCreate(entry.getKey()).post(new CardStatusHolder(entry.getKey(), CardStatus.fromInt(entry.getValue())));
            int step = flag + 121;
            counter = step % 128;
            int stepParity = step % 2;
        }
        int part3 = counter + 2;
        // ~part3 plus twice part3 is part3-1, so part4 equals counter+1.
        int part4 = ~part3 + (part3 << 1);
        flag = part4 % 128;
        if (part4 % 2 != 0) {
            throw null;
        }
    }
}
