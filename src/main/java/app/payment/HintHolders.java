/*
 * Returns the given card wrapped in a new HintHolder when it is a Basket that is not already a
 * HintHolder, and otherwise returns the card it was given.
 */
package app.payment;

public class HintHolders {
    private static int branchSeed;
    private static int branchState = 1;

    public static Card2 wrap(Card2 eventCard) {
        int i = 2 % 2;
        // An existing HintHolder skips the Basket test, so a card is never wrapped twice.
        if (!(eventCard instanceof HintHolder)) {
            int i1 = branchSeed + 59;
            branchState = i1 % 128;
            boolean isBasket;
            if (i1 % 2 == 0) {
                isBasket = eventCard instanceof Basket;
                int i2 = 5 / 0;
            } else {
                isBasket = eventCard instanceof Basket;
            }
            if (isBasket) {
                Card2 newDisplayHintHolder = new HintHolder(eventCard);
                return newDisplayHintHolder;
            }
        }
        int i1 = branchState + 81;
        branchSeed = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return eventCard;
    }
}
