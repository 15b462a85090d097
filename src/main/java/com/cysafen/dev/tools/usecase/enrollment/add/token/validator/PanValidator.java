/*
 * Accepts a card number held as a char array only if it has 13 to 19 characters and passes the
 * Luhn checksum.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.validator;

public class PanValidator {

    public static final int MIN_PAN_SIZE = 13;
    public static final int MAX_PAN_SIZE = 19;

    public static boolean checkPan(char[] pan) {

        // Input validation
        if (pan == null || pan.length < MIN_PAN_SIZE || pan.length > MAX_PAN_SIZE) {
            return false;
        }

        // Apply LUHN algorithm
        return checkLuhn(pan);
    }

    /**
     * Walks from the rightmost digit and doubles every second one; a doubled value above 9 becomes
     * n % 10 + 1 (7 → 14 → 5). For example, 4242424242424242 has pairs 2 + 8 summing to 80, which
     * is divisible by 10, so it passes.
     */
    private static boolean checkLuhn(char[] pan) {

        int sum = 0;
        boolean alternate = false;
        for (int i = pan.length - 1; i >= 0; i--)
        {
            int n = pan[i] - '0';
            if (alternate)
            {
                n *= 2;
                if (n > 9)
                {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }

        return (sum % 10 == 0);
    }
}
