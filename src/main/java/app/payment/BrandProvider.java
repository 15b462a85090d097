/*
 * Supplies a card brand: getBrand always returns VISA, and along the way it overwrites the static
 * sequence field with values derived from counter. Neither static field changes the returned
 * brand.
 */
package app.payment;

public class BrandProvider extends AbstractBrandProvider {
    private static int counter;
    private static int sequence = 1;

    public BrandProvider() {
    }

    @Override
    public CardBrand getBrand() {
        int unused = 2 % 2;
        int current = counter;
        int ndx = (current ^ 0xf) + ((current & 0xf) << 1);
        sequence = ndx % 128;
        int parity = ndx % 2;
        CardBrand brand = CardBrand.VISA;
        int nextNdx = -2 - ~(counter + 60);
        sequence = nextNdx % 128;
        if (nextNdx % 2 == 0) {
            int quotient = 13 / 0;
        }
        return brand;
    }
}
