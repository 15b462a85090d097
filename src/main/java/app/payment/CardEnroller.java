/*
 * Routes four public card operations through one static dispatcher that picks a handler from the
 * sum of two integer keys; the time-based seed has no effect on the choice. Each handler reads its
 * inputs by position from an Object array and checks the callback and the inherited readiness. It
 * then either records analytics and posts or enqueues an event on the EventBus2 singleton, or
 * hands the callback to executeWithCallback. Two static counters, kept in 0..127, are advanced by
 * every handler and shared across all calls without synchronization; their parity at certain steps
 * decides whether a handler throws.
 */
package app.payment;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;
import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;

public class CardEnroller extends CardActionHelper {
    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Case keys by caller: addCard passes -1760178320 and 1760178320, summing to 0 and falling to
     * the default addCardImpl; enrollBytes sums to 1, loadCardBytes to 2 and addCardFromInput to
     * 3. Any other sum also reaches addCardImpl, which then casts args[0] to AddCardInfo.
     */
    public static Object dispatch(Object[] args, int m1, int m2, int seed) {
        int a = ~m1;
        int b = ~m2;
        int c = ~(a | b);

        // Always evaluates to m1 + m2; the seed cancels out.
        int disc = (m1 * -445) + (m2 * -445) + ((~(~seed | b) | c) * 446)
                 + ((~(m1 | b | seed) | ~(m2 | a)) * 446) + (c * 446);

        switch (disc) {
            case 1:
                return executeCallback(args);
            case 2:
                // Fetches the bus's StatusModel entry, creating it if absent, and casts its
                // payload to byte[]; loadCardBytes casts this returned Object again to byte[].
                Object payload = EventBus2.getInstance().getOrCreate(new StatusModel())
                        .castPayload(byte[].class, new byte[][]{new byte[0]});
                stateB = (stateA + 49) % 128;
                return payload;
            case 3:
                return cancelImpl(args);
            default:
                return addCardImpl(args);
        }
    }

    /**
     * Expects args as {byte[] data, String cardNumber, String scheme label, Callback}; the scheme
     * enum is derived from the card number itself, while the label is only carried into the
     * SchemeDescriptor.
     */
    private static Object executeCallback(Object[] args) {
        byte[] extra = (byte[]) args[0];
        String cardNumber = (String) args[1];
        String cardScheme = (String) args[2];
        Callback callback = (Callback) args[3];

        int step = stateB + 103;
        stateA = step % 128;
        if (step % 2 == 0) {
            // throw null raises a NullPointerException, so an even counter sum here aborts the
            // call before any argument is checked.
            throw null;
        }

        // A null callback skips all work; only the counters move and the method returns null.
        if (callback == null) {
            stateB = (stateA + 107) % 128;
        } else if (isReady()) {
            CardScheme scheme = CardScheme.fromString(cardNumber);

            // A blank number short-circuits the scheme comparison, so an empty number and an
            // unrecognised one (scheme NONE) both land in the CARD_FAILURE path.
            boolean invalid = ByteUtils.isBlank(cardNumber);
            if (!invalid) {
                step = stateA + 15;
                stateB = step % 128;
                if (step % 2 != 0) {
                    scheme.equals(CardScheme.NONE);
                    throw null;
                }
                invalid = scheme.equals(CardScheme.NONE);
            }

            if (invalid) {
                // Error path 1
                AnalyticsHelper.createRequestBuilder(AnalyticsEvent.CARD_ENROLL, AnalyticsKey.SCREEN)
                        .clear()
                        .addString(Key2.CARD_ID, cardNumber)
                        .addFailure(Failure.CARD_FAILURE)
                        .sendAll();

                // Besides analytics, the failure is broadcast on the bus under ApiPaths.DEFAULT;
                // the callback itself is not invoked here.
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.DEFAULT, Failure.CARD_FAILURE));
                stateA = (stateB + 47) % 128;
                return null;
            }

            // Null and zero-length data are treated alike: both leave hasData false and produce
            // CARD_ERROR rather than CARD_FAILURE.
            boolean hasData = false;
            if (extra != null) {
                step = stateB + 99;
                stateA = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                hasData = extra.length != 0;
            }

