/*
 * Calls the CreditCardValidator checks directly with fixed numbers and with dates built from
 * today. The PAN check returns a response with a state flag and a ValidatorError. The tests fix
 * the order of its failures: size first, then checksum, then the issuer's ranges. The expiry tests
 * build MM/YY strings from the current month and year, so they hold on whatever day they run.
 */
package com.cysafen.white_label_hce.common.validator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/**
 * The rules the enter-card and NFC screens apply to the card data before the SDK sees it.
 */
class CreditCardValidatorTest {

    @Test
    fun panOfAnIssuerRangeWithAValidChecksumIsAccepted() {
        // 4973061234567896 lies in Range_30003_PS225 and passes Luhn; 5133809712345670 in a
        // Mastercard MDES range.
        listOf("4973061234567896", "5133809712345670").forEach { pan ->
            val response = CreditCardValidator.isPANValid(pan)
            // The PAN is the assertion message, so a failure names the rejected number.
            assertTrue(pan, response.state)
            assertEquals(ValidatorError.NONE, response.validatorError)
        }
    }

    @Test
    fun panFailsOnSizeThenChecksumThenRange() {
        // Fifteen digits here and seventeen on the next line both fail as PAN_SIZE.
        assertEquals(ValidatorError.PAN_SIZE, CreditCardValidator.isPANValid("497306123456789").validatorError)
        assertEquals(ValidatorError.PAN_SIZE, CreditCardValidator.isPANValid("49730612345678960").validatorError)
        // The accepted number written with spaces also fails on size, so grouped input must be
        // cleaned before it reaches the validator.
        assertEquals(ValidatorError.PAN_SIZE, CreditCardValidator.isPANValid("4973 0612 3456 7896").validatorError)
        // Only the last digit differs from the accepted 4973061234567896, so this case fails on
        // the checksum alone.
        assertEquals(ValidatorError.INCORRECT_LUHN, CreditCardValidator.isPANValid("4973061234567897").validatorError)
        // a well-formed Visa number that no range of this issuer holds
        val outside = CreditCardValidator.isPANValid("4111111111111111")
        // A number that passes the size and checksum checks but lies in no range gets state false
        // and UNRECOGNIZED_BIN.
        assertFalse(outside.state)
        assertEquals(ValidatorError.UNRECOGNIZED_BIN, outside.validatorError)
    }

    @Test
    fun rangeEndsWhereItsHighBoundEnds() {
        // Range_30003_PS329I runs from 4973558000000000 to 4973558199999999
        assertTrue(CreditCardValidator.isPANValid("4973558000000002").state)
        // 4973558200000000 is one above the high bound, so it falls outside the range.
        assertEquals(ValidatorError.UNRECOGNIZED_BIN, CreditCardValidator.isPANValid("4973558200000000").validatorError)
    }

    @Test
    fun expiryDateMustBeMonthSlashTwoDigitYearNotInThePast() {
        val now = Calendar.getInstance()
        // Calendar months start at 0, so one is added to get the 1 to 12 written in MM.
        val month = now.get(Calendar.MONTH) + 1
        // Keeps the last two digits of the year, for example 2031 gives 31.
        val yy = now.get(Calendar.YEAR) % 100
        fun date(m: Int, y: Int) = "%02d/%02d".format(m, y)

        // The current month still counts as valid.
        assertTrue(CreditCardValidator.isExpiryDateOneFieldValid(date(month, yy)))
        assertTrue(CreditCardValidator.isExpiryDateOneFieldValid(date(1, yy + 1)))
        assertFalse(CreditCardValidator.isExpiryDateOneFieldValid(date(12, yy - 1)))
        // The previous month of this year can be tested only after January, so in January this
        // case is skipped.
        if (month > 1) assertFalse(CreditCardValidator.isExpiryDateOneFieldValid(date(month - 1, yy)))
        // Months 13 and 0 fail even in a future year, so the month is range-checked on its own.
        assertFalse(CreditCardValidator.isExpiryDateOneFieldValid(date(13, yy + 1)))
        assertFalse(CreditCardValidator.isExpiryDateOneFieldValid(date(0, yy + 1)))
        // four-digit years are not taken by this validator, nor a date without its slash
        assertFalse(CreditCardValidator.isExpiryDateOneFieldValid("01/%d".format(now.get(Calendar.YEAR) + 1)))
        assertFalse(CreditCardValidator.isExpiryDateOneFieldValid("01%02d".format(yy + 1)))
    }

    @Test
    fun cvvIsExactlyThreeDigits() {
        assertTrue(CreditCardValidator.isCVVValid("042"))
        assertFalse(CreditCardValidator.isCVVValid("42"))
        // Four digits fail, so the CVV must be exactly three digits, not at least three.
        assertFalse(CreditCardValidator.isCVVValid("0420"))
        assertFalse(CreditCardValidator.isCVVValid("4a2"))
    }
}
