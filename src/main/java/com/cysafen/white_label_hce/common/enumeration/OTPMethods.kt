/*
 * Pairs each one-time-password delivery method with two code strings, one for VTS and one for
 * MDES, so a caller reads the field for the scheme in use. The same method can have different
 * spellings per scheme, as SMS shows.
 */
package com.cysafen.white_label_hce.common.enumeration

enum class OTPMethods(val VTS: String, val MDES: String) {
	SMS(VTS = "OTPSMS", MDES = "TEXT_TO_CARDHOLDER_NUMBER"),
	EMAIL(VTS = "OTPEMAIL", MDES = "EMAIL_TO_CARDHOLDER_ADDRESS"),
	PHONE_CALL(
		VTS = "OUTBOUNDCALL",
		MDES = "CARDHOLDER_TO_CALL_AUTOMATED_NUMBER"
	),
	CUSTOMER_SERVICE(
		VTS = "CUSTOMERSERVICE",
		MDES = "CARDHOLDER_TO_CALL_MANNED_NUMBER"
	),
	PLEASE_IGNORE_ENUM_VALUE(
		VTS = "PLEASE_IGNORE_ENUM_VALUE",
		MDES = "PLEASE_IGNORE_ENUM_VALUE"
	),
	APP_TO_APP(
		VTS = "APP-TO-APP",
		MDES = "APP-TO-APP-NOT-YET-IMPLEMENTED"
	);

	/**
	 * Returns both codes with VTS first; SMS gives ["OTPSMS", "TEXT_TO_CARDHOLDER_NUMBER"]. This
	 * instance function is separate from the enum's static values() list of constants.
	 */
	fun values(): List<String> = listOf(VTS, MDES)
}
