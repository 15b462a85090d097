/*
 * Checks only the shape of an expiry date. The month must be exactly two characters and the year
 * exactly four, and CharArrayUtils.checkIsDigit must accept both.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.validator;

import com.cysafen.dev.tools.utils.CharArrayUtils;

public class ExpiryDateValidator {

    public static final int MIN_MONTH_SIZE = 2;
    public static final int MAX_MONTH_SIZE = 2;
    public static final int MIN_YEAR_SIZE = 4;
    public static final int MAX_YEAR_SIZE = 4;

    public static boolean checkExpiryDate(char[] month, char[] year) {

        // Input validation
        if (month == null || year == null || month.length < MIN_MONTH_SIZE || month.length > MAX_MONTH_SIZE ||
                year.length < MIN_YEAR_SIZE || year.length > MAX_YEAR_SIZE) {
            return false;
        }

        // Check digits
        if (!CharArrayUtils.checkIsDigit(month) || !CharArrayUtils.checkIsDigit(year)) {
            return false;
        }

        // This method makes no month-range check and no comparison with the current date.
        return true;
    }
}
