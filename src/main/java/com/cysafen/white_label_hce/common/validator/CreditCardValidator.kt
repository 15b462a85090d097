/*
 * Fixes the base validator to 16-digit PANs, 3-digit CVVs and MM/YY expiry dates, and supplies
 * accepted BIN ranges so isPANValid rejects any well-formed PAN outside them with
 * UNRECOGNIZED_BIN.
 */
package com.cysafen.white_label_hce.common.validator

@Suppress("RegExpSimplifiable")
/**
 * Object implementation of credit card information validation.
 *
 */
object CreditCardValidator : AbstractCreditCardValidator() {
	/**
	 * Only two-digit years, so a one-field expiry must be exactly five characters, e.g. "12/25".
	 */
	override val acceptedYearSizes: Array<Int> = arrayOf(SHORT_YEAR_SIZE)

	/**
	 * Each triple holds a label, then inclusive lower and upper bounds written as full 16-digit
	 * numbers, and the whole PAN value is compared against them.
	 */
	override val binRange: ArrayList<Triple<String, Long, Long>> = arrayListOf(
		Triple("Range_30003_PS225", 4973060000000000L, 4973069999999999L),
		Triple("Range_30003_PS242D", 4973010000000000L, 4973019999999999L),
		Triple("Range_30003_PS242I", 4973559000000000L, 4973559999999999L),
		Triple("Range_30003_PS245D", 4561400000000000L, 4561409999999999L),
		Triple("Range_30003_PS245I", 4561880000000000L, 4561889999999999L),
		Triple("Range_30003_PS256D", 4561440000000000L, 4561449999999999L),
		Triple("Range_30003_PS256I", 4771730000000000L, 4771739999999999L),
		Triple("Range_30003_PS368I", 4979320000000000L, 4979329999999999L),
		Triple("Range_30003_PS329I", 4973558000000000L, 4973558199999999L),
		Triple("Range_30003_PS371I", 4973557000000000L, 4973557399999999L),
		Triple("Range_513380_MDESmI", 5133809700000000L, 5133809799999999L),
		Triple("Range_513381_MDESgI", 5133819700000000L, 5133819799999999L),
		Triple("Range_513310_MDESmD", 5133109300000000L, 5133109399999999L),
		Triple("Range_513320_MDESgD", 5133209300000000L, 5133209399999999L)
	)

	override val minPanSize: Int = DEFAULT_PAN_SIZE

	override val maxPanSize: Int = DEFAULT_PAN_SIZE

	override val minCVVSize: Int = DEFAULT_CVV_SIZE

	override val maxCVVSize: Int = DEFAULT_CVV_SIZE

	override val panRegex: String = "\\d{$DEFAULT_PAN_SIZE}"

	override val cvvRegex: String = "\\d{$DEFAULT_CVV_SIZE}"

	/**
	 * Unlike the base pattern, the year here is exactly two digits, in line with
	 * acceptedYearSizes.
	 */
	override val dateRegex: String = "^[0-9]{2}\\/?[0-9]{2}"

	override val panMastercard = ""


}
