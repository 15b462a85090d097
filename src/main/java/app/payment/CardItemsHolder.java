/*
 * Keeps an array of ApiPaths. When built with paths, it registers itself through configure with
 * Actions.CARD_ITEMS on Schedulers2.SECONDARY, and getItems returns that same array.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;

public class CardItemsHolder extends AbstractComponent {
    private static int stateA = 1;
    private static int stateB = 0;
    private ApiPaths[] items;

    public ApiPaths[] getItems() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = (i1 & 69) + ((i1 ^ 69) | (i1 & 69));
        stateB = i2 % 128;
        ApiPaths[] apiPathsArr = this.items;
        if (i2 % 2 != 0) {
            int i3 = 37 / 0;
        }
        return apiPathsArr;
    }

    public CardItemsHolder() {
    }

    public CardItemsHolder(ApiPaths... apiPathsArr) {
        // A caller's array passed as the varargs argument is kept by reference, so it is shared.
        // The no-argument constructor leaves items null and never calls configure.
        this.items = apiPathsArr;
        configure(Actions.CARD_ITEMS, Schedulers2.SECONDARY);
    }
}
