/*
 * Builds a lookup table from each CardType ordinal to a small case number (DEBIT 1, CREDIT 2,
 * PREPAID 3, CORPORATE 4), sized by CardType.values() so any other constant maps to 0.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardType;

class CardTypeSwitchMap {
    private static int roundA;
    static final int[] cardTypeMap;
    private static int roundB;

    static {
        roundB = 1;
        cardTypeMap = new int[CardType.values().length];
        // Each entry has its own try, so a constant missing at runtime raises NoSuchFieldError,
        // leaves only its own slot at 0, and the remaining entries are still set.
        try {
            cardTypeMap[CardType.DEBIT.ordinal()] = 1;
            int parity = 2 % 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            cardTypeMap[CardType.CREDIT.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        try {
            cardTypeMap[CardType.PREPAID.ordinal()] = 3;
            int step = roundA + 87;
            roundB = step % 128;
            int stepParity = step % 2;
            int parity = 2 % 2;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        try {
            cardTypeMap[CardType.CORPORATE.ordinal()] = 4;
            int step = roundA + 67;
            roundB = step % 128;
            int stepParity = step % 2;
            int parity = 2 % 2;
        } catch (NoSuchFieldError noSuchFieldError4) {
        }
    }
}