            if (hasData) {
                // Success only posts a CardKeyRecord carrying the raw bytes, the descriptor and
                // the callback; nothing is returned to the caller.
                EventBus2.getInstance().post(
                        new CardKeyRecord(extra, new SchemeDescriptor(scheme, cardScheme), callback));
                stateA = (stateB + 13) % 128;
            } else {
                // Error path 2
                AnalyticsHelper.createRequestBuilder(AnalyticsEvent.CARD_ENROLL, AnalyticsKey.SCREEN)
                        .clear()
                        .addString(Key2.CARD_ID, cardNumber)
                        .addFailure(Failure.CARD_ERROR)
                        .sendAll();

                EventBus2.getInstance().post(new BusEvent3(ApiPaths.DEFAULT, Failure.CARD_ERROR));
                stateA = (stateB + 105) % 128;
                return null;
            }
        } else {
            // ready check failed
            stateA = (stateB + 123) % 128;
            // When the helper is not ready, the callback goes to the inherited executeWithCallback
            // under CARD_ENROLL instead of being posted.
            executeWithCallback(AnalyticsEvent.CARD_ENROLL, callback);
            stateB = (stateA + 71) % 128;
        }

        step = stateA + 61;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Expects args as {AddCardInfo, Callback}.
     */
    private static Object addCardImpl(Object[] args) {
        AddCardInfo addCardInfo = (AddCardInfo) args[0];
        Callback callback = (Callback) args[1];

        int step = stateA + 121;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        if (callback == null) {
            stateB = (stateA + 29) % 128;
        } else if (isReady()) {
            AnalyticsHelper.Builder builder = AnalyticsHelper
                    .createRequestBuilder(AnalyticsEvent.CARD_ADD, AnalyticsKey.SCREEN)
                    .clear()
                    .complete();

            // The request is queued with the builder's parameters before sendRequest is called on
            // the same builder.
            EventBus2.getInstance().enqueue(
                    new AddCardRequest(addCardInfo, callback, builder.getParams()));
            builder.sendRequest();

            stateB = (stateA + 39) % 128;
        } else {
            stateA = (stateB + 17) % 128;
            executeWithCallback(AnalyticsEvent.CARD_ADD, callback);
            stateB = (stateA + 33) % 128;
        }

        step = stateB + 107;
        stateA = step % 128;
        if (step % 2 == 0) {
            // deliberately fails with an ArithmeticException
            int fail = 72 / 0;
        }
        return null;
    }

    /**
     * Expects args as {CardInput, Callback}; instead of receiving an AddCardInfo it builds a fresh
     * one whose only supplied data is the event's card data, via withTouch, then follows the same
     * enqueue-then-send sequence as addCardImpl.
     */
    private static Object cancelImpl(Object[] args) {
        CardInput event = (CardInput) args[0];
        Callback callback = (Callback) args[1];

        int step = stateB + 115;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        if (callback == null) {
            stateB = (stateA + 25) % 128;
        } else if (!isReady()) {
            step = stateB + 29;
            stateA = step % 128;
            // Unlike the other handlers, executeWithCallback runs before the parity check, so it
            // has already been called when this branch throws.
            executeWithCallback(AnalyticsEvent.CARD_ADD, callback);
            if (step % 2 == 0) {
                throw null;
            }
        } else {
            AnalyticsHelper.Builder builder = AnalyticsHelper
                    .createRequestBuilder(AnalyticsEvent.CARD_ADD, AnalyticsKey.SCREEN)
                    .clear()
                    .complete();

            AddCardInfo canceledInfo = AddCardInfo.newAddCardInfo().withTouch(event.getCardData());

            EventBus2.getInstance().enqueue(
                    new AddCardRequest(canceledInfo, callback, builder.getParams()));
            builder.sendRequest();

            stateA = (stateB + 123) % 128;
        }

        stateA = (stateB + 59) % 128;
        return null;
    }

    public static void addCardFromInput(CardInput event, Callback callback) {
        dispatch(new Object[]{event, callback}, -193393495, 193393498, (int) System.currentTimeMillis());
    }

    public static void addCard(AddCardInfo addCardInfo, Callback callback) {
        dispatch(new Object[]{addCardInfo, callback}, -1760178320, 1760178320, (int) System.currentTimeMillis());
    }

    public static void enrollBytes(byte[] data, String cardNumber, String scheme, Callback callback) {
        dispatch(new Object[]{data, cardNumber, scheme, callback}, 1750168771, -1750168770, (int) System.currentTimeMillis());
    }

    public static byte[] loadCardBytes() {
        return (byte[]) dispatch(new Object[0], 408639424, -408639422, (int) System.currentTimeMillis());
    }
}
