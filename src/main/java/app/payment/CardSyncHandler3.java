/*
 * Handles card events for the VTS scheme in states 5 to 8. processRequest decrements the counter
 * of the card carried by a HandlerChain and saves it through CardStore. refreshCards reacts to a
 * CardRemovedEvent in one of two ways: it resets SessionGate and runs the event's source, or it
 * forwards the event details as a CardStatusEvent to the bus for the event's key. It then posts a
 * HintConfig to that bus. Both methods keep two static counters, guardA and guardB, by adding a
 * constant to one and storing the sum modulo 128 in the other, and they branch on the parity of
 * that sum.
 */
package app.payment;

public class CardSyncHandler3 extends CardHandlerBase {
    // Mixed on every call; some parities deliberately throw.
    private static int guardA;
    private static int guardB = 1;

    @Subscribe(scheme = CardScheme.VTS, states = {5, 6, 7, 8})
    public void processRequest(HandlerChain chain) {

        int i = 2 % 2;
        int guard = guardB;
        int common = guard & 0x3f;
        int differing = (guard | 0x3f) & ~common;
        int carry = common << 1;
        // The shift-and-subtract form equals differing + carry, which is guard + 63. With guardB
        // at its starting value 1 this gives 64, which is even, so the else branch runs.
        int next = ((differing | carry) << 1) - (differing ^ carry);
        guardA = next % 128;
        if (next % 2 != 0) {
            // In this branch the card is decremented and saved before 30 / 0 raises
            // ArithmeticException, so the saved state persists even though the call fails.
            PaymentCard2 card = (PaymentCard2) chain.getPayload();
            card.decrementCounter();
            // The basket is saved after the decrement so that the stored card carries the lowered
            // counter.
            CardStore.getInstance().saveBasket(card);
            int trap = 30 / 0;
        } else {
            PaymentCard2 card2 = (PaymentCard2) chain.getPayload();
            card2.decrementCounter();
            CardStore.getInstance().saveBasket(card2);
        }
    }

    @Subscribe(sticky = true, scheme = CardScheme.VTS, states = {5, 6, 7, 8}, priority = 1)
    public void refreshCards(CardRemovedEvent event) {
        int i = 2 % 2;
        int guard = guardB;
        int common = guard & 0x17;
        // Because -~y equals y + 1, this is common + (guard ^ 0x17 | common), which works out to
        // guard + 23.
        int entryNext = common - ~(guard ^ 0x17 | common) - 1;
        guardA = entryNext % 128;
        int entryParity = entryNext % 2;
        // SessionGate.query's result is unboxed as a Boolean. When it is false, the owner check is
        // skipped and control goes straight to posting the hint.
        if ((Boolean) SessionGate.query(new Object[0], 931646139, -931646137, (int) System.currentTimeMillis())) {
            int openGuard = guardB;
            int openDiffering = openGuard ^ 0x27;
            int openCarry = (openGuard & 0x27) << 1;
            // (d & c) + (c | d) equals d + c, so openNext is guard + 39.
            int openNext = (openDiffering & openCarry) + (openCarry | openDiffering);
            guardA = openNext % 128;
            int openParity = openNext % 2;
            try {
                // When noneNull returns true, the reset runs with no id check. Otherwise the
                // owner's id is compared with the event key.
                boolean shouldReset = Guards.noneNull(getOwner());
                if (!shouldReset) {
                    int ownerGuard = guardB;
                    int ownerNext = (ownerGuard ^ 0x79) + ((ownerGuard & 0x79) << 1);
                    guardA = ownerNext % 128;
                    int ownerParity = ownerNext % 2;
                    if (ownerParity != 0) {
                        getOwner().getId().equals(event.getKey());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // A match with the event key turns the reset on. A mismatch forwards the
                    // removal to the bus for the other key.
                    shouldReset = getOwner().getId().equals(event.getKey());
                    if (!shouldReset) {
                        // The bus for the key is created on demand, so a key that has not been
                        // seen before still receives the CardStatusEvent.
                        EventBus2.getOrCreate(event.getKey())
                                .post(new CardStatusEvent(event.getDetails()));
                        int postedNext = guardB + 11;
                        guardA = postedNext % 128;
                        int postedParity = postedNext % 2;
                    }
                }
                if (shouldReset) {
                    // The gate is reset before the event's source runs, so the source runs against
                    // the reset gate.
                    SessionGate.reset();
                    event.getSource().run();
                    int resetGuard = guardA;
                    int resetEither = resetGuard | 0x5d;
                    // Twice (g | 0x5d) minus (g ^ 0x5d) equals guardA + 93. This is the one step
                    // here that writes guardB.
                    int resetNext = (resetEither << 1) - (~(resetGuard & 0x5d) & resetEither);
                    guardB = resetNext % 128;
                    int resetParity = resetNext % 2;
                }
                int doneGuard = guardB;
                int doneNext = ((doneGuard | 0x69) << 1) - (doneGuard ^ 0x69);
                guardA = doneNext % 128;
                int doneParity = doneNext % 2;
            } catch (DecodeException e) {
                // A failed decode skips straight to posting the hint below.
            }
        }
        // This line is reached when the query is false, after a DecodeException, and after the
        // reset or the forward.
        EventBus2.getOrCreate(event.getKey()).post(new HintConfig(event.getKey(), false, ConnectMode
                .DEFAULT_MODE));
        int exitGuard = guardA;
        // (g & 0x6c) + (g | 0x6c) - 1 is guardA + 107. The hint has already been posted when the
        // even case throws.
        int exitNext = (exitGuard & 0x6c) + (exitGuard | 0x6c) - 1;
        guardB = exitNext % 128;
        if (exitNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
