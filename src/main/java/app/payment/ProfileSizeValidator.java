/*
 * Allows the cart only while its item count is below the MDES limit from `ServiceLocator`.
 */
package app.payment;

public class ProfileSizeValidator {

    @CardRule(values = {4, 5, 6, 7, 8}, scheme = CardScheme.MASTERCARD)
    public boolean isBelowLimit(Cart cart) {
        return cart.getItems().size() < ServiceLocator.getInstance().limitFor(CardScheme.MDES);
    }

}
