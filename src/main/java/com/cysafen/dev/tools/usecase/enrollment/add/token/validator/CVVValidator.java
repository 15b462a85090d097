/*
 * Accepts a CVV only if it is a non-null array of three or four characters that
 * CharArrayUtils.checkIsDigit accepts.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.validator;

import com.cysafen.dev.tools.utils.CharArrayUtils;

public class CVVValidator {

    public static final int MIN_CVV_SIZE = 3;
    public static final int MAX_CVV_SIZE = 4;

    public static boolean checkCVV(char[] cvv) {

        // Input validation
        if (cvv == null || cvv.length < MIN_CVV_SIZE || cvv.length > MAX_CVV_SIZE) {
            return false;
        }

        // Check digits
        if (!CharArrayUtils.checkIsDigit(cvv)) {
            return false;
        }

        return true;
    }
}
